/*
 * Groups unrelated static helpers. They send analytics events through AppUtils.sendEvent under the
 * "activate" name and route share links from a WebView to several social apps by package name or
 * to a generic send intent. They also write and parse a 7-byte audio packet header with its frame
 * sample counts, do saturating arithmetic on nanosecond durations, mix 32-bit hashes and apply a
 * single-key XOR to strings. The share helpers chain as handleShareUrl calling shareToApp calling
 * shareText.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.QueryCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static helpers for event reports, share URLs, audio frame headers and saturating nanosecond
 * durations. As a Listener, it ignores the value.
 */
public final class MediaUtils2 implements Listener, QueryCallback {
    /**
     * Samples per frame, indexed by the 4-bit rate index that parseAudioHeader reads. There are
     * fourteen entries, so indices 14 and 15 have none.
     */
    public static final int[] frameLengths = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    public static final CutoutHelper pool = new CutoutHelper(22);
    public static TypedProvider provider;
    public final int mode;

    public MediaUtils2(int mode) {
        this.mode = mode;
    }

    /**
     * The three required values always go in, with currentFileSize stored as the long
     * "duration_l". Source, key and businessType are added only when non-empty, so absent values
     * stay out of the bundle rather than holding empty strings.
     */
    public static void reportActivate(long currentFileSize, String ownerName, String id, String orderId, String source, String key, String businessType) {
        Bundle bundle = CommonUtils6.bundleOfPairs("name_s", ownerName, "reason_s", id);
        bundle.putString("action_s", orderId);
        bundle.putLong("duration_l", currentFileSize);
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("status_s", source);
        }

        if (!TextUtils.isEmpty(key)) {
            bundle.putString("url_s", key);
        }

        if (!TextUtils.isEmpty(businessType)) {
            bundle.putString("flag_s", businessType);
        }

