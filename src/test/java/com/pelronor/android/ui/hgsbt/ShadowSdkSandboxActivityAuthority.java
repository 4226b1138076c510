/*
 * Robolectric shadow that answers false to SdkSandboxActivityAuthority.isSdkSandboxActivityIntent
 * for every context and intent.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Lets LocalActivityManager start the tab hosts' activities under Robolectric, where the real
 * check asks a system context that is null.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
        isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // With false, every intent takes the ordinary activity path and the context is never
        // consulted.
        return false;
    }
}
