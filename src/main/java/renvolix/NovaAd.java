package renvolix;

import android.app.Activity;

/**
 * One Nova ad format (interstitial, native interstitial, H5, rewarded, splash) that
 * InterstitialWrapperAd picks by its type: it loads with the wrapper's load params, tells the load
 * callback the result and the show listener what the shown ad does.
 */
public interface NovaAd {

    String getAdType();

    AppInfo getTrackerInfo();

    void setShowUnitId(String unitId);

    void setCallback(AdResultCallback callback);

    void setListener(AdShowListener listener);

    void loadAd(TokenProvider loadParams);

    void show(Activity activity);
}
