package com.pelronor.android.ui.hgsbt;

/**
 * The unit's Messages tab: the same list as the person's.
 */
public class MessageUnitActivity extends MessageActivity {
}
