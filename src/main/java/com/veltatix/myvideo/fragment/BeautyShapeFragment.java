package com.veltatix.myvideo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.myvideo.fragment.adapter.BeautyShapeAdapter;
import com.veltatix.myvideo.fragment.presenter.BeautyPresenter;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.BeautyView;
import renvolix.EffectInfo;
import renvolix.EffectListProvider;
import renvolix.ScreenUtils;
import renvolix.ShapeListener;

public class BeautyShapeFragment extends BaseMvpFragment<BeautyPresenter> implements View.OnClickListener, BeautyView {
    public final static String CLIP_KEY = StringDecoder.decode("");
    private ImageView applyAllIcon;
    private TextView applyAllText;
    private RecyclerView shapeList;
    public SeekBar seekBar;
    public TextView valueText;
    public TextView resetText;
    private ImageView closeIcon;
    public CheckBox switchBox;
    private LinearLayout seekBarParent;
    public BeautyShapeAdapter adapter;
    public String effectId;
    private ShapeListener listener;

    public BeautyShapeFragment() {
    }

    public BeautyShapeFragment(ShapeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_shape;
    }

    @Override
    protected void initView(View view) {
        applyAllIcon = view.findViewById(R.id.iv_apply_all);
        applyAllText = view.findViewById(R.id.tv_apply_all);
        shapeList = view.findViewById(R.id.recyclerView);
        seekBar = view.findViewById(com.nox.R.id.seek_bar);
        valueText = view.findViewById(R.id.tv_end_text);
        closeIcon = view.findViewById(R.id.iv_beauty_close);
        switchBox = view.findViewById(R.id.cb_beauty_switch);
        seekBarParent = view.findViewById(R.id.ll_seek_bar_parent);
        resetText = view.findViewById(R.id.tv_reset);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false);
        shapeList.setLayoutManager(layoutManager);
        adapter = new BeautyShapeAdapter();
        shapeList.setAdapter(adapter);
        shapeList.setAlpha(0.5f);
        shapeList.addItemDecoration(new ItemDecoration(ScreenUtils.dpToPx(3), ScreenUtils.dpToPx(3)));
        bindListeners();
    }

    private void bindListeners() {
        resetText.setOnClickListener(this);
        applyAllIcon.setOnClickListener(this);
        applyAllText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        switchBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSwitchChanged(buttonView, isChecked);
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1, view, position);
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                if (effectId == null) {
                    return;
                }
                float value = (seekBar.getProgress() / 50f) - 1;
                if (presenter != null) {
                    presenter.updateFaceEffectParameter(effectId, value);
                    resetText.setSelected(presenter.isBeautyDefault());
                }
                valueText.setText(String.valueOf(Math.round(value * 10f) / 10f));
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!switchBox.isChecked()) {
            return;
        }
        this.adapter.setSelectPosition(position);
        EffectInfo info = (EffectInfo) this.adapter.getItem(position);
        if (info != null) {
            effectId = info.getEffectId();
            double value = presenter.getFloatParam(effectId);
            if (presenter != null) {
                presenter.updateFaceEffectParameter(effectId, value);
            }
            seekBar.setProgress((int) ((value + 1) * 50));
            valueText.setText(String.valueOf(Math.round(value * 10) / 10f));
        }
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switchBox.setText(getResources().getString(R.string.fragment_beauty_shape_close));
            shapeList.setAlpha(1.0f);
            seekBarParent.setVisibility(View.VISIBLE);
        } else {
            switchBox.setText(getResources().getString(R.string.fragment_beauty_shape_open));
            shapeList.setAlpha(0.5f);
            seekBarParent.setVisibility(View.INVISIBLE);
        }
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
            MeicamVideoClip clip = (MeicamVideoClip) arguments.getSerializable(CLIP_KEY);
            if (clip != null) {
                presenter.bindClip(clip);
                boolean off = presenter.isBeautyDefault();
                resetText.setSelected(off);
                switchBox.setChecked(!off);
            }
        }
        if (getContext() != null) {
            adapter.setNewData(EffectListProvider.getBeautyShapeList(getContext()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_apply_all:
            case R.id.tv_apply_all:
                presenter.applyBeautyToAllClips(true);
                break;
            case R.id.iv_beauty_close:
                if (listener != null) {
                    listener.onToggled(true);
                }
                break;
            case R.id.tv_reset:
                presenter.resetBeautyShape();
                seekBar.setProgress(50);
                resetText.setSelected(true);
                break;
                default:break;
        }
    }

}
