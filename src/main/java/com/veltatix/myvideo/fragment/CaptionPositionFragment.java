/*
 * Shows six caption-position icons in a three-column grid and sets a CaptionPositionListener built
 * around this fragment as the adapter's item click listener. initView must run first: it creates
 * the adapter that initData fills, and initData returns early until the view is initialized. The
 * presenter is not built here; the owning style panel assigns it before the page is shown, and
 * createPresenter just returns that field.
 */
package com.veltatix.myvideo.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.base.model.IPresenter;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.garrilia.story.android.R;

import renvolix.Refreshable;
import renvolix.BottomSheetHost;
import renvolix.CaptionPositionListener;
import renvolix.EditOptionAdapter;

import java.util.ArrayList;

public class CaptionPositionFragment extends BaseMvpFragment<CaptionStylePresenter> implements BottomSheetHost, View.OnClickListener {
    public Refreshable adEventHandler;
    public EditOptionAdapter iconAdapter;

    public CaptionPositionFragment() {}

    @Override
    public final void initData() {
        if (!isInitView()) {
            return;
        }
        // Order sets the grid: with three columns the first row holds left, horizontal center and
        // right, and the second row holds top, vertical center and bottom.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.icon_caption_position_left);
        list.add(R.drawable.icon_caption_position_h_center);
        list.add(R.drawable.icon_caption_position_right);
        list.add(R.drawable.icon_caption_position_top);
        list.add(R.drawable.icon_caption_position_v_center);
        list.add(R.drawable.icon_caption_position_bottom);
        iconAdapter.setNewData(list);
    }

    @Override
    public final void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new ItemDecoration(0, 0, 0, (int) getContext().getResources().getDimension(R.dimen.dp_px_52)));
        iconAdapter = new EditOptionAdapter(2);
        recyclerView.setAdapter(iconAdapter);

        iconAdapter.itemClickListener = new CaptionPositionListener(this);
    }

    @Override
    public final void onLazyLoad() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public final IPresenter createPresenter() {
        // Returns the presenter already assigned from outside; it creates none, so it is null if
        // no one set it.
        return (CaptionStylePresenter) presenter;
    }

    @Override
    public final void onClick(View v) {

    }

    /**
     * Does nothing beyond the no-argument constructor; the int is ignored.
     */
    public CaptionPositionFragment(int i) {}
}
