/*
 * Builds the sticker panel: a horizontal row of category previews above a pager with one
 * StickerNewChildFragment per non-empty category. initData asks the StickerNewPresenter for
 * stickers, and the presenter answers through the StickerView callbacks. Those callbacks switch
 * the state layout among loading, error, no-network, empty and content, and onCategoriesLoaded
 * builds the category row and the pager. A sticker picked in a page returns to onStickerClick,
 * which adds it to the caption editor under a shared default asset group and asks the editing
 * screen to select it and refresh.
 */
package com.veltatix.myvideo.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.adapter.StickerCategoryAdapter;
import com.veltatix.myvideo.fragment.presenter.StickerNewPresenter;
import com.veltatix.myvideo.view.BottomViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStickerNewBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;

import renvolix.CaptionEditor;
import renvolix.CommonUtils3;
import com.veltatix.base.view.CustomViewPager;
import renvolix.FragmentField;
import renvolix.LoadState;
import renvolix.MediaUtil;
import renvolix.PropertyReference;
import renvolix.StickerBindingFactory;
import renvolix.StickerCategoryListener;
import renvolix.StickerView;
import renvolix.StoryAsset;
import renvolix.StoryAssetManager;
import renvolix.StoryTaskRunnable;
import renvolix.StringUtils;
import renvolix.TabPageListener;
import renvolix.ViewBindingDelegate;
import renvolix.ClickDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class StickerNewFragment extends BaseMvpFragment<StickerNewPresenter> implements StickerView, StickerNewChildFragment.OnStickerClickListener {

    /**
     * The width and height are passed to the caption editor for each added sticker, defaulting to
     * 720 by 1080.
     */
    public final int width;
    public final int height;
    public final ViewBindingDelegate binding;
    public BottomViewHolder panelView;
    public StickerCategoryAdapter categoryAdapter;
    /**
     * The default asset group is looked up on the first sticker click and cached for the clicks
     * that follow.
     */
    public StoryAsset defaultGroup;

    public static final FragmentField[] bindingProperties = {new PropertyReference(StickerNewFragment.class, "binding",
            "getBinding()Lcom/garrilia/story/android/databinding/LayoutStickerNewBinding;")};

    public StickerNewFragment() {
        this(720, 1080);
    }

    public StickerNewFragment(int width, int height) {
        this.width = width;
        this.height = height;
        this.binding = new ViewBindingDelegate(this, StickerBindingFactory.INSTANCE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_sticker_new;
    }

    @Override
    public final void initView(View view) {
    }

    @Override
    public final void initData() {
        // Nothing is wired until the view exists, since every step below reads the binding.
        if (!isInitView()) {
            return;
        }
        getBinding().btnAction.setOnClickListener(new ClickDispatcher(this, 2));
        Context context = getContext();
        if (context != null) {
            boolean debug = StoryAssetManager.debug;
            CommonUtils3.getDefaultInstance().initReservedAssets(context);
            loadStickers(context);
            getBinding().stateLayout.setReloadOnclickListener(new StoryTaskRunnable(22, this, context));
        }
    }

    @Override
    public final void onLazyLoad() {
        // do nothing
    }

    @Override
    public final void onStickerClick(int stickerId, String url) {
        // A sticker without a URL is ignored.
        if (url == null || url.length() == 0) {
            return;
        }
        // The group is matched by type 12 and name "None". If no match is found, the field stays
        // null, this click adds nothing, and the lookup is tried again on the next click.
        if (defaultGroup == null) {
            boolean debug = StoryAssetManager.debug;
            StoryAssetManager defaultInstance = CommonUtils3.getDefaultInstance();
            defaultGroup = defaultInstance.matchStoryAsset(12, "None");
        }
        StoryAsset storyAsset = defaultGroup;
        if (storyAsset != null) {
            CaptionEditor captionEditor = CaptionEditor.getInstance();
            MeicamStickerClip clip = captionEditor.addSticker(width, height, stickerId, url, storyAsset.uuid);
            // The editor screen selects the new sticker and records the edit, as for StickerAllFragment's.
            DraftEditActivity activity = (DraftEditActivity) captionEditor.activity;
            // If addSticker returns no clip, or the editor has no activity, the sticker is not
            // selected and the screen is not refreshed.
            if (clip != null && activity != null) {
                activity.onEditClipSelected(clip, 3);
                activity.notifyEditRefresh();
            }
        }
    }

    public final void setLoadingVisible(boolean visible) {
        // Passing true shows the pager and the content view, and passing false hides both with
        // GONE so they take no space. Only showContent passes true.
        getBinding().viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final LayoutStickerNewBinding getBinding() {
        return (LayoutStickerNewBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Called through StickerView; when the fragment is detached, nothing is fetched.
     */
    @Override
    public final void loadStickers() {
        Context context = getContext();
        if (context != null) {
            loadStickers(context);
        }
    }

    public final void loadStickers(Context context) {
        // Debug builds choose the category ID by API host: a base URL starting with "test-" uses
        // the second ID. Release builds always use the first.
        if (AppConfig.DEBUG) {
            long j = 10020975;
            if (StringUtils.startsWith(MediaUtil.getApiBaseUrl(), "test-", false)) {
                j = 10020239;
            }
            StickerNewPresenter stickerNewPresenter = (StickerNewPresenter) this.presenter;
            // With no presenter attached, nothing is fetched and no state callback follows.
            if (stickerNewPresenter != null) {
                stickerNewPresenter.fetchStickers(context, j);
                return;
            }
            return;
        }
        StickerNewPresenter stickerNewPresenter2 = (StickerNewPresenter) this.presenter;
        if (stickerNewPresenter2 != null) {
            stickerNewPresenter2.fetchStickers(context, 10020975);
        }
    }

    @Override
    public final void showError() {
        getBinding().stateLayout.setLayoutState(LoadState.ERROR);
        setLoadingVisible(false);
    }

    @Override
    public final void showNoNetwork() {
        getBinding().stateLayout.setLayoutState(LoadState.NO_NET);
        setLoadingVisible(false);
    }

    @Override
    public final void showContent() {
        getBinding().stateLayout.setLayoutState(LoadState.DATA);
        setLoadingVisible(true);
    }

    @Override
    public final void showLoading() {
        getBinding().stateLayout.setLayoutState(LoadState.LOADING);
        setLoadingVisible(false);
    }

    @Override
    public final void showEmpty() {
        getBinding().stateLayout.setLayoutState(LoadState.EMPTY);
        setLoadingVisible(false);
    }

    @Override
    public final void onCategoriesLoaded(List categories) {
        ArrayList preImage = new ArrayList();
        ArrayList stickerFgArray = new ArrayList();
        for (ResourceCategory category : (List<ResourceCategory>) categories) {
            List<Resource> resources = category.getResources();
            // Categories that are null or empty are skipped, so preImage and stickerFgArray stay
            // parallel and row entry i matches page i. For example, categories A(3), B(0), C(2)
            // give two pages, A and C, with previews taken from the first resource of A and of C.
            if (resources == null || !(!resources.isEmpty())) {
                continue;
            }
            stickerFgArray.add(new StickerNewChildFragment(resources, this));
            String previewUrl = resources.get(0).getPreviewUrl();
            preImage.add(previewUrl);
        }
        Context context = getContext();
        if (context != null) {
            StickerCategoryAdapter adapter = new StickerCategoryAdapter(context);
            adapter.listener = new StickerCategoryListener(this);
            categoryAdapter = adapter;
            RecyclerView recyclerRecycler = getBinding().categoryRecycler;
            recyclerRecycler.setAdapter(categoryAdapter);
            // The category row scrolls horizontally, using the RecyclerView's own context.
            recyclerRecycler.setLayoutManager(new LinearLayoutManager(recyclerRecycler.getContext(), RecyclerView.HORIZONTAL, false));
            StickerCategoryAdapter stickerCategoryAdapter = categoryAdapter;
            if (stickerCategoryAdapter != null) {
                ArrayList items = stickerCategoryAdapter.categories;
                items.clear();
                items.addAll(preImage);
                stickerCategoryAdapter.notifyDataSetChanged();
            }
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The value 1 is FragmentPagerAdapter's resume-only-current-fragment behaviour, so only
        // the visible page is resumed.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(childFragmentManager, 1) {
            @Override
            public int getCount() {
                return stickerFgArray.size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) stickerFgArray.get(position);
            }
        };
        CustomViewPager defaultViewPager2 = getBinding().viewPager;
        defaultViewPager2.setAdapter(adapter);
        // Using the page count as the offscreen limit keeps every category page alive once it has
        // been created.
        defaultViewPager2.setOffscreenPageLimit(stickerFgArray.size());
        if (stickerFgArray.size() > 0) {
            // The pager opens on the first category without a scroll animation.
            defaultViewPager2.setCurrentItem(0, false);
        }
        defaultViewPager2.setOnPageChangeListener(new TabPageListener(this, 1));
    }


}
