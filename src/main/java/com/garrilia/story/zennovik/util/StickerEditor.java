package com.garrilia.story.zennovik.util;

import android.content.Context;
import renvolix.StoryEditor;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Duration;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.Matrix2D;
import com.garrilia.story.bean.Start;
import com.garrilia.story.bean.StickerTemplate;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.widget.StoryEditStickerView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import com.garrilia.story.widget.DrawRect;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class StickerEditor {
    private final Context context;
    private StoryVideoWindow videoWindow;
    private StoryEditStickerView stickerView;
    private NvsTimeline timeline;
    private NvsTimelineAnimatedSticker animatedSticker;
    private ImageSticker selectedSticker;
    private Matrix matrix;
    private final float[] matrixValues;
    private Function2<? super ImageSticker, ? super Boolean, Unit> onStickerChanged;

    public StickerEditor(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        this.matrixValues = new float[9];
    }

    private final NvsTimelineAnimatedSticker findAnimatedSticker(NvsTimeline nvsTimeline, String str) {
        NvsTimelineAnimatedSticker sticker = nvsTimeline.getFirstAnimatedSticker();
        while (sticker != null && !Intrinsics.areEqual(sticker.getAttachment(StringDecoder.decode("")), (Object) str)) {
            sticker = nvsTimeline.getNextAnimatedSticker(sticker);
        }
        return sticker;
    }

    private final List<PointF> mapToView(List<? extends PointF> list) {
        List<PointF> arrayList = new ArrayList<>();
        int size = list.size();
        for (int index = 0; index < size; index++) {
            StoryVideoWindow storyVideoWindow = this.videoWindow;
            PointF pointF = null;
            if (storyVideoWindow != null) {
                NvsLiveWindow nvsLiveWindow = (NvsLiveWindow) storyVideoWindow.findCachedView(R.id.live_window);
                if (nvsLiveWindow != null) {
                    pointF = nvsLiveWindow.mapCanonicalToView(list.get(index));
                }
            }
            if (pointF == null) {
                pointF = new PointF(0.0f, 0.0f);
            }
            arrayList.add(pointF);
        }
        return arrayList;
    }

    private final void scaleAndRotate(float scale, PointF pivot, float rotation) {
        NvsLiveWindow nvsLiveWindow;
        StoryVideoWindow storyVideoWindow = this.videoWindow;
        if (storyVideoWindow == null) {
            nvsLiveWindow = null;
        } else {
            nvsLiveWindow = (NvsLiveWindow) storyVideoWindow.findCachedView(R.id.live_window);
        }
        if (nvsLiveWindow != null) {
            PointF mapViewToCanonical = nvsLiveWindow.mapViewToCanonical(pivot);
            Intrinsics.checkNotNullExpressionValue(mapViewToCanonical, StringDecoder.decode(""));
            NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker = this.animatedSticker;
            if (nvsTimelineAnimatedSticker != null) {
                nvsTimelineAnimatedSticker.scaleAnimatedSticker(scale, mapViewToCanonical);
            }
            NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker2 = this.animatedSticker;
            if (nvsTimelineAnimatedSticker2 != null) {
                nvsTimelineAnimatedSticker2.rotateAnimatedSticker(rotation);
            }
            updateDrawRect(this.animatedSticker);
            refreshFrame();
            ImageSticker imageSticker = this.selectedSticker;
            if (imageSticker != null) {
                // Ratio between the live window and the template canvas.
                float width = nvsLiveWindow.getWidth() / imageSticker.getCanvasSize().get(0).floatValue();
                Matrix matrix = this.matrix;
                if (matrix != null) {
                    float pivotX = pivot.x / width;
                    float pivotY = pivot.y / width;
                    matrix.postScale(scale, scale, pivotX, pivotY);
                    matrix.postRotate(-rotation, pivotX, pivotY);
                    matrix.getValues(this.matrixValues);
                    TransformUtil.writeMatrix(matrix, this.matrixValues, imageSticker.getStickerTransform());
                }
            }
        }
    }

    private final void translate(PointF from, PointF to) {
        NvsLiveWindow nvsLiveWindow;
        StoryVideoWindow storyVideoWindow = this.videoWindow;
        if (storyVideoWindow == null) {
            nvsLiveWindow = null;
        } else {
            nvsLiveWindow = (NvsLiveWindow) storyVideoWindow.findCachedView(R.id.live_window);
        }
        if (nvsLiveWindow != null) {
            PointF mapViewToCanonical = nvsLiveWindow.mapViewToCanonical(from);
            Intrinsics.checkNotNullExpressionValue(mapViewToCanonical, StringDecoder.decode(""));
            PointF mapViewToCanonical2 = nvsLiveWindow.mapViewToCanonical(to);
            Intrinsics.checkNotNullExpressionValue(mapViewToCanonical2, StringDecoder.decode(""));
            PointF pointF = new PointF(mapViewToCanonical2.x - mapViewToCanonical.x, mapViewToCanonical2.y - mapViewToCanonical.y);
            NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker = this.animatedSticker;
            if (nvsTimelineAnimatedSticker != null) {
                nvsTimelineAnimatedSticker.translateAnimatedSticker(pointF);
            }
            updateDrawRect(this.animatedSticker);
            refreshFrame();
            ImageSticker imageSticker = this.selectedSticker;
            if (imageSticker != null) {
                float width = nvsLiveWindow.getWidth() / imageSticker.getCanvasSize().get(0).floatValue();
                float x = to.x - from.x;
                float y = to.y - from.y;
                float dx = x / width;
                float dy = y / width;
                Matrix matrix = this.matrix;
                if (matrix != null) {
                    matrix.postTranslate(dx, dy);
                    matrix.getValues(this.matrixValues);
                    TransformUtil.writeMatrix(matrix, this.matrixValues, imageSticker.getStickerTransform());
                }
            }
        }
    }

    private final void updateDrawRect(NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker) {
        if (nvsTimelineAnimatedSticker != null) {
            List<PointF> boundingRectangleVertices = nvsTimelineAnimatedSticker.getBoundingRectangleVertices();
            if (boundingRectangleVertices != null && boundingRectangleVertices.size() >= 4) {
                boolean horizontalFlip = nvsTimelineAnimatedSticker.getHorizontalFlip();
                if (horizontalFlip) {
                    Collections.swap(boundingRectangleVertices, 0, 3);
                    Collections.swap(boundingRectangleVertices, 1, 2);
                }
                List<PointF> viewVertices = mapToView(boundingRectangleVertices);
                if (DebugConfig2.isEnabled()) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), boundingRectangleVertices));
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(horizontalFlip)));
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), viewVertices));
                }
                StoryVideoWindow storyVideoWindow2 = this.videoWindow;
                if (storyVideoWindow2 != null) {
                    DrawRect drawRect = (DrawRect) storyVideoWindow2.findCachedView(R.id.draw_rect);
                    if (drawRect != null) {
                        drawRect.setDrawRect(mapToView(boundingRectangleVertices));
                    }
                }
            }
        }
    }

    private final void setSelectedSticker(ImageSticker imageSticker) {
        this.selectedSticker = imageSticker;
        this.matrix = TransformUtil.toMatrix(imageSticker.getStickerTransform());
    }

    private final void addSticker(StoryEditor storyEditorBase, DebugConfig debugConfig, NvsTimeline nvsTimeline, StoryVideoWindow storyVideoWindow, String str, int index) {
        CharSequence charSequence = str;
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        File file = new File(str);
        if (!file.exists()) {
            return;
        }
        StoryMediaFile probeMediaFile = ClipUtil.INSTANCE.probeMediaFile(str);
        if (probeMediaFile == null) {
            return;
        }
        StoryTemplate template = storyEditorBase.getStoryTemplate();
        Boolean added = null;
        List<Float> list;
        if (template == null) {
            list = null;
        } else {
            list = template.getCanvasSize();
        }
        if (list == null) {
            return;
        }
        int width = probeMediaFile.getWidth();
        int height = probeMediaFile.getHeight();
        float canvasWidth = list.get(0).floatValue();
        float canvasHeight = list.get(1).floatValue();
        float stickerWidth = canvasWidth * 0.5f;
        float stickerHeight = 0.5f * canvasHeight;
        // Fit the sticker into half of the canvas, keeping the media's aspect ratio.
        if (canvasWidth > canvasHeight) {
            stickerWidth = width * stickerHeight / height;
        } else {
            stickerHeight = height * stickerWidth / width;
        }
        if (DebugConfig2.isEnabled()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + width + StringDecoder.decode("") + height);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + canvasWidth + StringDecoder.decode("") + canvasHeight);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + stickerWidth + StringDecoder.decode("") + stickerHeight);
        }
        if (storyVideoWindow == null) {
            return;
        }
        float currentTime = storyVideoWindow.getCurrentTime() / 1000000.0f;
        float duration = storyVideoWindow.getDuration() / 1000000.0f;
        float stickerDuration = 3.0f;
        if (3.0f > duration) {
            stickerDuration = duration;
        }
        if (currentTime + stickerDuration > duration) {
            currentTime = duration - stickerDuration;
        }
        Object matrixCreator = Matrix2D.CREATOR;
        Matrix2D transform = new Matrix2D(0.0f, 0.0f, 0.0f, 0.0f, canvasWidth / 2.0f - stickerWidth / 2.0f, canvasHeight / 2.0f - stickerHeight / 2.0f, 15, null);
        String randomString = ClipUtil.INSTANCE.randomString(6);
        HashMap<String, Float> cachedValues = storyEditorBase.getCachedValues();
        while (cachedValues.containsKey(randomString)) {
            randomString = ClipUtil.INSTANCE.randomString(6);
        }
        Object imageStickerCreator = ImageSticker.CREATOR;
        Object stickerTemplateCreator = StickerTemplate.CREATOR;
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        StickerTemplate stickerTemplate = new StickerTemplate(name, StringDecoder.decode(""), StringDecoder.decode(""), new ArrayList<String>());
        Object startCreator = Start.CREATOR;
        // Time values use a timescale of 600 units per second.
        Start start = new Start(600, (int) (currentTime * 600.0f));
        Object durationCreator = Duration.CREATOR;
        Duration duration2 = new Duration(600, (int) (stickerDuration * 600.0f));
        TimeRange timeRange = new TimeRange(duration2, start);
        List<Float> transformValues = CollectionsKt.listOf(new Float[]{Float.valueOf(transform.getA()), Float.valueOf(transform.getB()), Float.valueOf(transform.getC()), Float.valueOf(transform.getD()), Float.valueOf(transform.getX()), Float.valueOf(transform.getY())});
        List<Float> canvasSize = CollectionsKt.listOf(new Float[]{Float.valueOf(canvasWidth), Float.valueOf(canvasHeight)});
        List<Float> stickerSize = CollectionsKt.listOf(new Float[]{Float.valueOf(stickerWidth), Float.valueOf(stickerHeight)});
        ImageSticker imageSticker = new ImageSticker(stickerTemplate, str, randomString, timeRange, transformValues, canvasSize, stickerSize, transform, null, false, true, Integer.valueOf(index), str, 512, null);
        ArrayList<ImageSticker> imageStickers = storyEditorBase.getTrackList();
        if (imageStickers == null) {
            imageStickers = new ArrayList<>();
        }
        imageStickers.add(imageSticker);
        StoryTemplate template2 = storyEditorBase.getStoryTemplate();
        if (template2 != null) {
            template2.setImageStickers(imageStickers);
        }
        StoryTemplate template3 = storyEditorBase.getStoryTemplate();
        ArrayList<String> orderInfo = template3 == null ? null : template3.getOrderInfo();
        if (orderInfo == null) {
            orderInfo = new ArrayList<>();
        }
        orderInfo.add(imageSticker.getUuid());
        storyEditorBase.getCachedValues().clear();
        if (debugConfig != null) {
            NvsLiveWindow nvsLiveWindow = (NvsLiveWindow) storyVideoWindow.findCachedView(R.id.live_window);
            Intrinsics.checkNotNullExpressionValue(nvsLiveWindow, StringDecoder.decode(""));
            added = debugConfig.addImageSticker(storyEditorBase, nvsTimeline, nvsLiveWindow, imageSticker);
        }
        if (added == null) {
            return;
        }
        if (added.booleanValue()) {
            setSelectedSticker(imageSticker);
            Function2<? super ImageSticker, ? super Boolean, Unit> function2 = this.onStickerChanged;
            if (function2 != null) {
                function2.invoke(imageSticker, true);
            }
        }
    }

    private final void selectSticker(String str) {
        NvsTimeline nvsTimeline = this.timeline;
        if (nvsTimeline != null) {
            this.animatedSticker = findAnimatedSticker(nvsTimeline, str);
            updateDrawRect(this.animatedSticker);
            setDrawRectVisible(true);
        }
    }

    private final void setDrawRectVisible(boolean visible) {
        StoryVideoWindow storyVideoWindow = this.videoWindow;
        if (storyVideoWindow != null) {
            DrawRect drawRect = (DrawRect) storyVideoWindow.findCachedView(R.id.draw_rect);
            if (drawRect != null) {
                drawRect.setVisibility(visible ? 0 : 8);
                drawRect.setDrawRectVisible(visible);
            }
        }
    }

    private final void deleteSelectedSticker() {
        NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker = this.animatedSticker;
        if (nvsTimelineAnimatedSticker != null) {
            NvsTimeline nvsTimeline = this.timeline;
            if (nvsTimeline != null) {
                nvsTimeline.removeAnimatedSticker(nvsTimelineAnimatedSticker);
            }
            ImageSticker imageSticker2 = this.selectedSticker;
            if (imageSticker2 != null) {
                StoryEditStickerView storyEditStickerView = this.stickerView;
                if (storyEditStickerView != null) {
                    storyEditStickerView.removeSticker(imageSticker2);
                }
                ArrayList<ImageSticker> imageStickers = EditStateHolder.INSTANCE.getSelectedSticker().getTrackList();
                if (imageStickers != null) {
                    imageStickers.remove(imageSticker2);
                }
                StoryTemplate template = EditStateHolder.INSTANCE.getSelectedSticker().getStoryTemplate();
                if (template != null) {
                    ArrayList<String> orderInfo = template.getOrderInfo();
                    if (orderInfo != null) {
                        orderInfo.remove(imageSticker2.getUuid());
                    }
                }
                EditStateHolder.INSTANCE.getSelectedSticker().getCachedValues().clear();
            }
            clearSelection();
            refreshFrame();
        }
    }

    private final void flipSelectedSticker() {
        ImageSticker imageSticker = this.selectedSticker;
        if (imageSticker != null) {
            imageSticker.setHorizontalFlip(!imageSticker.getHorizontalFlip());
            NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker = this.animatedSticker;
            if (nvsTimelineAnimatedSticker != null) {
                nvsTimelineAnimatedSticker.setHorizontalFlip(imageSticker.getHorizontalFlip());
            }
            updateDrawRect(this.animatedSticker);
            refreshFrame();
        }
    }

    private final void refreshFrame() {
        StoryVideoWindow storyVideoWindow = this.videoWindow;
        long currentTime = 0;
        if (storyVideoWindow != null) {
            currentTime = storyVideoWindow.getCurrentTime();
        }
        if (storyVideoWindow != null) {
            storyVideoWindow.seekTo(currentTime, 0);
        }
        if (storyVideoWindow != null) {
            storyVideoWindow.updateCurrentTime(currentTime);
        }
        if (storyVideoWindow != null) {
            storyVideoWindow.clearPlayFromStart();
        }
    }

    public final Function2<ImageSticker, Boolean, Unit> getOnStickerChanged() {
        return (Function2<ImageSticker, Boolean, Unit>) this.onStickerChanged;
    }

    public final void setTimeline(NvsTimeline nvsTimeline) {
        Intrinsics.checkNotNullParameter(nvsTimeline, StringDecoder.decode(""));
        this.timeline = nvsTimeline;
    }

    public final void updateStickerTime(DebugConfig debugConfig, NvsTimeline nvsTimeline, StoryVideoWindow storyVideoWindow, ImageSticker imageSticker, long startMs, long endMs) {
        Intrinsics.checkNotNullParameter(imageSticker, StringDecoder.decode(""));
        Start start = new Start(600, (int) (startMs / 1000.0f * 600.0f));
        Duration duration = new Duration(600, (int) ((endMs - startMs) / 1000.0f * 600.0f));
        imageSticker.getTimeRange().setStart(start);
        imageSticker.getTimeRange().setDuration(duration);
        if (debugConfig != null) {
            NvsLiveWindow nvsLiveWindow = null;
            if (storyVideoWindow != null) {
                nvsLiveWindow = (NvsLiveWindow) storyVideoWindow.findCachedView(R.id.live_window);
            }
            debugConfig.updateImageSticker(nvsTimeline, nvsLiveWindow, imageSticker);
        }
        refreshFrame();
    }

    public final void showAndSelectSticker(StoryEditStickerView storyEditStickerView, String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (storyEditStickerView != null) {
            storyEditStickerView.setVisibility(0);
        }
        selectSticker(str);
    }

    public final void bindEditor(final StoryVideoWindow storyVideoWindow, final DebugConfig debugConfig, StoryEditStickerView storyEditStickerView, NvsTimeline nvsTimeline) {
        this.videoWindow = storyVideoWindow;
        this.stickerView = storyEditStickerView;
        this.timeline = nvsTimeline;
        if (storyEditStickerView != null) {
            storyEditStickerView.setStickers(EditStateHolder.INSTANCE.getSelectedSticker().getTrackList());
        }
        if (storyEditStickerView != null) {
            final class AddStickerCallback extends Lambda implements Function2 {
                AddStickerCallback() {
                    super(2);
                }

                public final void onAddSticker(String path, int index) {
                    clearSelection();
                    addSticker((StoryEditor) EditStateHolder.INSTANCE.getSelectedSticker(), debugConfig, StickerEditor.this.timeline, storyVideoWindow, path, index);
                }

                @Override
                public Object invoke(Object path, Object index) {
                    onAddSticker((String) path, ((Number) index).intValue());
                    return Unit.INSTANCE;
                }
            }
            storyEditStickerView.setCallbackAddSticker((Function2) new AddStickerCallback());

            final class StickerSelectedCallback extends Lambda implements Function1 {
                StickerSelectedCallback() {
                    super(1);
                }

                public final void onStickerSelected(ImageSticker sticker) {
                    Intrinsics.checkNotNullParameter(sticker, StringDecoder.decode(""));
                    setSelectedSticker(sticker);
                    NvsStreamingContext.getInstance().stop();
                    TimeRange timeRange = sticker.getTimeRange();
                    float startSeconds = (float) timeRange.getStart().getValue() / timeRange.getStart().getTimeScale();
                    if (storyVideoWindow != null) {
                        storyVideoWindow.seekTo((long) (1000000 * startSeconds), 2);
                    }
                    if (storyVideoWindow != null) {
                        storyVideoWindow.updateCurrentTime((long) (startSeconds * 1000000));
                    }
                    selectSticker(sticker.getUuid());
                }

                @Override
                public Object invoke(Object sticker) {
                    onStickerSelected((ImageSticker) sticker);
                    return Unit.INSTANCE;
                }
            }
            storyEditStickerView.setCallbackStickerSelected((Function1) new StickerSelectedCallback());

            final class AddClickCallback extends Lambda implements Function0 {
                AddClickCallback() {
                    super(0);
                }

                public final void onAddClick() {
                    clearSelection();
                }

                @Override
                public Object invoke() {
                    onAddClick();
                    return Unit.INSTANCE;
                }
            }
            storyEditStickerView.setCallbackAddClick((Function0) new AddClickCallback());
        }
        if (storyVideoWindow != null) {
            DrawRect drawRect = (DrawRect) storyVideoWindow.findCachedView(R.id.draw_rect);
            if (drawRect != null) {
                drawRect.setOnTouchListener(new DrawRect.OnTouchListener() {
                    @Override
                    public void onDeleteClick() {
                        if (DebugConfig2.isEnabled()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        deleteSelectedSticker();
                    }

                    @Override
                    public void onScaleAndRotate(float scale, PointF pivot, float rotation) {
                        Intrinsics.checkNotNullParameter(pivot, StringDecoder.decode(""));
                        if (DebugConfig2.isEnabled()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + scale + StringDecoder.decode("") + rotation);
                        }
                        scaleAndRotate(scale, pivot, rotation);
                    }

                    @Override
                    public void onDrag(PointF from, PointF to) {
                        if (from != null && to != null) {
                            translate(from, to);
                        }
                    }

                    @Override
                    public void onStickerClick() {
                        if (DebugConfig2.isEnabled()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        ImageSticker sticker = selectedSticker;
                        if (sticker != null) {
                            Function2<ImageSticker, Boolean, Unit> callback = getOnStickerChanged();
                            if (callback != null) {
                                callback.invoke(sticker, false);
                            }
                        }
                    }

                    @Override
                    public void onFlipClick() {
                        flipSelectedSticker();
                    }

                    @Override
                    public void onOutsideClick() {
                        clearSelection();
                    }
                });
            }
        }
    }

    public final void setOnStickerChanged(Function2<? super ImageSticker, ? super Boolean, Unit> function2) {
        this.onStickerChanged = function2;
    }

    public final void clearSelection() {
        setDrawRectVisible(false);
        StoryEditStickerView storyEditStickerView = this.stickerView;
        if (storyEditStickerView != null) {
            storyEditStickerView.clearSelection();
        }
    }
}
