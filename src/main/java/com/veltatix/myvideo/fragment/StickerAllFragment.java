/*
 * Fragment listing stickers in a five-column grid whose root view is the RecyclerView itself.
 * initData builds the list: a first entry titled with the more string, then one EffectInfo4 per
 * item returned for category 4 by CustomStickerStore. The adapter then shows that list, and taps
 * go to StickerItemClickListener.
 */
package com.veltatix.myvideo.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseFragment;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.garrilia.story.android.R;

import renvolix.CollectionUtils2;
import renvolix.CurveSpeedUtils;
import renvolix.CustomStickerStore;
import renvolix.DensityUtils;
import com.veltatix.engine.bean.BaseInfo;
import renvolix.EffectInfo4;
import renvolix.MediaItem2;
import renvolix.StickerItemClickListener;
import renvolix.StickerListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class StickerAllFragment extends BaseFragment {
    public StickerListAdapter adapter;
    public final long clickIntervalMs = 500;
    public long lastClickTime = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sticker_all;
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public final void initView(View rootView) {
        // The layout's root view must be the RecyclerView, since it is cast directly.
        RecyclerView recyclerView = (RecyclerView) rootView;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new StickerListAdapter(0);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDecoration(DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(3.0F), 0));
        //点击回调
        adapter.itemClickListener = new StickerItemClickListener(this);
    }

    @Override
    public final void initData() {
        Context context = getContext();
        String[] supportFormat = CurveSpeedUtils.SPEED_NAMES;
        ArrayList<BaseInfo> stickerLists = new ArrayList<>();
        ArrayList<MediaItem2> stickers = new ArrayList<>();
        CustomStickerStore store = CustomStickerStore.getInstance(context);

        // With no store, or with an empty query, only the more entry is shown.
        if (store == null) {
            stickers = null;
        } else {
            store.prepare(4);
            store.setCategory(4, "sticker");
            ArrayList<MediaItem2> tempStickers = store.queryItems(4);
            if (tempStickers.size() > 0) {
                Iterator<MediaItem2> iterator3 = tempStickers.iterator();

                while (iterator3.hasNext()) {
                    MediaItem2 temp = iterator3.next();
                    if (temp.selected) {
                        String picBinPath = "file:///android_asset/sticker/" + temp.sourcePath + ".png";
                        temp.description = (picBinPath);
                    }
                }
                stickers = tempStickers;
            }
        }

        // The more entry always comes first and shares type 4 with the stickers.
        BaseInfo loadingInfo = new EffectInfo4();
        loadingInfo.setName(getResources().getString(R.string.more));
        loadingInfo.setType(4);
        stickerLists.add(loadingInfo);

        if (!CollectionUtils2.isNullOrEmpty(stickers)) {
            for (MediaItem2 item : stickers) {
                EffectInfo4 stickerInfo = new EffectInfo4();
                // localPath becomes the asset path, description the cover and sourcePath the
                // package id.
                stickerInfo.assetPath = item.localPath;
                stickerInfo.setCoverPath(item.description);
                stickerInfo.packageId = item.sourcePath;
                stickerInfo.setType(4);
                stickerLists.add(stickerInfo);
            }
        }

        // Hands the whole list to the adapter, more entry included.
        adapter.setItems(stickerLists);
    }
}
