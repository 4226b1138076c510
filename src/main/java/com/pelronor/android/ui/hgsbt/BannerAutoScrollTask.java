package com.pelronor.android.ui.hgsbt;

class BannerAutoScrollTask implements Runnable {

	final MainActivity activity;

	BannerAutoScrollTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		// The length check also keeps the modulo below from dividing by zero.
		if (MainActivity.bannerImages.length > 0) {
			activity.viewPager.setCurrentItem(
					activity.viewPager.getCurrentItem() + 1, true);
			// With 4 images, reaching item 3 gives (3+1) % 4 == 0, so no further 3-second step is
			// posted.
			if ((activity.viewPager.getCurrentItem() + 1)
					% MainActivity.bannerImages.length != 0) {
				activity.handler.postDelayed(activity.autoScrollTask, 3000);
			}
		}
	}
}
