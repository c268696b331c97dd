package renvolix;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bundles of string pairs, file checks and the string-building and hash steps that the value
 * classes share.
 */
public final class CommonUtils6 {

    private CommonUtils6() {
    }

    public static Bundle bundleOfPairs(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        return bundleOfPairs(key1, value1, key2, value2);
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        return bundleOfPairs(key1, value1, key2, value2);
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static List synchronizedEmptyList() {
        return Collections.synchronizedList(new ArrayList());
    }

    /** A capacity: the count plus the length of the text as String.valueOf gives it. */
    public static int lengthOf(int count, String text) {
        return count + String.valueOf(text).length();
    }

    public static StringBuilder builderFor(int extra, String text) {
        return new StringBuilder(lengthOf(extra, text));
    }

    /** One step of a hashCode: the float's hash is added, then the sum is multiplied. */
    public static int hashScaled(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static String appendStringAndInt(StringBuilder builder, String text, int value, String end) {
        builder.append(text);
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void appendFourPartsVoid(int first, int second, String firstLabel, String secondLabel, StringBuilder builder) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }
}
