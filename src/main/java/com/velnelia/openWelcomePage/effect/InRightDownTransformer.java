package com.velnelia.openWelcomePage.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 下推
 * 
 * 
 */
public class InRightDownTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		int pageHeight = view.getHeight();

		if (position < -1) { // [-Infinity,-1) 
			// This page is way off-screen to the left.
			view.setAlpha(1);
			view.setTranslationY(0);

		} else if (position <= 0) { // [-1,0]
			// The left page slides up and fades. At position -0.5 with height 800, translationY is
			// -400 and alpha is 0.5.
			view.setTranslationY(pageHeight * position);
			view.setAlpha(1 + position);

		} else if (position <= 1) { // (0,1] 
			// Fade the page out.
			view.setTranslationY(view.getHeight() * position);
			view.setAlpha(1 - position);

		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setTranslationY(0);
			view.setAlpha(1);
		}
	}

}
