// Stand-in for the APICloud engine (the host that loads this module): only what the module uses.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

/**
 * 模块的基类, 引擎以 UZWebView 创建模块并调用其 jsmethod_ 方法
 */
public class UZModule {
    protected Context mContext;

    public UZModule(UZWebView webView) {
        mContext = webView.getContext();
    }

    public Context getContext() {
        return mContext;
    }

    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }
}
