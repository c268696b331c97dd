package com.veltatix.myvideo.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltatix.base.utils.ImageLoader;
import com.veltatix.myvideo.draft.bean.DraftItem;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import java.util.ArrayList;
import java.util.List;

public class EditingDraftAdapter extends BaseQuickAdapter<DraftItem, BaseViewHolder> {
    private boolean editing;

    public EditingDraftAdapter() {
        super(R.layout.es);
    }

    @Override
    public BaseViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.a(R.id.aak);
        holder.a(R.id.q8);
        //选中图标
        holder.a(R.id.r2);
        return holder;
    }

    public void setEditing(boolean b) {
        editing = b;
        for (DraftItem d : getData()) {
            d.setTag(false);
        }
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        if (isEditing()) {
            if (position >= 0 && position < getData().size()) {
                DraftItem item = getData().get(position);
                Boolean selected = (Boolean) item.getTag();
                item.setTag(selected == null ? true : !selected);
                notifyItemChanged(position);
            }
        }
    }

    public void selectItem(int position) {
        if (position >= 0 && position < getData().size()) {
            c(position);
        }
    }

    public boolean isEditing() {
        return editing;
    }

    public List<DraftItem> getSelectedItems() {
        List<DraftItem> selected = new ArrayList<>();
        for (DraftItem draftItem : getData()) {
            Boolean value = (Boolean) draftItem.getTag();
            if (value != null && value) {
                selected.add(draftItem);
            }
        }
        return selected;
    }

    @Override
    protected void convert(BaseViewHolder holder, DraftItem item) {
        ImageView preview = (ImageView) holder.getView(R.id.q0);
        ImageLoader.loadImage(mContext, item.getCoverPath(), preview);
        holder.setText(R.id.a7x, item.getName());
        holder.setText(R.id.aaj, mContext.getString(R.string.gg) + item.getSummary());
        holder.setText(R.id.a7v, item.getSubtitle());

        ImageView menu = (ImageView) holder.getView(R.id.q8);
        ImageView check = (ImageView) holder.getView(R.id.r2);

        if (editing) {
            if (menu.getVisibility() == View.VISIBLE) {
                menu.setVisibility(View.INVISIBLE);
                check.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bl));
            }
        } else {
            if (check.getVisibility() == View.VISIBLE) {
                menu.setVisibility(View.VISIBLE);
                check.setVisibility(View.INVISIBLE);
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bl));
            }
        }
        if (check.getVisibility() == View.VISIBLE) {
            if (item.getTag() != null && (Boolean) item.getTag()) {
                check.setBackgroundResource(R.mipmap.cc);
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.ez));
            } else {
                check.setBackgroundResource(R.mipmap.cd);
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bl));
            }
        }
    }
}
