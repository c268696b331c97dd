package renvolix;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public ItemLongClickListener(BaseQuickAdapter baseQuickAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = baseQuickAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        if (adapterPosition != -1) {
            BaseQuickAdapter baseQuickAdapter = this.adapter;
            BottomAreaItemClickListener bottomAreaItemClickListener = (BottomAreaItemClickListener) baseQuickAdapter.getOnItemLongClickListener();
            if (bottomAreaItemClickListener != null) {
                return MakeStoryBottomArea.onAlbumItemLongClick(bottomAreaItemClickListener.area, baseQuickAdapter, adapterPosition);
            }
        }
        return false;
    }
}
