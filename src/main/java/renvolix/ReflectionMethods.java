/*
 * Caches three reflective handles on Class, looked up once at class load: forName(String),
 * getDeclaredMethod(String, Class[]) and getDeclaredField(String).
 */
package renvolix;

import java.lang.reflect.Method;

public abstract class ReflectionMethods {
    public static final Method FOR_NAME;
    public static final Method GET_DECLARED_METHOD;
    public static final Method GET_DECLARED_FIELD;

    static {
        Method forName = null;
        Method getDeclaredMethod = null;
        Method getDeclaredField = null;
        try {
            forName = Class.class.getDeclaredMethod("forName", String.class);
            getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            getDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", String.class);
        }
        catch (final Throwable t) {
            // Any failure is printed and swallowed. A handle whose lookup had not succeeded stays
            // null, while handles found before the failure keep their values.
            t.printStackTrace();
        }
        FOR_NAME = forName;
        GET_DECLARED_METHOD = getDeclaredMethod;
        GET_DECLARED_FIELD = getDeclaredField;
    }
}
