// Stand-in for the APICloud engine (the host that loads this module): only what the module uses.
package com.uzmap.pkg.uzcore.uzmodule;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一次 JS 调用: 其参数对象与回调
 */
public class UZModuleContext {
    private JSONObject param;
    private JSONObject result;

    public UZModuleContext(JSONObject param) {
        this.param = param;
    }

    public boolean optBoolean(String name) {
        return param.optBoolean(name);
    }

    public String optString(String name) {
        return param.optString(name);
    }

    public JSONArray optJSONArray(String name) {
        return param.optJSONArray(name);
    }

    public JSONObject optJSONObject(String name) {
        return param.optJSONObject(name);
    }

    /**
     * widget://x 为 widget 目录(设置 widget, 默认为工作目录)下的 x, 其它路径不变
     */
    public String makeRealPath(String path) {
        if (path.startsWith("widget://")) {
            return new File(System.getProperty("widget", System.getProperty("user.dir")),
                    path.substring("widget://".length())).getPath();
        }
        return path;
    }

    public void success(JSONObject ret, boolean delete) {
        result = ret;
    }

    /**
     * JS 回调所得的结果
     */
    public JSONObject getResult() {
        return result;
    }
}
