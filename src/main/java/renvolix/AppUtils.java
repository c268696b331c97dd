package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.garrilia.story.activity.NewSubActivity;
import com.garrilia.story.base.activity.BaseActivity;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public abstract class AppUtils {

    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    /** The hidden MIME type and URI prefix with which AdViewUtils opens a file (StringDecoder). */
    public static final byte[] encodedType = new byte[]{};
    public static final byte[] encodedUriPrefix = new byte[]{};

    public static void clearSizeSpans(com.google.android.exoplayer2.text.Cue.Builder cue) {
        cue.setTextSize(com.google.android.exoplayer2.text.Cue.DIMEN_UNSET, com.google.android.exoplayer2.text.Cue.TYPE_UNSET);
        CharSequence charSequence = cue.getText();
        if (charSequence instanceof Spanned) {
            if (!(charSequence instanceof Spannable)) {
                cue.setText(SpannableString.valueOf(charSequence));
            }
            CharSequence charSequence2 = cue.getText();
            charSequence2.getClass();
            Spannable spannable = (Spannable) charSequence2;
            for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
                if (obj instanceof AbsoluteSizeSpan || obj instanceof RelativeSizeSpan) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    public static float scaleDimension(int i, float f, int i2, int i3) {
        if (f == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (i == 0) {
            return f * i3;
        }
        if (i != 1) {
            if (i != 2) {
                return -3.4028235E38f;
            }
        } else {
            return f * i2;
        }
        return f;
    }

    public void onPrepare() { }

    public abstract void onRelease();

    public static final void showSubscribeGuide(BaseActivity BaseActivity, int subGuideShowType, String str) {
        if (SubHelper.instance.isVip() || (subGuideShowType == 0 && MmkvStore.getBoolean("showed_guide_sub_67", false)) || (subGuideShowType == 1 && MmkvStore.getBoolean("showed_guide_sub_50", false))) {
            return;
        }
        Intent intent = new Intent(BaseActivity, NewSubActivity.class);
        intent.putExtra("type", subGuideShowType);
        intent.putExtra("from", str);
        BaseActivity.startActivity(intent);
    }

    public static final kotlinx.serialization.json.JsonPrimitive toJsonNumber(Number number) {
        return number == null ? kotlinx.serialization.json.JsonNull.INSTANCE : kotlinx.serialization.json.JsonElementKt.JsonPrimitive(number);
    }

    public static final kotlinx.serialization.json.JsonPrimitive toJsonString(String str) {
        return str == null ? kotlinx.serialization.json.JsonNull.INSTANCE : kotlinx.serialization.json.JsonElementKt.JsonPrimitive(str);
    }

    public static java.util.List prepareBuffer(java.util.List chunkBuffer) {
        return kotlin.collections.CollectionsKt.build(chunkBuffer);
    }

    // Checks a frame header against the stream info and its trailing checksum byte.
    public static boolean checkFrameHeader(ParsableByteArray audioInfo, com.google.android.exoplayer2.extractor.FlacStreamMetadata streamInfo, int mask, com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder intervalData) {
        int offset = audioInfo.getPosition();
        long header = audioInfo.readUnsignedInt();
        int nextWord = (int) (header >>> 16);
        if (nextWord != mask) {
            return false;
        }
        boolean variableBlockSize = (nextWord & 1) == 1;
        int bitrateIndex = (int) ((header >> 12) & 15L);
        int opt1 = (int) ((header >> 8) & 15L);
        int opt2 = (int) ((header >> 4) & 15L);
        int opt3 = (int) ((header >> 1) & 7L);
        boolean reserved = (header & 1L) == 1L;
        if ((opt2 <= 7 ? opt2 == streamInfo.channels - 1 : opt2 <= 10 && streamInfo.channels == 2) && (opt3 == 0 || opt3 == streamInfo.bitsPerSampleLookupKey) && !reserved) {
            long offsetIncrement;
            try { offsetIncrement = audioInfo.readUtf8EncodedLong(); } catch (NumberFormatException numberFormatException) { return false; }
            intervalData.sampleNumber = !variableBlockSize ? offsetIncrement * streamInfo.maxBlockSizeSamples : offsetIncrement;
            int blockSize = getBlockSize(bitrateIndex, audioInfo);
            if (blockSize == -1 || blockSize > streamInfo.maxBlockSizeSamples) { return false; }
            int sampleRate = streamInfo.sampleRate;
            if (opt1 != 0) {
                if (opt1 <= 11) {
                    if (opt1 != streamInfo.sampleRateLookupKey) { return false; }
                } else if (opt1 == 12) {
                    if ((audioInfo.readUnsignedByte() * 1000) != sampleRate) { return false; }
                } else {
                    if (opt1 > 14) { return false; }
                    int rate = audioInfo.readUnsignedShort();
                    if ((opt1 == 14 ? rate * 10 : rate) != sampleRate) { return false; }
                }
            }
            int value = audioInfo.readUnsignedByte();
            int endOffset = audioInfo.getPosition();
            byte[] bytes = audioInfo.getData();
            int max = endOffset - 1;
            int computedChecksum = 0;
            computedChecksum = com.google.android.exoplayer2.util.Util.crc8(bytes, offset, max, computedChecksum);
            int tableVersion = com.google.android.exoplayer2.util.Util.SDK_INT;
            if (value == computedChecksum) { return true; }
        }
        return false;
    }

    public static final void throwInvalidElement(AbstractBase element, String str) {
        throw new IllegalArgumentException("Element " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(element.getClass()) + " is not a " + str);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try { closeable.close(); } catch (Exception ignored) { }
        }
    }

    public static java.util.List createDefaultBuffer() {
        return kotlin.collections.CollectionsKt.createListBuilder(10);
    }

    public static void initPackageConfig(Context context) {
        CloudSdk holder = CloudSdk.instance;
        if (AppHolder.installed.compareAndSet(false, true)) AppHolder.identifier = holder;

        if (!holder.initialized) {
            try {
                Application application = (Application) context.getApplicationContext();
                if (application == null) {
                    if (context instanceof Application) {
                        application = (Application) context;
                    } else {
                        application = null;
                    }
                }
                String packageName = application.getPackageName();
                PackageInfo packageInfo = application.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
                if (packageInfo != null) {
                    int versionCode = packageInfo.versionCode;
                    boolean metaFlag = false;
                    String versionName = packageInfo.versionName;
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    Bundle beanBundle = applicationInfo.metaData;
                    int labelRes = applicationInfo.labelRes;
                    int icon = applicationInfo.icon;
                    if (beanBundle != null) {
                        String str = DeviceIdentifierBase.KEY_ONE;
                        if (beanBundle.containsKey(str)) {
                            metaFlag = beanBundle.getBoolean(str, false);
                        }

                        String str2 = DeviceIdentifierBase.KEY_TWO;
                        if (beanBundle.containsKey(str2)) {
                            packageName = beanBundle.getString(str2, packageName);
                        }
                    }
                    holder.init(application, versionCode, versionName, metaFlag, packageName, labelRes, icon);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    public static final Boolean toBoolean(kotlinx.serialization.json.JsonPrimitive jsonValue) {
        jsonValue.getClass();
        String content = jsonValue.getContent();
        String[] strings = JsonEscaper.sEscape;
        content.getClass();
        if (content.equalsIgnoreCase("true")) { return Boolean.TRUE; }
        if (content.equalsIgnoreCase("false")) { return Boolean.FALSE; }
        return null;
    }

    public static int getVersionCode() {
        DeviceIdentifierBase identifier = AppHolder.identifier;
        if (identifier.versionCode <= 0) identifier.versionCode = PermissionChecker2.getVersionCode(identifier.application);
        return identifier.versionCode;
    }

    public static boolean isInProtectionPeriod() {
        AppHolder.identifier.getClass();
        AnalyticsStore store = AnalyticsStore.instance;
        HashMap table = LookupTable.table;
        long lastValue = AnalyticsStore.getLong("key_p_a_c", -1L);
        if (lastValue != 1L) {
            if (lastValue != 0L) {
                long firstActiveTime = AnalyticsStore.getLong("key_first_use_a_l_time", 0L);
                if (firstActiveTime > 0L && System.currentTimeMillis() - firstActiveTime > 900000L) {
                    if (AppHolder.identifier.checkIdState()) {
                        AnalyticsStore.putLong("key_p_a_c", 1L);
                    }
                    return true;
                }
            }
            return false;
        } else { return true; }
    }

    public static String getStoredString() {
        DeviceIdentifierBase identifier = AppHolder.identifier;
        identifier.getClass();
        try {
            return identifier.application.getString(identifier.sdkStatus);
        } catch (Exception e) { return ""; }
    }

    public static String getSessionId() {
        AppHolder.identifier.getClass();
        return AnalyticsStore.getChannel();
    }

    public static String getConfigString(String key, String defaultValue) {
        if (AppHolder.cloudConfig != null) {
            SystemClock.elapsedRealtime();
            MessageHub.INSTANCE.getClass();
            return ExperimentConfig.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public static String getAssetProperty(String fileName, String key, String defaultValue) {
        if (AppHolder.cloudConfig != null) {
            SystemClock.elapsedRealtime();
            MessageHub.INSTANCE.getClass();
            return ExperimentConfig.getProperty(fileName, key, defaultValue);
        }
        InputStream stream = null;
        try {
            stream = AppHolder.identifier.application.getAssets().open(fileName);
            Properties properties = new Properties();
            properties.load(stream);
            return properties.getProperty(key, defaultValue);
        } catch (IOException e) { return defaultValue; }
        finally { closeQuietly(stream); }
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static String getUserId() {
        AppHolder.identifier.getClass();
        return AnalyticsStore.getClickId();
    }

    public static List wrapSingleton(Object obj) {
        List singletonList = Collections.singletonList(obj);
        singletonList.getClass();
        return singletonList;
    }

    public static void sendEvent(String name, int what, Bundle bundle) {
        if (EventLoggerHolder.logger == null) {
            return;
        }
        org.zenlatec.analytics.AnalyticsLogger.getLogger(name).logEvent(what, bundle);
    }

    public static String getInstallId() {
        AppHolder.identifier.getClass();
        String stored = AnalyticsStore.getString2("", "");
        if (TextUtils.isEmpty(stored)) {
            String saved = AppHolder.identifier.application.getSharedPreferences("interlaken", 0).getString("", "");
            return TextUtils.isEmpty(saved) ? AnalyticsStore.resolveDeviceId("") : saved;
        }
        return stored;
    }

    public static int getBlockSize(int index, ParsableByteArray chunkBuffer) {
        if (index == 1) { return 192; }
        if (((index < 2 || index > 5))) {
            if (index == 6) { return chunkBuffer.readUnsignedByte() + 1; }
            if (index == 7) { return chunkBuffer.readUnsignedShort() + 1; }
            if (index >= 8 && index <= 15) { return (256 << (index - 8)); }
            return -1;
        }
        return (576 << (index - 2));
    }

    public static ArrayList getCachedList() {
        AppHolder.identifier.getClass();
        return AnalyticsStore.getTags();
    }

    public static long getFirstUseTime() {
        AppHolder.identifier.getClass();
        return AnalyticsStore.getLong("key_first_use_a_l_time", 0L);
    }

    public static boolean isVersionChanged() {
        DeviceIdentifierBase identifier = AppHolder.identifier;
        identifier.getClass();
        String str = "sp_last_last_update_ins_vc";
        long j = 0L;
        long longValue = AnalyticsStore.getLong(str, j);
        if (longValue == j) { longValue = AppHolder.identifier.application.getSharedPreferences("neptuneplus_pref", 0).getLong(str, j); }
        if (j != longValue) {
            if (identifier.versionCode <= 0) identifier.versionCode = PermissionChecker2.getVersionCode(identifier.application);
            if (longValue != ((long) identifier.versionCode)) { return false; }
        }
        return true;
    }

    /** The app's version name, as the cloud SDK's holder keeps it. */
    public static String getAppVersionName() {
        return AppHolder.instance.versionName;
    }

    /** The channel that the app was installed from (the manifest's, as ChannelInfo reads it). */
    public static String getInstallChannel() {
        return ChannelInfo.getChannel(AppHolder.instance.application);
    }

    /** The device's region, its default locale's country. */
    public static String getRegion() {
        return java.util.Locale.getDefault().getCountry();
    }

    /** The path of the installed APK. */
    public static String getApkPath() {
        return AppHolder.instance.application.getApplicationInfo().sourceDir;
    }

    /** The app's external files directory, where the file log keeps a copy; null while there is none. */
    public static String getLogDirectory() {
        java.io.File dir = AppHolder.instance.application.getExternalFilesDir(null);
        return dir != null ? dir.getAbsolutePath() : null;
    }

    /** The name of the cloud SDK that sends the module requests (its report descriptor, SdkConfig kind 2). */
    public static String getSdkName() {
        return ChannelHolder.config.secondCounter.getSdkName();
    }
}
