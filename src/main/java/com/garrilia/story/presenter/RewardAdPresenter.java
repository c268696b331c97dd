package com.garrilia.story.presenter;

import android.content.Context;

import com.garrilia.story.presenter.contract.IRewardAdView;

import renvolix.RewardedAdPresenter;

/**
 * The watermark's reward video as the make-same screen asks for it: the story maker's
 * RewardedAdPresenter, which loads its watermark placement and tells its view through IRewardAdView.
 */
public class RewardAdPresenter<V extends IRewardAdView> extends RewardedAdPresenter {

    public final void loadRewardAd(Context context, String placement) {
        loadAd(context);
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final void cancelLoad() {
        cancelLoading();
    }

    public final void destroy() {
        cancel();
    }
}
