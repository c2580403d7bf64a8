/*
 * Shows a swipeable run of images, each filling the window, plus an optional row of indicator
 * dots, using settings read from the launching Intent's extras. onCreate reads the extras, sets up
 * the window and then calls initView. initView builds one ImageView per image path and one dot per
 * page, chooses a page transformer from AnimationType, and attaches an adapter that serves the
 * prebuilt views. On each page change, every dot is repainted as unselected and then the current
 * one is marked as selected. Tapping the last page stores a true flag under "WelcomePage" in the
 * "WelcomePage" preferences, and then the activity finishes.
 */
package com.velnelia.openWelcomePage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;
import com.velnelia.openWelcomePage.effect.AccordionTransformer;
import com.velnelia.openWelcomePage.effect.CubeTransformer;
import com.velnelia.openWelcomePage.effect.DefaultTransformer;
import com.velnelia.openWelcomePage.effect.DepthPageTransformer;
import com.velnelia.openWelcomePage.effect.InRightDownTransformer;
import com.velnelia.openWelcomePage.effect.InRightUpTransformer;
import com.velnelia.openWelcomePage.effect.RotateTransformer;
import com.velnelia.openWelcomePage.effect.ZoomOutPageTransformer;

import org.json.JSONArray;
import org.json.JSONException;

public class Page extends Activity {
    private Intent intent;
    private boolean fullscreen;
    private boolean isShow;
    private String AnimationType;
    /**
     * Parsed from the "imagePaths" extra, which is JSON text. Its length sets both the number of
     * pages and the number of dots.
     */
    private JSONArray imagePaths;

    private String SelectedImg;
    private String NotSelectedImg;
    /**
     * Passed straight to LinearLayout.LayoutParams, so it is in pixels. A missing extra gives 0,
     * and the dots then have zero size.
     */
    private int ImgSize;
    private int ImgSpacing;

    /**
     * Page views are built once in initView. The adapter adds and removes these same objects and
     * never creates new ones.
     */
    private ImageView[] imageViews;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * Indicator dots, matched to imageViews by index, so SmallImgs[i] marks page i.
     */
    private ImageView[] SmallImgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Missing boolean extras default to false, which means a normal window with no dot row.
        fullscreen = intent.getBooleanExtra("isFullscreen", false);
        isShow = intent.getBooleanExtra("isShow", false);
        AnimationType = intent.getStringExtra("AnimationType");

