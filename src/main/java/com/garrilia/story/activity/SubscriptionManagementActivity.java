/*
 * Lists the user's subscription records, or opens the Play Store subscription page and closes when
 * there are none. createPresenters builds and attaches an ActivityPresenter, and initData asks it
 * to load and shows the loading state. showRecords takes a list of records and either fills the
 * adapter or leaves the screen. The records appear in a vertical RecyclerView, and a reload
 * listener is set on the state layout.
 */
package com.garrilia.story.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.SubManagementRecordAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivitySubManagementBinding;
import com.garrilia.story.base.activity.BaseMVPActivity;

import renvolix.ActivityPresenter;
import renvolix.CallbackDispatcher;
import renvolix.ClickDispatcher;
import renvolix.FragmentExtensionsKt;
import kotlin.Lazy;
import renvolix.LoadState;
import renvolix.SubscriptionBinder;
import renvolix.SubscriptionManagementView;
import renvolix.SwitchCallable;

import java.util.List;

public final class SubscriptionManagementActivity extends BaseMVPActivity implements SubscriptionManagementView {
    public static final int defaultValue = 0;

    /**
     * Lazy binding; getBinding unwraps it on first use.
     */
    public final Object binding = FragmentExtensionsKt.lazyViewModel(this, SubscriptionBinder.binder);

    public SubManagementRecordAdapter adapter;

    public ActivityPresenter presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sub_management;
    }

    @Override
    public final void initView() {
        getBinding().backButton.setOnClickListener(new ClickDispatcher(this, 8));
        getBinding().stateLayout.setReloadOnclickListener(new SwitchCallable(this, 7));
        SubManagementRecordAdapter subManagementRecordAdapter = new SubManagementRecordAdapter();
        // The adapter's callback is routed back to this activity.
        subManagementRecordAdapter.callback = new CallbackDispatcher(this, 10);
        this.adapter = subManagementRecordAdapter;
        RecyclerView recyclerView = getBinding().recordList;
        recyclerView.setAdapter(this.adapter);
        // Vertical and not reversed, so the first record is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public final void initData() {
        ActivityPresenter activityPresenter = this.presenter;
        if (activityPresenter != null) {
            // Loading starts only if createPresenters has already set presenter.
            activityPresenter.loadData();
        }
        getBinding().stateLayout.setLayoutState(LoadState.LOADING);
    }

    @Override
    public final void createPresenters() {
        this.presenter = new ActivityPresenter();
        ActivityPresenter activityPresenter = this.presenter;
        if (activityPresenter != null) {
            attachPresenter(activityPresenter);
        }
    }

    public final void showRecords(List list) {
        // Without records, hand over to the Play Store subscription page.
        if (list == null || list.isEmpty()) {
            getBinding().stateLayout.setVisibility(View.GONE);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
            startActivity(intent);
            // finish() closes this screen once the external page has been started; the state
            // layout is hidden first.
            finish();
            return;
        }
        // stateLayout switches to DATA before the rows are added.
        getBinding().stateLayout.setLayoutState(LoadState.DATA);
        SubManagementRecordAdapter subManagementRecordAdapter = this.adapter;
        if (subManagementRecordAdapter != null) {
            // Records are appended to the adapter's existing items, so repeated calls accumulate
            // rows. Example: 3 existing items plus 2 new ones notify 2 items inserted at position
            // 3.
            List list2 = subManagementRecordAdapter.items;
            if (!list.isEmpty()) {
                int size = list2.size();
                list2.addAll(list);
                int size2 = list2.size() - size;
                if (size2 > 0) {
                    int i2 = size;
                    subManagementRecordAdapter.notifyItemRangeInserted(i2, size2);
                    return;
                }
                // Reached only when addAll added nothing; it refreshes at most the last two rows.
                // For example, 5 items refresh positions 3 and 4, and 1 item refreshes position 0
                // only.
                subManagementRecordAdapter.notifyItemRangeChanged(Math.max(0, list2.size() - 2), Math.min(2, list2.size()));
            }
        }
    }

    public final ActivitySubManagementBinding getBinding() {
        return (ActivitySubManagementBinding) ((Lazy) this.binding).getValue();
    }
}
