package com.garrilia.story.presenter;

import android.graphics.Bitmap;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.presenter.contract.IExportView;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.bean.TimelineData;

import renvolix.BasePresenter;
import renvolix.ExportListener;
import renvolix.MakeClipPresenter;

/**
 * Exports an edit screen's engine timeline as a clip export does: MakeClipPresenter compiles it into the
 * story files folder at the timeline's ratio and reports to this presenter, which hands it to the screen
 * and, when it is done, the story record that the export was made for.
 */
public final class ExportPresenter extends BasePresenter<IExportView> implements ExportListener {
    private final MakeClipPresenter clipPresenter = new MakeClipPresenter();
    private MyStoryData storyData;

    public final void setStoryData(MyStoryData storyData) {
        this.storyData = storyData;
    }

    public final boolean isExporting() {
        return clipPresenter.isCompiling();
    }

    public final void export(TimelineData data, NvsTimeline timeline, Bitmap cover, StoryExpertView expertView,
                             MyStoryData storyData, int type) {
        if (storyData != null) {
            this.storyData = storyData;
        }
        clipPresenter.attachView(this);
        clipPresenter.setTimeline(timeline);
        clipPresenter.compileWithPreview(timeline, cover, expertView, type, 0, clipPresenter.getClosestRatioType());
    }

    @Override
    public void notifyState(int state, String name, String tip, long startTime, int timeLineId) {
        IExportView view = getView();
        if (view != null) {
            view.notifyState(state, name, tip, startTime, timeLineId);
            if (state == 0 && storyData != null) {
                view.onStoryLoaded(storyData);
            }
        }
    }

    @Override
    public void onHardwareError(String message, int timeLineId) {
        IExportView view = getView();
        if (view != null) {
            view.onHardwareError(message, timeLineId);
        }
    }
}
