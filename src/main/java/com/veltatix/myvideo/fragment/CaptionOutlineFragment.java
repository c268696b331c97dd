package com.veltatix.myvideo.fragment;

import android.view.View;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.base.model.IPresenter;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.myvideo.view.MYMultiColorView;
import com.veltatix.myvideo.view.SeekBarTextView;
import com.garrilia.story.android.R;

import renvolix.BottomSheetHost;
import renvolix.CaptionOutlineListener;

/**
 * Outline tab of the caption style sheet: outline color, opacity and width. CaptionStyleFragment
 * sets its presenter before the view is built and fills the views from the clip in updateCaption.
 */
public class CaptionOutlineFragment extends BaseMvpFragment<CaptionStylePresenter> implements BottomSheetHost {
    public MYMultiColorView colorView;
    public SeekBarTextView opacitySeekBar;
    public SeekBarTextView widthSeekBar;

    public CaptionOutlineFragment() {}

    public CaptionOutlineFragment(int i) {}

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_caption_style_outline;
    }

    @Override
    public final void initView(View view) {
        colorView = view.findViewById(R.id.multi_color_view);
        opacitySeekBar = view.findViewById(R.id.sb_opacity);
        widthSeekBar = view.findViewById(R.id.sb_width);
        widthSeekBar.setListener(new CaptionOutlineListener(this));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public final IPresenter createPresenter() {
        return (CaptionStylePresenter) presenter;
    }
}
