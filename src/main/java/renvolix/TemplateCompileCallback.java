/*
 * Handles compile events from the Meicam streaming context for one retry of a story preview
 * render. onCompileFailed only raises the owner's compileFailed flag. onCompileFinished reads that
 * flag and the owner's cancel flag: a failure removes the timeline watermark and reports status 1,
 * a cancel deletes the output directory and reports status 3, and any other outcome posts a
 * CompileRetryTask. The values captured in the constructor are kept to be handed to that task.
 */
package renvolix;

import android.graphics.Bitmap;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.zennovik.widget.StoryExpertView;

public final class TemplateCompileCallback implements NvsStreamingContext.CompileCallback {

    public final long duration;
    public final StoryEditor helper;
    public final StoryExpertView expertView;
    public final ObjectHolder fileHolder;
    public final int sequence;
    public final NvsTimeline timeline;
    public final StoryTemplate template;
    public final String config;
    public final Bitmap cover;
    public final PreviewRenderer owner;
    public final String draftPath;
    public final int retryIndex;

    public TemplateCompileCallback(PreviewRenderer owner, NvsTimeline timeline, int retryIndex, ObjectHolder fileHolder, StoryEditor helper, StoryExpertView storyExpertView, String draftPath, StoryTemplate storyTemplate, String config, Bitmap cover, long duration, int sequence) {
        this.owner = owner;
        this.timeline = timeline;
        this.retryIndex = retryIndex;
        this.fileHolder = fileHolder;
        this.helper = helper;
        this.expertView = storyExpertView;
        this.draftPath = draftPath;
        this.template = storyTemplate;
        this.config = config;
        this.cover = cover;
        this.duration = duration;
        this.sequence = sequence;
    }

    @Override
    public final void onCompileProgress(NvsTimeline nvsTimeline, int progress) {
    }

    @Override
    public final void onCompileFinished(NvsTimeline timeline) {
        if (PreviewRenderer.debug) {
            Log.d("make_story_p", "tryAgain onCompileFinished");
            TextHelper.logBool("tryAgain onCompileFinished isCanceled:", "make_story_p", this.owner.isCanceled);
        }
        // Failure is checked before cancel, so a failed compile reports status 1 even if the user
        // also cancelled.
        if (this.owner.compileFailed) {
            this.timeline.deleteWatermark();
            MyStoryView view = (MyStoryView) this.owner.getPreviewView();
            // The status report is skipped when the owner has no preview view, but the flag below
            // is still cleared.
            if (view != null) {
                MyStoryView.reportStatus(view, 1, null, "meicam tryAgain error", this.owner.outputPath, this.retryIndex, null, 34);
            }
            this.owner.rendering = false;
        } else if (this.owner.isCanceled) {
            if (PreviewRenderer.debug) {
                Log.d("make_story_p", "tryAgain isCancel to delete file");
            }
            // The holder's value is read at this moment, so whatever path was last set in it is
            // deleted, before the watermark is removed.
            ZennovikFileUtilKt.deleteDir((String) this.fileHolder.value);
            this.timeline.deleteWatermark();

            MyStoryView view = (MyStoryView) this.owner.getPreviewView();
            if (view != null) {
                MyStoryView.reportStatus(view, 3, null, "user interrupt", this.owner.outputPath, this.retryIndex, null, 34);
            }
        } else {
            // On success the next step is posted to the owner rather than run inline, passing the
            // same captured state together with this retry index and sequence.
            owner.post(new CompileRetryTask(owner, helper, this.timeline, expertView, fileHolder, draftPath, template,
                    config, cover, duration, retryIndex, sequence, null, 1));
        }
        // Runs on all three outcomes, including the success path, where the posted task has not
        // run yet.
        owner.rendering = false;
    }

    @Override
    public final void onCompileFailed(NvsTimeline timeline) {
        if (PreviewRenderer.debug) {
            Log.d("make_story_p", "tryAgain onCompileFailed");
        }
        // Only the flag is set here; the cleanup and status report for a failure happen in
        // onCompileFinished, which reads it.
        owner.compileFailed = true;
    }
}
