/*
 * Shows a two-range trimmer over a story timeline and lets the user switch between keeping the
 * middle of the clip and removing it. The constructor wires a shared TrimmerConfig, the handle
 * bitmap and the listeners into the inflated trimmer. setTimeline must run before changeType,
 * because it stores the duration that changeType splits into ranges. changeType writes millisecond
 * bounds to the trimmer, refreshes it and reports the undivided ranges through onChangeType.
 * setPlaying drives the trimmer's player and its handler message 1, and destroy cancels this
 * view's scope, the trimmer's job and every pending handler message.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerPairBinding;
import com.garrilia.story.android.databinding.LayoutStoryMakeClipTimeBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerPairView;
import com.garrilia.story.zennovik.crop.view.RangePairView;

import renvolix.BinaryCallback;
import renvolix.ClipRangeListener;
import renvolix.ClipTimeClickListener;
import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import renvolix.ScreenUtils;
import renvolix.GlobalLayoutAction;
import renvolix.CacheKeys2;
import renvolix.LogUtils;
import renvolix.ParamFunction;
import renvolix.PlaybackControl;
import renvolix.ThrowHelper;
import renvolix.TrimmerConfig;
import kotlin.Unit;
import renvolix.ValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 剪辑剩余片段
 */
public final class StoryMakeClipTimeView extends FrameLayout {
    /**
     * Gates the crop_time logging in changeType; the trimmer's own logs are gated by
     * CropVideoTrimmerPairView.DEBUG instead.
     */
    public static final boolean DEBUG = AppConfig.DEBUG;

    public final LayoutStoryMakeClipTimeBinding binding;

    /**
     * Thumb width for the trimmer: 30 dp, converted to pixels once at construction.
     */
    public final int defaultWidth;

    public final ArrayList rangeList;

    /**
     * Created per view and cancelled in destroy; nothing in this class creates a new one
     * afterwards.
     */
    public CoroutineScopeProvider scope;

    public final long minDuration;

    /**
     * Starts at 0, the keep-middle mode, so a first changeType(0) returns without touching the
     * trimmer or calling onChangeType.
     */
    public int mCurrentType;

    public PlaybackControl playController;

    public NvsTimeline mTimeline;

    /**
     * Copied from the timeline by setTimeline and read by changeType; it stays 0 until setTimeline
     * runs, and then every range changeType computes is 0 to 0.
     */
    public long durationUs;

    public boolean enabled;