        AppUtils.sendEvent("activate", 84071797, bundle);
    }

    /**
     * Opens a plain-text send intent limited to packageName; an empty shareText sends no text
     * extra.
     */
    public static void shareText(Context context, String shareText, String packageName) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.setPackage(packageName);
        String subject = "";
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }

        if (!TextUtils.isEmpty(shareText)) {
            intent.putExtra("android.intent.extra.TEXT", shareText);
        }

        // This is FLAG_ACTIVITY_NEW_TASK, which is needed when context is not an Activity.
        intent.addFlags(268435456);

        // A failed start, such as no matching activity, is swallowed, so callers cannot tell
        // whether anything opened.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }

    }

    public static void reportText(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("text_s", text);
        AppUtils.sendEvent("activate", 67285621, bundle);
    }

    public static void reportChannel(String fromSource, String action, String defaultChannel, String localChannel, String remoteChannel) {
        Bundle bundle = CommonUtils6.bundleOfPairs("from_source_s", fromSource, "action_s", action);
        bundle.putString("default_ch_s", defaultChannel);
        bundle.putString("local_ch_s", localChannel);
        bundle.putString("cloud_ch_s", remoteChannel);
        AppUtils.sendEvent("activate", 84071285, bundle);
    }

    /**
     * Returns true only if packageName is enabled, h5Url contains shareUrl, the URL splits on '?'
     * into exactly two parts, and some '&'-separated query parameter starts with the shareContent
     * prefix. The rest of that parameter is URL-decoded, kept raw if decoding fails, and passed to
     * shareText. For example, a query "x=1&u=a%20b" with prefix "u=" shares "a b". A URL with a
     * second '?' gives false, and so does any thrown exception.
     */
    public static boolean shareToApp(Context context, String h5Url, String shareUrl, String shareContent, String packageName) {
        boolean shared;
        if (PackageEnabledChecker.isPackageEnabled(context, packageName))
            try {
                if (h5Url.contains(shareUrl)) {
                    String[] facebookShareParams = h5Url.split("\\?");
                    if (facebookShareParams != null && facebookShareParams.length == 2) {
                        String[] params = facebookShareParams[1].split("&");

                        for (int i = 0; i < params.length; ++i) {
                            String paramString = params[i];
                            // The first matching parameter wins; later ones are not examined.
                            if (!TextUtils.isEmpty(paramString) && paramString.startsWith(shareContent)) {
                                String shareMessage = paramString.substring(shareContent.length());

                                String shareMessageFinal;
                                try {
                                    shareMessageFinal = URLDecoder.decode(shareMessage, "UTF-8");
                                } catch (Exception e) {
                                    shareMessageFinal = shareMessage;
                                }

                                shareText(context, shareMessageFinal, packageName);
                                return true;
                            }
                        }

                        return false;
                    }

                    return false;
                }
            } catch (Exception e) {
                return false;
            }

        shared = false;
        return shared;
    }

    private final void logIgnored(String reason) {
    }

    @Override
    public final void handler(String value) {
        // Mode 0, which nothing creates, handed the value to a holder that no file has; other modes
        // ignore it.

    }

    /**
     * Fills a 7-byte header in place. Bytes 2 and 3 are all ones, the marker parseAudioHeader
     * reads as a following 24-bit size. Bytes 4 to 6 hold packetSize big-endian, keeping only its
     * low 24 bits, so 70000 becomes 0x01, 0x11, 0x70.
     */
    public static void writeHeader(int packetSize, ParsableByteArray packet) {
        // reset(7) sets the readable limit to the header length and may replace the backing array,
        // so the array is fetched only afterwards.
        packet.reset(7);
        byte[] data = packet.getData();
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) (packetSize >> 16 & 255);
        data[5] = (byte) (packetSize >> 8 & 255);
        data[6] = (byte) (packetSize & 255);
    }

    /**
     * Converts milliseconds to seconds and truncates after one decimal digit. For 1299 the string
     * is "1.299"; the dot is at index 1, so end is 3 and the result is "1.2s". The fallback
     * formats with %.1f, which rounds instead and uses the default locale's decimal separator.
     */
    public static String formatSeconds(long value) {
        String seconds;

        try {
            float secondsValue = (float) value / 1000.0F;
            seconds = String.valueOf(secondsValue);
            // keep one digit after the decimal point
            int end = StringUtils.indexOf(seconds, ".", 0, false, 6) + 2;
            int cut = end > seconds.length() ? seconds.length() : end;
            seconds = seconds.substring(0, cut) + "s";
        } catch (Exception e) {
            seconds = String.format("%.1f", Arrays.copyOf(new Object[]{(float) value / (float) 1000}, 1)) + "s";
        }

        return seconds;
    }

    public static boolean handleShareUrl(Context context, WebView webView, String finalUrl) {
        boolean shared = false;
        if (shareToApp(context, finalUrl, "https://www.facebook.com/sharer", "u=", "com.facebook.katana")
                    || shareToApp(context, finalUrl, "http://m.facebook.com/sharer", "u=", "com.facebook.katana")
                    || shareToApp(context, finalUrl, "https://m.facebook.com/dialog/feed", "link=", "com.facebook.katana")) {
                shared = true;
        } else {
                if (finalUrl.startsWith("whatsapp://send?text=") && PackageEnabledChecker.isPackageEnabled(context, "com.whatsapp")) {
                    try {
                        shareText(context, URLDecoder.decode(finalUrl.substring(21), "UTF-8"), "com.whatsapp");
                        shared = true;
                    } catch (Exception e) {
                    }
                }
                // a failed WhatsApp share falls through to the other targets
                if (!shared) {
                    if (shareToApp(context, finalUrl, "https://plus.google.com/share", "url=", "com.google.android.apps.plus")
                                || shareToApp(context, finalUrl, "https://twitter.com/share", "url=", "com.twitter.android")) {
                        shared = true;
                    } else if (finalUrl.startsWith("solrirel://moreshare?url=")) {
                        // The moreshare target builds a send intent with no package, so the system
                        // picks the receiver. It counts as shared even if starting the activity
                        // throws; only an encoding failure leaves shared false.
                        String shareUrl = finalUrl.substring("solrirel://moreshare?url=".length());
                        try {
                            String decodedUrl = URLDecoder.decode(shareUrl,"UTF-8");
                            boolean empty = TextUtils.isEmpty(decodedUrl);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            if(!empty){
                                intent.putExtra("android.intent.extra.TEXT",decodedUrl);
                            }
                            intent.addFlags(268435456);
                            try {
                                context.startActivity(intent);
                            } catch (Exception e) {
                            }
                            shared = true;
                        }catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
        }
        // Stopping the WebView keeps it from going on to load the share URL that was just handled.
        if (shared && webView != null) {
            webView.stopLoading();
        }

        return shared;
    }

    /**
     * Maps a sign to the matching infinite duration; zero counts as positive and gets INFINITE.
     */
    public static final long infinityOf(long value) {

        if (value < 0L) {
            return DurationConstants.NEG_INFINITE;
        } else {
            return DurationConstants.INFINITE;
        }
    }

    /**
     * Reads the header fields in stream order, so each read depends on the ones before it.
     * packetSize is the header's byte count plus the stated size, plus 2 when the first 16 bits
     * equal 44097; with that head, a 16-bit size of 1000 gives 4 + 1000 + 2 = 1006. The result
     * holds the sampling rate, that packet size and the frame's sample count.
     */
    public static IntTriple parseAudioHeader(ParsableBitArray segmentBuffer) {
        int packetSize = 0;
        int headOffset = segmentBuffer.readBits(16);
        int byteCount = 4;
        int pos = segmentBuffer.readBits(16);
        // an all-ones size means a 24-bit size follows
        if (pos == 65535) {
            pos = segmentBuffer.readBits(24);
            byteCount = 7;
        }
        packetSize = byteCount + pos;
        if (headOffset == 44097) {
            packetSize += 2;
        }

        // A first 2-bit value of 3 is followed by 2-bit groups, each followed by a bit saying
        // whether another group comes. All of them are read only to be skipped.
        if (segmentBuffer.readBits(2) == 3) {
            do {
                segmentBuffer.readBits(2);
            } while (segmentBuffer.readBit());
        }
        // Only this value modulo 5 is used, to pick the extra-sample rule below.
        int tmp = segmentBuffer.readBits(10);
        if (segmentBuffer.readBit() && segmentBuffer.readBits(3) > 0) {
            segmentBuffer.skipBits(2);
        }

        int samplingRate = 44100;

        if (segmentBuffer.readBit()) {
            samplingRate = 48000;
        }

        // At 44100 Hz only index 13 has a count. Every other 44100 Hz index, and any 48000 Hz
        // index above 13, yields 0 samples.
        int rateIndex = segmentBuffer.readBits(4);

        int sampleCount;

        if (44100 == samplingRate && 13 == rateIndex) {
            sampleCount = frameLengths[rateIndex];
            return new IntTriple(samplingRate, packetSize, sampleCount);
        }

        if (48000 == samplingRate && rateIndex < 14) {
            // For example, at 48000 Hz with rateIndex 8 the table gives 800, and a tmp of 7 leaves
            // 2 modulo 5, so the frame has 801 samples.
            sampleCount = frameLengths[rateIndex];

            // some frames of the five-frame cycle carry one extra sample
            switch (tmp % 5) {
                case 1:
                case 3:
                    if (rateIndex == 3 || rateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (rateIndex == 8 || rateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (rateIndex == 3 || rateIndex == 8 || rateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }

            return new IntTriple(samplingRate, packetSize, sampleCount);
        }

        sampleCount = 0;

        return new IntTriple(samplingRate, packetSize, sampleCount);
    }

    /**
     * Adds a Kotlin Duration (other) to a nanosecond count (value), saturating instead of
     * wrapping. The test (x - 1 | 1) == Long.MAX_VALUE holds only for Long.MAX_VALUE and
     * Long.MIN_VALUE, the two saturated values.
     */
    public static final long addDurations(long value, long other) {
        kotlin.time.DurationUnit thisUnit = kotlin.time.DurationUnit.NANOSECONDS;
        long otherInThisUnit = DurationConstants.toLong(other, thisUnit);
        long result = 0L;

        // the value is already saturated
        if ((value - 1L | 1L) == Long.MAX_VALUE) {
            // Only an infinite other of the opposite sign changes a saturated value: an error is
            // logged and 0 returned. Otherwise value comes back unchanged.
            if (DurationConstants.isInfinite(other) && (value ^ otherInThisUnit) < 0L) {
                Logger2.error("Summing infinities of different signs");
                value = 0L;
            }
            return value;
        }

        // the duration does not fit in nanoseconds: add it in two halves
        if ((otherInThisUnit - 1L | 1L) == Long.MAX_VALUE) {
            // The low bit of other is its unit flag. result becomes about half of other, and for
            // an infinite other it stays other itself.
            long NEG_INFINITE = DurationConstants.NEG_INFINITE;
            long INFINITE = DurationConstants.INFINITE;
            int nanosFlag = (int) other & 1;

            if (nanosFlag == 0) {
                result = MediaUtil.packShortDuration((other >> 1) / 2);
            } else if (DurationConstants.isInfinite(other)) {
                int sign = Integer.signum(2);
                if (DurationConstants.isInfinite(other)) {
                    if (sign == 0) {
                        Logger2.error("Multiplying infinite duration by zero yields an undefined result.");
                        return 0L;
                    }
                    if (sign > 0) {
                        result = other;
                    } else {
                        result = DurationConstants.negate(other);
                    }
                } else if (sign != 0) {
                    long rawValue = other >> 1;
                    long scale = sign;
                    long product = rawValue * scale;
                    if (nanosFlag == 0) {
                        if (-2147483647L <= rawValue && rawValue < 2147483648L) {
                            result = MediaUtil.packShortDuration(product);
                        } else if (product / scale == rawValue) {
                            result = -4611686018426999999L <= product && product < 4611686018427000000L
                                    ? MediaUtil.packShortDuration(product)
                                    : MediaUtil.packLongDuration(product / 1000000);
                        } else {
                            long nanosInMillis = 1000000;
                            long millis = rawValue / nanosInMillis;
                            long millisProduct = millis * scale;
                            long totalMillis = (rawValue - millis * nanosInMillis) * scale / nanosInMillis + millisProduct;
                            if (millisProduct / scale == millis && (totalMillis ^ millisProduct) >= 0L) {
                                result = MediaUtil.packLongDuration(kotlin.ranges.RangesKt.coerceIn(totalMillis, new kotlin.ranges.LongRange(-4611686018427387903L, 4611686018427387903L)));
                            } else {
                                int rawSign = Long.signum(rawValue);
                                if (Integer.signum(sign) * rawSign <= 0) {
                                    result = NEG_INFINITE;
                                } else {
                                    result = INFINITE;
                                }
                            }
                        }
                    } else if (product / scale == rawValue) {
                        result = MediaUtil.packLongDuration(kotlin.ranges.RangesKt.coerceIn(product, new kotlin.ranges.LongRange(-4611686018427387903L, 4611686018427387903L)));
                    } else {
                        int rawSign = Long.signum(rawValue);
                        if (Integer.signum(sign) * rawSign <= 0) {
                            result = NEG_INFINITE;
                        } else {
                            result = INFINITE;
                        }
                    }
                }
            } else {
                long rawValue = other >> 1;
                long scale = 2;
                long quotient = rawValue / scale;
                if (-4611686018426L <= quotient && quotient < 4611686018427L) {
                    long nanosInMillis = 1000000;
                    result = MediaUtil.packShortDuration(quotient * nanosInMillis + (rawValue - quotient * scale) * nanosInMillis / scale);
                } else {
                    result = MediaUtil.packLongDuration(quotient);
                }
            }

            // A half that is still saturated in nanoseconds is returned as is. Otherwise the half
            // is added to value first, then the remainder, other minus the half, so each addition
            // works on a smaller duration.
            long halfInThisUnit = DurationConstants.toLong(result, thisUnit);
            if ((halfInThisUnit - 1L | 1L) == Long.MAX_VALUE) {
                return halfInThisUnit;
            }
            return addDurations(addDurations(value, result), DurationConstants.plus(other, DurationConstants.negate(result)));
        }

        long sum = value + otherInThisUnit;
        // The sum overflowed when its sign differs from the signs of both operands. Long.MAX_VALUE
        // - 5 plus 10 wraps negative and is clamped to Long.MAX_VALUE; with a negative value it
        // clamps to Long.MIN_VALUE.
        if (((otherInThisUnit ^ sum) & (value ^ sum)) < 0L) {
            if (value < 0L) {
                return Long.MIN_VALUE;
            }
            return Long.MAX_VALUE;
        }
        return sum;
    }

    /**
     * Subtracts two nanosecond counts and returns a Kotlin Duration. The test holds when value and
     * other have opposite signs and the difference's sign differs from value's, that is, when the
     * subtraction wrapped.
     */
    public static final long subtractDurations(long value, long other) {
        long difference = value - other;
        kotlin.time.DurationUnit unit = kotlin.time.DurationUnit.NANOSECONDS;
        // the difference overflowed
        if (((difference ^ value) & ~(difference ^ other)) < 0L) {
            kotlin.time.DurationUnit millisUnit = kotlin.time.DurationUnit.MILLISECONDS;
            if (unit.compareTo(millisUnit) < 0) {
                // Nanoseconds rank below milliseconds, so this branch is the one taken. Whole
                // milliseconds and the sub-millisecond rest are subtracted separately and summed
                // as durations. For Long.MAX_VALUE minus -1 the parts are 9223372036854 ms and
                // 775807 - (-1) = 775808 ns.
                long millisDifference = value / 1000000L - other / 1000000L;
                long nanosDifference = value % 1000000L - other % 1000000L;
                return DurationConstants.plus(MediaUtil.longToDuration(millisDifference, millisUnit),
                      MediaUtil.longToDuration(nanosDifference, unit));
            } else {
                return DurationConstants.negate(infinityOf(difference));
            }
        } else {
            return MediaUtil.longToDuration(difference, unit);
        }
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again. The long products are cut to their low
     * 32 bits, the same result as int multiplication, and zero maps to zero.
     */
    public static int hashMix(int hash) {
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    public static int hashOf(Object value) {
        // A null value hashes like 0 and so returns 0.
        return hashMix(value == null ? 0 : value.hashCode());
    }

    /**
     * Always throws. The names listed are those whose bit is set in allConstructorsBitMark but
     * clear in constructorsBitMark. With 0b111 and 0b101 only bit 1 is missing, so only
     * getNameAt(1) is reported.
     */
    public static final void throwMissingFields(int constructorsBitMark, int allConstructorsBitMark, ElementDescriptor metadata) {
        List<String> missingFields = new ArrayList<>();
        int missingBits = allConstructorsBitMark & ~constructorsBitMark;

        for(int i = 0; i < 32; ++i) {
            if ((missingBits & 1) != 0) {
                missingFields.add(metadata.getNameAt(i));
            }

            missingBits >>>= 1;
        }

        throw new kotlinx.serialization.MissingFieldException(missingFields, metadata.getFqName());
    }

    /**
     * XORs every char with 200, so applying it twice gives back the input. Null or empty input
     * gives an empty string.
     */
    public static String decodeXor(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            char[] chars = s.toCharArray();
            int key = 200;

            for (int i = 0; i < chars.length; ++i) {
                chars[i] = (char) (chars[i] ^ key);
            }

            return new String(chars);
        }
    }

}
