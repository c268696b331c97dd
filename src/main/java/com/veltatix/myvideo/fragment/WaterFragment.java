package com.veltatix.myvideo.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseFragment;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.android.R;

import renvolix.AssetInfo;
import renvolix.DensityUtils;
import renvolix.DraftEditActionListener;
import renvolix.EditOptionAdapter;
import renvolix.MultiTypeCallback;
import renvolix.StoryAssetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The watermark tab of the editor's watermark menu (beside WaterEffectFragment): an "add" tile that
 * opens the picker, then the watermark images of dataList; the one in use is marked.
 */
public class WaterFragment extends BaseFragment {

    public EditOptionAdapter assetAdapter;
    public ArrayList<AssetInfo> dataList = new ArrayList<>();
    public DraftEditActionListener actionListener;

    public WaterFragment() {
    }

    /**
     * The argument is not stored, as in WaterEffectFragment(int).
     */
    public WaterFragment(int type) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_water;
    }

    @Override
    public final void initView(View rootView) {
        RecyclerView list = rootView.findViewById(R.id.recyclerView);
        list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        assetAdapter = new EditOptionAdapter(7);
        list.setAdapter(assetAdapter);
        list.addItemDecoration(new ItemDecoration(DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(3.0F), 0));
        assetAdapter.itemClickListener = new MultiTypeCallback(this, 12);
    }

    @Override
    public final void initData() {
        refreshData();
    }

    @Override
    public final void onLazyLoad() {
    }

    /** Lists the add tile and dataList again and marks the watermark the timeline uses, if any. */
    public final void refreshData() {
        if (assetAdapter == null) {
            return;
        }
        List<StoryAssetInfo> items = new ArrayList<>();
        AssetInfo add = new AssetInfo(0);
        add.setName(getString(R.string.add));
        items.add(add);
        items.addAll(dataList);
        assetAdapter.setNewData(items);
        String path = TimelineData.getInstance().getMeicamWaterMark().getWatermarkPath();
        int selected = -1;
        for (int i = 1; i < items.size() && !TextUtils.isEmpty(path); i++) {
            if (path.equals(items.get(i).getAssetPath())) {
                selected = i;
                break;
            }
        }
        assetAdapter.setSelectedPosition(selected);
    }
}
