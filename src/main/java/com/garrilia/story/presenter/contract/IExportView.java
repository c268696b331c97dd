package com.garrilia.story.presenter.contract;

import com.garrilia.story.bean.MyStoryData;

import renvolix.ExportListener;
import renvolix.HostFragment;

/**
 * An edit screen as ExportPresenter reports its export to it: a clip export's ExportListener under the
 * screen's names (the end state: 0 done with the video's path, 1 and 2 failures, 3 a cancel; the
 * engine's hardware error), and the story record that the export was made for.
 */
public interface IExportView extends HostFragment, ExportListener {
    void onExportProgress(int state, String path, String message, long startTime, int type);

    void onExportDone(String message, int type);

    void onStoryLoaded(MyStoryData storyData);

    @Override
    default void notifyState(int state, String name, String tip, long startTime, int timeLineId) {
        onExportProgress(state, name, tip, startTime, timeLineId);
    }

    @Override
    default void onHardwareError(String message, int timeLineId) {
        onExportDone(message, timeLineId);
    }
}
