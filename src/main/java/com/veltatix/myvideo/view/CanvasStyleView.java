package com.veltatix.myvideo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.engine.bean.BaseInfo;
import com.garrilia.story.android.R;

import renvolix.AppUtils5;
import renvolix.CallbackAdapter2;
import renvolix.EditOptionAdapter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The canvas style panel of the editor's bottom container: an add tile (the material picker), a
 * plain tile (the default background) and one tile per picture in assets background/image, whose
 * asset path is the picture's name there. A tap goes to listener.onMetadataLoaded(item, false),
 * apply-to-all hands the selected item with true (DraftEditActionListener kind 8), confirm closes
 * the panel through onVisibilityChanged(false).
 */
public class CanvasStyleView extends RelativeLayout {
    private static final String IMAGE_DIR = "background/image";

    public final EditOptionAdapter adapter = new EditOptionAdapter(7);
    private CallbackAdapter2 listener;

    public CanvasStyleView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_canvas_blur, this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = position -> {
            adapter.setSelectedPosition(position);
            BaseInfo item = (BaseInfo) adapter.getItem(position);
            if (listener != null && item != null) {
                listener.onMetadataLoaded(item, false);
            }
        };
        OnClickListener applyAll = v -> {
            BaseInfo selected = (BaseInfo) adapter.getItem(adapter.selectedPosition);
            if (listener != null && selected != null) {
                listener.onMetadataLoaded(selected, true);
            }
        };
        view.findViewById(R.id.iv_apply_all).setOnClickListener(applyAll);
        view.findViewById(R.id.tv_apply_all).setOnClickListener(applyAll);
        view.findViewById(R.id.iv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onVisibilityChanged(false);
            }
        });
        ArrayList<BaseInfo> items = new ArrayList<>();
        BaseInfo add = new BaseInfo();
        add.setName(getResources().getString(R.string.add));
        add.setCoverPath(AppUtils5.getResourceUri(R.mipmap.ic_canvas_add_resource));
        items.add(add);
        BaseInfo plain = new BaseInfo();
        plain.setCoverPath(AppUtils5.getResourceUri(R.mipmap.ic_blur_no));
        items.add(plain);
        try {
            String[] names = context.getAssets().list(IMAGE_DIR);
            if (names != null) {
                for (String name : names) {
                    BaseInfo image = new BaseInfo();
                    image.setAssetPath(name);
                    image.setCoverPath("file:///android_asset/" + IMAGE_DIR + "/" + name);
                    items.add(image);
                }
            }
        } catch (IOException e) {
            // no pictures: the add and plain tiles stay
        }
        adapter.setNewData(items);
    }

    public void setListener(CallbackAdapter2 listener) {
        this.listener = listener;
    }
}
