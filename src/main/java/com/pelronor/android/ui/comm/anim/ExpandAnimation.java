/*
 * Animates a LinearLayout child's bottom margin over 300 ms, deciding the direction once, at
 * construction.
 */
package com.pelronor.android.ui.comm.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Slides a panel open from its negative bottom margin to 0, or, when it is open, shut to minus its
 * height; a panel that ends shut is left GONE.
 */
public class ExpandAnimation extends Animation {
    private final LinearLayout panel;
    private final LinearLayout.LayoutParams params;
    private final int marginStart;
    private final int marginEnd;
    private final boolean closing;

    public ExpandAnimation(LinearLayout panel) {
        this.panel = panel;
        this.params = (LinearLayout.LayoutParams) panel.getLayoutParams();
        // A panel that is not VISIBLE is opened, and nothing here makes it visible, so the caller
        // must; the direction is fixed here, so build a new animation for each run.
        this.closing = panel.getVisibility() == View.VISIBLE;
        this.marginStart = params.bottomMargin;
        // getHeight is 0 before layout, so such a panel closes without moving.
        this.marginEnd = closing ? -panel.getHeight() : 0;
        setDuration(300);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, going from 0 to -120, at time 0.5 the margin is -60.
        params.bottomMargin = marginStart + (int) ((marginEnd - marginStart) * interpolatedTime);
        if (interpolatedTime >= 1.0f && closing) {
            panel.setVisibility(View.GONE);
        }
        // Changing the params field alone does not move the view; the layout pass does.
        panel.requestLayout();
    }
}
