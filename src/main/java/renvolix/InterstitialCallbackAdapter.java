package renvolix;

import android.os.SystemClock;
import com.garrilia.story.android.StringDecoder;
import org.brilaria.saturn.stark.base.CoreManager;

public final class InterstitialCallbackAdapter
        implements InterstitialCallback {
    private static final String TAG = StringDecoder.decode("");

    private final InterstitialLoadListener listener;
    private final InterstitialAdBase ad;

    public InterstitialCallbackAdapter(
            InterstitialAdBase ad,
            InterstitialLoadListener listener
    ) {
        this.listener = listener;
        this.ad = ad;
    }

    private void destroyAdSafely() {
        try {
            ad.clearListener();
            ad.destroy();
        } catch (Throwable e) {
        }
    }

    private void destroyAd() {
        ad.clearListener();
        ad.destroy();
    }

    boolean closed;
    long showTime = 0;
    long loadElapsed;

    @Override
    public final void onAdShow() {
        ad.getTrackInfo().setShowTime(SystemClock.elapsedRealtime());

        new Event.Builder()
                .logShow(ad.getTrackInfo());
        showTime = System.currentTimeMillis();
        loadElapsed = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onAdShown(AdResult.from(ad));
        }
    }

    @Override
    public final void onAdError(String code, String message) {
        LoadError error
                = new LoadError(code, message);

        if (listener != null) {
            listener.onAdFailedWithResult(
                    error, AdResult.from(ad)
            );
        }
        CoreManager.getInstance()
                .runOnMainThread(this::destroyAd);
    }

    @Override
    public final void onAdClick() {
        if (listener != null) {
            listener.onAdClicked(AdResult.from(ad));
        }
    }

    @Override
    public final void onAdClose() {
        ad.getTrackInfo().setCloseTime(SystemClock.elapsedRealtime());

        new Event.Builder().logClose(ad.getTrackInfo());

        if (ad != null) {
            if (closed) {
                try {
                    ad.clearListener();
                    ad.destroy();
                } catch (Throwable e) {
                }
            } else {
                CoreManager.getInstance()
                        .postDelayed(
                                this::destroyAdSafely,
                                5 * 1000L
                        );
            }

            if (listener != null) {
                listener.onAdClosed(AdResult.from(this.ad));
            }
        }
    }

    @Override
    public final void onAdComplete() {
        new Event.Builder().logClick(ad.getTrackInfo());

        if (listener != null) {
            listener.onAdCompleted(AdResult.from(ad));
        }
    }

    @Override
    public final void onAdSkip() {
        new Event.Builder().logComplete(ad.getTrackInfo());

        closed = true;
        if (listener != null) {
            listener.onAdSkipped(AdResult.from(ad));
        }
    }
}
