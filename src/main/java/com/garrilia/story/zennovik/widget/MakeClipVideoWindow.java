/*
 * Preview window that plays an NvsTimeline through the shared NvsStreamingContext into its live
 * window and shows the playback position on a progress bar and time label. The timeline field must
 * be set before playback does anything, since playVideo and startVideo do nothing while it is
 * null. updateRange stores a play mode and two time ranges, which updateProgress uses to turn
 * elapsed time into the displayed position. startVideo plays to the timeline end, from 0 after
 * resetPlayVideo and otherwise from the current position.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutMakeClipWindowBinding;
import com.garrilia.story.base.common.AppConfig;

import renvolix.ClickDispatchListener;
import renvolix.DispatcherHolder;
import renvolix.ExecutorPool;
import renvolix.CacheKeys2;
import renvolix.LogUtils;
import renvolix.Pair2;
import renvolix.ParamFunction;
import renvolix.ThrowHelper;
import renvolix.UtilityHub;

import java.util.List;
import kotlin.Unit;

public final class MakeClipVideoWindow extends FrameLayout {
    public static final boolean debug = AppConfig.DEBUG;
    public static final Companion companion = new Companion();
    public final LayoutMakeClipWindowBinding binding;
    public long firstEnd;
    public long firstStart;
    public boolean isNeedPlay;
    public boolean isStop;
    public int mIndex = -1;
    public ParamFunction onPlayState;
    public int playMode;
    public long secondStart;
    public final NvsStreamingContext streamingContext;
    public NvsTimeline timeline;

    public MakeClipVideoWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.streamingContext = NvsStreamingContext.getInstance();
        // Inflated without attaching and then added, so the inflated layout becomes a child of
        // this window.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_make_clip_window, this, false);
        addView(inflate);
        // i always holds the ID being looked up, so if a view is missing, the exception names the
        // first absent one.
        int i = R.id.iv_video_state;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_video_state);
        if (imageView != null) {
            i = R.id.live_window;
            NvsLiveWindow nvsLiveWindow = (NvsLiveWindow) ViewBindings.findChildViewById(inflate, R.id.live_window);
            if (nvsLiveWindow != null) {
                i = R.id.rl_window_bottom;
                RelativeLayout rlWindowBottom = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_window_bottom);
                if (rlWindowBottom != null) {
                    i = R.id.rl_window_root;
                    RelativeLayout rlWindowRoot = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_window_root);
                    if (rlWindowRoot != null) {
                        i = R.id.seek_bar1;
                        StoryProgressBar storyProgressBar = (StoryProgressBar) ViewBindings.findChildViewById(inflate, R.id.seek_bar1);
                        if (storyProgressBar != null) {
                            RelativeLayout rootLayout = (RelativeLayout) inflate;
                            i = R.id.tv_current_duration;
                            TextView tvCurrentDuration = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_current_duration);
                            if (tvCurrentDuration != null) {
                                i = R.id.tv_duration;
                                TextView tvDuration = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_duration);
                                if (tvDuration != null) {
                                    this.binding = new LayoutMakeClipWindowBinding(rootLayout, imageView, nvsLiveWindow, rlWindowRoot, storyProgressBar, tvCurrentDuration, tvDuration);
                                    // Progress is set from code through updateProgress rather than
                                    // by touch.
                                    storyProgressBar.setCanTouch(false);
                                    imageView.setOnClickListener(new ClickDispatchListener(this, 18));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The helper raises the exception, and throw
        // null keeps the constructor from ending with binding unassigned.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public final void updateRange(Integer mode, List range) {
        // Anything but exactly two ranges leaves the mode and all bounds unchanged.
        if (range.size() != 2) {
            return;
        }
        // A null mode keeps the current play mode.
        if (mode != null) {
            this.playMode = mode.intValue();
        }
        // Each entry must be a Pair2 of Numbers; only the first pair's two bounds and the second
        // pair's start are stored.
        Pair2 firstRange = (Pair2) range.get(0);
        Pair2 secondRange = (Pair2) range.get(1);
        this.firstStart = ((Number) firstRange.first).longValue();
        this.firstEnd = ((Number) firstRange.second).longValue();
        this.secondStart = ((Number) secondRange.first).longValue();
    }

    public final void playVideo(long start, long end) {
        if (debug) {
            LogUtils.logLongWithBuilder(end, "video_w", CacheKeys2.logAndPrefix(start, "playVideo start:", "video_w", "playVideo end:"));
        }
        // Plays from start to end; without a timeline the call does nothing.
        if (this.timeline != null) {
            this.streamingContext.playbackTimeline(this.timeline, start, end, 1, true, 0);
        }
    }

    public final void resetPlayVideo() {
        if (debug) {
            Log.d("video_w", "resetPlayVideo isNeedPlay:true");
        }
        // Setting the flag first makes startVideo play from 0 instead of the current position.
        this.isNeedPlay = true;
        startVideo();
    }

    public final void startVideo() {
        if (debug) {
            LogUtils.logBoolean("fun startVideo invoke and isStop:", "video_w", this.isStop);
        }
        NvsTimeline currentTimeline = this.timeline;
        // Without a timeline both flags stay as they are, so a pending reset still plays from 0
        // once a timeline exists.
        if (currentTimeline != null) {
            if (this.isNeedPlay) {
                playVideo(0, currentTimeline.getDuration());
            } else {
                playVideo(this.streamingContext.getTimelineCurrentPosition(currentTimeline), currentTimeline.getDuration());
            }
            // Both flags clear after the playback request, so the next startVideo resumes rather
            // than restarts.
            this.isNeedPlay = false;
            this.isStop = false;
        }
    }

    public final long getDuration() {
        NvsTimeline currentTimeline = this.timeline;
        if (currentTimeline != null) {
            return currentTimeline.getDuration();
        }
        // 0 when no timeline is set.
        return 0;
    }

    public final void updateProgress(long currentMs) {
        // In every mode other than 1, the shown position is firstStart plus elapsed time, e.g.
        // 1,000,000 + 500,000 = 1,500,000.
        long value = this.firstStart + currentMs;
        // Mode 1 maps elapsed time across two segments. Example: firstStart 1,000,000, firstEnd
        // 3,000,000, secondStart 5,000,000 and currentMs 3,500,000 give value 4,500,000. That is
        // at least firstEnd, so value becomes 5,000,000 + 1,500,000 = 6,500,000.
        if (this.playMode == 1) {
            long firstEnd = this.firstEnd;
            if (value >= firstEnd) {
                value = this.secondStart + (value - firstEnd);
            }
        }
        ExecutorPool pool = DispatcherHolder.executor;
        this.binding.tvCurrentDuration.setText(UtilityHub.formatDuration(value).concat("/"));
        // Progress is value divided by 100,000, e.g. 6,500,000 gives 65; the cast keeps the int
        // part.
        this.binding.seekBar1.setProgress((int) (value / 100000));
    }

    public final long getCurrentTime() {
        return this.streamingContext.getTimelineCurrentPosition(this.timeline);
    }

    public final ParamFunction<Boolean, Unit> getOnPlayState() {
        return this.onPlayState;
    }

    public final void setOnPlayState(ParamFunction<? super Boolean, Unit> onPlayState) {
        this.onPlayState = onPlayState;
    }

    public final int getMIndex() {
        return this.mIndex;
    }

    public final void setMIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    /** Hands the engine's playing state (3, playback) to onPlayState, as the state button's click does. */
    public static void refreshPlayStateOf(MakeClipVideoWindow window) {
        // Does nothing when no listener is set.
        if (window.onPlayState != null) {
            window.onPlayState.invoke(window.streamingContext.getStreamingEngineState() == 3);
        }
    }

    /** The tag of the window's debug lines. */
    public static final class Companion {
        public String getLogTag() {
            return "video_w";
        }
    }
}
