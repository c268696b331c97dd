/*
 * Suspend lambda that, for either view kind, clears the view's rangeList and grabs thumbCount
 * frames from the timeline at even steps across durationMillis, adding one ThumbnailFrame per
 * frame. Before each grab it checks the view's scope and stops early once that scope is inactive,
 * leaving a partial list. It then launches a StoryLoadContinuation in the same scope on the main
 * dispatcher, with kind 1 for the clip view and kind 2 for the text view. create and invoke build
 * a fresh loader carrying the same fields for each run.
 */
package renvolix;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.FrameLayout;

import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.zennovik.widget.StoryMakeClipTimeView;
import com.garrilia.story.zennovik.widget.StoryMakeTextTimeView;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Grabs evenly spaced thumbnails from a timeline for a clip time view (kind 0) or a text time
 * view (kind 1), then launches the follow-up step in the view's scope.
 */
public final class ThumbnailLoader extends AbstractSuspendLambda implements BinaryCallback {
    public final int kind;
    public final FrameLayout layout;
    public final NvsTimeline timeline;
    /**
     * Length of the span in milliseconds; frame positions are converted to microseconds for
     * grabbing.
     */
    public final long durationMillis;
    /**
     * Must be positive, because the per-frame step divides by it and 0 throws ArithmeticException.
     */
    public final int thumbCount;
    /**
     * Width given to every thumbnail except the last one.
     */
    public final int frameWidth;
    /**
     * value is read once per run as the width of the last thumbnail, and the box is then handed on
     * to the follow-up step.
     */
    public final IntBox info;

    public ThumbnailLoader(FrameLayout frameLayout, NvsTimeline nvsTimeline, long durationMillis, int thumbCount, int frameWidth, IntBox intBox, Continuation contin, int kind) {
        super(2, contin);
        this.kind = kind;
        this.layout = frameLayout;
        this.timeline = nvsTimeline;
        this.durationMillis = durationMillis;
        this.thumbCount = thumbCount;
        this.frameWidth = frameWidth;
        this.info = intBox;
    }

