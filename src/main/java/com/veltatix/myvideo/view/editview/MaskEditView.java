package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.engine.bean.MaskInfoData;
import com.veltatix.myvideo.adapter.MaskAdapter;
import com.garrilia.story.android.R;

import renvolix.CallbackAdapter2;
import renvolix.TypedHolder;

import java.util.ArrayList;

/**
 * The mask panel of the editor's bottom container: one tile per shape that MaskView draws (0 none,
 * 1 line, 2 mirror, 3 circle, 4 rectangle). A tap selects the shape and hands it to
 * listener.onMetadataLoaded (ActionClickListener kind 1); the confirm button closes the panel
 * through listener.onVisibilityChanged(whether a shape is on).
 */
public class MaskEditView extends LinearLayout {
    private static final int[] NAMES = {R.string.no, R.string.mask_line, R.string.sub_menu_name_edit_mirror,
            R.string.mask_circle, R.string.mask_rect};
    private static final int[] ICONS = {R.mipmap.ic_blur_no, R.drawable.ic_mask_line, R.drawable.ic_mask_mirror,
            R.drawable.ic_mask_circle, R.drawable.ic_mask_rect};

    public final MaskAdapter adapter = new MaskAdapter();
    public MaskInfoData selectedMask;
    public CallbackAdapter2 listener;

    public MaskEditView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_edit_mask, this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter.context = context;
        adapter.shapeProvider = new TypedHolder(this, 0);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.iv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onVisibilityChanged(selectedMask != null && selectedMask.getMaskType() != 0);
            }
        });
    }

    /** Lists the shapes, each with the clip's reverse flag, and selects maskType (none when unknown). */
    public void setMask(int maskType, boolean reverse) {
        ArrayList<MaskInfoData> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            MaskInfoData item = new MaskInfoData(i, reverse);
            item.setName(getResources().getString(NAMES[i]));
            item.setCoverId(ICONS[i]);
            list.add(item);
        }
        int selected = maskType >= 0 && maskType < list.size() ? maskType : 0;
        adapter.maskList = list;
        adapter.selectedPosition = selected;
        selectedMask = list.get(selected);
        adapter.notifyDataSetChanged();
    }

    public void setListener(CallbackAdapter2 listener) {
        this.listener = listener;
    }
}
