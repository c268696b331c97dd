/*
 * Hosts a video preview built on the Meicam streaming engine, with a seek bar, time labels, a play
 * button, a text-selection overlay and an optional Lottie watermark, all inflated from one layout
 * into a view binding. Playback runs through the shared NvsStreamingContext against the timeline
 * field, which callers assign. togglePlay, resetPlayVideo and startVideo all funnel into
 * playVideo, and the resetToStart and stopped flags carry state between those calls. The seek bar
 * counts in steps of 100000 timeline units, so updateProgress and togglePlay convert positions by
 * that same factor. Listener fields are only stored and returned here, and objects built in the
 * constructor receive this view to reach them.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryVideoWindowBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.widget.DrawRect;
import com.garrilia.story.widget.StoryTouchView;
import com.garrilia.story.widget.TextDrawRect;

import renvolix.CacheKeys2;
import renvolix.DispatcherHolder;
import renvolix.ExecutorPool;
import renvolix.ImageLoadHelper;
import renvolix.LayerGroup;
import renvolix.LogUtils;
import renvolix.ParamFunction;
import renvolix.PlaybackCallback2;
import renvolix.StoryEditor;
import renvolix.StoryVideoClickListener;
import renvolix.StoryWindowCallbacks;
import renvolix.TextHelper;
import renvolix.TextLayoutItem;
import renvolix.ThrowHelper;
import kotlin.Unit;
import renvolix.UtilityHub;
import renvolix.WatermarkAction;
import renvolix.ZeroArgFunction;

public final class StoryVideoWindow extends FrameLayout {

    /**
     * Copied once from AppConfig when the class loads; every log call below is skipped when it is
     * false.
     */
    public static final boolean DEBUG;

    /**
     * Assigned only when every required child view is found; otherwise the constructor throws, so
     * this is never null on a constructed instance.
     */
    public final LayoutStoryVideoWindowBinding binding;

    /**
     * Obtained from NvsStreamingContext.getInstance(), so all windows share the same engine and
     * one window's stop() also halts whatever another is playing.
     */
    public final NvsStreamingContext streamingContext;

    public ParamFunction editIconClickListener;
    public ParamFunction refreshRenderListener;
    public ParamFunction deleteIconClickListener;
    public ParamFunction timeIconClickListener;
    public ZeroArgFunction touchOutSideClickListener;

    public StoryEditor storyEditor;

    public PlaybackCallback2 videoWindowListener;

    /**
     * May be null; togglePlay, playVideo, startVideo and getDuration check it before use.
     */
    public NvsTimeline timeline;
    public NvsVideoTrack videoTrack;

    public ZeroArgFunction waterMarkDeleteListener;
    /**
     * Starts at -1 in the constructor until setMIndex assigns a real value.
     */
    public int index;
    /**
     * Set to true when togglePlay pauses playback and back to false when startVideo begins
     * playback; read here only for logging.
     */
    public boolean stopped;
    public LayerGroup storyTextContainer;
    /**
     * When true, the next startVideo plays from 0 instead of the current position, then clears the
     * flag. It only clears when a timeline exists.
     */
    public boolean resetToStart;

    public StoryVideoWindow(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.streamingContext = NvsStreamingContext.getInstance();
        this.index = -1;
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // this FrameLayout's only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_story_video_window, this, false);
        addView(inflate);
        // id always holds the ID of the last lookup attempted, so if a lookup returns null, the
        // exception message names exactly that missing view.
        int id = R.id.draw_rect;
        DrawRect findViewById = (DrawRect)ViewBindings.findChildViewById(inflate, id);
        if (findViewById != null) {
            id = R.id.fl_watermark;
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, id);
            if (frameLayout != null) {
                id = R.id.iv_video_state;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, id);
                if (imageView != null) {
                    id = R.id.live_window;
                    NvsLiveWindow nvsLiveWindow = (NvsLiveWindow)ViewBindings.findChildViewById(inflate, id);
                    if (nvsLiveWindow != null) {
                        id = R.id.pic_layer;
                        PicInPicLayerView picInPicLayerView = (PicInPicLayerView)ViewBindings.findChildViewById(inflate, id);
                        if (picInPicLayerView != null) {
                            id = R.id.rl_window_bottom;
                            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(inflate, id);
                            if (relativeLayout != null) {
                                id = R.id.rl_window_root;
                                RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(inflate, id);
                                if (relativeLayout2 != null) {
                                    id = R.id.seek_bar1;
                                    StoryProgressBar teeProgressBar = (StoryProgressBar)ViewBindings.findChildViewById(inflate, id);
                                    if (teeProgressBar != null) {
                                        // The root of the inflated layout is the RelativeLayout
                                        // handed to the binding as its root.
                                        RelativeLayout rootLayout = (RelativeLayout)inflate;
                                        id = R.id.text_draw_rect;
                                        TextDrawRect textDrawRect = (TextDrawRect)ViewBindings.findChildViewById(inflate, id);
                                        if (textDrawRect != null) {
                                            id = R.id.touch_view;
                                            StoryTouchView storyTouchView = (StoryTouchView)ViewBindings.findChildViewById(inflate, id);
                                            if (storyTouchView != null) {
                                                id = R.id.tv_current_duration;
                                                TextView textView = (TextView)ViewBindings.findChildViewById(inflate, id);
                                                if (textView != null) {
                                                    id = R.id.tv_duration;
                                                    TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, id);
                                                    if (textView2 != null) {
                                                        id = R.id.water_mark_rect;
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(inflate, id);
                                                        if (lottieAnimationView != null) {
                                                            this.binding = new LayoutStoryVideoWindowBinding(rootLayout, findViewById, frameLayout, imageView, nvsLiveWindow, picInPicLayerView, relativeLayout, relativeLayout2, teeProgressBar, textDrawRect, storyTouchView, textView, textView2, lottieAnimationView);
                                                            // Listeners are wired only after binding is
                                                            // assigned, because the callbacks receive this view
                                                            // and may reach its binding.
                                                            storyTouchView.setOnTouchUp(new WatermarkAction(this, 0));
                                                            textDrawRect.setOnTouchListener(new StoryWindowCallbacks(this));
                                                            teeProgressBar.setOnSeekBarChangeListener(new ProgressListener(this));
                                                            imageView.setOnClickListener(new StoryVideoClickListener(this, 0));
                                                            frameLayout.setOnClickListener(new StoryVideoClickListener(this, 1));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. If the helper returns, throw null raises a
        // NullPointerException anyway, so construction never completes with binding unset.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        throw null;
    }

    /**
     * Resumes playback when the engine is not playing or the position has reached the end, and
     * pauses otherwise.
     */
    public final void togglePlay() {
        if (DEBUG) {
            String streamingEngineState = "changePlayState :";
            LogUtils.logInt(this.streamingContext.getStreamingEngineState(), streamingEngineState, "video_w");
        }
        // engine state 3 is playback
        if ((this.timeline != null ? this.streamingContext.getTimelineCurrentPosition(this.timeline) : 0) >= this.binding.seekBar1.getMax() * 100000L || this.streamingContext.getStreamingEngineState() != 3) {
            startVideo();
            return;
        }
        this.stopped = true;
        this.streamingContext.stop();
    }

    /**
     * Bottom bar and seek bar use INVISIBLE rather than GONE, so they keep their layout space
     * while hidden.
     */
    public final void updateWatermark(boolean visible) {
        this.binding.rlWindowBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.binding.seekBar1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.binding.touchView.setInterceptTouch(visible);
        // The watermark frame is touched only while the editor has a template name; after
        // clearWatermark nulls it, later calls no longer show the watermark.
        if ((this.storyEditor != null ? this.storyEditor.templateName : null) != null) {
            View view = this.binding.flWatermark;
            if (visible) {
                view.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadLottieFromUrl(this.binding.waterMarkRect, "https://files.example/zip/watermark.zip", new WatermarkAction(this, 1), new WatermarkAction(this, 2));
                return;
            }
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GONE removes the watermark from layout entirely. Clearing the template name stops
     * updateWatermark from showing it again, and the untouchable area on the touch view is removed
     * as well.
     */
    public final void clearWatermark() {
        this.binding.flWatermark.setVisibility(View.GONE);
        if (this.storyEditor != null) {
            this.storyEditor.templateName = null;
        }
        this.binding.touchView.setCannotTouchRect(null);
    }

    public final void setTextDrawEnabled(boolean enabled) {
        TextDrawRect textDrawRect = this.binding.textDrawRect;
        // Redraws only when the flag actually changes, so repeated calls with the same value cost
        // nothing.
        if (textDrawRect.enabled.booleanValue() != enabled) {
            textDrawRect.enabled = enabled;
            textDrawRect.invalidate();
        }
    }

    /**
     * The listener's onDismiss runs first, even when there is no timeline and nothing plays.
     */
    public final void playVideo(long startTime, long endTime) {
        PlaybackCallback2 videoWindowListener = this.videoWindowListener;
        if (videoWindowListener != null) {
            videoWindowListener.onDismiss();
        }
        if (DEBUG) {
            LogUtils.appendAndLog(endTime, "video_w", CacheKeys2.logAndPrefix(startTime, "playVideo start:", "video_w", "playVideo end:"));
        }
        if (this.timeline != null) {
            this.streamingContext.playbackTimeline(this.timeline, startTime, endTime, 1, true, 0);
        }
    }

    /**
     * With needPlay, startVideo plays from 0 because resetToStart was just set. Without it,
     * playback stops, the timeline seeks to 0 and the progress UI resets, while resetToStart stays
     * true for the next startVideo.
     */
    public final void resetPlayVideo(boolean needPlay) {
        if (DEBUG) {
            TextHelper.logBool("resetPlayVideo isNeedPlay:", "video_w", needPlay);
        }
        this.resetToStart = true;
        if (needPlay) {
            startVideo();
            return;
        }
        this.streamingContext.stop();
        seekTimeline(0, 0L);
        updateProgress(0L);
    }

    /**
     * Parameter order is flags then timestamp; resetPlayVideo passes (0, 0L) to seek to the start
     * with flags 0.
     */
    public final void seekTimeline(int flags, long timestamp) {
        if (DEBUG) {
            LogUtils.logLong(timestamp, "seekTimeline timestamp:", "video_w");
        }
        this.streamingContext.seekTimeline(this.timeline, timestamp, 1, flags);
    }

    public final long getCurrentTime() {
        return this.streamingContext.getTimelineCurrentPosition(this.timeline);
    }

    /**
     * Returns 0 when no timeline is assigned.
     */
    public final long getDuration() {
        if (this.timeline != null) {
            return this.timeline.getDuration();
        }
        return 0L;
    }

    public final NvsLiveWindow getLiveWindow$app_release() {
        return this.binding.liveWindow;
    }

    /**
     * Reports the view's laid-out size, which is 0 before the first layout pass.
     */
    public final int getLiveWindowHeight() {
        return this.binding.liveWindow.getHeight();
    }

    public final int getLiveWindowWidth() {
        return this.binding.liveWindow.getWidth();
    }

    public final int getMIndex() {
        return this.index;
    }

    public final ZeroArgFunction<Unit> getMWaterMarkDeleteListener() {
        return this.waterMarkDeleteListener;
    }

    public final ParamFunction<TextLayoutItem, Unit> getOnDeleteIconClickListener() {
        return this.deleteIconClickListener;
    }

    public final ParamFunction<TextLayoutItem, Unit> getOnEditIconClickListener() {
        return this.editIconClickListener;
    }

    public final ParamFunction<TextLayoutItem, Unit> getOnRefreshRenderListener() {
        return this.refreshRenderListener;
    }

    public final ParamFunction<TextLayoutItem, Unit> getOnTimeIconClickListener() {
        return this.timeIconClickListener;
    }

    public final ZeroArgFunction<Unit> getOnTouchOutSideClickListener() {
        return this.touchOutSideClickListener;
    }

    public final DrawRect getStickerOverlay$app_release() {
        return this.binding.drawRect;
    }

    public final LayerGroup getStoryTextContainer() {
        return this.storyTextContainer;
    }

    /**
     * Plays from the current position, or from 0 after resetPlayVideo, to the timeline's end. With
     * no timeline nothing plays and both flags keep their values.
     */
    public final void startVideo() {
        if (DEBUG) {
            TextHelper.logBool("fun startVideo invoke and isStop:", "video_w", this.stopped);
        }
        if (this.timeline != null) {
            if (this.resetToStart) {
                playVideo(0L, this.timeline.getDuration());
            } else {
                playVideo(this.streamingContext.getTimelineCurrentPosition(this.timeline), this.timeline.getDuration());
            }
            this.resetToStart = false;
            this.stopped = false;
        }
    }

    /**
     * At the end of the timeline the play button shows the stopped state, as the engine callback
     * shows it once the position reaches the end.
     */
    public final void onPlaybackEnd() {
        this.binding.ivVideoState.setSelected(true);
    }

    /**
     * Writes the elapsed time followed by a slash, then moves the seek bar by dividing by 100000.
     * For example, a time of 2,550,000 gives progress 25, and the remainder is dropped.
     */
    public final void updateProgress(long time) {
        TextView currentDuration = this.binding.tvCurrentDuration;
        ExecutorPool pool = DispatcherHolder.executor;
        currentDuration.setText(UtilityHub.formatDuration(time).concat("/"));
        this.binding.seekBar1.setProgress((int)(time / 100000L));
    }

    /**
     * Null clears both the sticker and the selected handle. A non-null item replaces the sticker
     * but leaves the current handle as it is.
     */
    public final void setSelectedText(TextLayoutItem textLayoutItem) {
        if (textLayoutItem == null) {
            this.binding.textDrawRect.sticker = null;
            this.binding.textDrawRect.selectedHandle = null;
            this.binding.textDrawRect.invalidate();
            return;
        }
        this.binding.textDrawRect.sticker = textLayoutItem;
        this.binding.textDrawRect.invalidate();
    }

    public final void setIVideoWindowListener(PlaybackCallback2 listener) {
        this.videoWindowListener = listener;
    }

    public final void setLocked(boolean locked) {
        this.binding.textDrawRect.setLocked(locked);
    }

    public final void setMIndex(int index) {
        this.index = index;
    }

    public final void setMWaterMarkDeleteListener(ZeroArgFunction<Unit> listener) {
        this.waterMarkDeleteListener = listener;
    }

    public final void setOnDeleteIconClickListener(ParamFunction<? super TextLayoutItem, Unit> listener) {
        this.deleteIconClickListener = listener;
    }

    public final void setOnEditIconClickListener(ParamFunction<? super TextLayoutItem, Unit> listener) {
        this.editIconClickListener = listener;
    }

    public final void setOnRefreshRenderListener(ParamFunction<? super TextLayoutItem, Unit> listener) {
        this.refreshRenderListener = listener;
    }

    public final void setOnTimeIconClickListener(ParamFunction<? super TextLayoutItem, Unit> listener) {
        this.timeIconClickListener = listener;
    }

    public final void setOnTouchOutSideClickListener(ZeroArgFunction<Unit> listener) {
        this.touchOutSideClickListener = listener;
    }

    /**
     * Calls setVisibility only when the value differs, which avoids redundant visibility changes
     * on the overlay.
     */
    public final void setTextBorderVisibility(int visibility) {
        if (this.binding.textDrawRect.getVisibility() != visibility) {
            this.binding.textDrawRect.setVisibility(visibility);
        }
    }

    static {
        DEBUG = AppConfig.DEBUG;
    }

}
