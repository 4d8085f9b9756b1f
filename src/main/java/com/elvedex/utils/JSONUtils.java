/*
 * Null-tolerant reads: a null object or a missing key returns null instead of throwing.
 */
package com.elvedex.utils;

import org.json.JSONObject;

public class JSONUtils {

    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
        return jsonObject == null ? null : jsonObject.optJSONObject(key);
    }

    public static String getString(JSONObject jsonObject, String key) {
        return jsonObject == null ? null : jsonObject.optString(key, null);
    }
}
