/*
 * Turns list-loading callbacks into loading view states on the EffectParentFragment that is this
 * presenter's view. Each state callback does nothing without an attached view; otherwise it sets
 * one LoadState and hides the content. onRetry shows EMPTY, onLoadFailed ERROR, onLoadComplete
 * NO_NET and onClear LOADING.
 */
package com.veltatix.myvideo.fragment.presenter;

import com.veltatix.base.model.Presenter;
import com.veltatix.myvideo.fragment.EffectParentFragment;

import renvolix.BuildFlags4;
import renvolix.EffectView;
import renvolix.ListEventCallback;
import renvolix.LoadState;
import renvolix.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class EffectMvpPresenter extends Presenter<EffectView> implements ListEventCallback {

    @Override
    public final void onRetry() {
        // The cast needs the attached view to be an EffectParentFragment; another EffectView type
        // would throw ClassCastException.
        EffectView effectView = (EffectView) this.view;
        if (effectView != null) {
            EffectParentFragment effectParentFragment = (EffectParentFragment) effectView;
            effectParentFragment.getBinding().loadingView.setLayoutState(LoadState.EMPTY);
            effectParentFragment.setContentVisible(false);
        }
    }
    @Override
    public final void onLoadFailed() {
        EffectView effectView = (EffectView) this.view;
        if (effectView != null) {
            EffectParentFragment effectParentFragment = (EffectParentFragment) effectView;
            effectParentFragment.getBinding().loadingView.setLayoutState(LoadState.ERROR);
            effectParentFragment.setContentVisible(false);
        }
    }
    @Override
    public final void onLoadComplete() {
        EffectView effectView = (EffectView) this.view;
        if (effectView != null) {
            EffectParentFragment effectParentFragment = (EffectParentFragment) effectView;
            effectParentFragment.getBinding().loadingView.setLayoutState(LoadState.NO_NET);
            effectParentFragment.setContentVisible(false);
        }
    }

    @Override
    public final void onClear() {
        EffectView effectView = (EffectView) this.view;
        if (effectView != null) {
            EffectParentFragment effectParentFragment = (EffectParentFragment) effectView;
            effectParentFragment.getBinding().loadingView.setLayoutState(LoadState.LOADING);
            effectParentFragment.setContentVisible(false);
        }
    }

    @Override
    public final void onListLoaded(List list) {
        // In debug builds the loaded list's size is logged under the effect_p tag, so the list
        // must be non-null then.
        if (BuildFlags4.DEBUG) {
            LogUtils.log(list.size(), "from net resource size:", "effect_p");
        }
        new ArrayList<>();
        throw null;
    }
}
