package renvolix;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;


import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.Callable;


public abstract class AdUtils {

    public static TypedHolder cacheManager;
    public static final int[] EMPTY_INTS = new int[0];

    public static void reportAdSwitchOff(final String adUnitId) {

        String type = AdUtils2.getAdTypeName(adUnitId);
        StoryTracker tracker = new StoryTracker(adUnitId, type);
        tracker.logAdRequest();
        NetworkAdHelper error = NetworkAdHelper.createError("3009", null, null);
        tracker.logAdResponse(null, 3009, (String) error.second, 0, "");
    }

    public static String getStackTraceString(Throwable se) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        se.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static BitVector reencodeBits(BitVector bits, int wordSize) {
        BitVector newBits = new BitVector();
        int n = bits.size;
        int maxWordValue = (1 << wordSize) - 2;

        for(int i = 0; i < n; i += wordSize) {
            int word = 0;

            for(int j = 0; j < wordSize; ++j) {
                int iBit = i + j;
                if (iBit >= n || bits.getBit(iBit)) {
                    word |= 1 << wordSize - 1 - j;
                }
            }

            if ((word & maxWordValue) == maxWordValue) {
                newBits.appendBits(word & maxWordValue, wordSize);
                --i;
            } else if ((word & maxWordValue) == 0) {
                newBits.appendBits(word | 1, wordSize);
                --i;
            } else {
                newBits.appendBits(word, wordSize);
            }
        }

        return newBits;
    }

    public static DefaultState getCurrentTheme() {
        DefaultState fxTheme = StateHolder.defaultState;
        DefaultState state = (DefaultState) SharedHolder.instance.functionULookup.get(1);
        return state == null ? StateHolder.defaultState : state;
    }

