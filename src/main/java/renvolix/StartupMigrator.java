package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StartupMigrator {

    private boolean legacyMigrated = false;

    /**
     * Runs on every startup: updates the stored date values when the current date
     * differs from the stored one, re-saves the pending list, clears the stored app id
     * and makes sure a device id is stored.
     */
    private void processStoredData() {
        long storedTime = PrefStore.getLong5(StringDecoder.decode(""), 0L);
        long currentTime = AppState.getCurrentDate();
        if (storedTime == 0L) {
            PrefStore.putLong(StringDecoder.decode(""), currentTime);
            PrefStore.putLong(StringDecoder.decode(""), currentTime);
            PrefStore.putLong(StringDecoder.decode(""), currentTime);
            PrefStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            PrefStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        } else if (storedTime != currentTime) {
            PrefStore.putLong(StringDecoder.decode(""), currentTime);
            PrefStore.putLong(StringDecoder.decode(""), storedTime);
            PrefStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            SettingsStore.setDateChanged(true);
            DateChangeHandler.onDateChanged(AppContext2.getContext());
        }

        List<String> bannerUrls = PrefStore.readList();
        if (bannerUrls != null && !bannerUrls.isEmpty()) {
            PrefStore.saveList(bannerUrls);
        }

        SettingsStore.setAppId("");

        if (!PrefStore.hasKey(StringDecoder.decode(""))) {
            SettingsStore.setDeviceId(CommonUtils2.getClientId(AppContext2.getContext()));
        }

        AppState.refresh();
    }

    /**
     * Copies values from the older preference files into the current store.
     */
    private void migrateLegacyPrefs() {
        Context context = AppContext2.getContext();
        SharedPreferences defaultPrefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences whiteapp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences deviceStore = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);

        boolean anyFound = !defaultPrefs.getAll().isEmpty()
                || !whiteapp.getAll().isEmpty()
                || !deviceStore.getAll().isEmpty();
        if (!anyFound) {
            return;
        }

        legacyMigrated = true;
        Set<String> migratedKeys = new HashSet<>(10);

        String appId = defaultPrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(appId)) {
            SettingsStore.setAppId(appId);
            migratedKeys.add(StringDecoder.decode(""));
        }

        String appSecret = deviceStore.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(appSecret)) {
            SettingsStore.setAppSecret(appSecret);
            migratedKeys.add(StringDecoder.decode(""));
        }

        String appKey = defaultPrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(appKey)) {
            SettingsStore.setAppKey(appKey);
            migratedKeys.add(StringDecoder.decode(""));
        }

        String deviceId = deviceStore.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = defaultPrefs.getString(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(deviceId)) {
            SettingsStore.setDeviceId(deviceId);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }

        long firstRunTime = whiteapp.getLong(StringDecoder.decode(""), 0L);
        long lastResetDate;
        long lastReportedDate;
        long lastResetWeekDate;
        long lastResetMonthDate;
        if (firstRunTime != 0L) {
            lastReportedDate = whiteapp.getLong(StringDecoder.decode(""), 0L);
            lastResetDate = whiteapp.getLong(StringDecoder.decode(""), 0L);
            lastResetWeekDate = whiteapp.getLong(StringDecoder.decode(""), 0L);
            lastResetMonthDate = whiteapp.getLong(StringDecoder.decode(""), 0L);
        } else {
            firstRunTime = defaultPrefs.getLong(StringDecoder.decode(""), 0L);
            if (firstRunTime != 0L) {
                lastResetWeekDate = System.currentTimeMillis();
                lastResetDate = defaultPrefs.getLong(StringDecoder.decode(""), 0L);
                lastReportedDate = firstRunTime;
                lastResetMonthDate = 0L;
            } else {
                firstRunTime = defaultPrefs.getLong(StringDecoder.decode(""), 0L);
                if (firstRunTime > 0L) {
                    lastResetWeekDate = System.currentTimeMillis();
                    lastReportedDate = firstRunTime;
                    lastResetDate = lastReportedDate;
                    lastResetMonthDate = 0L;
                } else {
                    SharedPreferences fallbackPrefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                    firstRunTime = fallbackPrefs.getLong(StringDecoder.decode(""), 0L);
                    if (firstRunTime != 0L) {
                        lastReportedDate = fallbackPrefs.getLong(StringDecoder.decode(""), firstRunTime);
                        lastResetDate = fallbackPrefs.getLong(StringDecoder.decode(""), 0L);
                        lastResetWeekDate = fallbackPrefs.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                        lastResetMonthDate = fallbackPrefs.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                    } else {
                        lastReportedDate = 0L;
                        lastResetDate = 0L;
                        lastResetWeekDate = 0L;
                        lastResetMonthDate = 0L;
                    }
                }
            }
        }

        if (firstRunTime != 0L) {
            PrefStore.putLong(StringDecoder.decode(""), lastReportedDate);
            PrefStore.putLong(StringDecoder.decode(""), firstRunTime);
            PrefStore.putLong(StringDecoder.decode(""), lastResetDate);
            PrefStore.putLong(StringDecoder.decode(""), lastResetWeekDate);
            PrefStore.putLong(StringDecoder.decode(""), lastResetMonthDate);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }

        String token = deviceStore.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(token)) {
            token = defaultPrefs.getString(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(token)) {
            PrefStore.addToRecent(token);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }

        String bannerJoined = whiteapp.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(bannerJoined)) {
            String[] urls = bannerJoined.split(StringDecoder.decode(""));
            for (String url : urls) {
                PrefStore.addToRecent(url);
            }
            migratedKeys.add(StringDecoder.decode(""));
        }

        long enableAdId = whiteapp.getLong(StringDecoder.decode(""), 0L);
        PrefStore.putLong(StringDecoder.decode(""), enableAdId);
        migratedKeys.add(StringDecoder.decode(""));

        long adFlag = whiteapp.getLong(StringDecoder.decode(""), 0L);
        PrefStore.putLong(StringDecoder.decode(""), adFlag);
        migratedKeys.add(StringDecoder.decode(""));

        String reportDomain = whiteapp.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(reportDomain)) {
            long reportTimestamp = whiteapp.getLong(StringDecoder.decode(""), 0L);
            long reportCount = whiteapp.getLong(StringDecoder.decode(""), 0L);
            long reportHour = whiteapp.getLong(StringDecoder.decode(""), 0L);
            PrefStore.saveTimes(reportDomain, reportTimestamp, reportCount);
            PrefStore.putLong(StringDecoder.decode(""), reportHour);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }

        Set<String> htmlSet = deviceStore.getStringSet(StringDecoder.decode(""), null);
        if (htmlSet != null && !htmlSet.isEmpty()) {
            List<String> htmlList = new ArrayList<>();
            htmlList.addAll(htmlSet);
            PrefStore.saveList(htmlList);
            migratedKeys.add(StringDecoder.decode(""));
        }

        String extra = deviceStore.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(extra)) {
            SettingsStore.setExtra(extra);
            migratedKeys.add(StringDecoder.decode(""));
        }

        String periodic = deviceStore.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(periodic)) {
            int lastReport = deviceStore.getInt(StringDecoder.decode(""), 0);
            PrefStore.putString(StringDecoder.decode(""), periodic);
            PrefStore.putLong(StringDecoder.decode(""), lastReport);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }
    }

    void migrateIfNeeded() {
        if (AppState.isEnabled()) {
            if (PrefStore.getLong5(StringDecoder.decode(""), 0L) != 0L) {
                processStoredData();
            } else {
                migrateLegacyPrefs();
                PrefStore.putLong(StringDecoder.decode(""), 1L);
                processStoredData();
            }
        }
    }
}
