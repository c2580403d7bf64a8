/*
 * Drives the module through its jsmethod_ entry points under Robolectric and checks the screen it
 * starts. Before each test a fresh host activity and module are built. call wraps a JSON parameter
 * string in a UZModuleContext, invokes the method by reflection and reads back the Result flag.
 * open also launches the started intent as a Page activity, so its views can be looked up by
 * resource name. The tests cover the intent extras, the stored shown flag, dot sizes and images,
 * the chosen transition, fullscreen, and closing on the last page.
 */
package com.velnelia.openWelcomePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WelcomePageTest {
    private static final String IMGS = "imgs: ['widget://image/1.png', 'widget://image/2.png', 'widget://image/3.png']";
    /**
     * Other tests derive their parameters from this string by replacing Cube, which appears in it
     * only once.
     */
    private static final String CUBE = "{isFullscreen: true, AnimationType: 'Cube', " + IMGS
            + ", setting: {isShow: true, SelectedImg: '', NotSelectedImg: '', ImgSize: 20, ImgSpacing: 10}}";

    private Activity activity;
    private WelcomePage module;

    @Before
    public void setUp() {
        System.setProperty("widget", "example/widget");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new WelcomePage(new UZWebView(activity));
    }

    /**
     * If the method never calls success, getResult is null and getBoolean throws a
     * NullPointerException.
     */
    private boolean call(String method, String param) throws Exception {
        UZModuleContext moduleContext = new UZModuleContext(new JSONObject(param));
        WelcomePage.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, moduleContext);
        return moduleContext.getResult().getBoolean("Result");
    }

    private Page open(String param) throws Exception {
        // A false Result means a screen was started, and getNextStartedActivity removes that
        // intent from the queue.
        assertFalse(call("openWelcomePage", param));
        return Robolectric.buildActivity(Page.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static <T extends View> T find(Page page, String name) {
        // Ids are resolved by name at run time, so the names must match ids in the app's
        // resources.
        return page.findViewById(UZResourcesIDFinder.getResIdID(name));
    }

    private static int imageWidth(View image) {
        // Assumes the view is an ImageView holding a BitmapDrawable; anything else throws a
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void openWelcomePageOpensPageWithItsSettings() throws Exception {
        assertFalse(call("openWelcomePage", CUBE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Page.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File("example/widget", "image/3.png").getPath(),
                new JSONArray(intent.getStringExtra("imagePaths")).getString(2));
    }

    @Test
    public void setWelcomeStoresTheFlagThatOpenWelcomePageReads() throws Exception {
        // After setWelcome true, openWelcomePage reports true and starts nothing; setWelcome false
        // restores the launch.
        assertTrue(call("setWelcome", "{setWelcome: true}"));
        assertTrue(call("openWelcomePage", CUBE));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(call("setWelcome", "{setWelcome: false}"));
        assertFalse(call("openWelcomePage", CUBE));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageShowsTheImagesWithDotsThatFollowThePage() throws Exception {
        Page page = open(CUBE);
        ViewPager viewPager = find(page, "viewpager");
        ViewGroup group = find(page, "viewGroup");
        // One page and one dot per image in IMGS.
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(40, imageWidth(viewPager.getChildAt(0)));
        assertEquals(3, group.getChildCount());
        assertEquals(View.VISIBLE, group.getVisibility());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) group.getChildAt(0).getLayoutParams();
        // ImgSize 20 becomes each dot's height and ImgSpacing 10 its right margin.
        assertEquals(20, params.height);
        assertEquals(10, params.rightMargin);
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        int red = UZResourcesIDFinder.getResDrawableID("mo_welcomepage_img_red");
        int white = UZResourcesIDFinder.getResDrawableID("mo_welcomepage_img_write");
        // With no smooth scroll the page change is applied at once, so the dot images can be
        // checked straight after.
        viewPager.setCurrentItem(1, false);
        for (int i = 0; i < 3; i++) {
            ImageView dot = (ImageView) group.getChildAt(i);
            assertEquals(i == 1 ? red : white, shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pageTurnsByTheTransitionThatAnimationTypeNames() throws Exception {
        // "Default" names no transition of its own: any other value slides by default
        for (String name : new String[] { "DepthPage", "Cube", "Rotate", "Accordion", "InRightUp", "InRightDown",
                "ZoomOutPage", "Default" }) {
            // The transformer's simple name must equal the AnimationType value plus Transformer,
            // read from ViewPager's private mPageTransformer field by reflection.
            ViewPager viewPager = find(open(CUBE.replace("Cube", name)), "viewpager");
            assertEquals(name + "Transformer",
                    ReflectionHelpers.getField(viewPager, "mPageTransformer").getClass().getSimpleName());
        }
    }

    @Test
    public void pageHidesDotsDrawnFromImages() throws Exception {
        Page page = open("{isFullscreen: false, AnimationType: 'Cube', " + IMGS + ", setting: {isShow: false, "
                + "SelectedImg: 'widget://image/1.png', NotSelectedImg: 'widget://image/2.png'}}");
        ViewPager viewPager = find(page, "viewpager");
        ViewGroup group = find(page, "viewGroup");
        assertEquals(View.GONE, group.getVisibility());
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Dot images come from the given files: the selected dot shows SelectedImg, width 40, and
        // the rest NotSelectedImg, width 50.
        assertEquals(40, imageWidth(group.getChildAt(0)));
        // Moving to item 2 turns dot 0 to the unselected image and dot 2 to the selected one, as
        // the next two asserts show.
        viewPager.setCurrentItem(2, false);
        assertEquals(50, imageWidth(group.getChildAt(0)));
        assertEquals(40, imageWidth(group.getChildAt(2)));
    }

    /**
     * The ViewPager holds only pages near the current item, so which pages get tapped depends on
     * setCurrentItem.
     */
    private static void tapPages(ViewPager viewPager) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            viewPager.getChildAt(i).performClick();
        }
    }

    @Test
    public void tappingTheLastPageMarksItShownAndCloses() throws Exception {
        Page page = open(CUBE);
        ViewPager viewPager = find(page, "viewpager");
        tapPages(viewPager);
        assertFalse(page.isFinishing());
        // Taps at item 0 leave the page open; after moving to the last item the same taps reach
        // page 2 and finish the screen.
        viewPager.setCurrentItem(2, false);
        tapPages(viewPager);
        assertTrue(page.isFinishing());
        // The shown flag is stored in preferences named WelcomePage under key WelcomePage, so a
        // later openWelcomePage reports true.
        assertTrue(page.getSharedPreferences("WelcomePage", Context.MODE_PRIVATE).getBoolean("WelcomePage", false));
        assertTrue(call("openWelcomePage", CUBE));
    }
}
