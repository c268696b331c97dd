/*
 * Hosts an inflated story-playback layout: a Meicam live window with picture-in-picture, text and
 * watermark layers, a play button, a seek bar and current/total time labels. The constructor looks
 * up each required child, builds the view binding and wires touch, click and seek listeners.
 * initTimeline then connects a template's timeline to the live window, layers stickers,
 * picture-in-picture clips, filters, effects and a text overlay onto it, and starts playback from
 * 0. Playback goes through the process-wide NvsStreamingContext, so addCallback must be called for
 * engine callbacks to reach this window. The seek bar counts in steps of 100000 timeline units.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryVideoIntellectWindowBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.AnimTextSticker;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.TextSticker;
import com.garrilia.story.widget.DrawRect;
import com.garrilia.story.widget.StoryTouchView;
import com.garrilia.story.widget.TextDrawRect;

import renvolix.StoryEditor;
import renvolix.LayerGroup;
import renvolix.ThrowHelper;
import renvolix.LogUtils;
import renvolix.UtilityHub;
import renvolix.DispatcherHolder;
import renvolix.ZeroArgFunction;
import renvolix.PlaybackCallback2;
import renvolix.WatermarkUpdater;
import renvolix.ParamFunction;
import renvolix.StickerTextUtil;
import renvolix.ExecutorPool;
import renvolix.StoryVideoIntellectClickListener;
import renvolix.TouchListener2;
import renvolix.VideoSeekListener;
import renvolix.CacheKeys2;
import renvolix.PlaybackCallback3;
import renvolix.WeakPlaybackCallback;
import kotlin.Unit;
import renvolix.StoryVideoIntellectCallback;
import renvolix.BitmapOverlayFilter;
import renvolix.StoryTimelineBuilder;
import renvolix.TextLayoutItem;

import java.util.List;

public final class StoryVideoIntellectWindow extends FrameLayout {

    public static final boolean debugEnabled = AppConfig.DEBUG;
    public final LayoutStoryVideoIntellectWindowBinding binding;

    /**
     * Shared instance from NvsStreamingContext.getInstance; every play, stop, seek and position
     * query of this window goes through it.
     */
    public final NvsStreamingContext streamingContext;
    /**
     * Set only by initTimeline; until then playVideo and resumePlayback play nothing and
     * getDuration returns 0.
     */
    public NvsTimeline timeline;
    /**
     * Source of the story template; initTimeline does nothing while it is null, and
     * hideWatermarkView clears its templateName.
     */
    public StoryEditor templateProvider;
    /**
     * When true, resumePlayback restarts from 0 instead of the current position; seekTimeline and
     * resumePlayback both clear it.
     */
    public boolean playFromStart;
    public ParamFunction deleteIconClickListener;
    public ParamFunction editIconClickListener;
    public ParamFunction timeIconClickListener;
    public ParamFunction refreshRenderListener;
    /**
     * Set when changePlayState stops the engine and cleared by resumePlayback.
     */
    public boolean paused;
    /**
     * Receives onDismiss each time playVideo is called.
     */
    public PlaybackCallback2 windowListener;

    public ZeroArgFunction<Unit> waterMarkDeleteListener;

    /**
     * Text layer group built by initTimeline and drawn onto the timeline through a
     * BitmapOverlayFilter.
     */
    public LayerGroup storyTextContainer;

    /**
     * Stays -1 until setMIndex is called.
     */
    public int index = -1;

    /**
     * The timeline's video track at index 1, captured by initTimeline.
     */
    public NvsVideoTrack videoTrack;

    public ZeroArgFunction<Unit> touchOutSideClickListener;



    public StoryVideoIntellectWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.streamingContext = NvsStreamingContext.getInstance();
        // Inflated without attaching and then added explicitly, so itemView is the layout's root
        // and this view is its parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_story_video_intellect_window, this, false);
        addView(itemView);
        // i holds the id being looked up, so when a lookup returns null the exception below names
        // exactly that id.
        int i = R.id.draw_rect;
        DrawRect drawRect = (DrawRect) ViewBindings.findChildViewById(itemView, i);
        if (drawRect != null) {
            i = R.id.fl_watermark;
            FrameLayout videoEditLl = (FrameLayout) ViewBindings.findChildViewById(itemView, i);
            if (videoEditLl != null) {
                i = R.id.iv_video_btn;
                ImageView videoBtn = (ImageView) ViewBindings.findChildViewById(itemView, i);
                if (videoBtn != null) {
                    i = R.id.iv_zennovik_place;
                    ImageView vievkaIv = (android.widget.ImageView) ViewBindings.findChildViewById(itemView, i);
                    if (vievkaIv != null) {
                        i = R.id.live_window;
                        NvsLiveWindow windowView = (NvsLiveWindow) ViewBindings.findChildViewById(itemView, i);
                        if (windowView != null) {
                            i = R.id.pic_layer;
                            PicInPicLayerView picInPicLayerView = (PicInPicLayerView) ViewBindings.findChildViewById(itemView, i);
                            if (picInPicLayerView != null) {
                                i = R.id.rl_window_bottom;
                                ConstraintLayout storyVideoLl = (ConstraintLayout) ViewBindings.findChildViewById(itemView, i);
                                if (storyVideoLl != null) {
                                    i = R.id.rl_window_root;
                                    RelativeLayout videoEditRootLl = (RelativeLayout) ViewBindings.findChildViewById(itemView, i);
                                    if (videoEditRootLl != null) {
                                        i = R.id.seek_bar1;
                                        SeekBar seek_bar1 = (SeekBar) ViewBindings.findChildViewById(itemView, i);
                                        if (seek_bar1 != null) {
                                            i = R.id.text_draw_rect;
                                            TextDrawRect textDrawRect = (TextDrawRect) ViewBindings.findChildViewById(itemView, i);
                                            if (textDrawRect != null) {
                                                i = R.id.touch_view;
                                                StoryTouchView touchView = (StoryTouchView) ViewBindings.findChildViewById(itemView, i);
                                                if (touchView != null) {
                                                    i = R.id.tv_current_duration;
                                                    TextView currentDurationTv = (TextView) ViewBindings.findChildViewById(itemView, i);
                                                    if (currentDurationTv != null) {
                                                        i = R.id.tv_duration;
                                                        TextView durationTv = (TextView) ViewBindings.findChildViewById(itemView, i);
                                                        if (durationTv != null) {
                                                            i = R.id.water_mark_rect;
                                                            LottieAnimationView waterLottie = (LottieAnimationView) ViewBindings.findChildViewById(itemView, i);
                                                            if (waterLottie != null) {
                                                                // The binding and all listeners are set up only when
                                                                // every required view was found.
                                                                // The retry text MakeStoryIntellectActivity shows while its
                                                                // template adapter's showRetry is set.
                                                                TextView retryView = (TextView) ViewBindings.findChildViewById(itemView, R.id.retry_view);
                                                                // retry_view is outside the null-check chain, so the
                                                                // binding may hold null for it while every other
                                                                // view is non-null.
                                                                this.binding = new LayoutStoryVideoIntellectWindowBinding((ConstraintLayout) itemView, videoEditLl, videoBtn, vievkaIv, windowView, picInPicLayerView, storyVideoLl, videoEditRootLl, seek_bar1, textDrawRect, touchView, currentDurationTv, durationTv, waterLottie, retryView);

                                                                // Each listener object is given this window; the
                                                                // same click listener class is used with 0 for the
                                                                // play button and 1 for the watermark frame.
                                                                touchView.setOnTouchUp(new WatermarkUpdater(this, 0));
                                                                videoBtn.setOnClickListener(new StoryVideoIntellectClickListener(this, 0));
                                                                textDrawRect.setOnTouchListener(new TouchListener2(this));
                                                                seek_bar1.setOnSeekBarChangeListener(new VideoSeekListener(this));

                                                                videoEditLl.setOnClickListener(new StoryVideoIntellectClickListener(this, 1));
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
        }
        // Reached only when a lookup failed; the message carries the resource name of the missing
        // id, e.g. that of seek_bar1 if it is absent.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
        throw null;
    }


    public final void addCallback() {
        if (debugEnabled)
            Log.d("video_i_w", "--addCallback");
        // All three callbacks are built with this window and set on the shared engine, so its
        // playback and engine-state events are delivered to objects holding this window.
        streamingContext.setPlaybackCallback(new PlaybackCallback3(this));
        streamingContext.setPlaybackCallback2(new WeakPlaybackCallback(this));
        streamingContext.setStreamingEngineCallback(new StoryVideoIntellectCallback(this));
    }

    public final ParamFunction<TextLayoutItem, Unit> getOnDeleteIconClickListener() {
        return this.deleteIconClickListener;
    }

    public final void setOnDeleteIconClickListener(
            ParamFunction<? super TextLayoutItem, Unit> listener) {
        this.deleteIconClickListener = listener;
    }

    public final ParamFunction<TextLayoutItem, Unit> getOnEditIconClickListener() {
        return this.editIconClickListener;
    }

    public final void setOnEditIconClickListener(
            ParamFunction<? super TextLayoutItem, Unit> listener) {
        this.editIconClickListener = listener;
    }

    public final ParamFunction<TextLayoutItem, Unit> getOnRefreshRenderListener() {
        return this.refreshRenderListener;
    }

    public final void setOnRefreshRenderListener(
            ParamFunction<? super TextLayoutItem, Unit> listener) {
        this.refreshRenderListener = listener;
    }

    public final ParamFunction<TextLayoutItem, Unit> getOnTimeIconClickListener() {
        return this.timeIconClickListener;
    }

    public final void setOnTimeIconClickListener(
            ParamFunction<? super TextLayoutItem, Unit> listener) {
        this.timeIconClickListener = listener;
    }

    public final ZeroArgFunction<Unit> getMWaterMarkDeleteListener() {
        return waterMarkDeleteListener;
    }

    public final void setMWaterMarkDeleteListener(ZeroArgFunction<Unit> waterMarkDeleteListener) {
        this.waterMarkDeleteListener = waterMarkDeleteListener;
    }

    public final ZeroArgFunction<Unit> getOnTouchOutSideClickListener() {
        return touchOutSideClickListener;
    }

    public final void setOnTouchOutSideClickListener(ZeroArgFunction<Unit> touchOutSideClickListener) {
        this.touchOutSideClickListener = touchOutSideClickListener;
    }

    public final void changePlayState() {
        if (debugEnabled)
            LogUtils.logInt(streamingContext.getStreamingEngineState(), "changePlayState :", "video_i_w");
        NvsTimeline current = this.timeline;
        long currentPosition;
        if (current != null) {
            currentPosition = this.streamingContext.getTimelineCurrentPosition(current);
        } else {
            currentPosition = 0L;
        }

        // Example: a 12,345,678-unit timeline gives seek bar max 123 (set in initTimeline), so the
        // end mark is 12,300,000 and positions at or past it count as finished.
        long windowMax = binding.seekBar1.getMax();
        long seekBarTimestamp = windowMax * 100000L;
        // Only engine state 3 with the position before the end mark leads to stopping; reaching
        // the end or any other state resumes instead.
        boolean shouldResume = currentPosition >= seekBarTimestamp ||
                streamingContext.getStreamingEngineState() != 3;

        if (shouldResume) {
            resumePlayback();
            return;
        }

        // Otherwise playback is running before the end mark: the window is marked paused and the
        // shared engine stopped.
        paused = true;
        streamingContext.stop();
    }

    public final LayerGroup getStoryTextContainer() {
        return this.storyTextContainer;
    }

    /**
     * 隐藏水印
     */
    public final void hideWatermarkView() {
        this.binding.flWatermark.setVisibility(View.GONE);
        if (templateProvider != null) {
            templateProvider.templateName = null;
        }

        binding.touchView.setCannotTouchRect(null);

    }

    public final void initTimeline(StoryTimelineBuilder builder, NvsTimeline timeline) {
        // The whole setup is skipped while templateProvider is null, and the passed timeline is
        // then not stored either.
        if (templateProvider != null) {
            this.timeline = timeline;
            this.videoTrack = timeline.getVideoTrackByIndex(1);
            //设置时间线
            NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow);

            // Image stickers and then picture-in-picture clips are added after the timeline is
            // connected; both steps also receive the live window.
            builder.addImageStickers(templateProvider, this.timeline, binding.liveWindow);

            if (debugEnabled) {
                NvsTimeline current = this.timeline;
                Log.d("video_i_w", "clip timeline duration:" + (current != null ? current.getDuration() : null));
            }

            //添加画中画
            StoryTimelineBuilder.addPicInPicClips(getContext(), this.timeline, templateProvider, binding.liveWindow);
            if (debugEnabled) {
                NvsTimeline current = this.timeline;
                Log.d("video_i_w", "pic timeline duration:" + (current != null ? current.getDuration() : null));
                current = this.timeline;
                Log.d("video_i_w", "pic timeline videoTrackCount:" + (current != null ? current.videoTrackCount() : null));
            }

            // Template filters and then template effects are both applied through
            // addTimelineFilters; each step is skipped when the template or its list is null.
            StoryTemplate storyTemplate = this.templateProvider.getStoryTemplate();
            if (storyTemplate != null && storyTemplate.getFilters() != null) {
                StoryTimelineBuilder.addTimelineFilters(this.getContext(), this.timeline, storyTemplate.getFilters());
            }

            storyTemplate = this.templateProvider.getStoryTemplate();
            if (storyTemplate != null && storyTemplate.getEffects() != null) {
                StoryTimelineBuilder.addTimelineFilters( this.getContext(), this.timeline, storyTemplate.getEffects());
            }

            // Text layer sized to the builder's canvas; animated and plain text stickers both go
            // into it, and each list stays null when the provider has no template.
            LayerGroup textContainer = new LayerGroup(builder.canvasWidth, builder.canvasHeight);

            List<AnimTextSticker> animTextStickers = null;
            List<TextSticker> textStickers = null;
            boolean debug = StickerTextUtil.debug;
            if (templateProvider != null) {
                StoryTemplate template = templateProvider.getStoryTemplate();
                if (template != null) {
                    animTextStickers = template.getAnimTextStickers();
                }
            }
            if (templateProvider != null) {
                StoryTemplate template = templateProvider.getStoryTemplate();
                if (template != null) {
                    textStickers = template.getTextStickers();
                }
            }
            textContainer.setLayers(StickerTextUtil.buildStickerLayouts(animTextStickers, builder.canvasWidth, textStickers));
            // The overlay spans 0 to the duration measured here, after picture-in-picture clips
            // were added, so it covers the timeline as built so far.
            timeline.addCustomTimelineVideoFx(0L, timeline.getDuration(), new BitmapOverlayFilter(textContainer));

            this.storyTextContainer = textContainer;

            //更新总时长
            NvsTimeline current = this.timeline;
            if (current != null) {
                TextView durationView = binding.tvDuration;
                ExecutorPool executor = DispatcherHolder.executor;
                // Total time is shown with a leading slash; seek bar max is duration / 100000
                // truncated, e.g. 12,345,678 gives 123.
                durationView.setText("/".concat(UtilityHub.formatDuration(current.getDuration())));
                binding.seekBar1.setMax((int) (current.getDuration() / 100000));
                if (debugEnabled)
                    LogUtils.logLong(current.getDuration(), "updateTotalTime it.duration:", "video_i_w");
            }


            //默认从头开始播放
            updateProgress(0L);
            // Label and bar were reset to 0; seeking to the start clears playFromStart, and then
            // the whole timeline is played.
            seekTimeline(0L);
            playVideo(0L, timeline.getDuration());

            if (debugEnabled)
                Log.d("video_i_w", "initTimeline");
        }
    }

    public final void setIVideoWindowListener(PlaybackCallback2 listener) {
        this.windowListener = listener;
    }

    public final void playVideo(long startTime, long endTime) {
        // onDismiss is sent on every call, even when no timeline exists and nothing plays.
        PlaybackCallback2 listener = this.windowListener;
        if (listener != null) {
            listener.onDismiss();
        }

        if (debugEnabled) {
            LogUtils.logTagged(endTime, "video_i_w", CacheKeys2.formatLog(startTime, "playVideo start:", "video_i_w", "playVideo end:"));
        }
        if (timeline != null) {
            streamingContext.playbackTimeline(timeline, startTime, endTime, 1, true, 0);
        }
    }

    public final void seekTimeline(long timestamp) {
        if (debugEnabled)
            LogUtils.logLong(timestamp, "seekTimeline timestamp:", "video_i_w");
        // Clearing playFromStart makes a later resumePlayback continue from the engine's position
        // instead of restarting at 0.
        streamingContext.seekTimeline(timeline, timestamp, 1, 0);
        playFromStart = false;
    }

    public final void resumePlayback() {
        NvsTimeline current = timeline;
        if (current != null) {
            // playFromStart restarts at 0; otherwise playback continues from the engine's current
            // position to the end. Without a timeline nothing plays and both flags stay unchanged.
            if (playFromStart) {
                playVideo(0L, current.getDuration());
            } else {
                this.playVideo(this.streamingContext.getTimelineCurrentPosition(current), current.getDuration());
            }

            playFromStart = false;
            paused = false;
        }

    }

    public final long getCurrentTime() {
        // Position as reported by the shared engine for this window's timeline.
        long position = this.streamingContext.getTimelineCurrentPosition(this.timeline);
        return position;
    }

    public final long getDuration() {
        long duration;
        // 0 before initTimeline has set a timeline.
        if (timeline != null) {
            duration = this.timeline.getDuration();
        } else {
            duration = 0L;
        }

        return duration;
    }

    public final int getLiveWindowHeight() {
        // View height and width read 0 until the live window has been laid out.
        int height = binding.liveWindow.getHeight();
        return height;
    }

    public final int getLiveWindowWidth() {
        int width = binding.liveWindow.getWidth();
        return width;
    }


    public final void updateProgress(long currentTime) {
        TextView currentDurationView = binding.tvCurrentDuration;
        ExecutorPool executor = DispatcherHolder.executor;
        // Same factor as the max set in initTimeline: 2,550,000 gives progress 25, so bar fill and
        // label stay in step.
        currentDurationView.setText( UtilityHub.formatDuration(currentTime));
        binding.seekBar1.setProgress((int) (currentTime / 100000));
    }

    public final int getMIndex() {
        return index;
    }

    public final void setMIndex(int index) {
        this.index = index;
    }
}
