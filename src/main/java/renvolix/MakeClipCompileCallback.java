package renvolix;

import android.graphics.Bitmap;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.zennovik.widget.StoryExpertView;

public final class MakeClipCompileCallback implements NvsStreamingContext.CompileCallback {
    public final TimelineRatioHelper task;
    public final ObjectHolder clipData;
    public final NvsTimeline timeline;
    public final Bitmap coverBitmap;
    public final StoryExpertView expertView;
    public final RatioType ratioType;

    public MakeClipCompileCallback(TimelineRatioHelper _task, ObjectHolder _clipData, NvsTimeline _timeline, Bitmap _coverBitmap, StoryExpertView _expertView, RatioType _ratioType) {
        this.task = _task;
        this.clipData = _clipData;
        this.timeline = _timeline;
        this.coverBitmap = _coverBitmap;
        this.expertView = _expertView;
        this.ratioType = _ratioType;
    }

    @Override
    public final void onCompileFailed(NvsTimeline nvsTimeline) {
        if (DebugFlags.DEBUG) {
            Log.d("make_clip", "onCompileFailed");
        }
        this.task.recording = true;
    }

    @Override
    public final void onCompileFinished(NvsTimeline nvsTimeline) {
        if (DebugFlags.DEBUG) {
            Log.d("make_clip", "onCompileFinished");
            LogUtils.logFlag("onCompileFinished isCanceled:", "make_clip", this.task.paused);
        }
        if (this.task.recording) {
            if (this.task.initialized) {
                this.task.launchRetryTask(new StoryMakeCoroutine(this.task, this.timeline, this.coverBitmap, this.expertView, this.ratioType, null, 0));
            } else {
                ExportListener callback = (ExportListener) this.task.getView();
                if (callback != null) {
                    long startTime = this.task.startTime;
                    ExportListener.DefaultImpls.notifyState$default(callback, 1, null, "meicam error", startTime, 0, 2, null);
                }
                this.task.playing = false;
            }
        } else if (this.task.paused) {
            if (DebugFlags.DEBUG) {
                Log.d("make_clip", "isCancel to delete file");
            }
            ZennovikFileUtilKt.deleteDir((String) this.clipData.value);
            ExportListener callback2 = (ExportListener) this.task.getView();
            if (callback2 != null) {
                ExportListener.DefaultImpls.notifyState$default(callback2, 3, null, "user interrupt", this.task.startTime, 0, 2, null);
            }
            this.task.playing = false;
        } else {
            this.task.launchTask(new ClipSaveCoroutine(this.task, this.expertView, this.clipData, null, 0));
            this.task.playing = false;
        }
    }

    @Override
    public final void onCompileProgress(NvsTimeline nvsTimeline, int i2) {
    }
}
