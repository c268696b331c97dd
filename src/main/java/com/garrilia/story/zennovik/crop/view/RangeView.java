/*
 * Draws a video-trim selection over a horizontal track and lets the user drag its left or right
 * edge with touch. Layout sets the track rectangle and resets the selection to fill it. Touch
 * events move one edge in screen pixels and ask the listener to clamp the resulting times before
 * each move. On release, the edges are converted back to milliseconds through pxTimeMillis
 * (milliseconds per pixel) and reported. Each frame is composed off-screen: a dark mask has the
 * selection punched out of it, then the border, handle bitmaps, progress marker and time labels
 * are drawn on top. In RTL layouts, times are measured from the track's right end instead of its
 * left.
 */
package com.garrilia.story.zennovik.crop.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import renvolix.CommonUtils8;
import renvolix.DraggingStateData;
import renvolix.DraggingState;
import renvolix.SwipeSide;
import renvolix.Logger2;
import renvolix.PointEvent;
import renvolix.StringUtils;
import renvolix.TrimmerConfig;

import java.util.Arrays;

public final class RangeView extends View {
    /**
     * Uses the CLEAR transfer mode, so whatever it fills is erased to transparent; onDraw relies
     * on this to cut the selection out of the mask.
     */
    public final Paint clearPaint;
    public final Paint transparentPaint;
    /**
     * Fills the whole track strip in onDraw so that the parts outside the selection look dimmed.
     */
    public final Paint maskPaint;
    public final Paint borderPaint;
    public final Paint totalTimePaint;
    public final Paint labelPaint;
    public final Paint dimLabelPaint;
    public final Paint flagPaint;
    public final Paint bitmapPaint;
    /**
     * Supplies the optional overlay paint for the selection and the showLabelText flag that onDraw
     * reads when the time pills are hidden.
     */
    public TrimmerConfig paintHolder;
    /**
     * Tracks which edge the current gesture moves and the x of the last accepted touch; ACTION_UP
     * replaces it with a fresh NO_DRAGGING instance.
     */
    public DraggingStateData dragInfo;
    /**
     * The track area in view pixels: inset by startPadding on both sides, rectHeight tall, and
     * marginBottom above the view's bottom; every pixel-to-time conversion is measured against its
     * left or right edge.
     */
    public final Rect trimRect;
    /**
     * Same vertical span as trimRect but the full view width; the mask and the flag layer are
     * filled over it.
     */
    public final Rect fullRect;
    /**
     * The current selection in pixels; its left and right edges are what the handles move.
     */
    public final RectF rangeRect;
    public final RectF spareRect;
    /**
     * The border outline, derived from rangeRect each time the selection changes: it is inset
     * vertically and grown horizontally by half the stroke width.
     */
    public final RectF handleRect;
    public final RectF spareRectF;
    public final RectF leftBitmapRect;
    public final RectF rightBitmapRect;
    public final RectF progressRect;
    public final Rect totalTimeTextRect;
    public final Rect startTimeTextRect;
    public final RectF startLabelRect;
    public final Rect endTimeTextRect;
    public final RectF endLabelRect;
    public Bitmap cacheBitmap;
    public Bitmap flagBitmap;
    public Canvas cacheCanvas;
    public Canvas flagCanvas;
    public SwipeSide handleSide;
    /**
     * Also the width of progressRect; setProgressBitmap overwrites it with the bitmap's own width.
     */
    public int progressWidth; // Kích thước của bitmap, đơn vị pixel
    public int marginBottom;
    public String textTotalTime;
    public String startTimeText;
    public String endTimeText;
    public Bitmap rightHandleBitmap;
    public Bitmap leftHandleBitmap;
    public Bitmap progressBitmap;
    /**
     * Height of the track; it is read only by updateLayoutRects.
     */
    public int rectHeight;
    /**
     * Width of each handle bitmap beside the selection, and half the width of the touch band
     * around each edge.
     */
    public int handleWidth;

    public final int strokeWidth;
    public final float cornerRadius;
    /**
     * y positions 6dp below the top, and the bottom, of the label row and the progress marker:
     * marginBottom above and below the track.
     */
    public int topY;
    public int bottomY;
    /**
     * Lower bound compared with the listener's clamped time while dragging; the constructor sets
     * it to 1000 ms.
     */
    public long minTimeMillis;
    public long maxTime;
    /**
     * Milliseconds per pixel: pixel spans are multiplied by it to get times, and times are divided
     * by it to get pixel widths; it must be non-zero before setRangeTimes or updateProgressRect
     * run.
     */
    public float pxTimeMillis;
    public CropVideoTrimmerView trimmerView;
    /**
     * Whether the last handle chosen on touch-down was the physical left one; setRangeTimes keeps
     * the opposite edge fixed based on it.
     */
    public boolean draggingLeft;
    public int normalFlagViewStartX;
    public int normalFlagViewEndX;
    /**
     * x recorded at touch-down and after each refused move; drag methods compare the finger with
     * it to tell narrowing from widening.
     */
    public float lastLeftX;
    public float lastRightX;
    public RangeDragEndListener rangeDragEndListener;
    public boolean useToNormalView;
    /**
     * Set on touch-down and cleared on release; while false, the label update methods return
     * without touching the text.
     */
    public boolean showTimeLabels;
    /**
     * Signed distances from the finger to the left and right edges captured on touch-down, added
     * to later x values so an edge keeps its distance from the finger instead of jumping to it.
     */
    public float leftTouchOffset;
    public float rightTouchOffset;

