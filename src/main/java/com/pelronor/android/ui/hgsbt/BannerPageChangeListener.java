/*
 * Watches MainActivity's banner pager and uses that activity's handler and autoScrollTask.
 */
package com.pelronor.android.ui.hgsbt;

import android.support.v4.view.ViewPager;

/**
 * A swipe by hand restarts the banner timer, so at most one automatic scroll is pending.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	BannerPageChangeListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only the start of a drag counts; the settling and idle states are ignored.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			activity.handler.removeCallbacks(activity.autoScrollTask);
			// The full 3000 ms interval starts again from the user's touch.
			activity.handler.postDelayed(activity.autoScrollTask, 3000L);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