    public static void runOnMain(final Callable callable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                callable.call();
            } catch (Exception ignored) {
            }
        } else {
            StoryTask2.callWithExecutor(callable, StoryTask2.defaultScheduler);
        }
    }

    public static boolean canLoadAd(String adUnitId) {

        SdkContext sdkContext = SdkContext.getInstance();
        Objects.requireNonNull(sdkContext);
        Context context = SdkContext.getContext();
        boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(context);

        if (!isNetworkConnected) {
            reportNetworkUnavailable(adUnitId);
            Log.d("Nova-AdManager", "#canLoad：network is not connected");
            Log.d("Nova-FOR-TEST", String.format("网络连接失败，暂不发起广告位%1$s的请求", adUnitId));
            return false;
        }
        else if (!AppStrategyConfig.getInstance().novaEnable) {

            reportNovaSwitchOff(adUnitId);
            Log.d("Nova-AdManager", "#canLoad：nova_switch is off");
            Log.d("Nova-FOR-TEST", "nova开关关闭，暂不发起请求");
            return false;
        }
        else {

            PlacementManager placementManager = PlacementManager.getInstance();
            Objects.requireNonNull(placementManager);
            boolean containsKey = PlacementManager.isEnabled(adUnitId);

            if (containsKey) {
                return true;
            }
            else {

                reportAdSwitchOff(adUnitId);
                Log.d("Nova-AdManager", String.format("#canLoad：%1$s_switch is off", adUnitId));
                Log.d("Nova-FOR-TEST", String.format("广告位%1$s开关关闭，暂不发起请求", adUnitId));
                return false;
            }
        }
    }

    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(
                    new StringBuilder("radix ").append(radix).append(" was not in valid range ").append(new kotlin.ranges.IntRange(2, 36))
                            .toString()
            );
        }
    }

    public static String combinePaths(String first, String second) {
        String normalized21 = DownloadEvents.resolve(first);
        String normalized22 = DownloadEvents.resolve(second);

        return Encryptor.joinPaths(normalized21, normalized22);
    }

    public static void drawFinderPatterns(com.google.zxing.common.BitMatrix matrix, int padding, int contentSize) {

        for (int y = 0; y < contentSize; y += 2) {
            int yTop = padding - y;
            int yBottom = padding + y;

            for (int x = yTop; x <= yBottom; x++) {
                int xTop = padding - y;
                int xBottom = padding + y;

                matrix.set(x, xTop);
                matrix.set(x, xBottom);
                matrix.set(xTop, x);
                matrix.set(xBottom, x);
            }
        }

        matrix.set(padding - contentSize, padding - contentSize);
        matrix.set(1 + (padding - contentSize), padding - contentSize);
        matrix.set(padding - contentSize, (padding - contentSize) + 1);

        matrix.set(padding + contentSize, padding - contentSize);
        matrix.set(padding + contentSize, (padding - contentSize) + 1);
        matrix.set(padding + contentSize, (padding + contentSize) - 1);
    }

    public static final boolean charsEqual(char c1, char c2, boolean ignoreCase) {
        if (ignoreCase) {

            char u1 = Character.toUpperCase(c1);
            char u2 = Character.toUpperCase(c2);

            return u1 == u2 || Character.toLowerCase(u1) == Character.toLowerCase(u2);
        }
        else {
            return c1 == c2;
        }
    }

    public static BitVector encodeWithReedSolomon(BitVector bits, int numDataCodewords, int fullCodewordSize) {

        int numCodewords = bits.size / fullCodewordSize;
        GaloisField fld;
        if (fullCodewordSize != 4) {
            if (fullCodewordSize != 6) {
                if (fullCodewordSize != 8) {
                    if (fullCodewordSize != 10) {
                        if (fullCodewordSize != 12) {
                            Logger2.reportError("Unsupported word size " + fullCodewordSize);
                            return null;
                        } else {
                            fld = GaloisField.FIELD_4096;
                        }
                    } else {

                        fld = GaloisField.FIELD_1024;
                    }
                } else {

                    fld = GaloisField.FIELD_256_B;
                }
            } else {

                fld = GaloisField.FIELD_64;
            }
        } else {

            fld = GaloisField.FIELD_16;
        }

        CacheManager encoder = new CacheManager(fld);
        int numTotalCodewords = numDataCodewords / fullCodewordSize;
        int[] message = new int[numTotalCodewords];
        int count = bits.size / fullCodewordSize;

        int i;
        for(i = 0; i < count; ++i) {
            int value = 0;

            for(int j = 0; j < fullCodewordSize; ++j) {
                boolean flag = bits.getBit(i * fullCodewordSize + j);
                int bitMask = 1 << fullCodewordSize - j - 1;
                value |= flag ? bitMask : 0;
            }

            message[i] = value;
        }

        encoder.decodeErrors(numTotalCodewords - numCodewords, message);
        i = numDataCodewords % fullCodewordSize;
        BitVector modeInfo = new BitVector();
        modeInfo.appendBits(0, i);

        for(i = 0; i < numTotalCodewords; ++i) {
            modeInfo.appendBits(message[i], fullCodewordSize);
        }

        return modeInfo;
    }

    public static final String getChangeFaceDir() {

        Context ctx = AppHolder.sharedState.context;
        return StorageType.TYPE_TWO.getExternalDir(ctx, ".change_face");
    }

    public static final String getAssetsDir(String albumId, String storyId) {
        return albumId + File.separator + storyId + ".scnassets";
    }

    public static final String getCameraDir() {

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/Zennovik");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static final String getConfigPath(String albumId) {
        return getStoryTemplateDir(albumId) + File.separator + "config.json";
    }

    public static final String getCropDir() {

        Context ctx = AppHolder.sharedState.context;
        return StorageType.TYPE_TWO.getExternalDir(ctx, ".my_crop");
    }

    public static final String getFileBaseName(String source) {
        if (android.text.TextUtils.isEmpty(source)) {
            return source;
        } else {
            int i = kotlin.text.StringsKt.indexOf(source, "/", 0, false) + 1;
            String str3 = source.substring(i, kotlin.text.StringsKt.indexOf(source, ".", 0, false));
            str3.getClass();
            return str3;
        }
    }

    public static final String getMusicTemplatePath(String name) {

        Context ctx = AppHolder.sharedState.context;
        String dir = StorageType.TYPE_TWO.getExternalDir(ctx, "music_template");
        String internal = null;
        String external = name;

        if (dir != null) {
            String str2 = File.separator;
            internal = kotlin.jvm.internal.Intrinsics.stringPlus(dir, str2);
        }
        if (!android.text.TextUtils.isEmpty(name)) {
            int i = kotlin.text.StringsKt.indexOf(name, "/", 0, false);
            String str3 = name.substring(i + 1, name.length());
            str3.getClass();
            external = str3;
        }
        return kotlin.jvm.internal.Intrinsics.stringPlus(internal, external);
    }

    public static final String getNewStoryDir() {

        Context ctx = AppHolder.sharedState.context;
        return StorageType.TYPE_TWO.getExternalDir(ctx, ".my_new_story");
    }

    public static final String getResLostDir() {

        Context ctx = AppHolder.sharedState.context;
        return StorageType.TYPE_TWO.getExternalDir(ctx, ".res_lost_place");
    }

    public static final String getStoryTemplateDir(String source) {
        return StorageType.TYPE_TWO.getExternalDir(
                AppHolder.sharedState.context, "story_template") + File.separator + getFileBaseName(source);
    }

    public static final boolean isBlankChar(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static void reportCached(final String adUnitId) {

        String type = AdUtils2.getAdTypeName(adUnitId);
        StoryTracker tracker = new StoryTracker(adUnitId, type);
        tracker.logAdRequest();
        tracker.logAdResponse(null, 200, "cached", 0, "");
    }

    public static void reportNetworkUnavailable(final String adUnitId) {

        String type = AdUtils2.getAdTypeName(adUnitId);
        StoryTracker tracker = new StoryTracker(adUnitId, type);
        tracker.logAdRequest();
        NetworkAdHelper error = NetworkAdHelper.createError("2006", null, null);
        tracker.logAdResponse(null, 2006, (String) error.second, 0, "");
    }

    public static void reportNovaSwitchOff(final String adUnitId) {

        String type = AdUtils2.getAdTypeName(adUnitId);
        StoryTracker tracker = new StoryTracker(adUnitId, type);
        tracker.logAdRequest();
        NetworkAdHelper error = NetworkAdHelper.createError("3006", null, null);
        tracker.logAdResponse(null, 3006, (String) error.second, 0, "");
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
