package com.garrilia.story.presenter;

import android.graphics.Bitmap;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.presenter.contract.IExportView;
import com.garrilia.story.utils.PathUtils;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.bean.TimelineData;

import java.io.File;

import renvolix.BasePresenter;
import renvolix.FileUtils3;

/**
 * Exports an edit screen's engine timeline to a video in the story files folder, as a clip export does
 * (MakeClipPresenter): the engine compiles it at the project's height, the export panel plays its
 * finish, and the view gets the end state (0 done with the path, 1 failed, 3 canceled, with the type
 * that the export was started with), the engine's hardware errors and then the export's story record.
 */
public final class ExportPresenter extends BasePresenter<IExportView> {
    private MyStoryData storyData;
    private boolean exporting;
    private boolean failed;
    private long startTime;

    public final void setStoryData(MyStoryData storyData) {
        this.storyData = storyData;
    }

    public final boolean isExporting() {
        return exporting;
    }

    public final void export(TimelineData data, NvsTimeline timeline, Bitmap cover, StoryExpertView expertView,
                             MyStoryData storyData, int type) {
        if (storyData != null) {
            this.storyData = storyData;
        }
        startTime = System.currentTimeMillis();
        failed = false;
        String dir = PathUtils.getStoryFilesPath();
        if (timeline == null || dir == null || dir.isEmpty()) {
            report(1, null, type);
            return;
        }
        String path = dir + File.separator + startTime + ".mp4";
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        context.setHardwareErrorCallback((errorType, info) -> {
            IExportView view = getView();
            if (view != null) {
                view.onExportDone(errorType + " " + info, type);
            }
        });
        context.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileProgress(NvsTimeline compiled, int progress) {
            }

            @Override
            public void onCompileFailed(NvsTimeline compiled) {
                failed = true;
            }

            @Override
            public void onCompileFinished(NvsTimeline compiled) {
            }
        });
        context.setCompileCallback2((compiled, canceled) -> onCompiled(expertView, path, canceled, type));
        NvsVideoResolution resolution = data == null ? null : data.getVideoResolution();
        if (resolution != null) {
            context.setCustomCompileVideoHeight(resolution.imageHeight);
        }
        exporting = true;
        if (!context.compileTimeline(timeline, 0L, timeline.getDuration(), path, 256, 2, 0)) {
            exporting = false;
            report(1, path, type);
        }
    }

    private void onCompiled(StoryExpertView expertView, String path, boolean canceled, int type) {
        exporting = false;
        NvsStreamingContext.getInstance().setCompileCallback2(null);
        if (failed || canceled) {
            FileUtils3.deletePath(path);
            report(failed ? 1 : 3, path, type);
            return;
        }
        expertView.setOnExpertAniListener(new StoryExpertView.ExpertAniListener() {
            @Override
            public void onExpertFinish() {
                expertView.updateProgress(100);
                report(0, path, type);
                IExportView view = getView();
                if (view != null && storyData != null) {
                    view.onStoryLoaded(storyData);
                }
            }

            @Override
            public void onInterrupt() {
                expertView.clearListener(null);
                FileUtils3.deletePath(path);
            }
        });
        expertView.setExpertVideoFinish();
    }

    private void report(int state, String path, int type) {
        IExportView view = getView();
        if (view != null) {
            view.onExportProgress(state, path, "", startTime, type);
        }
    }
}
