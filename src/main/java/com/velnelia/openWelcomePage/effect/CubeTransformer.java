package com.velnelia.openWelcomePage.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * 立方体翻转
 * 
 * 
 */
public class CubeTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// Pages outside [-1,1] get rotation 0, so a reused view keeps no tilt.
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			ViewHelper.setRotationY(view, 0);
		} else if (position <= 0) { // [-1,0]
			// Turn about the right edge, shared with the next page.
			ViewHelper.setPivotX(view, view.getMeasuredWidth());
			ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);
			// Rotation runs from -90 at -1 to 0 at 0; at -0.5 it is -45 about x = width.
			ViewHelper.setRotationY(view, 90 * position);
		} else if (position <= 1) { // (0,1]
			// Turn about the left edge, shared with the previous page.
			ViewHelper.setPivotX(view, 0);
			ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);
			ViewHelper.setRotationY(view, 90 * position);
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			ViewHelper.setRotationY(view, 0);
		}
	}

}
