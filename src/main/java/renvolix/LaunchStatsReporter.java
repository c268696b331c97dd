package renvolix;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;

public class LaunchStatsReporter {

    private void saveLaunchRecord(final LaunchEvent launchEvent, final SharedPreferences pfs, final int launchCount,
                                  ReflectiveAnalytics activeRecord) {
        final SharedPreferences.Editor sp = pfs.edit();
        sp.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        Bundle appData = UploadManager.getInstance().createBundle();
        if (activeRecord != null && PermissionChecker.checkCamera(AppContext2.getContext())) {
            appData.putString(StringDecoder.decode(""), activeRecord.getSessionId());
            appData.putString(StringDecoder.decode(""), activeRecord.getSessionToken());
        }
        appData.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        if (ConfigResolver2.isPackageInstalled(AppContext2.getContext())) {
            appData.putString(StringDecoder.decode(""), PackageInfoUtil.getAppLabel(AppContext2.getContext()));
            appData.putString(StringDecoder.decode(""), PackageInfoUtil.getDeviceModel());
            appData.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if ((ConfigResolver2.isPackageInstalled(AppContext2.getContext()) || PermissionChecker.checkLocation(AppContext2.getContext()))) {
            for (Map.Entry<String, String> entry : DecodedConfig.getDecodedConfig().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                appData.putString(key + StringDecoder.decode(""), value);
            }
        }
        BundleSender.send(appData, activeRecord, new BundleSender.Callback() {
            @Override
            public void onResult(int result) {
                if (result == 0) {
                    PreferenceHelper.putIntInEditor(StringDecoder.decode(""), 0, sp);
                    PreferenceHelper.putIntInEditor(StringDecoder.decode(""), pfs.getInt(StringDecoder.decode(""), 0) + 1, sp);
                } else {
                    PreferenceHelper.putIntInEditor(StringDecoder.decode(""), launchCount + 1, sp);
                }
                sp.apply();
            }
        });
    }

    protected void showIfEligible(Bundle b, LaunchEvent launchEvent) {
        if (NetworkUtils.isNetworkConnected(AppContext2.getContext()) && b != null && b.containsKey(StringDecoder.decode(""))) {
            if (SessionCheck.isExpired(UploadManager.getInstance().getCurrentRecord())) {
                EventSender2.sendEvent(7);
                return;
            }
            alex.config.ReportPolicy policy = (alex.config.ReportPolicy) b.getParcelable(StringDecoder.decode(""));
            SharedPreferences pfs = PreferenceHelper.getSecondaryPrefs();
            int launchCount = pfs.getInt(StringDecoder.decode(""), 0);
            int eventCount = pfs.getInt(StringDecoder.decode(""), 0);
            ReflectiveAnalytics activeRecord = UploadManager.getInstance().getCurrentRecord();
            long lastLaunchOffset = System.currentTimeMillis() - pfs.getLong(StringDecoder.decode(""), 0L);
            if (policy != null && policy.shouldReport(lastLaunchOffset, launchCount, eventCount)) {
                saveLaunchRecord(launchEvent, pfs, launchCount, activeRecord);
            }
        }
    }
}
