package renvolix;

import android.os.Bundle;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAdidReadListener;

/**
 * Adjust's answer to a changed attribution (ServiceDispatcher.onAttributionChanged, AdidCallback
 * at its call): once Adjust has read the device's adid, the change is reported with it to the
 * Adjust event log that the app's other Adjust steps use ("adjust_wp").
 */
public final class AttributionAdidCallback implements OnAdidReadListener {
    public final AdjustAttribution attribution;

    public AttributionAdidCallback(AdjustAttribution attribution) {
        this.attribution = attribution;
    }

    @Override
    public void onAdidRead(String adid) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "attribution_changed");
        bundle.putString("adid_s", adid);
        AppUtils.sendEvent("adjust_wp", 84071797, bundle);
    }
}
