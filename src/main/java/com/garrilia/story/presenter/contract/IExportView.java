package com.garrilia.story.presenter.contract;

import com.garrilia.story.bean.MyStoryData;

import renvolix.HostFragment;

/**
 * An edit screen as ExportPresenter reports its export to it, as a clip export reports to its
 * ExportListener: the end state (0 done with the video's path, 1 and 2 failures, 3 a cancel), the
 * engine's hardware error, and the story record that the export was made for.
 */
public interface IExportView extends HostFragment {
    void onExportProgress(int state, String path, String message, long startTime, int type);

    void onExportDone(String message, int type);

    void onStoryLoaded(MyStoryData storyData);
}
