package com.adcolony.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Device information including the advertising and AppSet IDs and details about the software and
 * hardware.
 * <p>
 * Note that the methods waiting on the advertising or AppSet IDs may take some time to return
 * values.
 */
class q {
    private final f a_4 = new f();
    private final f b = new f();
    private String c = "";
    private String e = "";
    private boolean d;
    private f1 f = c0.b();
    private String g = "";

    boolean A() { return d; }

    /**
     * Gets a generic placeholder value.
     *
     * @return An empty string.
     */
    String B() {
        return "";
    }

    /**
     * Gets the manufacturer of the device.
     *
     * @return Device manufacturer name.
     */
    String C() {
        return Build.MANUFACTURER;
    }

    /**
     * @return The memory class reported by ActivityManager, or 0 if it is unavailable.
     */
    int D() {
        Context context = a.a();
        if (context == null) return 0;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        int memory = 0;
        if (activityManager != null) memory = activityManager.getMemoryClass();
        return memory;
    }

    /**
     * This method considers Runtime.freeMemory() which does not cover all the memory used by the
     * app.
     *
     * @return The memory used by the application, in megabytes.
     */
    long E() {
        final Runtime runtime = Runtime.getRuntime();
        final long usedMemInBytes = (runtime.totalMemory() - runtime.freeMemory());
        return usedMemInBytes / (1024 * 1024);
    }

    /**
     * Gets the physical device model.
     *
     * @return Name of the physical device model.
     */
    String F() {
        return Build.MODEL;
    }

