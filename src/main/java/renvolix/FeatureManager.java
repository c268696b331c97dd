/*
 * Collects static helpers for several unrelated jobs: time-string formatting built on padZero,
 * soft keyboard and activity launching, H.264 Annex B byte-stream work (locating start codes,
 * unescaping emulation prevention bytes, reading a sequence parameter set), an RSA purchase
 * signature check, and assembly of shared request parameters. The request path runs from the two
 * builder overloads of addCommonParams into the InstanceCreator version, which pulls in
 * getClientId, getChannel and buildSignedParams. findNalEnd keeps no state of its own; its caller
 * owns a three-flag array that must be passed unchanged between calls over consecutive buffers. Of
 * the static fields, the methods use the cached status bar height and a scratch array that
 * removeEmulationPrevention reuses under LOCK.
 */
package renvolix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.TextAnimation;

import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONObject;
import org.melberio.core.data.AccountSettings;

public abstract class FeatureManager {
    /**
     * Cached pixel height from getStatusBarHeight; 0 means not yet found, so a failed lookup is
     * tried again on the next call.
     */
    public static int statusBarHeight;
    public static Context appContext;
    /**
     * The four-byte Annex B start code 00 00 00 01.
     */
    public static final byte[] NAL_START_CODE = new byte[]{0, 0, 0, 1};
    /**
     * Sample aspect ratios indexed by aspect_ratio_idc 0 to 16 in parseSpsInfo; index 0
     * (unspecified) maps to 1.0, as for square pixels.
     */
    public static final float[] PIXEL_ASPECT_RATIOS = new float[]{1.0F, 1.0F, 1.0909091F, 0.90909094F, 1.4545455F, 1.2121212F, 2.1818182F,
            1.8181819F, 2.909091F, 2.4242425F, 1.6363636F, 1.3636364F, 1.939394F, 1.6161616F, 1.3333334F, 1.5F, 2.0F};
    /**
     * Guards emulationPreventionPositions, which every removeEmulationPrevention call shares.
     */
    public static final Object LOCK = new Object();
    /**
     * Scratch list of the positions where removeEmulationPrevention found 00 00 03 triples; it
     * starts with 10 slots, doubles when full, and keeps its size between calls.
     */
    public static int[] emulationPreventionPositions = new int[10];

    /**
     * Formats a count of seconds as MM:SS or HH:MM:SS. Example: 3725 gives hours 1, minutes 62 %
     * 60 = 2 and secs 5, so "01:02:05"; 125 gives "02:05"; 360000 or more (100 hours) caps at
     * "99:59:59"; zero or a negative count gives "00:00".
     */
    public static String formatSeconds(int seconds) {
        if (seconds > 0) {
            int hours = seconds / 3600;
            int minutes = seconds / 60 % 60;
            int secs = seconds % 60;
            String time = padZero(minutes) + ":" + padZero(secs);
            if (hours < 100 && hours > 0) {
                return padZero(hours) + ":" + time;
            }
            return hours >= 100 ? "99:59:59" : time;
        }
        return "00:00";
    }

