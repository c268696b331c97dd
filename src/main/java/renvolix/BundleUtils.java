package renvolix;

import android.os.Bundle;

/**
 * Builds a bundle of strings from keys and values given in turn: key, value, key, value ...
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static Bundle of(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    public static Bundle bundleOf(String... keysAndValues) {
        return of(keysAndValues);
    }

    public static Bundle create(String... keysAndValues) {
        return of(keysAndValues);
    }
}
