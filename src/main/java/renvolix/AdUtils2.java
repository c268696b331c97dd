package renvolix;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AdUtils2 {

    public static final int VERSION_CODE = 0;

    public static long lastRefreshTime = System.currentTimeMillis();

    public static String getAdTypeName(String placementId) {
        PlacementManager.getInstance().getClass();
        String adType = EventTypeParser.parseEventType(PlacementManager.getPlacementTag(placementId));
        if (!TextUtils.isEmpty(adType)) {
            switch (adType) {
                case "NATIVE":
                    return "";
                case "REWARD":
                    return "";
                case "SPLASH":
                    return "";
                case "REWARDINTER":
                    return "";
                case "NATIVEINTER":
                    return "";
                case "H5":
                    return "";
                case "INTER":
                    return "";
                case "BANNER":
                    return "";
                default:
                    break;
            }
        }
        return "";
    }

    public static void refreshPlacements() {
        SdkContext.getInstance().getClass();
        SystemClock.elapsedRealtime();
        AppStrategyConfig.getInstance().getClass();
        // Reload placement configuration at most once per minute
        if (ExperimentConfig.getInt("", 1) == 1 && System.currentTimeMillis() - lastRefreshTime >= 60000L) {
            lastRefreshTime = System.currentTimeMillis();
            Log.d("Nova-FOR-TEST", "");
            AppStrategyConfig.getInstance().reloadSettings();
            PlacementManager.getInstance().getClass();
            PlacementManager.instance = new PlacementManager(SdkContext.getContext(), AppStrategyConfig.getInstance().getStrategyFileName());
            ConcurrentHashMap configMap = PlacementManager.configMap;
            configMap.clear();
            AdLoader3.getInstance().loadFromCache();
            ((CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source).apply();
            PlacementManager.getInstance().getClass();
            PlacementManager.placementMap.clear();
            configMap.clear();
        }
    }
}
