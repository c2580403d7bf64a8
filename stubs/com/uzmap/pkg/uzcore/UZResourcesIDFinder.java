// Stand-in for the APICloud engine (the host that loads this module): only what the module uses.
package com.uzmap.pkg.uzcore;

import android.content.Context;

/**
 * 按名字查找应用的资源 id
 */
public class UZResourcesIDFinder {
    static Context mContext;

    public static int getResLayoutID(String name) {
        return getResID(name, "layout");
    }

    public static int getResIdID(String name) {
        return getResID(name, "id");
    }

    public static int getResDrawableID(String name) {
        return getResID(name, "drawable");
    }

    private static int getResID(String name, String type) {
        return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
    }
}
