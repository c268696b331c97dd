package com.veltatix.myvideo.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.base.model.BaseFragment;
import renvolix.CollectionUtils2;
import com.veltatix.base.utils.ImageLoader;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.myvideo.bean.PackagedEffect;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.EffectAssetInfo;
import renvolix.CaptionEditor;
import renvolix.EffectListProvider;
import renvolix.EffectManager;
import renvolix.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BubbleFlowerFragment extends BaseFragment implements EffectManager.Callback {

    private int page;
    private MeicamCaptionClip captionClip;
    private int categoryId;
    private FlowerAdapter adapter;
    private Map<String, Integer> indexMap = new HashMap<>();
    private EffectManager effectManager;
    private String bubbleKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView(View view) {
        adapter = new FlowerAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDecoration(ScreenUtils.dpToPx(3), ScreenUtils.dpToPx(12),
                ScreenUtils.dpToPx(3), 0));
        bindItemClick();
    }

    public void setCaptionClip(MeicamCaptionClip captionClip) {
        this.captionClip = captionClip;
    }

    private static class FlowerAdapter extends BaseQuickAdapter<PackagedEffect, BaseViewHolder> {

        private int selectedPosition = -1;

        private FlowerAdapter() {
            super(R.layout.item_flower_bubble);
        }

        public void selectPosition(int position) {
            if (selectedPosition >= 0) {
                notifyItemChanged(this.selectedPosition);
            }
            this.selectedPosition = position;
            if (selectedPosition >= 0 && selectedPosition < getData().size()) {
                notifyItemChanged(this.selectedPosition);
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, PackagedEffect item) {
            ImageView ivCover = holder.getView(R.id.iv_cover);
            ImageView noneView = holder.getView(R.id.image_none);
            if (holder.getAdapterPosition() == 0) {
                noneView.setVisibility(View.VISIBLE);
                ivCover.setVisibility(View.GONE);
            } else {
                noneView.setVisibility(View.GONE);
                ivCover.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(mContext, item.getCoverPath(), ivCover);
            }
            // selected
            if (holder.getAdapterPosition() == selectedPosition) {
                holder.itemView.setBackground(CollectionUtils2.createStrokeBackground(3,
                        mContext.getResources().getColor(R.color.color_fffc2b55), 6, Color.WHITE));
            } else {
                holder.itemView.setBackground(CollectionUtils2.createSolidBackground(6,
                        mContext.getResources().getColor(R.color.color_ff242424)));
            }
            // download state
            ProgressBar progressBar = holder.getView(R.id.pb_download);
            ImageView ivDownload = holder.getView(R.id.iv_download);
            boolean enable = item.isEnabled();
            if (enable) {
                if (ivDownload.getVisibility() == View.VISIBLE) {
                    ivDownload.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                int state = item.getLevel();
                if (state >= 0 && state <= 100) {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                        ivDownload.setVisibility(View.GONE);
                    }
                    progressBar.setProgress(state);
                } else {
                    ivDownload.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        }

        public void selectByPackageId(String packageId) {
            if (TextUtils.isEmpty(packageId)) {
                selectPosition(0);
                return;
            }
            for (int i = 0; i < getData().size(); i++) {
                PackagedEffect effect = getData().get(i);
                if (packageId.equals(effect.getPackageId())) {
                    selectPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    private boolean isLocked(int type, String packageId) {
        return !effectManager.needDownload(type, packageId);
    }

    private boolean isSdkCompatible(String fxId) {
        if (TextUtils.isEmpty(fxId)) {
            return false;
        }
        try {
            String[] split = fxId.split(StringDecoder.decode("LFw="));
            if (split.length < 3) {
                return false;
            }
            NvsStreamingContext.SdkVersion version = NvsStreamingContext.getInstance().getSdkVersion();
            if (Integer.parseInt(split[0]) > version.majorVersion) {
                return false;
            }
            if (Integer.parseInt(split[1]) > version.minorVersion) {
                return false;
            }
            if (Integer.parseInt(split[2]) > version.revisionNumber) {
                return false;
            }
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decode("FQAbAhca") + e.getMessage());
        }
        return true;
    }

    @Override
    protected void initData() {
        effectManager = EffectManager.getInstance();
        // init effect list, include none
        indexMap.clear();
        List<PackagedEffect> effectList = EffectListProvider.getEffectList(getContext(), bubbleKey, categoryId);
        PackagedEffect none = new PackagedEffect();
        none.setEffectMode(BaseInfo.EFFECT_MODE_PACKAGE);
        none.setName(getResources().getString(com.tapjoy.sdk.R.string.no));
        none.setEnabled(true);
        effectList.add(0, none);
        for (int i = 0; i < effectList.size(); i++) {
            PackagedEffect effect = effectList.get(i);
            indexMap.put(effect.getPackageId(), i);
        }
        adapter.setNewData(effectList);

        effectManager.setCallback(this);
        effectManager.requestAssetList(categoryId, 63, page, 0, 500);
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(((adapter, view, position) -> onItemClick(adapter, view, position)));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PackagedEffect packagedEffect = this.adapter.getItem(position);
        if (packagedEffect != null) {
            if (position == 0) {
                // add none
                applyEffect(packagedEffect);
            } else if (!packagedEffect.isEnabled()) {
                packagedEffect.setLevel(0);
                effectManager.download(categoryId, packagedEffect.getPackageId());
            } else {
                applyEffect(packagedEffect);
            }
        }
        this.adapter.selectPosition(position);
    }

    private void applyEffect(PackagedEffect effect) {
        if (categoryId == 38) {
            CaptionEditor.getInstance().applyCaptionRichWord(captionClip, effect.getAssetPath(), effect.getPackageId());
        } else {
            CaptionEditor.getInstance().applyCaptionBubble(captionClip, effect.getAssetPath(), effect.getPackageId());
        }
    }

    @Override
    public void onRequestListFinished(boolean result) {
        ArrayList<EffectAssetInfo> clipList = effectManager.getAssetList(categoryId, 63, page, 0, 500);
        if (CollectionUtils2.isEmpty(clipList)) {
            return;
        }
        int index = indexMap.size();
        for (EffectAssetInfo clipInfo2 : clipList) {
            if (!isSdkCompatible(clipInfo2.fxId)) {
                continue;
            }
            PackagedEffect packagedEffect = new PackagedEffect();
            packagedEffect.setCoverPath(clipInfo2.iconPath);
            packagedEffect.setType(categoryId);
            packagedEffect.setName(clipInfo2.title);
            packagedEffect.setEffectMode(BaseInfo.EFFECT_MODE_PACKAGE);
            packagedEffect.setPackageId(clipInfo2.key);
            packagedEffect.setAssetPath(effectManager.getAssetPath(categoryId, clipInfo2.text));
            packagedEffect.setEnabled(isLocked(categoryId, clipInfo2.text));
            if (indexMap.containsKey(clipInfo2.key)) {
                continue;
            }
            indexMap.put(clipInfo2.key, index++);
            adapter.addData(packagedEffect);
        }
        if (captionClip != null) {
            adapter.selectByPackageId(categoryId == 39 ?
                    captionClip.getBubbleUuid() : captionClip.getRichWordUuid());
        } else {
            adapter.selectPosition(0);
        }
    }

    @Override
    public void onDownloadStart(String key) {

    }

    @Override
    public void onDownloadFailed(String key) {

    }

    @Override
    public void onDownloadCancel(String key) {

    }

    @Override
    public void onDownloadProgress(String key, int progress) {
        Integer integer = indexMap.get(key);
        if (integer != null) {
            PackagedEffect data = adapter.getItem(integer);
            if (data != null && data.getLevel() != progress) {
                data.setLevel(progress);
                adapter.notifyItemChanged(integer);
            }
        }
    }

    @Override
    public void onDownloadSuccess(String key, int position) {
        Integer integer = indexMap.get(key);
        EffectAssetInfo clipByKey = effectManager.getAssetInfo(categoryId, key);
        PackagedEffect data = null;
        if (integer != null) {
            data = adapter.getItem(integer);
            if (data != null) {
                data.setLevel(100);
                data.setEnabled(true);
                data.setAssetPath(clipByKey.stickerPath);
                adapter.notifyItemChanged(integer);
            }
        }
        applyEffect(data);
    }

    @Override
    public void onRequestFailed() {

    }
}
