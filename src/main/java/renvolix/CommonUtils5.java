/*
 * Mostly independent static helpers for ASCII case handling, preference lookup, descriptor
 * conversion, analytics reporting, sRGB colour blending, component definitions, WebView setup and
 * reflective field lookup. The shared state is the volatile logger, created once under the class
 * lock by getLogger, along with the shared emptyArray and the static sharedConfig. Every report
 * method sends its bundle through getLogger, and only when PermissionChecker.isEnabled() is true;
 * reportErrorCode and reportError also need ENABLE_DEBUG_LOGGER.value to be 1. writeValue is the
 * single abstract member left to subclasses.
 */
package renvolix;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;

import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CommonUtils5 {
    public static ChannelConfig sharedConfig;
    /**
     * Returned for every null or empty input to toArray2, so callers get the same instance each
     * time.
     */
    public static final ElementDescriptor[] emptyArray = new ElementDescriptor[0];

    /**
     * Marked volatile so the double-checked initialisation in getLogger publishes a fully built
     * logger to other threads.
     */
    public static volatile org.zenlatec.analytics.AnalyticsLogger logger;

    public static boolean equalsIgnoreCase(String str, String str2) {
        // str must be non-null, because its length is read before the identity check. str2 must be
        // non-null unless it is the same reference as str.
        int aI = str.length();
        if (str == str2) {
            return true;
        }
        if (aI != str2.length()) {
            return false;
        }
        for (int i = 0; i < aI; i++) {
            char aC = str.charAt(i);
            char bC = str2.charAt(i);
            if (aC != bC) {
                // OR with 0x20 folds ASCII upper case onto lower case, and subtracting 'a' maps
                // letters to 0–25. The char cast wraps anything below 'a' to a large value, so
                // non-letters fail the < 26 test. Example: 'Q' becomes 'q' and then 16, while '1'
                // gives 49 − 97, which wraps to 65488 and returns false.
                char aCLow = (char) ((aC | ' ') - 'a');
                if (aCLow >= '\u001a') {
                    return false;
                }
                char bCLow = (char) ((bC | ' ') - 'a');
                // Only aC is range-checked. Since aCLow is 0–25, matching it forces bC to be the
                // same letter in either case.
                if (aCLow != bCLow) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final SharedPreferences getPrefs(Context context, String prefName) {
        // Uses the application context when there is one, and otherwise falls back to the given
        // context.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return context.getSharedPreferences(prefName, 4);
    }

    public static final Set toSet(ElementDescriptor set) {
        // KeySupplier descriptors supply their own key set. Other descriptors get a fresh HashSet
        // of getNameAt for each index from 0 to count − 1, with duplicate names collapsing.
        if (!(set instanceof KeySupplier)) {
            Set keys = new HashSet(set.getParameterCount());
            int count = set.getParameterCount();
            for (int i = 0; i < count; i++) {
                keys.add(set.getNameAt(i));
            }
            return keys;
        }
        KeySupplier set2 = (KeySupplier) set;
        return set2.getSupportedKeys();
    }

    public final static ElementDescriptor[] toArray2(List list) {
        Collection array = (Collection) list;
        if (array != null) {
            // An empty list is treated like null, so both return emptyArray. Otherwise a new
            // ElementDescriptor[] is built, and an element of another type would throw
            // ArrayStoreException.
            if (array.isEmpty()) {
                list = null;
            }
        }
        if (list != null) {
            Object[] newArray = ((Collection) list).toArray(new ElementDescriptor[0]);
            ElementDescriptor[] arrori = (ElementDescriptor[]) newArray;
            return arrori;
        }
        return emptyArray;
    }

    public static void reportErrorCode(int code) {
        FeatureSwitch featureFlags = FeatureSwitch.ENABLE_DEBUG_LOGGER;
        try {
            int ordinal = featureFlags.ordinal();
            FeatureSwitch[] values = FeatureSwitch.values();
            if (ordinal >= 0 && ordinal < values.length) {
                FeatureSwitch current = values[ordinal];
            }
        } catch (Exception e) {
        }
        // Logs only when the debug-logger switch value is 1 and PermissionChecker allows it;
        // otherwise the call does nothing.
        if (featureFlags.value == 1L) {
            Application app = AppContextHolder.getApplication();
            if (PermissionChecker.isEnabled()) {
                Bundle bundle = TextHelper.bundleInt(code, "error_code_l");
                getLogger().logEvent(67253109, bundle);
            }
        }
    }

    public static void reportError(int code, Bundle bundle) {
        FeatureSwitch featureFlags = FeatureSwitch.ENABLE_DEBUG_LOGGER;
        try {
            int ordinal = featureFlags.ordinal();
            FeatureSwitch[] values = FeatureSwitch.values();
            if (ordinal >= 0 && ordinal < values.length) {
                FeatureSwitch current = values[ordinal];
            }
        } catch (Exception e) {
        }
        if (featureFlags.value == 1L) {
            Application app = AppContextHolder.getApplication();
            if (PermissionChecker.isEnabled()) {
                // Adds error_code_l to the caller's bundle, so that bundle is changed in place; a
                // null bundle throws NullPointerException here.
                bundle.putInt("error_code_l", code);
                getLogger().logEvent(67253109, bundle);
            }
        }
    }

    public static void reportEvent(String eventId, String attrKey, String errorType, String errorInfo, String checkType) {
        Application app = AppContextHolder.getApplication();
        if (PermissionChecker.isEnabled()) {
            // Five string fields go into the bundle under keys ending in _s.
            Bundle bundle = CommonUtils6.bundleOf("event_id_s", eventId, "attr_key_s", attrKey);
            bundle.putString("error_type_s", errorType);
            bundle.putString("error_info_s", errorInfo);
            bundle.putString("check_type_s", checkType);
            getLogger().logEvent(67276405, bundle);
        }
    }

    public static org.zenlatec.analytics.AnalyticsLogger getLogger() {
        // Double-checked locking: the unsynchronised read keeps the common path free of locks, and
        // the second read under the class lock lets only one thread create the logger.
        if (logger == null) {
            synchronized (CommonUtils5.class) {
                if (logger == null) {
                    logger = org.zenlatec.analytics.AnalyticsLogger.getLogger("AlexSDK");
                }
            }
        }
        return logger;
    }

    abstract public void writeValue(RequestBuilder requestBuilder, Object obj) throws IOException;

    public static float toSrgb(float f) {
        // sRGB encoding: a linear segment up to 0.0031308, and 1.055·f^(1/2.4) − 0.055 above it.
        // Example: 0.5 gives about 0.735.
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) ((Math.pow((double) f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    public static float toLinear(float f) {
        // sRGB decoding, the inverse of toSrgb: f / 12.92 up to 0.04045, and ((f + 0.055) /
        // 1.055)^2.4 above it. Example: 0.735 gives about 0.5.
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((double) ((0.055f + f) / 1.055f), 2.4000000953674316d);
    }

    public static int blendColors(float blendFactor, int color1, int color2) {
        // Identical colours skip the conversion and are returned unchanged.
        if (color1 == color2) {
            return color1;
        }
        // Channels are unpacked from ARGB. The colour channels go through toLinear before mixing
        // and toSrgb after it, while alpha is mixed without conversion; each result is scaled by
        // 255, rounded and packed back into place.
        float alphaF1 = ((float) ((color1 >> 24) & 255)) / 255.0f;
        float redF1 = toLinear(((float) ((color1 >> 16) & 255)) / 255.0f);
        float greenF1 = toLinear(((float) ((color1 >> 8) & 255)) / 255.0f);
        float blueF1 = toLinear(((float) (color1 & 255)) / 255.0f);
        float redF2 = toLinear(((float) ((color2 >> 16) & 255)) / 255.0f);
        float greenF2 = toLinear(((float) ((color2 >> 8) & 255)) / 255.0f);
        float blueF2 = toLinear(((float) (color2 & 255)) / 255.0f);
        return (Math.round(LogUtils.lerp(((float) ((color2 >> 24) & 255)) / 255.0f, alphaF1, blendFactor, alphaF1) * 255.0f) << 24) | (Math.round(toSrgb(LogUtils.lerp(redF2, redF1, blendFactor, redF1)) * 255.0f) << 16) | (Math.round(toSrgb(LogUtils.lerp(greenF2, greenF1, blendFactor, greenF1)) * 255.0f) << 8) | Math.round(toSrgb(LogUtils.lerp(blueF2, blueF1, blendFactor, blueF1)) * 255.0f);
    }

    public static ComponentDefinition createProvider(String name, LabelResolver labelResolver) {
        // Defines a LibraryVersion component of kind 1 that depends on Context, with a
        // SwitchDelegate holding name and labelResolver as its factory.
        ComponentBuilder type = ComponentDefinition.builderOfClass(LibraryVersion.class);
        type.kind = 1;
        type.addDependency(HostMarker.forClass(Context.class));
        type.factory = new SwitchDelegate(name, labelResolver, 19);
        return type.build();
    }

    public static Object getSystemService2(Context context, String name) {
        return context.getApplicationContext().getSystemService(name);
    }

    public static final void throwSerializerNotFound(KClass typedCallback) {
        // Always throws. The argument must be a ClassReference, or the cast throws
        // ClassCastException instead.
        throw new SerializationException("Serializer for class '" + ((ClassReference) typedCallback).getSimpleName() + "' is not found.\nMark the class as @" + "Serializable" + " or provide the serializer explicitly.");
    }

    public static String lowerCaseAscii(String s) {
        // Returns s itself when it contains no A–Z. Otherwise copying starts at the first
        // upper-case char, and XOR with 0x20 flips the case, so 'A' (0x41) becomes 'a' (0x61).
        // Non-ASCII letters are left untouched.
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] chars = s.toCharArray();
                while (i < len) {
                    char c2 = chars[i];
                    if (c2 >= 'A' && c2 <= 'Z') {
                        chars[i] = (char) (c2 ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    public static String upperCaseAscii(String ansi) {
        // Mirror of lowerCaseAscii: only a–z are flipped, and the input itself is returned when it
        // has none.
        int len = ansi.length();
        for (int i = 0; i < len; i++) {
            char c = ansi.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] chars = ansi.toCharArray();
                while (i < len) {
                    char c2 = chars[i];
                    if (c2 >= 'a' && c2 <= 'z') {
                        chars[i] = (char) (c2 ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(chars);
            }
        }
        return ansi;
    }

    public static ComponentDefinition createComponent(String name, String version) {
        // Unlike createProvider, this wraps a ready LibraryVersion instance as the factory and
        // declares no dependencies.
        LibraryVersion libraryVersion = new LibraryVersion(name, version);
        ComponentBuilder type = ComponentDefinition.builderOfClass(LibraryVersion.class);
        type.kind = 1;
        type.factory = new ObjectWrapper(libraryVersion);
        return type.build();
    }

    public static void configureWebView(MutableContextWrapper cw, ProcessorSource webview) {
        // Sets a transparent background, turns JavaScript, DOM storage and multiple windows on,
        // turns zoom off with text zoom fixed at 100, and turns cross access from file URLs off.
        webview.setBackgroundColor(0);
        WebSettings settings = webview.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        webview.setOverScrollMode(2);
        webview.setNestedScrollingEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportMultipleWindows(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(-1);
        settings.setAppCacheEnabled(true);
        // The app cache lives in web_cache under the context's cache directory; mkdirs runs again
        // only if that path still does not exist and is not a directory.
        File file = new File(cw.getCacheDir(), "web_cache");
        file.mkdirs();
        String absolutePath = file.getAbsolutePath();
        File cacheDir = new File(absolutePath);
        if (!cacheDir.exists() && !cacheDir.isDirectory()) {
            cacheDir.mkdirs();
        }
        settings.setAppCachePath(absolutePath);
    }

    public static MultiCallback getField(Class clazz, String fieldName) {
        try {
            // getDeclaredField sees only fields declared on clazz itself, not inherited ones. A
            // missing field is logged and gives null, so callers must check for null.
            return new MultiCallback(clazz.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            LogUtil.logError(e);
            return null;
        }
    }
}
