/*
 * Draws a video trimming strip and lets the user drag its edges, either as one range in
 * singleRange or, when modeState.removeMiddle is set, as two ranges in leftHandleRect and
 * rightHandleRect with a cut between them. Rect positions become milliseconds through
 * pxTimeMillis, measured from trackRect's left edge, or from its right edge in right-to-left
 * layouts. Touch down hit-tests the edges, pauses playback and records a DraggingState. Each move
 * resizes the touched rect after reporting the current times to the listener. Touch up converts
 * the rects to times, clamps them inside the listener's CropVideoTrimmerPairView, writes rects and
 * labels back here and reports the result. Every measure reruns layoutTrack, which rebuilds
 * trackRect and resets singleRange to the full track; drawing composes two offscreen bitmaps made
 * on the first onDraw.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerPairBinding;

import renvolix.ClipRangeListener;
import renvolix.CommonUtils8;
import renvolix.DraggingState;
import renvolix.DraggingStateData;
import renvolix.FloatPair;
import renvolix.LogUtils;
import renvolix.Logger2;
import renvolix.MediaUtils2;
import renvolix.StringUtils;
import renvolix.SwipeSide;
import kotlin.text.StringsKt;
import renvolix.TrimmerConfig;
import renvolix.PlaybackControl;

import java.util.Arrays;

public final class RangePairView extends View {
    /**
     * Uses the CLEAR transfer mode, so shapes drawn with it erase the dim layer in cacheBitmap and
     * leave the selected ranges see-through.
     */
    public final Paint clearPaint;
    public final Paint transparentPaint;
    /**
     * Fill for the band across fullRect; the ranges are then erased out of it with clearPaint.
     */
    public final Paint dimPaint;
    public final Paint strokePaint;
    public final Paint textPaint;
    public final Paint labelBackgroundPaint;
    public final Paint bitmapPaint;
    public final float labelRadius = CommonUtils8.dpToPx(4.0F);
    public final float cornerRadius = CommonUtils8.dpToPx(6.0F);
    /**
     * Offscreen layer that onDraw repaints every frame before copying it to the view; it and
     * overlayBitmap are created at the view's current size by the first draw that finds this
     * bitmap or cacheCanvas missing.
     */
    public Bitmap cacheBitmap;
    public Bitmap overlayBitmap;
    public Canvas cacheCanvas;
    public Canvas overlayCanvas;
    /**
     * Upper bound compared in single-range drags with the value onChangeTime returns; once it is
     * reached, moves that would widen the range are refused.
     */
    public long maxTime;
    /**
     * Minimum range length in milliseconds; drags refuse to shorten a range at or below it, and
     * touch up moves an edge back when a range ends at this length.
     */
    public long minTimeMillis = 1000L;
    public TrimmerConfig modeState = new TrimmerConfig();
    /**
     * Milliseconds per pixel: a time is pixelDistance * pxTimeMillis and a pixel distance is time
     * / pxTimeMillis, so 120 px at 50 gives 6000 ms. It has to hold a positive value before
     * updateProgress or touch up divide by it.
     */
    public float pxTimeMillis;
    /**
     * Height of trackRect in pixels; layoutTrack reads it, so it has to be set before the view is
     * measured.
     */
    public int rectHeight;
    /**
     * Current drag mode plus the x recorded with it; touch up replaces the whole object with a
     * fresh NO_DRAGGING instance.
     */
    public DraggingStateData dragState;
    /**
     * Which edge the current or last drag holds, in screen terms until touch up flips it for
     * right-to-left layouts.
     */
    public boolean isLeftHandle;
    /**
     * Zero or negative. A negative value crops the flag drawn at the left edge of rightHandleRect
     * by that many pixels and makes hitRightHandle refuse touches; updateFlagOffsets sets it and a
     * touch down can hand it over to rightFlagOffset.
     */
    public int leftFlagOffset;
    /**
     * Mirror of leftFlagOffset: a negative value crops the flag drawn at the right edge of
     * leftHandleRect and makes hitLeftHandle refuse touches.
     */
    public int rightFlagOffset;
    public RangeDragEndListener rangeDragEndListener;
    /**
     * Half-width of each edge's touch zone and the width of the flag bitmaps drawn beside an edge.
     */
    public int handleWidth;
    /**
     * Pixels between the view's bottom and trackRect's bottom; flagTop and flagBottom also reach
     * this far above and below the track.
     */
    public int marginBottom = CommonUtils8.dpToPx(18.0F);
    public final int padding = CommonUtils8.dpToPx(3.0F);
    public final int labelPaddingX = CommonUtils8.dpToPx(5.0F);
    public final int labelPaddingY = CommonUtils8.dpToPx(3.0F);
    public final int strokeWidth = CommonUtils8.dpToPx(2.0F);
    /**
     * Track area inset by horizontalInset on both sides; every time-to-pixel conversion is
     * measured from its left or right edge.
     */
    public final Rect trackRect = new Rect();
    /**
     * Same vertical band as trackRect but across the full view width; the dim band is drawn over
     * it.
     */
    public final Rect fullRect = new Rect();
    /**
     * singleRange widened by half the stroke width on each side and narrowed by the same amount
     * vertically.
     */
    public final RectF singleRangeStroke = new RectF();
    public final RectF singleRange = new RectF();
    /**
     * First range in pair mode; drags move only its right edge, which is the left handle.
     */
    public final RectF leftHandleRect = new RectF();
    public final RectF leftRangeStroke = new RectF();
    /**
     * Second range in pair mode; drags move only its left edge, which is the right handle.
     */
    public final RectF rightHandleRect = new RectF();
    public final RectF rightRangeStroke = new RectF();
    public final RectF leftFlagRect = new RectF();
    public final Rect leftFlagBitmapRect = new Rect();
    public final RectF rightFlagRect = new RectF();
    public final Rect rightFlagBitmapRect = new Rect();
    /**
     * Destination of the progress bitmap; every move event empties it and only updateProgress sets
     * it again.
     */
    public final RectF progressRect = new RectF();
    public final Rect singleLabelBounds = new Rect();
    public final RectF singleLabelBackground = new RectF();
    public final Rect leftLabelBounds = new Rect();
    public final RectF leftLabelBackground = new RectF();
    public final Rect rightLabelBounds = new Rect();
    public final RectF rightLabelBackground = new RectF();
    /**
     * Written by updateTimeFromRects from the current rects; single mode uses only leftStartMillis
     * and leftEndMillis.
     */
    public long leftStartMillis;
    public long leftEndMillis;
    public long rightStartMillis;
    public long rightEndMillis;
    public int flagHeight;
    public int horizontalInset;
    /**
     * Vertical span of the progress indicator, marginBottom beyond each side of trackRect.
     */
    public int flagTop;
    public int flagBottom;
    /**
     * Width of the progress indicator; setProgressBitmap replaces it with the bitmap's width.
     */
    public int flagWidth = CommonUtils8.dpToPx(16.0F);
    public Bitmap leftFlagBitmap;
    public Bitmap rightFlagBitmap;
    public Bitmap progressBitmap;
    /**
     * Horizontal drag bounds used while useToNormalView is set; otherwise the bounds come from
     * trimmerView.
     */
    public int normalFlagViewStartX;
    public int normalFlagViewEndX;
    public boolean useToNormalView;
    public CropVideoTrimmerPairView trimmerView;
    public SwipeSide dragDirection = SwipeSide.LEFT;
    /**
     * Distance from the touched x to the grabbed edge, added to every move's x so the edge keeps
     * its offset from the finger instead of jumping to it.
     */
    public float leftTouchOffset;
    public float rightTouchOffset;
    /**
     * Edge positions taken at touch down; a refused drag resets the matching anchor to the edge's
     * current position, and later moves are compared with that.
     */
    public float leftHandleAnchorX;
    public float rightHandleAnchorX;
    public float rangeStartAnchorX;
    public float rangeEndAnchorX;
    /**
     * Texts drawn inside the ranges; an empty text hides both the label and its background.
     */
    public String singleLabelText = "";
    public String leftLabelText = "";
    public String rightLabelText = "";
    /**
     * Text that layoutTimeLabel measures and places.
     */
    public String labelText = "";
    public String pendingLabelText = "";

    /**
     * The paints are built once here and reused by every draw; the drag state starts as
     * NO_DRAGGING at x 0.
     */
    public RangePairView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Paint clear = new Paint();
        clear.setColor(Color.WHITE);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clear.setFlags(Paint.ANTI_ALIAS_FLAG);
        clearPaint = clear;
        Paint transparent = new Paint();
        transparent.setColor(Color.parseColor("#00000000"));
        Paint.Style fill = Paint.Style.FILL;
        transparent.setStyle(fill);
        transparent.setFlags(Paint.ANTI_ALIAS_FLAG);
        transparentPaint = transparent;
        Paint dim = new Paint();
        dim.setStyle(fill);
        dim.setColor(Color.parseColor("#61000000"));
        dim.setFlags(Paint.ANTI_ALIAS_FLAG);
        dimPaint = dim;
        Paint stroke = new Paint();
        stroke.setColor(Color.parseColor("#ffffff"));
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setFlags(Paint.ANTI_ALIAS_FLAG);
        stroke.setStrokeWidth(strokeWidth);
        strokePaint = stroke;
        Paint text = new Paint();
        text.setColor(Color.parseColor("#ffffff"));
        text.setFlags(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(CommonUtils8.dpToSp(9.0F));
        textPaint = text;
        Paint labelBackground = new Paint();
        labelBackground.setStyle(fill);
        labelBackground.setColor(Color.parseColor("#8F000000"));
        labelBackground.setFlags(Paint.ANTI_ALIAS_FLAG);
        labelBackground.setTextSize(CommonUtils8.dpToSp(10.0F));
        labelBackgroundPaint = labelBackground;
        Paint bitmap = new Paint();
        bitmap.setFlags(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = bitmap;
        DraggingStateData state = new DraggingStateData();
        state.draggingState = DraggingState.NO_DRAGGING;
        state.motionX = 0.0F;
        dragState = state;
    }

    public final long getMAX_TIME() {
        return this.maxTime;
    }

    public final void setMAX_TIME(long maxTime) {
        this.maxTime = maxTime;
    }

    public final long getMIN_TIME_MILLIS() {
        return this.minTimeMillis;
    }

    public final void setMIN_TIME_MILLIS(long minTimeMillis) {
        this.minTimeMillis = minTimeMillis;
    }

    public final float getPxTimeMillis() {
        return this.pxTimeMillis;
    }

    public final void setPxTimeMillis(float pxTimeMillis) {
        this.pxTimeMillis = pxTimeMillis;
    }

    public final int getRectHeight() {
        return this.rectHeight;
    }

    public final void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
    }

    public final RangeDragEndListener getRangeDragEndListener() {
        return this.rangeDragEndListener;
    }

    public final void setRangeDragEndListener(RangeDragEndListener listener) {
        this.rangeDragEndListener = listener;
    }

    public final int getMarginBottom() {
        return this.marginBottom;
    }

    public final void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public final int getNormalFlagViewStartX() {
        return this.normalFlagViewStartX;
    }

    public final void setNormalFlagViewStartX(int startX) {
        this.normalFlagViewStartX = startX;
    }

    public final int getNormalFlagViewEndX() {
        return this.normalFlagViewEndX;
    }

    public final void setNormalFlagViewEndX(int endX) {
        this.normalFlagViewEndX = endX;
    }

    public final boolean getUseToNormalView() {
        return this.useToNormalView;
    }

    /**
     * The indicator width follows the bitmap's width; null keeps the previous flagWidth, and
     * onDraw then skips the progress bitmap.
     */
    public final void setProgressBitmap(Bitmap bitmap) {
        this.progressBitmap = bitmap;
        if (bitmap != null) {
            flagWidth = bitmap.getWidth();
        }
    }

    /**
     * Pair mode grabs the right edge of leftHandleRect within handleWidth on either side, only
     * while rightFlagOffset is not negative, and stores the grab distance in rightTouchOffset.
     * Single mode grabs singleRange's left edge from handleWidth outside to handleWidth inside; on
     * a range no wider than handleWidth the inner half is dropped so the two zones stay apart.
     * With left 100 and handleWidth 20, x from 80 to 120 exclusive hits, or from 80 to 100 when
     * the range is 15 wide.
     */
    public final boolean hitLeftHandle(MotionEvent event) {
        RectF leftRect;
        float touchLimit;
        if (modeState.removeMiddle) {
            if (rightFlagOffset >= 0) {
                leftRect = leftHandleRect;
                if (event.getX() <= leftRect.right - (float) handleWidth) return false;
                if (event.getX() >= leftRect.right + (float) handleWidth) return false;
                rightTouchOffset = leftRect.right - event.getX();
                return true;
            }
        } else {
            leftRect = singleRange;
            touchLimit = leftRect.left + (float) handleWidth;
            if (leftRect.width() <= handleWidth) touchLimit = leftRect.left;
            if (event.getX() <= leftRect.left - (float) handleWidth) return false;
            if (event.getX() >= touchLimit) return false;
            leftTouchOffset = leftRect.left - event.getX();
            return true;
        }
        return false;
    }

    /**
     * Mirror of hitLeftHandle: pair mode grabs the left edge of rightHandleRect only while
     * leftFlagOffset is not negative and stores the distance in leftTouchOffset. Single mode grabs
     * singleRange's right edge, from handleWidth inside (or the edge itself on a narrow range) to
     * handleWidth outside. Each hit rewrites the stored offset, so repeated calls keep it current.
     */
    public final boolean hitRightHandle(MotionEvent event) {
        RectF rightRect;
        float rightLimit;
        if (this.modeState.removeMiddle) {
            if (this.leftFlagOffset >= 0) {
                rightRect = this.rightHandleRect;
                if (event.getX() <= rightRect.left - (float) this.handleWidth) {
                    return false;
                } else if (event.getX() >= rightRect.left + (float) this.handleWidth) {
                    return false;
                } else {
                    this.leftTouchOffset = rightRect.left - event.getX();
                    return true;
                }
            }
        } else {
            rightRect = this.singleRange;
            rightLimit = rightRect.right - (float) this.handleWidth;
            if (rightRect.width() <= (float) this.handleWidth) {
                rightLimit = rightRect.right;
            }

            if (event.getX() <= rightLimit) {
                return false;
            } else if (event.getX() >= rightRect.right + (float) this.handleWidth) {
                return false;
            } else {
                this.rightTouchOffset = rightRect.right - event.getX();
                return true;
            }
        }

        return false;
    }

    /**
     * With a measured height of 120, marginBottom 36 and rectHeight 50, the track spans y 34 to 84
     * and the indicator band spans y -2 to 120. Because singleRange is reset here, every measure
     * pass widens the single range back to the whole track.
     */
    public final void layoutTrack() {
        int bottom = this.getMeasuredHeight() - this.marginBottom;
        int top = bottom - this.rectHeight;
        int left = this.horizontalInset;
        int right = this.getMeasuredWidth() - this.horizontalInset;
        this.trackRect.set(left, top, right, bottom);
        int measuredWidth = this.getMeasuredWidth();
        this.fullRect.set(0, top, measuredWidth, bottom);
        this.flagTop = this.trackRect.top - this.marginBottom;
        this.flagBottom = this.trackRect.bottom + this.marginBottom;
        float trackLeft = (float) this.trackRect.left;
        float trackTop = (float) this.trackRect.top;
        float trackRight = (float) this.trackRect.right;
        float trackBottom = (float) this.trackRect.bottom;
        this.singleRange.set(trackLeft, trackTop, trackRight, trackBottom);
        this.layoutSingleRangeStroke();
    }

    /**
     * Grows the rect by half the stroke width left and right and shrinks it by the same amount top
     * and bottom. With strokeWidth 6, a range of 100..500 by 0..60 gives 97..503 by 3..57, which
     * keeps the stroke inside the track height. An odd strokeWidth rounds the half down.
     */
    public final void layoutSingleRangeStroke() {
        int halfStroke = this.strokeWidth / 2;
        float left = this.singleRange.left;
        float inset = (float) halfStroke;
        float top = this.singleRange.top + inset;
        float right = this.singleRange.right + inset;
        float bottom = this.singleRange.bottom - inset;
        this.singleRangeStroke.set(left - inset, top, right, bottom);
    }

    /**
     * Same geometry as layoutSingleRangeStroke, applied to leftHandleRect; it has to run after
     * every change to that rect.
     */
    public final void layoutLeftRangeStroke() {
        int halfStroke = this.strokeWidth / 2;
        float left = this.leftHandleRect.left;
        float inset = (float) halfStroke;
        float top = this.leftHandleRect.top + inset;
        float right = this.leftHandleRect.right + inset;
        float bottom = this.leftHandleRect.bottom - inset;
        this.leftRangeStroke.set(left - inset, top, right, bottom);
    }

    /**
     * Same geometry as layoutSingleRangeStroke, applied to rightHandleRect; it has to run after
     * every change to that rect.
     */
    public final void layoutRightRangeStroke() {
        int halfStroke = this.strokeWidth / 2;
        float left = this.rightHandleRect.left;
        float inset = (float) halfStroke;
        float top = this.rightHandleRect.top + inset;
        float right = this.rightHandleRect.right + inset;
        float bottom = this.rightHandleRect.bottom - inset;
        this.rightRangeStroke.set(left - inset, top, right, bottom);
    }

    /**
     * Decides whether a move may put the right-hand edge at point's x. The edge is refused past
     * the right bound, or before the opposite edge (singleRange.left, or leftHandleRect.right in
     * pair mode), so the edges cannot cross. Without useToNormalView and without trimmerView the
     * bound is 0, so any x above 0 counts as outside.
     */
    public final boolean isOutsideRightBound(FloatPair point) {
        int boundX;
        if (!this.useToNormalView) {
            CropVideoTrimmerPairView trimmer = this.trimmerView;
            if (trimmer != null) {
                boundX = trimmer.getRecyclerViewRightX();
            } else {
                boundX = 0;
            }
        } else {
            boundX = this.normalFlagViewEndX;
        }

        float x = point.xValue;
        boolean outside = x < this.singleRange.left || x > boundX;
        if (modeState.removeMiddle) {
            return x < this.leftHandleRect.right || x > boundX;
        }
        return outside;
    }

    /**
     * Mirror for the left-hand edge: the edge is refused left of the bound, or past
     * singleRange.right, or past rightHandleRect.left in pair mode. A bound of 0 refuses only
     * negative x, so the crossing check does the limiting.
     */
    public final boolean isOutsideLeftBound(FloatPair point) {
        int boundX;
        if (!this.useToNormalView) {
            CropVideoTrimmerPairView trimmer = this.trimmerView;
            if (trimmer != null) {
                boundX = trimmer.getRecyclerViewLeftX();
            } else {
                boundX = 0;
            }
        } else {
            boundX = this.normalFlagViewStartX;
        }

        float x = point.xValue;
        boolean outside = x > this.singleRange.right || x < boundX;
        if (modeState.removeMiddle) {
            return x > this.rightHandleRect.left || x < boundX;
        }
        return outside;
    }

    /**
     * Measures and lays out again only when the length changes, so a same-length text reuses the
     * earlier bounds and posts no redraw; the new text is stored in either case.
     */
    public final void setSingleLabelText(String text) {
        if (text.length() != singleLabelText.length()) {
            textPaint.getTextBounds(text, 0, text.length(), singleLabelBounds);
            layoutSingleLabel();
            postInvalidate();
        }
        singleLabelText = text;
    }

    /**
     * Places the label in the top-left corner inside the stroke, padding in from it. The
     * background adds twice labelPaddingX on the right and twice labelPaddingY at the bottom, and
     * the text rect moves in by one padding so it sits centered. With the stroke at 97,3, padding
     * 6, text 40 by 12 and label paddings 10 and 6, the background is 103,9 to 163,33 and the text
     * is 113,15 to 153,27. The text rect keeps its width and height, so calling this again after a
     * drag reuses the measured size.
     */
    public final void layoutSingleLabel() {
        float left = this.singleRangeStroke.left + (float) this.padding;
        float right = (float) this.singleLabelBounds.width() + left;
        float top = this.singleRangeStroke.top + (float) this.padding;
        float bottom = (float) this.singleLabelBounds.height() + top;
        this.singleLabelBounds.set((int) left, (int) top, (int) right, (int) bottom);
        this.singleLabelBackground.set(this.singleLabelBounds.left, this.singleLabelBounds.top,
                this.labelPaddingX * 2 + this.singleLabelBounds.right,
                this.labelPaddingY * 2 + this.singleLabelBounds.bottom);
        this.singleLabelBounds.set((int) (left + this.labelPaddingX), (int) (top + this.labelPaddingY),
                (int) (right + this.labelPaddingX), (int) (bottom + this.labelPaddingY));
    }

    /**
     * Aligns the left label to the inside right of leftRangeStroke and the right label to the
     * inside left of rightRangeStroke, both padding below the stroke top. Each background grows by
     * twice labelPaddingX toward the range interior, and the text is drawn one padding in. Sizes
     * come from the bounds the rects already hold, and every call keeps them.
     */
    public final void layoutLabelRects() {
        RectF leftStroke = this.leftRangeStroke;
        float leftEnd = leftStroke.right - (float) this.padding;
        float leftStart = leftEnd - (float) this.leftLabelBounds.width();
        float leftTop = leftStroke.top + (float) this.padding;
        float leftBottom = (float) this.leftLabelBounds.height() + leftTop;
        this.leftLabelBounds.set((int) (leftStart - this.labelPaddingX), (int) (this.labelPaddingY + leftTop),
                (int) (leftEnd - this.labelPaddingX), (int) (this.labelPaddingY + leftBottom));
        this.leftLabelBackground.set(leftStart - this.labelPaddingX * 2, leftTop, leftEnd,
                leftBottom + this.labelPaddingY * 2);
        RectF rightStroke = this.rightRangeStroke;
        float rightStart = rightStroke.left + (float) this.padding;
        float rightEnd = (float) this.rightLabelBounds.width() + rightStart;
        float rightTop = rightStroke.top + (float) this.padding;
        float rightBottom = (float) this.rightLabelBounds.height() + rightTop;
        this.rightLabelBounds.set((int) (this.labelPaddingX + rightStart), (int) (this.labelPaddingY + rightTop),
                (int) (this.labelPaddingX + rightEnd), (int) (this.labelPaddingY + rightBottom));
        this.rightLabelBackground.set(rightStart, rightTop, rightEnd + this.labelPaddingX * 2,
                rightBottom + this.labelPaddingY * 2);
    }

    /** Measures {@link #labelText} and places it above the start of the single range. */
    public final void layoutTimeLabel(boolean alignEnd) {
        // Writes into leftLabelBounds, which pair mode also uses for its left label. With
        // range.left 200, text width 60 and handleWidth 20, the label starts at 200 - 30 - 10 =
        // 160, or at 140 when alignEnd is set; both halvings are integer divisions. Its bottom
        // sits dpToPx(6) pixels above flagTop.
        String text = this.labelText;
        Rect bounds = this.leftLabelBounds;
        this.textPaint.getTextBounds(text, 0, text.length(), bounds);
        RectF range = this.singleRange;
        float labelLeft = range.left - bounds.width() / 2 - handleWidth / 2;
        if (alignEnd) {
            labelLeft = range.left - bounds.width();
        }
        float labelRight = bounds.width() + labelLeft;
        int labelBottom = flagTop - CommonUtils8.dpToPx(6.0F);
        bounds.set((int) labelLeft, labelBottom - bounds.height(), (int) labelRight, labelBottom);
    }

    /** Converts the current handle rects into start/end times. */
    public final void updateTimeFromRects() {
        // Left to right, pair mode pins leftStartMillis to 0, reads leftEndMillis from
        // leftHandleRect.right and reads the right times from rightHandleRect's edges; with
        // track.left 40 and pxTimeMillis 50, a right edge at 140 gives 5000 ms. Right to left,
        // times are counted from track.right and the rects swap roles: rightHandleRect.left gives
        // leftEndMillis and leftHandleRect's edges give the right times. The long casts truncate
        // toward zero.
        boolean pairMode = this.modeState.removeMiddle;
        Rect track = this.trackRect;
        if (pairMode) {
            leftStartMillis = 0L;
            RectF leftRect = this.leftHandleRect;
            float trackLeft = track.left;
            float millisPerPx = this.pxTimeMillis;
            leftEndMillis = (long) ((leftRect.right - trackLeft) * millisPerPx);
            RectF rightRect = this.rightHandleRect;
            rightStartMillis = (long) ((rightRect.left - trackLeft) * millisPerPx);
            rightEndMillis = (long) ((rightRect.right - trackLeft) * millisPerPx);
            if (isRtl()) {
                leftStartMillis = 0L;
                float trackRight = track.right;
                float millisPerPxRtl = this.pxTimeMillis;
                leftEndMillis = (long) ((trackRight - rightRect.left) * millisPerPxRtl);
                rightStartMillis = (long) ((trackRight - leftRect.right) * millisPerPxRtl);
                rightEndMillis = (long) ((trackRight - leftRect.left) * millisPerPxRtl);
            }
        } else {
            // Single mode maps singleRange's left and right edges to the start and end, or, right
            // to left, its right and left edges counted back from track.right.
            RectF range = this.singleRange;
            float trackLeft = track.left;
            float millisPerPx = this.pxTimeMillis;
            leftStartMillis = (long) ((range.left - trackLeft) * millisPerPx);
            leftEndMillis = (long) ((range.right - trackLeft) * millisPerPx);
            if (isRtl()) {
                float trackRight = track.right;
                float millisPerPxRtl = this.pxTimeMillis;
                leftStartMillis = (long) ((trackRight - range.right) * millisPerPxRtl);
                leftEndMillis = (long) ((trackRight - range.left) * millisPerPxRtl);
            }
        }
    }

    /**
     * The measured size exists only after super.onMeasure, and layoutTrack depends on it.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.layoutTrack();
    }

    /**
     * Each frame rebuilds cacheBitmap in this order: clear it, lay the dim band over fullRect,
     * erase the ranges with clearPaint so whatever lies under the view shows through, then draw
     * strokes, flags, the progress bitmap and labels on top. The view canvas then receives
     * overlayBitmap and then cacheBitmap. Both bitmaps keep the size they were created at.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap cache = this.cacheBitmap;
        if (cache == null || this.cacheCanvas == null) {
            if (cache != null) {
                cache.recycle();
            }
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            this.cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), config);
            this.overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), config);
            if (this.cacheBitmap != null) {
                this.cacheCanvas = new Canvas(this.cacheBitmap);
            }
            if (this.overlayBitmap != null) {
                this.overlayCanvas = new Canvas(this.overlayBitmap);
            }
        }

        if (overlayCanvas != null) {
            overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (overlayCanvas != null) {
            overlayCanvas.drawRect(fullRect, transparentPaint);
        }

        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (cacheCanvas != null) {
            cacheCanvas.drawRect(fullRect, dimPaint);
        }

        if (modeState.removeMiddle) {
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(leftHandleRect, cornerRadius, cornerRadius, clearPaint);
            }
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(leftRangeStroke, cornerRadius, cornerRadius, strokePaint);
            }
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(rightHandleRect, cornerRadius, cornerRadius, clearPaint);
            }
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(rightRangeStroke, cornerRadius, cornerRadius, strokePaint);
            }

            // The flags are crossed: rightFlagBitmap sits at the right edge of leftHandleRect and
            // leftFlagBitmap at the left edge of rightHandleRect, the two inner edges that drags
            // move. Their source rects are cropped by the flag offsets, so a shortened flag is cut
            // rather than squeezed.
            Bitmap rightFlag = this.rightFlagBitmap;
            if (rightFlag != null) {
                getRightFlagRect(leftHandleRect);
                if (cacheCanvas != null) {
                    cacheCanvas.drawBitmap(rightFlag, rightFlagBitmapRect, rightFlagRect, bitmapPaint);
                }
            }
            Bitmap leftFlag = this.leftFlagBitmap;
            if (leftFlag != null) {
                getLeftFlagRect(rightHandleRect);
                if (cacheCanvas != null) {
                    cacheCanvas.drawBitmap(leftFlag, leftFlagBitmapRect, leftFlagRect, bitmapPaint);
                }
            }
            Bitmap progress = this.progressBitmap;
            if (progress != null) {
                if (cacheCanvas != null) {
                    cacheCanvas.drawBitmap(progress, null, progressRect, bitmapPaint);
                }
            }

            // Right to left, the range shown on the left holds the later times, so the two texts
            // swap places.
            String leftLabel = leftLabelText;
            String rightLabel = rightLabelText;
            if (isRtl()) {
                leftLabel = rightLabelText;
                rightLabel = leftLabelText;
            }

            if (leftLabel.length() > 0) {
                if (cacheCanvas != null) {
                    cacheCanvas.drawRoundRect(leftLabelBackground, labelRadius, labelRadius, labelBackgroundPaint);
                }
                if (cacheCanvas != null) {
                    cacheCanvas.drawText(leftLabel, leftLabelBounds.left, leftLabelBounds.bottom, textPaint);
                }
            }
            if (rightLabel.length() > 0) {
                if (cacheCanvas != null) {
                    cacheCanvas.drawRoundRect(rightLabelBackground, labelRadius, labelRadius, labelBackgroundPaint);
                }
                if (cacheCanvas != null) {
                    cacheCanvas.drawText(rightLabel, rightLabelBounds.left, rightLabelBounds.bottom, textPaint);
                }
            }

        } else {
            // Single mode puts the flags at the outer edges of singleRange and draws each whole
            // bitmap, scaled into the rect that getLeftFlagRect or getRightFlagRect computes on
            // the spot.
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(singleRange, cornerRadius, cornerRadius, clearPaint);
            }
            if (cacheCanvas != null) {
                cacheCanvas.drawRoundRect(singleRangeStroke, cornerRadius, cornerRadius, strokePaint);
            }

            Bitmap leftFlag = this.leftFlagBitmap;
            if (leftFlag != null) {
                if (cacheCanvas != null) {
                    cacheCanvas.drawBitmap(leftFlag, null, getLeftFlagRect(singleRange), bitmapPaint);
                }
            }
            Bitmap rightFlag = this.rightFlagBitmap;
            if (rightFlag != null) {
                if (cacheCanvas != null) {
                    cacheCanvas.drawBitmap(rightFlag, null, getRightFlagRect(singleRange), bitmapPaint);
                }
            }
            Bitmap progress = this.progressBitmap;
            if (progress != null) {
                if (cacheCanvas != null) {
                    cacheCanvas.drawBitmap(progress, null, progressRect, bitmapPaint);
                }
            }

            if (singleLabelText.length() > 0) {
                if (cacheCanvas != null) {
                    cacheCanvas.drawRoundRect(singleLabelBackground, labelRadius, labelRadius, labelBackgroundPaint);
                }
                if (cacheCanvas != null) {
                    cacheCanvas.drawText(singleLabelText, singleLabelBounds.left, singleLabelBounds.bottom, textPaint);
                }
            }
        }

        if (overlayBitmap != null && canvas != null) {
            canvas.drawBitmap(overlayBitmap, 0F, 0F, null);
        }
        if (cacheBitmap != null && canvas != null) {
            canvas.drawBitmap(cacheBitmap, 0F, 0F, null);
        }
    }

    /**
     * Puts the flag just left of rect's left edge, centered vertically, and returns the shared
     * leftFlagRect. A negative leftFlagOffset narrows it and crops the same number of pixels off
     * the bitmap's left side, so source and destination widths match. Left 300, handleWidth 20 and
     * offset -8 give a destination of 288..300 and a source of 8..20.
     */
    public final RectF getLeftFlagRect(RectF rect) {
        float left = rect.left;
        float flagLeft = left - handleWidth - leftFlagOffset;
        float flagTopY = (rect.height() - flagHeight) / 2 + rect.top;
        leftFlagRect.set(flagLeft, flagTopY, left, flagHeight + flagTopY);
        this.leftFlagBitmapRect.set(0 - leftFlagOffset, 0, handleWidth, flagHeight);
        return this.leftFlagRect;
    }

    /**
     * Puts the flag just right of rect's right edge; a negative rightFlagOffset shortens both the
     * destination and the source on their right side. Right 500, handleWidth 20 and offset -8 give
     * a destination of 500..512 and a source of 0..12.
     */
    public final RectF getRightFlagRect(RectF rect) {
        float right = rect.right;
        float flagRight = handleWidth + right + rightFlagOffset;
        float flagTopY = (rect.height() - flagHeight) / 2 + rect.top;
        rightFlagRect.set(right, flagTopY, flagRight, flagHeight + flagTopY);
        this.rightFlagBitmapRect.set(0, 0, handleWidth + rightFlagOffset, flagHeight);
        return this.rightFlagRect;
    }

    /**
     * Down picks an edge and records the state, move resizes, and up commits the times to the
     * trimmer and resets the state. Paths without an early return end in a fresh hit test of the
     * side named by the state (the right side for anything but the left toggle), which also
     * refreshes that side's touch offset. A down that hits no edge therefore returns false, and
     * the view gets no further events of that gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        FloatPair point = new FloatPair();
        point.xValue = touchX;
        point.yValue = touchY;
        // The raw action is compared without masking; any other action, cancel included, changes
        // no state and goes straight to the final hit test.
        int action = event.getAction();
        DraggingState rightToggle = DraggingState.DRAGGING_RIGHT_TOGGLE;
        DraggingState leftToggle = DraggingState.DRAGGING_LEFT_TOGGLE;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Adds the stored grab distances: an edge at 100 grabbed at 108 has an offset
                    // of -8, so a finger at 150 puts the edge at 142.
                    point.xValue = event.getX() + this.leftTouchOffset + this.rightTouchOffset;
                    this.dragDirection = point.xValue > this.dragState.motionX ? SwipeSide.RIGHT : SwipeSide.LEFT;
                    // Hides the progress indicator while dragging.
                    this.progressRect.set(0.0F, 0.0F, 0.0F, 0.0F);
                    // Branches on the state's enum ordinal: 0 drags the left edge, 1 the right
                    // edge, and 2 waits for a swipe direction to choose; any other ordinal does
                    // nothing.
                    int stateOrdinal = this.dragState.draggingState.ordinal();
                    if (stateOrdinal != 0) {
                        if (stateOrdinal != 1) {
                            if (stateOrdinal == 2) {
                                // A move under 10 px from the recorded x does not decide the side:
                                // with 200 recorded, a move to 205 is ignored and the state stays
                                // unresolved.
                                if (Math.abs(this.dragState.motionX - point.xValue) < 10.0F) {
                                    return true;
                                }

                                // Direction ordinal 1 claims the right edge and 0 the left; a
                                // claim stores a toggle state, so later moves go straight to that
                                // side. A move outside the bounds returns before claiming and
                                // leaves the side undecided.
                                int directionOrdinal = this.dragDirection.ordinal();
                                if (directionOrdinal != 0) {
                                    if (directionOrdinal != 1) {
                                        Logger2.noWhenBranch();
                                        return false;
                                    }

                                    if (this.isOutsideRightBound(point)) {
                                        return true;
                                    }

                                    this.isLeftHandle = false;
                                    this.dragRightHandle(point);
                                    DraggingStateData state = this.dragState;
                                    float motionX = point.xValue;
                                    state.draggingState = rightToggle;
                                    state.motionX = motionX;
                                } else {
                                    if (this.isOutsideLeftBound(point)) {
                                        return true;
                                    }

                                    this.isLeftHandle = true;
                                    this.dragLeftHandle(point);
                                    DraggingStateData state = this.dragState;
                                    float motionX = point.xValue;
                                    state.draggingState = leftToggle;
                                    state.motionX = motionX;
                                }
                            }
                        } else {
                            // The state and x are stored before the bound check, so a refused move
                            // still becomes the reference for the next direction.
                            DraggingStateData state = this.dragState;
                            float motionX = point.xValue;
                            state.draggingState = rightToggle;
                            state.motionX = motionX;
                            if (this.isOutsideRightBound(point)) {
                                return true;
                            }

                            this.dragRightHandle(point);
                        }
                    } else {
                        DraggingStateData state = this.dragState;
                        float motionX = point.xValue;
                        state.draggingState = leftToggle;
                        state.motionX = motionX;
                        if (this.isOutsideLeftBound(point)) {
                            return true;
                        }

                        this.dragLeftHandle(point);
                    }
                }
            } else {
                // Right to left, the edge dragged on screen belongs to the other side in time
                // order, so the flag is flipped before the times are clamped.
                if (this.isRtl()) {
                    this.isLeftHandle ^= true;
                }

                if (this.modeState.removeMiddle) {
                    this.updateTimeFromRects();
                    // Commits the pair: store the raw times, snap them to the video bounds, cap
                    // both lengths, adjust only the range on the dragged side, then push the times
                    // back into this view's rects and labels and notify the trimmer's listener.
                    RangeDragEndListener listener = this.rangeDragEndListener;
                    if (listener != null) {
                        long leftStart = this.leftStartMillis;
                        long leftEnd = this.leftEndMillis;
                        long rightStart = this.rightStartMillis;
                        long rightEnd = this.rightEndMillis;
                        boolean leftHandle = this.isLeftHandle;
                        // The listener must be a PairRangeListener, otherwise this cast throws
                        // ClassCastException. The same holds for every cast of
                        // rangeDragEndListener in this class, and the time range listener must
                        // likewise be a ClipRangeListener.
                        CropVideoTrimmerPairView trimmer = ((PairRangeListener) listener).pairView;
                        trimmer.leftStartTime = leftStart;
                        LayoutCropVideoTrimmerPairBinding binding = trimmer.binding;
                        // rangeDurationLimit is the snap distance: with 300, a start of 200
                        // becomes 0 and an end within 300 of centerTimeMillis becomes
                        // centerTimeMillis, which serves as the upper time bound throughout.
                        long threshold = trimmer.rangeDurationLimit;
                        trimmer.leftEndTime = leftEnd;
                        trimmer.rightStartTime = rightStart;
                        trimmer.rightEndTime = rightEnd;
                        // Snap times that are close to the video bounds onto them.
                        if (leftStart < 0L || Math.abs(0L - leftStart) < threshold) {
                            trimmer.leftStartTime = 0L;
                        }
                        long duration = trimmer.centerTimeMillis;
                        long end = trimmer.leftEndTime;
                        if (duration < end || Math.abs(duration - end) < threshold) {
                            trimmer.leftEndTime = trimmer.centerTimeMillis;
                        }
                        // trimmer.startTimeMillis acts as the maximum length here: with 15000, a
                        // left range of 0..18000 is cut to 0..15000. leftTotal keeps the uncut
                        // length for the per-side rules below.
                        long leftTotal = trimmer.leftEndTime - trimmer.leftStartTime;
                        if (leftTotal > trimmer.startTimeMillis) {
                            if (CropVideoTrimmerPairView.DEBUG) {
                                Log.d("crop_trimmer", "onChangeTimeEnd centerTimeMillis > MAX_TIME");
                            }
                            trimmer.leftEndTime = trimmer.leftStartTime + trimmer.startTimeMillis;
                        }
                        long pairStart = trimmer.rightStartTime;
                        if (pairStart < 0L || Math.abs(0L - pairStart) < threshold) {
                            trimmer.rightStartTime = 0L;
                        }
                        long pairDuration = trimmer.centerTimeMillis;
                        long pairEnd = trimmer.rightEndTime;
                        if (pairDuration < pairEnd || Math.abs(pairDuration - pairEnd) < threshold) {
                            trimmer.rightEndTime = trimmer.centerTimeMillis;
                        }
                        long rightTotal = trimmer.rightEndTime - trimmer.rightStartTime;
                        if (rightTotal > trimmer.startTimeMillis) {
                            if (CropVideoTrimmerPairView.DEBUG) {
                                Log.d("crop_trimmer", "onChangeTimeEnd centerTimeMillis > MAX_TIME");
                            }
                            trimmer.rightEndTime = trimmer.rightStartTime + trimmer.startTimeMillis;
                        }
                        // Only the range on the dragged side is adjusted further. For the left
                        // range a wrong length is corrected by moving the end, and if the end
                        // passes centerTimeMillis the range is shifted back. With a minimum of
                        // 1000, 9500..9800 and a centerTimeMillis of 10000 becomes 9000..10000.
                        long maxMillis = trimmer.startTimeMillis;
                        if (leftHandle) {
                            if (leftTotal > maxMillis) {
                                long newEnd = trimmer.leftEndTime = trimmer.leftStartTime + maxMillis;
                                long videoEnd = trimmer.centerTimeMillis;
                                if (newEnd > videoEnd) {
                                    trimmer.leftEndTime = videoEnd;
                                    trimmer.leftStartTime = videoEnd - maxMillis;
                                }
                                if (CropVideoTrimmerPairView.DEBUG) {
                                    Log.d("crop_trimmer",
                                            "onPairChangeTimeEnd isLeftHandle centerTimeMillis > MAX_TIME");
                                }
                            }
                            long minMillis = trimmer.minTimeMillis;
                            if (leftTotal < minMillis) {
                                long newEnd = trimmer.leftEndTime = trimmer.leftStartTime + minMillis;
                                long videoEnd = trimmer.centerTimeMillis;
                                if (newEnd > videoEnd) {
                                    trimmer.leftEndTime = videoEnd;
                                    trimmer.leftStartTime = videoEnd - minMillis;
                                }
                                if (CropVideoTrimmerPairView.DEBUG) {
                                    Log.d("crop_trimmer",
                                            "onPairChangeTimeEnd isLeftHandle centerTimeMillis < MIN_TIME_MILLIS");
                                }
                            }
                        } else {
                            // The right range is corrected by moving its start back from the end,
                            // and if that goes below 0 it becomes 0 up to the limit. With a
                            // minimum of 1000, 3500..3800 becomes 2800..3800 and 0..300 becomes
                            // 0..1000.
                            if (rightTotal > maxMillis) {
                                if ((trimmer.rightStartTime = trimmer.rightEndTime - maxMillis) < 0L) {
                                    trimmer.rightStartTime = 0L;
                                    trimmer.rightEndTime = maxMillis;
                                }
                                if (CropVideoTrimmerPairView.DEBUG) {
                                    Log.d("crop_trimmer",
                                            "onPairChangeTimeEnd isLeftHandle centerTimeMillis > MAX_TIME");
                                }
                            }
                            long minMillis = trimmer.minTimeMillis;
                            if (rightTotal < minMillis) {
                                if ((trimmer.rightStartTime = trimmer.rightEndTime - minMillis) < 0L) {
                                    trimmer.rightStartTime = 0L;
                                    trimmer.rightEndTime = minMillis;
                                }
                                if (CropVideoTrimmerPairView.DEBUG) {
                                    Log.d("crop_trimmer",
                                            "onPairChangeTimeEnd isLeftHandle centerTimeMillis < MIN_TIME_MILLIS");
                                }
                            }
                        }
                        long leftMillis = trimmer.leftEndTime - trimmer.leftStartTime;
                        long rightMillis = trimmer.rightEndTime - trimmer.rightStartTime;
                        // In pair mode the trimmer's endTime holds the combined length of both ranges.
                        trimmer.endTime = leftMillis + rightMillis;
                        trimmer.startVideo();
                        RangePairView labelView = binding.rangePairView;
                        // The labels are assigned directly, without the measuring and layout that
                        // setSingleLabelText does, so they use label bounds computed earlier.
                        String leftText = MediaUtils2.formatSeconds(leftMillis);
                        String rightText = MediaUtils2.formatSeconds(rightMillis);
                        labelView.leftLabelText = leftText;
                        labelView.rightLabelText = rightText;
                        RangePairView pairView = binding.rangePairView;
                        long startMillis = trimmer.leftStartTime;
                        long endMillis = trimmer.leftEndTime;
                        long pairStartMillis = trimmer.rightStartTime;
                        long pairEndMillis = trimmer.rightEndTime;
                        RectF leftRect = pairView.leftHandleRect;
                        RectF rightRect = pairView.rightHandleRect;
                        Rect track = pairView.trackRect;
                        boolean rtl = pairView.isRtl();
                        // Each range whose length ends at or below this view's minTimeMillis has
                        // its dragged edge moved to the clamped time. Left to right, an end of
                        // 1000 ms with pxTimeMillis 50 and track.left 40 puts leftHandleRect.right
                        // at 60; right to left the same time is counted back from track.right and
                        // applied to the mirrored rect.
                        long minRange = pairView.minTimeMillis;
                        // Move the handles back when a range ended up at the minimum length.
                        if (rtl) {
                            if (endMillis - startMillis <= minRange) {
                                rightRect.set(track.right - endMillis / pairView.pxTimeMillis, rightRect.top,
                                        rightRect.right, rightRect.bottom);
                                pairView.layoutRightRangeStroke();
                            }
                            if (pairEndMillis - pairStartMillis <= pairView.minTimeMillis) {
                                float edge = track.right - pairStartMillis / pairView.pxTimeMillis;
                                leftRect.set(leftRect.left, leftRect.top, edge, leftRect.bottom);
                                pairView.layoutLeftRangeStroke();
                            }
                        } else {
                            if (endMillis - startMillis <= minRange) {
                                float edge = endMillis / pairView.pxTimeMillis + track.left;
                                leftRect.set(leftRect.left, leftRect.top, edge, leftRect.bottom);
                                pairView.layoutLeftRangeStroke();
                            }
                            if (pairEndMillis - pairStartMillis <= pairView.minTimeMillis) {
                                rightRect.set(pairStartMillis / pairView.pxTimeMillis + track.left, rightRect.top,
                                        rightRect.right, rightRect.bottom);
                                pairView.layoutRightRangeStroke();
                            }
                        }
                        if (CropVideoTrimmerPairView.DEBUG) {
                            long logStart = trimmer.leftStartTime;
                            long logEnd = trimmer.leftEndTime;
                            Log.d("crop_trimmer",
                                    StringUtils.builderOf(logStart, "onPairChangeTimeEnd ---startTimeMillis:",
                                            ",---endTimeMillis:").append(logEnd).toString());
                            Log.d("crop_trimmer",
                                    "onPairChangeTimeEnd ---totalLeftMills:" + leftMillis + ",totalRightMills:"
                                            + rightMillis);
                        }
                        // Reports all four clamped times of the two ranges.
                        CropVideoTrimmerPairView.OnTrimmerListener rangeListener = trimmer.trimmerListener;
                        if (rangeListener != null) {
                            long resultStart = trimmer.leftStartTime;
                            long resultEnd = trimmer.leftEndTime;
                            long resultPairStart = trimmer.rightStartTime;
                            long resultPairEnd = trimmer.rightEndTime;
                            ((ClipRangeListener) rangeListener).onRangeChanged(resultStart, resultEnd,
                                    resultPairStart, resultPairEnd);
                        }
                    }
                } else {
                    // Single mode uses the same snapping and length cap as pair mode, but the
                    // per-side length rules run the other way round: a dragged start keeps the end
                    // fixed and moves the start, and a dragged end keeps the start fixed and moves
                    // the end.
                    this.updateTimeFromRects();
                    RangeDragEndListener listener = this.rangeDragEndListener;
                    if (listener != null) {
                        long startMillis = this.leftStartMillis;
                        long endMillis = this.leftEndMillis;
                        boolean leftHandle = this.isLeftHandle;
                        CropVideoTrimmerPairView trimmer = ((PairRangeListener) listener).pairView;
                        boolean debug = CropVideoTrimmerPairView.DEBUG;
                        if (debug) {
                            LogUtils.logAppended(endMillis, "crop_trimmer",
                                    StringUtils.builderOf(startMillis, "onChangeTimeEnd startMillis:", ",endMillis:"));
                        }
                        trimmer.leftStartTime = startMillis;
                        LayoutCropVideoTrimmerPairBinding binding = trimmer.binding;
                        long threshold = trimmer.rangeDurationLimit;
                        trimmer.leftEndTime = endMillis;
                        // Snap times that are close to the video bounds onto them.
                        if (startMillis < 0L || Math.abs(0L - startMillis) < threshold) {
                            trimmer.leftStartTime = 0L;
                        }
                        long duration = trimmer.centerTimeMillis;
                        long end = trimmer.leftEndTime;
                        if (duration < end || Math.abs(duration - end) < threshold) {
                            trimmer.leftEndTime = trimmer.centerTimeMillis;
                        }
                        long rangeMillis = trimmer.leftEndTime - trimmer.leftStartTime;
                        if (rangeMillis > trimmer.startTimeMillis) {
                            if (debug) {
                                Log.d("crop_trimmer", "onChangeTimeEnd centerTimeMillis > MAX_TIME");
                            }
                            trimmer.leftEndTime = trimmer.leftStartTime + trimmer.startTimeMillis;
                        }
                        long maxMillis = trimmer.startTimeMillis;
                        // With a minimum of 1000 and a dragged start, 4000..4500 becomes
                        // 3500..4500. With a dragged end it becomes 4000..5000, and 9500..9800
                        // against a centerTimeMillis of 10000 becomes 9000..10000.
                        if (leftHandle) {
                            if (rangeMillis > maxMillis) {
                                if ((trimmer.leftStartTime = trimmer.leftEndTime - maxMillis) < 0L) {
                                    trimmer.leftStartTime = 0L;
                                    trimmer.leftEndTime = maxMillis;
                                }
                                if (debug) {
                                    Log.d("crop_trimmer", "onChangeTimeEnd isLeftHandle centerTimeMillis > MAX_TIME");
                                }
                            }
                            long minMillis = trimmer.minTimeMillis;
                            if (rangeMillis < minMillis) {
                                if ((trimmer.leftStartTime = trimmer.leftEndTime - minMillis) < 0L) {
                                    trimmer.leftStartTime = 0L;
                                    trimmer.leftEndTime = minMillis;
                                }
                                if (debug) {
                                    Log.d("crop_trimmer",
                                            "onChangeTimeEnd isLeftHandle centerTimeMillis < MIN_TIME_MILLIS");
                                }
                            }
                            if (debug) {
                                LogUtils.logWithValue(trimmer.leftStartTime,
                                        "onChangeTimeEnd isLeftHandle startTimeMillis:", "crop_trimmer");
                            }
                        } else {
                            if (rangeMillis > maxMillis) {
                                long newEnd = trimmer.leftEndTime = trimmer.leftStartTime + maxMillis;
                                long videoEnd = trimmer.centerTimeMillis;
                                if (newEnd > videoEnd) {
                                    trimmer.leftEndTime = videoEnd;
                                    trimmer.leftStartTime = videoEnd - maxMillis;
                                }
                                if (debug) {
                                    Log.d("crop_trimmer", "onChangeTimeEnd isRightHandle centerTimeMillis > MAX_TIME");
                                }
                            }
                            long minMillis = trimmer.minTimeMillis;
                            if (rangeMillis < minMillis) {
                                long newEnd = trimmer.leftEndTime = trimmer.leftStartTime + minMillis;
                                long videoEnd = trimmer.centerTimeMillis;
                                if (newEnd > videoEnd) {
                                    trimmer.leftEndTime = videoEnd;
                                    trimmer.leftStartTime = videoEnd - minMillis;
                                }
                                if (debug) {
                                    Log.d("crop_trimmer",
                                            "onChangeTimeEnd isRightHandle centerTimeMillis < MIN_TIME_MILLIS");
                                }
                            }
                            if (debug) {
                                LogUtils.logWithValue(trimmer.leftEndTime,
                                        "onChangeTimeEnd isRightHandle endTimeMillis:", "crop_trimmer");
                            }
                        }
                        // In single mode the trimmer's endTime holds the selected length.
                        long centerMillis = trimmer.endTime = trimmer.leftEndTime - trimmer.leftStartTime;
                        trimmer.startVideo();
                        RangePairView labelView = binding.rangePairView;
                        // 3456 ms gives the string 3.456 and the label 3.4s: digits after the
                        // first decimal are cut off, not rounded. String.format is used only when
                        // that cutting throws.
                        float seconds = (trimmer.leftEndTime - trimmer.leftStartTime) / 1000.0F;
                        String secondsText = String.valueOf(seconds);
                        String label;
                        // Keep one decimal place of the seconds value.
                        try {
                            int dotIndex = StringsKt.indexOf(secondsText, ".", 0, false);
                            int length = secondsText.length();
                            int cutIndex = dotIndex + 2;
                            label = (length > cutIndex ? secondsText.substring(0, cutIndex) : secondsText).concat("s");
                        } catch (Exception e) {
                            label = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(seconds)}, 1))
                                    .concat("s");
                        }
                        labelView.setSingleLabelText(label);
                        RangePairView rangeView = binding.rangePairView;
                        long newStart = trimmer.leftStartTime;
                        long newEnd = trimmer.leftEndTime;
                        Rect track = rangeView.trackRect;
                        // Rebuilds singleRange from the clamped times, keeping the right edge when
                        // isLeftHandle is set and the left edge otherwise. 5000 ms at pxTimeMillis
                        // 50 is 100 px, so with the right edge kept at 600 the range becomes
                        // 500..600.
                        float rangeWidth = (newEnd - newStart) / rangeView.pxTimeMillis;
                        boolean draggedLeft = rangeView.isLeftHandle;
                        RectF range = rangeView.singleRange;
                        if (draggedLeft) {
                            float right = range.right;
                            range.set(right - rangeWidth, range.top, right, range.bottom);
                        } else {
                            float left = range.left;
                            range.set(left, range.top, left + rangeWidth, range.bottom);
                        }
                        float rangeRight = range.right;
                        float trackRight = track.right;
                        // A range pushed past either end of trackRect slides back inside with the
                        // same width; the right end is checked first.
                        if (rangeRight > trackRight) {
                            range.set(trackRight - rangeWidth, range.top, trackRight, range.bottom);
                        }
                        float rangeLeft = range.left;
                        float trackLeft = track.left;
                        if (rangeLeft < trackLeft) {
                            range.set(trackLeft, range.top, rangeWidth + trackLeft, range.bottom);
                        }
                        rangeView.layoutSingleRangeStroke();
                        // A redraw is posted here only when the left label's right side reaches
                        // the right label's left side; setSingleLabelText posts its own redraw
                        // when the label length changed.
                        if (rangeView.rightLabelBounds.left - rangeView.leftLabelBounds.right <= 0) {
                            rangeView.postInvalidate();
                        }
                        if (debug) {
                            long logStart = trimmer.leftStartTime;
                            long logEnd = trimmer.leftEndTime;
                            Log.d("crop_trimmer",
                                    StringUtils.builderOf(logStart, "onChangeTimeEnd ---startTimeMillis:",
                                            ",---endTimeMillis:").append(logEnd).toString());
                            LogUtils.logAppended(centerMillis, "crop_trimmer",
                                    new StringBuilder("onChangeTimeEnd ---centerTimeMillis:"));
                        }
                        // Single mode reports zeros for the second range.
                        CropVideoTrimmerPairView.OnTrimmerListener rangeListener = trimmer.trimmerListener;
                        if (rangeListener != null) {
                            long resultStart = trimmer.leftStartTime;
                            long resultEnd = trimmer.leftEndTime;
                            ((ClipRangeListener) rangeListener).onRangeChanged(resultStart, resultEnd, 0L, 0L);
                        }
                    }
                }

                // A new state object replaces the old one, so the next gesture starts from
                // NO_DRAGGING at x 0.
                DraggingStateData resetState = new DraggingStateData();
                resetState.draggingState = DraggingState.NO_DRAGGING;
                resetState.motionX = 0.0F;
                this.dragState = resetState;
            }
        } else {
            // Touch down stores where each edge is, so drags can detect refusals, and clears the
            // grab distances before the hit tests write new ones.
            RectF leftRect = this.leftHandleRect;
            this.leftHandleAnchorX = leftRect.right;
            RectF rightRect = this.rightHandleRect;
            this.rightHandleAnchorX = rightRect.left;
            RectF range = this.singleRange;
            this.rangeStartAnchorX = range.left;
            this.rangeEndAnchorX = range.right;
            this.leftTouchOffset = 0.0F;
            this.rightTouchOffset = 0.0F;
            Number zero = 0;
            // A touch on a handle whose flag is shifted moves the shift to the other flag.
            if (this.rightFlagOffset < 0) {
                // The flag at rightHandleRect's left edge can reach back over the left range, and
                // that overlap is cut from the left range's touch area. A touch inside the rest of
                // leftHandleRect hands the negative offset to leftFlagOffset, which frees the left
                // range's handle for hitLeftHandle within this same touch and blocks the right
                // one.
                float overlap = leftRect.right - this.leftFlagRect.left;
                Number inset = overlap > 0.0F ? Float.valueOf(overlap) : zero;
                if (event.getX() > leftRect.left && event.getX() < leftRect.right - inset.floatValue()
                        && event.getY() > leftRect.top && event.getY() < leftRect.bottom) {
                    this.leftFlagOffset = this.rightFlagOffset;
                    this.rightFlagOffset = 0;
                    this.postInvalidate();
                }
            } else if (this.leftFlagOffset < 0) {
                // The flag at leftHandleRect's right edge can reach into the right range, and a
                // negative overlap moves the touch area's left side right by that much. A touch in
                // the rest of rightHandleRect moves the crop to rightFlagOffset and frees the
                // right range's handle.
                float overlap = rightRect.left - this.rightFlagRect.right;
                Number inset = overlap < 0.0F ? Float.valueOf(overlap) : zero;
                if (event.getX() > rightRect.left - inset.floatValue() && event.getX() < rightRect.right
                        && event.getY() > rightRect.top && event.getY() < rightRect.bottom) {
                    this.rightFlagOffset = this.leftFlagOffset;
                    this.leftFlagOffset = 0;
                    this.postInvalidate();
                }
            }

            // A touch inside both zones gets the conflict state, and the first move of 10 px or
            // more picks the side; both offsets are summed into the position.
            if (this.hitLeftHandle(event) && this.hitRightHandle(event)) {
                point.xValue = event.getX() + this.leftTouchOffset + this.rightTouchOffset;
                RangeDragEndListener listener = this.rangeDragEndListener;
                if (listener != null) {
                    CropVideoTrimmerPairView trimmer = ((PairRangeListener) listener).pairView;
                    // Each grab removes messages with what 1 from the trimmer's handler and pauses
                    // its player, so playback stays stopped while an edge moves.
                    trimmer.handler.removeMessages(1);
                    PlaybackControl player = trimmer.player;
                    if (player != null) {
                        player.setPlaying(false);
                    }
                }

                DraggingStateData state = this.dragState;
                float motionX = point.xValue;
                state.draggingState = DraggingState.DRAGGING_CONFLICT_TOGGLE;
                state.motionX = motionX;
            } else if (this.hitLeftHandle(event)) {
                this.isLeftHandle = true;
                point.xValue = event.getX() + this.leftTouchOffset + this.rightTouchOffset;
                RangeDragEndListener listener = this.rangeDragEndListener;
                if (listener != null) {
                    CropVideoTrimmerPairView trimmer = ((PairRangeListener) listener).pairView;
                    trimmer.handler.removeMessages(1);
                    PlaybackControl player = trimmer.player;
                    if (player != null) {
                        player.setPlaying(false);
                    }
                }

                DraggingStateData state = this.dragState;
                float motionX = point.xValue;
                state.draggingState = leftToggle;
                state.motionX = motionX;
            } else if (this.hitRightHandle(event)) {
                this.isLeftHandle = false;
                point.xValue = event.getX() + this.leftTouchOffset + this.rightTouchOffset;
                RangeDragEndListener listener = this.rangeDragEndListener;
                if (listener != null) {
                    CropVideoTrimmerPairView trimmer = ((PairRangeListener) listener).pairView;
                    trimmer.handler.removeMessages(1);
                    PlaybackControl player = trimmer.player;
                    if (player != null) {
                        player.setPlaying(false);
                    }
                }

                DraggingStateData state = this.dragState;
                float motionX = point.xValue;
                state.draggingState = rightToggle;
                state.motionX = motionX;
            }
        }

        return this.dragState.draggingState == leftToggle ? this.hitLeftHandle(event) : this.hitRightHandle(event);
    }

    /**
     * Measures the free space between the two inner flags, each handleWidth wide:
     * leftHandleRect.right 300, rightHandleRect.left 330 and handleWidth 20 give 330 - 20 - 320 =
     * -10. A negative gap goes to the offset that rightSide names, which crops that flag;
     * otherwise both offsets return to 0. dragLeftHandle passes false, so the flag beside the
     * other range is the one cropped.
     */
    public final void updateFlagOffsets(boolean rightSide) {
        float handleGap = this.handleWidth;
        int gap = (int) (this.rightHandleRect.left - handleGap - (this.leftHandleRect.right + handleGap));
        if (gap < 0) {
            if (rightSide) {
                this.rightFlagOffset = gap;
                return;
            }
            this.leftFlagOffset = gap;
            return;
        }
        this.rightFlagOffset = 0;
        this.leftFlagOffset = 0;
    }

    /**
     * Without a listener nothing moves and no redraw is posted. Pair mode reads the times of the
     * current rects and refuses a move left of leftHandleAnchorX while the range being shortened
     * is at its minimum; right to left that is the right range, compared strictly. Otherwise it
     * reports those pre-move times through onPairChangeTime, sets leftHandleRect.right to the new
     * x, and lays out the stroke, labels and flag crop again.
     */
    public final void dragLeftHandle(FloatPair point) {
        RangeDragEndListener listener = this.rangeDragEndListener;
        if (listener != null) {
            if (modeState.removeMiddle) {
                updateTimeFromRects();
                boolean rtl = isRtl();
                RectF leftRect = leftHandleRect;
                if (rtl) {
                    if (rightEndMillis - rightStartMillis < minTimeMillis && point.xValue < leftHandleAnchorX) {
                        leftHandleAnchorX = leftRect.right;
                        return;
                    }
                } else if (leftEndMillis - leftStartMillis <= minTimeMillis && point.xValue < leftHandleAnchorX) {
                    leftHandleAnchorX = leftRect.right;
                    return;
                }
                ((PairRangeListener) listener).onPairChangeTime(leftStartMillis, leftEndMillis, rightStartMillis,
                        rightEndMillis);
                leftRect.set(leftRect.left, leftRect.top, point.xValue, leftRect.bottom);
                layoutLeftRangeStroke();
                layoutLabelRects();
                updateFlagOffsets(false);
            } else {
                // Single mode passes true as the third argument in left-to-right layouts and bases
                // refusals on the value onChangeTime returns. At or below minTimeMillis, a move
                // right of rangeStartAnchorX is refused; at or above maxTime, a move left of it is
                // refused. A refusal resets the anchor to the current edge.
                updateTimeFromRects();
                boolean fromStart = !isRtl();
                long updatedValue = ((PairRangeListener) listener).onChangeTime(leftStartMillis, leftEndMillis,
                        fromStart);
                RectF range = singleRange;
                if (updatedValue <= minTimeMillis && point.xValue > rangeStartAnchorX) {
                    rangeStartAnchorX = range.left;
                    return;
                }
                if (updatedValue >= maxTime && point.xValue < rangeStartAnchorX) {
                    rangeStartAnchorX = range.left;
                    return;
                }
                range.set(point.xValue, range.top, range.right, range.bottom);
                layoutSingleRangeStroke();
                layoutSingleLabel();
            }
            postInvalidate();
        }
    }

    /**
     * Mirror of dragLeftHandle for rightHandleRect.left or singleRange.right. In pair mode, a move
     * right of rightHandleAnchorX is refused at the minimum. In single mode, at the minimum a move
     * left of rangeEndAnchorX is refused and at maxTime a move right of it; the third argument is
     * true in right-to-left layouts.
     */
    public final void dragRightHandle(FloatPair point) {
        RangeDragEndListener listener = this.rangeDragEndListener;
        if (listener != null) {
            if (modeState.removeMiddle) {
                updateTimeFromRects();
                boolean rtl = isRtl();
                RectF rightRect = rightHandleRect;
                if (rtl) {
                    if (leftEndMillis - leftStartMillis < minTimeMillis && point.xValue > rightHandleAnchorX) {
                        rightHandleAnchorX = rightRect.left;
                        return;
                    }
                } else if (rightEndMillis - rightStartMillis <= minTimeMillis && point.xValue > rightHandleAnchorX) {
                    rightHandleAnchorX = rightRect.left;
                    return;
                }
                ((PairRangeListener) listener).onPairChangeTime(leftStartMillis, leftEndMillis, rightStartMillis,
                        rightEndMillis);
                rightRect.set(point.xValue, rightRect.top, rightRect.right, rightRect.bottom);
                layoutRightRangeStroke();
                layoutLabelRects();
                updateFlagOffsets(true);
            } else {
                updateTimeFromRects();
                boolean rtl = isRtl();
                long updatedValue = ((PairRangeListener) listener).onChangeTime(leftStartMillis, leftEndMillis, rtl);
                RectF range = singleRange;
                if (updatedValue <= minTimeMillis && point.xValue < rangeEndAnchorX) {
                    rangeEndAnchorX = range.right;
                    return;
                }
                if (updatedValue >= maxTime && point.xValue > rangeEndAnchorX) {
                    rangeEndAnchorX = range.right;
                    return;
                }
                range.set(range.left, range.top, point.xValue, range.bottom);
                layoutSingleRangeStroke();
                layoutSingleLabel();
            }
            postInvalidate();
        }
    }

    public final CropVideoTrimmerPairView getTrimmerView() {
        return this.trimmerView;
    }

    public final void setTrimmerView(CropVideoTrimmerPairView trimmerView) {
        this.trimmerView = trimmerView;
    }

    /**
     * Reads the layout direction from the resources' configuration, not the view's own resolved
     * direction; missing resources or configuration count as left to right.
     */
    public final boolean isRtl() {
        Resources resources = this.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also switches marginBottom to dpToPx(24); trackRect picks that up only at the next
     * layoutTrack, which runs on measure, and invalidate does not measure.
     */
    public final void setUseToNormalView(boolean useToNormalView) {
        this.marginBottom = CommonUtils8.dpToPx(24.0F);
        this.useToNormalView = useToNormalView;
        this.invalidate();
    }

    /** Positions the progress indicator for the given playback time. */
    public final void updateProgress(long time) {
        // elapsedPx is time / pxTimeMillis. The indicator is flagWidth wide, with the time point
        // 0.45 of that width from its leading side. Left to right in single mode, 3000 ms at 50 is
        // 60 px, so with the range at 100 and flagWidth 20 the rect spans 151..171. Once its right
        // side reaches track.right plus 0.45 of the width, the rect collapses to zero width.
        float elapsedPx = time / pxTimeMillis;
        boolean isRtl = isRtl();
        TrimmerConfig config = this.modeState;
        Rect track = this.trackRect;
        RectF rangeRect = singleRange;
        RectF rightRect = rightHandleRect;
        RectF progressRectFinal = progressRect;
        // Right to left, positions are counted leftward from the right edge of rightHandleRect or
        // singleRange, and the time point sits 0.45 of the width from the indicator's right side.
        if (isRtl) {
            if (config.removeMiddle) {
                float start = rightRect.right - elapsedPx;
                float width = flagWidth;
                float halfOffset = width * 0.45F;
                float right = start + halfOffset;
                float left = right - width;
                if (left <= rightRect.left - halfOffset) {
                    left = right;
                }
                // Time beyond the right-hand range's width continues from leftRangeStroke.right,
                // the next range on screen; past leftRangeStroke.left minus the offset, the rect
                // collapses.
                float overflow = elapsedPx - rightRect.width();
                if (overflow >= 0.0F) {
                    RectF leftStroke = leftRangeStroke;
                    float overflowStart = leftStroke.right - overflow;
                    float overflowWidth = flagWidth;
                    float overflowOffset = 0.45F * overflowWidth;
                    left = overflowStart + overflowOffset;
                    float shiftedLeft = left - overflowWidth;
                    if (left < leftStroke.left - overflowOffset) {
                        right = left;
                    } else {
                        right = left;
                        left = shiftedLeft;
                    }
                }
                progressRectFinal.set(left, flagTop, right, flagBottom);
            } else {
                float start = rangeRect.right - elapsedPx;
                float width = flagWidth;
                float halfOffset = 0.45F * width;
                float right = start + halfOffset;
                // In single mode right to left, the rect collapses once its left side would reach
                // track.left minus the offset.
                progressRectFinal.set(right - width <= track.left - halfOffset ? right : right - width, flagTop, right,
                        flagBottom);
            }
        } else if (config.removeMiddle) {
            // Pair mode plays the left range first: the indicator follows leftHandleRect from its
            // left edge and collapses past its right edge. Time beyond its width continues from
            // rightHandleRect.left, so with a 200 px left range, 250 px of elapsed time lands 50
            // px into the right range.
            RectF leftRect = leftHandleRect;
            float start = leftRect.left + elapsedPx;
            float width = flagWidth;
            float halfOffset = width * 0.45F;
            float left = start - halfOffset;
            float right = width + left;
            if (right >= halfOffset + leftRect.right) {
                right = left;
            }
            float overflow = elapsedPx - leftRect.width();
            if (overflow >= 0.0F) {
                float overflowStart = rightRect.left + overflow;
                float overflowWidth = flagWidth;
                float overflowOffset = 0.45F * overflowWidth;
                left = overflowStart - overflowOffset;
                right = left + overflowWidth;
                if (right >= overflowOffset + rightRect.right) {
                    right = left;
                }
            }
            progressRectFinal.set(left, flagTop, right, flagBottom);
        } else {
            float start = rangeRect.left + elapsedPx;
            float width = flagWidth;
            float halfOffset = 0.45F * width;
            float left = start - halfOffset;
            float right = width + left;
            float finalRight = right >= halfOffset + track.right ? left : right;
            progressRectFinal.set(left, flagTop, finalRight, flagBottom);
        }
        postInvalidate();
    }

    /**
     * Declares no methods; every use in this class goes through the PairRangeListener cast.
     */
    public interface RangeDragEndListener {
    }
}
