package com.garrilia.story.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrilia.story.adapter.TemplateEditAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentTemplateEditBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.Story;

import kotlin.jvm.functions.Function1;

import renvolix.ClipEditListener;
import renvolix.FragmentField;
import renvolix.StoryLoadJob;
import renvolix.StoryTemplateRequester;
import renvolix.SwitchCallable;
import renvolix.TemplateEditBindingFunction;
import renvolix.TemplateEditCallback;
import renvolix.TemplateEditItemListener;
import renvolix.TemplateUseManager;
import renvolix.ViewBindingDelegate;
import renvolix.ZeroArgFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the story maker's template tab (StoryEditTemplateView makes two: "type" 101 the
 * favourites, which StoryTemplateRequester(1) loads and pages through StoryLoadJob, and 102 the
 * templates for you). The first row is the empty "None" choice. A click runs the template through
 * editorTracker; once it may be used, the row is selected and handed to provider, which clears the
 * other page's selection and tells the template view.
 */
public final class TemplateEditFragment extends BaseMVPFragment implements ClipEditListener {
    public static final boolean DEBUG = AppConfig.DEBUG;
    public static final boolean debug = AppConfig.DEBUG;

    public final ViewBindingDelegate<FragmentTemplateEditBinding> bindingDelegate =
            new ViewBindingDelegate<>(this, TemplateEditBindingFunction.INSTANCE);
    public TemplateEditAdapter adapter;
    public TemplateEditItemListener itemListener;
    public StoryTemplateRequester requester;
    public TemplateUseManager editorTracker;
    public List currentData = new ArrayList();
    public int pageType;
    public int tabIndex;
    public boolean canGuide;
    public int selectedPosition = -1;
    public int lastPosition = -1;
    /** Told the applied story; set by StoryEditTemplateView. */
    public Function1 provider;
    /** Run when the favourites come back empty (StoryEditTemplateView puts the other page first). */
    public ZeroArgFunction importListener;

    public final FragmentTemplateEditBinding getBinding() {
        return (FragmentTemplateEditBinding) bindingDelegate.getValue(this, (FragmentField) null);
    }

    public final TemplateEditAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TemplateEditAdapter();
        }
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_template_edit;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        pageType = bundle.getInt("type");
    }

    @Override
    public void initPresenters() {
        if (pageType == 101) {
            requester = new StoryTemplateRequester(1);
            attachPresenter(requester);
        }
    }

    @Override
    public void initView() {
        FragmentActivity activity = requireActivity();
        editorTracker = new TemplateUseManager(activity);
        editorTracker.onUseCallback = new TemplateEditCallback(this, 0);
        editorTracker.onPaidCallback = new TemplateEditCallback(this, 1);
        FragmentTemplateEditBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        TemplateEditAdapter listAdapter = getAdapter();
        itemListener = new TemplateEditItemListener(this);
        listAdapter.setOnItemClickListener(itemListener);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(itemListener::loadMore);
        binding.recyclerView.setAdapter(listAdapter);
        binding.tvReload.setOnClickListener(v -> loadFirstPage(true));
    }

    @Override
    public void initData() {
        loadFirstPage(false);
    }

    /** The first page is requested once, unless the reload button asks again. */
    public final void loadFirstPage(boolean again) {
        StoryTemplateRequester request = requester;
        if (request != null && (again || request.firstLoad)) {
            request.firstLoad = false;
            request.launch(new StoryLoadJob(request, null, 1));
        }
    }

    /** The page is now the selected tab (the tabs were reordered). */
    public final void onSelected() {
        loadFirstPage(false);
        showGuide();
    }

    /**
     * Shows data (with the selection highlighted); select also hands the selected story to
     * provider, which makes it the last applied one.
     */
    public final void refreshData(List data, boolean select) {
        TemplateEditAdapter listAdapter = getAdapter();
        if (listAdapter.getData() != data) {
            listAdapter.setNewInstance(data);
        }
        currentData = listAdapter.getData();
        listAdapter.selectedIndex = selectedPosition;
        listAdapter.notifyDataSetChanged();
        if (select && selectedPosition >= 0 && selectedPosition < currentData.size()) {
            lastPosition = selectedPosition;
            if (provider != null) {
                provider.invoke(currentData.get(selectedPosition));
            }
        }
    }

    public final void selectPosition(int position, boolean select) {
        selectedPosition = position;
        refreshData(currentData, select);
    }

    /** The other page's template was applied: nothing here stays selected. */
    public final void clearSelection() {
        selectedPosition = -1;
        lastPosition = -1;
        refreshData(currentData, false);
    }

    /** The replace-template guide over the second row, once the list has it. */
    public final void showGuide() {
        if (!canGuide || getView() == null || currentData.size() < 2) {
            return;
        }
        getBinding().recyclerView.post(() -> new SwitchCallable(this, 11).invoke());
    }

    private void showState(boolean loading, boolean error) {
        FragmentTemplateEditBinding binding = getBinding();
        binding.cpbLoad.setVisibility(loading ? View.VISIBLE : View.GONE);
        int errorVisibility = error ? View.VISIBLE : View.GONE;
        binding.ivIcon.setVisibility(errorVisibility);
        binding.tvDesc.setVisibility(errorVisibility);
        binding.tvReload.setVisibility(errorVisibility);
    }

    @Override
    public void showLoading() {
        showState(true, false);
    }

    @Override
    public void showData() {
        showState(false, false);
    }

    @Override
    public void showEmpty() {
        showState(false, false);
        if (importListener != null) {
            importListener.invoke();
        }
    }

    @Override
    public void showError() {
        showState(false, true);
    }

    @Override
    public void showNoNet() {
        showState(false, true);
    }

    /** The first page: the "None" row, then the templates. */
    @Override
    public void onClipsReloaded(ArrayList list, boolean end, List list2, List list3, boolean z2) {
        ArrayList data = new ArrayList();
        data.add(new Story());
        data.addAll(list);
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        refreshData(data, false);
        if (end) {
            getAdapter().getLoadMoreModule().loadMoreEnd(true);
        }
        showGuide();
    }

    /** The next page. */
    @Override
    public void onClipListChanged(ArrayList clips, boolean end) {
        getAdapter().addData(clips);
        if (end) {
            getAdapter().getLoadMoreModule().loadMoreEnd(true);
        } else {
            getAdapter().getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onSelectionCleared() {
        getAdapter().getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onTimelineReset() {
        getAdapter().getLoadMoreModule().loadMoreFail();
    }
}
