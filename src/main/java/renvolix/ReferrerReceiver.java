/*
 * Handles the result of setting up the install referrer service. On code 0 it fetches details on a
 * background executor through ReferrerCallable; otherwise it reports with no details.
 * reportReferrer compares the referrer string with the one saved on first receipt and stores it on
 * that first receipt. It sends an "activate" analytics event on the first two reports, and on the
 * first time a differing referrer is seen.
 */
package renvolix;

import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class ReferrerReceiver implements InstallReferrerStateListener {
    /**
     * Read by ReferrerCallable, so it must be set to the client whose connection triggered this
     * callback.
     */
    public InstallReferrerClient client;

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Every non-zero code takes the same path and reports no details.
        if(responseCode != 0) {
            switch(responseCode) {
                case 1: {
                    ReferrerReceiver.reportReferrer(responseCode, null);
                    return;
                }
                case 2: {
                    ReferrerReceiver.reportReferrer(responseCode, null);
                    return;
                }
                default: {
                    ReferrerReceiver.reportReferrer(responseCode, null);
                    return;
                }
            }
        }

        // A successful setup moves the blocking referrer fetch off this callback onto the
        // background executor.
        StoryTask2.callWithExecutor(new ReferrerCallable(this, responseCode), StoryTask2.backgroundExecutor);
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    public static void reportReferrer(int resultCode, ReferrerDetails detail) {
        String referrer;
        long referrerClickTime;
        long referrerInstallTime;
        String what;
        int report;
        String text;
        String referrerApiData;
        // With no details, referrer and text are both "RF_NA" and both timestamps are 0.
        if(detail == null) {
            referrer = "RF_NA";
            referrerClickTime = 0;
            referrerInstallTime = 0;
            report = 0;
            text = referrer;
            what = text;
        }
        else {
            what = detail.getInstallReferrer();
            referrerClickTime = detail.getReferrerClickTimestampSeconds();
            referrerInstallTime = detail.getInstallBeginTimestampSeconds();
            boolean referrerDataExist = AnalyticsStore.hasKey("sp_key_referrer_api_data");
            // A saved referrer is looked for in AnalyticsStore first and then directly in the
            // named preferences file.
            if(referrerDataExist ? referrerDataExist : AppHolder.instance.context.getSharedPreferences("neptuneplus_pref", 0).contains("sp_key_referrer_api_data")) {
                referrerApiData = (String)AnalyticsStore.getReferrerData().cache;
                // A matching referrer is labelled "same_rl" and is not reported unless the count
                // check below forces it.
                if(referrerApiData.equals(what)) {
                    referrer = "same_rl";
                    text = referrer;
                    referrer = what;
                    report = 0;
                }
                else {
                    // A differing referrer is reported once; the stored flag at 1 turns later
                    // differences into "RF_NA" with no forced report.
                    if(AnalyticsStore.getLong("sp_key_referrer_api_diff_log", 0) == 0) {
                        report = 1;
                    }
                    else {
                        report = 0;
                    }

                    if(report != 0) {
                        text = "diff_rf&" + referrerApiData;
                        AnalyticsStore.putLong("sp_key_referrer_api_diff_log", 1);
                        referrer = what;
                    }
                    else {
                        text = "RF_NA";
                        referrer = what;
                    }
                }
            }
            else {
                // On first receipt, the change counter is incremented, the referrer and timestamps
                // are saved, and an event is posted through the network receiver when one exists.
                AnalyticsStore.putLong("sp_key_chl_c_cge_c", AnalyticsStore.getLong("sp_key_chl_c_cge_c", 0) + 1);
                AnalyticsStore.putString("sp_key_referrer_api_data", what);
                AnalyticsStore.putLong("sp_key_referrer_api_click_time", referrerClickTime);
                AnalyticsStore.putLong("sp_key_referrer_api_begin_time", referrerInstallTime);
                NetworkEventReceiver reporter = (NetworkEventReceiver) FeatureConfig.INSTANCE.networkReceiver;
                if(reporter != null) {
                    reporter.eventHandler.post(new TaskRunner4(reporter, false, "referrer_api_bn", 9));
                }
                referrerApiData = "same_nw";
                text = referrerApiData;
                referrer = what;
                report = 0;
            }
        }

        long referrerCount = AnalyticsStore.getLong("sp_key_intall_referrer_count", 0);
        // The first two calls always report: stored counts 0 and 1 force a report and become 1 and
        // 2; from count 2 on, only the rules above decide.
        if(referrerCount < 2) {
            AnalyticsStore.putLong("sp_key_intall_referrer_count", referrerCount + 1);
            report = 1;
        }

        if(report != 0) {
            Bundle bundle = new Bundle();
            // The result code is sent as a string, for example 0 becomes "0".
            bundle.putString("result_code_s", "" + resultCode);
            bundle.putString("referrer_data_s", referrer);
            bundle.putString("text_s", text);
            bundle.putLong("referrer_click_ts_l", referrerClickTime);
            bundle.putLong("install_begin_ts_l", referrerInstallTime);
            AppUtils.sendEvent("activate", 67285621, bundle);
        }
    }
}
