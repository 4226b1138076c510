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
			// With 3 images, reaching item 2 gives (2+1) % 3 == 0, so no further 3-second step is
			// posted.
			if ((activity.viewPager.getCurrentItem() + 1)
					% MainActivity.bannerImages.length != 0) {
				activity.handler.postDelayed(activity.autoScrollTask, 3000);
			}
		}
	}
}
