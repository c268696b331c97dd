/*
 * Sticker store panel. On creation it builds its binding, attaches itself to a StickerNewPresenter
 * and starts fetching sticker categories. The StickerView methods it implements are its view side.
 * The show methods switch the exception layout's state and hide or show the content.
 * onCategoriesLoaded builds a category icon strip and a pager with one child fragment per
 * non-empty category. A sticker tapped in a child fragment comes back through onStickerClick and
 * is handed to onItemStickerClick.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltatix.base.view.CustomViewPager;
import com.veltatix.myvideo.fragment.StickerNewChildFragment;
import com.veltatix.myvideo.fragment.adapter.StickerCategoryAdapter;
import com.veltatix.myvideo.fragment.presenter.StickerNewPresenter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryStickerStoreViewBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;
import com.garrilia.story.widget.ExceptionLayout;

import kotlin.text.StringsKt;
import renvolix.SwitchCallable;
import renvolix.BinaryCallback;
import renvolix.LoadState;
import renvolix.StorySticker;
import renvolix.ThrowHelper;
import renvolix.BuildFlags2;
import renvolix.TabPageListener;
import renvolix.ZeroArgFunction;
import renvolix.StickerView;
import renvolix.ClickDispatcher;
import renvolix.MediaUtil;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StoryEditStickerStoreView extends FrameLayout implements StickerView, StickerNewChildFragment.OnStickerClickListener {

    public final LayoutStoryStickerStoreViewBinding binding;
    /**
     * Created before the binding, but attached only after all views are found.
     */
    public final StickerNewPresenter presenter;
    /**
     * Replaced by a fresh adapter each time categories load.
     */
    public StickerCategoryAdapter categoryAdapter;
    /**
     * Set by StoryEditStickerView when it inflates the store.
     */
    public ZeroArgFunction onOk;
    /**
     * Receives a sticker's name and position from onStickerClick; StoryEditStickerView sets it
     * when inflating the store.
     */
    public BinaryCallback onItemStickerClick;

    public StoryEditStickerStoreView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        presenter = new StickerNewPresenter();
        if (BuildFlags2.DEBUG) {
            Log.d("story_sticker_store", "StoryEditStickerStoreView init");
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_story_sticker_store_view, this, false);
        this.addView(rootView);
        // viewId is updated before each lookup, so the error below names the first missing view.
        int viewId = R.id.cons_sticker;
        ConstraintLayout consSticker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cons_sticker);
        if (consSticker != null) {
            viewId = R.id.exception_layout;
            ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(rootView, R.id.exception_layout);
            if (exceptionLayout != null) {
                viewId = R.id.ic_ok;
                ImageView okView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_ok);
                if (okView != null) {
                    viewId = R.id.pager_sticker;

                    CustomViewPager stickerPager = ViewBindings.findChildViewById(rootView, viewId);
                    if (stickerPager != null) {
                        viewId = R.id.sticker_indicator;
                        RecyclerView stickerIndicator = ViewBindings.findChildViewById(rootView, viewId);
                        if (stickerIndicator != null) {
                            this.binding = new LayoutStoryStickerStoreViewBinding((ConstraintLayout) rootView, consSticker,
                                    exceptionLayout, okView, stickerPager, stickerIndicator);
                            // Attached before loadStickers runs, so the fetch starts with this
                            // view already registered with the presenter.
                            this.presenter.attachView(this);

                            okView.setOnClickListener(new ClickDispatcher(this, 6));
                            exceptionLayout.setReloadOnclickListener(new SwitchCallable(this, 4));
                            this.loadStickers();
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; viewId holds the id of the first missing view.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        // throws a NullPointerException carrying the message
        ThrowHelper.throwNullPointer(message);
        // Never runs, because the helper throws. It lets the compiler treat this path as ending,
        // so the final binding needs no assignment here.
        throw null;
    }

    /**
     * Release builds use the same id as the non-test debug branch. The prefix match is
     * case-sensitive because ignoreCase is false.
     */
    public final void loadStickers() {
        StickerNewPresenter stickerPresenter;
        if (AppConfig.DEBUG) {
            stickerPresenter = this.presenter;
            // a "test-" prefixed value selects the test category id
            long id = StringsKt.startsWith(MediaUtil.getApiBaseUrl(), "test-", false) ? 10020239L : 10020975L;
            stickerPresenter.fetchStickers(this.getContext(), id);
        } else {
            this.presenter.fetchStickers(this.getContext(), 10020975L);
        }
    }

    public final void setOnOk(ZeroArgFunction<Unit> paramFunction0) {
        this.onOk = paramFunction0;
    }

    public final ZeroArgFunction<Unit> getOnOk() {
        return this.onOk;
    }

    public final void setOnItemStickerClick(BinaryCallback<? super String, ? super Integer, Unit> paramFunction2) {
        this.onItemStickerClick = paramFunction2;
    }

    public final BinaryCallback<String, Integer, Unit> getOnItemStickerClick() {
        return this.onItemStickerClick;
    }

    @Override
    public final void onStickerClick(int pos, String name) {
        BinaryCallback callback = this.onItemStickerClick;
        if (callback != null) {
            // The arguments are reordered: name first, then position, matching the (String,
            // Integer) callback type.
            callback.invoke(name, pos);
        }

    }

    @Override
    public final void onCategoriesLoaded(List categories) {
        // Both lists grow together, so icon i and page i belong to the same category.
        ArrayList imgUrls = new ArrayList();
        ArrayList fragments = new ArrayList();

        Iterator iterator = categories.iterator();

        while (iterator.hasNext()) {
            ResourceCategory element = (ResourceCategory) iterator.next();
            List resources = element.getResources();
            Collection resourceCollection = (Collection) resources;
            // Categories with null or empty resources are skipped. For example, resource counts 3,
            // 0, 1 give two pages and two icons. Each icon is the first resource's preview URL.
            if (resourceCollection != null && !resourceCollection.isEmpty()) {

                fragments.add(new StickerNewChildFragment(resources, this));
                imgUrls.add(((Resource) resources.get(0)).getPreviewUrl());
            }
        }


        Context context = this.getContext();

        if (context != null) {
            // A new adapter is built on every load, and its listener holds this view.
            StickerCategoryAdapter adapter = new StickerCategoryAdapter(context);
            adapter.listener = new StorySticker(this);
            this.categoryAdapter = adapter;
            RecyclerView indicator = this.binding.stickerIndicator;
            indicator.setAdapter(adapter);
            indicator.setLayoutManager(new LinearLayoutManager(indicator.getContext(), LinearLayoutManager.HORIZONTAL, false));
            StickerCategoryAdapter currentAdapter = this.categoryAdapter;
            if (currentAdapter != null) {
                // The adapter's category list is refilled in place rather than reassigned.
                ArrayList categoryUrls = currentAdapter.categories;
                categoryUrls.clear();
                categoryUrls.addAll(imgUrls);
                currentAdapter.notifyDataSetChanged();
            }

        }


        // Pages need an AppCompatActivity's fragment manager. With any other context, the icon
        // strip is still filled but the pager keeps whatever adapter it had.
        boolean isActivity = this.getContext() instanceof AppCompatActivity;
        if (isActivity) {
            Context activityContext = this.getContext();


            FragmentManager supportFragmentManager = ((AppCompatActivity) activityContext).getSupportFragmentManager();
            StoryEditStickerStoreView$refreshStickerFragment$templateAdapter$1 templateAdapter = new StoryEditStickerStoreView$refreshStickerFragment$templateAdapter$1(fragments, supportFragmentManager);


            CustomViewPager pager = this.binding.pagerSticker;
            pager.setAdapter(templateAdapter);
            // Every page is kept alive at once, the limit matching the fragment count.
            pager.setOffscreenPageLimit(fragments.size());
            if (fragments.size() > 0) {
                // Jumps to the first page without animation, only when there is at least one page.
                pager.setCurrentItem(0, false);
            }

            // Attached after the adapter and the initial setCurrentItem, so that first jump does
            // not reach this listener.
            pager.setOnPageChangeListener(new TabPageListener(this, 2));
        }

    }

    public final void setContentVisible(boolean visible) {
        this.binding.pagerSticker.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The pager and the cons_sticker container are shown or hidden together, using GONE so
        // they give up their space.
        this.binding.consSticker.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showError() {
        // The error, no-network, loading and empty states all hide the content behind the
        // exception layout.
        this.binding.exceptionLayout.setLayoutState(LoadState.ERROR);
        this.setContentVisible(false);

    }

    @Override
    public final void showNoNetwork() {
        this.binding.exceptionLayout.setLayoutState(LoadState.NO_NET);
        this.setContentVisible(false);
    }

    @Override
    public final void showContent() {
        // The only state that shows the pager and container.
        this.binding.exceptionLayout.setLayoutState(LoadState.DATA);
        this.setContentVisible(true);
    }

    @Override
    public final void showLoading() {
        this.binding.exceptionLayout.setLayoutState(LoadState.LOADING);
        this.setContentVisible(false);
    }

    @Override
    public final void showEmpty() {
        this.binding.exceptionLayout.setLayoutState(LoadState.EMPTY);
        this.setContentVisible(false);
    }


    public static final int DEFAULT_CATEGORY = 0;

}
