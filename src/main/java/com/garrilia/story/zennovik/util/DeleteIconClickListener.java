package com.garrilia.story.zennovik.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.zennovik.adapter.EditTextAdapter;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.LayerGroup;
import renvolix.TextStickerLayer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

final class DeleteIconClickListener extends Lambda implements Function1 {
    final EditTextAdapter $adapter;
    final View $emptyView;
    final RecyclerView $recyclerView;
    final TextStickerEditor this$0;
    final StoryVideoWindow $this_bindListeners$receiver;

    DeleteIconClickListener(StoryVideoWindow storyVideoWindow, TextStickerEditor textStickerEditor, EditTextAdapter editTextAdapter, View view, RecyclerView recyclerView) {
        super(1);
        this.$this_bindListeners$receiver = storyVideoWindow;
        this.this$0 = textStickerEditor;
        this.$adapter = editTextAdapter;
        this.$emptyView = view;
        this.$recyclerView = recyclerView;
    }

    public final void onStickerDeleted(TextStickerLayer textStickerLayer) {
        List layers;
        Object obj;
        Intrinsics.checkNotNullParameter(textStickerLayer, StringDecoder.decode(""));
        StoryVideoWindow storyVideoWindow = this.$this_bindListeners$receiver;
        LayerGroup storyTextContainer = storyVideoWindow == null ? null : storyVideoWindow.getStoryTextContainer();
        if (storyTextContainer != null && (layers = storyTextContainer.getLayers()) != null) {
            Iterator it = ((Iterable) layers).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual((Object) ((TextStickerLayer) obj).getUuid(), (Object) textStickerLayer.getUuid())) {
                    break;
                }
            }
            TextStickerLayer removedLayer = (TextStickerLayer) obj;
            if (removedLayer != null) {
                layers.remove(removedLayer);
            }
            TextStickerEditor textStickerEditor = this.this$0;
            EditTextAdapter editTextAdapter = this.$adapter;
            List sortedWith = CollectionsKt.sortedWith((Iterable) layers, new DeleteLayerOrderComparator());
            if (editTextAdapter != null) {
                editTextAdapter.setSelectedPosition(-1);
            }
            if (editTextAdapter != null) {
                editTextAdapter.setItems(CollectionsKt.toMutableList(sortedWith));
            }
            StoryEditorProvider.INSTANCE.getStoryEditor().removeTextSticker(textStickerLayer.getUuid());
            StoryTemplate createTemplate = StoryEditorProvider.INSTANCE.getStoryEditor().createTemplate();
            if (!(createTemplate == null || createTemplate.getOrderInfo() == null)) {
                createTemplate.getOrderInfo().remove(textStickerLayer.getUuid());
            }
            StoryEditorProvider.INSTANCE.getStoryEditor().getFloatValues().clear();
            storyVideoWindow.setSelectedTextRect((TextStickerLayer) null);
            textStickerEditor.refreshWindow(storyVideoWindow);
            EditTextAdapter editTextAdapter2 = this.$adapter;
            if (editTextAdapter2 != null && editTextAdapter2.getItemCount() == 1) {
                View view = this.$emptyView;
                if (view != null) {
                    view.setVisibility(0);
                }
                RecyclerView recyclerView = this.$recyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                    return;
                }
                return;
            }
            View view2 = this.$emptyView;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            RecyclerView recyclerView2 = this.$recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(0);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        onStickerDeleted((TextStickerLayer) obj);
        return Unit.INSTANCE;
    }
}
