/*
 * Wraps a raw list of banner views for PageAdapter.
 */
package com.pelronor.android.ui;

import android.app.Activity;
import android.view.View;

import com.pelronor.android.ui.hgsbt.codes.PageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the banner views of a home screen.
 */
public class BannerPagerAdapter extends PageAdapter {

    public BannerPagerAdapter(Activity activity, List banners) {
        // The list is copied, so later changes to banners don't reach the pager; every element
        // must be a View.
        super(new ArrayList<View>(banners));
    }
}
