/*
 * Receives AdMob native-ad callbacks for one ad session and forwards them. A click is logged and
 * then recorded on the session. A load failure is passed to the adapter waiting in the session's
 * loadListener holder and, if that adapter has one, to its load listener. An impression schedules
 * a delayed task. The loadListener holder is the state shared with the code that started the load:
 * it is read once per failure and then cleared, so a later failure finds nothing to report.
 */
package renvolix;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.brilaria.saturn.stark.mediation.admob.AdmobNativeAdapter;

public final class AdmobNativeAdListener extends AdListener {
    public final AdmobNativeAd adapterSession;

    public AdmobNativeAdListener(AdmobNativeAd adapterSession) {
        this.adapterSession = adapterSession;
    }

    @Override
    public final void onAdClicked() {
        Object[] formatArgs = new Object[2];
        AdmobNativeAd session = this.adapterSession;
        Log.d("Nova-AdmobNativeAdapter", "onAdClicked");
        // If reading the class or network name throws, only the exception message is logged, and
        // the click is still recorded below.
        try {
            formatArgs[0] = session.getAdapterClassName();
            formatArgs[1] = session.getNetworkName();
            Log.d("Nova-AdmobNativeAdapter", String.format("#onAdClicked,networkName:%1$s,placementId:%2$s", formatArgs));
        } catch (Exception e) {
            Log.d("Nova-AdmobNativeAdapter", e.getMessage());
        }
        session.logAdClick();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("Nova-AdmobNativeAdapter",
                String.format("#onAdFailedToLoad,adError.getCode():%1$s,adError.getMessage():%2$s",
                Integer.valueOf(adError.getCode()), adError.getMessage()));
        AdmobNativeAd session = this.adapterSession;
        TypedHolder loadCallback = session.loadListener;
        if (loadCallback != null) {
            int code = adError.getCode();
            String message = adError.getMessage();
            // The holder's value must be the AdmobNativeAdapter that started the load; any other
            // type throws ClassCastException here.
            AdmobNativeAdapter adapter = (AdmobNativeAdapter) loadCallback.value;
            adapter.logRealResponse(code, message);
            if (adapter.mLoadListener != null) {
                BaseLoadListener listener = adapter.mLoadListener;
                // The numeric error code is passed as text; for example, code 3 becomes "3".
                String codeText = String.valueOf(code);
                ((TaskDispatcher) listener).reportTrackerEvent(codeText, message);
            }
        }
        // The load attempt is over; drop the callback so it is not reported twice
        session.loadListener = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d("Nova-AdmobNativeAdapter", "onAdImpression");
        // new Handler() binds to the calling thread's Looper. The report runs 500 ms after the
        // impression, not immediately.
        new Handler().postDelayed(new TaskRunnable4(this, 7), 500L);
    }
}
