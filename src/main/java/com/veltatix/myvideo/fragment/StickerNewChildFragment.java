/*
 * Builds one page of the sticker panel: a five-column grid of the sticker resources given at
 * construction. The constructor copies the resources into the fragment's own list, and initData
 * later pushes them into a StickerChildAdapter whose item events go to a StickerNewChildHolder
 * bound to this fragment. The click listener is kept as clickListener, and StickerNewFragment
 * passes itself as that listener. Any coroutine scope held in scopeHolder is cancelled when the
 * view is destroyed.
 */
package com.veltatix.myvideo.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseFragment;
import com.veltatix.myvideo.fragment.adapter.StickerChildAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStickerChildBinding;
import com.garrilia.story.base.common.AppConfig;

import renvolix.CoroutineContextOwner;
import renvolix.CoroutineScopes;
import renvolix.EmptyCollections;
import renvolix.FragmentField;
import renvolix.LazyValue;
import renvolix.PropertyReference;
import renvolix.ScopeHolder;
import renvolix.ViewBindingDelegate;

import java.util.ArrayList;
import java.util.List;

public final class StickerNewChildFragment extends BaseFragment {

    /**
     * This is the fragment's own copy of the constructor's items, and each initData call reloads
     * the adapter from it.
     */
    public final ArrayList stickers = new ArrayList();
    public final String tag;
    public final ViewBindingDelegate binding;
    // The panel's sticker downloads, made on the first download (StoryItemClickListener).
    public renvolix.MultipleResourceDownload downloader;
    public StickerChildAdapter adapter;
    public ScopeHolder scopeHolder;
    public final OnStickerClickListener clickListener;
    public final boolean isDebug = AppConfig.DEBUG;

    /**
     * This single-element descriptor array is what the binding delegate is asked with whenever the
     * binding is read.
     */
    public static final FragmentField[] bindingProperties = {new PropertyReference(StickerNewChildFragment.class, "binding",
            "getBinding()Lcom/garrilia/story/android/databinding/LayoutStickerChildBinding;")};

    public StickerNewChildFragment() {
        // The framework re-creates fragments through the no-argument constructor, which gives an
        // empty list and a null listener.
        this(EmptyCollections.INSTANCE, null);
    }

    public interface OnStickerClickListener {
        void onStickerClick(int stickerId, String url);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_sticker_child;
    }

    @Override
    public final void initView(View view) {
    }

    @Override
    public final void initData() {
        Context context = getContext();
        // When the fragment is detached there is no context, so neither the adapter nor the grid
        // is built.
        if (context == null) {
            return;
        }
        StickerChildAdapter childAdapter = new StickerChildAdapter(context);
        childAdapter.listener = new StickerNewChildHolder(this);
        adapter = childAdapter;
        // The binding is resolved through the delegate, so this call needs the fragment's view to
        // exist already.
        RecyclerView recyclerView = ((LayoutStickerChildBinding) binding.getValue(this, bindingProperties[0])).stickerRecycler;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        StickerChildAdapter stickerChildAdapter = adapter;
        if (stickerChildAdapter != null) {
            ArrayList items = stickerChildAdapter.resources;
            // Clearing before adding means repeated initData calls replace the adapter's list
            // instead of appending duplicates.
            items.clear();
            items.addAll(stickers);
            stickerChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onLazyLoad() {
    }

    public StickerNewChildFragment(List items, OnStickerClickListener clickListener) {
        this.clickListener = clickListener;
        this.binding = new ViewBindingDelegate(this, LayoutStickerChildBinder.INSTANCE);
        // Field initialisers run before the constructor body, so isDebug is already set when this
        // line runs; the tag is "sticker_fg" in debug builds and empty otherwise.
        this.tag = isDebug ? "sticker_fg" : "";
        stickers.addAll(items);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ScopeHolder holder = scopeHolder;
        if (holder != null) {
            // Cancelling the held scope stops work launched in it from outliving the view.
            CoroutineScopes.cancelScope((kotlinx.coroutines.CoroutineScope) holder.getValue(), null);
        }
    }


}
