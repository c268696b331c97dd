package org.galvalor.stark.core.interstitial;

import android.content.Context;

import defPackage.AdInteractionListener;
import defPackage.AdStyle;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

/**
 * Base of a network's interstitial loader: it runs the network's load, hands the loaded ad (as this
 * loader) or the error to the request's {@link InterstitialEventListener}, and passes the shown ad's
 * impression, clicks and close to the {@link AdInteractionListener} that the shower sets.
 *
 * @param <T> the network's ad object
 */
public abstract class BaseInterstitialLoader<T> {

    protected final Context mContext;
    protected final InterstitialRequestParameter mRequestParameter;
    protected final String mPlacementId;
    /** The request's parameters, where the shown ad's tracking addresses are set. */
    protected final InterstitialRequestParameter mBaseAdParameter;
    private final InterstitialEventListener mLoadListener;
    private volatile AdInteractionListener mEventListener;

    public BaseInterstitialLoader(Context context, InterstitialRequestParameter requestParameter,
                                  InterstitialEventListener listener) {
        mContext = context;
        mRequestParameter = requestParameter;
        mPlacementId = requestParameter == null ? null : requestParameter.placementId;
        mBaseAdParameter = requestParameter;
        mLoadListener = listener;
    }

    public void load() {
        try {
            onStarkAdLoad();
        } catch (Exception e) {
            fail(AdError2.of(AdErrorCode.LOAD_EXCEPTION));
        }
    }

    public void succeed(T ad) {
        BaseInterstitialLoader<T> loader = onStarkAdSucceed(ad);
        if (mLoadListener != null) {
            mLoadListener.onAdLoaded(loader);
        }
    }

    public void fail(AdError2 error) {
        if (onStarkAdError(error)) {
            return;
        }
        if (mLoadListener != null) {
            mLoadListener.onAdFailed(error);
        }
    }

    public void setEventListener(AdInteractionListener listener) {
        mEventListener = listener;
    }

    public void notifyAdDisplayed() {
        AdInteractionListener listener = mEventListener;
        if (listener != null) {
            listener.onAdImpressed();
        }
    }

    public void notifyAdClicked() {
        AdInteractionListener listener = mEventListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void notifyAdDismissed() {
        AdInteractionListener listener = mEventListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void destroy() {
        mEventListener = null;
        onStarkAdDestroy();
    }

    /** Whether the loaded ad may no longer be shown; a network whose ads expire answers for its ad. */
    public boolean isExpired() {
        return false;
    }

    /** Whether the mediation records this ad for its analysis. */
    protected boolean needRecordAdAnalysisRecord() {
        return false;
    }

    /** The shape that the loaded ad shows in. */
    public AdStyle onStarkAdStyle() {
        return AdStyle.INTERSTITIAL;
    }

    /** Whether the loaded ad may be kept in the mediation's cache. */
    public boolean isAddCache() {
        return true;
    }

    public abstract void onStarkAdLoad();

    public abstract BaseInterstitialLoader<T> onStarkAdSucceed(T ad);

    /** Returns true when the loader handles the error itself, else the request's listener hears it. */
    public abstract boolean onStarkAdError(AdError2 error);

    public abstract void onStarkAdDestroy();

    public abstract void show();

    public abstract boolean isAdLoaded();
}
