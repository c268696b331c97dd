/*
 * Shows the list of mask shapes, each row with an icon, a name and a click listener.
 * onCreateViewHolder inflates the row and builds a MaskViewHolder tied to this adapter.
 * onBindViewHolder reads the MaskInfoData at the position and gives the selected background to the
 * row whose index equals selectedPosition.
 */
package com.veltatix.myvideo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.MaskInfoData;
import com.garrilia.story.android.R;

import renvolix.ActionClickListener;
import renvolix.LogUtils;
import renvolix.MaskViewHolder;
import renvolix.TypedHolder;

import java.util.ArrayList;

public class MaskAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList maskList;
    public int selectedPosition;
    public TypedHolder shapeProvider;


    @Override
    public final int getItemCount() {
        return this.maskList == null ? 0 : this.maskList.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LogUtils.inflate(parent, R.layout.view_menu_mask_item,parent,false);
        return new MaskViewHolder(this,view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseInfo baseInfo = null;
        MaskViewHolder maskHolder = (MaskViewHolder) holder;

        if (position >= 0 && this.maskList != null && position < this.maskList.size()) {
            baseInfo = (MaskInfoData) this.maskList.get(position);
        }

        // A fresh ActionClickListener is made on each bind and attached to the row root below.
        ActionClickListener actionClickListener = new ActionClickListener(1, this, maskHolder);
        MaskAdapter maskAdapter = maskHolder.adapter;

        // The selection and the context are read through the adapter stored on the holder.
        int selectedPos = maskAdapter.selectedPosition;
        ImageView iconView = maskHolder.iconView;
        Context adapterContext = maskAdapter.context;

        if (position == selectedPos) {
            // Backgrounds are chosen only during a bind, so a change of selectedPosition shows
            // only after the old and new rows are rebound.
            iconView.setBackground(adapterContext.getResources().getDrawable(R.drawable.bg_shape_edit_mask));
        } else {
            iconView.setBackground(adapterContext.getResources().getDrawable(R.drawable.bg_shape_edit_mask_unselected));
        }

        iconView.setImageResource(baseInfo.getCoverId());
        maskHolder.nameView.setText(baseInfo.getName());
        maskHolder.rootView.setOnClickListener(actionClickListener);
    }
}
