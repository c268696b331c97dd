package com.veltatix.myvideo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.myvideo.fragment.presenter.BeautyPresenter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.BeautyView;

public class BeautyFragment extends BaseMvpFragment<BeautyPresenter> implements View.OnClickListener, BeautyView {

    private ImageView applyAllIcon;
    private TextView applyAllText;
    public TextView valueText;
    private SeekBar seekBar;
    private LinearLayout buffingLayout;
    private ImageView buffingIcon;
    private TextView buffingText;
    private LinearLayout whiteningLayout;
    private ImageView whiteningIcon;
    private TextView whiteningText;
    private LinearLayout ruddyLayout;
    private ImageView ruddyIcon;
    private TextView ruddyText;
    public TextView resetText;
    private ImageView closeIcon;
    private ApplyListener listener;

    /**
     * Selected mode: 1 buffing, 2 whitening, 3 ruddy
     */
    public int mode;

    public BeautyFragment() {
    }

    public BeautyFragment(ApplyListener listener) {
        this.listener = listener;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skin_beauty;
    }

    @Override
    protected void initView(View view) {
        applyAllIcon = view.findViewById(R.id.iv_apply_all);
        applyAllText = view.findViewById(R.id.tv_apply_all);
        valueText = view.findViewById(R.id.tv_end_text);
        seekBar = view.findViewById(com.nox.R.id.seek_bar);
        buffingLayout = view.findViewById(R.id.ll_buffing);
        buffingIcon = view.findViewById(R.id.iv_buffing);
        buffingText = view.findViewById(R.id.tv_buffing);
        whiteningLayout = view.findViewById(R.id.ll_whitening);
        whiteningIcon = view.findViewById(R.id.iv_whitening);
        whiteningText = view.findViewById(R.id.tv_whitening);
        ruddyLayout = view.findViewById(R.id.ll_ruddy);
        ruddyIcon = view.findViewById(R.id.iv_ruddy);
        ruddyText = view.findViewById(R.id.tv_ruddy);
        resetText = view.findViewById(R.id.tv_reset);
        closeIcon = view.findViewById(R.id.iv_beauty_close);

        bindClickListeners();
    }

    private void bindClickListeners() {
        applyAllIcon.setOnClickListener(this);
        applyAllText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        buffingLayout.setOnClickListener(this);
        whiteningLayout.setOnClickListener(this);
        ruddyLayout.setOnClickListener(this);
        resetText.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (presenter == null) {
                    return;
                }
                float progressValue = seekBar.getProgress() / 100f;
                valueText.setText(String.valueOf(Math.round(progressValue * 10f) / 10f));
                if (mode == 1) {
                    presenter.updateFaceEffectParameter(StringDecoder.decode(""), progressValue);
                    if (progressValue != 0.5f) {
                        resetText.setSelected(false);
                    }
                    return;
                } else if (mode == 2) {
                    presenter.updateFaceEffectParameter(StringDecoder.decode(""), seekBar.getProgress() / 100f);
                } else if (mode == 3) {
                    presenter.updateFaceEffectParameter(StringDecoder.decode(""), seekBar.getProgress() / 100f);
                }
                if (progressValue != 0) {
                    resetText.setSelected(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        if (!isInitView()) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            MeicamVideoClip clip = (MeicamVideoClip) arguments.getSerializable(StringDecoder.decode(""));
            if (clip != null) {
                presenter.bindClip(clip);
                resetText.setSelected(presenter.isBeautyDefault());
            }
        }
        selectBuffing();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_apply_all:
            case R.id.tv_apply_all:
                presenter.applyBeautyToAllClips(false);
                break;
            case R.id.iv_beauty_close:
                if (listener != null) {
                    listener.onApply();
                }
                break;
            case R.id.ll_buffing:
                selectBuffing();
                break;
            case R.id.ll_whitening:
                selectWhitening();
                break;
            case R.id.ll_ruddy:
                selectRuddy();
                break;
            case R.id.tv_reset:
                resetValues();
                break;
                default: break;
        }
    }

    private void resetValues() {
        //1: buff, 2: white, 3: ruddy
        if (mode == 1) {
            seekBar.setProgress(50);
        } else {
            seekBar.setProgress(0);
        }
        resetText.setSelected(true);
        presenter.resetBeauty();
    }

    private void selectRuddy() {
        mode = 3;
        buffingIcon.setSelected(false);
        buffingText.setTextColor(getResources().getColor(R.color.white_8));
        whiteningIcon.setSelected(false);
        whiteningText.setTextColor(getResources().getColor(R.color.white_8));
        ruddyIcon.setSelected(true);
        ruddyText.setTextColor(getResources().getColor(R.color.red_half_trans));
        double vale = presenter.getFloatParam(StringDecoder.decode(""));
        seekBar.setProgress((int) (vale * 100));
        valueText.setText(String.valueOf(Math.round(vale * 10) / 10f));
    }

    private void selectWhitening() {
        mode = 2;
        buffingIcon.setSelected(false);
        buffingText.setTextColor(getResources().getColor(R.color.white_8));
        whiteningIcon.setSelected(true);
        whiteningText.setTextColor(getResources().getColor(R.color.red_half_trans));
        ruddyIcon.setSelected(false);
        ruddyText.setTextColor(getResources().getColor(R.color.white_8));
        double vale = presenter.getFloatParam(StringDecoder.decode(""));
        seekBar.setProgress((int) (vale * 100));
        valueText.setText(String.valueOf(Math.round(vale * 10) / 10f));
    }

    private void selectBuffing() {
        mode = 1;
        buffingIcon.setSelected(true);
        buffingText.setTextColor(getResources().getColor(R.color.red_half_trans));
        whiteningIcon.setSelected(false);
        whiteningText.setTextColor(getResources().getColor(R.color.white_8));
        ruddyIcon.setSelected(false);
        ruddyText.setTextColor(getResources().getColor(R.color.white_8));
        double vale = presenter.getFloatParam(StringDecoder.decode(""));
        seekBar.setProgress((int) (vale * 100));
        valueText.setText(String.valueOf(Math.round(vale * 10) / 10f));
    }

    public interface ApplyListener {
        void onApply();
    }
}
