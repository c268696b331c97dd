package com.veltatix.myvideo.activity.presenter;

import com.veltatix.base.model.Presenter;

import renvolix.CutVideoView;

/**
 * The presenter of the story cutting screen, attached to its CutVideoView while the screen shows.
 */
public class StoryCuttingPresenter extends Presenter<CutVideoView> {
}
