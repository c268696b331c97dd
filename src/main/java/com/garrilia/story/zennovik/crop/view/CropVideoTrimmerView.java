/*
 * Single-range video trimmer: a RangeView drawn over a horizontal thumbnail strip. Scrolling the
 * strip, handled by CropVideoTrimmerView$mOnScrollListener$1, slides a window of centerTimeMillis
 * along the video. setMaxDuration sets that window length and the range view's limits.
 * initThumbnails sizes the trim area and hands over the handle bitmaps, and refreshRange turns
 * startTimeMillis and endTimeMillis into rectangles and labels. startVideo and pauseVideo drive
 * the player, queue or remove message 1, and tell the listener the new play state; the scroll
 * listener writes several public fields directly.
 */
package com.garrilia.story.zennovik.crop.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerBinding;
import com.garrilia.story.base.common.AppConfig;

import renvolix.CommonUtils8;
import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import renvolix.LogUtils;
import renvolix.PlaybackControl;
import renvolix.StringUtils;
import renvolix.TextHelper;
import renvolix.ThrowHelper;
import renvolix.MediaUtils2;
import renvolix.TrimmerConfig;
import renvolix.ViewMessageHandler;

import java.util.Arrays;

public final class CropVideoTrimmerView extends FrameLayout {

    public static final boolean DEBUG = AppConfig.DEBUG;

    public long videoDuration;
    public String videoPath;
    public long historyScrollTime;
    /**
     * Milliseconds per strip pixel; the scroll listener multiplies the scroll offset by it to get
     * startTime.
     */
    public float millisPerPixel;
    public PlaybackControl player;
    public long maxDuration;
    /**
     * Window length in milliseconds. setMaxDuration sets it to the maximum duration, and
     * getEndTime adds it to startTime.
     */
    public long centerTimeMillis;
    public long extractTime;
    /**
     * Start of the window from the latest scroll; startVideo seeks here.
     */
    public long startTime;
    public long scrollEndTime;
    /**
     * Window bounds that refreshRange draws; the scroll listener sets endTimeMillis to startTime
     * plus centerTimeMillis.
     */
    public long startTimeMillis;
    public long endTimeMillis;
    public OnTrimmerListener trimmerListener;
    public TrimmerConfig dragState;
    public final long rangeDurationLimit;
    public final TrimmerAdapter adapter;
    public int thumbCount;
    public int thumbWidth;
    public final int rectHeight;
    public final ViewMessageHandler handler;
    public long minTimeMillis;
    public String totalTextTime;
    public CoroutineScopeProvider trimJob;
    public int recyclerPadding;
    /**
     * Pixel origin of the scroll offset. After initThumbnails it is recyclerPadding in
     * left-to-right layouts and the view width minus recyclerPadding in right-to-left ones.
     */
    public int startPadding;
    /**
     * Width of the trim area; 1 until initThumbnails computes it.
     */
    public int rectWidth;
    public final LayoutCropVideoTrimmerBinding binding;

    public CropVideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.dragState = new TrimmerConfig();
        rangeDurationLimit = 6L;
        adapter = new TrimmerAdapter();
        thumbCount = 20;
        thumbWidth = CommonUtils8.dpToPx(60);

