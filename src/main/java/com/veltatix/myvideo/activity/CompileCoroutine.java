package com.veltatix.myvideo.activity;

import com.veltatix.myvideo.activity.presenter.CompilePresenter;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import renvolix.StoragePaths;

/**
 * The export screen's compile (CompileActivity's first resume): its first frame is shown, and the open
 * project's timeline is compiled into a new file of the editor's compile folder, which the presenter keeps;
 * the engine's compile callbacks take it on from there.
 */
public final class CompileCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CompileActivity activity;

    public CompileCoroutine(CompileActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CompileCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompileCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CompilePresenter presenter = (CompilePresenter) activity.presenter;
        if (presenter == null || presenter.timeline == null) {
            return Unit.INSTANCE;
        }
        activity.loadCoverFrame();
        String dir = StoragePaths.ensureDir("MYVideo" + File.separator + "Compile");
        if (dir == null) {
            dir = activity.getCacheDir().getPath();
        }
        presenter.outputPath = dir + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
        presenter.streamingContext.setCompileConfigurations(presenter.compileConfigurations);
        presenter.streamingContext.compileTimeline(presenter.timeline, 0L, presenter.timeline.getDuration(),
                presenter.outputPath, 256, 2, 0);
        return Unit.INSTANCE;
    }
}
