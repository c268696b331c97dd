package com.veltatix.myvideo.activity.iview;

import com.veltatix.myvideo.player.view.CutVideoFragment;

import renvolix.CutVideoView;

/**
 * The make-same cutting screen as ClipCuttingPresenter drives it: its preview, and its end with the
 * cut applied.
 */
public interface ClipCuttingView extends CutVideoView {

    CutVideoFragment getCutFragment();

    void finishWithResult();

    @Override
    default CutVideoFragment getCutVideoFragment() {
        return getCutFragment();
    }

    @Override
    default void reset() {
        getCutFragment().reset();
    }
}
