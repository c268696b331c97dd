/*
 * Sticker editing panel. It lists the added stickers in a RecyclerView driven by
 * StoryEditStickerAdapter, and resetStickers swaps that list for an add prompt. It also holds a
 * sticker store that is inflated from a ViewStub on first use. showStore inflates and wires the
 * store once, shows it with a zero bottom margin, then calls callbackAddClick. Hiding the store
 * restores a bottom margin of bottomViewHeight. Store picks, the store's ok action and the
 * adapter's selection and change callbacks come back through handler objects holding this view.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryEditStickerBinding;
import com.garrilia.story.bean.ImageSticker;

import renvolix.ActionDispatcher;
import renvolix.BinaryCallback;
import renvolix.ThrowHelper;
import renvolix.StickerViewCallback;
import renvolix.ClickDispatcher;
import renvolix.ZeroArgFunction;
import renvolix.ParamFunction;
import renvolix.CallbackDispatcher;
import kotlin.Unit;

public final class StoryEditStickerView extends FrameLayout {
    public static final int DEFAULT_MODE = 0;

    public final StoryEditStickerAdapter adapter;
    /**
     * Null until showStore inflates the stub for the first time.
     */
    public StoryEditStickerStoreView storeView;
    public final LayoutStoryEditStickerBinding binding;
    /**
     * Goes straight into bottomMargin, so it is in pixels; it applies only while the store is
     * hidden.
     */
    public int bottomViewHeight = 150;
    /**
     * Runs after the store is made visible in showStore. The next two fields are typed by their
     * accessors as (String, Integer) and ImageSticker.
     */
    public ZeroArgFunction callbackAddClick;
    public BinaryCallback callbackAddSticker;
    public ParamFunction callbackStickerSelected;

    public StoryEditStickerView(Context context, AttributeSet attrs) {
            super(context, attrs, 0);
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_story_edit_sticker, this, false);
            addView(rootView);
            // viewId is updated before each lookup, so the error below names the first missing
            // view.
            int viewId = R.id.recycler_sticker;

        RecyclerView stickerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_sticker);
        if (stickerRecycler != null) {
            viewId = R.id.tv_add_sticker;
            TextView addStickerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_sticker);
            if (addStickerText != null) {
                viewId = R.id.view_stub_sticker_store;
                ViewStub stickerStoreViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.view_stub_sticker_store);
                if (stickerStoreViewStub != null) {
                    this.binding = new LayoutStoryEditStickerBinding((ConstraintLayout) rootView, stickerRecycler, addStickerText, stickerStoreViewStub);
                    StoryEditStickerAdapter stickerAdapter = new StoryEditStickerAdapter();
                    // Both adapter callbacks are wired before the adapter is attached to the
                    // RecyclerView.
                    stickerAdapter.onStickerSelected = new StickerViewCallback(this, 0);
                    stickerAdapter.onStickerChanged = new CallbackDispatcher(this, 8);
                    this.adapter = stickerAdapter;

                    addStickerText.setOnClickListener(new ClickDispatcher(this, 7));
                    stickerRecycler.setLayoutManager(new CenterLayoutManager(context));
                    stickerRecycler.setAdapter(this.adapter);

                    return;
                }
            }
        }

        String nullMsg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        // throws a NullPointerException carrying the message
        ThrowHelper.throwNullPointer(nullMsg);
        // Never runs, because the helper throws. It keeps the final fields from needing assignment
        // on this path.
        throw null;
    }

    /**
     * With bottomViewHeight at 150, hiding sets a 150 px bottom margin and showing sets 0.
     */
    public final void updateStoreVisibility(boolean show) {
        int bottomMargin;
        // the bottom margin makes room for the bottom view while the store is hidden
        if (!show) {
            bottomMargin = this.bottomViewHeight;
        } else {
            bottomMargin = 0;
        }
        // The cast needs ConstraintLayout params, so this view must sit in a ConstraintLayout.
        // Before layout params exist, the margin step is skipped.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        if (params != null) {
            params.bottomMargin = bottomMargin;
        }


        View store = this.storeView;
        // Nothing happens here until the store has been inflated.
        if (show) {
            if (store != null) {
                store.setVisibility(View.VISIBLE);
            }
        } else {
            if (store != null) {
                store.setVisibility(View.GONE);
            }
        }

    }

    public final void showStore() {
        // Inflation happens at most once: a ViewStub removes itself from its parent when inflated,
        // so getParent is null afterwards.
        if (this.storeView == null) {
            ViewStub viewStub = this.binding.viewStubStickerStore;
            if (viewStub.getParent() != null) {
                StoryEditStickerStoreView inflatedView = (StoryEditStickerStoreView) viewStub.inflate();
                this.storeView = inflatedView;
                if (inflatedView != null) {
                    // The store's sticker clicks and ok action are routed back through handlers
                    // holding this view.
                    inflatedView.setOnItemStickerClick(new ActionDispatcher(this, 10));
                    inflatedView.setOnOk(new StickerViewCallback(this, 1));
                }
            }
        }

        // Runs on every call, including later ones when the store already exists, and before
        // callbackAddClick.
        this.updateStoreVisibility(true);
        ZeroArgFunction addClick = this.callbackAddClick;
        if (addClick != null) {
            addClick.invoke();
        }

    }

    public final void resetStickers() {
        StoryEditStickerAdapter adapterNew = this.adapter;
        if (adapterNew != null) {
            // After clearing, the adapter still reports one row for the add item.
            adapterNew.stickers.clear();
            adapterNew.notifyDataSetChanged();
        }

        // After clearing, the add prompt replaces the list.
        View statusView = this.binding.tvAddSticker;
        statusView.setVisibility(View.VISIBLE);
        statusView = this.binding.recyclerSticker;
        statusView.setVisibility(View.GONE);
    }

    /**
     * Takes effect on the next updateStoreVisibility call; the current margin is left unchanged.
     */
    public final void setBottomViewHeight(int height) {
        this.bottomViewHeight = height;
    }

    public final ZeroArgFunction<Unit> getCallbackAddClick() {
        return this.callbackAddClick;
    }

    public final void setCallbackAddClick(ZeroArgFunction<Unit> paramFunction0) {
        this.callbackAddClick = paramFunction0;
    }

    public final BinaryCallback<String, Integer, Unit> getCallbackAddSticker() {
        return this.callbackAddSticker;
    }

    public final void setCallbackAddSticker(BinaryCallback<? super String, ? super Integer, Unit> callback) {
        this.callbackAddSticker = callback;
    }

    public final ParamFunction<ImageSticker, Unit> getCallbackStickerSelected() {
        return this.callbackStickerSelected;
    }

    public final void setCallbackStickerSelected(ParamFunction<? super ImageSticker, Unit> paramFunction1) {
        this.callbackStickerSelected = paramFunction1;
    }

}
