/*
 * Fragment for the effect panel: a close and a confirm button, a tab layout over a view pager, and
 * a loading view that can start a reload. Views are reached through getBinding, which asks
 * bindingDelegate for the binding property. Views are touched only after isInitView reports the
 * view is ready. initData wires the two buttons to EffectParentClickListener codes 0 and 1. It
 * then calls refreshEffectFragment once and registers a reload task that gets the same context.
 */
package com.veltatix.myvideo.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.myvideo.fragment.presenter.EffectMvpPresenter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutEffectParentFgBinding;

import renvolix.EffectBindingFactory;
import renvolix.EffectParentClickListener;
import renvolix.EffectView;
import renvolix.FragmentField;
import renvolix.StoryTaskRunnable;
import renvolix.PropertyReference;
import renvolix.ViewBindingDelegate;

import java.util.ArrayList;

public final class EffectParentFragment
    extends BaseMvpFragment<EffectMvpPresenter>
    implements EffectView
{
    /**
     * Single property reference that getBinding hands to bindingDelegate; index 0 is the only
     * entry.
     */
    public static final FragmentField[] propertyDelegates = {new PropertyReference(EffectParentFragment.class, "binding",
            "getBinding()Lcom/garrilia/story/android/databinding/LayoutEffectParentFgBinding;")};

    public final ViewBindingDelegate bindingDelegate;

    public final ArrayList fragments;

    /**
     * Set through setListener and null until then.
     */
    public EffectListener effectPanel;

    /** The bottom panel's side of the effect panel (MYMultiBottomView.showEffectFragment). */
    public interface EffectListener {
        void onConfirm();

        void onTabSelected(Fragment fragment);

        void onDelete();
    }

    public final void setListener(EffectListener listener) {
        effectPanel = listener;
    }

    public EffectParentFragment() {
        this(null);
    }

    /**
     * The clip argument is not stored, so both constructors leave the fragment in the same state.
     */
    public EffectParentFragment(MeicamTimelineVideoFxClip meicamTimelineVideoFxClip) {
        this.bindingDelegate = new ViewBindingDelegate(this, EffectBindingFactory.INSTANCE);
        fragments = new ArrayList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_effect_parent_fg;
    }

    @Override
    public final void initData() {
        if (isInitView()) {
            getBinding().ivClose.setOnClickListener(new EffectParentClickListener(this, 0));
            getBinding().ivConfirm.setOnClickListener(new EffectParentClickListener(this, 1));
            final Context context = getContext();
            // getContext is null when the fragment is not attached; then neither the first load
            // nor the reload hook is set up.
            if (context != null) {
                refreshEffectFragment(context, false);
                getBinding().loadingView.setReloadOnclickListener(new StoryTaskRunnable(9, this, context));
            }
        }
    }

    @Override
    public final void initView(View view) {
    }

    @Override
    public final void onLazyLoad() {
    }

    /**
     * Pager and tabs are shown or hidden together, and GONE also frees their layout space.
     */
    public final void setContentVisible(boolean visible) {
        getBinding().viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final LayoutEffectParentFgBinding getBinding() {
        return (LayoutEffectParentFgBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    // Throws whenever a presenter is attached.
    public final void refreshEffectFragment(Context context, boolean fromReload) {
        if (presenter != null) {
            throw null;
        }
    }
}
