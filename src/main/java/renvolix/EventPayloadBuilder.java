package renvolix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;

import app.report.VersionReport;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayloadBuilder {
    public ArrayList events;
    public SparseIntArray eventCounts;
    public volatile boolean initialized;
    public volatile boolean running;
    public DelegatingAppInfo delegatingAppInfo;
    public EventDispatcher dispatcher;
    public Set entries;
    public EventBuffer primaryBuffer;
    public EventBuffer secondaryBuffer;
    public SdkConfig firstCounter;
    public SdkConfig secondCounter;
    public SdkConfig thirdCounter;
    public SdkConfig fourthCounter;
    public AtomicLong lastEventTime;
    public HeartbeatScheduler heartbeatScheduler;
    public CutoutHelper cutoutHelper;

    public static VersionReport buildEventPayload(int en, String mn, Bundle bundle, long eventTime) {
        VersionReport report = new VersionReport();
        report.setEN(en);
        report.setMN(mn);
        report.setET(eventTime);
        report.setNT(NetworkUtils.getNetworkClass(AppHolder.INSTANCE.context));
        report.setVC(AppUtils.getVersionCode());
        report.setVN(AppHolder.INSTANCE.versionName);
        report.setCI(AppUtils.getSessionId());
        if (bundle == null) {
            bundle = new Bundle();
        }
        boolean oldUser;
        synchronized (AnalyticsState.class) {
            if (!AnalyticsState.loaded) {
                AnalyticsState.oldUser = SharedPreferencesCache.getInstance(AppHolder.INSTANCE.context, "MainAlex").getBoolean("i_o_u", true);
                AnalyticsState.loaded = true;
            }
            oldUser = AnalyticsState.oldUser;
        }
        bundle.putBoolean("is_old_user_acm", oldUser);
        bundle.putBoolean("has_sim_card_acm", TelephonyUtil.hasSim(AppHolder.INSTANCE.context));
        if (AppHolder.cloudConfig != null) {
            HashSet<ProfileRecord> hashSet = new HashSet<>();
            HashSet records = ExperimentSnapshot.records;
            synchronized (records) {
                hashSet.addAll(records);
            }
            ArrayList<ProfileRecord> arrayList = new ArrayList<>();
            for (ProfileRecord next : hashSet) {
                if (next.active && next.timestamp < System.currentTimeMillis()) {
                    arrayList.add(next);
                }
            }
            for (ProfileRecord experimentEntry : arrayList) {
                experimentEntry.active = false;
                experimentEntry.enabled = false;
                String str = experimentEntry.name;
                String str2 = experimentEntry.category;
                String str3 = experimentEntry.value;
                Bundle bundleOfPairs = BundleFactory.bundleOfPairs("action_s", "finish", "fid_s", str);
                bundleOfPairs.putString("lid_s", str2);
                bundleOfPairs.putString("vid_s", str3);
                AppUtils.sendEvent(AnalyticsEvents.TAG, 84017269, bundleOfPairs);
                Intent intent = new Intent("action_experiment_finish");
                intent.setPackage(AppHolder.INSTANCE.context.getPackageName());
                intent.putExtra("ext_fid", experimentEntry.name);
                intent.putExtra("ext_lid", experimentEntry.category);
                intent.putExtra("ext_vid", experimentEntry.value);
                try {
                    AppHolder.INSTANCE.context.sendBroadcast(intent);
                } catch (Throwable unused) {
                }
            }
            ArrayList<ProfileRecord> arrayList2 = new ArrayList<>();
            for (ProfileRecord next2 : hashSet) {
                if (next2.active && next2.timestamp >= System.currentTimeMillis()) {
                    arrayList2.add(next2);
                }
            }
            String valueOf;
            if (arrayList2.isEmpty()) {
                valueOf = null;
            } else {
                JSONArray jsonArray = new JSONArray();
                try {
                    for (ProfileRecord entry : arrayList2) {
                        JSONObject item = new JSONObject();
                        item.put("fid", entry.name);
                        item.put("lid", entry.category);
                        jsonArray.put(item.put("vid", entry.value));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                valueOf = jsonArray.toString();
            }
            if (!TextUtils.isEmpty(valueOf)) {
                bundle.putString("ab_test_tag_acm", valueOf);
            }
        }
        if (VadChecker.isSignatureVerified(AppHolder.INSTANCE.context)) {
            Context context = AppHolder.INSTANCE.context;
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            } catch (Exception unused2) {
            }
            int labelRes = packageInfo.applicationInfo.labelRes;
            bundle.putString("vad_app_name_acm", context.getResources().getString(labelRes));
            bundle.putString("vad_device_model_acm", Build.MODEL);
            bundle.putString("vad_platform_type_acm", "Android");
        }
        bundle.putString("part_key_acm", "hodv");
        bundle.putString("part_version_acm", "vndv");
        JSONObject jSONObject = new JSONObject();
        for (String next3 : bundle.keySet()) {
            try {
                if (bundle.get(next3) == null) {
                    jSONObject.put(next3, "NULL");
                } else {
                    jSONObject.put(next3, bundle.get(next3));
                }
            } catch (JSONException unused3) {
            }
        }
        try {
            report.setEV(Base64.encodeToString(FileUtils.deflate(jSONObject.toString().getBytes("UTF-8")), 2));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return report;
    }
}
