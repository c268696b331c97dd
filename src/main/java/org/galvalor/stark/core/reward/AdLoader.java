package org.galvalor.stark.core.reward;

import android.content.Context;

import defPackage.AdInteractionListener;
import defPackage.Reward;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

/**
 * Base of a network's rewarded ad loader: it runs the network's load, hands the loaded ad's loader
 * or the error to the request's {@link RewardAdResponse}, and passes the shown ad's impression,
 * clicks, close and earned reward to the listeners that the shower sets.
 *
 * @param <T> the network's ad object
 */
public abstract class AdLoader<T> implements RewardCallback {

    protected final Context mContext;
    protected final RewardAdRequest adConfig;
    protected final String placementId;
    private final RewardAdResponse mLoadListener;
    private volatile AdInteractionListener mEventListener;
    private volatile RewardCallback mRewardCallback;
    private boolean retried;

    public AdLoader(Context context, RewardAdRequest request, RewardAdResponse listener) {
        mContext = context;
        adConfig = request;
        placementId = request == null ? null : request.placementId;
        mLoadListener = listener;
    }

    public void startLoad() {
        try {
            load();
        } catch (Exception e) {
            onLoadFailed(AdError2.of(AdErrorCode.LOAD_EXCEPTION));
        }
    }

    public void onLoaded(T ad) {
        AdLoader<T> loader = withLoader(ad);
        if (mLoadListener != null) {
            mLoadListener.onAdLoaded(loader);
        }
    }

    /** A failure that the loader asks to retry loads once more before the request hears it. */
    public void onLoadFailed(AdError2 error) {
        if (!retried && Boolean.TRUE.equals(shouldRetry(error))) {
            retried = true;
            startLoad();
            return;
        }
        if (mLoadListener != null) {
            mLoadListener.onAdFailed(error);
        }
    }

    public void setEventListener(AdInteractionListener listener) {
        mEventListener = listener;
    }

    public void setRewardCallback(RewardCallback callback) {
        mRewardCallback = callback;
    }

    public void onAdShown() {
        AdInteractionListener listener = mEventListener;
        if (listener != null) {
            listener.onAdImpressed();
        }
    }

    public void onAdClicked() {
        AdInteractionListener listener = mEventListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void onAdClosed() {
        AdInteractionListener listener = mEventListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onRewarded(Reward reward) {
        RewardCallback callback = mRewardCallback;
        if (callback != null) {
            callback.onRewarded(reward);
        }
    }

    public void destroy() {
        mEventListener = null;
        mRewardCallback = null;
        release();
    }

    /** Whether the mediation may keep the loaded ad in its cache for a later show. */
    protected abstract boolean isCacheEnabled();

    public abstract AdLoader<T> withLoader(T ad);

    /** TRUE when the error is worth one more load. */
    public abstract Boolean shouldRetry(AdError2 error);

    public abstract void load();

    public abstract void show();

    public abstract boolean isReady();

    public abstract void release();
}
