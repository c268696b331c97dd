package renvolix;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Puts one value of a Bundle into another Bundle under the same key, by the value types that
 * BundleUtils2 tells apart (whole numbers as long, floating as double, strings, booleans, lists).
 * A nested Bundle is copied in turn; other values are left out.
 */
public final class BundleValueCopier {
    private BundleValueCopier() {
    }

    public static void copy(String key, Object value, Bundle dest, Bundle source) {
        if (BundleUtils2.isNumeric(value)) {
            dest.putLong(key, ((Number) value).longValue());
        } else if (BundleUtils2.isFloating(value)) {
            dest.putDouble(key, ((Number) value).doubleValue());
        } else if (BundleUtils2.isString(value)) {
            dest.putString(key, (String) value);
        } else if (BundleUtils2.isBoolean(value)) {
            dest.putBoolean(key, (Boolean) value);
        } else if (BundleUtils2.isArrayList(value)) {
            dest.putSerializable(key, (ArrayList<?>) value);
        } else if (value instanceof Bundle && value != source) {
            Bundle nested = new Bundle();
            BundleUtils2.copyBundle(nested, (Bundle) value);
            dest.putBundle(key, nested);
        }
    }
}
