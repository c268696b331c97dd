/*
 * Maps a key to the second underscore-separated part of the type of the adapter registered under
 * that key, logging the full type and its first two parts. It returns null when the key is empty
 * or unregistered, the type is empty, or the type has no underscore.
 */
package renvolix;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public abstract class EventTypeParser {
    /** The adapters that the application registers by tag (AdapterRegistry), each with its type such as "ADMOB_INTER". */
    public static final HashMap eventCache = AdapterRegistry.adapters;

    public static String parseEventType(String key) {
        if (!TextUtils.isEmpty(key)) {
            HashMap hashMap = eventCache;
            if (hashMap.containsKey(key)) {
                String eventType = ((AdapterEntry) hashMap.get(key)).type;
                if (!TextUtils.isEmpty(eventType)) {
                    // For "ADMOB_INTER" the parts are "ADMOB" and "INTER", so the method returns
                    // "INTER"; any parts after the second are ignored.
                    String[] split = eventType.split("_");
                    if (split.length >= 2) {
                        Log.d("xxxxxxxxxxxx", "eventType :" + eventType);
                        StringBuilder builder = new StringBuilder("typeString[0] :").append(split[0])
                                .append("typeString[1] ");
                        LogHelper.appendAndLog(split[1], "xxxxxxxxxxxx", builder);
                        return split[1];
                    }
                }
            }
        }
        return null;
    }
}
