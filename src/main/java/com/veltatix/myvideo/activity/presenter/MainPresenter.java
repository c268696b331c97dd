package com.veltatix.myvideo.activity.presenter;

import android.app.Activity;

import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.base.model.Presenter;
import com.veltatix.myvideo.activity.iview.MainView;

/** The editor's main screen: makes the video engine ready before the screen registers its assets. */
public class MainPresenter extends Presenter<MainView> {

    public void init() {
        if (NvsStreamingContext.getInstance() == null && getView() instanceof Activity) {
            NvsStreamingContext.init((Activity) getView(), null, 0);
        }
    }
}
