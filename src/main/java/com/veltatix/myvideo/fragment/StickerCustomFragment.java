/*
 * Shows the user's custom stickers in a five-column grid, with an "add" tile always placed first.
 * On the first load it fills the shared CustomStickerStore from a JSON file in the storage
 * directory, with one record per JSON key. Later loads reuse what the store already holds.
 * initView must run before initData, because initData hands the finished list to the adapter that
 * initView creates.
 */
package com.veltatix.myvideo.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.model.BaseFragment;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.garrilia.story.android.R;

import renvolix.AssetInfo;
import renvolix.BufferUtils;
import renvolix.CommonUtils;
import renvolix.CustomStickerStore;
import renvolix.DensityUtils;
import renvolix.FourStringHolder;
import renvolix.MultiTypeCallbackAdapter;
import renvolix.StickerListAdapter;
import renvolix.StorageDirs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class StickerCustomFragment extends BaseFragment {
    public long lastUpdate = 0L;
    public final long delayMillis = 500L;
    public StickerListAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sticker_custom;
    }

    @Override
    public final void initData() {
        CustomStickerStore store = CustomStickerStore.INSTANCE;
        // The loaded flag lives on the singleton store, so the file is parsed at most once per
        // process. The flag is set before parsing, so a parse that fails is not retried, and the
        // store keeps whatever was added before the failure.
        if (!store.loaded) {
            store.loaded = true;
            if (store.stickers == null) {
                store.stickers = new ArrayList<>();
            }
            // Clearing here lets the file contents fully replace any entries already put in the
            // store.
            if (store.stickers.size() > 0) {
                store.stickers.clear();
            }
            StringBuilder builder = CommonUtils.newBuilderFrom(StorageDirs.getPath(-1));
            String jsonPath = BufferUtils.appendToString(File.separator, "/customStickerInfo.json", builder);
            File jsonFile = new File(jsonPath);
            try {
                // If the file is missing, the store stays empty and the grid shows only the "add"
                // tile.
                if (jsonFile.exists()) {
                    FileReader fileReader = new FileReader(jsonFile);
                    BufferedReader reader = new BufferedReader(fileReader);
                    String content = "";
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // Line breaks are dropped when the lines are joined, which JSON allows
                        // between tokens.
                        content = content + line;
                    }
                    reader.close();
                    JSONObject json = new JSONObject(content);
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // each value is a ';'-separated list of "name:value" entries
                        String value = json.getString(key);
                        // Each key yields one holder, with the key itself kept in first.
                        FourStringHolder sticker = new FourStringHolder();
                        for (String part : value.split(";")) {
                            sticker.first = key;
                            // Parts are matched by the first prefix they contain, and replaceAll
                            // strips every occurrence of that prefix; for example,
                            // "templateUuid:abc" sets second to "abc".
                            if (part.indexOf("templateUuid:") >= 0) {
                                sticker.second = part.replaceAll("templateUuid:", "");
                            } else if (part.indexOf("imagePath:") >= 0) {
                                sticker.third = part.replaceAll("imagePath:", "");
                            } else if (part.indexOf("targetImagePath:") >= 0) {
                                sticker.fourth = part.replaceAll("targetImagePath:", "");
                            } else if (part.indexOf("order:") >= 0) {
                                // A non-numeric order value throws NumberFormatException, and the
                                // catch below then ends parsing of every remaining key.
                                Integer.parseInt(part.replaceAll("order:", ""));
                            }
                        }
                        // Entries whose image path is the literal text "null", in any letter case,
                        // are left out of the store.
                        if (!sticker.third.equalsIgnoreCase("null")) {
                            store.stickers.add(sticker);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Building from a copy keeps this loop apart from the store's own list.
        ArrayList<FourStringHolder> customStickers = new ArrayList<>(CustomStickerStore.INSTANCE.stickers);
        ArrayList<AssetInfo> stickers = new ArrayList<>();
        // Position 0 is the "add" tile, which has a name and an icon but no asset path.
        AssetInfo info = new AssetInfo(1);
        info.setName(getString(R.string.add));
        info.setCoverId(R.mipmap.ic_add);
        stickers.add(info);
        for (FourStringHolder customSticker : customStickers) {
            AssetInfo assetInfo = new AssetInfo(1);
            String tempStr = customSticker.third;
            // The extension is taken from the last '.' and lowercased, so "/x/a.GIF" gives ".gif".
            String subTempStr = tempStr.substring(tempStr.lastIndexOf(".")).toLowerCase();
            // For a GIF, the target image path is used when that file exists; otherwise the image
            // path is kept.
            if (".gif".equals(subTempStr) && new File(customSticker.fourth).exists()) {
                tempStr = customSticker.fourth;
            }
            assetInfo.setCoverPath(tempStr);
            assetInfo.assetPath = tempStr;
            // The package id is the template UUID, falling back to the JSON key when the UUID is
            // empty.
            String packagePath = !TextUtils.isEmpty(customSticker.second) ? customSticker.second : customSticker.first;
            assetInfo.packageId = packagePath;
            stickers.add(assetInfo);
        }
        adapter.setItems(stickers);
    }

    @Override
    public final void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new StickerListAdapter(1);
        recyclerView.setAdapter(adapter);
        // The spacing values are given in dp and converted to pixels for the decoration.
        recyclerView.addItemDecoration(new ItemDecoration(DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(3.0F), 0));
        adapter.itemClickListener = new MultiTypeCallbackAdapter(this, 29);
    }

    @Override
    public final void onLazyLoad() {
        // Lazy loading reruns initData, which rebuilds the grid from the store without reading the
        // file again.
        initData();
    }
}