        SelectedImg = intent.getStringExtra("SelectedImg");
        NotSelectedImg = intent.getStringExtra("NotSelectedImg");
        ImgSize = intent.getIntExtra("ImgSize", 0);
        ImgSpacing = intent.getIntExtra("ImgSpacing", 0);
        try {
            imagePaths = new JSONArray(intent.getStringExtra("imagePaths"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Window features must be requested before setContentView. Both branches remove the title
        // bar, and only the fullscreen branch also hides the status bar.
        if (fullscreen) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // The layout is looked up by name. It must contain the "viewGroup" and "viewpager" ids
        // that initView finds.
        setContentView(UZResourcesIDFinder.getResLayoutID("mo_welcomepage_activity_layout"));
        initView();
    }

    /**
     * 初始化布局文件
     *
     */
    private void initView() {
        imageViews = new ImageView[imagePaths.length()];
        ImageView imageView;
        for (int i = 0; i < imagePaths.length(); i++) {
            imageView = new ImageView(this);
            imageViews[i] = imageView;
            try {
                // Each path is decoded into a bitmap by UZUtility.getLocalImage and wrapped in a
                // drawable. A JSONException here leaves that page's view without an image.
                Drawable d = new BitmapDrawable(getResources(),
                        UZUtility.getLocalImage(imagePaths.getString(i)));
                imageViews[i].setImageDrawable(d);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ViewGroup group = (ViewGroup) findViewById(UZResourcesIDFinder.getResIdID("viewGroup"));
        // Only the dot container is hidden. The dots are still built below and still updated on
        // every page change.
        if (isShow == false) {
            group.setVisibility(View.GONE);
        }
        SmallImgs = new ImageView[imagePaths.length()];
        for (int i = 0; i < SmallImgs.length; i++) {
            imageView = new ImageView(this);
            // Each dot is a square ImgSize wide with ImgSpacing to its right. For example, ImgSize
            // 20 and ImgSpacing 10 give 20x20 dots 10 px apart, and the last dot also keeps its 10
            // px right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ImgSize, ImgSize);
            params.setMargins(0, 0, ImgSpacing, 0);
            imageView.setLayoutParams(params);
            SmallImgs[i] = imageView;
            // 设置默认的点点
            if (i == 0) {
                // An empty string means no custom image was given, so the bundled drawable is
                // used. WelcomePage sends an empty string when the setting is absent.
                if (SelectedImg.equals("") == false) {
                    Drawable d = new BitmapDrawable(getResources(), UZUtility.getLocalImage(SelectedImg));
                    imageView.setImageDrawable(d);
                } else {
                    imageView.setImageResource(UZResourcesIDFinder.getResDrawableID("mo_welcomepage_img_red"));
                }
            } else {
                if (NotSelectedImg.equals("") == false) {
                    Drawable d = new BitmapDrawable(getResources(), UZUtility.getLocalImage(NotSelectedImg));
                    imageView.setImageDrawable(d);
                } else {
                    imageView.setImageResource(UZResourcesIDFinder.getResDrawableID("mo_welcomepage_img_write"));

                }
            }

            group.addView(imageView);

        }
        viewPager = (ViewPager) findViewById(UZResourcesIDFinder.getResIdID("viewpager"));

        pagerAdapter = new ImagePagerAdapter();

        // Names are compared exactly and are case-sensitive. Any other value, such as "cube",
        // falls through to DefaultTransformer. Passing true asks ViewPager to draw the pages in
        // reverse order.
        if (AnimationType.equals("DepthPage")) {
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        } else if (AnimationType.equals("Cube")) {
            viewPager.setPageTransformer(true, new CubeTransformer());
        } else if (AnimationType.equals("Rotate")) {
            viewPager.setPageTransformer(true, new RotateTransformer());
        } else if (AnimationType.equals("Accordion")) {
            viewPager.setPageTransformer(true, new AccordionTransformer());
        } else if (AnimationType.equals("InRightUp")) {
            viewPager.setPageTransformer(true, new InRightUpTransformer());
        } else if (AnimationType.equals("InRightDown")) {
            viewPager.setPageTransformer(true, new InRightDownTransformer());
        } else if (AnimationType.equals("ZoomOutPage")) {
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        } else {// 默认
            viewPager.setPageTransformer(true, new DefaultTransformer());
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Moving from page 0 to page 2 of three first paints all three dots as unselected,
                // then repaints SmallImgs[2] as selected. So only one dot shows as selected,
                // however the user reached the page.
                setImgSrc();
                if (SelectedImg.equals("") == false) {
                    Drawable d = new BitmapDrawable(getResources(), UZUtility.getLocalImage(SelectedImg));
                    SmallImgs[position].setImageDrawable(d);
                } else {
                    SmallImgs[position].setImageResource(UZResourcesIDFinder.getResDrawableID("mo_welcomepage_img_red"));

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Paints every dot with the unselected image. When a custom image is set, the file is decoded
     * again for each dot on every call.
     */
    private void setImgSrc() {
        for (int i = 0; i < SmallImgs.length; i++) {
            if (NotSelectedImg.equals("") == false) {
                Drawable d = new BitmapDrawable(getResources(), UZUtility.getLocalImage(NotSelectedImg));
                SmallImgs[i].setImageDrawable(d);
            } else {
                SmallImgs[i].setImageResource(UZResourcesIDFinder.getResDrawableID("mo_welcomepage_img_write"));
            }
        }
    }

    /**
     * ViewPager适配器
     *
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is fixed when the adapter is built. Changing it would need new
            // imageViews and SmallImgs arrays of the same length.
            return imageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough here.
            return (view == object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in imageViews, so instantiateItem can add it back when the page comes
            // into range again.
            container.removeView(imageViews[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews[position]);
            // Tapping the last page marks the welcome page as shown and closes it
            if (position == imageViews.length - 1) {
                imageViews[position].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same file and key that WelcomePage.jsmethod_openWelcomePage
                        // reads. commit writes synchronously, so the flag is saved before finish
                        // closes the activity.
                        SharedPreferences mPreferences = getSharedPreferences("WelcomePage", Context.MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = mPreferences.edit();
                        mEditor.putBoolean("WelcomePage", true);
                        mEditor.commit();
                        finish();
                    }
                });
            }
            return imageViews[position];
        }

    }

}
