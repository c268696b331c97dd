/*
 * Builds a trimmer control from an inflated layout that holds a RangePairView over a horizontal
 * thumbnail RecyclerView. It links the range view back to this view and gives it a
 * PairRangeListener for drag ends. The trim times live in public fields that other code writes.
 * refreshRange then turns them into rectangles and duration labels on the range view and clears
 * its progress bar. startVideo and stopPlay drive the player and queue or remove message 1 on the
 * handler. The constructor needs both child views in the layout and throws when either is absent.
 */
package com.garrilia.story.zennovik.crop.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerPairBinding;
import com.garrilia.story.base.common.AppConfig;

import renvolix.CommonUtils8;
import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import renvolix.LogUtils;
import renvolix.ThrowHelper;
import renvolix.MediaUtils2;
import renvolix.TrimmerConfig;
import renvolix.PlaybackControl;
import renvolix.ViewMessageHandler;

/**
 * Two-range trimmer over a thumbnail strip. Times are in milliseconds and become pixels through
 * rangeView.pxTimeMillis. When dragState.removeMiddle is set, separate left and right ranges are
 * drawn; otherwise only the left range (leftStartTime to leftEndTime) is drawn.
 */
public final class CropVideoTrimmerPairView extends FrameLayout {

    /**
     * Gates the debug logging below; the log calls are skipped when it is false.
     */
    public static final boolean DEBUG = AppConfig.DEBUG;

    public PlaybackControl player;
    public long startTimeMillis;
    public long endTime;
    public long centerTimeMillis;
    /**
     * Trim times in milliseconds, written from outside. refreshRange divides them by the range
     * view's pxTimeMillis to get x offsets into its track.
     */
    public long leftStartTime, leftEndTime, rightStartTime, rightEndTime;
    public OnTrimmerListener trimmerListener;
    public TrimmerConfig dragState;
    public final long rangeDurationLimit;
    public final TrimmerAdapter adapter;
    public int thumbWidth;
    public final ViewMessageHandler handler;
    public long minTimeMillis;
    /**
     * Scope created once in the constructor; the field is final, so the same scope is kept for the
     * view's lifetime.
     */
    public final CoroutineScopeProvider trimJob;
    public int recyclerPadding;
    public int rectWidth;
    public final LayoutCropVideoTrimmerPairBinding binding;

    public CropVideoTrimmerPairView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.dragState = new TrimmerConfig();
        rangeDurationLimit = 6L;
        adapter = new TrimmerAdapter();
        thumbWidth = CommonUtils8.dpToPx(60);

