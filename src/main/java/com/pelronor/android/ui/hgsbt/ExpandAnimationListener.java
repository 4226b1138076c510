/*
 * When a panel's animation ends, sets the icon at the same index in the activity's queryIcons. The
 * arrow points down if the panel is visible and right otherwise.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class ExpandAnimationListener implements Animation.AnimationListener{
	final QueryExpandListener owner;
	private final LinearLayout layout;
	/**
	 * Index shared by queryChildren and queryIcons; it must lie within queryIcons.
	 */
	private final Integer position;
	
	ExpandAnimationListener (QueryExpandListener owner, LinearLayout layout, Integer position) {
		this.owner = owner;
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Visibility is read at the end of the animation, so the icon follows whatever state the
		// panel was left in.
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
