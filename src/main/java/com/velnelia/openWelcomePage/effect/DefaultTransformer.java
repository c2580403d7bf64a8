package com.velnelia.openWelcomePage.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 默认的左右滑动
 * 
 * 
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

	/**
	 * Sets nothing, so pages keep the pager's plain slide.
	 */
	@Override
	public void transformPage(View view, float position) {
		// Every page slides as it is drawn, unchanged.
	}

}
