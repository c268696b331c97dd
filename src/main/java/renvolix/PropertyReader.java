package renvolix;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties, reached by reflection). A property
 * that is unset, or that cannot be read, comes back as null.
 */
public final class PropertyReader {
    public static volatile PropertyReader instance;

    public Method getter;

    public static PropertyReader getInstance() {
        if (instance == null) {
            synchronized (PropertyReader.class) {
                if (instance == null) {
                    instance = new PropertyReader();
                }
            }
        }
        return instance;
    }

    /**
     * The property's value, or def when it is unset or empty.
     */
    public static String get(String key, String def) {
        String value = getInstance().get(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    public String get(String key) {
        if (key == null) {
            return null;
        }
        try {
            if (getter == null) {
                getter = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            }
            String value = (String) getter.invoke(null, key);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Throwable e) {
            return null;
        }
    }
}
