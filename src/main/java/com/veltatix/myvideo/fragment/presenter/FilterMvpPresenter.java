/*
 * Builds the filter picker in FilterParentFragment, the attached view, from loaded resource
 * categories. onItemsUpdated replaces the built-in filter category with an Original category
 * ordered by EffectCatalog.filterEffects. It then creates one FilterChildFragment page and one tab
 * for each category that has resources, and opens the page holding the fragment's selected filter.
 * The state callbacks switch the loading view to one LoadState and hide the content.
 */
package com.veltatix.myvideo.fragment.presenter;

import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.base.model.Presenter;
import com.veltatix.myvideo.fragment.FilterChildFragment;
import com.veltatix.myvideo.fragment.FilterParentFragment;
import com.veltatix.myvideo.fragment.FilterTemplateAdapter;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;

import renvolix.BuildFlags;
import renvolix.CollectionUtils;
import com.veltatix.base.view.CustomViewPager;
import renvolix.DensityUtils;
import renvolix.EffectCatalog;
import renvolix.FilterItem;
import renvolix.FilterTabListener;
import renvolix.ListEventCallback;
import renvolix.LoadState;
import renvolix.LogUtils;
import renvolix.StoryCallback3;
import renvolix.StringUtils3;
import renvolix.TabPageListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FilterMvpPresenter extends Presenter<StoryCallback3> implements ListEventCallback {
    /**
     * Changes categories in place and then hands the same list to the fragment. When no category
     * is left, it shows the EMPTY state instead of pages.
     */
    @Override
    public final void onItemsUpdated(ArrayList categories) {
        ResourceCategory t;
        // The built-in filter category is replaced by an "Original" category at the front.
        Iterator<ResourceCategory> it2 = categories.iterator();
        while (true) {
            if (it2.hasNext()) {
                t = it2.next();
                // Stops at the first category whose id is either of the two ids or whose name is
                // "Zennovik-Filter". Only that one category is replaced.
                if (!(t.getClassifyId() != 10020205L && !kotlin.jvm.internal.Intrinsics.areEqual(t.getClassifyName(), "Zennovik-Filter") && t.getClassifyId() != 10020028L))
                    break;
            } else {
                // With no matching category the list is left as it arrived.
                t = null;
                break;
            }
        }
        ResourceCategory resourceCategory = t;
        if (resourceCategory != null) {
            // The match is removed before its resources are checked, so a category with null or no
            // resources disappears and no Original category replaces it.
            categories.remove(resourceCategory);
            Collection<Resource> resources = resourceCategory.getResources();
            if (!(resources == null || resources.isEmpty())) {
                ArrayList arrayList = new ArrayList();
                // For each FilterItem in catalog order, the first resource with exactly that name
                // is kept. Catalog items without a resource and resources the catalog does not
                // name are both dropped. Example: catalog A, B, C against resources C, X, A gives
                // Original = A, C.
                ArrayList<FilterItem> filters = EffectCatalog.filterEffects;
                int it1 = 0;
                while (it1 < filters.size()) {
                    int i2 = it1 + 1;
                    FilterItem filterItem = filters.get(it1);
                    Iterable<Resource> resources2 = resourceCategory.getResources();
                    Iterator<Resource> iterator = resources2.iterator();
                    Resource resource;
                    while (true) {
                        if (!iterator.hasNext()) {
                            resource = null;
                            break;
                        }
                        resource = iterator.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(resource.getName(), filterItem.filterName)) {
                            break;
                        }
                    }
                    it1 = i2;
                    if (resource != null) {
                        arrayList.add(resource);
                    }
                }
                // Original keeps the removed category's id and goes to index 0, so it becomes the
                // first page. If no name matched, its list is empty and it gets no page below.
                categories.add(0, new ResourceCategory(resourceCategory.getClassifyId(), "Original", arrayList));
            }
        }
        if (!categories.isEmpty()) {
            StoryCallback3 callback = (StoryCallback3) this.view;
            if (callback != null) {
                FilterParentFragment filterParentFragment = (FilterParentFragment) callback;
                // At least one category remains, so the data state is shown before pages are
                // built.
                filterParentFragment.getBinding().loadingView.setLayoutState(LoadState.DATA);
                filterParentFragment.setContentVisible(true);
            }

            StoryCallback3 callback2 = (StoryCallback3) this.view;
            if (callback2 != null) {
                FilterParentFragment filterParentFragment2 = (FilterParentFragment) callback2;
                List<FilterChildFragment> childFragments = filterParentFragment2.childFragments;
                ArrayList<String> arrayList2 = new ArrayList<>();
                // The fragment keeps the full list with empty categories included, while pages are
                // made only for non-empty ones, so a position in categories can differ from a page
                // position.
                filterParentFragment2.categories = categories;
                Iterator it3 = categories.iterator();
                int i3 = 0;
                int index = -1;
                while (it3.hasNext()) {
                    ResourceCategory resourceCategory2 = (ResourceCategory) it3.next();
                    int position = i3++;
                    // position goes negative only if the counter overflows int.
                    if (position < 0) {
                        CollectionUtils.checkIndexOverflow();
                        throw null;
                    }
                    List<Resource> iterable = resourceCategory2.getResources();
                    // Categories without resources get neither a child fragment nor a tab label.
                    // index records the position among the pages that are created.
                    if (!(iterable == null || iterable.isEmpty())) {
                        // Only the first page whose resources contain selectedFilter gets that
                        // filter and the fragment's intensity; every other page gets null and
                        // 1.0f. index is read from arrayList2.size() before this label is added,
                        // which is this page's position.
                        if (index == -1 && FilterParentFragment.hasResourceNamed(filterParentFragment2.selectedFilter, iterable)) {
                            index = arrayList2.size();
                            childFragments.add(new FilterChildFragment(iterable, filterParentFragment2.selectedFilter, filterParentFragment2.intensity, filterParentFragment2.showConfirm, resourceCategory2.getClassifyName(), filterParentFragment2.listener));
                        } else {
                            childFragments.add(new FilterChildFragment(iterable, null, 1.0f, filterParentFragment2.showConfirm, resourceCategory2.getClassifyName(), filterParentFragment2.listener));
                        }
                        arrayList2.add(resourceCategory2.getClassifyName());
                    }
                }
                // With showConfirm set, the pager and loading view heights are set from
                // DensityUtils.dpToPx(0.0f). setLayoutParams is called even when getLayoutParams
                // returned null.
                if (filterParentFragment2.showConfirm) {
                    ViewGroup.LayoutParams viewPagerParams = filterParentFragment2.getBinding().viewPager.getLayoutParams();
                    if (viewPagerParams != null) {
                        viewPagerParams.height = DensityUtils.dpToPx(0.0f);
                    }
                    filterParentFragment2.getBinding().viewPager.setLayoutParams(viewPagerParams);
                    ViewGroup.LayoutParams loadStateParams = filterParentFragment2.getBinding().loadingView.getLayoutParams();
                    if (loadStateParams != null) {
                        loadStateParams.height = DensityUtils.dpToPx(0.0f);
                    }
                    filterParentFragment2.getBinding().loadingView.setLayoutParams(loadStateParams);
                }
                FilterTemplateAdapter adapter = new FilterTemplateAdapter(filterParentFragment2, filterParentFragment2.getChildFragmentManager());
                CustomViewPager vpEdit = filterParentFragment2.getBinding().viewPager;
                vpEdit.setAdapter(adapter);
                // The offscreen limit equals the page count, so the pager keeps every page alive
                // rather than destroying those out of view.
                vpEdit.setOffscreenPageLimit(adapter.getCount());
                vpEdit.setOnPageChangeListener(new TabPageListener(filterParentFragment2, 0));
                // One FilterTabListener is registered for the tab layout.
                TabLayout tabLayout = filterParentFragment2.getBinding().tabLayout;
                tabLayout.addOnTabSelectedListener(new FilterTabListener(filterParentFragment2));
                // Labels were collected in page order, so tab i matches page i.
                for (String tabString : arrayList2) {
                    TabLayout.Tab newFilter = tabLayout.newTab();
                    newFilter.setText(tabString);
                    tabLayout.addTab(
                        newFilter);
                }
                // When no page holds selectedFilter, index stays -1 and the pager keeps its
                // default page.
                if (index >= 0 && index < adapter.getCount()) {
                    filterParentFragment2.getBinding().viewPager.setCurrentItem(index, false);
                    return;
                }
                return;
            }
            return;
        }

        StoryCallback3 callback3 = (StoryCallback3) this.view;
        if (callback3 != null) {
            FilterParentFragment filterParentFragment3 = (FilterParentFragment) callback3;
            filterParentFragment3.getBinding().loadingView.setLayoutState( LoadState.EMPTY);
            filterParentFragment3.setContentVisible(false);
        }
    }

    /**
     * Each remaining callback sets one LoadState and hides the content, or does nothing without a
     * view. onClear sets LOADING, onRetry EMPTY, onLoadComplete NO_NET and onLoadFailed ERROR.
     */
    @Override
    public final void onClear() {
        StoryCallback3 callback = (StoryCallback3) this.view;
        if (callback != null) {
            FilterParentFragment filterParentFragment = (FilterParentFragment) callback;
            filterParentFragment.getBinding().loadingView.setLayoutState( LoadState.LOADING);
            filterParentFragment.setContentVisible(false);
        }
    }
    @Override
    public final void onRetry() {
        StoryCallback3 callback = (StoryCallback3) this.view;
        if (callback != null) {
            FilterParentFragment filterParentFragment = (FilterParentFragment) callback;
            filterParentFragment.getBinding().loadingView.setLayoutState(LoadState.EMPTY);
            filterParentFragment.setContentVisible(false);
        }
    }
    @Override
    public final void onLoadComplete() {
        StoryCallback3 callback = (StoryCallback3) this.view;
        if (callback != null) {
            FilterParentFragment filterParentFragment = (FilterParentFragment) callback;
            filterParentFragment.getBinding().loadingView.setLayoutState( LoadState.NO_NET);
            filterParentFragment.setContentVisible(false);
        }
    }
    @Override
    public final void onLoadFailed() {
        StoryCallback3 callback = (StoryCallback3) this.view;
        if (callback != null) {
            FilterParentFragment filterParentFragment = (FilterParentFragment) callback;
            filterParentFragment.getBinding().loadingView.setLayoutState( LoadState.ERROR);
            filterParentFragment.setContentVisible(false);
        }
    }

    /**
     * Only logs the size in debug builds; the filter pages are built in onItemsUpdated.
     */
    @Override
    public final void onListLoaded(List list) {
        if (BuildFlags.DEBUG) {
            LogUtils.log(list.size(), "from net resource size:", "effect_p");
        }
    }

}
