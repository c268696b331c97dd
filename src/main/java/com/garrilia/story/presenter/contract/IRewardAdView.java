package com.garrilia.story.presenter.contract;

import renvolix.PlayerControls;

/**
 * A screen that a reward video removes the watermark for, as RewardAdPresenter (the story maker's
 * RewardedAdPresenter) tells it through PlayerControls: the load shows the loading dialog, a failed show
 * hides it, a reward that was earned is the reward's result, and one that was not refreshes the pay state.
 */
public interface IRewardAdView extends PlayerControls {
    void showLoading();

    void hideLoading();

    void onRewardResult(boolean result);

    void onPayStateRefreshed();

    /** A reward video closed with (true) or without (false) its reward, as the make-story editor reads it. */
    void onVipStateChanged(boolean vip);

    @Override
    default void play() {
        showLoading();
    }

    @Override
    default void pause() {
        hideLoading();
    }

    @Override
    default void reset() {
        hideLoading();
    }

    @Override
    default void stop() {
        onPayStateRefreshed();
    }

    @Override
    default void setMuted(boolean rewarded) {
        if (rewarded) {
            onRewardResult(true);
        } else {
            onVipStateChanged(false);
        }
    }
}
