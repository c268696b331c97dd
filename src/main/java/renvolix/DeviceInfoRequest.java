/*
 * Builds the headers, target URL and binary body of a request sent to the config's register URL,
 * on top of BaseRequest. buildPayload gathers locale, app, screen, build, network, token, referrer
 * and identifier values and writes them as one FlatBuffers table with 47 field slots, timing the
 * work through MediaUtils2.reportActivate. For any tag other than "start" it also tries to pack
 * network interfaces and operators into a second FlatBuffers buffer, encrypt it with a fresh AES
 * key, and put the transformed key, IV and ciphertext into that table as Base64 strings. The tag
 * and config fields must be set before buildPayload or getServerUrl runs.
 */
package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Proxy;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.os.LocaleListCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import okio.BufferedSink;
import okio.ByteString;

public final class DeviceInfoRequest extends BaseRequest {
    /**
     * Selects the request variant: "start" skips the client id and the encrypted block. The value
     * also keys the CacheHolder entry, is sent as field 39 and is passed to both timing reports.
     */
    public String tag;

    /**
     * Supplies the server URL and the bytes passed to Encryptor.encrypt; it must be non-null
     * before getServerUrl or buildPayload, which dereference it without a check.
     */
    public CachedConfig config;

    @Override // renvolix.BaseRequest
    public final byte getVersion() {
        return (byte) 11;
    }

    @Override // renvolix.BaseRequest
    public final byte getMessageType() {
        return (byte) 107;
    }

    @Override // renvolix.BaseRequest
    public final void applyTo(Context context, okhttp3.Request.Builder headers) {
        // removeHeader drops every existing User-Agent value first, so after this step the builder
        // holds a single User-Agent from NetworkUtils.
        headers.removeHeader("User-Agent");
        headers.addHeader("User-Agent", NetworkUtils.getUserAgent(context));
    }

    @Override // renvolix.BaseRequest
    public final void writeHeader(BufferedSink sink) throws IOException {
        // okio writes the short as two big-endian bytes.
        sink.writeShort(8216);
    }

    @Override // renvolix.BaseRequest
    public final String getServerUrl() {
        return this.config.getRegisterUrl();
    }

