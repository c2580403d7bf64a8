// Stand-in for the APICloud engine (the host that loads this module): only what the module uses.
package com.uzmap.pkg.uzkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UZUtility {
    public static Bitmap getLocalImage(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