    /**
     * Returns true only when the device is eligible, the experiment value is 1, and the relevant
     * "showed" flag is still false after the guide call; every other path gives false. Template
     * users first check showed_guide_template_sub; other users check showed_guide_edit_sub, then
     * get the 67 offer if the 50 one was shown before and the 50 offer otherwise.
     */
    public static final boolean shouldShowGuide(BaseActivity activity) {
        if (DeviceFlags.isEligible(CommonUtils3.getSecondaryInstance())) {
            SystemClock.elapsedRealtime();
            if (ExperimentConfig.getInt("1GGCfC3", 0) == 1) {
                if (CommonUtils3.getSecondaryInstance().fromTemplate) {
                    if (MmkvStore.getBoolean("showed_guide_template_sub", false)) {
                        return false;
                    }
                    // The guide is requested before the flag is read, so the returned value
                    // reflects the flag as it stands after that call.
                    AppUtils.showSubscribeGuide(activity, 1, "n_comer_c_50");
                    if (MmkvStore.getBoolean("showed_guide_sub_50", false)) {
                        return false;
                    }
                } else {
                    if (MmkvStore.getBoolean("showed_guide_edit_sub", false)) {
                        return false;
                    }
                    if (MmkvStore.getBoolean("showed_guide_sub_50", false)) {
                        AppUtils.showSubscribeGuide(activity, 0, "n_comer_e_f_67");
                        if (MmkvStore.getBoolean("showed_guide_sub_67", false)) {
                            return false;
                        }
                    } else {
                        AppUtils.showSubscribeGuide(activity, 1, "n_comer_e_50");
                        if (MmkvStore.getBoolean("showed_guide_sub_50", false)) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the soft keyboard for view; does nothing when the input method service is unavailable.
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) AppUtils3.getApplication().getSystemService("input_method");
        if (inputMethodManager == null) {
            return;
        }
        // The view is made focusable and focused first, since the input method attaches to the
        // focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // 1 is InputMethodManager.SHOW_IMPLICIT; the receiver is built on a Handler bound to the
        // calling thread's Looper.
        inputMethodManager.showSoftInput(view, 1, new KeyboardResultReceiver(new Handler()));
    }

    /**
     * Starts intent from context, swallowing any exception the launch throws; a null context does
     * nothing.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (context != null) {
            if (!(context instanceof Activity)) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                // activity is started from a non-Activity context; the flag is added to the
                // caller's own intent object.
                intent.addFlags(268435456);
            }

            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }

        }
    }

    // Removes the 0x03 emulation prevention bytes in place and returns the new length.
    public static int removeEmulationPrevention(int length, byte[] data) {
        int newLength;
        // Two passes run under LOCK because the position list is a shared static array: the first
        // records where each 00 00 03 triple begins, the second compacts data by dropping each 03.
        synchronized (LOCK) {
            int position = 0;
            int count = 0;
            while (position < length) {
                // Scans forward to the next 00 00 03; a triple that is found is skipped whole, so
                // the byte after its 03 starts the next search.
                while (position < length - 2
                        && (data[position] != 0 || data[position + 1] != 0 || data[position + 2] != 3)) {
                    position++;
                }
                // Fewer than three bytes remain, so no further triple can start here; this ends
                // the outer loop.
                if (position >= length - 2) {
                    position = length;
                }
                if (position < length) {
                    if (emulationPreventionPositions.length <= count) {
                        emulationPreventionPositions = Arrays.copyOf(emulationPreventionPositions, emulationPreventionPositions.length * 2);
                    }
                    emulationPreventionPositions[count] = position;
                    position += 3;
                    count++;
                }
            }

            // Example: data 00 00 03 01 with length 4 records position 0, count 1 and newLength 3;
            // the second pass copies nothing, writes 00 00, skips the 03, and the last copy moves
            // the 01 to index 2, leaving 00 00 01.
            newLength = length - count;
            int outputPosition = 0;
            int inputPosition = 0;
            for (int index = 0; index < count; index++) {
                int copyLength = emulationPreventionPositions[index] - inputPosition;
                System.arraycopy(data, inputPosition, data, outputPosition, copyLength);
                outputPosition += copyLength;
                data[outputPosition] = 0;
                data[outputPosition + 1] = 0;
                outputPosition += 2;
                inputPosition += copyLength + 3;
            }

            // Copies the tail after the last removed 03; newLength - outputPosition is exactly the
            // number of bytes not yet moved.
            System.arraycopy(data, inputPosition, data, outputPosition, newLength - outputPosition);
        }
        return newLength;
    }

    /**
     * Checks that signature (Base64) is a SHA1withRSA signature over the UTF-8 bytes of signedData
     * under the Base64 X.509 RSA public key; returns true only when Signature.verify succeeds.
     * Base64 errors in the signature, failed verification and the verifier's checked exceptions
     * all give false, with logging only in debug builds.
     */
    public static final boolean verifyPurchaseSignature(String base64PublicKey, String signedData, String signature) {
        if ((TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) && AppConfig.DEBUG) {
            Log.w("Security", "Purchase verification failed: missing data.");
        }

        PublicKey publicKey;
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, 0);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            // The missing-algorithm error is handed to ThrowHelper.throwRuntimeCause; the return
            // after it applies only if that call returns.
            ThrowHelper.throwRuntimeCause(e);
            return false;
        } catch (InvalidKeySpecException e) {
            // An invalid key spec is logged in debug builds and its message is passed to
            // ThrowHelper.throwIOExceptionUnchecked.
            String message = "Invalid key specification:" + e;
            if (AppConfig.DEBUG) {
                Log.w("Security", message);
            }

            ThrowHelper.throwIOExceptionUnchecked(message);
            return false;
        }

        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            if (AppConfig.DEBUG) {
                Log.w("Security", "ase64 decoding failed");
            }

            return false;
        }

        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes(kotlin.text.Charsets.UTF_8));
            if (verifier.verify(signatureBytes)) {
                return true;
            }
            // A failed check returns false on both paths: directly in debug builds, and through
            // the final return otherwise.
            if (AppConfig.DEBUG) {
                Log.d("Security", "Signature verification failed.");
                return false;
            }
        } catch (NoSuchAlgorithmException e) {
            if (AppConfig.DEBUG) {
                Log.w("Security", "NoSuchAlgorithmException");
            }
        } catch (InvalidKeyException e) {
            if (AppConfig.DEBUG) {
                Log.w("Security", "Invalid key specification.");
            }
        } catch (SignatureException e) {
            if (AppConfig.DEBUG) {
                Log.w("Security", "Signature exception.");
            }
        }
        return false;
    }

    /**
     * Builds a 16-character string from the 62 letters and digits; nextInt(62) matches the
     * alphabet length, so every index drawn is valid. A new java.util.Random is created on each
     * call.
     */
    public static String randomString() {
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();

        for (int index = 0; index < 16; ++index) {
            buffer.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }

        return buffer.toString();
    }

    /**
     * True when the SIM operator code starts with 460, the mobile country code of mainland China,
     * and the app was not installed by the Play Store (com.android.vending).
     */
    public static boolean isChinaPlayInstaller(Context context) {
        boolean isChinaOperator;
        String simOperator = TelephonyUtil.getSimOperator(context);
        if (simOperator != null && !simOperator.equals("")) {
            String lowerCase = simOperator.toLowerCase(Locale.US);
            // An operator string that contains "null" in any letter case counts as no operator.
            if (lowerCase.contains("null")) {
                isChinaOperator = false;
            } else {
                isChinaOperator = simOperator.startsWith("460");
            }
        } else {
            isChinaOperator = false;
        }

        // A null installer name also differs from com.android.vending, so it counts as not
        // installed through Play.
        return !"com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName())) && isChinaOperator;
    }

    /**
     * All three conditions must hold: the url carries ApkInfo.MARKET_PREFIX, the store can be
     * opened, and com.android.vending is installed. A null apkInfo or null name gives false.
     */
    public static boolean isPromoChannel(Context context, ApkInfo apkInfo) {
        boolean hasPrefix;
        String name;
        if (apkInfo != null && (name = apkInfo.url) != null && name.startsWith(ApkInfo.MARKET_PREFIX)) {
            hasPrefix = true;
        } else {
            hasPrefix = false;
        }

        // Both device checks run even when hasPrefix is already false, because the three results
        // are combined only at the return.
        boolean canOpenStore = IntentHelper.hasAccount(context);
        boolean playInstalled = PermissionChecker2.isInstalled(context, "com.android.vending");
        return hasPrefix && canOpenStore && playInstalled;
    }

    /**
     * Returns true for code 11 or 3, but only while MediaUtils.getHolder().second is non-null;
     * otherwise every code gives false.
     */
    public static boolean isSpecialCode(int code) {
        if (MediaUtils.getHolder().second != null) {
            int[] codes = {11, 3};
            for (int index = 0; index < 2; index++) {
                int value = codes[index];
                // -4900 in the list accepts every code
                if (value == -4900 || value == code) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the shared request fields to params and returns that same object. The order is app_id,
     * client_type "1", newClientId when non-empty, isEmulator as "1" or "0", then m and
     * userAllowed, and last p, signed from the user id and the channel.
     */
    public static InstanceCreator addCommonParams(Context context, InstanceCreator params) {
        params.put("app_id", "100710014");
        params.put("client_type", String.valueOf(1));
        String clientId = getClientId(context);
        if (!TextUtils.isEmpty(clientId)) {
            params.put("newClientId", clientId);
        }

        // An emulator check that throws leaves isEmulator out instead of failing the whole
        // request.
        try {
            params.put("isEmulator", String.valueOf(RootDetector.isEmulator(context) ? 1 : 0));
        } catch (Throwable e) {
        }

        // m and userAllowed share one try block, so a throw while building m also skips
        // userAllowed.
        try {
            if (MediaUtils.getHolder().second != null) {
                params.put("m", buildSignedParams(context, new Bundle()));
            }

            String userAllowed = AccountSettings.queryValue(context, "key_usr_aow");
            if (!TextUtils.isEmpty(userAllowed)) {
                params.put("userAllowed", userAllowed);
            }
        } catch (Throwable e) {
        }

        String userId = AppUtils.getUserId();
        String channel = getChannel(context);
        // This call sits outside any try, so an exception raised while signing reaches the caller.
        params.put("p", SignatureProvider.getInstance().sign(context, userId, channel, ""));
        return params;
    }

    /** The same shared fields, added to an OkHttp form. */
    public static FormBody.Builder addCommonParams(Context context, FormBody.Builder builder) {
        FormBody body = addCommonParams(context, new InstanceCreator(10)).build();
        // Each name/value pair is appended in order after whatever the builder already holds; a
        // name that is already present is added again, not replaced.
        for (int index = 0; index < body.size(); index++) {
            builder.add(body.name(index), body.value(index));
        }
        return builder;
    }

    /** The same shared fields, added to a multipart body as form parts. */
    public static MultipartBody.Builder addCommonParams(Context context, MultipartBody.Builder builder) {
        FormBody body = addCommonParams(context, new InstanceCreator(10)).build();
        // Each pair becomes its own form-data part, in the same order.
        for (int index = 0; index < body.size(); index++) {
            builder.addFormDataPart(body.name(index), body.value(index));
        }
        return builder;
    }

    /**
     * Fills brirelor_id, mac_addr and android_id only when the caller has not set them. It joins
     * pairs from non-empty keys as key=value with "&", then DES-encrypts, Base64-encodes and
     * URL-encodes the result. Returns "" if URL encoding throws.
     */
    public static String buildSignedParams(Context context, Bundle bundle) {
        // The device id comes from the preferences file named after the package plus "_dna", and
        // defaults to "" when it was never stored.
        if (!bundle.containsKey("brirelor_id")) {
            bundle.putString("brirelor_id", context.getSharedPreferences(context.getPackageName() + "_dna", 0).getString("device_id", ""));
        }

        if (!bundle.containsKey("mac_addr")) {
            String macAddresses = null;
            try {
                JSONArray array = new JSONArray();
                // Each physical interface becomes one JSON object with its name, its hardware
                // address as lowercase hex, and its up state.
                ArrayList interfaces = NetworkUtils.getPhysicalInterfaces();
                if (!interfaces.isEmpty()) {
                    int size = interfaces.size();
                    for (int index = 0; index < size; index++) {
                        JSONObject object = new JSONObject();
                        NetworkInterfaceInfo info = (NetworkInterfaceInfo) interfaces.get(index);
                        String mac = ByteString.of(info.hardwareAddress).hex();
                        object.put("name", info.name);
                        object.put("mac", mac);
                        object.put("up", info.up);
                        array.put(object);
                    }
                }
                macAddresses = array.toString();
            } catch (Exception e) {
            }
            // If building the JSON throws, mac_addr is still put, with a null value.
            bundle.putString("mac_addr", macAddresses);
        }

        if (!bundle.containsKey("android_id")) {
            String androidId = CommonUtils2.getClientId(context);
            if (androidId != null && androidId.length() > 0) {
                bundle.putString("android_id", androidId);
            }
        }

        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Pairs follow the order of the Bundle's key set; empty keys are dropped, and "&" goes
        // before every pair except the first.
        for (String key : bundle.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // getString returns null for a key whose value is not a String, so such an entry
            // reaches appendThree with a null value.
            String value = bundle.getString(key);
            if (!first) {
                builder.append("&");
            } else {
                first = false;
            }
            CommonUtils.appendThree(key, "=", builder, value);
        }

        String encryptKey = Digester.getDefaultValue();
        String encoded = AbstractDataEncoder.base64Encode(AbstractDataEncoder.desEncrypt(builder.toString(), encryptKey));
        try {
            return URLEncoder.encode(encoded, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Encodes bytes as uppercase hex, two digits per byte; an empty array yields null rather than
     * "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes.length <= 0) {
            return null;
        }
        for (int index = 0; index < bytes.length; ++index) {
            // Masking with 255 turns the signed byte into 0..255, so -1 gives "FF"; a single digit
            // such as "A" for 10 is padded to "0A".
            String hex = Integer.toHexString(bytes[index] & 255).toUpperCase();
            if (hex.length() < 2) {
                builder.append(0);
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    /**
     * Clears the three carry flags that findNalEnd keeps between buffers; flags must have at least
     * three elements.
     */
    public static void resetNalFlags(boolean[] flags) {
        flags[0] = false;
        flags[1] = false;
        flags[2] = false;
    }

    /**
     * Closes cursor if it is non-null, ignoring anything that close throws.
     */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
            }

        }
    }

    /**
     * Formats a microsecond count as seconds with one decimal. Up to 60 s, 1,500,000 gives "1.5s".
     * Above that, 125,300,000 is 125.3 s, with minutes (int)(2.09) % 60 = 2 and remainder 5.3, so
     * "02:05.3s"; a nonzero hour count below 100 is prefixed, as in "01:02:05.5s" for 3725.5 s,
     * and 100 hours or more gives "99:59:59s".
     */
    public static String formatMicros(long micros) {
        NumberFormat format = new DecimalFormat("0.0");
        float seconds = micros * 1.0F / 1E06F;
        if (seconds > 60.0F) {
            int hours = (int) (seconds / 3600.0F);
            float remainder = seconds % 60.0F;
            String time = padZero((int) (seconds / 60.0F) % 60) + ":"
                    + (remainder < 10.0F ? "0" : "") + format.format(remainder) + "s";
            if (hours < 100 && hours > 0) {
                return padZero(hours) + ":" + time;
            }
            return hours >= 100 ? "99:59:59s" : time;
        }
        return format.format(seconds) + "s";
    }

    /**
     * Null-safe equality: two nulls or the same reference are equal; otherwise the result comes
     * from first.equals.
     */
    public static boolean equalsSafe(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /**
     * Returns the offset of the first 00 00 01 start code in data[startOffset, endOffset), or
     * endOffset if there is none. prefixFlags carries the buffer tail between calls: [0] means the
     * previous buffer ended with 00 00 01, [1] that it ended with 00 00, and [2] that it ended
     * with 00. A start code that spans two buffers yields an offset before startOffset, counted as
     * if the buffers were contiguous. The flags are cleared whenever a start code is returned.
     */
    public static int findNalEnd(byte[] data, int startOffset, int endOffset, boolean[] prefixFlags) {
        int length = endOffset - startOffset;
        // endOffset must not be below startOffset; an empty range returns at once and leaves the
        // flags unchanged.
        Checks.checkArgument(length >= 0);
        if (length == 0) {
            return endOffset;
        }
        // The previous buffer ended with a whole start code, so that code began three bytes before
        // this buffer.
        if (prefixFlags[0]) {
            resetNalFlags(prefixFlags);
            return startOffset - 3;
        }
        // Example: the previous buffer ended 00 00 and this one starts with 01, so the code began
        // two bytes back. For a one-byte buffer this check is skipped, but the flag update below
        // then sets [0] and the next call reports the code.
        if (length > 1 && prefixFlags[1] && data[startOffset] == 1) {
            resetNalFlags(prefixFlags);
            return startOffset - 2;
        }
        // The previous buffer ended with a single 00 and this one starts 00 01, so the code began
        // one byte back.
        if (length > 2 && prefixFlags[2] && data[startOffset] == 0 && data[startOffset + 1] == 1) {
            resetNalFlags(prefixFlags);
            return startOffset - 1;
        }

        // The loop stops short of the last byte; a start code that ends there is recorded in the
        // flags for the next call.
        int limit = endOffset - 1;
        // Steps by three and tests only every third byte: a byte of 2 or more cannot be any byte
        // of 00 00 01, so none of the three windows that contain it can match.
        for (int position = startOffset + 2; position < limit; position += 3) {
            byte value = data[position];
            // The byte is 0 or 1, so it may belong to a start code; if it is the final 01 of one,
            // the code starts two bytes back.
            if ((value & 254) == 0) {
                int start = position - 2;
                if (data[start] == 0 && data[position - 1] == 0 && value == 1) {
                    resetNalFlags(prefixFlags);
                    return start;
                }
                // The net advance is then one byte, so the bytes around a candidate are examined
                // one at a time.
                position -= 2;
            }
        }

        // Records how this buffer ends for the next call; buffers shorter than three bytes combine
        // their bytes with the previous flags. Example: a one-byte buffer 01 after a buffer ending
        // 00 00 sets [0].
        prefixFlags[0] = length > 2 ? data[endOffset - 3] == 0 && data[endOffset - 2] == 0 && data[limit] == 1
                : length == 2 ? prefixFlags[2] && data[endOffset - 2] == 0 && data[limit] == 1 : prefixFlags[1] && data[limit] == 1;
        prefixFlags[1] = length > 1 ? data[endOffset - 2] == 0 && data[limit] == 0 : prefixFlags[2] && data[limit] == 0;
        prefixFlags[2] = data[limit] == 0;
        return endOffset;
    }

    /**
     * An id of 0 or below returns null without a lookup.
     */
    public static View findView(org.n.account.core.ui.BaseActivity activity, int id) {
        if (id <= 0) {
            return null;
        }
        return activity.findViewById(id);
    }

    /**
     * Returns the analytics channel, replaced by the stored rf_pa_iit_channel value when the
     * analytics value is empty or equals ChannelInfo's channel, and the stored value is non-empty.
     * Both lookups swallow exceptions, so the result may be null.
     */
    public static synchronized String getChannel(Context context) {
        String channel = null;
        try {
            channel = AnalyticsStore.getChannel();
        } catch (Exception e) {
        }
        try {
            if (TextUtils.isEmpty(channel) || TextUtils.equals(channel, ChannelInfo.getChannel(AppHolder.instance.application))) {
                String savedChannel = AccountSettings.queryValue(context, "rf_pa_iit_channel");
                if (!TextUtils.isEmpty(savedChannel)) {
                    channel = savedChannel;
                }
            }
        } catch (Exception e) {
        }
        return channel;
    }

    /**
     * Reads element 1 of the transform's time range as a float; the list must hold at least two
     * Numbers.
     */
    public static final float getTimeRangeEnd(TextAnimation animation) {
        return ((Number) animation.getTransformAnimation().getTimeRange().get(1)).floatValue();
    }

    /**
     * Uses AppContext2.getClientId when a non-null UtilityHub is held; otherwise calls
     * CommonUtils2.getClientId(Context) through reflection. A failure on either path gives null.
     */
    public static synchronized String getClientId(Context context) {
        String clientId = null;
        try {
            // Throws when no client config is set, which selects the reflective lookup below.
            Objects.requireNonNull((UtilityHub) MediaUtils.getHolder().second);
        } catch (Exception e) {
            // A held value of another type also fails the cast, so it takes this reflective route
            // too.
            try {
                return (String) CommonUtils2.class.getMethod("getClientId", Context.class).invoke(null, context);
            } catch (Exception reflectionError) {
                return clientId;
            }
        }
        try {
            Application application = AppHolder.instance.application;
            clientId = AppContext2.getClientId();
        } catch (Exception e) {
        }
        return clientId;
    }

    /**
     * Reads element 0 of the same time range.
     */
    public static final float getTimeRangeStart(TextAnimation animation) {
        return ((Number) animation.getTransformAnimation().getTimeRange().get(0)).floatValue();
    }

    /**
     * Reads the framework's internal status_bar_height dimension by reflection and caches its
     * pixel size; returns 0 when the lookup fails.
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == 0) {
            if (statusBarHeight == 0) {
                try {
                    Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                    Object object = clazz.newInstance();
                    int id = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(id);
                } catch (Exception e) {
                }
            }
        }
        return statusBarHeight;
    }

    /**
     * Values 0 to 9 go through StringFormatUtils.concatInt with "0"; all others, negatives
     * included, use Integer.toString, so 12 gives "12" and -3 gives "-3".
     */
    public static String padZero(int value) {
        return value >= 0 && value < 10 ? StringFormatUtils.concatInt(value, "0") : Integer.toString(value);
    }

    /**
     * Hides the soft keyboard for the window that holds view; does nothing without an input method
     * service.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) AppUtils3.getApplication().getSystemService("input_method");
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True for the showFromEnd and hideFromEnd modes; a null mode gives false, since equals is
     * called on the literal.
     */
    public static final boolean isEndAnimationMode(TextAnimation animation) {
        return "showFromEnd".equals(animation.getTransformAnimation().getAnimationMode()) || "hideFromEnd".equals(animation.getTransformAnimation().getAnimationMode());
    }

    /**
     * Inclusive at both ends: a time equal to the start or to the end counts as in range.
     */
    public static final boolean isTimeInRange(TextAnimation animation, float time) {
        return time >= getTimeRangeStart(animation) && time <= getTimeRangeEnd(animation);
    }

    public static final boolean isStartAnimationMode(TextAnimation animation) {
        return "showFromStart".equals(animation.getTransformAnimation().getAnimationMode()) || "showFromEnd".equals(animation.getTransformAnimation().getAnimationMode());
    }

    public static String formatNanos(long value) {
        return formatSeconds((int) (value / 1000000L));
    }

    /**
     * Parses an H.264 sequence parameter set in data[offset, limit) and returns its profile,
     * level, id, cropped frame size, pixel aspect ratio and the fields that later slice parsing
     * needs. Syntax elements are read in the order the standard lays them out, so every skipped
     * field must still be consumed to keep the bit position right.
     */
    public static com.google.android.exoplayer2.util.NalUnitUtil.SpsData parseSpsInfo(byte[] data, int offset, int limit) {
        com.google.android.exoplayer2.util.ParsableNalUnitBitArray reader = new com.google.android.exoplayer2.util.ParsableNalUnitBitArray(data, offset, limit);
        // Skips the one-byte NAL unit header.
        reader.skipBits(8);

        int profileIdc = reader.readBits(8);
        int constraintsFlags = reader.readBits(8);
        int levelIdc = reader.readBits(8);
        int seqParameterSetId = reader.readUnsignedExpGolombCodedInt();
        int chromaFormatIdc;
        boolean separateColorPlaneFlag;
        // Only the listed high profiles carry chroma format, bit depth and scaling matrix fields;
        // all other profiles are 4:2:0 (chroma_format_idc 1) without a separate colour plane.
        if (profileIdc != 100 && profileIdc != 110 && profileIdc != 122 && profileIdc != 244 && profileIdc != 44 && profileIdc != 83
                && profileIdc != 86 && profileIdc != 118 && profileIdc != 128 && profileIdc != 138) {
            chromaFormatIdc = 1;
            separateColorPlaneFlag = false;
        } else {
            chromaFormatIdc = reader.readUnsignedExpGolombCodedInt();
            separateColorPlaneFlag = chromaFormatIdc == 3 ? reader.readBit() : false;
            // The luma and chroma bit depths, then qpprime_y_zero_transform_bypass_flag, are
            // consumed without being kept.
            reader.readUnsignedExpGolombCodedInt();
            reader.readUnsignedExpGolombCodedInt();
            reader.skipBit();
            if (reader.readBit()) {
                // seq_scaling_matrix_present gives 8 lists, or 12 for 4:4:4 chroma; the first six
                // are 4x4 lists of 16 entries, the rest 8x8 lists of 64.
                int scalingListCount = chromaFormatIdc != 3 ? 8 : 12;
                for (int listIndex = 0; listIndex < scalingListCount; listIndex++) {
                    if (reader.readBit()) {
                        int listSize = listIndex < 6 ? 16 : 64;
                        int nextScale = 8;
                        int lastScale = 8;
                        for (int entry = 0; entry < listSize; entry++) {
                            // Each delta is added to the last scale modulo 256, so delta -10 on 8
                            // gives 254; once nextScale reaches 0, no further deltas are read for
                            // this list.
                            if (nextScale != 0) {
                                nextScale = (reader.readSignedExpGolombCodedInt() + lastScale + 256) % 256;
                            }
                            if (nextScale != 0) {
                                lastScale = nextScale;
                            }
                        }
                    }
                }
            }
        }

        // log2_max_frame_num_minus4 plus 4 gives the bit length of frame_num.
        int frameNumLength = reader.readUnsignedExpGolombCodedInt() + 4;
        int picOrderCntType = reader.readUnsignedExpGolombCodedInt();
        int picOrderCntLsbLength;
        boolean deltaPicOrderAlwaysZeroFlag;
        // Type 0 reads the bit length of pic_order_cnt_lsb; type 1 reads its flag, two offsets and
        // one offset per reference frame in the cycle; other types carry no fields here.
        if (picOrderCntType == 0) {
            picOrderCntLsbLength = reader.readUnsignedExpGolombCodedInt() + 4;
            deltaPicOrderAlwaysZeroFlag = false;
        } else if (picOrderCntType == 1) {
            deltaPicOrderAlwaysZeroFlag = reader.readBit();
            reader.readSignedExpGolombCodedInt();
            reader.readSignedExpGolombCodedInt();
            long cycleLength = reader.readUnsignedExpGolombCodedInt();
            for (int index = 0; index < cycleLength; index++) {
                reader.readUnsignedExpGolombCodedInt();
            }
            picOrderCntLsbLength = 0;
        } else {
            picOrderCntLsbLength = 0;
            deltaPicOrderAlwaysZeroFlag = false;
        }

        // max_num_ref_frames and gaps_in_frame_num_allowed_flag are consumed without being kept.
        reader.readUnsignedExpGolombCodedInt();
        reader.skipBit();
        // Sizes are coded as counts of 16x16 macroblocks minus one.
        int picWidthInMbs = reader.readUnsignedExpGolombCodedInt() + 1;
        int picHeightInMapUnits = reader.readUnsignedExpGolombCodedInt() + 1;
        int frameMbsOnlyFlag = reader.readBit() ? 1 : 0;
        // Without frame_mbs_only, map units are field pairs, so the height in macroblocks doubles
        // and mb_adaptive_frame_field_flag follows.
        int cropUnitY = 2 - frameMbsOnlyFlag;
        int frameHeightInMbs = picHeightInMapUnits * cropUnitY;
        if (frameMbsOnlyFlag == 0) {
            reader.skipBit();
        }

        // Skips direct_8x8_inference_flag.
        reader.skipBit();
        int frameWidth = picWidthInMbs * 16;
        int frameHeight = frameHeightInMbs * 16;
        // Cropping offsets count in chroma-dependent units. Example for 4:2:0 progressive: 120x68
        // macroblocks give 1920x1088, cropUnitY becomes 1 * 2 = 2, and crop_bottom 4 trims 8 rows
        // to reach 1080.
        if (reader.readBit()) {
            int cropLeft = reader.readUnsignedExpGolombCodedInt();
            int cropRight = reader.readUnsignedExpGolombCodedInt();
            int cropTop = reader.readUnsignedExpGolombCodedInt();
            int cropBottom = reader.readUnsignedExpGolombCodedInt();
            int cropUnitX;
            if (chromaFormatIdc == 0) {
                cropUnitX = 1;
            } else {
                cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
                cropUnitY *= chromaFormatIdc == 1 ? 2 : 1;
            }
            frameWidth -= (cropLeft + cropRight) * cropUnitX;
            frameHeight -= (cropTop + cropBottom) * cropUnitY;
        }

        boolean vuiParametersPresent = reader.readBit();
        float pixelAspectRatio = 1.0F;
        // aspect_ratio_info_present_flag is read only when VUI parameters exist; otherwise the
        // ratio stays 1.0.
        if (vuiParametersPresent && reader.readBit()) {
            int aspectRatioIdc = reader.readBits(8);
            // 255 is Extended_SAR, with an explicit 16-bit width and height; a zero in either
            // keeps 1.0.
            if (aspectRatioIdc == 255) {
                int sarWidth = reader.readBits(16);
                int sarHeight = reader.readBits(16);
                if (sarWidth != 0 && sarHeight != 0) {
                    pixelAspectRatio = (float) sarWidth / sarHeight;
                }
            } else if (aspectRatioIdc < 17) {
                pixelAspectRatio = PIXEL_ASPECT_RATIOS[aspectRatioIdc];
            } else {
                TextHelper.logWarn(46, aspectRatioIdc, "Unexpected aspect_ratio_idc value: ", "NalUnitUtil");
            }
        }

        return new com.google.android.exoplayer2.util.NalUnitUtil.SpsData(profileIdc, constraintsFlags, levelIdc, seqParameterSetId, frameWidth, frameHeight, pixelAspectRatio,
                separateColorPlaneFlag, frameMbsOnlyFlag != 0, frameNumLength, picOrderCntType, picOrderCntLsbLength,
                deltaPicOrderAlwaysZeroFlag);
    }

    /** Marks each bottom tab's view selected or not, as its tab is; home calls it once its tabs are built. */
    public static void refreshBottomBar(com.google.android.material.tabs.TabLayout tabLayout) {
        // Null tabs and tabs without a custom view are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                tab.getCustomView().setSelected(tab.isSelected());
            }
        }
    }
}
