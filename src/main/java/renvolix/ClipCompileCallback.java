/*
 * Reacts to the end of a timeline compile by reporting failure, deleting the output on
 * cancellation, or handing off to a save step. onCompileFailed only records the failure, and
 * onCompileFinished reads the helper's flags to pick a path. The helper's playing flag is cleared
 * on every finish path.
 */
package renvolix;

import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.zennovik.widget.StoryExpertView;

public final class ClipCompileCallback implements NvsStreamingContext.CompileCallback {

    public final TimelineRatioHelper maker;
    public final NvsTimeline timeline;
    public final ObjectHolder request;
    public final StoryExpertView expertView;

    public ClipCompileCallback(TimelineRatioHelper maker, NvsTimeline timeline, ObjectHolder request, StoryExpertView expertView) {
        this.maker = maker;
        this.timeline = timeline;
        this.request = request;
        this.expertView = expertView;
    }

    @Override
    public void onCompileProgress(NvsTimeline timeline, int i) {

    }

    @Override
    public void onCompileFailed(NvsTimeline timeline) {
        if (DebugFlags.debugEnabled) {
            Log.d("make_clip", "tryAgain onCompileFailed");
        }
        // Only marks the failure; the report is sent when onCompileFinished sees this flag.
        maker.recording = true;
    }

    @Override
    public void onCompileFinished(NvsTimeline timeline) {
        if (DebugFlags.debugEnabled) {
            Log.d("make_clip", "tryAgain onCompileFinished");
            LogUtils.logFlag("tryAgain onCompileFinished isCanceled:", "make_clip", maker.paused);
        }
        // Checked before the cancel flag, so a failed compile is reported as an error even if it
        // was also cancelled.
        if (maker.recording) {
            this.timeline.deleteWatermark();
            // The message wording depends on whether the helper is already initialized.
            String msg = maker.initialized ? "meicam tryAgain hard error" : "meicam tryAgain error";
            final ExportListener ctx = (ExportListener) maker.getView();
            if (ctx != null) {
                ExportListener.DefaultImpls.notifyState$default(ctx, 1, null, msg, maker.startTime, 0, 2, null);
            }
            maker.playing = false;
            return;
        }
        //判断是否需要删除生成的文件
        if (maker.paused) {
            if (DebugFlags.debugEnabled) {
                Log.d("make_clip", "tryAgain isCancel to delete file");
            }
            // The request's value must be a String path to the produced output, or this cast
            // throws.
            ZennovikFileUtilKt.deleteDir((String) request.value);
            this.timeline.deleteWatermark();
            final ExportListener ctx = (ExportListener) maker.getView();
            if (ctx != null) {
                ExportListener.DefaultImpls.notifyState$default(ctx, 3, null, "user interrupt", maker.startTime, 0, 2, null);
            }
        } else {
            // A finished compile that was not cancelled hands saving to ClipSaveCoroutine through
            // runOnIO.
            maker.runOnIO(new ClipSaveCoroutine(maker, expertView, request, null, 1));
        }
        maker.playing = false;
    }
}
