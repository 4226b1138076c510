/*
 * Expands the QueryUnitActivity panel at the index stored in the clicked view's tag by running an
 * ExpandAnimation on it. The panel and index are handed to an ArrowAnimationListener attached to
 * that animation.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.pelronor.android.ui.comm.anim.ExpandAnimation;

class QueryUnitExpandListener implements View.OnClickListener{
	final QueryUnitActivity activity;
	
	QueryUnitExpandListener(QueryUnitActivity activity){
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
		ani.setAnimationListener(new ArrowAnimationListener(this, panel, position));
	}
	
}
