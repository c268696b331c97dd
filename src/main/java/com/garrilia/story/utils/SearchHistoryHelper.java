package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;

import renvolix.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class SearchHistoryHelper {
    public static final SearchHistoryHelper INSTANCE = new SearchHistoryHelper();

    private SearchHistoryHelper() {
    }

    public final void clearSearchHistory() {
        JSONArray jSONArray = new JSONArray(new ArrayList());
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), jSONArray.toString());
    }

    public final void addSearchHistory(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            String stringOrNull = KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
            ArrayList arrayList = new ArrayList();
            CharSequence collection = stringOrNull;
            if (!(collection == null || collection.length() == 0)) {
                JSONArray JSONArray2 = new JSONArray(stringOrNull);
                int i2 = JSONArray2.length();
                for (int i3 = 0; i3 < i2; i3++) {
                    arrayList.add(JSONArray2.getString(i3));
                }
            }
            // Most recent entry first, at most five kept
            if (arrayList.contains(str)) {
                arrayList.remove(str);
            }
            arrayList.add(0, str);
            if (arrayList.size() > 5) {
                arrayList.remove(arrayList.size() - 1);
            }
            JSONArray JSONArray2 = new JSONArray(arrayList);
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), JSONArray2.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final List<String> getSearchHistory() {
        try {
            String stringOrNull = KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
            ArrayList arrayList = new ArrayList();
            CharSequence collection = stringOrNull;
            if (!(collection == null || collection.length() == 0)) {
                JSONArray JSONArray2 = new JSONArray(stringOrNull);
                int length = JSONArray2.length();
                for (int i2 = 0; i2 < length; i2++) {
                    arrayList.add(JSONArray2.getString(i2));
                }
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
