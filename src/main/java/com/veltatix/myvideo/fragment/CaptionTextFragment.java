/*
 * Text-color page of the caption style panel: a multi-color picker and an opacity seek bar.
 * initView seeds the bar from the text color's alpha in the presenter's clip, which the owning
 * panel assigns, and hands both widgets to listeners built around this fragment; the panel's
 * updateCaption later rewrites both widgets when the clip changes.
 */
package com.veltatix.myvideo.fragment;

import android.view.View;

import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimelineCaption;
import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.NvsObject;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.veltatix.myvideo.view.MYMultiColorView;
import com.veltatix.myvideo.view.SeekBarTextView;
import com.garrilia.story.android.R;

import renvolix.BottomSheetHost;
import renvolix.CaptionColorListener;
import renvolix.OpacityChangeListener;

public class CaptionTextFragment extends BaseMvpFragment<CaptionStylePresenter> implements BottomSheetHost {
    public MYMultiColorView colorView;
    public SeekBarTextView opacitySeekBar;

    public CaptionTextFragment() {}

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_caption_style_text;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView(View view) {
        colorView = view.findViewById(R.id.multi_color_view);
        opacitySeekBar = view.findViewById(R.id.sb_opacity);
        // Without a presenter the bar keeps its layout value.
        if (presenter != null) {
            NvsObject captionClip = ((CaptionStylePresenter) presenter).captionClip;
            // Alpha 0.8 gives progress 80; a missing clip, caption or color gives 100.
            float tempOpacity = 1.0f;
            if (captionClip != null) {
                NvsCaption caption = (NvsTimelineCaption) captionClip.getObject();
                if (caption != null) {
                    NvsColor textColor = caption.getTextColor();
                    if (textColor != null) {
                        tempOpacity = textColor.a;
                    }
                }
            }
            opacitySeekBar.setProgress((int) (tempOpacity * 100f));
        }

        colorView.setColorClickListener(new CaptionColorListener(this));

        opacitySeekBar.setListener(new OpacityChangeListener(this));

    }

    @Override
    public final void onLazyLoad() {

    }

    @Override
    public final IPresenter createPresenter() {
        // Returns the externally assigned presenter; none is created here.
        return (CaptionStylePresenter) presenter;
    }

    /**
     * Ignores the int; same as the no-argument constructor.
     */
    public CaptionTextFragment(int i) {}
}
