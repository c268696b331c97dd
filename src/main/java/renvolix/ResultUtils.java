/*
 * Static helpers fall into three groups: kotlinx JSON error builders, Android resource, XML, file
 * and theme utilities, and gated startup of the Adjust SDK. The JSON builders put long input
 * through truncateSequence so that messages stay short. For Adjust, initConfig reads three remote
 * config strings into a FeatureFlags and then calls shouldInitAdjust. That method weighs a stored
 * preference, an app version check, a VPN check and isBlockedMcc, and calls initAdjust on each
 * path that allows it. The static initialized flag and defaultMcc are shared between these calls.
 */
package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.common.base.Supplier;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.oaid.AdjustOaid;
import com.garrilia.story.android.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public abstract class ResultUtils {

    /**
     * Set by initConfig only after shouldInitAdjust returns true, so a declined attempt is tried
     * again on the next initConfig call.
     */
    public static volatile boolean initialized;

    /**
     * Read by wrapThemeContext: index 0 is the platform theme attribute, and index 1 is the app's
     * own theme attribute, used as a fallback.
     */
    public static final int[] themeAttrs = {
            android.R.attr.theme,
            R.attr.theme
    };

    /**
     * Single-entry array, so getResourceId(0, ...) in wrapThemeContext reads the overlay
     * attribute.
     */
    public static final int[] materialOverlayAttrs = {
            R.attr.materialThemeOverlay
    };

    public static boolean enabledFlag;

    public static boolean adsEnabled;

    /**
     * initConfig uses this as the MCC list when the remote value comes back as its -100 default.
     */
    public static String defaultMcc;

    /**
     * Builds the encoder error for a NaN or infinite value. key goes through truncateSequence with
     * index -1, so text of 200 or more characters shows only '.....' and its last 60 characters.
     */
    public static final kotlinx.serialization.json.internal.JsonEncodingException specialFloatException(Number output, String key) {
        return new kotlinx.serialization.json.internal.JsonEncodingException(
                "Unexpected special floating-point value " + output + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                        "Current output: " + truncateSequence(-1, key)
        );
    }

    /**
     * The message names the descriptor's qualified name and kind for a map key that cannot be
     * encoded.
     */
    public static final kotlinx.serialization.json.internal.JsonEncodingException mapKeyException(ElementDescriptor serialDescriptor) {
        return new kotlinx.serialization.json.internal.JsonEncodingException(
                "Value of type '" + serialDescriptor.getFqName() + "' can't be used in JSON as a key in the map. " +
                        "It should have either primitive or enum kind, but its kind is '" + serialDescriptor.getKind() + "'.\n" +
                        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2," +
                        "...] arrays."
        );
    }

    /**
     * A negative offset means no position is known, and the message is used as is; offset 5 gives
     * 'Unexpected JSON token at offset 5: ...'.
     */
    public static final kotlinx.serialization.json.internal.JsonDecodingException unexpectedTokenException(int i, String expected) {
        return new kotlinx.serialization.json.internal.JsonDecodingException(i >= 0 ? "Unexpected JSON token at offset " + i + ": " + expected : expected);
    }

    /**
     * The input excerpt is centered on offset, so a long document shows only about 30 characters
     * on each side of the failing position.
     */
    public static final kotlinx.serialization.json.internal.JsonDecodingException unexpectedTokenWithInput(String message, CharSequence input, int offset) {
        return unexpectedTokenException(offset, message + "\nJSON input: " + truncateSequence(offset, input));
    }

    /**
     * Looks up a string resource by name in the package given by resName. It returns null when
     * resource is empty, when getIdentifier returns 0 for an unknown name, or when the lookup
     * throws NotFoundException.
     */
    public static String getStringResource(Context context, String resName, String resource) {
        if (TextUtils.isEmpty(resource)) {
            Log.w("ResourcesUtils", "resName is empty");
            return null;
        }

        Resources resources = context.getResources();
        int resId = resources.getIdentifier(resource, "string", resName);
        if (resId == 0) {
            Log.w("ResourcesUtils", "resId == 0");
            return null;
        }

        try {
            return resources.getString(resId);
        } catch (Resources.NotFoundException e) {
            Log.e("ResourcesUtils", "resources not fund" + e.getMessage());
            return null;
        }
    }

    /**
     * The resource name is resource followed by the hex form of the SHA-256 digest of resource1's
     * UTF-8 bytes. Both checked exceptions are logged and give null.
     */
    public static String getHashedStringResource(Context context, String resName, String resource, String resource1) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(resource1.getBytes("utf-8"));
            return getStringResource(context, resName, resource.concat(HexCodec.toHex(digest)));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            BufferUtils.logErrorMessage(e, new StringBuilder("getResources exception:"), "ResourcesUtils");
            return null;
        }
    }

    /**
     * Reads the app token and default tracker token from manifest meta-data. It then configures
     * Adjust for production with background sending and an attribution listener, changes the URL
     * strategy when the SIM or locale country is India, and starts the SDK before registering
     * lifecycle callbacks.
     */
    public static void initAdjust(FeatureFlags flagsCache) {

        String appToken = null;
        String localToken;
        // Stays empty if the package lookup fails or there is no meta-data; both tokens then come
        // back null from get. Keys missing from the meta-data give an empty string.
        HashMap<String, String> properties = new HashMap<>(4);
        try {
            PackageManager pm = AppHolder.holder.context.getPackageManager();
            String packageName = AppHolder.holder.context.getPackageName();
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (info != null && info.applicationInfo.metaData != null) {
                BaseBundle data = info.applicationInfo.metaData;
                properties.put("com.adjustX.sdk.appToken", data.getString("com.adjustX.sdk.appToken", ""));
                properties.put("com.adjustX.sdk.trackerToken", data.getString("com.adjustX.sdk.trackerToken", ""));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Null or empty when the meta-data lacks the key; in that case setDefaultTracker is
        // skipped below.
        localToken = properties.get("com.adjustX.sdk.trackerToken");
        if (TextUtils.isEmpty(appToken)) {
            appToken = properties.get("com.adjustX.sdk.appToken");
        }
        AdjustOaid.readOaid(AppHolder.holder.context);
        AdjustConfig adjustConfig = new AdjustConfig(AppHolder.holder.context, appToken,
                AdjustConfig.ENVIRONMENT_PRODUCTION);

        adjustConfig.enableSendingInBackground();
        adjustConfig.setOnAttributionChangedListener(new ServiceDispatcher(0x19));

        if (!TextUtils.isEmpty(localToken)) {
            adjustConfig.setDefaultTracker(localToken);
        }

        Context ctx = AppHolder.holder.context;
        boolean simInIndia;
        // The country comes from the SIM operator code; an empty result counts as not India.
        String simCountry = TelephonyUtil.countryForOperator(TelephonyUtil.getSimOperator(ctx));
        if (!TextUtils.isEmpty(simCountry)) {
            simInIndia = simCountry.toUpperCase(Locale.US).equals("IN");
        } else {
            simInIndia = false;
        }
        Resources res = ctx.getResources();
        // Only the first locale of the current configuration is checked.
        Locale locale = res.getConfiguration().getLocales().get(0);
        boolean localeInIndia = false;
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            localeInIndia = country.toUpperCase(Locale.US).equals("IN");
        }

        // Either signal alone is enough to switch to the listed domains.
        if (simInIndia || localeInIndia) {
            adjustConfig.setUrlStrategy(Arrays.asList("adjust.world", "adjust.com"), true, false);
        }

        // The user id is added as a global callback parameter before initSdk, so it is in place
        // when the SDK starts.
        Adjust.addGlobalCallbackParameter("xclient_id", AppUtils.getUserId());
        Adjust.initSdk(adjustConfig);
        Adjust.onResume();
        AppHolder.holder.context.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(4));
    }

    /**
     * Returns true when the current network MCC appears in the comma-separated list str. Entries
     * whose trimmed length is not 3 are dropped. For example, "310, 404,31" keeps "310" and " 404"
     * and drops "31", so network MCC 404 matches. With no network MCC the result is false.
     */
    public static boolean isBlockedMcc(String str) {
        String networkMcc = TelephonyUtil.networkMcc;
        String token;
        // A null cached MCC gives an empty token, and so false. A non-null but empty one triggers
        // refreshOperators, and the field is read again.
        if (networkMcc == null) {
            token = "";
        } else if (!TextUtils.isEmpty(networkMcc)) {
            token = TelephonyUtil.networkMcc;
        } else {
            TelephonyUtil.refreshOperators(AppHolder.holder.context);
            token = TelephonyUtil.networkMcc;
        }

        ArrayList<String> list = new ArrayList<>();
        // A null, empty or literal "NULL" list falls back to one built-in code.
        if (str == null || "".equals(str) || "NULL".equals(str)) {
            str = "432";
        }

        String[] codes = str.trim().split(",");
        if (codes != null && codes.length > 0) {
            for (int i = 0; i < codes.length; i++) {
                if ((TextUtils.isEmpty(codes[i]) || codes[i].trim().length() != 3))
                    continue;
                else {
                    list.add(codes[i]);
                }
            }
        }

        if (TextUtils.isEmpty(token))
            return false;

        Iterator<String> iter = list.iterator();
        while (iter.hasNext()) {
            // Entries are stored with their surrounding spaces and trimmed only when compared.
            if (!token.equals(iter.next().trim())) {
                continue;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether to start Adjust and calls initAdjust whenever the answer is yes. With
     * enabledFlag false it always starts. Otherwise a stored ksaiad of 1 forces a start and 0
     * forces a refusal. With neither, an unchanged app version starts it. Failing that, a VPN
     * (checked only when visibleFlag is set) or a blocked MCC refuses, and anything else starts.
     * Every decision after the stored-value checks is reported as 1 or 0.
     */
    public static boolean shouldInitAdjust(FeatureFlags config) {

        if (config.enabledFlag) {

            // -1 is the default when nothing is stored, so that case goes on to the version and
            // network checks.
            long state = SharedPreferencesCache.getInstance(AppHolder.holder.context, "ad_sp_helper").getLong("ksaiad", -1);
            if (state == 1) {
                initAdjust(config);
                return true;
            } else if (state == 0) {
                return false;
            } else if (!AppUtils.isVersionChanged()) {
                AdjustStatusReporter.report(1);
                initAdjust(config);
                return true;
            } else if (config.visibleFlag) {
                if (NetworkUtils.isVpnActive(AppHolder.holder.context)) {
                    AdjustStatusReporter.report(0);
                    com.garrilia.story.statistics.EventLogger.logEvent("vpn");
                    return false;
                } else if (ResultUtils.isBlockedMcc(config.configKey)) {
                    AdjustStatusReporter.report(0);
                    com.garrilia.story.statistics.EventLogger.logEvent("black_mcc");
                    return false;
                } else {
                    AdjustStatusReporter.report(1);
                    initAdjust(config);
                    return true;
                }
            } else if (ResultUtils.isBlockedMcc(config.configKey)) {
                AdjustStatusReporter.report(0);
                com.garrilia.story.statistics.EventLogger.logEvent("black_mcc");
                return false;
            } else {
                AdjustStatusReporter.report(1);
                initAdjust(config);
                return true;
            }

        } else {
            initAdjust(config);
            return true;
        }
    }

    /**
     * Wraps the throwable as a Kotlin Result failure value, which is the form throwOnFailure
     * detects.
     */
    public static final Object wrapThrowable(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }

    /**
     * Creates each string in the builder and returns their offsets in list order; an empty list
     * gives null rather than an empty array.
     */
    public static int[] toIndexArray(FlatBufferBuilder strings, ArrayList<String> list) {
        if (list.isEmpty()) {
            return null;
        }
        int[] arr = new int[list.size()];

        for (int i = 0; i < arr.length; i++) {
            arr[i] = strings.createString(list.get(i));
        }
        return arr;
    }

    /**
     * Only the exact string "1" turns on each flag, and "1" is the default passed for both, so
     * both flags are on when the default is used. An Adjust start is then attempted if no earlier
     * call succeeded.
     */
    public static void initConfig() {
        final FeatureFlags featureFlags = new FeatureFlags();
        String enableRes = AppUtils.getConfigString("jaokkTn", "1");
        if ("1".equals(enableRes)) {
            featureFlags.enabledFlag = true;
        } else {
            featureFlags.enabledFlag = false;
        }
        String showAdsRes = AppUtils.getConfigString("6HFfogT", "1");
        if ("1".equals(showAdsRes)) {
            featureFlags.visibleFlag = true;
        } else {
            featureFlags.visibleFlag = false;
        }
        String countryCode = AppUtils.getConfigString("uPPIyx8", "-100");
        // -100 is the default passed above; when it comes back, defaultMcc supplies the list.
        if ("-100".equals(countryCode)) {
            featureFlags.configKey = defaultMcc;
        } else {
            featureFlags.configKey = countryCode;
        }
        //全局只执行一次Adjust初始化
        if (!initialized) {
            //判断是否可以执行 Adjust初始化
            if (shouldInitAdjust(featureFlags)) {
                initialized = true;
            }
        }

    }

    /**
     * Parses text into a DOM Document. Null or empty text returns null at once; any builder or
     * parse failure prints its stack trace and also returns null.
     */
    public static final Document parseXml(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        //实例化一个DocumentBuilderFactory的对象
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // keep external entities out of the parsed document where the parser allows it
        try {
            // If the factory rejects the first feature, the second is never set; either rejection
            // is swallowed, and parsing goes on with the parser's own settings.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            //获取DocumentBuilder对象
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(new InputSource(new StringReader(text)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception from the lookup, such as a missing resource, becomes null.
     */
    public static Drawable getDrawableSafe(Resources r, int resId) {
        try {
            return ResourcesCompat.getDrawable(r, resId, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This getter and the next return their field only when status is 1; a null argument or any
     * other status gives null.
     */
    public static String getPrimaryValue(Account2 sessionCheckInfo) {
        if (sessionCheckInfo != null && sessionCheckInfo.status == 1) {
            String primary = sessionCheckInfo.identity;
            return primary;
        }
        return null;
    }

    public static String getSecondaryValue(Account2 sessionCheckInfo) {
        if (sessionCheckInfo != null && sessionCheckInfo.status == 1) {
            String secondary = sessionCheckInfo.sid;
            return secondary;
        }
        return null;
    }

    /**
     * Reads the file as text. Errors are swallowed; once the builder exists, any text gathered
     * before a failure is still returned. The input stream is closed afterwards whether or not
     * reading succeeded.
     */
    public static final String readFileText(String from) {
        final ObjectHolder hold = new ObjectHolder(0);
        String str = null;
        FileInputStream fis = null;
        try {
            //设定读取文件名字
            File file = new File(from);
            //建立一个输入流对象fis
            fis = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            hold.value = new StringBuilder();

            // A newline goes before every appended string except the first, so the strings "a" and
            // "b" give "a\nb" with no trailing newline. Null strings are skipped.
            Lazies.readLines(reader, new Function1() {
                public final Object invoke(Object value) {
                    String string = (String) value;
                    if (string != null) {
                        if (((StringBuilder) hold.value).length() > 0) {
                            ((StringBuilder) hold.value).append("\n");
                        }

                        ((StringBuilder) hold.value).append(string);
                    }
                    return Unit.INSTANCE;
                }
            });

        } catch (Exception e) {
        }
        if (fis != null) {
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        StringBuilder builder = (StringBuilder) hold.value;
        return builder != null ? builder.toString() : str;
    }

    /**
     * Values already wrapped are returned as is. Serializable keys are wrapped by Guava's
     * Suppliers.memoize and all others in a MemoizedSupplier delegating to the key.
     */
    public static Supplier wrapSerializable(Supplier key) {
        if (!(key instanceof MemoizedSupplier)) {
            if (key instanceof Serializable) {
                // Guava's serializable memoizing supplier, which returns one it already made as is.
                return com.google.common.base.Suppliers.memoize(key);
            } else {
                MemoizedSupplier memoized = new MemoizedSupplier();
                memoized.delegate = key;
                return memoized;
            }
        } else {
            return key;
        }
    }

    /**
     * Shortens long text for error messages; text under 200 characters comes back unchanged. With
     * an index, it keeps index-30 to index+30 clamped to the text, marking each cut side with
     * '.....'. For length 300 and index 100 that is '.....', characters 70 to 129, then '.....'.
     */
    public static final CharSequence truncateSequence(int index, CharSequence s) {
        if (s.length() >= 200) {
            if (index != -1) {
                int startLimit = index - 30;
                int endLimit = index + 30;
                // The prefix test uses the unclamped start, so an index of 30 or less begins at 0
                // with no leading dots.
                String prefix = startLimit <= 0 ? "" : ".....";
                String suffix = endLimit >= s.length() ? "" : ".....";
                StringBuilder builder = new StringBuilder();
                builder.append(prefix);
                if (startLimit < 0) {
                    startLimit = 0;
                }

                if (endLimit > s.length()) {
                    endLimit = s.length();
                }

                builder.append(s.subSequence(startLimit, endLimit).toString());
                builder.append(suffix);
                return builder.toString();
            }

            // Reached only with index -1; since the length is at least 200, tailStart is at least
            // 140 and the last 60 characters are kept.
            int tailStart = s.length() - 60;
            if (tailStart > 0) {
                StringBuilder tail = new StringBuilder();
                tail.append(".....");
                tail.append(s.subSequence(tailStart, s.length()).toString());
                return tail.toString();
            }
        }

        return s;
    }

    /**
     * reader.fail is expected to throw. The throw null after it marks the path as not returning,
     * and would raise a NullPointerException if fail ever returned.
     */
    public static final void throwSpecialFloatError(kotlinx.serialization.json.internal.AbstractJsonLexer reader, Number value) {
        reader.fail("Unexpected special floating-point value " + value
                + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                reader.currentPosition, "");
        throw null;
    }

    /**
     * The result is either a plain value or a Kotlin Result failure. The wrapped exception is rethrown
     * unchanged, checked or not.
     */
    public static final void throwOnFailure(Object result) {
        // sneakyThrow lets a checked exception leave this method without a throws clause; the
        // throw keyword here only ends the path.
        if (result instanceof kotlin.Result.Failure) {
            throw sneakyThrow(((kotlin.Result.Failure) result).exception);
        }
    }

    /**
     * Negative input becomes 0xFFFFFF, giving "#ffffff". Other values become lowercase hex padded
     * to six digits, so 255 gives "#0000ff"; values above 0xFFFFFF give more than six digits.
     */
    public static final String formatColor(long color) {
        if (color < 0) {
            color = 0xFFFFFF;
        }

        return "#" + String.format("%06x", Arrays.copyOf(new Object[]{Long.valueOf(color)}, 1));
    }

    /**
     * Returns only the message text, naming the key. The third argument is the current output,
     * shortened to its tail the same way as in specialFloatException.
     */
    public static final String specialFloatWithKey(Number output, String key, String specialFloatingPointValue) {
        return "Unexpected special floating-point value " + output + " with key " + key + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                "Current output: " + truncateSequence(-1, specialFloatingPointValue);
    }

    /**
     * When attrs or the default style set a material theme overlay, and context is not already a
     * ContextThemeWrapper on that theme, this returns a new wrapper with the overlay. It then
     * applies android:theme, or the app theme attribute if that is absent, on top. Otherwise the
     * original context is returned.
     */
    public static Context wrapThemeContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
        int resId = array.getResourceId(0, 0);
        array.recycle();
        boolean sameTheme;
        // Matching theme ids skip the rewrap, so repeated calls on an already wrapped context do
        // not stack wrappers.
        if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resId) {
            sameTheme = true;
        } else {
            sameTheme = false;
        }

        if (resId != 0 && !sameTheme) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, resId);
            array = context.obtainStyledAttributes(attrs, themeAttrs);
            resId = array.getResourceId(0, 0);
            // defStyleAttr is reused here to hold the fallback theme id from index 1; its original
            // value is no longer needed.
            defStyleAttr = array.getResourceId(1, 0);
            array.recycle();
            if (resId == 0) {
                resId = defStyleAttr;
            }

            if (resId != 0) {
                // force true lets the view's own theme override values the overlay set.
                wrapper.getTheme().applyStyle(resId, true);
            }

            return wrapper;
        } else {
            return context;
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
