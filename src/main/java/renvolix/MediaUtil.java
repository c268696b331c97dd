/*
 * Collects static helpers for media editing. They write codec setup buffers and optional integers
 * into a MediaFormat, and convert colors between Android color strings, float arrays, NvsColor
 * objects and "#aarrggbb" hex text. They measure or load bitmaps from files or the water_mark
 * assets folder, with size caps and EXIF rotation. Other helpers decode multi-byte UTF-8 sequences
 * into chars, compute the last value of a stepped progression, and pack durations into a long
 * whose low bit marks nanoseconds (0) or milliseconds (1); parseDuration builds such values from
 * ISO-8601-style text through addDurations and longToDuration. A few getters read addresses and
 * share text from a properties-backed config with built-in defaults, and isResourceReady asks the
 * update downloader and DownloadTaskManager whether a package's file is ready.
 */
package renvolix;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.meicam.sdk.NvsColor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.time.DurationUnit;

/**
 * Declared abstract and holding only static members, so callers use it through the class name; its
 * only static field is the HEX_DIGITS table that colorToHex reads.
 */
public abstract class MediaUtil {

    /**
     * Stores each codec-specific data array under the keys "csd-0", "csd-1", and so on, in list
     * order. ByteBuffer.wrap shares each byte array rather than copying it, so later changes to an
     * array show through the format. An empty list sets nothing.
     */
    public static void setCodecSpecificData(
            final MediaFormat format, final List<byte[]> initData) {
        for (int i = 0; i < initData.size(); ++i) {
            final String key = "csd-" + i;
            format.setByteBuffer(key, ByteBuffer.wrap(initData.get(i)));
        }
    }

    /**
     * Parses an Android color string into {red, green, blue, alpha} floats in 0..1, with alpha
     * last even though the packed int is ARGB. Null or empty input returns null, while text
     * Color.parseColor cannot read throws IllegalArgumentException. Example: "#80FF0000" gives
     * {1.0, 0.0, 0.0, 128/255 ≈ 0.502}.
     */
    public static float[] parseColorToFloats(String colorVal) {
        float[] color = null;
        if (colorVal != null && !colorVal.isEmpty()) {
            int colorInt = Color.parseColor(colorVal);
            color = new float[4];
            color[0] = ((colorInt & 0x00FF0000) >> 16) / (float) 0xFF;
            color[1] = ((colorInt & 0x0000FF00) >> 8) / (float) 0xFF;
            color[2] = (colorInt & 0x000000FF) / (float) 0xFF;
            // The unsigned shift matters because the alpha byte sits in the sign bit: a signed
            // shift of 0x80000000 would give -128 instead of 128.
            color[3] = (((colorInt & 0xFF000000) >>> 24)) / (float) 0xFF;
        }
        return color;
    }

    /**
     * Builds a lowercase "#aarrggbb" string from an NvsColor whose channels are floats in 0..1; a
     * null color yields "#ffffffff" from the initial array.
     */
    public static String colorToHex(NvsColor color) {
        int[] argb = {0xFF, 0xFF, 0xFF, 0xFF};
        if (color != null) {
            // Adding 0.5 before floor rounds half up, so 0.5 * 255 = 127.5 becomes 128 (0x80). For
            // a=1, r=0.5, g=0, b=0 the result is "#ff800000".
            int alpha = (int) Math.floor(color.a * 255f + 0.5);
            int red = (int) Math.floor(color.r * 255f + 0.5);
            int green = (int) Math.floor(color.g * 255f + 0.5);
            int blue = (int) Math.floor(color.b * 255f + 0.5);
            argb[0] = alpha;
            argb[1] = red;
            argb[2] = green;
            argb[3] = blue;
            // Clamping keeps every channel in 0..255, so the quotient and remainder by 16 below
            // stay valid indices 0..15 into HEX_DIGITS; a channel of 1.2 would otherwise reach 306
            // and index 19.
            for (int i = 0; i < argb.length; i++) {
                if (argb[i] < 0) {
                    argb[i] = 0;
                } else if (argb[i] > 255) {
                    argb[i] = 255;
                }
            }
        }
        StringBuilder hex = new StringBuilder("#");
        for (int key : argb) {
            // Each channel becomes two digits, high nibble first: 200 gives 12 and 8, written
            // "c8".
            int hexInt = key / 16;
            int hexRe = key % 16;
            hex.append(HEX_DIGITS[hexInt]);
            hex.append(HEX_DIGITS[hexRe]);
        }
        return hex.toString();
    }

