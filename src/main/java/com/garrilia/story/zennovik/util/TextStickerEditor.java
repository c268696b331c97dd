package com.garrilia.story.zennovik.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.text.Layout;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsStreamingContext;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.BackgroundScheme;
import com.garrilia.story.bean.Duration;
import com.garrilia.story.bean.Matrix2D;
import com.garrilia.story.bean.ShadowScheme;
import com.garrilia.story.bean.Start;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.StrokeScheme;
import com.garrilia.story.bean.StyleData;
import com.garrilia.story.bean.TextSticker;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.zennovik.adapter.EditTextAdapter;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import defPackage.ResultLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.LayerGroup;
import renvolix.ScreenUtils;
import renvolix.TextLayerFactory;
import renvolix.TextStickerLayer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TextStickerEditor {
    private final Context context;
    private final float[] matrixValues;
    private Function1<? super TextStickerLayer, Unit> callback;

    public TextStickerEditor(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        this.matrixValues = new float[9];
    }

    public static final Context getContext(TextStickerEditor textStickerEditor) {
        return textStickerEditor.context;
    }

    private final void bindRefreshListener(StoryVideoWindow storyVideoWindow) {
        if (storyVideoWindow != null) {
            final class RefreshRenderListener extends Lambda implements Function1 {
                RefreshRenderListener() {
                    super(1);
                }

                public final void apply(TextStickerLayer textStickerLayer) {
                    Object obj;
                    Intrinsics.checkNotNullParameter(textStickerLayer, StringDecoder.decode(""));
                    Matrix transform = textStickerLayer.getTransform();
                    List textStickers = StoryEditorProvider.INSTANCE.getStoryEditor().getTextStickers();
                    if (textStickers != null) {
                        Iterator it = ((Iterable) textStickers).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            if (Intrinsics.areEqual((Object) ((TextSticker) obj).getUuid(), (Object) textStickerLayer.getUuid())) {
                                break;
                            }
                        }
                        TextSticker textSticker = (TextSticker) obj;
                        if (textSticker != null) {
                            TextStickerEditor editor = TextStickerEditor.this;
                            transform.getValues(TextStickerEditor.getMatrixValues(editor));
                            Matrix2DHelper.copyFromMatrix(transform, TextStickerEditor.getMatrixValues(editor), textSticker.getStickerTransform());
                            if (textSticker.getTransform().size() >= 6) {
                                textSticker.getTransform().set(0, Float.valueOf(textSticker.getStickerTransform().getA()));
                                textSticker.getTransform().set(1, Float.valueOf(textSticker.getStickerTransform().getB()));
                                textSticker.getTransform().set(2, Float.valueOf(textSticker.getStickerTransform().getC()));
                                textSticker.getTransform().set(3, Float.valueOf(textSticker.getStickerTransform().getD()));
                                textSticker.getTransform().set(4, Float.valueOf(textSticker.getStickerTransform().getX()));
                                textSticker.getTransform().set(5, Float.valueOf(textSticker.getStickerTransform().getY()));
                            }
                        }
                    }
                    TextStickerEditor.this.refreshWindow(storyVideoWindow);
                }

                @Override
                public Object invoke(Object obj) {
                    apply((TextStickerLayer) obj);
                    return Unit.INSTANCE;
                }
            }
            storyVideoWindow.setOnRefreshRenderListener(new RefreshRenderListener());
        }
    }

    private final void bindDeleteListener(StoryVideoWindow storyVideoWindow, View view, RecyclerView recyclerView, EditTextAdapter editTextAdapter) {
        if (storyVideoWindow != null) {
            storyVideoWindow.setOnDeleteIconClickListener(new DeleteIconClickListener(storyVideoWindow, this, editTextAdapter, view, recyclerView));
        }
    }

    public static final float[] getMatrixValues(TextStickerEditor textStickerEditor) {
        return textStickerEditor.matrixValues;
    }

    public final Function1<TextStickerLayer, Unit> getCallback() {
        return (Function1<TextStickerLayer, Unit>) this.callback;
    }

    public final void refreshWindow(StoryVideoWindow storyVideoWindow) {
        long currentTime = storyVideoWindow == null ? 0 : storyVideoWindow.getCurrentTime();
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

    public final void bindListeners(StoryVideoWindow storyVideoWindow, View view, RecyclerView recyclerView, EditTextAdapter editTextAdapter) {
        bindRefreshListener(storyVideoWindow);
        bindDeleteListener(storyVideoWindow, view, recyclerView, editTextAdapter);
        if (storyVideoWindow != null) {
            final class TimeIconClickListener extends Lambda implements Function1 {
                TimeIconClickListener() {
                    super(1);
                }

                public final void apply(TextStickerLayer textStickerLayer) {
                    Intrinsics.checkNotNullParameter(textStickerLayer, StringDecoder.decode(""));
                    Function1<TextStickerLayer, Unit> callback = TextStickerEditor.this.getCallback();
                    if (callback != null) {
                        callback.invoke(textStickerLayer);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    apply((TextStickerLayer) obj);
                    return Unit.INSTANCE;
                }
            }
            storyVideoWindow.setOnTimeIconClickListener(new TimeIconClickListener());
        }
        if (storyVideoWindow != null) {
            final class EditIconClickListener extends Lambda implements Function1 {
                EditIconClickListener() {
                    super(1);
                }

                public final void apply(TextStickerLayer textStickerLayer) {
                    Intrinsics.checkNotNullParameter(textStickerLayer, StringDecoder.decode(""));
                    if (TextStickerEditor.getContext(TextStickerEditor.this) instanceof Activity) {
                        Activity activity = (Activity) TextStickerEditor.getContext(TextStickerEditor.this);
                        CharSequence text = textStickerLayer.getLayout().getText();
                        String currentText = text == null ? null : text.toString();
                        ResultLauncher.launchForResultWithExtra(activity, 103, currentText == null ? "" : currentText);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    apply((TextStickerLayer) obj);
                    return Unit.INSTANCE;
                }
            }
            storyVideoWindow.setOnEditIconClickListener(new EditIconClickListener());
        }
        if (storyVideoWindow != null) {
            final class TouchOutSideClickListener extends Lambda implements Function0 {
                TouchOutSideClickListener() {
                    super(0);
                }

                public final void apply() {
                    TextStickerEditor.this.resetEditing(storyVideoWindow, editTextAdapter);
                }

                @Override
                public Object invoke() {
                    apply();
                    return Unit.INSTANCE;
                }
            }
            storyVideoWindow.setOnTouchOutSideClickListener(new TouchOutSideClickListener());
        }
    }

    public final void clearAdapterItems(StoryVideoWindow storyVideoWindow, EditTextAdapter editTextAdapter) {
        if (editTextAdapter != null) {
            editTextAdapter.setItems(new ArrayList());
        }
    }

    public final void applyStickerToWindow(TextStickerLayer textStickerLayer, StoryVideoWindow storyVideoWindow) {
        Intrinsics.checkNotNullParameter(textStickerLayer, StringDecoder.decode(""));
        NvsStreamingContext.getInstance().stop();
        if (storyVideoWindow != null) {
            storyVideoWindow.seekTo((long) (textStickerLayer.getStartTime() * 1000000.0f), 2);
        }
        if (storyVideoWindow != null) {
            storyVideoWindow.updateCurrentTime((long) (textStickerLayer.getStartTime() * 1000000.0f));
        }
        if (storyVideoWindow != null) {
            storyVideoWindow.setTextBorderVisibility(0);
        }
        if (storyVideoWindow != null) {
            storyVideoWindow.setSelectedTextRect(textStickerLayer);
        }
    }

    public final void setCallback(Function1<? super TextStickerLayer, Unit> function1) {
        this.callback = function1;
    }

    public final void updateStickerText(String str, StoryVideoWindow storyVideoWindow, EditTextAdapter editTextAdapter) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        TextStickerLayer selectedItem = editTextAdapter == null ? null : editTextAdapter.getSelectedItem();
        if (selectedItem != null) {
            Layout layout = TextLayerFactory.INSTANCE.copyLayoutWithText(selectedItem.getLayout(), str);
            selectedItem.setLayout(layout);
            TextSticker textSticker = StoryEditorProvider.INSTANCE.getStoryEditor().findTextSticker(selectedItem.getUuid());
            if (textSticker != null) {
                textSticker.setText(str);
                if (textSticker.getStickerSize().size() >= 2) {
                    textSticker.getStickerSize().set(0, Float.valueOf((float) layout.getWidth()));
                    textSticker.getStickerSize().set(1, Float.valueOf((float) layout.getHeight()));
                }
                applyStickerToWindow(selectedItem, storyVideoWindow);
                Integer selectedPosition = editTextAdapter.getSelectedPosition();
                if (selectedPosition != null) {
                    editTextAdapter.notifyItemChanged(selectedPosition.intValue());
                }
            }
        }
    }

    public final void addTextSticker(String str, StoryVideoWindow storyVideoWindow, EditTextAdapter editTextAdapter, RecyclerView recyclerView, View view) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (storyVideoWindow == null) {
            return;
        }
        LayerGroup storyTextContainer = storyVideoWindow.getStoryTextContainer();
        if (storyTextContainer == null) {
            return;
        }
        float currentTime = storyVideoWindow.getCurrentTime() / 1000000.0f;
        float duration = storyVideoWindow.getDuration() / 1000000.0f;
        float min = Math.min(3.0f, duration);
        // keep the new sticker's time range inside the video
        if ((currentTime + min) - duration > 0.0f) {
            currentTime = duration - min;
        }
        float width = storyTextContainer.getWidth() * 3 / 5;
        float height = width / 6;
        Object creator = Matrix2D.CREATOR;
        float left = storyTextContainer.getWidth() / 2.0f - width / 2.0f;
        float top = storyTextContainer.getHeight() / 2.0f - height / 2.0f;
        // mask 15 leaves a, b, c and d at their defaults
        Matrix2D matrix2D = new Matrix2D(0.0f, 0.0f, 0.0f, 0.0f, left, top, 15, null);
        String randomString = ClipUtil.INSTANCE.randomString(6);
        HashMap<String, Float> floatValues = StoryEditorProvider.INSTANCE.getStoryEditor().getFloatValues();
        // draw new ids until one is not taken yet
        while (floatValues.containsKey(randomString)) {
            randomString = ClipUtil.INSTANCE.randomString(6);
        }
        Object creator2 = TextSticker.CREATOR;
        List containerSize = CollectionsKt.listOf(Float.valueOf(storyTextContainer.getWidth()), Float.valueOf(storyTextContainer.getHeight()));
        List stickerSize = CollectionsKt.mutableListOf(Float.valueOf(width), Float.valueOf(height));
        Object creator3 = StyleData.CREATOR;
        StyleData styleData = new StyleData(1, 1.0f, new BackgroundScheme(0.0f, 0L, false), 4294967295L, StringDecoder.decode(""), 12.0d, new ShadowScheme(0.0f, 0.0f, 0L, false), new StrokeScheme(0.0f, 0L, false, 0.0f), true);
        Object creator4 = Start.CREATOR;
        Start start = new Start(600, (int) (currentTime * 600.0f));
        Duration timeDuration = new Duration(600, (int) (min * 600.0f));
        TimeRange timeRange = new TimeRange(timeDuration, start);
        TextSticker textSticker = new TextSticker(containerSize, stickerSize, matrix2D, styleData, str, randomString, timeRange, CollectionsKt.mutableListOf(Float.valueOf(matrix2D.getA()), Float.valueOf(matrix2D.getB()), Float.valueOf(matrix2D.getC()), Float.valueOf(matrix2D.getD()), Float.valueOf(matrix2D.getX()), Float.valueOf(matrix2D.getY())), true);
        StoryTemplate template = StoryEditorProvider.INSTANCE.getStoryEditor().createTemplate();
        if (template == null) {
            return;
        }
        List<TextSticker> currentStickers = template.getTextStickers();
        if (currentStickers == null || currentStickers.isEmpty()) {
            template.setTextStickers(CollectionsKt.mutableListOf(textSticker));
        } else {
            List<TextSticker> textStickers = template.getTextStickers();
            if (textStickers != null) {
                textStickers.add(textSticker);
            }
        }
        StoryTemplate currentTemplate = StoryEditorProvider.INSTANCE.getStoryEditor().createTemplate();
        ArrayList<String> orderInfo = currentTemplate == null ? null : currentTemplate.getOrderInfo();
        (orderInfo == null ? new ArrayList<String>() : orderInfo).add(textSticker.getUuid());
        StoryEditorProvider.INSTANCE.getStoryEditor().getFloatValues().clear();
        TextStickerLayer createTextLayer = TextLayerFactory.INSTANCE.createTextLayer(textSticker, storyTextContainer.getWidth(), storyTextContainer.getHeight(), ScreenUtils.dpToPx(9.0f));
        List layers = storyTextContainer.getLayers();
        if (layers == null || layers.isEmpty()) {
            layers = CollectionsKt.mutableListOf(createTextLayer);
            storyTextContainer.setLayers(layers);
        } else {
            layers.add(createTextLayer);
        }
        List sortedWith = CollectionsKt.sortedWith(layers, new LayerOrderComparator());
        if (editTextAdapter != null) {
            editTextAdapter.setItems(CollectionsKt.toMutableList(sortedWith));
        }
        if (editTextAdapter != null) {
            editTextAdapter.setSelectedItem(createTextLayer);
        }
        if (editTextAdapter != null) {
            Integer selectedPosition = editTextAdapter.getSelectedPosition();
            if (selectedPosition != null) {
                int intValue = selectedPosition.intValue();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(intValue);
                }
            }
        }
        storyVideoWindow.setSelectedTextRect((TextStickerLayer) null);
        applyStickerToWindow(createTextLayer, storyVideoWindow);
        Function1<? super TextStickerLayer, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(createTextLayer);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
        }
        if (view != null) {
            view.setVisibility(8);
        }
    }

    public final void resetEditing(StoryVideoWindow storyVideoWindow, EditTextAdapter editTextAdapter) {
        if (storyVideoWindow != null) {
            storyVideoWindow.setTextBorderVisibility(8);
        }
        if (storyVideoWindow != null) {
            storyVideoWindow.setSelectedTextRect((TextStickerLayer) null);
        }
        if (editTextAdapter != null) {
            editTextAdapter.clearSelection();
        }
    }
}
