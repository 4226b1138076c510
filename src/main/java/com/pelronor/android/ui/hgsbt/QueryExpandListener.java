/*
 * Expands the QueryActivity panel whose index is stored in the clicked view's tag by running an
 * ExpandAnimation on it. An ExpandAnimationListener attached to that animation updates the panel's
 * arrow icon when it ends.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.pelronor.android.ui.comm.anim.ExpandAnimation;

class QueryExpandListener implements View.OnClickListener{
	final QueryActivity activity;
	
	QueryExpandListener(QueryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The tag must be an Integer index within queryChildren; a null tag fails on unboxing.
		Integer position = (Integer)view.getTag();
		LinearLayout panel = activity.queryChildren[position];
		
		Animation ani = new ExpandAnimation(panel);

		panel.setVisibility(View.VISIBLE);
		panel.startAnimation(ani);
		// The listener is attached after startAnimation; the animation runs on later frames, so
		// its end still reaches the listener.
		ani.setAnimationListener(new ExpandAnimationListener(this, panel, position));
	}
	
}
