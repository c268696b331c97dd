package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.NewMainBannerAdapter;
import com.garrilia.story.base.adapter.BaseAdapter;

public final class BannerClickListener implements View.OnClickListener {
    public final int variant;
    public final NewMainBannerAdapter adapter;
    public final int position;

    public BannerClickListener(NewMainBannerAdapter newMainBannerAdapter, RecyclerView.ViewHolder viewHolder, int position, int variant) {
        this.variant = variant;
        this.adapter = newMainBannerAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                BaseAdapter.OnItemClickListener onItemClickListener = this.adapter.listener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this.position);
                }
                return;
            }
            default: {
                BaseAdapter.OnItemClickListener onItemClickListener = this.adapter.listener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this.position);
                }
                return;
            }
        }
    }
}
