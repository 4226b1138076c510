/*
 * A page view for BannerPagerAdapter whose image id comes from a JSON field.
 */
package com.pelronor.android.ui;

import android.content.Context;
import android.widget.ImageView;

import org.json.JSONObject;

/**
 * One banner page: shows the drawable whose id is its data's resid.
 */
public class BannerPageView extends ImageView {

    public BannerPageView(Context context) {
        super(context);
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        setScaleType(ScaleType.FIT_XY);
    }

    public void setData(JSONObject data) {
        // optInt gives 0 when resid is missing or is not a number.
        setImageResource(data.optInt("resid"));
    }
}