        // 64 dp in pixels, handed to the range view as its rect height once the binding exists.
        int dpHeight = CommonUtils8.dpToPx(64);
        handler = new ViewMessageHandler(this);
        minTimeMillis = 1000L;
        trimJob = CoroutineScopes.createDefaultScope();
        // Progress bar bitmap decoded from resources and handed to the range view below.
        Bitmap progressBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_trim_progress_bar);
        recyclerPadding = CommonUtils8.dpToPx(60);
        rectWidth = 1;

        // Inflated without attaching, then added by hand, so the layout root becomes a child of
        // this frame with layout params generated from it.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_crop_video_trimmer_pair, this, false);
        addView(root);

        // i always holds the ID being looked up, so the error below names whichever child was
        // missing first.
        int i = R.id.range_view;
        RangePairView rangeView = ViewBindings.findChildViewById(root, R.id.range_view);
        if (rangeView != null) {
            i = R.id.recycler_view_trimmer;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view_trimmer);
            if (recyclerView != null) {
                // The layout's root must be a RelativeLayout; any other root fails this cast with
                // ClassCastException.
                binding = new LayoutCropVideoTrimmerPairBinding((RelativeLayout) root, rangeView, recyclerView);

                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);

                // The range view gets a back-reference so its code can reach this view's public
                // fields and methods.
                rangeView.setTrimmerView(this);
                rangeView.setProgressBitmap(progressBitmap);
                rangeView.setRectHeight(dpHeight);

                if (DEBUG) {
                    LogUtils.logInt(recyclerPadding, "RECYCLER_VIEW_PADDING:", "crop_trimmer");
                }

                // Drag ends on the range view are reported to a PairRangeListener that holds this
                // view.
                rangeView.setRangeDragEndListener(new PairRangeListener(this));
                return;
            }
        }

        // Reached only when a child view is absent. The message carries the resource name of the
        // missing ID, and throw null ends this path even if the helper returns.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        throw null;
    }

    /**
     * Reads the layout direction from the current configuration; a null Resources or Configuration
     * counts as left-to-right.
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

    /**
     * Always restarts playback from 0 ms, whatever leftStartTime is, then queues message 1.
     * Removing message 1 first keeps repeated calls from queueing a second tick.
     */
    public final void startVideo() {
        handler.removeMessages(1);
        if (DEBUG) {
            Log.d("crop_trimmer", "startVideo scrollTime + max_duration:" + endTime + ",scrollTime:0");
        }
        // player is a public field that may still be null, so each use checks it.
        if (player != null) {
            player.seekTo(0L);
        }
        if (player != null) {
            player.setPlaying(true);
        }

        handler.sendEmptyMessage(1);
    }

    /**
     * Stops the playback tick and pauses the player, as the progress polling does at the end time
     * or once the engine has stopped.
     */
    public final void stopPlay() {
        handler.removeMessages(1);
        if (player != null) {
            player.setPlaying(false);
        }
    }

    /**
     * Pushes the trim times into the range view. Two-range example: pxTimeMillis 50, track left
     * 20, leftStartTime 1000 and leftEndTime 3000 give a left rect from x 40 to x 80. Only the
     * single-range branch mirrors for right-to-left layouts.
     */
    public final void refreshRange() {
        if (dragState.removeMiddle) {
            RangePairView rangeView = binding.rangePairView;
            float millisPerPixel = rangeView.pxTimeMillis;
            Rect contentRect = rangeView.trackRect;
            float left = contentRect.left;
            rangeView.leftHandleRect.set(leftStartTime / millisPerPixel + left, contentRect.top,
                    left + leftEndTime / millisPerPixel, contentRect.bottom);
            rangeView.rightHandleRect.set(rightStartTime / millisPerPixel + left, contentRect.top,
                    left + rightEndTime / millisPerPixel, contentRect.bottom);
            rangeView.layoutLeftRangeStroke();
            rangeView.layoutRightRangeStroke();
            // Clears the flag trims and the progress bar so nothing left over from the last
            // drag is drawn.
            rangeView.leftFlagOffset = 0;
            rangeView.rightFlagOffset = 0;
            rangeView.progressRect.set(0.0F, 0.0F, 0.0F, 0.0F);
            rangeView.postInvalidate();

            // The labels show durations, not positions. Their text bounds are measured with the
            // same paint before layoutLabelRects places them.
            String leftText = MediaUtils2.formatSeconds(leftEndTime - leftStartTime);
            String rightText = MediaUtils2.formatSeconds(rightEndTime - rightStartTime);
            rangeView.leftLabelText = leftText;
            rangeView.rightLabelText = rightText;
            Paint textPaint = rangeView.textPaint;
            textPaint.getTextBounds(leftText, 0, leftText.length(), rangeView.leftLabelBounds);
            textPaint.getTextBounds(rightText, 0, rightText.length(), rangeView.rightLabelBounds);
            rangeView.layoutLabelRects();
            rangeView.postInvalidate();
            return;
        }

        // Single range: only leftStartTime and leftEndTime are drawn, and the right times are
        // ignored.
        RangePairView rangeView = binding.rangePairView;
        long start = leftStartTime;
        long end = leftEndTime;
        Rect endBounds = rangeView.rightLabelBounds;
        Rect contentRect = rangeView.trackRect;
        float millisPerPixel = rangeView.pxTimeMillis;
        float startX = start / millisPerPixel;
        float endX = end / millisPerPixel;
        RectF rangeRect = rangeView.singleRange;
        // In right-to-left layouts the range is measured back from the track's right edge: right
        // 500, with the times above, gives x 440 to 480.
        if (rangeView.isRtl()) {
            float right = contentRect.right;
            rangeRect.set(right - endX, contentRect.top, right - startX, contentRect.bottom);
        } else {
            float left = contentRect.left;
            rangeRect.set(startX + left, contentRect.top, left + endX, contentRect.bottom);
        }
        rangeView.layoutSingleRangeStroke();
        // The texts swap in right-to-left layouts, so labelText stays the time at the rect's left
        // side and pendingLabelText the one at its right side.
        if (rangeView.isRtl()) {
            rangeView.labelText = MediaUtils2.formatSeconds(end);
            rangeView.pendingLabelText = MediaUtils2.formatSeconds(start);
        } else {
            rangeView.labelText = MediaUtils2.formatSeconds(start);
            rangeView.pendingLabelText = MediaUtils2.formatSeconds(end);
        }
        rangeView.layoutTimeLabel(false);

        // place the end label centred over the right edge of the range
        Paint textPaint = rangeView.textPaint;
        String endText = rangeView.pendingLabelText;
        textPaint.getTextBounds(endText, 0, endText.length(), endBounds);
        float textLeft = rangeRect.right - endBounds.width() / 2 + rangeView.handleWidth / 2;
        float textRight = endBounds.width() + textLeft;
        // The text bottom sits 6 dp above flagTop, and the bounds are rebuilt around it from the
        // measured width and height.
        int textBottom = rangeView.flagTop - CommonUtils8.dpToPx(6.0F);
        endBounds.set((int) textLeft, textBottom - endBounds.height(), (int) textRight, textBottom);
        // A zero or negative gap means the end label touches or overlaps the start label, so the
        // start label is laid out again with true.
        if (endBounds.left - rangeView.leftLabelBounds.right <= 0) {
            rangeView.layoutTimeLabel(true);
        }
        // Same reset as the two-range branch: flag offsets and progress bar cleared before the
        // redraw.
        rangeView.leftFlagOffset = 0;
        rangeView.rightFlagOffset = 0;
        rangeView.progressRect.set(0.0F, 0.0F, 0.0F, 0.0F);
        rangeView.postInvalidate();

        // The single label shows the span, e.g. 1000 to 3000 ms gives 2000 ms, formatted by
        // MediaUtils2.formatSeconds.
        String durationText = MediaUtils2.formatSeconds(leftEndTime - leftStartTime);
        rangeView.singleLabelText = durationText;
        rangeView.textPaint.getTextBounds(durationText, 0, durationText.length(), rangeView.singleLabelBounds);
        rangeView.layoutSingleLabel();
        rangeView.postInvalidate();
    }

    public final void setOnTrimmerListener(OnTrimmerListener onTrimmerListener) {
        this.trimmerListener = onTrimmerListener;
    }

    /**
     * Uses the real screen width minus this view's horizontal padding, not the measured width, so
     * it works before layout.
     */
    public final int getViewWidth() {
        return CommonUtils8.getRealScreenWidth() - getPaddingEnd() - getPaddingStart();
    }

    public interface OnTrimmerListener {
        void onRangeChanged(long startMillis1, long endMillis1, long startMillis2, long endMillis2);
    }

    public final int getRectWidth() {
        return rectWidth;
    }

    /**
     * Always 0, matching startVideo, which seeks to 0 rather than to leftStartTime.
     */
    public final long getStartTime() {
        return 0L;
    }

    public final long getEndTime() {
        return endTime;
    }

    /**
     * Returns the left x of the leftmost visible thumbnail. That is the first visible item in
     * left-to-right layouts and the last in right-to-left ones, where the strip runs the other
     * way. getClass() throws NullPointerException when no layout manager is set, and 0 comes back
     * when no item view is found, e.g. with an empty adapter.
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
