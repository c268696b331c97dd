package renvolix;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import com.garrilia.story.android.StringDecoder;
import org.brilaria.saturn.stark.base.CoreManager;

public final class InterstitialLoader3
        extends AdSlotBase<InterstitialRequestParams> {
    private static final String TAG = StringDecoder.decode("");


    public InterstitialLoader3(String id) {
        super(id);
    }

    private void prepareRequest(InterstitialAdBase ad) {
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
            InterstitialAdBase ad,
            Activity activity,
            InterstitialLoadListener listener) {
        ad.show(
                activity,
                new InterstitialCallbackAdapter(
                        ad,
                        listener)
        );
    }

    @Override
    public final LoadHolder buildResult(InterstitialRequestParams param) {
        InterstitialHolder holder = new InterstitialHolder();
        holder.setListener(param.listener);

        return holder;
    }

    public final synchronized void load(Activity activity, InterstitialLoadListener listener) {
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
            if (current.getAd() instanceof InterstitialAdBase)  {
                final InterstitialAdBase ad = (InterstitialAdBase) current.getAd();
                prepareRequest(ad);
                CoreManager.getInstance()
                        .runOnMainThread(
                                () -> startLoad(ad, activity, listener)
                        );
            }
        }
    }

    public final void reportError(LoadError error) {
        InterstitialAdBase ad = (InterstitialAdBase) current.getAd();

        new Event.Builder()
                .logError(
                        ad.getTrackInfo(),
                        Integer.valueOf(error.getCode()).intValue(),
                        error.getMessage()
                );
    }

    public final void request(InterstitialRequestParams params, InterstitialLoadListener listener) {
        params.listener = listener;
        super.enqueue(params);
    }
}
