package renvolix;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import com.garrilia.story.android.StringDecoder;
import org.brilaria.saturn.stark.base.CoreManager;

public final class AdLoader4
        extends AdSlotBase<AdRequestParams> {
    private static final String TAG = StringDecoder.decode("");


    public AdLoader4(String id) {
        super(id);
    }

    private void prepareRequest(InterstitialAd2 ad) {
        ad.getTrackInfo()
                .setPlacementId(TextUtils.isEmpty(placement)
                        ? defaultPlacement : placement);
        ad.getTrackInfo()
                .setRequestId(TokenGenerator.generateId());
        ad.getTrackInfo().setRequestTime(SystemClock.elapsedRealtime());

        new Event.Builder()
                .logRequest(ad.getTrackInfo());
    }

    private static void startLoad(
            InterstitialAd2 ad,
            Activity activity,
            AdLoadListener2 listener) {
        ad.show(
                activity,
                new AdCallbackAdapter(
                        ad,
                        listener)
        );
    }

    @Override
    public final LoadHolder buildResult(AdRequestParams param) {
        SplashAdHolder holder = new SplashAdHolder();
        holder.setListener(param.listener);

        return holder;
    }

    public final synchronized void load(Activity activity, AdLoadListener2 listener) {
        if (!isReady()) {
            LoadError error
                    = AdError4.create(
                    StringDecoder.decode(""),
                    "",
                    StringDecoder.decode("")
            );

            if (listener != null) {
                listener.onAdFailedWithResult(error, AdResult.from((AdViewBase) null));
            }
            return;
        }

        if (current != null) {
            if (current.getAd() instanceof InterstitialAd2)  {
                final InterstitialAd2 ad = (InterstitialAd2) current.getAd();
                prepareRequest(ad);
                CoreManager.getInstance()
                        .runOnMainThread(
                                () -> startLoad(ad, activity, listener)
                        );
            }
        }
    }

    public final void reportError(LoadError error) {
        InterstitialAd2 ad = (InterstitialAd2) current.getAd();

        new Event.Builder()
                .logError(
                        ad.getTrackInfo(),
                        Integer.valueOf(error.getCode()).intValue(),
                        error.getMessage()
                );
    }

    public final void request(AdRequestParams params, AdLoadListener2 listener) {
        params.listener = listener;
        super.enqueue(params);
    }
}