    /**
     * Lowercase hexadecimal digits indexed by nibble value 0..15. Static initialization runs
     * before any static method is called, so declaring the table after colorToHex does not matter.
     */
    public static final String[] HEX_DIGITS =
            {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Accepts exactly the integers 1 through 5; 0, negatives and anything above 5 return false.
     */
    public static boolean isValidType(int type) {
        return type == 1
                || type == 2
                || type == 3
                || type == 4
                || type == 5;
    }

    /**
     * Returns false while a download stored for apk.packageName is still running. Otherwise it is ready
     * only if the downloaded file passes verifyFile. A missing or negative stored id skips the
     * download check.
     */
    public static boolean isResourceReady(Context context, ApkInfo apk) {
        AbstractDownloader task = UpdateManager.getInstance().getConfig().getDownloader();
        if (task != null) {
            long downloadId = DownloadQuery.getLongCrossProcess(context, AppUtils6.toVqKey(apk.packageName), -1L, "id");
            if (downloadId >= 0L && task.isDownloading(task.queryDownloadStatus(context, downloadId))) {
                return false;
            }
        }

        // The readiness decision falls to DownloadTaskManager: it resolves the downloaded file for
        // the package name and passes it to verifyFile with the flag false.
        DownloadTaskManager typedHolder = DownloadTaskManager.getInstance(context);
        String key = apk.packageName;
        return typedHolder.verifyFile(key, DownloadTaskManager.getInstance(context).getDownloadFile(key), false);
    }

    /**
     * -1 is the "not set" marker: only other values are written, so for -1 the format keeps
     * whatever it already had for that key.
     */
    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Like parseColorToFloats, but fills the a, r, g, b fields of an NvsColor; every constructor
     * value is overwritten. Null or empty text returns null, and unparsable text throws from
     * Color.parseColor.
     */
    public static NvsColor parseNvsColor(String colorVal) {
        if (colorVal != null && !colorVal.isEmpty()) {
            NvsColor color = new NvsColor(1, 1, 1, 1);
            int colorInt = Color.parseColor(colorVal);
            color.a = ((colorInt & 0xFF000000) >>> 24) / (float) 0xFF;
            color.r = ((colorInt & 0x00FF0000) >> 16) / (float) 0xFF;
            color.g = ((colorInt & 0x0000FF00) >> 8) / (float) 0xFF;
            color.b = (colorInt & 0x000000FF) / (float) 0xFF;
            return color;
        }
        return null;
    }

    /**
     * Accepts only a non-null array of exactly four floats and passes its elements to the NvsColor
     * constructor in array order; any other length returns null.
     */
    public static NvsColor toNvsColor(float[] color) {
        NvsColor nvsColor = null;
        if (color != null && color.length == 4) {
            nvsColor = new NvsColor(color[0], color[1], color[2], color[3]);
        }
        return nvsColor;
    }

    /**
     * Returns the pixel dimensions of an image, or null when path is null or the image can't be
     * read.
     */
    public static Point getImageSize(Context context, String path) {
        Point size = null;
        if (path != null) {
            if (path.contains("assets:/")) {
                // An asset path can't be bounds-decoded as a file, so the whole bitmap is loaded
                // to read its size and then recycled at once. A path with "assets:/" but not
                // "assets:/water_mark/" yields null, because loadWatermarkAsset reads only that
                // folder.
                Bitmap bitmap = loadWatermarkAsset(context, path);
                if (null == bitmap) {
                    return null;
                }
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();
                bitmap.recycle();
                size = new Point(imageWidth, imageHeight);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads the header and fills outWidth and outHeight without
                // allocating pixels; a failed decode leaves them at 0, which the next check turns
                // into null.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (0 != options.outWidth && 0 != options.outHeight) {
                    size = new Point(options.outWidth, options.outHeight);
                    options.inJustDecodeBounds = false;
                }
            }
        }
        return size;
    }

