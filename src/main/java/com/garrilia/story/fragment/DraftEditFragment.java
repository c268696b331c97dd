/*
 * Shows the user's drafts in a vertical RecyclerView and reloads them on request. The presenter
 * made in initPresenters loads the list by launching a StoryTaskCoroutine2 task, both in
 * onViewReady and when a type 15 MessageEvent arrives. Results come back through showDraftList,
 * onDraftDeleted and onDraftUpdated, which forward them to the adapter built in initView. The view
 * binding is read through bindingDelegate, keyed by the property reference in delegates. Loading
 * only starts if initPresenters has already set presenter, and results are dropped if initView
 * found no context.
 */
package com.garrilia.story.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.EditorDraftAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentDraftEditBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.widget.DraftEditInset;

import renvolix.PropertyReference;
import renvolix.StoryTaskCoroutine2;
import renvolix.DraftEditBindingFactory;
import renvolix.DraftEditPresenter2;
import renvolix.DraftItemClickListener;
import renvolix.DraftItemCallback;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;
import renvolix.FragmentField;
import renvolix.MessageEvent;
import renvolix.ChannelInfo;
import renvolix.DraftEditView;
import renvolix.DraftEditContract;
import renvolix.DraftItem;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import renvolix.DraftState;
import renvolix.ViewBindingDelegate;

import org.greenrobot.eventbus.ThreadMode;

public final class DraftEditFragment extends BaseMVPFragment implements DraftEditView, DraftEditContract.View {

    public final ViewBindingDelegate bindingDelegate;

    public DraftEditPresenter2 presenter;

    public EditorDraftAdapter adapter;

    public String pendingTitle;

    public DraftState draftState;

    public static final boolean debugEnabled = AppConfig.DEBUG;

    public static final ChannelInfo recycledPool;

    /**
     * Holds one entry, the property reference for binding; getBinding passes delegates[0] to
     * bindingDelegate as the key.
     */
    public static final FragmentField[] delegates;

    static {
        FragmentField fragmentField = new PropertyReference(DraftEditFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentDraftEditBinding;");
        delegates = new FragmentField[]{fragmentField};

        recycledPool = new ChannelInfo(16);
    }

    public DraftEditFragment() {
        DraftEditBindingFactory factory = DraftEditBindingFactory.BINDER;
        bindingDelegate = new ViewBindingDelegate(this, factory);
        pendingTitle = "";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_draft_edit;
    }

    @Override
    public final void initView() {
        Context context = getContext();
        // Without a context no adapter is made, so the list gets a null adapter and the three view
        // callbacks below do nothing.
        if (context != null) {
            EditorDraftAdapter adapter = new EditorDraftAdapter(context);
            adapter.listener = new DraftItemClickListener(this);
            adapter.callback = new DraftItemCallback(this);
            this.adapter = adapter;
        }

        FragmentDraftEditBinding binding = getBinding();
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DraftEditInset());
    }

    @Override
    public final void onViewReady() {
        DraftEditPresenter2 draftPresenter = this.presenter;
        if (draftPresenter != null) {
            // Runs the same load as onMessageEvent. If presenter is still null nothing is loaded,
            // but the fragment still registers for events below.
            draftPresenter.launch((Function2) new StoryTaskCoroutine2(draftPresenter, null, 7));
        }
        // Matched by unregister in onDestroyView. Events can arrive from here until the view goes.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void initPresenters() {
        DraftEditPresenter2 presenter = new DraftEditPresenter2();
        super.attachPresenter(presenter);
        this.presenter = presenter;
    }

    /** The drafts that the presenter read. */
    @Override
    public final void showDraftList(List<DraftItem> list) {
        if (adapter != null) {
            adapter.replaceItems(list);
        }
    }

    /** The draft at position was deleted. */
    @Override
    public final void onDraftDeleted(int position) {
        if (adapter != null) {
            adapter.removeItem(position);
        }
    }

    /** The draft at position was renamed or copied. */
    @Override
    public final void onDraftUpdated(int position) {
        // Rebinds only the row at that position; the rest of the list is left as it is.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    public final FragmentDraftEditBinding getBinding() {
        return (FragmentDraftEditBinding) bindingDelegate.getValue(this, delegates[0]);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread. The isAdded and isDetached checks
        // drop events that reach the fragment while it is not attached.
        if (!isDetached() && isAdded()) {
            // Only type 15 triggers a reload; every other event type is ignored here.
            if (event.type == 15) {
                DraftEditPresenter2 draftPresenter = this.presenter;
                if (draftPresenter != null) {
                    draftPresenter.launch((Function2) new StoryTaskCoroutine2(draftPresenter, null, 7));
                }
            }
        }
    }
}