    public StoryMakeClipTimeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        defaultWidth = ScreenUtils.dpToPx(30.0F);
        rangeList = new ArrayList<>();
        scope = CoroutineScopes.createDefaultScope();
        minDuration = 100L;

        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_story_make_clip_time, this, false);
        addView(view);

        // missingId is moved to each id just before that view is looked up, so at the first null
        // it names the view that was not found, for the exception below.
        int missingId = R.id.ll_state;
        // ll_state is only checked for presence; it is not passed to the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_state) != null) {
            missingId = R.id.progress_bar_thumb;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_thumb);
            if (progressBar != null) {
                missingId = R.id.trimmer_view;
                CropVideoTrimmerPairView trimmerView = (CropVideoTrimmerPairView) ViewBindings.findChildViewById(view,
                        R.id.trimmer_view);
                if (trimmerView != null) {
                    LayoutCropVideoTrimmerPairBinding it = trimmerView.binding;
                    missingId = R.id.tv_keep_middle;
                    TextView keepMiddleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_keep_middle);
                    if (keepMiddleView != null) {
                        missingId = R.id.tv_remove_middle;
                        TextView removeMiddleView = (TextView) ViewBindings.findChildViewById(view,
                                R.id.tv_remove_middle);
                        if (removeMiddleView != null) {
                            binding = new LayoutStoryMakeClipTimeBinding((RelativeLayout) view, progressBar,
                                    trimmerView, keepMiddleView, removeMiddleView);

                            // One TrimmerConfig object is shared by the trimmer and its
                            // RangePairView, so when changeType sets removeMiddle on it, both see
                            // the change.
                            TrimmerConfig dragState = new TrimmerConfig();
                            dragState.enabled = true;
                            trimmerView.dragState = dragState;
                            it.rangePairView.modeState = dragState;

                            Bitmap thumbLeftBm = BitmapFactory.decodeResource(context.getResources(),
                                    R.drawable.ic_clip_handle);

                            // Inset on each side of the track: the handle bitmap's width, or 10 dp
                            // if the drawable fails to decode.
                            int rv_padding = thumbLeftBm != null ? thumbLeftBm.getWidth() : ScreenUtils.dpToPx(10.0F);

                            trimmerView.recyclerPadding = rv_padding;
                            // The view width less one inset per side; with a 1000 px view and a 40
                            // px handle this is 1000 - 2*40 = 920.
                            trimmerView.rectWidth = trimmerView.getViewWidth() - 2 * rv_padding;
                            trimmerView.thumbWidth = defaultWidth;

                            if (trimmerView.isRtl()) {
                                trimmerView.getViewWidth();
                            }

                            if (CropVideoTrimmerPairView.DEBUG) {
                                LogUtils.logIntPair(trimmerView.rectWidth, "initSomething rectWidth:",
                                        trimmerView.thumbWidth, ",thumb_width:", "crop_trimmer");
                                LogUtils.logInt(trimmerView.recyclerPadding, "initSomething RECYCLER_VIEW_PADDING:",
                                        "crop_trimmer");
                            }

                            /** 初始化RangePairView显示*/
                            RangePairView rangePairView = it.rangePairView;
                            // Multiplying by 1.0 and casting back leaves the bitmap width as it
                            // is; unlike the inset above, a failed decode gives 0 here, not 10 dp.
                            int handleWidth = (int) ((thumbLeftBm != null ? thumbLeftBm.getWidth() : 0) * 1.0F);
                            int handlePadding = trimmerView.recyclerPadding;
                            rangePairView.leftFlagBitmap = thumbLeftBm;
                            rangePairView.rightFlagBitmap = thumbLeftBm;
                            rangePairView.handleWidth = handleWidth;
                            rangePairView.flagHeight = thumbLeftBm != null ? thumbLeftBm.getHeight() : 0;
                            rangePairView.horizontalInset = handlePadding;
                            // Handle geometry must be set before layoutTrack runs;
                            // postInvalidate may be called from any thread.
                            rangePairView.layoutTrack();
                            rangePairView.postInvalidate();

                            // Keep-middle and remove-middle share one listener class and are told
                            // apart only by the index 0 or 1.
                            trimmerView.setOnTrimmerListener(new ClipRangeListener(this));
                            keepMiddleView.setOnClickListener(new ClipTimeClickListener(this, 0));
                            removeMiddleView.setOnClickListener(new ClipTimeClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. The throw null after the helper raises a
        // NullPointerException even if the helper returns, so the constructor never finishes with
        // binding unset.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }

    public final int getMCurrentType() {
        return this.mCurrentType;
    }

    public final NvsTimeline getMTimeline() {
        return this.mTimeline;
    }

    public final void setMCurrentType(int type) {
        this.mCurrentType = type;
    }

    public final void setMTimeline(NvsTimeline timeline) {
        this.mTimeline = timeline;
    }

    /**
     * Resets the trimmer to cover the whole timeline, stops the shared streaming context, and
     * leaves further setup to a global-layout callback that fires on the trimmer's next layout
     * pass.
     */
    public final void setTimeline(NvsTimeline timeline) {
        this.mTimeline = timeline;
        durationUs = timeline.getDuration();
        // Uses the same /1000 scaling that changeType applies; a duration of 8,000,000 gives 8000
        // here.
        long totalDurationMills = timeline.getDuration() / 1000;
        this.setVisibility(VISIBLE);

        LayoutStoryMakeClipTimeBinding it = binding;
        CropVideoTrimmerPairView trimmerView = it.trimmerView;
        if (CropVideoTrimmerPairView.DEBUG) {
            LogUtils.logLong(totalDurationMills, "setStartEndMills startMills:0,endMills:", "crop_trimmer");
        }

        // Only the left range and endTime are set. rightStartTime and rightEndTime keep what an
        // earlier changeType wrote, and mCurrentType is not reset, so changeType with the current
        // mode still does nothing after a new timeline.
        trimmerView.leftStartTime = 0L;
        trimmerView.leftEndTime = totalDurationMills;
        trimmerView.endTime = totalDurationMills;

        //停止播放器
        NvsStreamingContext.getInstance().stop();

        // The listener receives this view, the timeline and the index 4, and a new one is added on
        // every setTimeline call.
        it.trimmerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, timeline, 4));
    }

    public final ParamFunction<List<ValuePair>, Unit> getOnChangeTimeRange() {
        return this.onChangeTimeRange;
    }

    public final void setOnChangeTimeRange(ParamFunction<? super List<ValuePair>, Unit> onChangeTimeRange) {
        this.onChangeTimeRange = onChangeTimeRange;
    }

    public ParamFunction onChangeTimeRange;

    public final BinaryCallback<Integer, List<ValuePair>, Unit> getOnChangeType() {
        return this.onChangeType;
    }

    public final void setOnChangeType(BinaryCallback<? super Integer, ? super List<ValuePair>, Unit> onChangeType) {
        this.onChangeType = onChangeType;
    }

    public BinaryCallback onChangeType;

    /**
     * On play, any pending message 1 is removed before the player starts and one fresh message 1
     * is sent, so repeated play calls leave at most one queued. On pause, the message is removed
     * before the player stops. A null player is skipped, but the handler is still driven.
     */
    public final void setPlaying(boolean isPlaying) {
        LayoutStoryMakeClipTimeBinding it = binding;

        if (isPlaying) {
            CropVideoTrimmerPairView trimmerView = it.trimmerView;
            Handler handler = trimmerView.handler;
            handler.removeMessages(1);

            PlaybackControl player = trimmerView.player;
            if (player != null) {
                player.setPlaying(true);
            }

            handler.sendEmptyMessage(1);
            return;
        }

        CropVideoTrimmerPairView trimmerView = it.trimmerView;
        trimmerView.handler.removeMessages(1);

        PlaybackControl player = trimmerView.player;
        if (player != null) {
            player.setPlaying(false);
        }
    }

    /**
     * Cancels the view scope, then the trimmer's trimJob, then calls
     * removeCallbacksAndMessages(null), which clears every message and posted Runnable on the
     * trimmer's handler, including message 1 from setPlaying.
     */
    public final void destroy() {
        CoroutineScopes.cancelScope(this.scope, null);
        CropVideoTrimmerPairView trimmerView = binding.trimmerView;
        if (CropVideoTrimmerPairView.DEBUG) {
            Log.d("crop_trimmer", "destroy");
        }
        CoroutineScopes.cancelScope(trimmerView.trimJob, null);
        trimmerView.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Ignored when type equals mCurrentType. Type 1 keeps the first and last quarters; any other
     * type keeps the whole clip and an empty second trimmer range. With a duration of 10,000,000,
     * type 1 gives 0-2,500,000 and 7,500,000-10,000,000; the trimmer gets 0-2500 and 7500-10000
     * with endTime 5000, and the callback gets the undivided values.
     */
    public final void changeType(int type) {
        Long zero = 0L;
        if (this.mCurrentType != type) {
            this.mCurrentType = type;
            ArrayList ranges = new ArrayList<>();
            //总时长
            long totalDurationUs = durationUs;
            long startUs = 0L;
            long endUs;
            long startUs2;
            long endUs2;

            if (type == 1) {
                // Dividing by 4.0 and then casting truncates toward zero, and the second range
                // starts at three times that quarter. A duration of 10 therefore gives 0-2 and
                // 6-10, with any remainder going to the last range.
                endUs = (long) (totalDurationUs / 4.0);
                startUs2 = 3 * endUs;
                endUs2 = totalDurationUs;

                ranges.add(new ValuePair(zero, Long.valueOf(endUs)));
                ranges.add(new ValuePair(Long.valueOf(startUs2), Long.valueOf(endUs2)));
            } else {
                endUs = totalDurationUs;
                startUs2 = 0L;
                endUs2 = 0L;

                // Both callback entries span the full clip here, while the trimmer's second range
                // is set to 0-0 below.
                ranges.add(new ValuePair(zero, Long.valueOf(totalDurationUs)));
                ranges.add(new ValuePair(zero, Long.valueOf(totalDurationUs)));
            }

            if (DEBUG) {
                Log.d("crop_time", CacheKeys2.logAndPrefix(durationUs, "totalDurationUs:", "crop_time",
                        "startUs:0,endUs:").append(endUs).toString());

                Log.d("crop_time", "startUs2:" + startUs2 + ",endUs2:" + endUs2);
            }

            long startMills = startUs / 1000;
            long endMills = endUs / 1000;
            long startMills2 = startUs2 / 1000;
            long endMills2 = endUs2 / 1000;

            LayoutStoryMakeClipTimeBinding it = this.binding;

            // Any nonzero type sets removeMiddle, not only 1. The config is the shared instance,
            // so assigning it to modeState again hands the range view the same object.
            if (type != 0) {

                TrimmerConfig trimmerConfig = it.trimmerView.dragState;

                trimmerConfig.removeMiddle = true;

                it.trimmerView.binding.rangePairView.modeState = trimmerConfig;

            } else {
                //保留中间
                TrimmerConfig trimmerConfig = it.trimmerView.dragState;

                trimmerConfig.removeMiddle = false;

                it.trimmerView.binding.rangePairView.modeState = trimmerConfig;
            }

            CropVideoTrimmerPairView trimmerView = it.trimmerView;

            trimmerView.leftStartTime = startMills;
            trimmerView.leftEndTime = endMills;
            trimmerView.rightStartTime = startMills2;
            trimmerView.rightEndTime = endMills2;
            // The total kept length is the sum of the two range lengths: 5000 in the type 1
            // example, and the full length for other types.
            trimmerView.endTime = (endMills2 - startMills2) + (endMills - startMills);
            trimmerView.refreshRange();

            // Runs after refreshRange, with the type and with ranges in the units of durationUs,
            // not the milliseconds given to the trimmer.
            BinaryCallback callback = this.onChangeType;
            if (callback != null) {
                callback.invoke(type, ranges);
            }
        }
    }
}
