/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, at class load. SDK_VERSION_INT is
 * null when the lookup fails, when the value isn't an Integer, or when it isn't positive.
 */
package renvolix;

public abstract class IntegerConstants {
    public static final Integer SDK_VERSION_INT;

    static {
        Integer value;
        try {
            Object version = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (version instanceof Integer) {
                value = (Integer) version;
            } else {
                value = null;
            }
        } catch (Throwable e) {
            value = null;
        }
        SDK_VERSION_INT = (value == null || value.intValue() <= 0) ? null : value;
    }
}
