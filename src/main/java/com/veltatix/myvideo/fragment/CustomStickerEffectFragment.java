package com.veltatix.myvideo.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseFragment;
import com.garrilia.story.android.R;

import renvolix.AssetInfo;
import renvolix.CustomStickerStore;
import renvolix.MediaItem2;
import renvolix.StickerListAdapter;

import java.util.ArrayList;

/**
 * The custom sticker's effects: the custom sticker packages bundled in the app's custom_sticker
 * assets (type 12), in a five-column grid; a tap hands the package's id to the listener.
 */
public class CustomStickerEffectFragment extends BaseFragment {
    private StickerListAdapter adapter;
    private OnEffectSelectListener listener;

    public interface OnEffectSelectListener {
        void onEffectSelected(String effectName);
    }

    public CustomStickerEffectFragment setListener(OnEffectSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sticker_custom;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new StickerListAdapter(0);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = position -> {
            AssetInfo item = (AssetInfo) adapter.getItem(position);
            if (item != null && listener != null) {
                listener.onEffectSelected(item.getPackageId());
            }
        };
    }

    @Override
    protected void initData() {
        CustomStickerStore store = CustomStickerStore.getInstance(getContext());
        ArrayList<AssetInfo> effects = new ArrayList<>();
        if (store != null) {
            store.prepare(12);
            store.setCategory(12, "custom_sticker");
            for (MediaItem2 item : store.queryItems(12)) {
                AssetInfo info = new AssetInfo(0);
                info.packageId = item.sourcePath;
                info.assetPath = item.localPath;
                info.setCoverPath("file:///android_asset/custom_sticker/" + item.sourcePath + ".png");
                effects.add(info);
            }
        }
        adapter.setItems(effects);
    }
}
