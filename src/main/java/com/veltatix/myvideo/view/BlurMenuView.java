package com.veltatix.myvideo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.utils.ResourceUtils;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.EffectInfo;
import renvolix.CallbackAdapter2;
import renvolix.ScreenUtils;

import java.util.ArrayList;

public class BlurMenuView extends RelativeLayout {

    private final int maxStrength = 50;

    private BlurAdapter adapter;

    private ImageView resetButton;
    private ImageView applyAllButton;
    private TextView applyAllText;

    private CallbackAdapter2 listener;

    public BlurMenuView(Context context) {
        this(context, null);
    }

    public BlurMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindListeners();
        populateItems();
    }

    private float progressToStrength(int progress) {
        return progress * 1.0f / 4 * maxStrength;
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            EffectInfo adjustItem = adapter.getSelectedItem();
            listener.onMetadataLoaded(adjustItem, true);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        if (listener != null) {
            listener.onMetadataLoaded((EffectInfo) this.adapter.getItem(position), false);
        }
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_canvas_blur, this);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        resetButton = rootView.findViewById(R.id.iv_confirm);
        applyAllButton = rootView.findViewById(R.id.iv_apply_all);
        applyAllText = rootView.findViewById(R.id.tv_apply_all);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new BlurAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDecoration(ScreenUtils.dpToPx(3), ScreenUtils.dpToPx(12)));
    }

    private void setStrengthProgress(float progress) {
        int index = (int) (progress * 1.0f * 4 / maxStrength);
        adapter.setSelectedPosition(index);
    }

    private void onResetClick(View view) {
        if (listener != null) {
            EffectInfo adjustItem = adapter.getSelectedItem();
            listener.onMetadataLoaded(adjustItem, true);
        }
    }

    private void populateItems() {
        ArrayList<EffectInfo> adjustItems = new ArrayList<>();

        EffectInfo no = new EffectInfo(null, 0, null);
        no.setCoverPath(ResourceUtils.getResourcePath(R.mipmap.ic_blur_no));
        adjustItems.add(no);

        for (int i = 1; i < 5; i++) {
            EffectInfo effect = new EffectInfo(null, 0, null);
            effect.setName(i + "");
            effect.setEffectStrength(progressToStrength(i));
            adjustItems.add(effect);
        }
        adapter.setNewData(adjustItems);
    }

    private void onApplyAllClick(View view) {
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    public void bindListeners() {
        resetButton.setOnClickListener(this::onApplyAllClick);
        applyAllButton.setOnClickListener(this::onResetClick);
        applyAllText.setOnClickListener(this::onConfirmClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void postStrength(float strength) {
        post(() -> setStrengthProgress(strength));
    }

    public void setListener(CallbackAdapter2 listener) {
        this.listener = listener;
    }

    private static class BlurAdapter extends BaseQuickAdapter<EffectInfo, BaseViewHolder> {

        private int selectedPosition;

        private BlurAdapter() {
            super(R.layout.item_canvas_blur);
            selectedPosition = -1;
        }

        public EffectInfo getSelectedItem() {
            return getItem(selectedPosition);
        }

        public void setSelectedPosition(int position) {
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            if (position >= 0 && position < getData().size()) {
                notifyItemChanged(selectedPosition);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, EffectInfo item) {
            TextView contentText = (TextView) helper.getView(R.id.tv_content);
            if (TextUtils.isEmpty(item.getName())) {
                contentText.setText("");
                contentText.setBackgroundResource(R.mipmap.ic_blur_no);
            } else {
                contentText.setText(item.getName());
                contentText.setBackgroundResource(R.mipmap.ic_blur_strength_bg);
            }
            helper.itemView.setBackgroundResource(helper.getAdapterPosition() == selectedPosition ? R.drawable.edit_blur_background_mask : 0);
        }
    }
}
