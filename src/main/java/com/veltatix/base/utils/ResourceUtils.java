package com.veltatix.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import renvolix.AppContext2;

/**
 * Resources of the app by id: their text, and a path ("android.resource://package/id") that stands
 * for a built-in cover where a file path or URL is expected, and back from such a path to the id.
 */
public final class ResourceUtils {

    public static String getString(int resId) {
        return AppContext2.getApplication().getString(resId);
    }

    public static String getResourcePath(int resId) {
        Context context = AppContext2.getApplication();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }

    public static String getDrawableUri(int resId) {
        return getResourcePath(resId);
    }

    /** The id in a path made by getResourcePath, or 0 for any other path. */
    public static int getResourceId(String path) {
        Uri uri = Uri.parse(path);
        if (!ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
            return 0;
        }
        try {
            return Integer.parseInt(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
