/*
 * The callback interface for downloads that UpdateDialog has finished.
 */
package com.pelronor.android.ui;

/**
 * Told when the new package has been downloaded and handed to the installer.
 */
public interface UpdateListener {
    void onFinished();
}