    @Override // renvolix.BaseRequest
    public final byte[] buildPayload() {
        String tag = this.tag;
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.context;
        // Every string, vector and nested table is created before startTable(47) further down,
        // because a FlatBuffers builder cannot create other objects while a table is open; each
        // int kept below is an offset that a later addOffset refers to.
        FlatBufferBuilder bufferBuilder = new FlatBufferBuilder();
        FeatureConfig lookupTable2 = FeatureConfig.INSTANCE;
        Callback callback = lookupTable2.callback;
        int offset = bufferBuilder.createString(LocaleListCompat.getDefault().get(0).toString());
        // Field 1 is always written as an empty string.
        int offset2 = bufferBuilder.createString("");
        // timestamp goes into field 2, while currentTimeMillis above only measures the total
        // assembly time reported at the end.
        long timestamp = System.currentTimeMillis();
        short glVersion = (short) (int) GlUtil.getVersion();
        int offset3 = bufferBuilder.createString(AppUtils.getUserId());
        int sessionId = bufferBuilder.createString(AppUtils.getSessionId());
        String packageName = context.getPackageName();
        int offset4 = bufferBuilder.createString(packageName);
        int appCode = AppUtils.getVersionCode();
        int channelOffset = bufferBuilder.createString(AppHolder.instance.channel);
        long appModifyTime = AdViewUtils.getFirstInstallTime(AppHolder.instance.application);
        long appUpdateTime = AdViewUtils.getLastUpdateTime(AppHolder.instance.application);
        int[] nameOffsets = ResultUtils.toIndexArray(bufferBuilder, AppUtils.getCachedList());
        int offset5;
        if (nameOffsets != null) {
            // FlatBuffers builds back to front, so elements are added last to first: for offsets
            // a, b, c the loop adds c, b, a and the finished vector reads a, b, c. A null array
            // leaves the offset at 0, and addOffset with default 0 then leaves the field out.
            bufferBuilder.startVector(4, nameOffsets.length, 4);
            for (int index = nameOffsets.length - 1; index >= 0; index--) {
                bufferBuilder.addOffset(nameOffsets[index]);
            }
            offset5 = bufferBuilder.endVector();
        } else {
            offset5 = 0;
        }
        int apkPathOffset = bufferBuilder.createString(AppUtils.getApkPath());
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Values are truncated to short and kept in the order height, width, density; the reversed
        // loop below preserves that order in a vector of 2-byte elements.
        short[] screenSizes = {(short) displayMetrics.heightPixels, (short) displayMetrics.widthPixels, (short) displayMetrics.densityDpi};
        bufferBuilder.startVector(2, 3, 2);
        for (int i = 2; i >= 0; i--) {
            bufferBuilder.addShort(screenSizes[i]);
        }
        int screenOffset = bufferBuilder.endVector();
        HashMap table = LookupTable.table;
        int offset6 = bufferBuilder.createString(AppHolder.instance.versionName);
        int sdkInt = Build.VERSION.SDK_INT;
        String deviceToken = DeviceInfo3.getDeviceToken(context);
        DelegateHolder delegateHolder = CacheHolder.CACHE;
        if (!TextUtils.isEmpty(deviceToken)) {
            // A non-empty device token marks the CacheHolder entry for this tag; getEntry is only
            // called in that case.
            delegateHolder.getEntry(tag).marked = true;
        }
        int offset7 = bufferBuilder.createString(deviceToken);
        int offset8 = bufferBuilder.createString(Build.VERSION.RELEASE);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset9 = bufferBuilder.createString(AdViewUtils.getInstallerPackage(context));
        PackageManager packageManager = context.getPackageManager();
        int systemApp;
        try {
            // Bit value 1 of ApplicationInfo.flags is FLAG_SYSTEM; if the package lookup throws,
            // the app is reported as non-system (0).
            if ((packageManager.getApplicationInfo(packageName, 0).flags & 1) == 1) {
                systemApp = 1;
            } else {
                systemApp = 0;
            }
        } catch (Exception e) {
            systemApp = 0;
        }
        short systemFlag = (short) systemApp;
        int offset10 = bufferBuilder.createString(context.getApplicationContext().getFilesDir().getParent());
        // The token comes from AnalyticsStore first and falls back to the "rg" shared preferences
        // under the same key; both default to empty.
        String token = AnalyticsStore.getString2("tk", "");
        if (TextUtils.isEmpty(token)) {
            token = AppHolder.instance.application.getSharedPreferences("rg", 0).getString("tk", "");
        }
        int offset11 = bufferBuilder.createString(token);
        // Without a FeatureConfig callback the channel extra is sent empty, and largeScreen below
        // is false.
        int channelOffset2 = bufferBuilder.createString(callback != null ? AppHolder.instance.getChannelExtra() : "");
        boolean vpnActive = NetworkUtils.isVpnActive(context);
        boolean proxyAddress = !TextUtils.isEmpty(Proxy.getDefaultHost());
        boolean isAppInstalled = IntentHelper.isTargetInstalled(context);
        boolean limitAdTracking = AdvertisingIdConnection.limitAdTracking;
        // screenLayout & 15 isolates the size class; a value of 3 or more means large or bigger.
        boolean largeScreen = callback != null ? (AppHolder.instance.application.getResources().getConfiguration().screenLayout & 15) >= 3 : false;
        boolean initialized = RuntimeGuard.isInitialized();
        byte networkType = NetworkUtils.getNetworkClass(context);
        int offset12 = bufferBuilder.createString(Build.BRAND);
        int offset13 = bufferBuilder.createString(Build.MODEL);
        boolean isStart = "start".equals(tag);
        String deviceId;
        // The "start" variant sends an empty client id; otherwise the id is read while holding the
        // AdTracker class lock, serializing with other blocks synchronized on that class object.
        if (isStart) {
            deviceId = "";
        } else {
            synchronized (AdTracker.class) {
                deviceId = CommonUtils2.getClientId(context);
            }
        }
        int offset14 = bufferBuilder.createString(deviceId);
        int offset15 = bufferBuilder.createString(AdvertisingIdConnection.advertisingId);
        String[] referrerList = AnalyticsStore.getReferrerList();
        int[] referrerOffsets;
        if (referrerList == null) {
            referrerOffsets = null;
        } else {
            int length = referrerList.length;
            referrerOffsets = new int[length];
            for (int index = 0; index < length; index++) {
                referrerOffsets[index] = bufferBuilder.createString(referrerList[index]);
            }
        }
        int referrerVector;
        if (referrerOffsets != null) {
            bufferBuilder.startVector(4, referrerOffsets.length, 4);
            for (int index = referrerOffsets.length - 1; index >= 0; index--) {
                bufferBuilder.addOffset(referrerOffsets[index]);
            }
            referrerVector = bufferBuilder.endVector();
        } else {
            referrerVector = 0;
        }
        // Referrer data supplies the string in field 36 and the two longs in fields 37 and 38.
        LruCache2 referrerData = AnalyticsStore.getReferrerData();
        int offset16 = bufferBuilder.createString((String) referrerData.cache);
        long referrerMaxSize = referrerData.maxSize;
        long referrerSize = referrerData.size;
        int offset17 = bufferBuilder.createString(tag);
        // Separate timing for the extra-id map; this span is reported as "request_thirdids" right
        // after the map vector is built.
        long currentTimeMillis2 = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        // When the tag is still empty a background task is scheduled, but this call does not wait
        // for it and puts the current value into the map.
        if (TextUtils.isEmpty(NativeLibraryLoader.tag)) {
            StoryTask2.callWithExecutor(new StartupTask2(1), StoryTask2.backgroundExecutor);
        }
        hashMap.put("brirelor_id", NativeLibraryLoader.tag);
        hashMap.put("is_origin", String.valueOf(ExternalSourceHelper.getRegisterAttribution()));
        String bootId;
        // The boot id is read from /proc once and cached in EditDefaults.bootId. Lines are
        // concatenated without separators, and a failed read leaves an empty string, which makes
        // the next call try the file again.
        if (!TextUtils.isEmpty(EditDefaults.bootId)) {
            bootId = EditDefaults.bootId;
        } else {
            System.currentTimeMillis();
            File file = new File("/proc/sys/kernel/random/boot_id");
            bootId = "";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    bootId = bootId + line;
                }
            } catch (Exception e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            EditDefaults.bootId = bootId;
        }
        hashMap.put("boot_id", bootId);
        // Wall time minus time since boot gives the boot moment in epoch milliseconds, e.g. now
        // 900000 and elapsed 300000 give 600000.
        hashMap.put("boot_time", String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
        long buildTime = EditDefaults.buildTime;
        // 0 means not yet resolved: the value is read through reflection from SystemProperties.get
        // and cached. The property holds seconds, so "5" becomes 5000 ms; a missing or non-numeric
        // value makes parseLong throw, leaves the cache at 0, and the lookup runs again on the
        // next call.
        if (buildTime == 0L) {
            System.currentTimeMillis();
            String buildDate = null;
            try {
                Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
                Object[] args = new Object[]{"ro.build.date.utc"};
                try {
                    Object result = method.invoke(null, args);
                    if (result != null) {
                        buildDate = (String) result;
                    }
                } catch (Throwable e) {
                }
            } catch (Throwable e) {
            }
            try {
                EditDefaults.buildTime = Long.parseLong(buildDate) * 1000L;
            } catch (Exception e) {
                e.printStackTrace();
            }
            buildTime = EditDefaults.buildTime;
        }
        hashMap.put("sys_update_time", String.valueOf(buildTime));
        // Below API 26 neither key is set. Otherwise dev_oaid is empty unless the manufacturer
        // equals the literal ignoring case, and then isHonorDevice chooses honorOaid over oaid;
        // ext_oaid depends only on isHonorDevice.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!Build.MANUFACTURER.equalsIgnoreCase("HONOR")) {
                hashMap.put("dev_oaid", "");
            } else if (MediaUtils.isHonorDevice()) {
                hashMap.put("dev_oaid", Constants7.honorOaid);
            } else {
                hashMap.put("dev_oaid", Constants7.oaid);
            }
            if (MediaUtils.isHonorDevice()) {
                hashMap.put("ext_oaid", Constants7.oaid);
            }
        }
        int mapVector;
        if (hashMap.size() > 0) {
            int size = hashMap.size();
            int[] entryOffsets = new int[size];
            int index = 0;
            // Each entry becomes a two-field table, key in field 0 and value in field 1. HashMap
            // iteration order is unspecified, so entry order in the vector can differ between
            // calls.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                int keyOffset = bufferBuilder.createString(key);
                int valueOffset = bufferBuilder.createString(value);
                bufferBuilder.startTable(2);
                bufferBuilder.addOffset(1, valueOffset, 0);
                bufferBuilder.addOffset(0, keyOffset, 0);
                entryOffsets[index] = bufferBuilder.endTable();
                index++;
            }
            bufferBuilder.startVector(4, size, 4);
            for (int position = size - 1; position >= 0; position--) {
                bufferBuilder.addOffset(entryOffsets[position]);
            }
            mapVector = bufferBuilder.endVector();
        } else {
            mapVector = 0;
        }
        MediaUtils2.reportActivate(System.currentTimeMillis() - currentTimeMillis2, "request_thirdids", tag, "assemble", "", "", "");
        Application application = AppHolder.instance.application;
        CachedConfig cachedConfig = this.config;
        long age = System.currentTimeMillis() - cachedConfig.lastFetchTime;
        // the cached key is reused for at most 15 seconds
        byte[] publicKey;
        // A negative age, as after the clock moves back, also counts as stale.
        if (age >= 0L && age <= 15000L) {
            publicKey = cachedConfig.configBytes;
        } else {
            publicKey = null;
        }
        // refresh also runs when the cached bytes are null inside the window; whatever refresh
        // leaves in configBytes is used.
        if (publicKey == null) {
            cachedConfig.refresh();
            publicKey = cachedConfig.configBytes;
        }
        DownloadItem downloadItem;
        // For "start", downloadItem stays null, so fields 42, 43 and 45 get empty strings and
        // field 44 keeps its default 0.
        if (!isStart) {
            byte[] aesKey = null;
            try {
                // If key generation fails, aesKey stays null, SecretKeySpec then throws inside the
                // cipher try below, and the payload goes out without the encrypted block.
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                keyGenerator.init(128);
                aesKey = keyGenerator.generateKey().getEncoded();
            } catch (Exception e) {
            }
            Application currentApplication = AppHolder.instance.application;
            // A second builder keeps this block apart so it can be serialized and encrypted as its
            // own byte array.
            FlatBufferBuilder bufferBuilder2 = new FlatBufferBuilder(0);
            String networkOperator = TelephonyUtil.getNetworkOperator(currentApplication);
            String simOperator = TelephonyUtil.getSimOperator(currentApplication);
            ArrayList list = NetworkUtils.getPhysicalInterfaces();
            int[] interfaceOffsets;
            if (!list.isEmpty()) {
                int size = list.size();
                interfaceOffsets = new int[size];
                for (int index = 0; index < size; index++) {
                    NetworkInterfaceInfo networkEntry = (NetworkInterfaceInfo) list.get(index);
                    // Each interface becomes a table of name (field 0), hardware address as
                    // lowercase hex (field 1) and up flag (field 2).
                    String hex = ByteString.of(networkEntry.hardwareAddress).hex();
                    int nameOffset = bufferBuilder2.createString(networkEntry.name);
                    int hexOffset = bufferBuilder2.createString(hex);
                    boolean flag = networkEntry.up;
                    bufferBuilder2.startTable(3);
                    bufferBuilder2.addOffset(1, hexOffset, 0);
                    bufferBuilder2.addOffset(0, nameOffset, 0);
                    bufferBuilder2.addBoolean(2, flag, false);
                    interfaceOffsets[index] = bufferBuilder2.endTable();
                }
            } else {
                interfaceOffsets = null;
            }
            int interfaceVector;
            if (interfaceOffsets != null) {
                bufferBuilder2.startVector(4, interfaceOffsets.length, 4);
                for (int index = interfaceOffsets.length - 1; index >= 0; index--) {
                    bufferBuilder2.addOffset(interfaceOffsets[index]);
                }
                interfaceVector = bufferBuilder2.endVector();
            } else {
                interfaceVector = 0;
            }
            int operatorOffset = DeviceUtils2.putString(bufferBuilder2, networkOperator);
            int simOperatorOffset = DeviceUtils2.putString(bufferBuilder2, simOperator);
            bufferBuilder2.startTable(3);
            bufferBuilder2.addOffset(2, interfaceVector, 0);
            bufferBuilder2.addOffset(1, simOperatorOffset, 0);
            bufferBuilder2.addOffset(0, operatorOffset, 0);
            bufferBuilder2.finish(bufferBuilder2.endTable());
            // Copies only the finished bytes: the data runs from the buffer's position to its end,
            // and offset() gives that length.
            ByteBuffer buffer = bufferBuilder2.dataBuffer();
            int length = bufferBuilder2.offset();
            byte[] plain = new byte[length];
            System.arraycopy(buffer.array(), buffer.position(), plain, 0, length);
            KeyIvPair encrypted;
            try {
                // Mode 1 is encrypt; no IV is supplied, so the cipher generates one, and getIV
                // returns it to be sent next to the ciphertext.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(1, new SecretKeySpec(aesKey, "AES"));
                encrypted = new KeyIvPair(cipher.doFinal(plain), cipher.getIV());
            } catch (Exception e) {
                encrypted = null;
            }
            if (encrypted != null) {
                // Flag 3 combines NO_PADDING and NO_WRAP. The DownloadItem only carries these
                // strings: name holds the transformed key, url the IV and md5 the ciphertext, with
                // type set to 1.
                String encryptedKey = Base64.encodeToString(Encryptor.encrypt(publicKey, aesKey), 3);
                String data = Base64.encodeToString(encrypted.firstPart, 3);
                String iv = Base64.encodeToString(encrypted.secondPart, 3);
                downloadItem = new DownloadItem();
                downloadItem.name = encryptedKey;
                downloadItem.url = iv;
                downloadItem.type = (short) 1;
                downloadItem.md5 = data;
            } else {
                downloadItem = null;
            }
        } else {
            downloadItem = null;
        }
        int offset22 = bufferBuilder.createString(downloadItem != null ? downloadItem.name : "");
        int offset23 = bufferBuilder.createString(downloadItem != null ? downloadItem.url : "");
        short itemType = downloadItem != null ? downloadItem.type : (short) 0;
        int offset24 = bufferBuilder.createString(downloadItem != null ? downloadItem.md5 : "");
        boolean hasSim = TelephonyUtil.hasSim(context);
        // Field ids run from 0 to 46. Each add call skips a value equal to its default, so false
        // flags, zero longs and 0 offsets do not appear in the output; the order of calls does not
        // change field ids.
        bufferBuilder.startTable(47);
        bufferBuilder.addLong(38, referrerSize, 0L);
        bufferBuilder.addLong(37, referrerMaxSize, 0L);
        bufferBuilder.addLong(18, elapsedRealtime, 0L);
        bufferBuilder.addLong(10, appUpdateTime, 0L);
        bufferBuilder.addLong(9, appModifyTime, 0L);
        bufferBuilder.addLong(2, timestamp, 0L);
        bufferBuilder.addOffset(45, offset24, 0);
        bufferBuilder.addOffset(43, offset23, 0);
        bufferBuilder.addOffset(42, offset22, 0);
        bufferBuilder.addOffset(40, mapVector, 0);
        bufferBuilder.addOffset(39, offset17, 0);
        bufferBuilder.addOffset(36, offset16, 0);
        bufferBuilder.addOffset(35, referrerVector, 0);
        bufferBuilder.addOffset(34, offset15, 0);
        bufferBuilder.addOffset(33, offset14, 0);
        bufferBuilder.addOffset(32, offset13, 0);
        bufferBuilder.addOffset(31, offset12, 0);
        bufferBuilder.addByte(30, networkType, 0);
        bufferBuilder.addOffset(23, channelOffset2, 0);
        bufferBuilder.addOffset(22, offset11, 0);
        bufferBuilder.addOffset(21, offset10, 0);
        bufferBuilder.addOffset(19, offset9, 0);
        bufferBuilder.addOffset(17, offset8, 0);
        bufferBuilder.addOffset(16, offset7, 0);
        // sdkInt and, at field 7, the version code are truncated to a byte; a version code of 300
        // would be stored as 44.
        bufferBuilder.addByte(15, (byte) sdkInt, 0);
        bufferBuilder.addOffset(14, offset6, 0);
        bufferBuilder.addOffset(13, screenOffset, 0);
        bufferBuilder.addOffset(12, apkPathOffset, 0);
        bufferBuilder.addOffset(11, offset5, 0);
        bufferBuilder.addOffset(8, channelOffset, 0);
        bufferBuilder.addByte(7, (byte) appCode, 0);
        bufferBuilder.addOffset(6, offset4, 0);
        bufferBuilder.addOffset(5, sessionId, 0);
        bufferBuilder.addOffset(4, offset3, 0);
        bufferBuilder.addOffset(1, offset2, 0);
        bufferBuilder.addOffset(0, offset, 0);
        bufferBuilder.addShort(44, itemType, 0);
        // Field 41 is always 1.
        bufferBuilder.addShort(41, (short) 1, 0);
        bufferBuilder.addShort(20, systemFlag, 0);
        bufferBuilder.addShort(3, glVersion, 0);
        bufferBuilder.addBoolean(46, hasSim, false);
        bufferBuilder.addBoolean(29, initialized, false);
        bufferBuilder.addBoolean(28, largeScreen, false);
        bufferBuilder.addBoolean(27, limitAdTracking, false);
        bufferBuilder.addBoolean(26, isAppInstalled, false);
        bufferBuilder.addBoolean(25, proxyAddress, false);
        bufferBuilder.addBoolean(24, vpnActive, false);
        bufferBuilder.finish(bufferBuilder.endTable());
        // Reports the time since the start of buildPayload, then DeviceUtils2.toByteArray turns
        // the finished builder into the returned payload.
        MediaUtils2.reportActivate(System.currentTimeMillis() - currentTimeMillis, "request_total", tag, "assemble", "", "", "");
        return DeviceUtils2.toByteArray(bufferBuilder);
    }

    /**
     * Context and the string go to BaseRequest, from which buildPayload reads this.context; tag
     * and config are set separately.
     */
    public DeviceInfoRequest(Context context, String str) {
        super(context, str);
    }
}
