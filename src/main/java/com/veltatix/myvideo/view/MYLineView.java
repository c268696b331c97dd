/*
 * Draws a thin strip of coloured bars above the editing timeline, one bar per clip. Each
 * picture-in-picture, sticker, caption and compound-caption clip gets its own bar, and
 * picture-in-picture clips can also get a thumbnail. reloadTracks fetches the clip lists from
 * TimelineDataUtil, counts the non-empty tracks and sums the view height, then hands the count to
 * setDrawData. setDrawData turns each clip's in and out points into x ranges through clipToPoint
 * and stacks the tracks at fixed y rows. onDraw only paints the arrays and frame items that
 * setDrawData left behind, so any change to clips or flags needs reloadTracks or redraw before it
 * shows.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoFrameRetriever;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.garrilia.story.android.R;

import renvolix.AppLogger;
import renvolix.CookieBuilder;
import renvolix.TimelineScale;
import renvolix.LineFrameItem;
import renvolix.ScreenUtils;
import renvolix.TaskRunnable4;

import java.util.ArrayList;
import java.util.List;

public class MYLineView extends RelativeLayout {


    /**
     * One paint is shared by every track; onDraw sets its colour just before each drawLines call.
     * Its stroke width equals lineHeight, so each line is drawn as a bar that many pixels thick.
     */
    public final Paint linePaint;

    /**
     * Horizontal pixel position of timeline time zero, added to every clip's start x in
     * clipToPoint.
     */
    public final int halfScreenWidth;
    /**
     * Holds four floats per clip (x0, y0, x1, y1), the layout Canvas.drawLines expects; null means
     * the track is not drawn, and the other line arrays follow the same layout.
     */
    public float[] stickerLines;
    public float[] captionLines;
    public float[] pipLines;
    /**
     * These defaults are overwritten in the constructor from dimension resources before any
     * drawing data is built.
     */
    public int lineHeight = 1;
    public int lineMargin = 5;
    public List captionClips;
    /**
     * Zero serves as the reset value for trackCount and totalHeight, and reloadTracks treats a
     * zero totalHeight as meaning there is nothing to show.
     */
    public static final int DEFAULT_VALUE = 0;
    public List stickerClips;
    public List pipClips;
    public final int stickerColor;
    public final int captionColor;
    public final int compoundCaptionColor;
    public final int pipColor;

    public final int dp2Offset;
    /**
     * Pixel height of the whole strip: one lineHeight + lineMargin step per visible track, plus
     * bitmapHeight + bitmapMargin when thumbnails are shown.
     */
    public int totalHeight = DEFAULT_VALUE;

    public float[] compoundCaptionLines;
    public List compoundCaptionClips;
    /**
     * Holds one LineFrameItem per picture-in-picture clip while showBitmaps is set; it is replaced
     * on every setDrawData call that finds such clips.
     */
    public ArrayList frameItems;
    public final int bitmapWidth;
    public final int bitmapHeight;
    public final int bitmapMargin;
    /**
     * These flags are read only in reloadTracks and setDrawData, so a change needs reloadTracks to
     * recount heights; redraw alone reuses the old trackCount and totalHeight.
     */
    public boolean showBitmaps = true;
    public boolean showPip = true;
    public boolean showTracks = true;
    /**
     * Number of non-empty visible tracks from the last reloadTracks; redraw passes it back into
     * setDrawData.
     */
    public int trackCount = DEFAULT_VALUE;

    public MYLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        halfScreenWidth = ScreenUtils.getScreenWidth() / 2;
        stickerColor = getResources().getColor(R.color.track_background_color_sticker);
        captionColor = getResources().getColor(R.color.track_background_color_caption);
        compoundCaptionColor = getResources().getColor(R.color.track_background_color_compound_caption);
        pipColor = getResources().getColor(R.color.track_background_color_pip);
        dp2Offset = getResources().getDimensionPixelOffset(R.dimen.dp2);
        lineHeight = getResources().getDimensionPixelOffset(R.dimen.line_view_height);
        lineMargin = getResources().getDimensionPixelOffset(R.dimen.line_view_margin);
        bitmapWidth = getResources().getDimensionPixelOffset(R.dimen.line_view_bitmap_width);
        bitmapHeight = getResources().getDimensionPixelOffset(R.dimen.line_view_bitmap_height);
        bitmapMargin = getResources().getDimensionPixelOffset(R.dimen.line_view_bitmap_margin);
        // Decoded once here, then drawn over every thumbnail rect in onDraw.
        coverBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.lineview_bitmap_cover);
        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(lineHeight);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Runs before the view has layout params, so the first pass takes the posted-task branch
        // in reloadTracks.
        reloadTracks();
    }

    /**
     * Each non-empty track gets one row, and rows run downward from the top track. The row y is
     * totalHeight minus (lineHeight + lineMargin) times the remaining track count, plus
     * lineMargin. Example: with a step of 10, thumbnails of height 40 plus margin 8, and
     * picture-in-picture, sticker and caption tracks, totalHeight is 78 and the count is 3. That
     * gives picture-in-picture at 78 - 30 + 6 = 54, sticker at 64 and caption at 74.
     */
    private void setDrawData(int trackCount) {
        // Cleared first so that a track now empty or hidden is not painted from an earlier call's
        // arrays.
        pipLines = captionLines = compoundCaptionLines = stickerLines = null;
        if (showPip) {
            if (null != pipClips && pipClips.size() > 0) {
                pipLines = new float[pipClips.size() * 4];
                int size = pipClips.size();
                frameItems = new ArrayList(size);
                int trackHeight = totalHeight - (lineHeight + lineMargin) * (trackCount) + lineMargin;
                for (int i = 0, len = pipClips.size(); i < len; i++) {
                    MeicamVideoClip videoClip = (MeicamVideoClip) pipClips.get(i);
                    Point point = clipToPoint(videoClip);
                    pipLines[i * 4] = point.x;
                    pipLines[i * 4 + 1] = trackHeight;
                    pipLines[i * 4 + 2] = point.x + point.y;
                    pipLines[i * 4 + 3] = trackHeight;
                    if (showBitmaps) {
                        // The thumbnail rect is centred horizontally on the clip's start x and
                        // sits at the top of the view, above all the track rows.
                        int bitmapL = point.x - bitmapWidth / 2;
                        int bitmapT = 0;
                        int bitmapR = bitmapL + bitmapWidth;
                        int bitmapB = bitmapT + bitmapHeight;
                        Rect bitmapRect = new Rect(bitmapL, bitmapT, bitmapR, bitmapB);
                        ArrayList arrayList = frameItems;
                        Context context = getContext();
                        Bitmap bitmap;
                        String filePath = videoClip.getFilePath();
                        if (TextUtils.isEmpty(filePath)) {
                            bitmap = null;
                        } else {
                            // A negative trim-in is clamped to zero before it is used as the frame
                            // time.
                            long trimInUs = videoClip.getTrimIn() < 0 ? 0 : videoClip.getTrimIn();
                            NvsStreamingContext nvsStreamingContext = NvsStreamingContext.getInstance();
                            if (context != null) {
                                int newWidth = context.getResources().getDimensionPixelOffset(R.dimen.line_view_bitmap_width);
                                int newHeight = context.getResources().getDimensionPixelOffset(R.dimen.line_view_bitmap_height);
                                NvsAVFileInfo avFileInfo = nvsStreamingContext.getAVFileInfo(filePath);
                                // When the engine returns no file info, the cover image is scaled
                                // to the thumbnail size and used as the thumbnail.
                                if (null == avFileInfo) {
                                    Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.mipmap.lineview_bitmap_cover);
                                    bitmap = Bitmap.createScaledBitmap(decodeResource, newWidth, newHeight, true);
                                } else if (avFileInfo.getAVFileType() == 2) {
                                    Bitmap source = BitmapFactory.decodeFile(filePath);
                                    bitmap = CookieBuilder.scaleBitmap(source, newWidth, newHeight);
                                } else {
                                    NvsVideoFrameRetriever frameRetriever = nvsStreamingContext.createVideoFrameRetriever(filePath);
                                    if (null != frameRetriever) {
                                        Bitmap source = frameRetriever.getFrameAtTime(trimInUs, 1);
                                        bitmap = CookieBuilder.scaleBitmap(source, newWidth, newHeight);
                                        // The retriever is released right after its single frame
                                        // is read, so none outlive this call.
                                        frameRetriever.release();
                                    } else {
                                        bitmap = null;
                                    }
                                }
                            } else {
                                bitmap = null;
                            }
                        }
                        LineFrameItem frameItem = new LineFrameItem();
                        frameItem.bitmap = bitmap;
                        frameItem.rect = bitmapRect;
                        frameItem.clip = videoClip;
                        arrayList.add(frameItem);
                    }
                }
                // Lowering the local count moves the next track's row one step down; the
                // trackCount field itself is left unchanged.
                --trackCount;
            }
        }
        if (showTracks) {
            if (null != stickerClips && stickerClips.size() > 0) {
                stickerLines = new float[stickerClips.size() * 4];
                int trackHeight = totalHeight - (lineHeight + lineMargin) * (trackCount) + lineMargin;
                for (int i = 0, len = stickerClips.size(); i < len; i++) {
                    MeicamStickerClip stickerClip = (MeicamStickerClip) stickerClips.get(i);
                    Point point = clipToPoint(stickerClip);
                    stickerLines[i * 4] = point.x;
                    stickerLines[i * 4 + 1] = trackHeight;
                    stickerLines[i * 4 + 2] = point.x + point.y;
                    stickerLines[i * 4 + 3] = trackHeight;
                }
                --trackCount;
            }
            if (null != captionClips && captionClips.size() > 0) {
                captionLines = new float[captionClips.size() * 4];
                int trackHeight = totalHeight - (lineHeight + (lineMargin)) * (trackCount) + lineMargin;
                for (int i = 0, len = captionClips.size(); i < len; i++) {
                    MeicamCaptionClip captionClip = (MeicamCaptionClip) captionClips.get(i);
                    Point point = clipToPoint(captionClip);
                    captionLines[i * 4] = point.x;
                    captionLines[i * 4 + 1] = trackHeight;
                    captionLines[i * 4 + 2] = point.x + point.y;
                    captionLines[i * 4 + 3] = trackHeight;
                }
                --trackCount;
            }
            if (null != compoundCaptionClips && compoundCaptionClips.size() > 0) {
                compoundCaptionLines = new float[compoundCaptionClips.size() * 4];
                int trackHeight = totalHeight - (lineHeight + (lineMargin)) * (trackCount) + lineMargin;
                for (int i = 0, len = compoundCaptionClips.size(); i < len; i++) {
                    MeicamCompoundCaptionClip captionClip = (MeicamCompoundCaptionClip) compoundCaptionClips.get(i);
                    Point point = clipToPoint(captionClip);
                    compoundCaptionLines[i * 4] = point.x;
                    compoundCaptionLines[i * 4 + 1] = trackHeight;
                    compoundCaptionLines[i * 4 + 2] = point.x + point.y;
                    compoundCaptionLines[i * 4 + 3] = trackHeight;
                }
            }
        }
    }

    /**
     * Returns a Point whose x is the clip's start pixel and whose y holds the bar's length, not a
     * vertical position. Example: with halfScreenWidth 540 and dpToPx giving 100 for the in point
     * and 50 for the duration, the result is (640, 50) and the bar spans x 640 to 690.
     */
    public final Point clipToPoint(ClipInfo clipInfo) {
        long trimIn = clipInfo.getInPoint();
        long trimOut = clipInfo.getOutPoint();
        int px = halfScreenWidth + TimelineScale.dpToPx(trimIn);
        int layoutHeight = TimelineScale.dpToPx((trimOut - trimIn));
        return new Point(px, layoutHeight);
    }

    public final Bitmap coverBitmap;

    /**
     * Recomputes everything from the current timeline data: clip lists, track count, total height,
     * line arrays and layout size.
     */
    public final void reloadTracks() {
        trackCount = DEFAULT_VALUE;
        // The four lists are dereferenced below without null checks, so these calls must return
        // non-null lists.
        captionClips = TimelineDataUtil.getStickerOrCaptionListByType("caption");
        stickerClips = TimelineDataUtil.getStickerOrCaptionListByType("sticker");
        compoundCaptionClips = TimelineDataUtil.getStickerOrCaptionListByType("compound_caption");
        pipClips = TimelineDataUtil.getAllPipClipList();
        int trackHeight = lineHeight + lineMargin;
        totalHeight = 0;
        if (showTracks) {
            if (!captionClips.isEmpty()) {
                totalHeight += trackHeight;
                ++trackCount;
            }
            if (!stickerClips.isEmpty()) {
                totalHeight += trackHeight;
                ++trackCount;
            }
            if (!compoundCaptionClips.isEmpty()) {
                totalHeight += trackHeight;
                ++trackCount;
            }
        }
        if (showPip && !pipClips.isEmpty()) {
            if (showBitmaps) {
                // The thumbnail row's height and margin are added only for the picture-in-picture
                // track, and only while bitmaps are shown.
                totalHeight += trackHeight + bitmapHeight + bitmapMargin;
            } else {
                totalHeight += trackHeight;
            }
            ++trackCount;
        }

        // When no track is visible, the arrays are cleared and the view is invalidated so the old
        // bars disappear; the layout size is left as it was.
        if (totalHeight == DEFAULT_VALUE) {
            AppLogger.log("init: 没有  别费劲了");
            pipLines = captionLines = compoundCaptionLines = stickerLines = null;
            invalidate();
        } else {
            setDrawData(trackCount);
            // Layout params are null before the view is attached, so sizing is deferred to the
            // posted task.
            if (null == getLayoutParams()) {
                // runs redraw() once the view is attached
                post(new TaskRunnable4(this, 29));
            } else {
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                layoutParams.height = totalHeight;
                // The negative top margin lifts the view by its own height plus dp2Offset, so the
                // strip sits above the position it would otherwise take in its parent.
                layoutParams.topMargin = -totalHeight - dp2Offset;
                setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Rebuilds the draw arrays from the stored trackCount and totalHeight and then requests
     * layout; it does not refetch the clip lists.
     */
    public final void redraw() {
        setDrawData(this.trackCount);
        requestLayout();
    }

    /**
     * Picture-in-picture bars and thumbnails are painted first, then compound captions, stickers
     * and captions, each in its own colour.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != pipLines && pipLines.length > 0) {
            linePaint.setColor(pipColor);
            canvas.drawLines(pipLines, linePaint);
            for (Object item : frameItems) {
                LineFrameItem frameItem = (LineFrameItem) item;
                Bitmap bitmap = frameItem.bitmap;
                Rect rect = frameItem.rect;
                if (null != bitmap) {
                    // Thumbnails that are null or already recycled are skipped, but the cover is
                    // still drawn in their rect.
                    if (!bitmap.isRecycled()) {
                        canvas.drawBitmap(frameItem.bitmap, null, rect, linePaint);
                    }
                }
                canvas.drawBitmap(coverBitmap, null, rect, linePaint);
            }
        }
        if (null != compoundCaptionLines && compoundCaptionLines.length > 0) {
            linePaint.setColor(compoundCaptionColor);
            canvas.drawLines(compoundCaptionLines, linePaint);
        }
        if (null != stickerLines && stickerLines.length > 0) {
            linePaint.setColor(stickerColor);
            canvas.drawLines(stickerLines, linePaint);
        }
        if (null != captionLines && captionLines.length > 0) {
            linePaint.setColor(captionColor);
            canvas.drawLines(captionLines, linePaint);
        }
    }
}
