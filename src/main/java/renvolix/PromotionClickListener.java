/*
 * Click listener for a promotion item in TemplateFeedAdapter. It forwards the holder's item view,
 * its current adapter position and the bound PromotionInfo to the adapter's item-click listener.
 * Both type branches perform the same steps, so type does not change the outcome.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.adapter.TemplateFeedAdapter;
import com.garrilia.story.bean.PromotionInfo;

public final class PromotionClickListener implements View.OnClickListener {

    public final int type;

    public final TemplateFeedAdapter.PromotionViewHolder holder;

    public final TemplateFeedAdapter adapter;

    public final PromotionInfo info;

    public PromotionClickListener(TemplateFeedAdapter.PromotionViewHolder viewHolder, TemplateFeedAdapter adapter, PromotionInfo promotionInfo, int i) {
        this.type = i;
        this.holder = viewHolder;
        this.adapter = adapter;
        this.info = promotionInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TemplateFeedAdapter.PromotionViewHolder viewHolder = this.holder;
                // The position is read at click time, so it reflects moves made since binding. A
                // click is ignored if the position is -1 (the holder is no longer bound), if it is
                // at or past the item count, or if no item listener is set. For example, with 5
                // items, position 4 is forwarded and position 5 is dropped.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1 && bindingAdapterPosition < this.adapter.getItems().size() && this.adapter.getOnItemClickListener() != null) {
                    this.adapter.getOnItemClickListener().onItemClick(viewHolder.itemView, bindingAdapterPosition, this.info);
                    return;
                }
                return;
            default:
                TemplateFeedAdapter.PromotionViewHolder viewHolder2 = this.holder;
                int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != -1 && bindingAdapterPosition2 < this.adapter.getItems().size() && this.adapter.getOnItemClickListener() != null) {
                    this.adapter.getOnItemClickListener().onItemClick(viewHolder2.itemView, bindingAdapterPosition2, this.info);
                    return;
                }
                return;
        }
    }
}
