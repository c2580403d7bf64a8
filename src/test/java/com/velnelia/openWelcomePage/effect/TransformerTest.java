/*
 * Checks each page transformer by applying it to a fresh 100 by 200 view at chosen positions and
 * comparing the resulting view properties within 0.001. Positions are picked so each range branch
 * of a transformer is reached at least once.
 */
package com.velnelia.openWelcomePage.effect;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 各切换动画在各个位置区间对页面的变换, 页面宽 100 高 200
 */
@RunWith(RobolectricTestRunner.class)
public class TransformerTest {

	/**
	 * Both measure and layout are needed: Cube pivots on the measured width while DepthPage
	 * translates by getWidth, and without them both would be 0.
	 */
	private static View page(ViewPager.PageTransformer transformer, float position) {
		View view = new View(RuntimeEnvironment.getApplication());
		view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 100, 200);
		transformer.transformPage(view, position);
		return view;
	}

	// alpha, translationX, translationY, scaleX, scaleY, rotation, rotationY, pivotX
	private static void assertPage(ViewPager.PageTransformer transformer, float position, float... expected) {
		View view = page(transformer, position);
		float[] actual = { view.getAlpha(), view.getTranslationX(), view.getTranslationY(), view.getScaleX(),
				view.getScaleY(), view.getRotation(), view.getRotationY(), view.getPivotX() };
		// Only as many properties as are given get checked, so trailing ones in the listed order
		// may be left out.
		for (int i = 0; i < expected.length; i++) {
			assertEquals(transformer.getClass().getSimpleName() + " at " + position + ", value " + i, expected[i],
					actual[i], 0.001f);
		}
	}

	@Test
	public void transformPageAcrossThePositionRanges() {
		assertPage(new DefaultTransformer(), 0.5f, 1, 0, 0, 1, 1, 0, 0);

		assertPage(new AccordionTransformer(), -2, 1, 0, 0, 1, 1, 0, 0, 50);
		assertPage(new AccordionTransformer(), -0.25f, 1, 0, 0, 0.75f, 1, 0, 0, 100);
		assertPage(new AccordionTransformer(), 0.25f, 1, 0, 0, 0.75f, 1, 0, 0, 0);

		assertPage(new InRightUpTransformer(), -0.25f, 0.75f, 0, 50);
		assertPage(new InRightUpTransformer(), 0.25f, 0.75f, 0, -50);
		assertPage(new InRightUpTransformer(), 2, 1, 0, 0);

		assertPage(new InRightDownTransformer(), -0.25f, 0.75f, 0, -50);
		assertPage(new InRightDownTransformer(), 0.25f, 0.75f, 0, 50);
		assertPage(new InRightDownTransformer(), -2, 1, 0, 0);

		assertPage(new RotateTransformer(), -0.25f, 1, 0, 0, 0.75f, 0.75f, -90);
		assertPage(new RotateTransformer(), 0.25f, 1, 0, 0, 0.75f, 0.75f, 90);

		// 90 times -0.5 gives rotationY -45 about pivot 100, the right edge; at 0.5 it gives 45
		// about pivot 0.
		assertPage(new CubeTransformer(), -0.5f, 1, 0, 0, 1, 1, 0, -45, 100);
		assertPage(new CubeTransformer(), 0.5f, 1, 0, 0, 1, 1, 0, 45, 0);
		assertPage(new CubeTransformer(), 2, 1, 0, 0, 1, 1, 0, 0);

		assertPage(new DepthPageTransformer(), -0.5f, 1, 0, 0, 1, 1);
		// Alpha is 1 - 0.5 = 0.5, translationX 100 times -0.5 = -50, and scale 0.75 + 0.25 times
		// 0.5 = 0.875.
		assertPage(new DepthPageTransformer(), 0.5f, 0.5f, -50, 0, 0.875f, 0.875f);
		assertPage(new DepthPageTransformer(), 2, 0);

		assertPage(new ZoomOutPageTransformer(), 0, 1, 0, 0, 1, 1);
		// Scale is max(0.85, 0.9) = 0.9, and alpha 0.5 + (0.9 - 0.85) / 0.15 times 0.5, about
		// 0.667.
		assertPage(new ZoomOutPageTransformer(), 0.1f, 0.667f, 0, 0, 0.9f, 0.9f);
		// 1 - 0.5 falls below 0.85, so scale clamps to 0.85 and alpha drops to its floor of 0.5.
		assertPage(new ZoomOutPageTransformer(), -0.5f, 0.5f, 0, 0, 0.85f, 0.85f);
		// Beyond -1 the page is only made invisible.
		assertPage(new ZoomOutPageTransformer(), -2, 0);
	}
}
