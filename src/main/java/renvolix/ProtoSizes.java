/*
 * Static integer helpers that add small terms to sizes computed by zzfx.zzy or zzpv.zzC, or derive
 * sizes from decimal length or leading-zero counts. Other helpers join strings, log a timestamp
 * into a zzear entry, and append the result of StringFog.decrypt to a builder.
 */
package renvolix;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzear;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.play_billing.zzfx;
import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ProtoSizes {

    public static int computeIntSize(int value, int offset) {
        // Counts decimal characters, so a negative value counts its minus sign: -42 with offset 1
        // gives 3 + 1 = 4.
        return String.valueOf(value).length() + offset;
    }

    public static int computeTaggedSize(int tag, int base, int extra) {
        return zzfx.zzy(tag) + base + extra;
    }

    public static int computeFourPartSize(int tag, int base, int sub, int extra) {
        return zzfx.zzy(tag) + base + sub + extra;
    }

    public static int computeScaledSize(int value, int numerator, int divisor, int offset, int min) {
        // Integer division truncates before the floor applies: value 10, numerator 3, divisor 4,
        // offset 0 and min 5 give 30 / 4 = 7, then max(7, 5) = 7.
        return Math.max(value * numerator / divisor + offset, min);
    }

    public static int computeLongShiftSize(int shift, int base, long value) {
        // Value 0 has 64 leading zeros, so shift 1 and base 64 give 0. Value 1 has 63, giving 1.
        return base - Long.numberOfLeadingZeros(value) * shift;
    }

    public static String concatWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static void logTimestamp(String tag, zzear entry) {
        entry.zzf(tag, zzt.zzk().currentTimeMillis());
    }

    public static void appendDecrypted(String prefix, String encrypted, StringBuilder builder, String key) {
        builder.append(prefix);
        builder.append(StringFog.decrypt(encrypted, key));
    }

    public static int computeBitsSize(int value, int bits, int base) {
        // The same pattern on 32 bits: value 255 has 24 leading zeros, so bits 1 and base 32 give
        // 8.
        return base - bits * Integer.numberOfLeadingZeros(value);
    }

    public static int computePrefixedSize(int tag, int base, int extra) {
        return zzpv.zzC(tag) + base + extra;
    }
}
