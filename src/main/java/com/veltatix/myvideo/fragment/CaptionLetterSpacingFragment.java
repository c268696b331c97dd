package com.veltatix.myvideo.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.garrilia.story.android.R;

import renvolix.BottomSheetHost;
import renvolix.CaptionEditor;
import renvolix.EditOptionAdapter;
import renvolix.LetterSpacingClickListener;
import renvolix.OptionItem;
import renvolix.Refreshable;

import java.util.ArrayList;
import java.util.List;

/**
 * Spacing tab of the caption style sheet: a row of letter spacings (100 is the caption's own) and
 * a row of line spacings (0 is its own). CaptionStyleFragment sets the presenter and adEventHandler
 * before the view is built and selects the clip's values in updateCaption.
 */
public class CaptionLetterSpacingFragment extends BaseMvpFragment<CaptionStylePresenter> implements BottomSheetHost {
    private static final float[] LETTER_SPACINGS = {75f, 100f, 125f, 150f, 200f};
    private static final float[] LINE_SPACINGS = {0f, 10f, 20f, 30f, 40f};

    public Refreshable adEventHandler;
    public EditOptionAdapter letterSpacingAdapter;
    public EditOptionAdapter lineSpacingAdapter;

    public CaptionLetterSpacingFragment() {}

    public CaptionLetterSpacingFragment(int i) {}

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_caption_style_spacing;
    }

    @Override
    public final void initView(View view) {
        letterSpacingAdapter = newSpacingList(view.findViewById(R.id.rv_letter_spacing), LETTER_SPACINGS);
        letterSpacingAdapter.itemClickListener = new LetterSpacingClickListener(this);
        lineSpacingAdapter = newSpacingList(view.findViewById(R.id.rv_line_spacing), LINE_SPACINGS);
        lineSpacingAdapter.itemClickListener = this::onLineSpacingClick;
    }

    private EditOptionAdapter newSpacingList(RecyclerView list, float[] values) {
        EditOptionAdapter adapter = new EditOptionAdapter(1);
        List<OptionItem> items = new ArrayList<>();
        for (float value : values) {
            OptionItem item = new OptionItem();
            item.name = String.valueOf((int) value);
            item.value = value;
            items.add(item);
        }
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setNewData(items);
        return adapter;
    }

    /** As LetterSpacingClickListener does for letter spacing. */
    private void onLineSpacingClick(int index) {
        lineSpacingAdapter.setSelectedPosition(index);
        OptionItem item = (OptionItem) lineSpacingAdapter.getItem(index);
        if (item != null && presenter != null) {
            CaptionEditor editor = ((CaptionStylePresenter) presenter).editor;
            MeicamCaptionClip captionClip = ((CaptionStylePresenter) presenter).captionClip;
            if (captionClip != null && captionClip.getObject() != null) {
                captionClip.setLineSpacing(item.value);
                editor.notifyChanged(2);
                DraftEditActivity activity = (DraftEditActivity) editor.activity;
                if (activity != null) {
                    activity.notifyEditRefresh();
                }
            }
        }
        if (adEventHandler != null) {
            adEventHandler.refresh();
        }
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
