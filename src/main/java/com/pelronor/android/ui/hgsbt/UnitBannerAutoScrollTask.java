/*
 * Moves the unit home screen's banner one page forward. Unless the pager has landed on the last
 * page of a cycle, it schedules the shared autoScrollTask again on the activity's handler three
 * seconds later.
 */
package com.pelronor.android.ui.hgsbt;

class UnitBannerAutoScrollTask implements Runnable {

	final MainUnitActivity activity;

	UnitBannerAutoScrollTask(MainUnitActivity mainUnitActivity) {
		this.activity = mainUnitActivity;
	}

	@Override
	public void run() {
		// The length check also keeps the modulo below from dividing by zero.
		if (MainUnitActivity.bannerImages.length > 0) {
			activity.viewPager.setCurrentItem(
					activity.viewPager.getCurrentItem() + 1, true);
			// With 4 images, reaching item 3 gives (3+1) % 4 == 0, so no further 3-second step is
			// posted.
			if ((activity.viewPager.getCurrentItem() + 1)
					% MainUnitActivity.bannerImages.length != 0) {
				activity.handler.postDelayed(activity.autoScrollTask, 3000);
			}
		}
	}
}
