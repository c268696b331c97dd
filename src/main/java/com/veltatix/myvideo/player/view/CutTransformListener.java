package com.veltatix.myvideo.player.view;

/** The clip cutting preview's frame layer listener (DispatchRunnable6 kind 23): the cut moved over the frame is the fragment's. */
public final class CutTransformListener implements CutRectLayout.OnTransformListener {
    public final CutVideoFragment fragment;

    public CutTransformListener(CutVideoFragment fragment) {
        this.fragment = fragment;
    }
}
