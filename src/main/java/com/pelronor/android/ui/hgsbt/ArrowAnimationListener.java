/*
 * Once an animation ends, sets the arrow icon at one index of the owning activity's queryIcons. It
 * uses icon_arrow_down while the given layout is visible and icon_arrow_right otherwise, so the
 * icon changes only after the animation finishes.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class ArrowAnimationListener implements Animation.AnimationListener {

    final QueryUnitExpandListener owner;

    private final LinearLayout layout;
    /**
     * Index into owner.activity.queryIcons; it is unboxed when used, so a null position throws
     * before any icon is set.
     */
    private final Integer position;

    ArrowAnimationListener(QueryUnitExpandListener owner, LinearLayout layout, Integer position) {
        this.owner = owner;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (layout.getVisibility() == View.VISIBLE) {
            owner.activity.queryIcons[position].setBackgroundResource(R.drawable.icon_arrow_down);
        } else {
            owner.activity.queryIcons[position].setBackgroundResource(R.drawable.icon_arrow_right);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