    /**
     * Not assigned in this class; updateLayoutRects insets the track by it on both sides.
     */
    public int startPadding;

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Default minimum selection length in milliseconds until setMIN_TIME_MILLIS replaces it.
        this.minTimeMillis = 1000L;
        this.paintHolder = new TrimmerConfig();
        Paint clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.clearPaint = clearPaint;
        Paint transparentPaint = new Paint();
        transparentPaint.setColor(Color.parseColor("#00000000"));
        transparentPaint.setStyle(Paint.Style.FILL);
        transparentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.transparentPaint = transparentPaint;
        Paint maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.parseColor("#b0000000"));
        maskPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint = maskPaint;
        this.strokeWidth = CommonUtils8.dpToPx(2.0F);
        this.cornerRadius = CommonUtils8.dpToPx(6.0F);
        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#ffffff"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(strokeWidth);
        this.borderPaint = borderPaint;
        Paint totalTimePaint = new Paint();
        totalTimePaint.setColor(Color.parseColor("#66ffffff"));
        totalTimePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        totalTimePaint.setTextSize(CommonUtils8.dpToSp(12.0F));
        this.totalTimePaint = totalTimePaint;
        Paint labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#ffffff"));
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(CommonUtils8.dpToSp(10.0F));
        this.labelPaint = labelPaint;
        Paint dimLabelPaint = new Paint();
        dimLabelPaint.setColor(Color.parseColor("#66ffffff"));
        dimLabelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        dimLabelPaint.setTextSize(CommonUtils8.dpToSp(10.0F));
        this.dimLabelPaint = dimLabelPaint;
        Paint flagPaint = new Paint();
        flagPaint.setStyle(Paint.Style.FILL);
        flagPaint.setColor(Color.parseColor("#393939"));
        flagPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        flagPaint.setTextSize(CommonUtils8.dpToSp(10.0F));
        this.flagPaint = flagPaint;
        Paint bitmapPaint = new Paint();
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint = bitmapPaint;
        DraggingStateData dragInfo = new DraggingStateData();
        dragInfo.draggingState = DraggingState.NO_DRAGGING;
        dragInfo.motionX = 0.0F;
        this.dragInfo = dragInfo;
        this.trimRect = new Rect();
        this.fullRect = new Rect();
        this.rangeRect = new RectF();
        this.spareRect = new RectF();
        this.handleRect = new RectF();
        this.spareRectF = new RectF();
        this.leftBitmapRect = new RectF();
        this.rightBitmapRect = new RectF();
        this.progressRect = new RectF();
        this.totalTimeTextRect = new Rect();
        this.startTimeTextRect = new Rect();
        this.startLabelRect = new RectF();
        this.endTimeTextRect = new Rect();
        this.endLabelRect = new RectF();
        this.handleSide = SwipeSide.LEFT;
        this.progressWidth = CommonUtils8.dpToPx(16.0F);
        this.marginBottom = CommonUtils8.dpToPx(10.0F);
        this.textTotalTime = "";
        this.startTimeText = "";
        this.endTimeText = "";
    }

    /**
     * Places the left handle bitmap just outside the selection, handleWidth wide and the
     * selection's full height, reusing one RectF to avoid allocating during draw.
     */
    private final RectF getLeftBitmapDstRect() {
        float left = rangeRect.left - handleWidth;
        float y = rangeRect.top;
        float bottom = rangeRect.bottom;
        leftBitmapRect.set(left, y, rangeRect.left, bottom);
        return leftBitmapRect;
    }

    /**
     * Mirror of the left case: the bitmap starts at the selection's right edge and extends
     * handleWidth further right.
     */
    private final RectF getRightBitmapDstRect() {
        float left = rangeRect.right;
        float y = rangeRect.top;
        float right = handleWidth + rangeRect.right;
        float bottom = rangeRect.bottom;
        rightBitmapRect.set(left, y, right, bottom);
        return rightBitmapRect;
    }

    /**
     * Centres the total-time text horizontally and puts its baseline 6dp above topY; for a 400 px
     * view and 60 px of text, the bounds become 170 to 230.
     */
    private final void getTextTotalTimeRect() {
        String textTotalTime = this.textTotalTime;
        int i = 0;
        int length = textTotalTime.length();
        totalTimePaint.getTextBounds(textTotalTime, i, length, totalTimeTextRect);
        int measuredWidth = (getMeasuredWidth() - totalTimeTextRect.width()) / 2;
        int width = totalTimeTextRect.width() + measuredWidth;
        int dpToPx = topY - CommonUtils8.dpToPx(6.0F);
        totalTimeTextRect.set(measuredWidth, dpToPx - totalTimeTextRect.height(), width, dpToPx);
    }

    /**
     * Returns false when resources or their configuration are unavailable, so such cases fall back
     * to left-to-right math.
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
     * Resizes the selection to the given span, keeping the edge that is not being dragged fixed.
     * For example, 3000 ms at 10 ms per pixel gives 300 px; with draggingLeft, a right edge at 800
     * puts the left edge at 500.
     */
    public final void setRangeTimes(long startMillis, long endMillis) {
        float width = (endMillis - startMillis) / pxTimeMillis;
        if (draggingLeft) {
            float x = rangeRect.right;
            float y = rangeRect.top;
            float y2 = rangeRect.bottom;
            rangeRect.set(x - width, y, x, y2);
        } else {
            float x2 = rangeRect.left;
            float y3 = rangeRect.top;
            float x3 = rangeRect.left + width;
            float y4 = rangeRect.bottom;
            rangeRect.set(x2, y3, x3, y4);
        }
        // Keep the range inside the track
        if (rangeRect.right > trimRect.right) {
            RectF rect = rangeRect;
            float left = trimRect.right - width;
            float top = rangeRect.top;
            float right = trimRect.right;
            float bottom = rangeRect.bottom;
            rect.set(left, top, right, bottom);
        }
        if (rangeRect.left < trimRect.left) {
            RectF rect2 = rangeRect;
            float left2 = trimRect.left;
            float top2 = rangeRect.top;
            float right2 = width + trimRect.left;
            float bottom2 = rangeRect.bottom;
            rect2.set(left2, top2, right2, bottom2);
        }

        // strokeWidth is an int, so this halving truncates; a 5 px stroke gives a 2 px shift.
        float left = rangeRect.left - strokeWidth / 2;
        float top = rangeRect.top + strokeWidth / 2;
        float right = rangeRect.right + strokeWidth / 2;
        float bottom = rangeRect.bottom - strokeWidth / 2;
        handleRect.set(left, top, right, bottom);

        // In RTL the physical left edge shows the end time, so the times are swapped before being
        // placed on the two labels.
        if (isRtl()) {
            updateStartTimeLabel(endMillis);
            updateEndTimeLabel(startMillis);
        } else {
            updateStartTimeLabel(startMillis);
            updateEndTimeLabel(endMillis);
        }
        // A zero or negative gap means the two labels touch or overlap; only the label of the
        // dragged edge is moved beside its handle, and its pill is shifted to sit 7dp left of the
        // moved text.
        if (endTimeTextRect.left - startTimeTextRect.right <= 0) {
            if (draggingLeft) {
                updateStartTimeText(true);
                startLabelRect.offsetTo(startTimeTextRect.left - CommonUtils8.dpToPx(7.0F), startLabelRect.top);
            } else {
                updateEndTimeText(true);
                endLabelRect.offsetTo(endTimeTextRect.left - CommonUtils8.dpToPx(7.0F), endLabelRect.top);
            }
            postInvalidate();
        }
    }


    /**
     * Moves the left edge to the finger's x unless the listener's clamp says the span is already
     * at a limit. The check uses the times of the selection before this move, and the caller has
     * already rejected x values outside the allowed band.
     */
    public final void dragLeftHandle(PointEvent pointEvent) {
        RangeDragEndListener listener = rangeDragEndListener;

        if (listener != null) {
            // Pixels from the track's left end times milliseconds per pixel; with the track at 0,
            // a range of 200..800 and 10 ms per pixel, this gives 2000 and 8000.
            long startTimeMs = (long) ((rangeRect.left - trimRect.left) * pxTimeMillis);
            long endTimeMs = (long) ((rangeRect.right - trimRect.left) * pxTimeMillis);
            boolean isLeftDrag = true;

            // In RTL, times run from the track's right end, so the physical left edge marks the
            // end time and the flag passed to clampTime is false.
            if (isRtl()) {
                startTimeMs = (long) ((trimRect.right - rangeRect.right) * pxTimeMillis);
                endTimeMs = (long) ((trimRect.right - rangeRect.left) * pxTimeMillis);
                isLeftDrag = false;
            }

            long clampedTimeMs = listener.clampTime(startTimeMs, endTimeMs, isLeftDrag);


            // At or below the minimum while the finger moves right, which would narrow the span
            // further, the move is refused and the reference x is reset to the unchanged edge.
            if (clampedTimeMs <= minTimeMillis && pointEvent.x > lastLeftX) {
                lastLeftX = rangeRect.left;
                return;
            }
            // At or above the maximum while the finger moves left, which would widen the span, the
            // move is refused in the same way.
            if (clampedTimeMs >= maxTime && pointEvent.x < lastLeftX) {
                lastLeftX = rangeRect.left;
                return;
            }

            RectF rangeRect = this.rangeRect;
            float adjustedLeft = pointEvent.x;
            // Only the left edge changes; top, right and bottom keep their values.
            rangeRect.set(adjustedLeft, rangeRect.top, rangeRect.right, rangeRect.bottom);

            RectF handleRect = this.handleRect;
            float handleLeft = rangeRect.left - strokeWidth / 2;
            float handleTop = rangeRect.top + strokeWidth / 2;
            float handleRight = rangeRect.right + strokeWidth / 2;
            float handleBottom = rangeRect.bottom - strokeWidth / 2;
            handleRect.set(handleLeft, handleTop, handleRight, handleBottom);

            postInvalidate();
        }
    }


    /**
     * Mirror of dragLeftHandle for the right edge: the times are computed in float and truncated
     * to long for clampTime, and the direction tests are reversed because moving right widens the
     * span.
     */
    public final void dragRightHandle(PointEvent pointEvent) {
        RangeDragEndListener listener = rangeDragEndListener;

        if (listener != null) {
            float rangeX = rangeRect.left - trimRect.left;
            float endTimePx = rangeRect.right - trimRect.left;

            float startTimeMs = rangeX * pxTimeMillis;
            float endTimeMs = endTimePx * pxTimeMillis;

            boolean isDraggingStart = false;
            // In RTL the physical right edge is the start time, so the flag passed to clampTime
            // becomes true and the times are measured from the track's right end.
            if (isRtl()) {
                isDraggingStart = true;
                startTimeMs = (trimRect.right - rangeRect.right) * pxTimeMillis;
                endTimeMs = (trimRect.right - rangeRect.left) * pxTimeMillis;
            }

            long minMax = listener.clampTime((long) startTimeMs, (long) endTimeMs, isDraggingStart);


            // Already at the minimum and the finger is moving left, which would shrink the span,
            // so the edge stays put.
            if (minMax <= minTimeMillis && pointEvent.x < lastRightX) {
                lastRightX = rangeRect.right;
                return;
            }
            // Already at the maximum and the finger is moving right, which would widen the span,
            // so the edge stays put.
            if (minMax >= maxTime && pointEvent.x > lastRightX) {
                lastRightX = rangeRect.right;
                return;
            }

            RectF rangeRect = this.rangeRect;
            float newRight = pointEvent.x;
            rangeRect.set(rangeRect.left, rangeRect.top, newRight, rangeRect.bottom);

            RectF handleRect = this.handleRect;
            float handleLeft = rangeRect.left - strokeWidth / 2;
            float handleTop = rangeRect.top + strokeWidth / 2;
            float handleRight = rangeRect.right + strokeWidth / 2;
            float handleBottom = rangeRect.bottom - strokeWidth / 2;
            handleRect.set(handleLeft, handleTop, handleRight, handleBottom);

            postInvalidate();
        }
    }

    /**
     * Measures the start text and positions its bounds on the label row. With false, the text is
     * centred over the left handle bitmap; with true, its right end sits on the selection's left
     * edge.
     */
    public final void updateStartTimeText(boolean isDrawing) {
        String startTimeText = this.startTimeText;
        int i = 0;
        int length = startTimeText.length();
        labelPaint.getTextBounds(startTimeText, i, length, startTimeTextRect);
        // These are int divisions; for a range left of 200, text 40 px wide and handleWidth 30,
        // left is 200 - 20 - 15 = 165, which centres the text at 185, the middle of the 170..200
        // handle.
        float left = rangeRect.left - startTimeTextRect.width() / 2 - handleWidth / 2;
        if (isDrawing) {
            left = rangeRect.left - startTimeTextRect.width();
        }
        float right = left + (float) startTimeTextRect.width();
        float dpToPx = (float) (topY - CommonUtils8.dpToPx(6.0F));
        startTimeTextRect.set((int) left, (int) (dpToPx - (float) startTimeTextRect.height()), (int) right, (int) dpToPx);
    }

    /**
     * Formats a time as seconds with one decimal and an "s" suffix, positions it, and wraps it in
     * a pill 7dp wider on each side and 6dp taller above and below.
     */
    public final void updateStartTimeLabel(long timeMs) {
        if (!showTimeLabels) return;
        float timeInSeconds = timeMs / 1000.0F;
        String timeInSecondsString = String.valueOf(timeInSeconds);
        String timeLabel;
        try {
            // Keep one digit after the decimal point
            int end = StringUtils.indexOf(timeInSecondsString, ".", 0, false, 6) + 2;
            timeLabel = (timeInSecondsString.length() > end ? timeInSecondsString.substring(0, end) : timeInSecondsString).concat("s");
        } catch (Exception e) {
            // String.format uses the default locale here, so the decimal separator can differ from
            // the one in the try branch.
            timeLabel = String.format("%.1f", Arrays.copyOf(new Object[]{timeInSeconds}, 1)).concat("s");
        }
        startTimeText = timeLabel;
        updateStartTimeText(false);

        int dpToPx = CommonUtils8.dpToPx(7.0F);
        int dpToPx2 = CommonUtils8.dpToPx(6.0F);

        float labelLeft = startTimeTextRect.left - dpToPx;
        float labelTop = startTimeTextRect.top - dpToPx2;
        float labelRight = startTimeTextRect.right + dpToPx;
        float labelBottom = startTimeTextRect.bottom + dpToPx2;

        startLabelRect.set(labelLeft, labelTop, labelRight, labelBottom);
        postInvalidate();
    }

    /**
     * Places the playback marker at the given time inside the selection. The time is turned into a
     * pixel offset from the start edge, which is the left edge in LTR and the right edge in RTL.
     */
    public final void updateProgressRect(long timeMs) {
        // Despite its name this is a pixel offset: time divided by milliseconds per pixel, for
        // example 500 ms at 10 ms per pixel gives 50 px.
        float pxPerSecond = timeMs / pxTimeMillis;

        if (isRtl()) {
            float baseLeft = rangeRect.right - pxPerSecond;
            float pfPx = progressWidth * 0.45F;

            float right = pfPx + baseLeft; // Cộng pfPx cho RTL
            // When the right side falls at or beyond the track's left end less 45% of the marker
            // width, left equals right and the marker has zero width; otherwise it spans one
            // marker width to the left.
            float left = right <= trimRect.left - pfPx ? right : right - progressWidth;
            progressRect.set(left, topY, right, bottomY);
        } else {
            float baseLeft = rangeRect.left + pxPerSecond;
            float pfPx = progressWidth * 0.45F;

            // The marker starts 45% of its width before the time position; with a range left of
            // 100, a 50 px offset and a 16 px marker, it spans 142.8 to 158.8.
            float left = baseLeft - pfPx;
            float right = progressWidth + left;
            // Past the track's right end plus that same 45% margin, the marker collapses to zero
            // width.
            if (right >= pfPx + trimRect.right) {
                right = left;
            }
            progressRect.set(left, topY, right, bottomY);
        }
        postInvalidate();
    }


    /**
     * Same formatting and padding as updateStartTimeLabel, applied to the end label.
     */
    public final void updateEndTimeLabel(long timeMs) {
        if (!showTimeLabels) return;
        float timeInSeconds = timeMs / 1000.0F;
        String timeInSecondsString = String.valueOf(timeInSeconds);
        String timeLabel;
        try {
            // Keep one digit after the decimal point
            int end = StringUtils.indexOf(timeInSecondsString, ".", 0, false, 6) + 2;
            timeLabel = (timeInSecondsString.length() > end ? timeInSecondsString.substring(0, end) : timeInSecondsString).concat("s");
        } catch (Exception e) {
            timeLabel = String.format("%.1f", Arrays.copyOf(new Object[]{timeInSeconds}, 1)).concat("s");
        }
        endTimeText = timeLabel;
        updateEndTimeText(false);
        int paddingHorizontal = CommonUtils8.dpToPx(7.0F);
        int paddingVertical = CommonUtils8.dpToPx(6.0F);

        float labelLeft = endTimeTextRect.left - paddingHorizontal;
        float labelTop = endTimeTextRect.top - paddingVertical;
        float labelRight = endTimeTextRect.right + paddingHorizontal;
        float labelBottom = endTimeTextRect.bottom + paddingVertical;

        endLabelRect.set(labelLeft, labelTop, labelRight, labelBottom);
        postInvalidate();
    }


    /**
     * With false, the end text is centred over the right handle bitmap, which starts at the
     * selection's right edge; with true, the text starts exactly at that edge.
     */
    public final void updateEndTimeText(boolean isDrawing) {
        String endTimeText = this.endTimeText;
        int i = 0;
        int length = endTimeText.length();
        labelPaint.getTextBounds(endTimeText, i, length, endTimeTextRect);
        float right = rangeRect.right - endTimeTextRect.width() / 2 + handleWidth / 2;
        if (isDrawing) {
            right = rangeRect.right;
        }
        float right2 = right + (float) endTimeTextRect.width();
        float dpToPx = (float) (topY - CommonUtils8.dpToPx(6.0F));
        endTimeTextRect.set((int) right, (int) (dpToPx - (float) endTimeTextRect.height()), (int) right2, (int) dpToPx);
    }

    /**
     * Derives the track from the measured size and resets the selection to cover the whole track;
     * for a 200 px view with marginBottom 10 and rectHeight 60, the track spans y 130..190, topY
     * is 120 and bottomY is 200.
     */
    public final void updateLayoutRects() {
        int measuredHeight = getMeasuredHeight() - marginBottom;
        int i = measuredHeight - rectHeight;
        int i2 = startPadding;
        int measuredWidth = getMeasuredWidth() - startPadding;
        trimRect.set(i2, i, measuredWidth, measuredHeight);
        fullRect.set(0, i, getMeasuredWidth(), measuredHeight);
        topY = trimRect.top - marginBottom;
        bottomY = trimRect.bottom + marginBottom;
        // Because onMeasure calls this method, every re-measure discards the current selection.
        rangeRect.set((float) trimRect.left, (float) trimRect.top, (float) trimRect.right, (float) trimRect.bottom);

        float left = rangeRect.left - strokeWidth / 2;
        float top = rangeRect.top + strokeWidth / 2;
        float right = rangeRect.right + strokeWidth / 2;
        float bottom = rangeRect.bottom - strokeWidth / 2;
        handleRect.set(left, top, right, bottom);
    }

    public final long getMAX_TIME() {
        return maxTime;
    }

    public final long getMIN_TIME_MILLIS() {
        return minTimeMillis;
    }

    public final int getMarginBottom() {
        return marginBottom;
    }

    public final int getNormalFlagViewEndX() {
        return normalFlagViewEndX;
    }

    public final int getNormalFlagViewStartX() {
        return normalFlagViewStartX;
    }

    public final float getPxTimeMillis() {
        return pxTimeMillis;
    }

    public final RangeDragEndListener getRangeDragEndListener() {
        return rangeDragEndListener;
    }

    public final int getRectHeight() {
        return rectHeight;
    }

    public final String getTextTotalTime() {
        return textTotalTime;
    }

    public final CropVideoTrimmerView getTrimmerView() {
        return trimmerView;
    }

    public final boolean getUseToNormalView() {
        return useToNormalView;
    }

    /**
     * Hits a band that runs from handleWidth left of the edge to handleWidth right of it,
     * exclusive at both ends. As a side effect it stores the signed offset; with a left edge of
     * 200 and a touch at 210, the offset is -10.
     */
    public final boolean isTouchingLeftHandle(MotionEvent motionEvent) {
        if (motionEvent.getX() > rangeRect.left - handleWidth) {
            float left = rangeRect.left;
            if (motionEvent.getX() < handleWidth + left) {
                leftTouchOffset = left - motionEvent.getX();
                return true;
            }
        }
        return false;
    }

    /**
     * Same band test around the right edge, storing rightTouchOffset as the right edge minus the
     * touch x.
     */
    public final boolean isTouchingRightHandle(MotionEvent motionEvent) {
        if (motionEvent.getX() > rangeRect.right - handleWidth) {
            float right = rangeRect.right;
            if (motionEvent.getX() < handleWidth + right) {
                rightTouchOffset = right - motionEvent.getX();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bitmaps are allocated at the current size and reallocated when the size changes.
        // createBitmap throws for a zero width or height, so the first draw must follow layout.
        if (cacheBitmap == null || cacheCanvas == null || cacheBitmap.getWidth() != getWidth() || cacheBitmap.getHeight() != getHeight()) {
            // Only the cache bitmap is recycled before both bitmaps are replaced.
            if (cacheBitmap != null) {
                cacheBitmap.recycle();
            }
            cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            flagBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

            if (cacheBitmap != null) {
                cacheCanvas = new Canvas(cacheBitmap);
            }
            if (flagBitmap != null) {
                flagCanvas = new Canvas(flagBitmap);
            }
        }

        // Draw transparent background on flag canvas
        if (flagCanvas != null) {
            // Both layers are wiped to transparent every frame, because each frame is redrawn from
            // scratch.
            flagCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (flagCanvas != null) {
            flagCanvas.drawRect(fullRect, transparentPaint);
        }

        // Draw semi-transparent background on cache canvas
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (cacheCanvas != null) {
            // The mask is painted first so that the CLEAR paint used next can erase the selection
            // out of it; reversing the order would leave the selection dimmed.
            cacheCanvas.drawRect(fullRect, maskPaint);
        }

        // Clear the selected range and draw its border
        Bitmap leftHandleBitmap = this.leftHandleBitmap;
        Canvas cacheCanvas = this.cacheCanvas;
        Paint borderPaint = this.borderPaint;
        RectF handleRect = this.handleRect;
        Paint clearPaint = this.clearPaint;
        RectF rangeRect = this.rangeRect;

        // Without handle bitmaps the hole and border are rounded by cornerRadius; with them, the
        // hole is square, can take the overlay paint, and is flanked by the bitmaps.
        if (leftHandleBitmap == null) {
            float cornerRadius = this.cornerRadius;
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(rangeRect, cornerRadius, cornerRadius, clearPaint);
            }
            if (cacheCanvas != null) {
                // The border is drawn after the hole is cleared, because clearing afterwards would
                // erase it.
                cacheCanvas.drawRoundRect(handleRect, cornerRadius, cornerRadius, borderPaint);
            }
        } else {
            Paint overlayPaint;
            if (cacheCanvas != null) {
                cacheCanvas.drawRect(rangeRect, clearPaint);
            }
            // The overlay is optional; when paintHolder has no paint the selection stays fully
            // transparent.
            if ((overlayPaint = paintHolder.paint) != null) {
                if (cacheCanvas != null) {
                    cacheCanvas.drawRect(rangeRect, overlayPaint);
                }
            }
            if (cacheCanvas != null) {
                cacheCanvas.drawRect(handleRect, borderPaint);
            }
        }

        // Draw left/right handle bitmaps
        Canvas cacheCanvas2;
        Paint bitmapPaint = this.bitmapPaint;
        if (leftHandleBitmap != null && (cacheCanvas2 = this.cacheCanvas) != null) {
            cacheCanvas2.drawBitmap(leftHandleBitmap, (Rect) null, getLeftBitmapDstRect(), bitmapPaint);
        }
        Bitmap rightHandleBitmap = this.rightHandleBitmap;
        if (rightHandleBitmap != null && (cacheCanvas2 = this.cacheCanvas) != null) {
            cacheCanvas2.drawBitmap(rightHandleBitmap, (Rect) null, getRightBitmapDstRect(), bitmapPaint);
        }

        // Draw progress bitmap
        Bitmap progressBitmap = this.progressBitmap;
        if (progressBitmap != null && (cacheCanvas2 = this.cacheCanvas) != null) {
            cacheCanvas2.drawBitmap(progressBitmap, (Rect) null, progressRect, bitmapPaint);
        }

        // Draw text total time
        if (textTotalTime.length() > 0) {
            getTextTotalTimeRect();
            if ((cacheCanvas2 = this.cacheCanvas) != null) {
                cacheCanvas2.drawText(textTotalTime, (float) totalTimeTextRect.left, (float) totalTimeTextRect.bottom, totalTimePaint);
            }
        }

        // Draw start label rect
        if (!startLabelRect.isEmpty()) {
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(startLabelRect, startLabelRect.width(), startLabelRect.width(), flagPaint);
            }
            if (cacheCanvas != null) {
                cacheCanvas.drawText(startTimeText, (float) startTimeTextRect.left, (float) startTimeTextRect.bottom, labelPaint);
            }
        }

        // Draw dimmed start time label
        if (startLabelRect.isEmpty() && paintHolder.showLabelText) {
            if (cacheCanvas != null) {
                cacheCanvas.drawText(startTimeText, (float) startTimeTextRect.left, (float) startTimeTextRect.bottom, dimLabelPaint);
            }
        }

        // Draw end label rect
        if (!endLabelRect.isEmpty()) {
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(endLabelRect, endLabelRect.width(), endLabelRect.width(), flagPaint);
            }
            if (cacheCanvas != null) {
                cacheCanvas.drawText(endTimeText, (float) endTimeTextRect.left, (float) endTimeTextRect.bottom, labelPaint);
            }
        }

        if (endLabelRect.isEmpty() && paintHolder.showLabelText) {
            if (cacheCanvas != null) {
                cacheCanvas.drawText(endTimeText, (float) endTimeTextRect.left, (float) endTimeTextRect.bottom, dimLabelPaint);
            }
        }

        // Draw final bitmaps to main canvas
        if (flagBitmap != null) {
            if (canvas != null) {
                canvas.drawBitmap(flagBitmap, 0.0f, 0.0f, (Paint) null);
            }
        }
        if (cacheBitmap != null) {
            if (canvas != null) {
                canvas.drawBitmap(cacheBitmap, 0.0f, 0.0f, (Paint) null);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every measure pass rebuilds the rectangles, and this also resets the selection to the
        // full track.
        updateLayoutRects();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();

        PointEvent pointEvent = new PointEvent();
        pointEvent.x = x;
        pointEvent.y = y;

        // 0, 1 and 2 are the standard MotionEvent codes for down, up and move.
        int i = motionEvent.getAction();

        // On down, the reference x values and offsets are reset, then the handle under the finger,
        // if any, is chosen and the listener is told a drag started.
        if (i == 0) {
            lastLeftX = rangeRect.left;
            lastRightX = rangeRect.right;
            leftTouchOffset = 0.0F;
            rightTouchOffset = 0.0F;
            showTimeLabels = true;
            if (isTouchingLeftHandle(motionEvent) && isTouchingRightHandle(motionEvent)) {
                // Both handles were hit, so both offsets are set here. Once a side is chosen, the
                // other offset is dropped, which keeps the edge at its original distance from the
                // finger instead of snapping the edge to the finger.
                pointEvent.x = (motionEvent.getX() + leftTouchOffset) + rightTouchOffset;
                if (rangeDragEndListener != null) {
                    rangeDragEndListener.onRangeDragStart();
                }
                dragInfo.draggingState = DraggingState.DRAGGING_CONFLICT_TOGGLE;
                dragInfo.motionX = pointEvent.x;
            } else if (isTouchingLeftHandle(motionEvent)) {
                draggingLeft = true;
                pointEvent.x = (motionEvent.getX() + leftTouchOffset) + rightTouchOffset;
                if (rangeDragEndListener != null) {
                    rangeDragEndListener.onRangeDragStart();
                }
                dragInfo.draggingState = DraggingState.DRAGGING_LEFT_TOGGLE;
                dragInfo.motionX = pointEvent.x;
            } else if (isTouchingRightHandle(motionEvent)) {
                draggingLeft = false;
                pointEvent.x = (motionEvent.getX() + leftTouchOffset) + rightTouchOffset;
                if (rangeDragEndListener != null) {
                    rangeDragEndListener.onRangeDragStart();
                }
                dragInfo.draggingState = DraggingState.DRAGGING_RIGHT_TOGGLE;
                dragInfo.motionX = pointEvent.x;
            }
        }
        else if (i == 2) {

            float adjustedX = (motionEvent.getX() + leftTouchOffset) + rightTouchOffset;
            pointEvent.x = adjustedX;

            // The swipe direction is taken against the last accepted x; the conflict state uses it
            // to pick an edge.
            handleSide = adjustedX > dragInfo.motionX ? SwipeSide.RIGHT : SwipeSide.LEFT;
            // The progress marker is zeroed on every move, which hides it while an edge is being
            // dragged.
            progressRect.set(0.0F, 0.0F, 0.0F, 0.0F);

            int stateOrdinal = dragInfo.draggingState.ordinal();
            // In the state with ordinal 0, the finger is kept between minX and the selection's
            // right edge; minX comes from the trimmer's recycler left x, normalFlagViewStartX in
            // normal-view mode, or 0 with no trimmer. A move outside that band is consumed without
            // moving the edge.
            if (stateOrdinal == 0) {
                dragInfo.draggingState = DraggingState.DRAGGING_LEFT_TOGGLE;
                dragInfo.motionX = adjustedX;
                int minX;
                if (!useToNormalView) {
                    CropVideoTrimmerView trimmer = trimmerView;
                    minX = trimmer != null ? trimmer.getRecyclerViewLeftX() : 0;
                } else {
                    minX = normalFlagViewStartX;
                }
                if (adjustedX > rangeRect.right || adjustedX < minX) return true;
                dragLeftHandle(pointEvent);
            } else if (stateOrdinal == 1) {
                dragInfo.draggingState = DraggingState.DRAGGING_RIGHT_TOGGLE;
                dragInfo.motionX = adjustedX;
                int maxX;
                if (!useToNormalView) {
                    CropVideoTrimmerView trimmer = trimmerView;
                    maxX = trimmer != null ? trimmer.getRecyclerViewRightX() : 0;
                } else {
                    maxX = normalFlagViewEndX;
                }
                if (adjustedX < rangeRect.left || adjustedX > maxX) return true;
                dragRightHandle(pointEvent);
            } else if (stateOrdinal == 2) {
                if (Math.abs(dragInfo.motionX - adjustedX) < 10.0F) {
                    return true;
                }
                int side = handleSide.ordinal();
                if (side == 0) {
                    rightTouchOffset = 0.0F;
                    pointEvent.x = motionEvent.getX() + leftTouchOffset;
                    dragLeftHandle(pointEvent);
                    DraggingStateData dragInfo = this.dragInfo;
                    dragInfo.draggingState = DraggingState.DRAGGING_LEFT_TOGGLE;
                    dragInfo.motionX = pointEvent.x;
                } else if (side == 1) {
                    leftTouchOffset = 0.0F;
                    pointEvent.x = motionEvent.getX() + rightTouchOffset;
                    dragRightHandle(pointEvent);
                    DraggingStateData dragInfo = this.dragInfo;
                    dragInfo.draggingState = DraggingState.DRAGGING_RIGHT_TOGGLE;
                    dragInfo.motionX = pointEvent.x;
                } else {
                    // A side with any other ordinal ends handling for this event with false.
                    Logger2.warn();
                    return false;
                }
            }
        }
        else if (i == 1) {
            float startTimeMs = (rangeRect.left - trimRect.left) * pxTimeMillis;
            float endTimeMs = (rangeRect.right - trimRect.left) * pxTimeMillis;

            // In RTL the physical left edge is the end time, so the reported flag is the flipped
            // draggingLeft. draggingLeft itself keeps the physical side for setRangeTimes.
            boolean reportLeft = draggingLeft;
            if (isRtl()) {
                reportLeft = !draggingLeft;
                endTimeMs = (trimRect.right - rangeRect.left) * pxTimeMillis;
                startTimeMs = (trimRect.right - rangeRect.right) * pxTimeMillis;
            }

            RangeDragEndListener listener = rangeDragEndListener;
            if (listener != null) {
                listener.onRangeDragEnd((long) startTimeMs, (long) endTimeMs, reportLeft);
            }

            startLabelRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            postInvalidate();

            endLabelRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            postInvalidate();

            showTimeLabels = false;

            DraggingStateData dragInfo = new DraggingStateData();
            dragInfo.draggingState = DraggingState.NO_DRAGGING;
            dragInfo.motionX = 0.0F;
            this.dragInfo = dragInfo;
        }
        // These calls test the release or move x against the handle bands again and also overwrite
        // both touch offsets whenever they hit.
        return isTouchingLeftHandle(motionEvent) || isTouchingRightHandle(motionEvent);
    }

    public final void setMAX_TIME(long maxTime) {
        this.maxTime = maxTime;
    }

    public final void setMIN_TIME_MILLIS(long minTimeMillis) {
        this.minTimeMillis = minTimeMillis;
    }

    public final void setMarginBottom(int i) {
        marginBottom = i;
    }

    public final void setNormalFlagViewEndX(int i) {
        normalFlagViewEndX = i;
    }

    public final void setNormalFlagViewStartX(int i) {
        normalFlagViewStartX = i;
    }

    /**
     * A null bitmap hides the marker but keeps the previous progressWidth.
     */
    public final void setProgressBitmap(Bitmap bitmap) {
        progressBitmap = bitmap;
        if (bitmap != null) {
            progressWidth = bitmap.getWidth();
        }
    }

    /**
     * The value is milliseconds per pixel, so zero would make setRangeTimes and updateProgressRect
     * divide by zero.
     */
    public final void setPxTimeMillis(float f) {
        pxTimeMillis = f;
    }

    public final void setRangeDragEndListener(RangeDragEndListener rangeDragEndListener) {
        this.rangeDragEndListener = rangeDragEndListener;
    }

    public final void setRectHeight(int i) {
        rectHeight = i;
    }

    public final void setTextTotalTime(String str) {
        textTotalTime = str;
    }

    public final void setTrimmerView(CropVideoTrimmerView cropVideoTrimmerView) {
        trimmerView = cropVideoTrimmerView;
    }

    /**
     * marginBottom is set to 24dp whatever the flag is, but the track moves only when
     * updateLayoutRects runs on the next measure, not on this invalidate.
     */
    public final void setUseToNormalView(boolean z) {
        marginBottom = CommonUtils8.dpToPx(24.0F);
        useToNormalView = z;
        invalidate();
    }

    /**
     * clampTime receives the selection's times from before each move, and its result is compared
     * with minTimeMillis and maxTime to allow or refuse that move. onRangeDragStart fires on a
     * down that hits a handle, and onRangeDragEnd fires on every up.
     */
    public interface RangeDragEndListener {
        long clampTime(long startMillis, long endMillis, boolean draggingStart);
        void onRangeDragEnd(long startMillis, long endMillis, boolean draggingLeft);
        void onRangeDragStart();
    }

}
