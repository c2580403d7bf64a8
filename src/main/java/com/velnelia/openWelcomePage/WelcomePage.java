/*
 * Exposes two script-callable methods that control a one-time welcome screen. openWelcomePage
 * reads a boolean under "WelcomePage" in the "WelcomePage" preferences. When that flag is false,
 * it launches Page with extras built from the call's parameters, turning image paths into real
 * paths first. It then reports the value it read. setWelcome writes that flag directly, and Page
 * sets it to true when the last page is tapped.
 */
package com.velnelia.openWelcomePage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomePage extends UZModule {
    public WelcomePage(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_openWelcomePage(UZModuleContext moduleContext) {
        // Any exception inside this block ends the call without invoking the success callback.
        try {
            SharedPreferences mPreferences = mContext.getSharedPreferences("WelcomePage", Context.MODE_PRIVATE);
            // Defaults to false, so the screen opens on the first call and on every later call
            // until the flag is set.
            boolean isOpened = mPreferences.getBoolean("WelcomePage", false);
            if (isOpened == false) {

                Intent intent = new Intent(getContext(), Page.class);
                intent.putExtra("isFullscreen", moduleContext.optBoolean("isFullscreen"));
                intent.putExtra("AnimationType", moduleContext.optString("AnimationType"));

                JSONArray imagePaths;
                // Each entry is resolved through makeRealPath and sent as JSON text, which Page
                // parses back into a JSONArray.
                JSONArray paths = moduleContext.optJSONArray("imgs");
                imagePaths = new JSONArray();
                for (int i = 0; i < paths.length(); i++) {
                    imagePaths.put(moduleContext.makeRealPath(paths.get(i).toString()));
                }
                intent.putExtra("imagePaths", imagePaths.toString());

                intent.putExtra("isShow", moduleContext.optJSONObject("setting").optBoolean("isShow"));

                String selectedImg = moduleContext.optJSONObject("setting").optString("SelectedImg");
                // An empty value is passed on unchanged, so Page falls back to its bundled dot
                // drawables.
                if (selectedImg.equals("") == false) {
                    selectedImg = moduleContext.makeRealPath(selectedImg);
                }
                intent.putExtra("SelectedImg", selectedImg);

                String notSelectedImg = moduleContext.optJSONObject("setting").optString("NotSelectedImg");
                if (notSelectedImg.equals("") == false) {
                    notSelectedImg = moduleContext.makeRealPath(notSelectedImg);
                }
                intent.putExtra("NotSelectedImg", notSelectedImg);

                intent.putExtra("ImgSize", moduleContext.optJSONObject("setting").optInt("ImgSize"));

                intent.putExtra("ImgSpacing", moduleContext.optJSONObject("setting").optInt("ImgSpacing"));

                startActivity(intent);
            }
            JSONObject ret = new JSONObject();
            // Result holds the value read before the launch. A call that opens the screen
            // therefore returns false.
            ret.put("Result", isOpened);
            ret.put("msg", "是否打开过启动页");
            moduleContext.success(ret, true);
        } catch (Exception e) {

        }
    }

    public void jsmethod_setWelcome(UZModuleContext moduleContext) {
        try {
            SharedPreferences mPreferences = mContext.getSharedPreferences("WelcomePage", Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPreferences.edit();
            // optBoolean gives false when "setWelcome" is missing, so a call without it clears the
            // flag and the next openWelcomePage call shows the screen again.
            mEditor.putBoolean("WelcomePage", moduleContext.optBoolean("setWelcome"));
            mEditor.commit();
            JSONObject ret = new JSONObject();
            ret.put("Result", true);
            moduleContext.success(ret, true);
        } catch (Exception e) {

        }
    }
}
