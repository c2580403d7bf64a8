package com.velnelia.openWelcomePage.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * 旋转缩放
 * 
 * 
 */
public class RotateTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// Pages outside [-1,1] are not touched, so they keep whatever scale and rotation they last
		// got.
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
		} else if (position <= 0) { // [-1,0]
			// At position -0.5, scale is 0.5 and rotation is -180. A page shrinks to 0 after a
			// full turn at -1 or 1.
			float scaleFactor = 1.0f + position;
			ViewHelper.setScaleX(view, scaleFactor);
			ViewHelper.setScaleY(view, scaleFactor);
			ViewHelper.setRotation(view, 360 * position);
		} else if (position <= 1) { // (0,1]
			float scaleFactor = 1.0f - position;
			ViewHelper.setScaleX(view, scaleFactor);
			ViewHelper.setScaleY(view, scaleFactor);
			ViewHelper.setRotation(view, 360 * position);
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
		}
	}

}
