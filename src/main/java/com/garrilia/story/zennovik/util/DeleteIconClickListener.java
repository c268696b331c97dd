package com.garrilia.story.zennovik.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.TextSticker;
import com.garrilia.story.zennovik.adapter.EditTextAdapter;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import renvolix.EditTextHelper;
import renvolix.ParamFunction;
import renvolix.StoryEditor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.LayerGroup;
import renvolix.TextLayoutItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public final class DeleteIconClickListener extends Lambda implements ParamFunction {
    final EditTextAdapter $adapter;
    final View $emptyView;
    final RecyclerView $recyclerView;
    final EditTextHelper this$0;
    final StoryVideoWindow $this_bindListeners$receiver;

    public DeleteIconClickListener(StoryVideoWindow storyVideoWindow, EditTextHelper textStickerEditor, EditTextAdapter editTextAdapter, View view, RecyclerView recyclerView) {
        super(1);
        this.$this_bindListeners$receiver = storyVideoWindow;
        this.this$0 = textStickerEditor;
        this.$adapter = editTextAdapter;
        this.$emptyView = view;
        this.$recyclerView = recyclerView;
    }

    public final void onStickerDeleted(TextLayoutItem textStickerLayer) {
        List layers;
        Object obj;
        Intrinsics.checkNotNullParameter(textStickerLayer, StringDecoder.decode(""));
        StoryVideoWindow storyVideoWindow = this.$this_bindListeners$receiver;
        LayerGroup storyTextContainer = storyVideoWindow == null ? null : storyVideoWindow.getStoryTextContainer();
        if (storyTextContainer != null && (layers = storyTextContainer.getLayers()) != null) {
            Iterator it = layers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((TextLayoutItem) obj).getText(), textStickerLayer.getText())) {
                    break;
                }
            }
            TextLayoutItem removedLayer = (TextLayoutItem) obj;
            if (removedLayer != null) {
                layers.remove(removedLayer);
            }
            EditTextAdapter editTextAdapter = this.$adapter;
            List sortedWith = CollectionsKt.sortedWith(layers, new DeleteLayerOrderComparator());
            if (editTextAdapter != null) {
                editTextAdapter.selectedPosition = -1;
            }
            if (editTextAdapter != null) {
                editTextAdapter.setTexts(sortedWith);
            }
            // The open story's editor (EditStateHolder: MakeStoryPresenter sets it, DispatchCallback 9
            // reads it); the item's text holds its sticker's uuid.
            StoryEditor storyEditor = EditStateHolder.INSTANCE.getSelectedSticker();
            StoryTemplate createTemplate = storyEditor == null ? null : storyEditor.template;
            if (createTemplate != null && createTemplate.getTextStickers() != null) {
                Iterator<TextSticker> stickers = createTemplate.getTextStickers().iterator();
                while (stickers.hasNext()) {
                    if (Intrinsics.areEqual(stickers.next().getUuid(), textStickerLayer.getText())) {
                        stickers.remove();
                    }
                }
            }
            if (!(createTemplate == null || createTemplate.getOrderInfo() == null)) {
                createTemplate.getOrderInfo().remove(textStickerLayer.getText());
            }
            // The order positions are read again from the order info, as StickerAddCallback does.
            if (storyEditor != null) {
                storyEditor.getMaterialMap().clear();
            }
            storyVideoWindow.setSelectedText((TextLayoutItem) null);
            EditTextHelper.resetPlayback(storyVideoWindow);
            EditTextAdapter editTextAdapter2 = this.$adapter;
            if (editTextAdapter2 != null && editTextAdapter2.getItemCount() == 1) {
                View view = this.$emptyView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                RecyclerView recyclerView = this.$recyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            View view2 = this.$emptyView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            RecyclerView recyclerView2 = this.$recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        onStickerDeleted((TextLayoutItem) obj);
        return Unit.INSTANCE;
    }
}
