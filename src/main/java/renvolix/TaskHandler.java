/*
 * Message handler whose role is fixed by kind at construction; each kind reacts to its own message
 * codes. Kind 0 starts the next queued preload, kind 2 traces a few codes, and kind 3 turns remote
 * config strings into FeatureFlags. Kind 4 drives the progress and dismissal of
 * ExitDialogProvider.dialog, and kind 6 hands string jobs to the FeatureConfig executor. Any other
 * kind handles message 7 while the shared ChannelHolder config is running. That path gates on
 * cache mode, network and server URLs, throttles by the time since the last upload, and assembles
 * one bundle of install, app, device and library details. It then starts at most one
 * InstallReportTask.
 */
package renvolix;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import com.garrilia.story.player.ExoSourcePreload;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * kind is final, so an instance keeps one role for its whole life.
 */
public final class TaskHandler extends Handler {
    public static final int KIND_IDLE = 0;
    public final int kind;

    /**
     * Always takes kind 3, the remote-config role, whatever holder is passed.
     */
    public TaskHandler(HandlerHolder holder, Looper looper) {
        super(looper);
        this.kind = 3;
    }

    /**
     * Handler() binds to the calling thread's Looper and throws if that thread has none. The
     * holder argument is not stored.
     */
    public TaskHandler(Object holder, int kind) {
        super();
        this.kind = kind;
    }

    public TaskHandler(int kind, Looper looper) {
        super(looper);
        this.kind = kind;
    }

