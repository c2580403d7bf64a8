// Stand-in for the APICloud engine (the host that loads this module): only what the module uses.
package com.uzmap.pkg.uzcore;

import android.content.Context;

/**
 * 显示网页的窗口, 持有其 Activity 的 Context
 */
public class UZWebView {
    private Context mContext;

    public UZWebView(Context context) {
        mContext = context;
        UZResourcesIDFinder.mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