    /**
     * For watermark assets the bitmap is scaled uniformly so its width equals the width argument.
     * For files, width is used only in the initial check: the image is capped to 1280x720
     * (720x1280 for portrait) with its aspect ratio kept, subsampled while decoding, scaled
     * exactly and rotated per JPEG EXIF orientation. Returns null for an empty path, width <= 0 or
     * a failed decode.
     */
    public static Bitmap loadScaledBitmap(Context context, int width, String path) {

        if (TextUtils.isEmpty(path) || width <= 0) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        Matrix matrix = new Matrix();

        Bitmap src;
        if (path.contains("assets:/water_mark/")) {
            src = loadWatermarkAsset(context, path);
            if (null == src) {
                return null;
            }

            // A uniform ratio taken from the requested width: a 400-pixel-wide asset asked for 200
            // gets 0.5 on both axes, so its height follows the aspect ratio.
            float ratio = (float) width / src.getWidth();

            matrix.postScale(ratio, ratio);
        } else {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            int width0 = options.outWidth;
            int height0 = options.outHeight;
            if (0 == width0 || 0 == height0) {
                return null;
            }

            // Scale down the bitmap to limit the maximum size for OOM issue.
            int width1 = width0;
            int height1 = height0;
            double ratio = 1.0;
            int wMax = 1280;
            int hMax = 720;
            // Swap the width threshold and the height threshold for bitmap with portrait.
            if (width1 < height1) {
                wMax = 720;
                hMax = 1280;
            }
            if (width1 > wMax) {
                width1 = wMax;
                ratio = (double) width1 / width0;
            }
            double heightRatio = 1.0;
            if (height1 > hMax) {
                height1 = hMax;
                heightRatio = (double) height1 / (double) height0;
            }
            // When either side exceeds its limit, the smaller of the two ratios is applied to both
            // sides, so the image fits both limits and keeps its aspect ratio. Example: 4000x3000
            // gives width ratio 1280/4000 = 0.32 and height ratio 720/3000 = 0.24; using 0.24
            // yields 960x720.
            if ((ratio < 1.0) || (heightRatio < 1.0)) {
                if (heightRatio < ratio) {
                    ratio = heightRatio;
                }
                width1 = (int) (width0 * ratio + 0.5);
                height1 = (int) (height0 * ratio + 0.5);
            }

            Point actualSize = new Point(width1, height1);
            int actualWidth = actualSize.x;
            int actualHeight = actualSize.y;
            // inSampleSize doubles while half the source still covers the target on both axes, so
            // the decoded bitmap stays at least target-sized. For 4000x3000 to 960x720, the halves
            // 2000x1500 pass at be=1 and be=2 (1000x750) but fail at be=4 (375 < 720). The loop
            // ends with be=4, and the decode is 1000x750.
            if (options.outHeight > actualHeight || options.outWidth > actualWidth) {
                final int halfHeight = options.outHeight / 2;
                final int halfWidth = options.outWidth / 2;
                int be = 1;
                while ((halfHeight / be) >= actualHeight && (halfWidth / be) >= actualWidth) {
                    be = be * 2;
                }
                options.inSampleSize = be;
            }
            // The second decode must clear inJustDecodeBounds, otherwise it would again fill in
            // only the bounds and return no bitmap.
            options.inJustDecodeBounds = false;
            src = BitmapFactory.decodeFile(path, options);
            if (null == src) {
                return null;
            }

            // Rotate the bitmap if exif is set.
            int degrees = 0;
            // Only JPEG files are checked for EXIF orientation. If ExifInterface can't open the
            // file, the error is printed and degrees stays 0. Orientation values other than the
            // three rotations, including the mirrored ones, leave the image unrotated.
            if (options.outMimeType.equals("image/jpeg")) {
                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(path);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != exif) {
                    final int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    switch (exifOrientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            degrees = 90;
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            degrees = 180;
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            degrees = 270;
                            break;

                        default:
                            break;
                    }
                }
            }

            // Scale the bitmap if needed.
            if ((actualSize.x != src.getWidth()) || (actualSize.y != src.getHeight())) {
                float xRatio = (float) actualSize.x * 1.0f / src.getWidth();
                float yRatio = (float) actualSize.y * 1.0f / src.getHeight();
                matrix.postScale(xRatio, yRatio);
            }

            if (0 != degrees) {
                matrix.postRotate(degrees * 1.0f);
            }
        }

