package com.velnelia.openWelcomePage.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * 深度翻页
 * 
 * 
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View view, float position) {
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			ViewHelper.setAlpha(view, 0);
		} else if (position <= 0) { // [-1,0]
			// The leaving page slides away as usual.
			ViewHelper.setAlpha(view, 1);
			// These undo what the (0,1] branch set when the same view moves left.
			ViewHelper.setTranslationX(view, 0);
			ViewHelper.setScaleX(view, 1);
			ViewHelper.setScaleY(view, 1);
		} else if (position <= 1) { // (0,1]
			// The next page stays behind it, growing and fading in.
			ViewHelper.setAlpha(view, 1 - position);
			// This cancels the pager's own slide so the page stays in place; at 0.5 and width 100
			// it is -50.
			ViewHelper.setTranslationX(view, view.getWidth() * -position);
			// Scale runs from 1 at 0 to 0.75 at 1; at 0.5 it is 0.875.
			float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
			ViewHelper.setScaleX(view, scaleFactor);
			ViewHelper.setScaleY(view, scaleFactor);
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			ViewHelper.setAlpha(view, 0);
		}
	}

}
