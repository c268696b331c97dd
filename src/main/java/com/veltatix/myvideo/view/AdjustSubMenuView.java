package com.veltatix.myvideo.view;

import android.content.Context;
import android.widget.TextView;

import com.veltatix.myvideo.adapter.AdjustAdapter;
import com.veltatix.myvideo.adapter.BaseSelectAdapter;
import com.garrilia.story.android.R;

import renvolix.BaseAdjustView;
import renvolix.BasePresenter2;
import renvolix.EffectInfo;
import renvolix.EffectStrengthPresenter;

import java.util.List;

public class AdjustSubMenuView extends BaseAdjustView {

    public AdjustSubMenuView(Context context, List<EffectInfo> items, boolean isVideo) {
        super(context, items, isVideo);
    }

    @Override
    protected void onItemSelected(EffectInfo item, int position) {
        if (item != null) {
            showTopView();
            setSeekPress(item);
        }
    }

    @Override
    public BaseSelectAdapter<EffectInfo> getAdapter() {
        if (adapter == null) {
            adapter = (BaseSelectAdapter) new AdjustAdapter(R.layout.item_adjust_menu);
        }
        return adapter;
    }

    @Override
    protected BasePresenter2<? extends BaseAdjustView> getPresenter() {
        EffectStrengthPresenter presenter = new EffectStrengthPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void setContentText(TextView view) {
        view.setText(R.string.sub_menu_name_edit_adjust);
    }

}
