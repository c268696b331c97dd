/*
 * Records an ad click. It reads a snapshot of fields from the current eventInfo. If the cloud log
 * config is both enabled and sampled, it packs those fields into a Bundle with typed keys and
 * uploads it. In every case it then notifies the listener if one is set. Subclasses supply the ad
 * view through createView.
 */
package renvolix;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public abstract class BaseAdClickTracker extends Action {

    /**
     * logAdClick copies this into a local once, so every field it reads comes from the same object
     * even if another thread replaces it during the call.
     */
    public volatile AppInfo eventInfo;

    public String placementId;

    public String moduleName;
    public String fromPosition;
    public String defaultCode = "0";
    public String resultCode;
    public String adType;
    public String flag;

    /**
     * Optional; when null the click is still logged but nobody is notified.
     */
    public volatile AdEventListener adListener;

    public abstract View createView(AdViewBinderParams params);

    public final void logAdClick() {
        AppInfo eventInfo = this.eventInfo;
        String requestId = eventInfo.secondaryId;
        String moduleId = eventInfo.fallbackId;
        String placementId = eventInfo.getPreferredId();
        String resultCode = eventInfo.packageName;
        String position = eventInfo.channelName;

        // Elapsed time since eventInfo.sessionStartMs on the SystemClock.elapsedRealtime clock;
        // for example 125000 now minus a start of 5000 gives 120000.
        long fromPositionX = SystemClock.elapsedRealtime() - eventInfo.sessionStartMs;
        String action = eventInfo.getFallbackId();
        String toPosition = eventInfo.getSessionId();
        String moduleName = eventInfo.region;
        String resultCodeStr = eventInfo.buildNumber;
        String flag = eventInfo.countryCode;
        double adRevenue = eventInfo.sampleRate;
        int moduleIdL = eventInfo.osVersion;

        // The recorder's session store source must be a CloudLogConfig, otherwise this cast throws
        // ClassCastException.
        CloudLogConfig cloudLogConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        // The master switch is checked before sampling, so a disabled config never reaches the
        // sampling check; neither skip path bypasses the listener callback below.
        if (!cloudLogConfig.enabled) {
            Log.d("Nova-CloudLogRecord", "#ad_click 日志上报总开关关闭，不上报");
        } else if (!cloudLogConfig.sampled) {
            Log.d("Nova-CloudLogRecord", "#ad_click 不在重要采样范围内，不上报");
        } else {
            String message = String.format("ad_click：广告位%1$s的广告被点击了，消耗的是%5$s广告位请求的广告，placementId是%2$s，广告源是：%3$s,广告源placementId是%4$s", placementId, resultCode, moduleName, resultCodeStr, moduleId);
            Log.d("Nova-FOR-TEST", message);


            // Key suffixes mostly follow the value type (_s for putString, _d for putDouble),
            // though module_id_l holds an int.
            Bundle bundle = new Bundle();
            bundle.putString("name_s", "ad_click");
            bundle.putString("category_s", "Trade_Ad");
            bundle.putString("trigger_s", requestId);
            bundle.putString("from_position_s", moduleId);
            bundle.putString("container_s", placementId);
            bundle.putString("package_s", resultCode);
            bundle.putString("type_s", position);
            bundle.putLong("from_position_x_l", fromPositionX);
            bundle.putString("action_s", action);
            bundle.putString("to_position_s", toPosition);
            bundle.putString("module_name_s", moduleName);
            bundle.putString("result_code_s", resultCodeStr);
            bundle.putDouble("ad_revenue_d", adRevenue);
            bundle.putString("flag_s", flag);
            bundle.putInt("module_id_l", moduleIdL);
            CloudLogConfig.uploadBundle(bundle);
        }
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }
}
