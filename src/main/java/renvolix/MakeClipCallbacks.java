/*
 * Receives compile and hardware-error callbacks from the streaming context and records their
 * outcome on a shared TimelineRatioHelper. Completion stores the cancel flag in task.paused for
 * every kind; only the log text differs. A hardware error sets task.initialized, then either logs
 * the message (kind 1) or reports an exporting "fail" event through the activity (any other kind).
 */
package renvolix;

import com.garrilia.story.zennovik.util.AncestralBean;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.MakeClipActivity;

public final class MakeClipCallbacks implements NvsStreamingContext.CompileCallback2, NvsStreamingContext.HardwareErrorCallback {

    public final TimelineRatioHelper task;
    public final int kind;

    public MakeClipCallbacks(TimelineRatioHelper task, int kind) {
        this.kind = kind;
        this.task = task;

    }

    @Override
    public void onCompileCompleted(NvsTimeline timeline, boolean isCanceled) {
        switch (kind) {
            case 0: {
                if (MakeClipLog.enabled) {
                    TextHelper.logBool("isCanceled:", "make_clip", isCanceled);
                }

                // A cancelled compile leaves paused true; a finished one sets it to false.
                task.paused = isCanceled;
                break;
            }
            default: {
                if (MakeClipLog.enabled) {
                    TextHelper.logBool("tryAgain isCanceled:", "make_clip", isCanceled);
                }
                task.paused = isCanceled;
            }
        }

    }

    @Override
    public void onHardwareError(int error, String msg) {
        switch (kind) {
            // Default is listed first, but case 1 is still matched by value; every kind other than
            // 1 lands here.
            default: {
                task.initialized = true;
                Object activityWeakReference = task.getView();
                // The event is sent only when a view is present and it carries ancestral info; the
                // view is cast to MakeClipActivity.
                if (activityWeakReference != null) {
                    MakeClipActivity act = (MakeClipActivity) activityWeakReference;
                    AncestralBean param1 = act.ancestralInfo;
                    if (param1 != null) {
                        AppUtils7.logShowEvent(act,
                                R.string.statistics_pg_exporting, param1, "fail", null, null);
                    }
                }

                break;
            }
            case 1: {
                task.initialized = true;
                if (MakeClipLog.enabled) {
                    StringFormatUtils.logConcat("setHardwareErrorCallback msg:", msg, "make_clip");
                }
            }
        }

    }
}
