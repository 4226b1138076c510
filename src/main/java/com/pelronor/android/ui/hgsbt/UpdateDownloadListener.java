/*
 * Listener that UpdateCheckCallback passes to UpdateDialog.start; its finish hook takes no action.
 */
package com.pelronor.android.ui.hgsbt;

import com.pelronor.android.ui.UpdateListener;

class UpdateDownloadListener implements UpdateListener {

	final UpdateCheckCallback task;

	UpdateDownloadListener(UpdateCheckCallback updateCheckCallback) {
		this.task = updateCheckCallback;
	}

	@Override
	public void onFinished() {

	}
}
