/*
 * Static helpers that build strings, Bundles and log lines, plus bracket lookup, a sine offset, a
 * hash mix and two routines that decode bytes with Encryptor. Arguments are appended in a fixed
 * order that often differs from the parameter order, so the order is noted at each helper.
 */
package renvolix;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;


import java.util.HashMap;


public abstract class TextHelper {

    public static void appendFour(StringBuilder builder, String one, String two, String three, String four) {
          builder.append(one);
          builder.append(two);
          builder.append(three);
          builder.append(four);
       }


    /**
     * tag is ignored. A null value throws NullPointerException, while a null expected just gives
     * false.
     */
    public static boolean matches(String tag, String value, String expected) {
        return value.equals(expected);
    }

    /**
     * Decodes dataBytes with the key that DownloadEvents.parseKey builds from signingKey, then
     * tests string equality with data. A null data throws.
     */
    public static boolean verifySignature(String signingKey, String data, byte[] dataBytes) {
        return data.equals(Encryptor.decode(dataBytes, DownloadEvents.parseKey(signingKey)));
    }

    /**
     * Marks 1 and 3 fall through to '{', and 2 and 4 to '['. Any other mark reaches throw null,
     * which throws NullPointerException.
     */
    public static char openBracket(int mark) {
        switch (mark) {
            case 1 : {}
            case 3 : {
                return '{';
            }
            case 2 : {}
            case 4 : {
                return '[';
            }
        }
        throw null;
    }

    /**
     * Mirrors openBracket: 1 or 3 give '}', 2 or 4 give ']', and any other mark throws
     * NullPointerException.
     */
    public static char closeBracket(int mark3) {
        switch (mark3) {
            case 1 : {}
            case 3 : {
                return '}';
            }
            case 2 : {}
            case 4 : {
                return ']';
            }
        }
        throw null;
    }

    /**
     * Point on a sine wave: nx = PI/2, radius 5 and baseY 10 give 15.
     */
    public static double sineScale(double nx, double radius, double baseY) {
        return baseY + Math.sin(nx) * radius;
    }


    /**
     * Long.hashCode XORs the long's upper and lower halves. Adding bottom and multiplying wraps as
     * int math: top 5, bottom 1 and minVA2 3 give 18.
     */
    public static int hashLongMix(int bottom, int minVA2, long top) {
        return minVA2 * (Long.hashCode(top) + bottom);
    }

    /**
     * Each call returns a new Bundle holding just the one entry.
     */
    public static Bundle bundleInt(int value, String key) {
        Bundle bundle = new Bundle();

        bundle.putInt(key, value);

        return bundle;
    }

    public static Bundle bundleString(String key, String value) {
        Bundle bundle = new Bundle();

        bundle.putString(key, value);

        return bundle;
    }

    /**
     * The first int is only the capacity. Output is top, maxWL, middle, ratio, so (16, 2, 3, "a",
     * "b") gives "a2b3".
     */
    public static String concatMixed(int subRight, int maxWL, int ratio, String top, String middle) {
        return new StringBuilder(subRight).append(top).append(maxWL).append(middle).append(ratio).toString();
    }

    /**
     * capacity only sizes the builder: "v" with subBottom 7 gives "v7".
     */
    public static String concatIntString(int capacity, int subBottom, String agreement) {
        return new StringBuilder(capacity).append(agreement).append(subBottom).toString();
    }

    /**
     * radius1 is the capacity, and the long goes between the two strings.
     */
    public static String concatLongStrings(int radius1, long nx, String gvk_version, String appId) {
        return new StringBuilder(radius1).append(gvk_version).append(nx).append(appId).toString();
    }

    /**
     * An Integer with "x" gives "java.lang.Integerx".
     */
    public static String classNameOf(Number subDen, String n) {
        return subDen.getClass().getName().concat(n);
    }

    /**
     * The builder starts from agreement and then adds the Uri's string form.
     */
    public static String uriConcat(String agreement, Uri notifyId) {
        return new StringBuilder(agreement).append(notifyId).toString();
    }

    public static String concatTwo(String len025f, String suffix) {
        return new StringBuilder(len025f).append(suffix).toString();
    }

    /**
     * Appends the float then the unit, and returns the whole builder's text, including anything
     * appended before.
     */
    public static String appendFloat(StringBuilder builder, String unit, float oldValue) {
          builder.append(oldValue);
          builder.append(unit);
          return builder.toString();
      }

    /**
     * Prefix comes before the number, and the whole builder's text is returned.
     */
    public static String appendNumber(StringBuilder builder, int number, String prefix) {
          builder.append(prefix);
          builder.append(number);
          return builder.toString();
      }

    /**
     * Returns the builder's full text, such as "true;" when sw is true and ch is ';'.
     */
    public static String appendBoolChar(StringBuilder builder, boolean sw, char ch) {
          builder.append(sw);
          builder.append(ch);
          return builder.toString();
      }

    /**
     * size is the capacity. The builder comes back unfinished, so callers can keep appending.
     */
    public static StringBuilder newBuilder(int size, long templateId, String agreement, String appId) {
        return new StringBuilder(size).append(agreement).append(templateId).append(appId);
    }


    /**
     * nx is the log tag, and the message is bottle followed by count.
     */
    public static void logFloat(float count, String bottle, String nx) {
        Log.d(nx, new StringBuilder(bottle).append(count).toString());
    }

    /**
     * Color.rgb packs the three ints with full alpha and stores the result under key b.
     */
    public static void putColor(int minVA1, int green, int minVA2, HashMap baseY, String b) {
        baseY.put(b, Color.rgb(minVA1, green, minVA2));
    }

    /**
     * nx is the capacity and units the tag, so the warning reads id then len1.
     */
    public static void logWarn(int nx, int len1, String id, String units) {
        Log.w(units, new StringBuilder(nx).append(id).append(len1).toString());
    }

    /**
     * Appends into minVA2 in the order maxHeight, text, count, middleLevel.
     */
    public static void appendMixed(int maxHeight, int count, String text, String middleLevel, StringBuilder minVA2) {
        minVA2.append(maxHeight).append(text).append(count).append(middleLevel);
    }

    /**
     * Appends radius3, middle, nx and bl, in that order, into the builder named append.
     */
    public static void appendWithInt(int nx, String radius3, String middle, String bl, StringBuilder append) {
        append.append(radius3).append(middle).append(nx).append(bl);
    }


    /**
     * bitmapWidth is the tag, and the message is reason followed by the boolean.
     */
    public static void logBool(String reason, String bitmapWidth, boolean location) {
        Log.d(bitmapWidth, new StringBuilder(reason).append(location).toString());
    }

    /**
     * Appends the bytes decoded with the key parsed from id, the same decode verifySignature uses.
     */
    public static void appendDecoded(String id, byte[] densx1, StringBuilder builder) {
        builder.append(Encryptor.decode(densx1, DownloadEvents.parseKey(id)));
    }


}
