package com.garrilia.story.helper;

import renvolix.CacheEntry;

import com.garrilia.story.android.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class ListCache {
    private static ArrayList<CacheEntry> cache;
    private static final SimpleDateFormat dateFormat;
    public static final ListCache INSTANCE = new ListCache();
    private static final String[] keys = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    private static final String tag;

    static {
        tag = StringDecoder.decode("");
        dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
    }

    private ListCache() {
    }

    public final ArrayList<CacheEntry> getCache() {
        return cache;
    }

    public final void clearCache() {
        ArrayList<CacheEntry> arrayList = cache;
        if (arrayList != null) {
            arrayList.clear();
        }
        cache = null;
    }
}
