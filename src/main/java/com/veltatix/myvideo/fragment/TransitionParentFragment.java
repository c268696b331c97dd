/*
 * Hosts the transition panel. It holds a view binding reached through ViewBindingDelegate, the
 * tranModel, index and listener given at construction, and childFragments, which
 * TransitionPagerAdapter pages. Once a presenter exists, initData wires the action button and the
 * loading view's reload handler, then calls refreshEffectFragment with showLoading false.
 */
package com.veltatix.myvideo.fragment;

import android.content.Context;
import android.view.View;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.myvideo.fragment.presenter.TransitionMvpPresenter;
import com.veltatix.myvideo.view.BottomViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutTransitionParentFgBinding;

import renvolix.ClickDispatcher;
import renvolix.FragmentField;
import renvolix.LayoutTransitionParentFgBinder;
import renvolix.Notifier;
import renvolix.PropertyReference;
import renvolix.StoryTaskRunnable;
import renvolix.TransitionSelectionHandler;
import renvolix.ViewBindingDelegate;

import java.util.ArrayList;

public final class TransitionParentFragment extends BaseMvpFragment<TransitionMvpPresenter> implements Notifier {


    public BottomViewHolder panelView;
    public final TransitionFragment.TransitionSelectListener listener;
    public final int index;
    public final int tranModel;
    /**
     * Raw list of pages read by TransitionPagerAdapter, and every entry must be a Fragment. The
     * list starts empty.
     */
    public final ArrayList childFragments;


    /**
     * Descriptor of the binding property, filled by the static block. getBinding passes element 0
     * to the delegate.
     */
    public static final FragmentField[] propertyRefs;

    public final ViewBindingDelegate bindingDelegate;

    public TransitionParentFragment() {
        // No-argument form for fragment recreation, giving tranModel 0, index 0 and no listener.
        this(0, 0, null);
    }

    public TransitionParentFragment(int tranModel, int index, TransitionSelectionHandler listener) {
        this.tranModel = tranModel;
        this.index = index;
        this.listener = listener;
        bindingDelegate = new ViewBindingDelegate(this, LayoutTransitionParentFgBinder.INSTANCE);
        childFragments = new ArrayList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_transition_parent_fg;
    }

    @Override
    public final void initData() {
        // Nothing is wired until a presenter exists. Without a context, the refresh and the reload
        // handler are skipped, but the action click handler is still set.
        if (presenter != null) {
            this.getBinding().actionView.setOnClickListener(new ClickDispatcher(this, 12));
            Context context = this.getContext();
            if (context != null) {
                this.refreshEffectFragment(context, false);
                this.getBinding().loadingView.setReloadOnclickListener(new StoryTaskRunnable(24, this, context));
            }
        }
    }

    @Override
    public final void initView(View rootView) {
    }

    @Override
    public final void onLazyLoad() {
    }

    public final void setContentVisible(boolean visible) {
        // false uses GONE, so both content areas give up their layout space instead of just
        // turning invisible.
        this.getBinding().primaryContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.getBinding().secondaryContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final LayoutTransitionParentFgBinding getBinding() {
        return (LayoutTransitionParentFgBinding) bindingDelegate.getValue(this, propertyRefs[0]);
    }

    public final void refreshEffectFragment(Context context, boolean showLoading) {
        // Fails with a NullPointerException once a presenter is attached
        if (presenter != null) {
            throw null;
        }
    }

    static {
        propertyRefs = new FragmentField[]{new PropertyReference(TransitionParentFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutTransitionParentFgBinding;")};
    }
}
