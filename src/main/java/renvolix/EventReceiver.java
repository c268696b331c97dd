/*
 * One receiver class serves several unrelated broadcast groups, and the int given to the
 * constructor fixes which group an instance handles. Type 0 routes download broadcasts to
 * listeners and starts cleanup threads on media mount or restored connectivity. Type 1 fetches the
 * device label, type 2 records package statuses, type 3 handles a newly added package, type 4
 * merges and republishes experiment values and switches, and type 5 tracks experiments beginning
 * and finishing. Any other value forwards connectivity changes. State is shared through static
 * caches such as ExperimentConfig.valueCache and MessageHub.
 */
package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

import org.brirelor.DeviceIdHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class EventReceiver extends BroadcastReceiver {

    // Selects which group of broadcasts this receiver handles.
    public final int type;

    /**
     * Values outside 0 to 5 fall to the default branch of onReceive, which only watches for the
     * MessageHub connectivity action.
     */
    public EventReceiver(int i) {
        this.type = i;
    }

    /**
     * Builds a filter for the nine download state actions plus the platform connectivity change,
     * each of which has a branch in type 0 of onReceive; media mount, which type 0 also handles,
     * is not in this filter.
     */
    public static IntentFilter createActionFilter() {
        IntentFilter intentFilter = new IntentFilter("download_completed");
        intentFilter.addAction("download_failed");
        intentFilter.addAction("download_progress_changed");
        intentFilter.addAction("download_waiting");
        intentFilter.addAction("paused_by_user");
        intentFilter.addAction("download_cancel");
        intentFilter.addAction("download_create");
        intentFilter.addAction("download_start");
        intentFilter.addAction("download_pending");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        return intentFilter;
    }

    /**
     * Calls one callback per listener, chosen by the action string: completed, failed, progress,
     * waiting and user pause pass the whole record, while create and start pass only its id.
     * Cancel, pending and any unknown action call nothing, and every entry must be a
     * PlaybackStateListener or the cast throws.
     */
    public static void dispatchToListeners(String str, DownloadProgress downloadRecord, List list) {
        // The id is read once up front because the create and start callbacks take only the id.
        long id = downloadRecord.id;
        Iterator it = list.iterator();

        while (it.hasNext()) {
            PlaybackStateListener callback = (PlaybackStateListener) it.next();

            // A null entry stops the loop, so listeners after it receive nothing for this
            // broadcast.
            if (callback == null) {
                break;
            }

            if (str.equals("download_completed")) {
                callback.onRelease(downloadRecord);
            } else if (str.equals("download_failed")) {
                callback.onStateChanged(downloadRecord);
            } else if (str.equals("download_progress_changed")) {
                callback.onError(downloadRecord);
            } else if (str.equals("download_waiting")) {
                callback.onPrepared(downloadRecord);
            } else if (str.equals("paused_by_user")) {
                callback.onCompleted(downloadRecord);
            } else if (str.equals("download_cancel")) {
            } else if (str.equals("download_create")) {
                callback.onTimeChanged(id);
            } else if (str.equals("download_start")) {
                callback.onSeek(id);
            } else if (str.equals("download_pending")) {
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                String action;
                // A null intent, a missing action or an empty action is ignored before any branch
                // runs.
                if (intent == null || (action = intent.getAction()) == null || "".equals(action)) {
                    return;
                }

                Thread thread;
                // Mount and connectivity work runs on a new plain thread, keeping it off the main
                // thread that onReceive is called on.
                if (action.equals("android.intent.action.MEDIA_MOUNTED")) {
                    thread = new Thread(new ClearCacheTask(context, 0));
                } else {
                    // Every action other than mount and connectivity is treated as a download
                    // broadcast and needs the record extra; without it nothing happens.
                    if (!action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                        DownloadProgress record = (DownloadProgress) intent.getParcelableExtra("extra_download_task_wrapper");
                        if (record == null) {
                            return;
                        }

                        DownloadHelper instance = DownloadHelper.getInstance(context);
                        // Global listeners are notified first, then those registered under this
                        // record's id in requestMap; an id with no entry reaches only the global
                        // listeners.
                        dispatchToListeners(action, record, (List) instance.listeners);
                        List list = (List) instance.requestMap.get(record.id);

                        if (list != null) {
                            dispatchToListeners(action, record, list);
                        }

                        return;
                    }

                    // A connectivity change starts cleanup only when the attached NetworkInfo
                    // reports a connected network, so disconnects are ignored.
                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        return;
                    }

                    thread = new Thread(new ClearCacheTask(context, 1));
                }

                thread.start();
                break;
            case 1:
                String action2 = intent.getAction();

                // The label is fetched only when the action matches DeviceIdHelper.networkAction
                // and NetworkUtils reports the network available.
                if (TextUtils.equals(DeviceIdHelper.networkAction, action2)) {
                    if (NetworkUtils.isNetworkAvailable(AppHolder.instance.application)) {
                        Log.i("ShuMUtils", "getDeviceLabelAsync: Network onAvailable 2");
                        DeviceIdHelper.fetchDeviceLabel(null);
                    }
                }
                break;
            case 2:
                String action3 = intent.getAction();

                if (!"org.itkn.action.HBPI_INSTALLED".equals(action3)) {
                    return;
                }

                // The bundle maps each package key to an int status, and an absent or empty bundle
                // ends handling.
                BaseBundle extra = intent.getBundleExtra("org.itkn.extra.BUNDLE");
                if (extra == null || extra.keySet().isEmpty()) {
                    return;
                }

                Iterator it = extra.keySet().iterator();

                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (!TextUtils.isEmpty(str)) {
                        int i = extra.getInt(str);
                        ObjectHolder2 instance3 = ObjectHolder2.getInstance(context);
                        // Example: key com.x with value 3 while the stored status is 1 builds a
                        // copy carrying the key and status 3, with every other field kept; when
                        // the statuses already match, the loaded object is used as is.
                        DownloadInfo2 config = DownloadStore.loadInfo(context, str);

                        if (config.status != i) {
                            config = new DownloadInfo2(str, config.url, i, config.mimeType, config.errorCode,
                                                        config.title, config.description, config.packageName, config.notes,
                                                        config.filePath, config.downloadDir, config.checksum,
                                                        config.extras, config.cookie, config.referer,
                                                        config.userAgent, config.contentType, config.signature,
                                                        config.retryCount, config.createTime);
                        }

                        // The signature is computed from the record after the status update, and
                        // the key below bundles package, signature and the new status as its
                        // version.
                        String computeSignature = DownloadStore.computeSignature(config);

                        VersionedKey versionedKey = new VersionedKey();
                        versionedKey.group = str;
                        versionedKey.tag = computeSignature;
                        versionedKey.version = i;

                        instance3.storeKeyIfAbsent(versionedKey);
                    }
                }
                break;
            case 3:
                if (intent == null) {
                    return;
                }

                String action4 = intent.getAction();
                if (action4 == null || !"android.intent.action.PACKAGE_ADDED".equals(action4)) {
                    return;
                }

                // The package name from the data URI is used as the lookup key for stored entries,
                // the installer query and the package info.
                String dataString = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
                // Each guard below needs data written earlier under the same package key: a
                // non-empty sig string, a vc int and an it timestamp. A missing value ends
                // handling.
                if (TextUtils.isEmpty(DownloadQuery.getStringCrossProcess(context, AppUtils6.toVqKey(dataString), "sig", null))) {
                    return;
                }

                // Integer.MIN_VALUE is the not-stored sentinel, so a stored code equal to it is
                // treated as absent.
                int intCrossProcess = DownloadQuery.getIntCrossProcess(context, AppUtils6.toVqKey(dataString), "vc", Integer.MIN_VALUE);
                if (intCrossProcess == Integer.MIN_VALUE) {
                    return;
                }

                int versionCodeOf = AdViewUtils.getVersionCodeOf(context, dataString);
                // The version code from AdViewUtils must be at least the stored vc; for example,
                // stored 120 with current 118 returns early, while 120 or above continues.
                if (versionCodeOf < intCrossProcess) {
                    return;
                }

                // The it value must lie within the last 3600000 ms, one hour; for example, stored
                // 1000000 with now 2800000 gives 1800000 and continues. A missing value defaults
                // to -1, which makes the difference huge and returns.
                if (System.currentTimeMillis() - DownloadQuery.getLongCrossProcess(context, AppUtils6.toVqKey(dataString), -1L, "it") > 3600000L) {
                    return;
                }

                String channel = ChannelInfo.getChannel(AppHolder.instance.application);
                String installerPackageName = context.getPackageManager().getInstallerPackageName(dataString);

                // The event carries the channel, the installer reported by the package manager,
                // the version code and the package name.
                AppUtils.sendEvent("neptune", 67285109,
                        BundleFactory.buildBundle(
                                "user_upgrade",
                                channel,
                                installerPackageName,
                                0L,
                                versionCodeOf,
                                dataString));

                DownloadInfo2 config2 = DownloadStore.loadInfo(context, dataString);
                // An errorCode above -1 triggers launchAction with the package info. Any
                // exception, including a package manager lookup failure, is swallowed, so the
                // stored entry is still removed below.
                if (config2.errorCode > -1) {
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(dataString, 0);
                        ApkInfo apkInfo = new ApkInfo(config2, packageInfo);

                        AppContainer.instance.launchAction(context, apkInfo);
                    } catch (Exception e) {
                    }
                }

                // Removal runs whenever the guards above passed, whether or not launchAction ran.
                DownloadStore.removeInfo(context, dataString);
                break;
            case 4:
                Map map;
                String str2 = "";
                String action5 = intent.getAction();
                // The first action carries names in ens, per-name value lists in evs and a long in
                // eut that is used to read stored values.
                if ("gnbn.DVeOq".equals(action5)) {
                    String[] strArr2 = intent.getStringArrayExtra("ens");

                    if (strArr2 != null) {
                        Serializable serializableExtra = intent.getSerializableExtra("evs");
                        // Anything other than a HashMap in evs is ignored, which leaves only
                        // stored values.
                        if (serializableExtra instanceof HashMap) {
                            map = (HashMap) serializableExtra;
                        } else {
                            map = null;
                        }

                        long longExtra = intent.getLongExtra("eut", 0);
                        HashMap hashMap = new HashMap();
                        HashMap hashMap2 = new HashMap();

                        int length = strArr2.length;
                        int i2 = 0;
                        while (i2 < length) {
                            String str3 = strArr2[i2];
                            // Stored values for the name are copied into hashMap3 and intent
                            // values overlay them; for example, stored a=1,b=2 with intent b=3
                            // gives a=1,b=3. hashMap2 collects intent values across all names, and
                            // a later name wins on a shared key.
                            Map unmodifiableMap = Collections.unmodifiableMap(CacheDatabase.getValues(longExtra, str3));
                            HashMap hashMap3 = new HashMap(unmodifiableMap);
                            if (map != null) {
                                ArrayList arrayList = (ArrayList) map.get(str3);
                                if (arrayList != null) {
                                    Object[] array = arrayList.toArray();
                                    int length2 = array.length;

                                    for (int i3 = 0; i3 < length2; i3++) {
                                        String k = ((ExperimentValue) array[i3]).key;
                                        String v = ((ExperimentValue) array[i3]).value;

                                        hashMap3.put(k, v);
                                        hashMap2.put(((ExperimentValue) array[i3]).key, ((ExperimentValue) array[i3]).value);
                                    }
                                }
                            }
                            // A name with neither stored nor intent values is not dispatched.
                            if (!hashMap3.isEmpty()) {
                                hashMap.put(str3, hashMap3);
                            }

                            LruCache lruCache = ExperimentConfig.valueCache;
                            Map map2 = lruCache.snapshot();
                            for (Map.Entry entry : (Set<Map.Entry>) unmodifiableMap.entrySet()) {
                                String key = (String) entry.getKey();
                                String value = (String) entry.getValue();
                                // Stored values only refresh keys already in the cache, so reading
                                // them adds no entries; every stored key is still cleared from
                                // missingKeys.
                                if (map2.containsKey(key)) {
                                    lruCache.put(key, value);
                                }
                                ExperimentConfig.missingKeys.remove(key);
                            }

                            i2++;
                        }

                        LruCache lruCache2 = ExperimentConfig.valueCache;
                        // Intent values are put after the stored refresh, so they win for any key
                        // set by both, and they are added even when not cached yet.
                        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
                            String key2 = (String) entry2.getKey();
                            String value2 = (String) entry2.getValue();
                            ExperimentConfig.valueCache.put(key2, value2);
                            ExperimentConfig.missingKeys.remove(key2);
                        }

                        // Each name that has values is dispatched with its merged map, after both
                        // cache passes are done.
                        for (Map.Entry entry3 : (Set<Map.Entry>) hashMap.entrySet()) {
                            String key3 = (String) entry3.getKey();
                            Map map3 = (Map) entry3.getValue();
                            MessageHub.INSTANCE.getClass();
                            MessageHub.dispatch(key3, map3);
                        }
                    }
                } else if ("mtdDgERTwDVDxGcxVJBqyyXQdEBWQ".equals(action5)) {
                    // The second action reads stored module values for the eut long and maps each
                    // known key to a SwitchKey. Unmatched keys keep SWITCH_DEFAULT and still go
                    // through the lookup below.
                    Map unmodifiableMap2 = Collections.unmodifiableMap(CacheDatabase.getValues(intent.getLongExtra("eut", 0), "module_m_b_a"));

                    for (Map.Entry entry4 : (Set<Map.Entry>) unmodifiableMap2.entrySet()) {
                        String key4 = (String) entry4.getKey();
                        String value4 = (String) entry4.getValue();

                        SwitchKey switchKey = SwitchKey.SWITCH_DEFAULT;
                        if (Intrinsics.areEqual(key4, "FPzm01kmodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_PRIVACT;
                        } else if (Intrinsics.areEqual(key4, "dH3BTrCmodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_SHOW_GUIDE;
                        } else if (Intrinsics.areEqual(key4, "MsCZM3module_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_SHOW_NOTIFICATION;
                        } else if (Intrinsics.areEqual(key4, "vPYB9ZFmodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_PROCESS_GUARD_10;
                        } else if (Intrinsics.areEqual(key4, "0PcCIgemodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_PROCESS_GUARD_M;
                        } else if (Intrinsics.areEqual(key4, "OGLwIagmodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_JUHE_TOTAL_CONTROL;
                        } else if (Intrinsics.areEqual(key4, "uPT7TZKmodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_CG_E;
                        } else if (Intrinsics.areEqual(key4, "DHkQWGvmodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_H_E;
                        } else if (Intrinsics.areEqual(key4, "bHTxUZvmodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_SP_E;
                        } else if (Intrinsics.areEqual(key4, "jGwBR5emodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_UNIS_GUIDE;
                        } else if (Intrinsics.areEqual(key4, "BPMSdoqmodule_m_b_a")) {
                            switchKey = SwitchKey.SWITCH_DM_GUIDE;
                        }

                        MessageHub.INSTANCE.getClass();
                        HashMap hashMap4 = MessageHub.callbacksByKey;

                        // Only switches with an entry in callbacksByKey act. Mode 1 dispatches the
                        // value under the config's group only when nothing is stored yet for its
                        // configKey, and mode 2 notifies observers of the group without the value;
                        // any other or null mode does nothing.
                        if (hashMap4.containsKey(switchKey)) {
                            SwitchConfig switchConfig = (SwitchConfig) hashMap4.get(switchKey);
                            Integer mode;
                            if (switchConfig != null) {
                                mode = (Integer) switchConfig.mode;
                            } else {
                                mode = null;
                            }

                            if (mode != null && mode == 1) {
                                ArrayList arrayList2 = CacheDatabase.pending;
                                String readValue = CacheDatabase.getValue((String) switchConfig.configKey);

                                // A non-empty stored value for configKey skips both the dispatch
                                // and the log event.
                                if (readValue == null || readValue.length() == 0) {
                                    String str6 = (String) switchConfig.group;
                                    Map singletonMap = Collections.singletonMap(switchConfig.configKey, value4);
                                    singletonMap.getClass();

                                    MessageHub.dispatch(str6, singletonMap);

                                    Bundle bundle = CommonUtils6.bundleOf("action_s", "NB", "source_s", str6);
                                    // Mode 1 logs key=value with count 1, while mode 2 logs an
                                    // empty name with count 2.
                                    bundle.putString("name_s", key4 + "=" + value4);
                                    bundle.putInt("count_l", 1);
                                    AnalyticsEvents.logEvent(bundle, true);
                                }
                            } else if (mode != null && mode == 2) {
                                String str7 = (String) switchConfig.group;

                                MessageHub.notifyObservers(str7);

                                Bundle bundle = CommonUtils6.bundleOf("action_s", "NB", "source_s", str7);
                                bundle.putString("name_s", "");
                                bundle.putInt("count_l", 2);
                                AnalyticsEvents.logEvent(bundle, true);
                            }
                        }
                    }
                } else if ("GqhgAdvXWOHfRVzw".equals(action5)) {
                    // The third action takes a single name from ens and defaults to the empty
                    // string when it is absent.
                    String str9 = intent.getStringExtra("ens");
                    if (str9 != null) {
                        str2 = str9;
                    }

                    LruCache lruCache3 = ExperimentConfig.valueCache;
                    if (!TextUtils.isEmpty(str2)) {
                        // The name is cleared from missingProps and reloaded only if its
                        // properties are cached. When loading returns null, the cache entry stays
                        // removed.
                        ExperimentConfig.missingProps.remove(str2);

                        LruCache lruCache4 = ExperimentConfig.propertiesCache;
                        if (lruCache4.get(str2) != null) {
                            lruCache4.remove(str2);
                            Properties loadProperties = ExperimentConfig.loadProperties(str2);
                            if (loadProperties != null) {
                                lruCache4.put(str2, loadProperties);
                            }
                        }
                    }

                    MessageHub.INSTANCE.getClass();

                    // Observers are notified even when the name is empty.
                    MessageHub.notifyObservers(str2);
                }
                break;
            case 5:
                if (intent == null) {
                    return;
                }
                if ("action_experiment_begin".equals(intent.getAction())) {
                    // Begin requires all three ids, and any missing one ends handling.
                    String fid = intent.getStringExtra("ext_fid");
                    String lid = intent.getStringExtra("ext_lid");
                    String vid = intent.getStringExtra("ext_vid");
                    if (fid == null || lid == null || vid == null) {
                        return;
                    }
                    HashSet asyncList = new HashSet();
                    HashSet experimentConfigSet = ExperimentSnapshot.records;
                    // Records are copied under the lock on the shared set and then scanned without
                    // it. The copy holds the same record objects, so the flag changes below affect
                    // the shared set's records.
                    synchronized (experimentConfigSet) {
                        asyncList.addAll(experimentConfigSet);
                    }
                    ProfileRecord jsonObject = null;
                    Iterator iterator = asyncList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        ProfileRecord jsonObject2 = (ProfileRecord) iterator.next();
                        // The first inactive record that matches name, category and value is
                        // marked active with enabled false, so an already active record is not
                        // matched again.
                        if (!jsonObject2.active && Intrinsics.areEqual(jsonObject2.name, fid) && Intrinsics.areEqual(jsonObject2.category, lid) && Intrinsics.areEqual(jsonObject2.value, vid)) {
                            jsonObject = jsonObject2;
                            break;
                        }
                    }
                    if (jsonObject != null) {
                        jsonObject.enabled = false;
                        jsonObject.active = true;
                    }
                    // Only when AppHolder reports initialized are all active, not-enabled records
                    // passed to the IO coroutine, not just the matched one, and the begin event is
                    // sent.
                    if (AppHolder.instance.isInitialized()) {
                        List asyncList1 = new ArrayList();
                        Iterator it22 = asyncList.iterator();
                        while (it22.hasNext()) {
                            ProfileRecord jsonObject3 = (ProfileRecord) it22.next();
                            if (jsonObject3.active && !jsonObject3.enabled) {
                                asyncList1.add(jsonObject3);
                            }
                        }
                        CoroutineLauncher.launch(CoroutineScopeHolder.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), new StoryTaskCoroutine2(asyncList1, null, 21), 2);
                        Bundle startTime = new Bundle();
                        startTime.putString("action_s", "begin");
                        startTime.putString("fid_s", fid);
                        startTime.putString("lid_s", lid);
                        startTime.putString("vid_s", vid);
                        AppUtils.sendEvent(AnalyticsEvents.TAG, 84017269, startTime);
                    }
                } else if ("act_exper_data_reload".equals(intent.getAction())) {
                    HashSet experimentConfigSet = ExperimentSnapshot.records;
                    if (!AppHolder.instance.isInitialized()) {
                        // Reload launches its coroutine only while AppHolder is not initialized.
                        CoroutineLauncher.launch(CoroutineScopeHolder.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), new SubjectListCoroutine(2, null, 5), 2);
                    }
                } else if ("action_experiment_finish".equals(intent.getAction())) {
                    // Finish reads the same ids without null checks. Intrinsics.areEqual treats
                    // two nulls as equal, so missing extras match records whose fields are null.
                    String fid = intent.getStringExtra("ext_fid");
                    String lid = intent.getStringExtra("ext_lid");
                    String vid = intent.getStringExtra("ext_vid");
                    HashSet asyncList = new HashSet();
                    HashSet experimentConfigSet = ExperimentSnapshot.records;
                    synchronized (experimentConfigSet) {
                        asyncList.addAll(experimentConfigSet);
                    }
                    ProfileRecord jsonObject = null;
                    Iterator iterator = asyncList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        ProfileRecord jsonObject2 = (ProfileRecord) iterator.next();
                        // Unlike begin, this match ignores the active flag.
                        if (Intrinsics.areEqual(jsonObject2.name, fid) && Intrinsics.areEqual(jsonObject2.category, lid) && Intrinsics.areEqual(jsonObject2.value, vid)) {
                            jsonObject = jsonObject2;
                            break;
                        }
                    }
                    if (jsonObject != null) {
                        jsonObject.enabled = false;
                        jsonObject.active = false;
                        LruCache lruCache2 = ExperimentConfig.valueCache;
                        // Each of the finished record's config keys is dropped from valueCache.
                        for (String key : (Set<String>) jsonObject.configs) {
                            ExperimentConfig.valueCache.remove(key);
                        }
                    }
                    if (jsonObject != null && AppHolder.instance.isInitialized()) {
                        // The coroutine gets only the finished record, and it runs only when a
                        // record matched and AppHolder is initialized.
                        CoroutineLauncher.launch(CoroutineScopeHolder.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), new StoryTaskCoroutine2(jsonObject, null, 20), 2);
                    }
                }
                break;
            default:
                String action6;
                if (intent != null) {
                    action6 = intent.getAction();
                } else {
                    action6 = null;
                }

                MessageHub.INSTANCE.getClass();
                // A null intent is accepted here and handled as a null action before the
                // comparison.
                if (TextUtils.equals(MessageHub.connectivityAction, action6)) {
                    MessageHub.sendToReceiver(UpdateTrigger.NETWORK_CHANGED);
                }
                break;
        }
    }
}