        // 56 dp in pixels, handed to the range view as its rect height.
        rectHeight = CommonUtils8.dpToPx(56);
        handler = new ViewMessageHandler(this);
        minTimeMillis = 1000L;
        totalTextTime = "";
        trimJob = CoroutineScopes.createDefaultScope();
        Bitmap progressBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_trim_progress_bar);
        // Both paddings start at 60 dp; initThumbnails replaces them.
        startPadding = recyclerPadding = CommonUtils8.dpToPx(60);
        rectWidth = 1;
        // Created before inflation and attached to the strip once the strip is found.
        final CropVideoTrimmerView$mOnScrollListener$1 mOnScrollListener = new CropVideoTrimmerView$mOnScrollListener$1(this);

        View root = LayoutInflater.from(context).inflate(R.layout.layout_crop_video_trimmer, this, false);
        addView(root);

        int i = R.id.range_view;
        RangeView rangeView = ViewBindings.findChildViewById(root, R.id.range_view);
        if (rangeView != null) {
            i = R.id.recycler_view_trimmer;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view_trimmer);
            if (recyclerView != null) {
                // The layout's root must be a FrameLayout for this cast to succeed.
                binding = new LayoutCropVideoTrimmerBinding((FrameLayout) root, rangeView, recyclerView);

                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
                // Scroll events from the strip drive startTime through the listener.
                recyclerView.addOnScrollListener(mOnScrollListener);
                rangeView.setTrimmerView(this);
                rangeView.setProgressBitmap(progressBitmap);
                rangeView.setRectHeight(rectHeight);

                if (DEBUG) {
                    LogUtils.logInt(recyclerPadding, "RECYCLER_VIEW_PADDING:", "crop_trimmer");
                }
                rangeView.setRangeDragEndListener(new RangeListener(this));
                return;
            }
        }

        // Reached only when a child view is absent. The message names the missing resource, and
        // throw null ends this path even if the helper returns.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        throw null;
    }

    /**
     * A null Resources or Configuration counts as left-to-right.
     */
    public final boolean isRtl() {
        Resources resources = getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                return true;
            }
        }
        return false;
    }

    private int getByStartTimeMillisScrollX() {
        float scrollAbsX = startTimeMillis / millisPerPixel;
        if (DEBUG) {
            Log.d("crop_trimmer", "getByStartTimeMillisScrollX scrollAbsX:" + scrollAbsX + ",scrollAbsX.toInt():" + (int) scrollAbsX);
        }
        return (int) scrollAbsX;
    }

    private int getByStartTimeMillisScrollPosition() {
        float itemCount = startTimeMillis / millisPerPixel / adapter.frameWidth;
        if (DEBUG) {
            TextHelper.logFloat(itemCount, "getByStartTimeMillisScrollPosition itemCount:", "crop_trimmer");
        }
        return (int) itemCount;
    }

    /**
     * Sizes the trim area from the padding and hands the handle bitmaps to the range view.
     * Example: view width 1080 and padding 180 give rectWidth 720, and startPadding 180, or 900 in
     * right-to-left layouts. The handle width is the start bitmap's width, 0 when that bitmap is
     * null. updateLayoutRects runs after the fields are set so it sees the new values.
     */
    public final void initThumbnails(Bitmap start, Bitmap end, int recyclerPadding, int thumbWidth) {
        this.recyclerPadding = recyclerPadding;
        this.rectWidth = this.getViewWidth() - (2 * this.recyclerPadding);
        this.thumbWidth = thumbWidth;
        this.startPadding = isRtl() ? getViewWidth() - this.recyclerPadding : this.recyclerPadding;
        if (DEBUG) {
            LogUtils.logIntPair(this.rectWidth, "initSomething rectWidth:", this.thumbWidth, ",thumb_width:", "crop_trimmer");
            LogUtils.logInt(this.recyclerPadding, "initSomething RECYCLER_VIEW_PADDING:", "crop_trimmer");
        }
        RangeView rangeView = binding.rangeView;
        int startThumbWidth = (int) ((float) (start != null ? start.getWidth() : 0) * 1f);
        rangeView.leftHandleBitmap = start;
        rangeView.rightHandleBitmap = end;
        rangeView.handleWidth = startThumbWidth;
        rangeView.startPadding = this.recyclerPadding;
        rangeView.updateLayoutRects();
        rangeView.postInvalidate();
    }

    public final void setOnTrimmerListener(OnTrimmerListener onTrimmerListener) {
        this.trimmerListener = onTrimmerListener;
    }

    /**
     * Seeks to startTime, resumes playback and reports onPlayStateChanged(false), meaning not
     * paused. Message 1 is removed before it is sent, so only one stays queued.
     */
    public final void startVideo() {
        handler.removeMessages(1);
        if (DEBUG) {
            long scrollTime = startTime;
            LogUtils.logAppended(scrollTime, "crop_trimmer",
                    StringUtils.builderOf(centerTimeMillis + scrollTime, "startVideo scrollTime + max_duration:", ",scrollTime:"));
        }
        if (player != null) {
            player.seekTo(startTime);
        }
        if (player != null) {
            player.setPlaying(true);
        }
        if (trimmerListener != null) {
            trimmerListener.onPlayStateChanged(false);
        }

        handler.sendEmptyMessage(1);
    }

    /**
     * Removes the queued message 1, pauses the player and reports onPlayStateChanged(true).
     */
    public final void pauseVideo() {
        handler.removeMessages(1);
        if (player != null) {
            player.setPlaying(false);
        }
        if (trimmerListener != null) {
            trimmerListener.onPlayStateChanged(true);
        }
    }

    /**
     * Recomputes the range rectangle and its frame from startTimeMillis and endTimeMillis using
     * rangeView's pxTimeMillis.
     */
    public final void refreshRange() {
        // Two-range branch: the rect comes from the times offset by trimRect.left, without
        // right-to-left mirroring. This branch leaves the time labels and progress bar as they
        // are.
        if (dragState.removeMiddle) {
            RangeView rangeView = binding.rangeView;
            float viewMillisPerPixel = rangeView.pxTimeMillis;
            RectF rangeRect = rangeView.rangeRect;
            Rect contentRect = rangeView.trimRect;
            float left = contentRect.left;
            rangeRect.set(startTimeMillis / viewMillisPerPixel + left, contentRect.top,
                    left + endTimeMillis / viewMillisPerPixel, contentRect.bottom);
            RectF secondRect = rangeView.spareRect;
            float secondLeft = contentRect.left + 0L / viewMillisPerPixel;
            secondRect.set(secondLeft, contentRect.top, secondLeft, contentRect.bottom);
            float halfStroke = rangeView.strokeWidth / 2;
            // handleRect grows by half the stroke width sideways and shrinks by it top and bottom;
            // strokeWidth 4 turns x 40 to 80, y 0 to 56 into x 38 to 82, y 2 to 54.
            rangeView.handleRect.set(rangeRect.left - halfStroke, rangeRect.top + halfStroke,
                    rangeRect.right + halfStroke, rangeRect.bottom - halfStroke);
            rangeView.spareRectF.set(secondRect.left - halfStroke, secondRect.top + halfStroke,
                    secondRect.right + halfStroke, secondRect.bottom - halfStroke);
            return;
        }

        RangeView rangeView = binding.rangeView;
        long start = startTimeMillis;
        long end = endTimeMillis;
        Rect contentRect = rangeView.trimRect;
        float viewMillisPerPixel = rangeView.pxTimeMillis;
        float startX = start / viewMillisPerPixel;
        float endX = end / viewMillisPerPixel;
        RectF rangeRect = rangeView.rangeRect;
        // Right-to-left layouts measure from trimRect.right: right 500, start 1000 and end 3000 at
        // 50 ms per pixel give x 440 to 480.
        if (rangeView.isRtl()) {
            float right = contentRect.right;
            rangeRect.set(right - endX, contentRect.top, right - startX, contentRect.bottom);
        } else {
            float left = contentRect.left;
            rangeRect.set(startX + left, contentRect.top, left + endX, contentRect.bottom);
        }
        float halfStroke = rangeView.strokeWidth / 2;
        rangeView.handleRect.set(rangeRect.left - halfStroke, rangeRect.top + halfStroke,
                rangeRect.right + halfStroke, rangeRect.bottom - halfStroke);
        // The texts swap in right-to-left layouts, so startTimeText is always the time at the
        // rect's left side.
        if (rangeView.isRtl()) {
            rangeView.startTimeText = MediaUtils2.formatSeconds(end);
            rangeView.endTimeText = MediaUtils2.formatSeconds(start);
        } else {
            rangeView.startTimeText = MediaUtils2.formatSeconds(start);
            rangeView.endTimeText = MediaUtils2.formatSeconds(end);
        }
        rangeView.updateStartTimeText(false);
        rangeView.updateEndTimeText(false);
        // labels overlap: lay the start label out again
        if (rangeView.endTimeTextRect.left - rangeView.startTimeTextRect.right <= 0) {
            rangeView.updateStartTimeText(true);
        }
        // Clears the progress bar before the redraw.
        rangeView.progressRect.set(0.0F, 0.0F, 0.0F, 0.0F);
        rangeView.postInvalidate();
    }

    /**
     * Redraws or hides the label on the window's start side. In left-to-right layouts that is the
     * start label; in right-to-left layouts the start time sits on the right, so the end label is
     * used. true updates it from startTimeMillis, and false clears its rect so nothing is drawn.
     */
    public static final void updateRangeViews(CropVideoTrimmerView cropVideoTrimmerView, boolean leftOrRight) {
        LayoutCropVideoTrimmerBinding binding = cropVideoTrimmerView.binding;
        if (cropVideoTrimmerView.isRtl()) {
            if (leftOrRight) {
                binding.rangeView.updateEndTimeLabel(
                        cropVideoTrimmerView.startTimeMillis
                );
                return;
            }
            binding.rangeView.endLabelRect.set(0.0F, 0.0F, 0.0F, 0.0F);
            binding.rangeView.postInvalidate();
            return;
        }
        if (leftOrRight) {
            binding.rangeView.updateStartTimeLabel(
                    cropVideoTrimmerView.startTimeMillis
            );
            return;
        }
        binding.rangeView.startLabelRect.set(0.0F, 0.0F, 0.0F, 0.0F);
        binding.rangeView.postInvalidate();
    }

    /**
     * Shows the span in seconds with two decimals: 1500 and 4250 give "2.75s". String.format uses
     * the default locale, so the decimal separator can be a comma.
     */
    public final void formatDuration(long leftStartTime, long rightEndTime) {
        RangeView rangeView = binding.rangeView;
        rangeView.setTextTotalTime(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf((rightEndTime - leftStartTime) / 1000.0F)}, 1)).concat("s"));
    }

    /**
     * Computed from startTime and the window length, not read from endTimeMillis.
     */
    public final long getEndTime() {
        return startTime + centerTimeMillis;
    }

    public final long getStartTime() {
        return startTime;
    }

    /**
     * Sets the window length equal to the maximum and passes both limits to the range view. The
     * minimum is minTimeMillis, 1000 ms unless changed, and the total-time text shows the maximum
     * in seconds.
     */
    public final void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        this.centerTimeMillis = maxDuration;
        binding.rangeView.setMAX_TIME(maxDuration);
        binding.rangeView.setMIN_TIME_MILLIS(minTimeMillis);
        binding.rangeView.setTextTotalTime(getContext().getResources().getString(R.string.text_total_time, Float.valueOf(maxDuration / 1000.0F)));
    }

    public final int getRectWidth() {
        return rectWidth;
    }

    /**
     * Uses the real screen width minus this view's horizontal padding, not the measured width, so
     * it works before layout.
     */
    public final int getViewWidth() {
        return CommonUtils8.getRealScreenWidth() - getPaddingEnd() - getPaddingStart();
    }

    /**
     * onRangeChanged has an empty default, so implementers need only onPlayStateChanged, whose
     * argument is true when playback has just been paused.
     */
    public interface OnTrimmerListener {
        default void onRangeChanged(long leftMs, long rightMs) {

        }

        void onPlayStateChanged(boolean pause);
    }

    /**
     * Returns the left x of the leftmost visible thumbnail: the first visible item left-to-right,
     * the last one right-to-left. getClass() throws NullPointerException without a layout manager,
     * and 0 comes back when no item view is found.
     */
    public final int getRecyclerViewLeftX() {
        RecyclerView.LayoutManager layoutManager
                = binding.recyclerView.getLayoutManager();
        layoutManager.getClass();
        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        int selectedPosition = llm.findFirstVisibleItemPosition();
        if (isRtl()) {
            selectedPosition = llm.findLastVisibleItemPosition();
        }
        View v = llm.findViewByPosition(selectedPosition);
        if (v != null) {
            return v.getLeft();
        }
        return 0;
    }

    /**
     * Mirror of getRecyclerViewLeftX: returns the right x of the rightmost visible thumbnail, with
     * the same null and empty handling.
     */
    public final int getRecyclerViewRightX() {
        RecyclerView.LayoutManager layoutManager
                = binding.recyclerView.getLayoutManager();
        layoutManager.getClass();
        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        int selectedPosition = llm.findLastVisibleItemPosition();
        if (isRtl()) {
            selectedPosition = llm.findFirstVisibleItemPosition();
        }
        View v = llm.findViewByPosition(selectedPosition);
        if (v != null) {
            return v.getRight();
        }
        return 0;
    }

}
