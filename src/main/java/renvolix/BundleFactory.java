/*
 * Static helpers with no shared state that build small values for other code. They make Android
 * Bundles for the update flow's reports, a BillingResult, map and list entries, strings appended
 * onto a caller's StringBuilder, and int sums of offsets and lengths. Several report bundles are
 * layered: a larger overload first calls a smaller one and then adds its own fields, so the
 * smaller bundle's fields are also in the larger one. The buildBundle overloads differ only in
 * parameter types, so the argument types at a call site decide which report is built.
 */
package renvolix;

import android.os.Bundle;
import android.util.Pair;

import com.android.billingclient.api.BillingResult;
import com.applovin.mediation.MaxAdFormat;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class BundleFactory {

    /**
     * Relative paths resolve against the process's working directory.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Both ints are boxed to Integer before storing; if key equals key2 the second put wins, so
     * the map then holds only value2. Note the order of parameters: value comes before map, and
     * value2 comes before key2.
     */
    public static void putIntPair(int value, HashMap map, String key, int value2, String key2) {
        map.put(key, value);
        map.put(key2, value2);
    }

    /**
     * Maps codes 1 to 7 to fixed names; any other code, zero and negatives included, reaches throw
     * null, which raises a NullPointerException, so callers must pass only 1 to 7.
     */
    public static String billingResponseName(int code) {
        switch (code) {
            case 1:
                return "OK";
            case 2:
                return "NO_CONNECTION";
            case 3:
                return "UNUSABLE_DUE_TO_SIZE";
            case 4:
                return "RECOMMENDED_UNUSABLE_DUE_TO_SIZE";
            case 5:
                return "CANNOT_USE_ROAMING";
            case 6:
                return "TYPE_DISALLOWED_BY_REQUESTOR";
            case 7:
                return "BLOCKED";
            default:
                throw null;
        }
    }

    /**
     * Int arithmetic wraps on overflow; 0.0f hashes to 0, so hashScaled(0.0f, 1, 3) returns 3.
     */
    public static int hashScaled(float v, int i, int i2) {
        return (Float.hashCode(v) + i) * i2;
    }

    /**
     * Evaluated left to right as ((i + i2) - i3) + i4, so combineOffsets(10, 5, 3, 2) returns 14;
     * overflow wraps.
     */
    public static int combineOffsets(int i, int i2, int i3, int i4) {
        return i + i2 - i3 + i4;
    }

    /**
     * A null str throws NullPointerException here, while lengthOf counts null as the four
     * characters of "null".
     */
    public static int lengthWithOffsets(int i, int i2, String str) {
        return i + str.length() + i2;
    }

    /**
     * String.valueOf turns null into "null", so lengthOf(2, null) returns 6 and lengthOf(2, "abc")
     * returns 5.
     */
    public static int lengthOf(int i, String str) {
        return String.valueOf(str).length() + i;
    }

    /**
     * If k1 equals k2 only v2 is kept, because the second putString replaces the first.
     */
    public static Bundle bundleOfPairs(String k1, String v1, String k2, String v2) {
        Bundle bundle = new Bundle();
        bundle.putString(k1, v1);
        bundle.putString(k2, v2);
        return bundle;
    }

    /**
     * Any int is passed through as the response code, with no range check here.
     */
    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder billingResult = BillingResult.newBuilder();
        billingResult.setResponseCode(responseCode);
        billingResult.setDebugMessage(debugMessage);
        return billingResult.build();
    }

    /**
     * Appends s1, j, s2 and k in that order, so (3, 4, "w=", ",h=") on an empty builder gives
     * "w=3,h=4". The returned string holds all of sb, including any earlier text, and sb keeps the
     * appended text.
     */
    public static String appendFourParts(int j, int k, String s1, String s2, StringBuilder sb) {
        sb.append(s1);
        sb.append(j);
        sb.append(s2);
        sb.append(k);

        return sb.toString();
    }

    /**
     * Appends s and then j, so "id:" and 42 on an empty builder give "id:42".
     */
    public static String appendLongPart(long j, String s, StringBuilder sb) {
        sb.append(s);
        sb.append(j);

        return sb.toString();
    }

    /**
     * Appends str, i and str2 in that order, so ("n=", 5, ";") on an empty builder yields "n=5;",
     * and sb keeps that text.
     */
    public static String appendStringAndInt(StringBuilder sb, String str, int i, String str2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Puts a comma only between items: {"a","b","c"} gives "a,b,c", a single item comes back
     * alone, an empty array gives "", and a null element appears as "null".
     */
    public static String joinWithComma(CharSequence[] arr) {
        StringBuilder sb = new StringBuilder();
        if (arr.length > 0) {
            sb.append(arr[0]);
            for (int i = 1; i < arr.length; i++) {
                sb.append(",");
                sb.append(arr[i]);
            }
        }

        return sb.toString();
    }

    /**
     * capacity only sizes the first buffer, and the builder grows past it when needed; (16, 1, 2,
     * "x", "y") gives "x1y2".
     */
    public static StringBuilder buildStringBuilder(int capacity, int i, int i2, String str, String str2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);

        return sb;
    }

    /**
     * Returns a new mutable HashMap holding one entry, so callers may add more entries later,
     * which Collections.singletonMap would not allow.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);

        return hashMap;
    }

    /**
     * Each single call on the list is synchronized on the wrapper, but a caller iterating over it
     * must hold the list's lock for the whole loop.
     */
    public static List synchronizedEmptyList() {
        return Collections.synchronizedList(new ArrayList());
    }

    /**
     * Appends in the same order as appendFourParts but returns nothing, so no String is built.
     */
    public static void appendFourPartsVoid(int j, int k, String s1, String s2, StringBuilder sb) {
        sb.append(s1);
        sb.append(j);
        sb.append(s2);
        sb.append(k);
    }

    /**
     * Appends s1, then the int j, then s2 and s3, so (7, "a", "b", "c") gives "a7bc".
     */
    public static void appendFourPartsMixed(int j, String s1, String s2, String s3, StringBuilder sb) {
        sb.append(s1);
        sb.append(j);
        sb.append(s2);
        sb.append(s3);
    }

    /**
     * Behaves like putIntPair: the values are boxed, and the second put wins when s equals s2.
     */
    public static void putIntPairCopy(int i, HashMap hashMap, String s, int i2, String s2) {
        hashMap.put(s, i);
        hashMap.put(s2, i2);

    }

    /**
     * The format label comes first and s2 follows it directly, with no separator added.
     */
    public static void appendAdFormatLabel(MaxAdFormat maxAdFormat, StringBuilder s, String s2) {
        s.append(maxAdFormat.getLabel());
        s.append(s2);
    }

    /**
     * Each call adds a new Pair, so duplicates are kept and list order follows call order.
     */
    public static void addPairToList(ArrayList pairs, String first, String second) {
        pairs.add(new Pair(first, second));
    }

    // The update flow's report bundles. Their keys are hidden strings, passed through as they are.

    /** A shown notification's image (or the dialog's id) and whether it loaded (1) or not (0). */
    public static Bundle buildBundle(long id, String url, int loaded) {
        // The overload is chosen by the third argument: an int picks this image report, and a
        // String picks the prompt report below.
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), id);
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putInt(StringDecoder.decode(""), loaded);
        return bundle;
    }

    /** An update prompt shown: its id or creation time, its tag and what showed it. */
    public static Bundle buildBundle(long id, String tag, String label) {
        // This three-field bundle is also the base of both action reports, which the private
        // overload extends.
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), id);
        bundle.putString(StringDecoder.decode(""), tag);
        bundle.putString(StringDecoder.decode(""), label);
        return bundle;
    }

    /** An install step started from a prompt or notification action, with its result. */
    public static Bundle buildBundle(String label, String packageName) {
        // The install report and the download reports build on this bundle and add their own
        // fields to it.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), label);
        bundle.putString(StringDecoder.decode(""), packageName);
        return bundle;
    }

    /** A prompt or notification action: where it came from, what it did, its result and the app's install state. */
    public static Bundle buildBundle(long id, String tag, String source, String action, String marker, int result,
                                     String url, int versionCode, String packageName, int state) {
        // Builds the shared action fields first and then adds the version as an int.
        Bundle bundle = buildBundle(id, tag, source, action, marker, result, url, packageName, state);
        bundle.putInt(StringDecoder.decode(""), versionCode);
        return bundle;
    }

    /**
     * Same action report as above, except that the version is a String; only the type of the
     * eighth argument picks between the two.
     */
    public static Bundle buildBundle(long id, String tag, String source, String action, String marker, int result,
                                     String url, String versionName, String packageName, int state) {
        Bundle bundle = buildBundle(id, tag, source, action, marker, result, url, packageName, state);
        bundle.putString(StringDecoder.decode(""), versionName);
        return bundle;
    }

    /**
     * Shared body of both action reports. It starts from the three-field prompt bundle and adds
     * action, marker, result, url, package and state. Being private, it is reached only through
     * the two overloads that each add a version.
     */
    private static Bundle buildBundle(long id, String tag, String source, String action, String marker, int result,
                                      String url, String packageName, int state) {
        Bundle bundle = buildBundle(id, tag, source);
        bundle.putString(StringDecoder.decode(""), action);
        bundle.putString(StringDecoder.decode(""), marker);
        bundle.putInt(StringDecoder.decode(""), result);
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), packageName);
        bundle.putInt(StringDecoder.decode(""), state);
        return bundle;
    }

    /** An app installed or upgraded: the source, product or channel, installer, time, version and package. */
    public static Bundle buildBundle(String source, String product, String installer, long time, int versionCode,
                                     String packageName) {
        // Starts from the two-string bundle holding source and packageName. Its six parameters
        // differ from the download report only by type: a String comes first here, a long comes
        // first there.
        Bundle bundle = buildBundle(source, packageName);
        bundle.putString(StringDecoder.decode(""), product);
        bundle.putString(StringDecoder.decode(""), installer);
        bundle.putLong(StringDecoder.decode(""), time);
        bundle.putInt(StringDecoder.decode(""), versionCode);
        return bundle;
    }

    /** An update check: what started it, its result code, how long it took, the packages found, whether the app itself is among them. */
    public static Bundle buildCheckBundle(String trigger, int code, long elapsed, int count, boolean containsSelf,
                                          int extra) {
        // A flat bundle with no base overload; containsSelf is stored as a boolean and elapsed as
        // a long.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), trigger);
        bundle.putInt(StringDecoder.decode(""), code);
        bundle.putLong(StringDecoder.decode(""), elapsed);
        bundle.putInt(StringDecoder.decode(""), count);
        bundle.putBoolean(StringDecoder.decode(""), containsSelf);
        bundle.putInt(StringDecoder.decode(""), extra);
        return bundle;
    }

    /** A download started or refused: its id, kind, page, url, state and package. */
    public static Bundle buildBundle(long id, String kind, String page, String url, int state, String packageName) {
        // Starts from the two-string bundle with kind and packageName, so a download report shares
        // those two fields with the install report.
        Bundle bundle = buildBundle(kind, packageName);
        bundle.putLong(StringDecoder.decode(""), id);
        bundle.putString(StringDecoder.decode(""), page);
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putInt(StringDecoder.decode(""), state);
        return bundle;
    }

    /**
     * Builds the download report with count passed into its state slot, then adds path as one more
     * string.
     */
    public static Bundle buildDetailedBundle(long id, String kind, String page, String path, int count,
                                             String packageName, String url) {
        Bundle bundle = buildBundle(id, kind, page, url, count, packageName);
        bundle.putString(StringDecoder.decode(""), path);
        return bundle;
    }
}