    @Override
    public final Continuation create(Object obj, Continuation contin) {
        // The layout is cast to the view class matching kind, so a layout of the wrong view type
        // fails here with ClassCastException.
        switch (this.kind) {
            case 0:
                return new ThumbnailLoader((StoryMakeClipTimeView) this.layout, this.timeline, this.durationMillis, this.thumbCount, this.frameWidth, this.info, contin, 0);
            default:
                return new ThumbnailLoader((StoryMakeTextTimeView) this.layout, this.timeline, this.durationMillis, this.thumbCount, this.frameWidth, this.info, contin, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int currentKind = kind;
        kotlinx.coroutines.CoroutineScope p1R = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation p2R = (Continuation) p2;
        switch (currentKind) {
            case 0: {
                // Each call builds a fresh loader bound to the given continuation and runs its
                // body directly. The result is always kotlin.Unit.INSTANCE.
                ThumbnailLoader loader = (ThumbnailLoader) create(p1R, p2R);
                loader.invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ThumbnailLoader loader = (ThumbnailLoader) create(p1R, p2R);
                loader.invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object grabFrameTime) {
        switch (this.kind) {
            case 0: {
                // Rethrows if the resume value carries a failure.
                kotlin.ResultKt.throwOnFailure(grabFrameTime);
                StoryMakeClipTimeView stView = (StoryMakeClipTimeView) this.layout;
                IntBox intBox = this.info;
                // Read once at the start, so later changes to the box do not affect this run's
                // widths.
                int lastWidth = intBox.value;
                long remain = this.durationMillis;
                int index = 0;
                long span = remain - 0L;

                ArrayList list = stView.rangeList;
                list.clear();
                // The step is an integer division. Example: 10_000 ms over 4 thumbs gives 2_500
                // ms, so frames land at 0, 2_500_000, 5_000_000 and 7_500_000 µs.
                long per = span / this.thumbCount;
                NvsStreamingContext nvsStreamingContext = NvsStreamingContext.getInstance();
                NvsRational nvsRational = new NvsRational(1, 1);
                // Start time, used only for the debug duration log.
                long newUs = System.currentTimeMillis();

                int count = this.thumbCount;
                int width = this.frameWidth;
                while (index < count) {
                    // Checked before each grab, so cancelling the scope stops the work between
                    // frames; frames already added stay in rangeList.
                    if (CoroutineScopes.isScopeActive(stView.scope)) {
                        int thumbWidth = index == count - 1 ? lastWidth : width;
                        // per is in milliseconds, so it is multiplied by 1000 to get microseconds.
                        long positionUs = 1000L * (0L + (per * index));
                        Bitmap image = nvsStreamingContext.grabImageFromTimeline(this.timeline, positionUs, nvsRational);
                        list.add(new ThumbnailFrame(image, thumbWidth, positionUs, false));
                        index++;
                    } else {
                        if (StoryMakeClipTimeView.DEBUG) {
                            Log.d("crop_time", "thumbScope is not Active,so break");
                        }
                        break;
                    }
                }
                if (StoryMakeClipTimeView.DEBUG) {
                    Log.d("crop_time", "loadThumbByR durationMillis:" + remain);
                    LogUtils.logDuration(System.currentTimeMillis() - newUs, "loadThumbByR TIME:", "crop_time");
                }

                CoroutineScopeProvider scope = stView.scope;
                kotlinx.coroutines.CoroutineDispatcher dsp = CoroutineDispatchers.dispatcher;
                // The follow-up is launched even when the loop broke early, and kind 1 pairs it
                // with the clip view.
                CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), new StoryLoadContinuation(stView, this.durationMillis, this.frameWidth, intBox, null, 1), 2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Same steps as kind 0, applied to the text view.
                kotlin.ResultKt.throwOnFailure(grabFrameTime);
                StoryMakeTextTimeView stView2 = (StoryMakeTextTimeView) this.layout;
                IntBox intBox2 = this.info;
                int lastWidth = intBox2.value;
                long remain = this.durationMillis;
                int index = 0;
                long span = remain - 0L;

                ArrayList list2 = stView2.rangeList;
                list2.clear();
                long per = span / this.thumbCount;
                NvsStreamingContext nvsStreamingContext = NvsStreamingContext.getInstance();
                NvsRational nvsRational = new NvsRational(1, 1);
                long time = System.currentTimeMillis();

                int count = this.thumbCount;
                int width = this.frameWidth;
                while (index < count) {
                    if (CoroutineScopes.isScopeActive(stView2.scope)) {
                        int thumbWidth = index == count - 1 ? lastWidth : width;
                        long positionUs = 1000L * (0L + (per * index));
                        Bitmap image = nvsStreamingContext.grabImageFromTimeline(this.timeline, positionUs, nvsRational);
                        list2.add(new ThumbnailFrame(image, thumbWidth, positionUs, false));
                        index++;
                    } else {
                        if (StoryMakeTextTimeView.DEBUG) {
                            Log.d("crop_time", "thumbScope is not Active,so break");
                        }
                        break;
                    }
                }
                if (StoryMakeTextTimeView.DEBUG) {
                    Log.d("crop_time", "loadThumbByR durationMillis:" + remain);
                    LogUtils.logDuration(System.currentTimeMillis() - time, "loadThumbByR TIME:", "crop_time");
                }

                CoroutineScopeProvider csp = stView2.scope;
                kotlinx.coroutines.CoroutineDispatcher dsp = CoroutineDispatchers.dispatcher;
                // The follow-up for the text view is launched with kind 2.
                CoroutineLauncher.launch(csp, kotlinx.coroutines.Dispatchers.getMain(), new StoryLoadContinuation(stView2, this.durationMillis, this.frameWidth, intBox2, null, 2), 2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
