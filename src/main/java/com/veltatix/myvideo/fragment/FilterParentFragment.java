/*
 * Fragment that shows filter categories as tabs over a view pager whose pages are the fragments in
 * childFragments, which FilterTemplateAdapter reads directly. initData hides the pager and tabs,
 * wires close and reload, and calls loadCategories. loadCategories launches ResourceLoader2 on the
 * main dispatcher with a repository built around the presenter. selectFilter maps a filter name to
 * a tab through categories via findTabPosition and pushes the name and intensity into that tab's
 * FilterChildFragment. It then clears the tab that held the previous filter and moves the pager.
 * clearFragments cancels each child's list-helper scope and empties the page list.
 */
package com.veltatix.myvideo.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.myvideo.fragment.presenter.FilterMvpPresenter;
import com.veltatix.myvideo.view.BottomViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutFilterParentFgBinding;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;

import renvolix.AppDebugFlags2;
import renvolix.ClickDispatcher;
import renvolix.CollectionUtils;
import renvolix.CoroutineContextOwner;
import renvolix.CoroutineDispatchers;
import renvolix.CoroutineLauncher;
import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import renvolix.FilterListHelper;
import renvolix.FragmentClickListener;
import renvolix.FragmentField;
import renvolix.StoryTaskRunnable;
import renvolix.LayoutFilterBindingFactory;
import renvolix.LogUtils;
import renvolix.PropertyReference;
import renvolix.ResourceLoader2;
import renvolix.ResourceRepository;
import renvolix.StoryCallback3;
import renvolix.StringFormatUtils;
import renvolix.ViewBindingDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FilterParentFragment
        extends BaseMvpFragment<FilterMvpPresenter>
        implements StoryCallback3 {

    public static final FragmentField[] propertyDelegates = {new PropertyReference(FilterParentFragment.class, "binding",
            "getBinding()Lcom/garrilia/story/android/databinding/LayoutFilterParentFgBinding;")};

    /**
     * selectFilter indexes this list with category indexes from findTabPosition, so pages are read
     * as being in category order.
     */
    public final ArrayList childFragments;

    public final float intensity;

    /**
     * Name of the current filter; selectFilter also uses it to find the tab to clear, and it is
     * the only thing selectFilter records while there is no view.
     */
    public String selectedFilter;

    /**
     * When true, initView shows the confirm button.
     */
    public final boolean showConfirm;

    public FilterSelectListener listener;
    // Set by MYMultiBottomView; the confirm button (ClickDispatcher 12) reports onConfirm and hides it.
    public BottomViewHolder panelView;

    /**
     * Null until loaded; while null, findTabPosition returns -1 for every name.
     */
    public ArrayList categories;

    public final ViewBindingDelegate bindingDelegate;

    public FilterParentFragment() {
        // No preselected filter, intensity 1.0 and no confirm button.
        this(null, 1.0F, false);
    }

    public FilterParentFragment(String selectedFilter, float intensity, boolean showConfirm) {
        this.selectedFilter = selectedFilter;
        this.intensity = intensity;
        this.showConfirm = showConfirm;
        bindingDelegate = new ViewBindingDelegate(this, LayoutFilterBindingFactory.BINDING_FACTORY);
        childFragments = new ArrayList();
    }

    /**
     * True only if name is non-null and some resource has exactly that name, compared null-safely
     * by Intrinsics.areEqual. An empty list returns false without iterating.
     */
    public static boolean hasResourceNamed(String name, List list) {
        if (name != null) {
            Iterable iterable = (Iterable) list;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (Resource resource : (Iterable<Resource>) iterable) {
                    if (Intrinsics.areEqual(resource.getName(), name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_filter_parent_fg;
    }

    @Override
    public final void initData() {
        if (isInitView()) {
            setContentVisible(false);
            // The close button uses the same dispatcher code 12 as the confirm button.
            getBinding().ivClose.setOnClickListener(new ClickDispatcher(this, 12));
            Context context = getContext();
            // getContext is null when the fragment is not attached; then no load starts and no
            // reload hook is set.
            if (context != null) {
                loadCategories(context, false);
                getBinding().loadingView.setReloadOnclickListener(new StoryTaskRunnable(10, this, context));
            }
        }
    }

    @Override
    public final void initView(View rootView) {
        // rootView may be null, and findViewById returns null if the layout has no such id, so
        // both are checked.
        if (showConfirm && rootView != null) {
            View confirm = rootView.findViewById(R.id.iv_confirm);
            if (confirm != null) {
                confirm.setVisibility(View.VISIBLE);
                confirm.setOnClickListener(new ClickDispatcher(this, 12));
            }
        }
    }

    @Override
    public final void onLazyLoad() {
    }

    public final void setContentVisible(boolean isVisible) {
        getBinding().viewPager.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        getBinding().tabLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void clearFragments() {
        if (AppDebugFlags2.DEBUG) {
            Log.d("filter_p", "clear");
        }

        final ArrayList arrayList = childFragments;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Only FilterChildFragment pages have anything to release; other pages are simply
            // dropped by the final clear.
            final Fragment fragment = (Fragment) arrayList.get(i);
            FilterChildFragment filterChildFragment = null;
            if (fragment instanceof FilterChildFragment) {
                filterChildFragment = (FilterChildFragment) fragment;
            }
            if (filterChildFragment != null) {
                final FilterListHelper helper = filterChildFragment.listHelper;
                if (helper != null) {
                    // Cancels the child's list coroutine scope, so coroutines running in it are
                    // cancelled before its data is emptied.
                    kotlinx.coroutines.CoroutineScopeKt.cancel(helper.scopeLazy.getValue(), null);
                }
                filterChildFragment.data.clear();
            }
        }
        // The list is emptied after the loop, so the page count FilterTemplateAdapter reports
        // drops to 0.
        arrayList.clear();
    }

    /**
     * Returns the index of the first category holding a resource with that name, or -1. Example:
     * for categories [A: None, Warm] and [B: Cool], Cool gives 1, Warm gives 0, and null or an
     * unknown name gives -1.
     */
    public final int findTabPosition(String resourceName) {
        ArrayList arrayList = categories;
        if (arrayList != null) {
            int position = 0;
            for (Object obj : arrayList) {
                int index = position + 1;
                // position only goes negative if the int counter wraps past its maximum.
                if (position < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                List<Resource> resources = ((ResourceCategory) obj).getResources();
                if (resources != null && !resources.isEmpty() && hasResourceNamed(resourceName, resources)) {
                    return position;
                }
                position = index;
            }
        }
        return -1;
    }

    public final LayoutFilterParentFgBinding getBinding() {
        return (LayoutFilterParentFgBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Loads the filter categories into the presenter, which lays out the tabs; loadFromNetwork
     * lets the server's list replace a cached one already shown.
     */
    public final void loadCategories(Context ctx, boolean loadFromNetwork) {
        // Nothing is loaded without a presenter; the loader runs on the main dispatcher in a fresh
        // default scope.
        if (presenter != null) {
            CoroutineContextOwner scope = CoroutineScopes.createDefaultScope();
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.dispatcher;
            CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getMain(),
                    new ResourceLoader2(new ResourceRepository(ctx, presenter), loadFromNetwork, null), 2);
        }
    }

    /**
     * Without a view, only selectedFilter is updated, so the name is remembered. Otherwise the
     * target tab gets the name and intensity, the previous filter's tab is cleared if it differs,
     * and the pager moves to the target. Example: with Warm on tab 0 selected, choosing Cool on
     * tab 1 gives tab 1 Cool and tab 0 null, and the pager shows tab 1.
     */
    public final void selectFilter(float intensity, String str) {
        int defaultTabPos;
        final boolean debug = AppDebugFlags2.DEBUG;
        if (debug) {
            StringFormatUtils.logConcat("refreshData selectFilter:", str, "filter_p");
        }
        if (getView() == null) {
            selectedFilter = str;
        } else {
            defaultTabPos = findTabPosition(str);
            if (debug) {
                LogUtils.logInt(defaultTabPos, "refreshData defaultTabPos:", "filter_p");
            }
            final ArrayList arrayList = childFragments;
            // An unknown name, or a tab with no page yet, falls back to the page on screen and
            // marks None there with the given intensity.
            if (defaultTabPos < 0 || defaultTabPos >= arrayList.size()) {
                defaultTabPos = getBinding().viewPager.getCurrentItem();
                if (defaultTabPos >= 0 && defaultTabPos < arrayList.size()) {
                    final Object obj = arrayList.get(defaultTabPos);
                    FilterChildFragment filterChildFragment = null;
                    if (obj instanceof FilterChildFragment) {
                        filterChildFragment = (FilterChildFragment) obj;
                    }
                    if (filterChildFragment != null) {
                        filterChildFragment.progressRatio = intensity;
                        filterChildFragment.selectedName = "None";
                        filterChildFragment.updateSelection();
                    }
                }
            } else {
                final Object obj2 = arrayList.get(defaultTabPos);
                FilterChildFragment filterChildFragment2 = null;
                if (obj2 instanceof FilterChildFragment) {
                    filterChildFragment2 = (FilterChildFragment) obj2;
                }
                if (filterChildFragment2 != null) {
                    filterChildFragment2.progressRatio = intensity;
                    filterChildFragment2.selectedName = str;
                    filterChildFragment2.updateSelection();
                }
            }
            // Looked up before selectedFilter is overwritten below; in the reverse order it would
            // find the new tab or -1 and clear nothing.
            final int preTabPos = findTabPosition(selectedFilter);
            if (debug) {
                LogUtils.logInt(preTabPos, "refreshData preTabPos:", "filter_p");
            }
            // Skipped when the previous filter is on the same tab, since that page was just given
            // the new name and clearing it would undo that.
            if (preTabPos != defaultTabPos && preTabPos >= 0 && preTabPos < arrayList.size()) {
                final Object obj3 = arrayList.get(preTabPos);
                FilterChildFragment filterChildFragment3 = null;
                if (obj3 instanceof FilterChildFragment) {
                    filterChildFragment3 = (FilterChildFragment) obj3;
                }
                if (filterChildFragment3 != null) {
                    // In editor mode, the old tab's seek bar is also made INVISIBLE rather than
                    // GONE, so it keeps its space.
                    if (filterChildFragment3.editorMode) {
                        View seekBar = filterChildFragment3.seekBarView;
                        if (seekBar != null) {
                            seekBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    filterChildFragment3.selectedName = null;
                    filterChildFragment3.updateSelection();
                }
            }
            selectedFilter = str;
            if (defaultTabPos >= 0) {
                getBinding().viewPager.setCurrentItem(defaultTabPos);
            }
        }
    }

    /**
     * Only onFilterSelected must be implemented; the other callbacks default to doing nothing.
     */
    public interface FilterSelectListener {
        default void onLoadStart() {}

        default void onTabChanged(int tab, boolean selectionClick) {}

        default void onReset() {}

        void onFilterSelected(Resource resource);
    }
}
