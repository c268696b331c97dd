/*
 * On stop, runs TaskRunnable4 with code 12 on a new background thread; progress is never set here.
 */
package com.veltatix.myvideo.activity.presenter;

import com.veltatix.base.model.Presenter;

import renvolix.TaskRunnable4;

public class AssetsDownloadPresenter extends Presenter<Object> {

    public int progress;

    @Override
    public final void onStop() {
        new Thread(new TaskRunnable4(this, 12)).start();
    }
}
