/*
 * Page transformer that squeezes pages horizontally while they swipe, pivoting each one on its
 * edge that stays nearest the centre. Pages more than one width away are reset to full width and a
 * centred pivot.
 */
package com.velnelia.openWelcomePage.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * 左右折叠的动画
 * 
 * 
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		if (position < -1) {// [-Infinity,-1)
			// This page is way off-screen to the left.
			ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);
			ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);
			ViewHelper.setScaleX(view, 1);
		} else if (position <= 0) {// [-1,0]
			ViewHelper.setPivotX(view, view.getMeasuredWidth());
			ViewHelper.setPivotY(view, 0);
			// At position -0.25, the leaving page gets scaleX 0.75 and shrinks toward its right
			// edge. The entering page sits at 0.75 and gets 0.25, growing from its left edge.
			ViewHelper.setScaleX(view, 1 + position);
		} else if (position <= 1) {// (0,1]
			ViewHelper.setPivotX(view, 0);
			ViewHelper.setPivotY(view, 0);
			ViewHelper.setScaleX(view, 1 - position);
		} else {// (1,+Infinity]
			// This page is way off-screen to the right.
			ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);
			ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);
			ViewHelper.setScaleX(view, 1);
		}
	}
}