        final int width2 = src.getWidth();
        final int height2 = src.getHeight();
        // createBitmap applies the accumulated matrix with filtering on; in the asset branch the
        // matrix holds only the width ratio.
        return (width2 <= 0 || height2 <= 0) ? null
                : Bitmap.createBitmap(src, 0, 0, width2, height2, matrix, true);
    }

    /**
     * Only paths containing "assets:/water_mark/" are handled; any other path returns null without
     * opening assets.
     */
    public static Bitmap loadWatermarkAsset(Context context, String path) {

        if (path != null && path.contains("assets:/water_mark/")) {
            // android asset bitmap path 和 File path 不能直接转化解文件加载，转成Stream 加载
            path = "water_mark/".concat(path.substring(path.lastIndexOf("/") + 1, path.length()));
            AssetManager assetManager = context.getResources().getAssets();
            // try-with-resources closes the stream after decoding. An IOException is logged and
            // leads to null, and decodeStream can also return null for data it can't decode.
            try (InputStream inputStream = assetManager.open(path)) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Image Converter", "convertImage: !!!!!!!!!!!!!!!   " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * As a signed byte, a UTF-8 continuation byte (0x80..0xBF) is -128..-65, so any value above
     * -65 is not one. Example: 0xA9 is -87 and returns false, 0x41 returns true.
     */
    public static boolean isNotTrailingByte(byte input) {
        return input > -65;
    }

    /**
     * Writes a surrogate pair to resultArr[resultPos] and resultArr[resultPos + 1], so the caller
     * must leave room for two chars. The shift-and-add test rejects lead/second-byte pairs outside
     * U+10000..U+10FFFF. For F0 the sum goes negative when byte2 is 0x80..0x8F (overlong). For F4
     * the sum reaches 1 once byte2 is 0x90 or more (too large), and leads F5 and above also give a
     * nonzero result.
     */
    public static void decodeUtf8Quad(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos) throws InvalidProtocolBufferException {

        if ((MediaUtil.isNotTrailingByte(byte2))
                || (byte1 << 28) + (byte2 + 112) >> 30 != 0
                || MediaUtil.isNotTrailingByte(byte3)
                || MediaUtil.isNotTrailingByte(byte4)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        // The lead supplies 3 bits and each continuation 6, for 21 bits. Subtracting 0x10000 and
        // adding 0xD800 to the top ten bits folds into + 0xD7C0. Example: F0 9F 98 80 is code
        // point 0x1F600, giving high 0x7D + 0xD7C0 = 0xD83D and low 0x200 + 0xDC00 = 0xDE00.
        int codepoint = (byte1 & 0x7) << 18 | (byte2 & 0x3F) << 12 | (byte3 & 0x3F) << 6 | (byte4 & 0x3F);
        resultArr[resultPos] = (char) ((codepoint >>> 10) + 0xD7C0);
        resultArr[resultPos + 1] = (char) ((codepoint & 0x3FF) + 0xDC00);
    }

    /**
     * The signed comparison with (byte) 0xC2 rejects leads 0x80..0xC1: C0 and C1 could only encode
     * overlong forms, and 0x80..0xBF are continuation bytes. Example: C3 A9 decodes to (0x03 << 6)
     * | 0x29 = 0xE9.
     */
    public static void decodeUtf8Double(byte byte1, byte byte2, char[] resultArr, int resultPos) throws InvalidProtocolBufferException {
        if (byte1 < (byte) 0xC2 || MediaUtil.isNotTrailingByte(byte2)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        resultArr[resultPos] = (char) ((byte1 & 0x1F) << 6 | (byte2 & 0x3F));
    }

    /**
     * Throws for E0 followed by a byte below A0, which would be overlong, and for ED followed by
     * A0 or above, which would encode a surrogate in U+D800..U+DFFF. Example: E2 82 AC decodes to
     * 0x2000 | 0x80 | 0x2C = 0x20AC.
     */
    public static void decodeUtf8Triple(byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos) throws InvalidProtocolBufferException {
        if (MediaUtil.isNotTrailingByte(byte2)
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || MediaUtil.isNotTrailingByte(byte3)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        resultArr[resultPos] = (char) ((byte1 & 0x0F) << 12 | (byte2 & 0x3F) << 6 | (byte3 & 0x3F));
    }

    /**
     * Returns the last value of the progression that starts at v and moves by step toward offset
     * without passing it. For a positive step that is the largest value <= offset congruent to v
     * modulo step; for a negative step, the smallest value >= offset. If v already sits at or
     * beyond offset in the step's direction, offset is returned.
     */
    public static final int alignToStep(int v, int offset, int step) {
        if (step > 0) {
            if (v < offset) {
                int offsetMod = offset % step;
                // Java's % keeps the dividend's sign, so negative remainders are shifted into
                // 0..step-1 first. Example: v=3, offset=10, step=4 gives remainders 2 and 3; diff
                // (2-3)%4 = -1 becomes 3, and the result is 10-3 = 7, the last of 3, 7.
                int offsetRem = offsetMod < 0 ? offsetMod + step : offsetMod;
                int vMod = v % step;
                int diff = (offsetRem - (vMod < 0 ? vMod + step : vMod)) % step;
                return offset - (diff < 0 ? diff + step : diff);
            }
        } else {
            // This branch is reached only with step <= 0, so this test catches step == 0, which
            // logs an error and returns 0.
            if (step >= 0) {
                Logger2.error("Step is zero.");
                return 0;
            }
            // Mirror case: v=10, offset=3, step=-4 uses modulus 4 with remainders 2 and 3; diff -1
            // becomes 3, and the result 3+3 = 6 is the last of 10, 6 before passing 3.
            if (v > offset) {
                int step2 = -step;
                int vMod = v % step2;
                int vRem = vMod < 0 ? vMod + step2 : vMod;
                int offsetMod = offset % step2;
                int diff = (vRem - (offsetMod < 0 ? offsetMod + step2 : offsetMod)) % step2;
                return (diff < 0 ? diff + step2 : diff) + offset;
            }
        }
        return offset;
    }

    /**
     * DurationUnit constants compare in declared order from NANOSECONDS to DAYS. Any int count of
     * a unit up to SECONDS fits in nanoseconds below the range longToDuration tests (2^31 seconds
     * is about 2.1e18 ns), so it is packed directly. Larger units go through longToDuration's
     * range check.
     */
    public static final long intToDuration(int value, DurationUnit unit) {
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            return packShortDuration(TimeUnit.NANOSECONDS.convert(value, kotlin.time.DurationUnitKt.toTimeUnit(unit)));
        }
        return longToDuration(value, unit);
    }

    public static final long longToDuration(long v, DurationUnit unit) {
        TimeUnit sourceUnit = kotlin.time.DurationUnitKt.toTimeUnit(unit);
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        // The nanosecond limit is converted into the source unit, so v is compared there without
        // overflowing a multiplication. For SECONDS the limit is 4611686018, so 5000 seconds is
        // stored as 5,000,000,000,000 ns and packed as 10,000,000,000,000.
        long etalon = sourceUnit.convert(4611686018426999999L, timeUnit);
        if (-etalon <= v && v <= etalon) {
            return packShortDuration(timeUnit.convert(v, sourceUnit));
        }
        // Units of a millisecond or larger are converted by Kotlin's convertDurationUnit with the
        // sign split off. A v below -Long.MAX_VALUE is capped first, because
        // Math.abs(Long.MIN_VALUE) is still negative.
        if (unit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
            long sign = Long.signum(v);
            return packLongDuration(kotlin.time.DurationUnitKt.convertDurationUnit(
                    Math.abs(v < -9223372036854775807L ? -9223372036854775807L : v), unit, DurationUnit.MILLISECONDS) * sign);
        }
        // Nanosecond and microsecond values land here only when very large. TimeUnit converts them
        // to milliseconds, and the result passes through AbstractDataEncoder.clampLong before
        // packing.
        return packLongDuration(AbstractDataEncoder.clampLong(TimeUnit.MILLISECONDS.convert(v, sourceUnit)));
    }

    // Encodes a nanosecond value.
    public static final long packShortDuration(long value) {
        kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;

        int i = kotlin.time.DurationKt.NANOS_IN_MILLIS;

        // Shifting left leaves the lowest bit 0, which marks a nanosecond value: 1,500 ns packs to
        // 3,000.
        return value << 1;
    }

    // Encodes a millisecond value; the lowest bit marks the millisecond range.
    public static final long packLongDuration(long value) {
        kotlin.time.Duration.Companion.getClass();

        int i = kotlin.time.DurationKt.NANOS_IN_MILLIS;

        // Example: 3 ms packs to (3 << 1) + 1 = 7; the odd low bit sets it apart from every packed
        // nanosecond value, which is even.
        return (value << 1) + 1L;
    }

    public static final String getApiBaseUrl() {
        SystemClock.elapsedRealtime();
        // Looked up in "story_config.prop" under "api.base.url"; the same default passed to the
        // lookup is returned again if the lookup gives null.
        String url = ExperimentConfig.getProperty("story_config.prop", "api.base.url", "https://api.app.example/");
        if (url == null) {
            return "https://api.app.example/";
        }
        return url;
    }

    public static final String getPrivacyPolicyUrl() {
        SystemClock.elapsedRealtime();
        // Same lookup pattern under "about.privacy.policy", with the built-in page as default and
        // null fallback.
        String url = ExperimentConfig.getProperty("story_config.prop", "about.privacy.policy",
                "https://static.app.example/app/common/htm/PrivacyPolicy.htm");
        if (url == null) {
            return "https://static.app.example/app/common/htm/PrivacyPolicy.htm";
        }
        return url;
    }

    public static final String getUserAgreementUrl() {
        SystemClock.elapsedRealtime();
        // Same lookup pattern under "about.user.agreement", with the built-in page as default and
        // null fallback.
        String url = ExperimentConfig.getProperty("story_config.prop", "about.user.agreement",
                "https://static.app.example/app/common/htm/user_privacy.htm");
        if (url == null) {
            return "https://static.app.example/app/common/htm/user_privacy.htm";
        }
        return url;
    }

    public static final String getWhatsappShareSite() {
        SystemClock.elapsedRealtime();
        // Returns the lookup result as is; unlike the getters above, it adds no null fallback
        // after the call.
        return ExperimentConfig.getProperty("story_config.prop", "whatsapp.share.site",
                "https://play.google.com/store/apps/details?id=com.example.videoapp");
    }

    public static final String getWhatsappShareTitle() {
        SystemClock.elapsedRealtime();
        // Also returned without a null fallback; the default text ends in a full-width exclamation
        // mark.
        return ExperimentConfig.getProperty("story_config.prop", "whatsapp.share.title",
                "Free online video template, make your video easily! Install the App Now\uff01");
    }

    public static final String getInsAccount() {
        SystemClock.elapsedRealtime();
        // Same pattern as the address getters: a null lookup result falls back to the built-in
        // account name.
        String account = ExperimentConfig.getProperty("story_config.prop", "ins.account", "sample.account");
        if (account == null) {
            return "sample.account";
        }
        return account;
    }

    /**
     * Adds two millisecond-range values and treats ±4611686018427387903 as absorbing bounds. A
     * bound plus a finite value, or plus a bound of the same sign, returns that bound, and finite
     * sums go through AbstractDataEncoder.clampLong. Opposite bounds together return
     * 9223372036854759646L, which parseDuration treats as a failure.
     */
    public static final long addDurations(long value1, long value2) {
        if (value1 != 4611686018427387903L && value1 != -4611686018427387903L) {
            if (value2 != 4611686018427387903L && value2 != -4611686018427387903L) {
                return AbstractDataEncoder.clampLong(value1 + value2);
            }
            return value2;
        }
        if (-4611686018427387903L < value2 && value2 < 4611686018427387903L || (value2 ^ value1) >= 0L) {
            return value1;
        }
        return 9223372036854759646L;
    }

    /**
     * Parses ISO-8601-style text such as "PT1H30M" or "-P2DT0.5S" into the packed form; a leading
     * '+' or '-' applies to the whole result, and 'P' must follow it. Days may appear only before
     * 'T', hours, minutes and seconds only after it, and each component needs a smaller unit than
     * the one before. Most malformed input logs through Logger2 and returns 0, but an unknown unit
     * letter such as 'Y' or 'W' throws IllegalArgumentException.
     */
    public static long parseDuration(String value) {
        if (value.length() != 0) {
            char first = value.charAt(0);
            int startIndex;
            boolean negativeDuration;
            if (first != '+') {
                if (first != '-') {
                    startIndex = 0;
                } else {
                    startIndex = 1;
                }
                // Reached for any first character except '+', so this is true only for a leading
                // '-'.
                negativeDuration = startIndex != 0;
            } else {
                negativeDuration = false;
                startIndex = 1;
            }

            if (value.length() > startIndex) {
                if (value.charAt(startIndex) == 'P') {

                    int index = startIndex + 1;
                    if (index != value.length()) {
                        boolean timeComponent = false;
                        DurationUnit unitOrder = null;
                        long wholeMillis = 0L;
                        long secondsNanos = 0L;
                        // Each pass consumes either the 'T' separator or one number-plus-unit
                        // component. wholeMillis sums whole-number parts in milliseconds, and
                        // secondsNanos holds the fractional seconds in nanoseconds.
                        while (index < value.length()) {
                            char ch = value.charAt(index);
                            // A second 'T', or a 'T' with nothing after it, is rejected.
                            if (ch == 'T') {
                                if (!timeComponent) {
                                    index++;
                                    if (index != value.length()) {
                                        timeComponent = true;
                                        continue;
                                    }
                                }
                                Logger2.error("");
                                return 0L;
                            }
                            // ParseLimits.DEFAULT decides whether a component may carry its own
                            // sign and supplies the digit overflow limits used below.
                            ParseLimits limits = ParseLimits.DEFAULT;
                            int pos;
                            int sign;
                            if (limits.allowSign) {
                                char signChar = value.charAt(index);
                                if (signChar == '+') {
                                    pos = index + 1;
                                    sign = 1;
                                } else if (signChar == '-') {
                                    pos = index + 1;
                                    sign = -1;
                                } else {
                                    pos = index;
                                    sign = 1;
                                }
                            } else {
                                pos = index;
                                sign = 1;
                            }
                            // Leading zeros are skipped before accumulating, so they never count
                            // toward the overflow check: "PT007S" reads as 7 seconds.
                            while (pos < value.length() && '0' == value.charAt(pos)) {
                                pos++;
                            }
                            long unitValue = 0L;
                            while (true) {
                                digits:
                                {
                                    if (pos < value.length()) {
                                        int digit = value.charAt(pos);
                                        if (48 <= digit && digit < 58) {
                                            digit -= 48;
                                            long maxDiv10 = limits.maxDiv10;
                                            if (unitValue <= maxDiv10
                                                    && (unitValue != maxDiv10 || digit <= limits.maxLastDigit)) {
                                                // The shifts compute unitValue * 8 + unitValue * 2,
                                                // which is ten times the value, then add the digit;
                                                // the guard above refuses any digit that would pass
                                                // maxDiv10 * 10 + maxLastDigit.
                                                unitValue = (unitValue << 3) + (unitValue << 1) + digit;
                                                pos++;
                                                continue;
                                            }
                                            // Overflow: skip the remaining digits.
                                            for (; pos < value.length(); pos++) {
                                                char rest = value.charAt(pos);
                                                if ('0' > rest || rest >= ':') {
                                                    break;
                                                }
                                            }
                                            if (pos != value.length()
                                                    && pos != index + (ch != '+' && ch != '-' ? 0 : 1)) {
                                                unitValue = limits.overflowValue;
                                                break digits;
                                            }
                                            Logger2.error("");
                                            return 0L;
                                        }
                                    }
                                    // ch is the character at index, so the + 1 allows for a
                                    // component sign. A component with no digits ("PTS") or digits
                                    // that run to the end with no unit letter is rejected.
                                    if (pos == value.length() || pos == index + (ch != '+' && ch != '-' ? 0 : 1)) {
                                        Logger2.error("");
                                        return 0L;
                                    }
                                }
                                DurationUnit unit = DurationUnit.SECONDS;
                                // The fraction is read as up to 6 high digits and up to 9 low
                                // digits, each right-padded with zeros. ".5" becomes fractionHigh
                                // 500000 and fractionLow 0, a count of 10^-15-second units. Digits
                                // beyond 15 are skipped, and the fraction must be followed by 'S',
                                // so only seconds accept a fraction.
                                if (value.charAt(pos) == '.') {
                                    int fractionStart = pos + 1;
                                    pos += 7;
                                    int highEnd = Math.min(pos, value.length());
                                    int highPos = fractionStart;
                                    int fractionHigh = 0;
                                    for (; highPos < highEnd; highPos++) {
                                        int fracDigit = value.charAt(highPos);
                                        if (48 > fracDigit || fracDigit >= 58) {
                                            break;
                                        }
                                        fracDigit -= 48;
                                        fractionHigh = fracDigit + ((fractionHigh << 3) + (fractionHigh << 1));
                                    }
                                    int missingHigh = 6 - (highPos - fractionStart);
                                    for (int k = 0; k < missingHigh; k++) {
                                        fractionHigh = (fractionHigh << 1) + (fractionHigh << 3);
                                    }
                                    int lowEnd = Math.min(highPos + 9, value.length());
                                    pos = highPos;
                                    int fractionLow = 0;
                                    for (; pos < lowEnd; pos++) {
                                        int fracDigit = value.charAt(pos);
                                        if (48 > fracDigit || fracDigit >= 58) {
                                            break;
                                        }
                                        fracDigit -= 48;
                                        fractionLow = fracDigit + ((fractionLow << 3) + (fractionLow << 1));
                                    }
                                    int missingLow = 9 - (pos - highPos);
                                    for (int m = 0; m < missingLow; m++) {
                                        fractionLow = (fractionLow << 1) + (fractionLow << 3);
                                    }
                                    for (; pos < value.length(); pos++) {
                                        char rest = value.charAt(pos);
                                        if ('0' > rest || rest >= ':') {
                                            break;
                                        }
                                    }
                                    if (pos == fractionStart || pos == value.length() || value.charAt(pos) != 'S') {
                                        Logger2.error("");
                                        return 0L;
                                    }
                                    long signValue = sign;
                                    // unit is still SECONDS here, so the multiplier is 1e-06,
                                    // turning 10^-15-second units into nanoseconds: ".5" gives
                                    // 5e14 * 1e-06 = 500,000,000 ns. The result is rounded to a
                                    // long and given the component's sign.
                                    double totalValue = (long) 1000000000 * fractionHigh + fractionLow;
                                    long rounded;
                                    roundedValue:
                                    {
                                        knownUnit:
                                        {
                                            double secondsMultiplier;
                                            switch (unit.ordinal()) {
                                                case 0:
                                                    secondsMultiplier = 1e-15;
                                                    break;
                                                case 1:
                                                    secondsMultiplier = 1e-12;
                                                    break;
                                                case 2:
                                                    secondsMultiplier = 1e-09;
                                                    break;
                                                case 3:
                                                    secondsMultiplier = 1e-06;
                                                    break;
                                                case 4:
                                                    secondsMultiplier = 6e-05;
                                                    break;
                                                case 5:
                                                    secondsMultiplier = 0.0036;
                                                    break;
                                                case 6:
                                                    secondsMultiplier = 0.0864;
                                                    break;
                                                default:
                                                    LogUtil.unexpectedValue(unit, "Unknown unit: ");
                                                    break knownUnit;
                                            }
                                            double secondsMultiplied = totalValue * secondsMultiplier;
                                            if (!Double.isNaN(secondsMultiplied)) {
                                                rounded = Math.round(secondsMultiplied);
                                                break roundedValue;
                                            }
                                            Logger2.error("Cannot round NaN value.");
                                        }
                                        rounded = 0L;
                                    }
                                    secondsNanos = rounded * signValue;
                                }

                                switch (value.charAt(pos)) {
                                    case 'D':
                                        unit = DurationUnit.DAYS;
                                        break;
                                    case 'H':
                                        unit = DurationUnit.HOURS;
                                        break;
                                    case 'M':
                                        unit = DurationUnit.MINUTES;
                                        break;
                                    case 'S':
                                        unit = DurationUnit.SECONDS;
                                        break;
                                    default:
                                        unit = null;
                                        break;
                                }

                                if (unit == null) {
                                    throw new IllegalArgumentException("Unknown duration unit short name: " + value.charAt(pos));
                                }

                                // Units must strictly decrease from DAYS through HOURS and MINUTES
                                // to SECONDS. Repeating a unit or going back to a larger one, as
                                // in "PT1M1H", returns 0.
                                if (unitOrder != null && unitOrder.compareTo(unit) <= 0) {
                                    Logger2.error("Unexpected order of duration components");
                                    return 0L;
                                }

                                if (unit == DurationUnit.DAYS) {
                                    if (timeComponent) {
                                        Logger2.error("");
                                        return 0L;
                                    }
                                    // By the ordering rule days can only be the first component,
                                    // so wholeMillis is still 0 and is assigned rather than
                                    // summed.
                                    wholeMillis = kotlin.time.DurationUnitKt.convertDurationUnit(unitValue, unit, DurationUnit.MILLISECONDS) * sign;
                                } else {
                                    if (!timeComponent) {
                                        Logger2.error("");
                                        return 0L;
                                    }
                                    wholeMillis = addDurations(wholeMillis, kotlin.time.DurationUnitKt.convertDurationUnit(unitValue, unit, DurationUnit.MILLISECONDS) * sign);
                                    // addDurations returns this value only when opposite infinite
                                    // bounds meet, and the text is then treated as unparseable.
                                    if (wholeMillis == 9223372036854759646L) {
                                        Logger2.error("");
                                        return 0L;
                                    }
                                }
                                // Parsing continues after the unit letter, and the unit is kept
                                // for the next ordering check.
                                index = pos + 1;
                                unitOrder = unit;
                                break;
                            }
                        }
                        // The whole-millisecond part and the nanosecond fraction are each packed
                        // by longToDuration, then combined with DurationConstants.plus. For
                        // "PT1H30M", wholeMillis is 5,400,000 and secondsNanos is 0.
                        long result = DurationConstants.plus(longToDuration(wholeMillis, DurationUnit.MILLISECONDS),
                                longToDuration(secondsNanos, DurationUnit.NANOSECONDS));
                        if (negativeDuration) {
                            // An INFINITE result is returned unchanged even after a leading '-'.
                            if (result == DurationConstants.INFINITE) {
                                return result;
                            }
                            result = DurationConstants.negate(result);
                        }
                        return result;
                    } else {
                        // A bare "P" or "-P" with no components ends here.
                        Logger2.error("");
                        return 0L;
                    }
                } else {
                    Logger2.error("");
                    return 0L;
                }
            } else {
                Logger2.error("No components");
                return 0L;
            }
        } else {
            Logger2.error("The string is empty");
            return 0L;
        }
    }

    /**
     * The cancellable continuation for a suspension point: kotlinx.coroutines' own, which reuses
     * the one a reusable dispatched continuation holds, or makes a new one.
     */
    public static final kotlinx.coroutines.CancellableContinuationImpl getReusableCancellableTask(Continuation continuation) {
        return kotlinx.coroutines.CancellableContinuationKt.getOrCreateCancellableContinuation(continuation);
    }
}
