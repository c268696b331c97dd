package renvolix;

import android.text.TextUtils;
import android.util.Log;

/**
 * Makes an instance of a class named in the configuration, through its no-argument constructor.
 */
public final class ClassInstantiator {
    private ClassInstantiator() {
    }

    /** The new instance, or null when the name is empty or the class can't be made. */
    @SuppressWarnings("unchecked")
    public static <T> T createInstance(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("ClassInstantiator", "cannot instantiate " + className, e);
            return null;
        }
    }
}