    //消息handler
    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case KIND_IDLE:
                // An empty queue leaves currentTask null and submits nothing. Otherwise each
                // message creates a fresh single-thread executor to run the preload work.
                if (msg.what == 10000) {
                    ExoSourceManager.currentTask = (ExoSourcePreload) ExoSourceManager.preloadQueue.poll();
                    if (ExoSourceManager.currentTask != null) {
                        Executors.newSingleThreadExecutor().submit(new BackgroundTaskRunner(8));
                    }
                }
                break;
            // Kind 1 accepts every message and acts on none.
            case 1:
                int what = msg.what;
                break;
            case 2:
                // Codes 2001, 2003, 2004 and 2005 trace only when obj is set. 2002 and any other
                // code are ignored.
                switch (msg.what) {
                    case 2001:
                        if (msg.obj != null) {
                            Logger2.trace();
                        }

                        break;
                    case 2002:
                        break;
                    case 2003:
                        if (msg.obj != null) {
                            Logger2.trace();
                        }

                        break;
                    case 2004:
                        if (msg.obj != null) {
                            Logger2.trace();
                        }

                        break;
                    case 2005:
                        if (msg.obj != null) {
                            Logger2.trace();
                        }

                        break;
                }
                break;
            case 3:
                if (msg.what == 1) {
                    FeatureFlags lv = new FeatureFlags();

                    // "-100" is the default returned when the key is absent, and it selects the
                    // ResultUtils fallback. For both flags only "1" enables: "0", "true" or any
                    // other text disables.
                    String enabledStr = AppUtils.getConfigString("jaokkTn", "-100");
                    if ("-100".equals(enabledStr)) {
                        lv.enabledFlag = ResultUtils.enabledFlag;
                    } else if ("1".equals(enabledStr)) {
                        lv.enabledFlag = true;
                    } else {
                        lv.enabledFlag = false;
                    }
                    String visibleStr = AppUtils.getConfigString("6HFfogT", "-100");
                    if ("-100".equals(visibleStr)) {
                        lv.visibleFlag = ResultUtils.adsEnabled;
                    } else if ("1".equals(visibleStr)) {
                        lv.visibleFlag = true;
                    } else {
                        lv.visibleFlag = false;
                    }
                    // Unlike the flags, the key keeps whatever raw string was configured, unless
                    // it is the sentinel.
                    String configStr = AppUtils.getConfigString("uPPIyx8", "-100");
                    if ("-100".equals(configStr)) {
                        lv.configKey = ResultUtils.defaultMcc;
                    } else {
                        lv.configKey = configStr;
                    }
                    // Once initialized is true, the short-circuit skips shouldInitAdjust on every
                    // later message.
                    if (!ResultUtils.initialized && ResultUtils.shouldInitAdjust(lv)) {
                        ResultUtils.initialized = true;
                    }


                    // The event is sent on every kind-3 message 1, whether or not initialization
                    // happened.
                    Bundle bundle = new Bundle();
                    bundle.putString("name_s", "local_init_adjust");
                    AppUtils.sendEvent("adjust_wp", 84071797, bundle);
                }
                break;
            case 4:
                // The percentage arrives in the "num" extra, and a missing value reads as 0. At
                // 100 the dialog is dismissed, yet the bar and text are still set. For example,
                // num 42 sets the bar to 42 and the text to "42%".
                if (msg.what == 666) {
                    UpdateDialog updateDialog = ExitDialogProvider.dialog;
                    if (updateDialog != null) {
                        Bundle data = msg.getData();
                        int progress = data.getInt("num");
                        if (progress == 100) {
                            updateDialog.dismiss();
                        }
                        updateDialog.progressBar.setProgress(progress);
                        updateDialog.progressText.setText(progress + "%");
                    }
                }
                // Dismisses without touching progress. The static reference stays set.
                if (msg.what == 250) {
                    Dialog dialog = ExitDialogProvider.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            case 6:
                // Codes 1 to 5, 8 and 9 cast obj to String, which throws if it is another type.
                // They pass it, plus whether arg1 equals 20, to a kind-3 TaskRunnable7. Codes 6, 7
                // and others are ignored.
                switch (msg.what) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 8:
                    case 9:
                        String v = (String) msg.obj;
                        boolean b = 20 == msg.arg1;
                        FeatureConfig config = FeatureConfig.INSTANCE;
                        config.executor.execute(new TaskRunnable7(v, b,
                                3));
                        break;
                }
                break;
            default:
                // Covers every kind not listed above, for example 5. Nothing happens unless the
                // shared config reports running.
                EventPayloadBuilder holder = ChannelHolder.config;
                if (holder.running) {
                    switch (msg.what) {
                        // Each early return below drops the message without recording an upload
                        // time, so the next message 7 is judged against the previous recorded
                        // time.
                        case 7:
                            Bundle cloudDataBundle = msg.getData();
                            Application application = AppHolder.instance.application;

                            // Continues only with cache mode 0, an available network, and a bundle
                            // holding the parcelable under "b_k_s_d".
                            int cacheMode = Branch.readCacheMode();
                            if (cacheMode != 0) {
                                return;
                            }
                            if (!NetworkUtils.isNetworkAvailable(application)) {
                                return;
                            }

                            if (cloudDataBundle == null || !cloudDataBundle.containsKey("b_k_s_d")) {
                                return;
                            }

                            DelegatingAppInfo appInfo = holder.delegatingAppInfo;

                            String productUrl = appInfo.getServerUrl();
                            String advertisementUrl = appInfo.getAdvertisementServerUrl();

                            // Either URL being empty reports code 7 and stops.
                            if (TextUtils.isEmpty(productUrl) || TextUtils.isEmpty(advertisementUrl)) {
                                CommonUtils5.reportErrorCode(7);
                                return;
                            } else {
                                // The URLs are read again. Here the literal text "null", in any
                                // case, also counts as missing, and two present URLs that are
                                // equal end the request.
                                String currentProductUrl = appInfo.getServerUrl();
                                String currentAdvertisementUrl = appInfo.getAdvertisementServerUrl();
                                boolean productMissing = TextUtils.isEmpty(currentProductUrl)
                                        || currentProductUrl.equalsIgnoreCase("null");
                                boolean advertisementMissing = TextUtils.isEmpty(currentAdvertisementUrl)
                                        || currentAdvertisementUrl.equalsIgnoreCase("null");
                                if (!productMissing && !advertisementMissing
                                        && currentProductUrl.equals(currentAdvertisementUrl)) {
                                    Logger2.log("ProductUrl cannot be equal AdvUrl");
                                    return;
                                }
                            }

                            ParcelableHolder parcelableHolder = cloudDataBundle.getParcelable("b_k_s_d");
                            SharedPreferences sp = SharedPreferencesCache.getInstance(AppHolder.instance.application, CacheKeys.MAIN_KEY);
                            // Both counters default to 0 and steer the throttle below. This method
                            // only reads them; sCount is also handed to InstallReportCallback.
                            int sCount = sp.getInt("u_s_f_c", 0);
                            int gCount = sp.getInt("u_s_s_c", 0);
                            appInfo = holder.delegatingAppInfo;
                            if (parcelableHolder != null) {
                                // j is the time since the last recorded upload. With no record it
                                // equals the current epoch time, so it exceeds every window and is
                                // never throttled.
                                long j = System.currentTimeMillis() - sp.getLong("l_s_u_t", 0L);
                                application = AppHolder.instance.application;
                                long installTime = 0;
                                try {
                                    // A failed lookup leaves installTime at 0, which makes the
                                    // first half hour false and uses the later-install rules.
                                    PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 16384);
                                    if (packageInfo != null) {
                                        installTime = packageInfo.firstInstallTime;
                                    }
                                } catch (Exception e) {
                                }
                                //load  server data interval
                                boolean firstHalfHour = System.currentTimeMillis() - installTime < 30 * 60 * 1000;
                                // In the first 30 minutes after install: gCount 0 never waits,
                                // gCount 1 waits 5 minutes, and gCount 2 waits 15 minutes with
                                // sCount 0 or 5 otherwise. Every other case waits 2 hours with
                                // sCount 0, else 5 minutes. For example, gCount 1 with the last
                                // upload 3 minutes ago gives j 180000, which is at most 300000, so
                                // it returns. A negative j is never throttled.
                                if (firstHalfHour && gCount == 0) {
                                    // not throttled
                                } else if (firstHalfHour && gCount == 1) {
                                    if (j >= 0 && j <= 5 * 60 * 1000) return;
                                } else if (firstHalfHour && gCount == 2) {
                                    if (sCount == 0) {
                                        if (j >= 0 && j <= 15 * 60 * 1000) return;
                                    } else {
                                        if (j >= 0 && j <= 5 * 60 * 1000) return;
                                    }
                                } else if (sCount == 0) {
                                    if (j >= 0 && j <= 2 * 60 * 60 * 1000) return;
                                } else {
                                    if (j >= 0 && j <= 5 * 60 * 1000) return;
                                }

                                // The new time is only put, never applied or committed in this
                                // method; the editor goes on to InstallReportCallback.
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putLong("l_s_u_t", System.currentTimeMillis());
                                int count = holder.events.size();
                                List<Bundle> bundleList = new ArrayList<>(count);
                                Bundle installBundle;
                                // One bundle per registered event source, in list order. Each
                                // bundle is added before it is filled, so a partial fill still
                                // counts. Checked exceptions are swallowed; runtime ones propagate
                                // and abort the whole message.
                                for (int i = 0; i < count; i++) {
                                    try {
                                        installBundle = new Bundle(20);
                                        bundleList.add(installBundle);
                                        ((InstallInfoReporter) holder.events.get(i)).reportInstalledApps(installBundle);
                                    } catch (Exception e) {
                                        if (e instanceof RuntimeException) {
                                            throw (RuntimeException) e;
                                        }
                                    }
                                }
                                Bundle installedBundle = new Bundle();
                                // Merged in list order, so a key set by a later source overwrites
                                // an earlier one.
                                for (Bundle b : bundleList) {
                                    installedBundle.putAll(b);
                                }

                                Bundle tempBundle = new Bundle();
                                Bundle dataBundle = new Bundle();
                                try {
                                    Set<AppInfoReporter> items;
                                    // The set is wrapped while holding the AppHolder class lock,
                                    // then iterated after the lock is released.
                                    synchronized (AppHolder.class) {
                                        items = Collections.unmodifiableSet(AppHolder.infoItems);
                                    }
                                    for (AppInfoReporter item : items) {
                                        Context context = AppHolder.instance.application;
                                        // dataBundle accumulates every item merged so far and is
                                        // copied whole into installedBundle after each item.
                                        // tempBundle is cleared for the next one. Any exception
                                        // ends the loop silently, keeping what was already merged.
                                        item.fillReportBundle(tempBundle);
                                        CollectionUtils2.mergeBundle(dataBundle, tempBundle);
                                        installedBundle.putAll(dataBundle);
                                        tempBundle.clear();
                                    }
                                } catch (Exception e) {
                                }
                                if (appInfo != null) {
                                    application = AppHolder.instance.application;
                                    // Both server URLs are attached only inside the sample range
                                    // checked with 1.
                                    if (SampleRangeUtil.isInSampleRange(1)) {
                                        installedBundle.putString("adv_url", appInfo.getAdvertisementServerUrl());
                                        installedBundle.putString("product_url", appInfo.getServerUrl());
                                    }
                                }
                                installedBundle.putString("alex_version", "3.4.0");

                            // When the signature check passes, the app label, the device model and
                            // the platform name are added.
                            if (VadChecker.isSignatureVerified(AppHolder.instance.application)) {
                                application = AppHolder.instance.application;
                                PackageInfo packageInfo = null;
                                try {
                                    packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 16384);
                                } catch (Exception e) {
                                }
                                int id = packageInfo.applicationInfo.labelRes;
                                String appName = application.getResources().getString(id);
                                installedBundle.putString("vad_app_name_acm", appName);
                                installedBundle.putString("vad_device_model_acm", Build.MODEL);
                                installedBundle.putString("vad_platform_type_acm","Android");
                            }

                                // Library versions are added under either condition. Each entry
                                // becomes a key made of the library name followed by "_dp_v".
                                if (VadChecker.isSignatureVerified(AppHolder.instance.application)||SampleRangeUtil.isInSampleRange(1)) {
                                    HashMap dependencyInfo = DependencyInfo.map;
                                    // built once from the dependency info map
                                    if (MetaHolder.libVersions == null) {
                                        // The second null check, done inside the lock, stops two
                                        // threads from both filling the map. Names and values pass
                                        // through MetaHolder.convert, and one fixed marker entry
                                        // is added at the end.
                                        synchronized (MetaHolder.class) {
                                            if (MetaHolder.libVersions == null) {
                                                MetaHolder.libVersions = new HashMap<>(dependencyInfo.size() + 1);
                                                for (String name : (Set<String>) dependencyInfo.keySet()) {
                                                    String value = (String) dependencyInfo.get(name);
                                                    MetaHolder.libVersions.put(MetaHolder.convert(name), MetaHolder.convert(value));
                                                }
                                                MetaHolder.libVersions.put("com.dorralor.gradle:dependencyInfoMap",
                                                        String.valueOf(4));
                                            }
                                        }
                                    }
                                    Map<String, String> baseInfo = MetaHolder.libVersions;
                                    for (Map.Entry<String, String > entry : baseInfo.entrySet()) {
                                        String libName = entry.getKey();
                                        String version = entry.getValue();
                                        String fieldName = libName+ "_dp_v";
                                        installedBundle.putString(fieldName, version);
                                    }
                                }

                                // The callback receives the uncommitted editor, the preferences
                                // and the sCount read above.
                                InstallReportCallback vdisSpCheckCallback = new InstallReportCallback(editor, sp, sCount);

                                // The flag lets one report task start. This method never clears
                                // it, so later messages still build the bundle but start nothing
                                // while it stays set.
                                if (!RunFlags.flag.get()) {
                                    RunFlags.flag.set(true);
                                    ThreadPools.executor.execute(new InstallReportTask(installedBundle, appInfo, vdisSpCheckCallback, false));
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }
}
