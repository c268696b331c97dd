/*
 * Effect picker page: a five-column grid backed by an EffectAdapter. initView creates the adapter
 * and must run before initData, which replaces the adapter's items with a copy of the effects
 * list; selectByDesc then highlights an entry by its effect id.
 */
package com.veltatix.myvideo.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseFragment;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import renvolix.DensityUtils;
import renvolix.EffectInfo;
import renvolix.LambdaDispatcher;

import java.util.ArrayList;

public class EffectFragment extends BaseFragment {
    /**
     * Starts empty; its contents reach the screen only when initData copies them.
     */
    public final ArrayList effects;
    public RecyclerView recyclerView;
    public EffectAdapter adapter;

    public EffectFragment() {
        boolean debug = AppConfig.DEBUG;
        effects = new ArrayList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_common_list_center;
    }

    @Override
    public final void initData() {
        if (adapter != null) {
            ArrayList items = adapter.items;
            if (effects != null) {
                // Clear then addAll replaces the prior items, so running initData again shows the
                // current effects list.
                items.clear();
                items.addAll(effects);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void initView(View view) {
        adapter = new EffectAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_effect);
        this.recyclerView = recyclerView;
        // Without the view the adapter still exists but is never attached.
        if (recyclerView!= null) {
            recyclerView.setAdapter(adapter);
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.addItemDecoration(new ItemDecoration(DensityUtils.dpToPx(0f), DensityUtils.dpToPx(8f), DensityUtils.dpToPx(0f), 0));
        }
        EffectAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.itemClickListener = new LambdaDispatcher(this, 12);
        }
    }

    @Override
    public final void onLazyLoad() {

    }

    /** Selects the effect whose id (its name or package id, an effect clip's desc) is desc; none matches, none is selected. */
    public final void selectByDesc(String desc) {
        if (adapter == null) {
            return;
        }
        // Reset first, so a desc that matches nothing, or a null desc, leaves no selection.
        adapter.selectedPosition = -1;
        // No break: the last match wins. Ids [a, b, a] with desc a select 2; items that are not
        // EffectInfo are skipped.
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            if (item instanceof EffectInfo && desc != null && desc.equals(((EffectInfo) item).getEffectId())) {
                adapter.selectedPosition = i;
            }
        }
        // Full refresh so both the old and the new highlighted cells rebind.
        adapter.notifyDataSetChanged();
    }
}