    /**
     * Gets the device orientation code.
     *
     * @return 0 for portrait, 1 for landscape, 2 otherwise or when no context is available.
     */
    int G() {
        Context activity = a.a();
        if (activity == null) return 2;
        Configuration configuration = activity.getResources().getConfiguration();
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return 1;
            case Configuration.ORIENTATION_PORTRAIT:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Gets device Android OS version.
     *
     * @return Current Android OS version of the device.
     */
    String H() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return A constant string.
     */
    String I() {
        return StringDecoder.decode("");
    }

    /**
     * Retrieves the SIM country ISO code from the telephony manager.
     *
     * @return The SIM country ISO code, or an empty string if it is unavailable.
     */
    String J() {
        String countryIso = "";
        Context context = a.a();
        if (context == null) return "";
        TelephonyManager telMgr =
                (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (telMgr != null) countryIso = telMgr.getSimCountryIso();
        return countryIso;
    }

    /**
     * Gets the currently configured time zone of the device, as expressed in minutes from UTC.
     *
     * @return Current time zone of the device in minutes.
     */
    int K() {
        return TimeZone.getDefault().getOffset(15) / (60 * 1000);
    }

    /**
     * Gets current time zone identifier of the device.
     *
     * @return Current time zone identifier of the device.
     */
    String L() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Fetches advertising and AppSet IDs.
     *
     * @see #N
     * @see #a(long)
     * @see #O
     * @see #b(long)
     */
    void M() {
        a(false);
        b(false);
        q$a fetchIds = new q$a(this);
        a.a(StringDecoder.decode(""), fetchIds);
    }

    /**
     * Gets whether the advertising ID is available yet.
     *
     * @return Whether {@link #f} would have valid data if called immediately, or {@link #a(long)}
     * would be likely to have to wait on the device to return it.
     * @see #f
     */
    boolean N() {
        return a_4.a();
    }

    /**
     * Gets whether the AppSet ID is available yet.
     *
     * @return Whether {@link #k} would have valid data if called immediately, or {@link #b(long)}
     * would be likely to have to wait on the device to return it.
     * @see #k
     */
    boolean O() {
        return b.a();
    }

    /**
     * Gets whether the device is a tablet, judged by a screen diagonal of at least six inches.
     *
     * @return {@code true} if the device is a tablet.
     */
    boolean P() {
        Context context = a.a();
        if (null == context) {
            return false;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthInch = metrics.widthPixels / metrics.xdpi;
        float heightInch = metrics.heightPixels / metrics.ydpi;
        double diagonal = Math.sqrt((widthInch * widthInch) + (heightInch * heightInch));
        return diagonal >= 6;
    }

    /**
     * Reads a system property.
     *
     * @return The property value in lower case.
     */
    String a() {
        return System.getProperty(StringDecoder.decode("")).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Get a task that will retrieve the Advertising ID with a timeout.
     *
     * @param timeout Maximum number of milliseconds it may take the task to execute. If this is
     *                already known to have executed, a value of 0 will cause it to complete
     *                instantly.
     * @return Task that will get the Advertising ID.
     * @see #N
     * @see #M
     */
    Callable<f1> a(final long timeout) {
        return new Callable<f1>() {
            public f1 b() {
                if (!N() && timeout > 0) {
                    a_4.a(timeout);
                }
                return q.this.b();
            }
            @Override
            public f1 call() throws Exception {
                return b();
            }
        };
    }

    /**
     * Attempts to fetch the device's advertising id.
     *
     * @see #a(Context, y)
     */
    void a(
            final Context context) {
        a(context, null);
    }

    /**
     * Attempts to fetch the device's advertising id.
     * <p>
     * Upon finishing it stores the resulting advertising id, marks the advertising id fetch as
     * complete, and notifies the callback. If for any reason the fetching fails, the callback
     * receives a failure instead.
     *
     * @param callback A {@link y} to complete upon success or failure when retrieving
     *                 the Advertising ID. It is allowable for this to be null.
     **/
    void a(final Context context,
           final y<String> callback) {
        if (context == null) {
            if (callback != null) callback.a(new Throwable(StringDecoder.decode("")));
        } else {
            if (f().isEmpty()) a(false);
            if (z0.a(new Runnable() {
                @Override
                public void run() {
                    String advertisingId = null;
                    boolean limitAdTracking = false;

                    // When this flag is set, AdvertisingIdClient is skipped and a fixed id is used.
                    if (a.e) {
                        advertisingId = StringDecoder.decode("");
                        limitAdTracking = true;
                    } else {
                        try {
                            AdvertisingIdClient.Info adInfo =
                                    AdvertisingIdClient.getAdvertisingIdInfo(
                                            context);
                            advertisingId = adInfo.getId();
                            limitAdTracking = adInfo.isLimitAdTrackingEnabled();
                        } catch (NoClassDefFoundError e) {
                            new e0.a()
                                    .a(StringDecoder.decode(""))
                                    .a(e0.f);
                        } catch (NoSuchMethodError e) {
                            new e0.a()
                                    .a(StringDecoder.decode(""))
                                    .a(e0.f);
                        } catch (Exception e) {
                            new e0.a()
                                    .a(StringDecoder.decode(""))
                                    .a(Log.getStackTraceString(e))
                                    .a(e0.g);
                        }

                        if ((advertisingId == null) && Build.MANUFACTURER.equals(StringDecoder.decode(""))) {
                            advertisingId = g();
                            limitAdTracking = h();
                        }
                    }

                    if (advertisingId == null) {
                        new e0.a()
                                .a(StringDecoder.decode(""))
                                .a(StringDecoder.decode(""))
                                .a(e0.f);

                        if (callback != null) {
                            callback.a(new Throwable(StringDecoder.decode("")));
                        }
                    } else {
                        a(advertisingId);

                        s0 s = a.b().q().a();
                        if (s != null) {
                            s.d.put(StringDecoder.decode(""), f());
                        }
                        c(limitAdTracking);

                        if (callback != null) {
                            callback.a(f());
                        }
                    }

                    a(true);
                }
            })) {
                return;
            } else {
                new e0.a()
                        .a(StringDecoder.decode(""))
                        .a(e0.i);

                if (callback != null) {
                    callback.a(new Throwable(StringDecoder.decode("")));
                }
            }
        }
        a(true);
    }

    /**
     * Updates the cached info bundle returned by {@link #z}.
     *
     * @param configInfoBundle The new info bundle.
     */
    void a(f1 configInfoBundle) {
        f = configInfoBundle;
    }

    /**
     * Updates the device's current advertising id.
     *
     * @param id The device's new advertising id.
     */
    void a(String id) {
        this.c = id;
    }

    /**
     * Causes any and all current waiting calls for the advertising id to proceed immediately
     * with whatever value it has. This should be called whenever fetching is complete or has
     * failed.
     *
     * @param complete Whether fetching is complete.
     * @see #f
     * @see #a(Context, y)
     */
    void a(boolean complete) {
        a_4.a(complete);
    }

    /**
     * Gets a representation of the current fetch info for the Advertising ID.
     *
     * @return Device info relating to current {@link #a(Context, y)} or {@link #M} state.
     * @see #M
     * @see #a(Context, y)
     */
    f1 b() {
        f1 bundle = c0.b();
        String advertisingId = f();
        c0.a(bundle,
                StringDecoder.decode(""), advertisingId);
        boolean limitAdTracking = A();
        c0.b(bundle,
                StringDecoder.decode(""), limitAdTracking);

        if (advertisingId == null || (advertisingId != null && advertisingId.isEmpty())) {
            String fallbackId = z0.b(i());
            c0.a(bundle,
                    StringDecoder.decode(""), fallbackId);
        }

        return bundle;
    }

    Callable<f1> b(final long timeout) {
        return new Callable<f1>() {
            public f1 b() {
                if (!O() && timeout > 0) {
                    q.this.b.a(timeout);
                }
                return c();
            }
            @Override
            public f1 call() throws Exception {
                return b();
            }
        };
    }

    @SuppressWarnings("unused")
    void b(final Context context) {
        b(context, null);
    }

    void b(final Context context, final y<String> callback) {
        if (context == null) {
            if (callback != null) {
                callback.a(new Throwable(
                        StringDecoder.decode("")));
            }
        } else if (k().isEmpty()) {
            b(false);
            try {
                AppSet.getClient(context.getApplicationContext())
                        .getAppSetIdInfo()
                        .addOnCompleteListener(new OnCompleteListener<AppSetIdInfo>() {
                            @Override
                            public void onComplete(Task<AppSetIdInfo> task) {
                                if (task.isSuccessful()) {
                                    b(task.getResult().getId());
                                    if (callback != null) {
                                        callback.a(k());
                                    }
                                } else {
                                    Throwable throwable;
                                    if (task.getException() != null) {
                                        throwable = task.getException();
                                    } else {
                                        throwable = new Throwable(
                                                StringDecoder.decode(""));
                                    }
                                    new e0.a()
                                            .a(StringDecoder.decode(""))
                                            .a(Log.getStackTraceString(throwable))
                                            .a(e0.g);
                                    if (callback != null) {
                                        callback.a(throwable);
                                    }
                                }
                                b(true);
                            }
                        });
                return;
            } catch (NoClassDefFoundError | NoSuchMethodError e) {
                new e0.a()
                        .a(StringDecoder.decode(""))
                        .a(e0.f);
            } catch (Exception e) {
                new e0.a()
                        .a(StringDecoder.decode(""))
                        .a(Log.getStackTraceString(e))
                        .a(e0.g);
            }
            new e0.a()
                    .a(StringDecoder.decode(""))
                    .a(e0.f);
            if (callback != null) {
                callback.a(new Throwable(
                        StringDecoder.decode("")));
            }
        } else {
            if (callback != null) callback.a(k());
        }
        b(true);
    }

    public void b(String appSetId) {
        this.e = appSetId;
    }

    /**
     * Causes any and all current waiting calls for the AppSet ID to proceed immediately
     * with whatever value it has. This should be called whenever checking for the AppSet ID is
     * complete or has failed.
     */
    void b(boolean complete) {
        b.a(complete);
    }

    /**
     * Gets a representation of the current fetch info for the AppSet ID.
     *
     * @return Device info relating to current {@link #b(Context, y)} state.
     * @see #b(Context, y)
     */
    f1 c() {
        f1 bundle = c0.b();
        String appSetId = k();
        c0.a(bundle,
                StringDecoder.decode(""), appSetId);
        return bundle;
    }

    void c(String id) {
        this.g = id;
    }

    /**
     * Sets a flag indicating if the user has opted out of associating their online behavior with
     * their Advertising ID.
     *
     * @param limitAdTracking Whether to limit ad tracking.
     */
    void c(boolean limitAdTracking) {
        this.d = limitAdTracking;
    }

    /**
     * Builds the full device info bundle, first waiting up to {@code waitTime} milliseconds on
     * the advertising and AppSet IDs that are not ready yet.
     *
     * @return Device info relating to current {@link #M} state.
     * @see #M
     */
    f1 c(long waitTime) {
        if (waitTime <= 0) {
            return c0.a(d(),
                    b(),
                    c());
        } else {
            List<f1> infoBundles = new ArrayList<>(
                    Collections.singletonList(d()));
            q0<f1> resultQueue = new q0<>();
            if (N()) {
                infoBundles.add(b());
            } else {
                Callable<f1> advertisingIdCallable
                        = a(waitTime);
                resultQueue.a(advertisingIdCallable);
            }
            if (O()) {
                infoBundles.add(c());
            } else {
                Callable<f1> appSetIdCallable
                        = b(waitTime);
                resultQueue.a(appSetIdCallable);
            }
            if (!resultQueue.b()) {
                infoBundles.addAll(resultQueue.a());
            }

            return c0.a(infoBundles.toArray(new f1[0]));
        }
    }

    /**
     * Gets device-specific information such as carrier, locale, screen dimensions and memory.
     *
     * @return Info bundle representing the device data.
     */
    f1 d() {
        f1 bundle = c0.b();
        k controller = a.b();
        String carrierName = m();
        c0.a(bundle, StringDecoder.decode(""),
                carrierName);

        String sessionId = controller.z().b();
        c0.a(bundle, StringDecoder.decode(""),
                sessionId);

        int sdkVersion = j();
        c0.b(bundle,
                StringDecoder.decode(""), sdkVersion);

        Rect screenSize = w();
        int screenSizeWidth = screenSize.width();
        c0.b(bundle, StringDecoder.decode("") , screenSizeWidth);
        int screenSizeHeight = screenSize.height();
        c0.b(bundle, StringDecoder.decode("") , screenSizeHeight);

        int densityDpi = v();
        c0.b(bundle,
                StringDecoder.decode(""), densityDpi);

        String formFactor = u();
        c0.a(bundle,
                StringDecoder.decode(""), formFactor);

        String language = y();
        c0.a(bundle,
                StringDecoder.decode(""), language);

        String language2 = y();
        c0.a(bundle,
                StringDecoder.decode(""), language2);

        String country = p();
        c0.a(bundle,
                StringDecoder.decode(""), country);

        String country2 = p();
        c0.a(bundle,
                StringDecoder.decode(""), country2);

        String emptyPlaceholder = B();
        c0.a(bundle,
                StringDecoder.decode(""), emptyPlaceholder);

        String manufacturer = C();
        c0.a(bundle,
                StringDecoder.decode(""), manufacturer);

        String manufacturer2 = C();
        c0.a(bundle,
                StringDecoder.decode(""), manufacturer2);

        String deviceType = controller.z().c();
        c0.a(bundle,
                StringDecoder.decode(""), deviceType);

        String deviceName = controller.z().d();
        c0.a(bundle,
                StringDecoder.decode(""), deviceName);

        int memoryClass = D();
        c0.b(bundle,
                StringDecoder.decode(""), memoryClass);

        long usedMemoryMB = E();
        c0.b(bundle, StringDecoder.decode("") , usedMemoryMB);

        String model = F();
        c0.a(bundle,
                StringDecoder.decode(""), model);

        String model2 = F();
        c0.a(bundle,
                StringDecoder.decode(""), model2);

        String constantValue = StringDecoder.decode("");
        c0.a(bundle,
                StringDecoder.decode(""), constantValue);

        String platformName = I();
        c0.a(bundle,
                StringDecoder.decode(""), platformName);

        String e = controller.s().e();
        c0.a(bundle, StringDecoder.decode(""),
                e);

        String osVersion = H();
        c0.a(bundle,
                StringDecoder.decode(""), osVersion);

        c0.a(bundle, StringDecoder.decode(""),
                StringDecoder.decode(""));

        c0.a(bundle, StringDecoder.decode(""),
                StringDecoder.decode(""));

        String propertyValue = a();
        c0.a(bundle,
                StringDecoder.decode(""), propertyValue);

        String appHash = c0.h(
                controller.u().b(),
                StringDecoder.decode(""));
        c0.a(bundle, StringDecoder.decode(""),
                appHash);

        String appID = controller.u().a();
        c0.a(bundle, StringDecoder.decode(""),
                appID);

        String od1 = z0.b();
        c0.a(bundle, StringDecoder.decode(""),
                od1);

        String od1a = z0.c();
        c0.a(bundle, StringDecoder.decode(""),
                od1a);

        double ratio = l();
        c0.a(bundle, StringDecoder.decode(""),
                ratio);

        String simCountryIso = J();
        c0.a(bundle, StringDecoder.decode(""),
                simCountryIso);

        String timeZoneId = L();
        c0.a(bundle, StringDecoder.decode(""),
                timeZoneId);

        int timeZoneOffsetMinutes = K();
        c0.b(bundle,
                StringDecoder.decode(""),
                timeZoneOffsetMinutes);

        int dstOffset = q();
        c0.b(bundle, StringDecoder.decode("") , dstOffset);

        f1 infoCache = z();
        c0.a(bundle, StringDecoder.decode(""),
                infoCache);

        String sdkVersion2 = controller.f();
        c0.a(bundle, StringDecoder.decode(""),
                sdkVersion2);

        int orientationCode = G();
        c0.b(bundle,
                StringDecoder.decode(""),
                orientationCode);

        boolean cleartextPermitted = n();
        c0.b(bundle,
                StringDecoder.decode(""), cleartextPermitted);

        double density = s();
        c0.a(bundle,
                StringDecoder.decode(""), density);

        boolean darkModeEnabled = r();
        c0.b(bundle,
                StringDecoder.decode(""), darkModeEnabled);

        String names = e();
        c0.a(bundle,
                StringDecoder.decode(""), names);

        e1 mediaTypes = c0.a();
        if (z0.c(StringDecoder.decode(""))) {
            mediaTypes.b(StringDecoder.decode(""));
        }
        if (z0.c(StringDecoder.decode(""))) {
            mediaTypes.b(StringDecoder.decode(""));
        }
        if (z0.c(StringDecoder.decode(""))) {
            mediaTypes.b(StringDecoder.decode(""));
        }
        if (z0.c(StringDecoder.decode(""))) {
            mediaTypes.b(StringDecoder.decode(""));
        }
        c0.a(bundle,
                StringDecoder.decode(""), mediaTypes);

        return bundle;
    }

    String e() {
        return z0.a(a.b().z());
    }

    String f() {
        return c;
    }

    /**
     * Reads a secure system setting.
     *
     * @return The setting value, or {@code null} if no context is available.
     */
    String g() {
        Context c = a.a();
        if (c == null) return null;

        String secureSetting =
                Settings.Secure.getString(c.getContentResolver(), StringDecoder.decode(""));
        return secureSetting;
    }

    boolean h() {
        Context context = a.a();
        if (context == null) return false;
        try {
            return Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(""))
                    != 0;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads a secure system setting.
     *
     * @return The setting value, or an empty string if no context is available.
     */
    String i() {
        String secureSetting = "";
        Context c = a.a();
        if (c == null) return secureSetting;

        secureSetting = Settings.Secure.getString(
                c.getContentResolver(), StringDecoder.decode(""));
        return secureSetting;
    }

    /**
     * Gets the SDK version of the Android Operating System.
     *
     * @return The SDK version of the Android Operating System.
     */
    int j() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Gets the AppSet ID.
     *
     * @return The AppSet ID, or an empty string if it hasn't been fetched.
     * @see #O()
     */
    public String k() {
        return e;
    }

    /**
     * Reads two integer extras from a sticky broadcast and returns their ratio.
     *
     * @return The ratio, or 0 if it cannot be read.
     */
    double l() {
        final Context context = a.a();
        if (context == null) return 0;
        try {
            final Intent stickyIntent = context.registerReceiver(null,
                    new IntentFilter(StringDecoder.decode("")));
            if (stickyIntent == null) {
                return 0;
            } else {
                final int numerator = stickyIntent.getIntExtra(
                        StringDecoder.decode(""), -1);
                final int denominator = stickyIntent.getIntExtra(
                        StringDecoder.decode(""), -1);
                return ((numerator < 0) || (denominator < 0)) ? 0 : ((double) numerator / (double) denominator);
            }
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Gets the network operator's name.
     *
     * @return The network operator's name, or a default string if it is empty.
     */
    String m() {
        Context context = a.a();
        if (context == null) return "";

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

        String carrierName = "";
        if (telephonyManager != null) carrierName = telephonyManager.getNetworkOperatorName();
        if (carrierName.length() == 0) carrierName = StringDecoder.decode("");
        return carrierName;
    }

    /**
     * Determines whether clear text (non-encrypted) network traffic is permitted.
     *
     * @return {@code true} if either the operating system version is less than API level 23
     * (Android 6.0) or if the network security policy permits cleartext traffic.
     */
    boolean n() {
        boolean cleartextPermitted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cleartextPermitted = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
        }

        return cleartextPermitted;
    }

    /**
     * Gets the value set by {@link #c(String)}.
     *
     * @return The stored value.
     */
    String o() {
        return g;
    }

    /**
     * Gets the Country of the Locale of this application.
     *
     * @return The locale country code.
     */
    String p() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Gets the daylight saving time offset in minutes for the default time zone at the current
     * time.
     * <p>
     * The method returns 0 if the current time isn't in daylight saving time.
     *
     * @return The daylight saving time offset in minutes for the default time zone at this time.
     */
    int q() {
        TimeZone defaultTimeZone = TimeZone.getDefault();
        if (!defaultTimeZone.inDaylightTime(new Date())) {
            return 0;
        }
        // getDSTSavings returns daylight saving amount in milliseconds.
        return defaultTimeZone.getDSTSavings() / (1000 * 60);
    }

    /**
     * Determines whether the Android Dark Theme is enabled on the current device.
     *
     * @return {@code true} if the night mode is active, or {@code false} otherwise, including on
     * API levels lower than 29.
     */
    boolean r() {
        Context c = a.a();
        if (c != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int score = c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (score) {
                case Configuration.UI_MODE_NIGHT_NO:
                    return false;
                case Configuration.UI_MODE_NIGHT_YES:
                    return true;
            }
        }

        return false;
    }

    /**
     * Gets the logical density of the display.
     *
     * @return The logical density of the display.
     */
    float s() {
        Context context = a.a();
        if (context == null) return 0;
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Gets an info bundle containing the device data and the advertising ID info. Will suspend
     * the current thread for up to 2 seconds until the advertising ID is available.
     *
     * @return The combined info bundle.
     */
    f1 t() {
        if (!N()) {
            try {
                // Wait up to 2000 milliseconds for the advertising ID to be ready.
                f1 fullInfo = d();
                f1 adIdBundle = a(2000).call();
                return z0.b(c0.a(fullInfo,
                        adIdBundle));
            } catch (Exception e) {
            }
        }
        return z0.b(c0.a(d(),
                b()));
    }

    /**
     * @return One of two constant strings, depending on {@link #P()}.
     */
    String u() {
        return P() ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    /**
     * Gets the screen density expressed as dots-per-inch.
     * {@link DisplayMetrics#densityDpi} will be 0 when the stack is unable to get the metrics.
     *
     * @return Screen density expressed as dots-per-inch, or 0 upon failure.
     */
    int v() {
        int densityDpi = 0;
        Context context = a.a();
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                densityDpi = context.getResources().getConfiguration().densityDpi;
            } else {
                try {
                    WindowManager wm =
                            (WindowManager) context.getSystemService(StringDecoder.decode(""));
                    if (wm != null) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(metrics);
                        densityDpi = metrics.densityDpi;
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        return densityDpi;
    }

    /**
     * Gets the device screen size in pixels.
     * <p>
     * A {@link RuntimeException} while accessing the WindowManager service is ignored.
     *
     * @return The device screen size in pixels, or an empty rect upon failure.
     */
    Rect w() {
        Rect bounds = new Rect();
        Context context = a.a();
        if (context != null) {
            try {
                WindowManager wm =
                        (WindowManager) context.getSystemService(StringDecoder.decode(""));
                if (wm != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    bounds = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }
            } catch (RuntimeException e) {
            }
        }
        return bounds;
    }

    /**
     * Gets the usable screen area in pixels.
     * <p>
     * It should be the screen area minus the system bars obscuring the area in which the app may
     * render. A {@link RuntimeException} while accessing the WindowManager service is ignored.
     *
     * @return Usable screen area in pixels, or an empty rect upon failure.
     */
    Rect x() {
        Rect sizeBounds = new Rect();
        Context context = a.a();
        if (context != null) {
            try {
                WindowManager wm =
                        (WindowManager) context.getSystemService(StringDecoder.decode(""));
                if (wm == null) return sizeBounds;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    int statusBarHeight = z0.f(context);
                    sizeBounds = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels - statusBarHeight);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    DisplayMetrics rawMetrics = new DisplayMetrics();
                    DisplayMetrics realMetrics = new DisplayMetrics();
                    Display display = wm.getDefaultDisplay();
                    display.getMetrics(rawMetrics);
                    display.getRealMetrics(realMetrics);
                    int statusBarHeight = z0.f(context);
                    int navBarHeight = z0.b(context);
                    int heightDiff = realMetrics.heightPixels - rawMetrics.heightPixels;
                    if (heightDiff <= 0) {
                        sizeBounds = new Rect(0, 0, rawMetrics.widthPixels, rawMetrics.heightPixels - statusBarHeight);
                    } else if (navBarHeight > 0 && (heightDiff > statusBarHeight || navBarHeight <= statusBarHeight)) {
                        sizeBounds = new Rect(0, 0, rawMetrics.widthPixels, realMetrics.heightPixels - (navBarHeight + statusBarHeight));
                    } else {
                        sizeBounds = new Rect(0, 0, rawMetrics.widthPixels, realMetrics.heightPixels - statusBarHeight);
                    }
                } else {
                    WindowMetrics wmi = wm.getCurrentWindowMetrics();
                    try {
                        Point minSize = new Point();
                        Point maxSize = new Point();
                        context.getDisplay().getCurrentSizeRange(minSize, maxSize);
                        int orientation =
                                wmi.getBounds().width() > wmi.getBounds().height()
                                        ? Configuration.ORIENTATION_LANDSCAPE
                                        : Configuration.ORIENTATION_PORTRAIT;
                        Point screenDimensions =
                                orientation == Configuration.ORIENTATION_LANDSCAPE ? new Point(maxSize.x, minSize.y) : new Point(minSize.x, maxSize.y);
                        sizeBounds = new Rect(0, 0, screenDimensions.x, screenDimensions.y);
                    } catch (UnsupportedOperationException e) {
                        // Fall back to the window bounds minus the system bar and cutout insets.
                        WindowInsets insets = wmi.getWindowInsets();
                        Insets safeAreaInsets =
                                insets.getInsetsIgnoringVisibility(
                                        WindowInsets.Type.navigationBars()
                                                | WindowInsets.Type.displayCutout()
                                                | WindowInsets.Type.statusBars());
                        int safeWidth =
                                wmi.getBounds().width() - (safeAreaInsets.right + safeAreaInsets.left);
                        int safeHeight =
                                wmi.getBounds().height() - (safeAreaInsets.top + safeAreaInsets.bottom);
                        sizeBounds = new Rect(0, 0, safeWidth, safeHeight);
                    }
                }

            } catch (RuntimeException e) {
            }
        }
        return sizeBounds;
    }

    /**
     * Gets the language from the default locale.
     *
     * @return The device language code.
     */
    String y() {
        return Locale.getDefault().getLanguage();
    }

    f1 z() {
        return f;
    }
}
