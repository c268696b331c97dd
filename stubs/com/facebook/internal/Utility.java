package com.facebook.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's internal utility class (a reporting host): only the helpers that
 * the app calls, done locally. No data-processing options are set here, so processing is never
 * restricted.
 */
public final class Utility {
    private Utility() {
    }

    public static boolean isDataProcessingRestricted() {
        return false;
    }

    /** Hex SHA-256 of the UTF-8 text; null for null. */
    public static String sha256hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The application's label. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        int labelRes = info.labelRes;
        return labelRes == 0 ? String.valueOf(info.nonLocalizedLabel) : context.getString(labelRes);
    }

    /** Each key of the object with its value as a string. */
    public static Map<String, String> convertJSONObjectToStringMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    /** Each element of the array as a string. */
    public static List<String> convertJSONArrayToList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
