package renvolix;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Small builders shared by many callers: string builders for paths and agent strings, and the
 * annotation maps that field descriptors are made from.
 */
public final class BuilderHelper {

    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static String appendToString(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static HashMap newHashMap(Class type, Annotation annotation) {
        HashMap map = new HashMap();
        map.put(type, annotation);
        return map;
    }

    public static Map unmodifiableCopy(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
