/*
 * Fills the transition picker from the local transition catalog in TransitionManager and the
 * resource list delivered to onListLoaded. Each local category becomes a BaseInfoCategory that
 * holds only the transitions whose label matches a loaded resource's name, led by a built-in none
 * item. The attached TransitionParentFragment then gets one TransitionFragment page and one tab
 * per category, and opens the page given by its tranModel. The state callbacks switch the loading
 * view to one LoadState and hide the content.
 */
package com.veltatix.myvideo.fragment.presenter;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.base.model.Presenter;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.TransitionParentFragment;
import com.veltatix.myvideo.fragment.TransitionPagerAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;

import renvolix.BaseInfoCategory;
import renvolix.CollectionUtils;
import com.veltatix.base.view.CustomViewPager;
import com.garrilia.story.transition.TransitionManager;
import com.garrilia.story.transition.VersionedLabel;
import renvolix.BuildFlags4;
import renvolix.EffectResourceInfo;
import renvolix.AppUtils5;
import renvolix.ListEventCallback;
import renvolix.LoadState;
import renvolix.LogUtils;
import renvolix.Notifier;
import renvolix.StringUtils3;
import renvolix.TabPageListener;
import com.garrilia.story.transition.TripleKey;
import renvolix.TransitionTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public final class TransitionMvpPresenter extends Presenter<Notifier> implements  ListEventCallback {

    @Override
    public final void onRetry() {
        Notifier notifier = (Notifier) this.view;
        if (notifier != null) {
            TransitionParentFragment transitionParentFragment = (TransitionParentFragment) notifier;
            transitionParentFragment.getBinding().loadingView.setLayoutState( LoadState.EMPTY);
            transitionParentFragment.setContentVisible(false);
        }
    }
    @Override
    public final void onLoadComplete() {
        Notifier notifier = (Notifier) this.view;
        if (notifier != null) {
            TransitionParentFragment transitionParentFragment = (TransitionParentFragment) notifier;
            transitionParentFragment.getBinding().loadingView.setLayoutState( LoadState.NO_NET);
            transitionParentFragment.setContentVisible(false);
        }
    }

    /**
     * Treats resources as a list of Resource. It builds the category list, then fills the fragment
     * with pages, or shows EMPTY when no category had a match.
     */
    @Override
    public final void onListLoaded(List resources) {
        if (BuildFlags4.DEBUG)  {
            LogUtils.log(resources.size(), "from net resource size:", "effect_p");
        }
        ArrayList<BaseInfoCategory> transitionCategoryList = new ArrayList<>();

        for (VersionedLabel assetCategory : TransitionManager.INSTANCE.getCategories()) {
            boolean enabled = TransitionManager.DEBUG;
            // type stays 5 for any label other than basic, mask, effect and camera, which get 43
            // to 46. Every matched item in the category carries that type.
            int type = 5;
            String key = assetCategory.getLabel();
            List<TripleKey> localTrans = TransitionManager.INSTANCE.getTransitionsByCategory(key);
            switch (key) {
                case "basic":
                    type = 43;
                    break;
                case "mask":
                    type = 44;
                    break;
                case "effect":
                    type = 45;
                    break;
                case "camera":
                    type = 46;
                    break;
            }

            // The category and its list are created on the first matching resource, so a category
            // with no match never enters transitionCategoryList and its debug size logs as null.
            BaseInfoCategory category = null;
            ArrayList<BaseInfo> transitions = null;

            // Only local transitions that also exist among the loaded resources are listed.
            for (TripleKey localTran : localTrans) {
                // Items follow the order of the local transitions, and each resource whose name
                // equals the label adds one item. Example: local a, b, c against resources c, a
                // gives items a then c; two resources both named a would give two a items.
                for (Resource resource : (List<Resource>) resources) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(resource.getName(), localTran.getLabel())) {
                        if (category == null) {
                            transitions = new ArrayList<>(localTrans.size());
                            category = new BaseInfoCategory(AppUtils5.getResourceString(assetCategory.getVersion()), transitions);
                            transitionCategoryList.add(category);
                        }

                        EffectResourceInfo effectInfo = new EffectResourceInfo();
                        // The shown name comes from AppUtils5.getResourceString. effectId and
                        // resource tie the item to the matched resource.
                        effectInfo.setName(AppUtils5.getResourceString(localTran.getPrimaryValue()));
                        effectInfo.setCoverPath(resource.getPreviewUrl());
                        effectInfo.setType(type);
                        effectInfo.effectMode = BaseInfo.EFFECT_MODE_CUSTOM;
                        effectInfo.effectId = resource.getName();
                        effectInfo.resource = resource;
                        if (transitions != null) transitions.add(effectInfo);
                    }
                }
            }

            // Each listed category gets a built-in none item at position 0 with type 5 and the
            // ic_edit_none cover, so two matches give three items with none first.
            if (transitions != null && !transitions.isEmpty()) {
                EffectResourceInfo noneInfo = new EffectResourceInfo();
                noneInfo.setName(AppUtils5.getResourceString(R.string.top_menu_no));
                noneInfo.setCoverId(R.drawable.ic_edit_none);
                noneInfo.setType(5);
                noneInfo.effectMode = BaseInfo.EFFECT_MODE_BUILTIN;
                transitions.add(0, noneInfo);
            }

            if (BuildFlags4.DEBUG) {
                Log.d("effect_p", "assetType:" + type + ", 本地特效--过滤之后 size:" + (transitions != null ? transitions.size() : null));
            }
        }

        if (!transitionCategoryList.isEmpty()) {
            Notifier notifier = (Notifier) this.view;
            if (notifier != null) {
                TransitionParentFragment transitionParentFragment = (TransitionParentFragment) notifier;
                transitionParentFragment.getBinding().loadingView.setLayoutState(LoadState.DATA);
                transitionParentFragment.setContentVisible(true);
            }

            Notifier notifier2 = (Notifier) this.view;
            if (notifier2 != null) {
                TransitionParentFragment fragment = (TransitionParentFragment) notifier2;
                List<TransitionFragment> childFragments = fragment.childFragments;
                ArrayList<String> tabLabels = new ArrayList<>();

                int i = 0;
                for (Object o : transitionCategoryList) {
                    int index = i++;
                    // index goes negative only if the counter overflows int.
                    if (index < 0) {
                        CollectionUtils.checkIndexOverflow();
                        throw null;
                    }

                    BaseInfoCategory item = (BaseInfoCategory) o;
                    ArrayList<BaseInfo> items = item != null ? item.resources : null;
                    // Every listed category holds at least the none item, so each one gets a
                    // TransitionFragment with the fragment's index and listener and a tab label in
                    // the same order.
                    if (!(items == null || items.isEmpty())) {
                        childFragments.add(new TransitionFragment((List) items, fragment.index, fragment.listener));
                        tabLabels.add(item.classifyName);
                    }
                }

                // The first page comes from fragment.tranModel and is applied only when it lies
                // between 0 and the page count minus one; otherwise the pager keeps its default
                // page.
                int initialTabPosition = fragment.tranModel;
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                TransitionPagerAdapter adapter = new TransitionPagerAdapter(fragment, fragmentManager);
                CustomViewPager viewPager = fragment.getBinding().primaryContent;
                viewPager.setAdapter(adapter);
                // The offscreen limit equals the page count, so every page stays alive.
                viewPager.setOffscreenPageLimit(adapter.getCount());
                viewPager.setOnPageChangeListener(new TabPageListener(fragment, 3));

                // One TransitionTabSelectListener is registered before the tabs are added.
                fragment.getBinding().secondaryContent.addOnTabSelectedListener(new TransitionTabSelectListener(fragment));
                // Labels are in page order, so tab i matches page i.
                for (String label : tabLabels) {
                    TabLayout tabLayout = fragment.getBinding().secondaryContent;
                    TabLayout.Tab tabItem = tabLayout.newTab();
                    tabItem.setText(label);
                    tabLayout.addTab(tabItem);
                }
                if (initialTabPosition >= 0 && initialTabPosition < adapter.getCount()) {
                    fragment.getBinding().primaryContent.setCurrentItem(initialTabPosition, false);
                }
            }
        } else {
            Notifier notifier = (Notifier) this.view;
            if (notifier != null) {
                TransitionParentFragment fragment = (TransitionParentFragment) notifier;
                fragment.getBinding().loadingView.setLayoutState(LoadState.EMPTY);
                fragment.setContentVisible(false);
            }
        }

        if (BuildFlags4.DEBUG) {
            LogUtils.log(transitionCategoryList.size(), "transitionCategoryList size:", "effect_p");
        }
    }
    /**
     * Like onRetry, onLoadComplete and onClear, it sets one LoadState and hides the content, or
     * does nothing without a view. onLoadFailed sets ERROR.
     */
    @Override
    public final void onLoadFailed() {
        Notifier notifier = (Notifier) this.view;
        if (notifier != null) {
            TransitionParentFragment transitionParentFragment = (TransitionParentFragment) notifier;
            transitionParentFragment.getBinding().loadingView.setLayoutState( LoadState.ERROR);
            transitionParentFragment.setContentVisible(false);
        }
    }
    @Override
    public final void onClear() {
        Notifier notifier = (Notifier) this.view;
        if (notifier != null) {
            TransitionParentFragment transitionParentFragment = (TransitionParentFragment) notifier;
            transitionParentFragment.getBinding().loadingView.setLayoutState( LoadState.LOADING);
            transitionParentFragment.setContentVisible(false);
        }
    }

}
