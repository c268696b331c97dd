/*
 * Binds PromotionInfo banners into a RecyclerView row. Each cell loads its banner image from a URL
 * and sends clicks to a ClickListener built with type 9, this adapter and the item. Margins are
 * set so the row has 18 dp at both outer ends and 9 dp on each inner side between neighbours.
 * Holders look up their banner view once at construction.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.PromotionInfo;

import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import renvolix.LambdaDispatcher;
import renvolix.ClickListener;

public final class NewPromotionAdapter extends BaseAdapter<PromotionInfo, NewPromotionAdapter.TopicHolder> {
    public LambdaDispatcher promotionClickListener;

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        NewPromotionAdapter.TopicHolder topicHolder = (NewPromotionAdapter.TopicHolder) holder;
        Object item = this.getItem(position);
        item.getClass();
        PromotionInfo info = (PromotionInfo) item;
        // A fresh options object is built on every bind, overriding width and height with
        // Integer.MIN_VALUE, and passed to the loader with no transformation.
        UrlImageLoader.load(info.getBannerUrl(), topicHolder.bannerView, (EqualityBase) new EqualityBase().override(Integer.MIN_VALUE, Integer.MIN_VALUE), null, null, 0.0D, 56);
        topicHolder.itemView.setOnClickListener(new ClickListener(9, this, info));
        View itemView = topicHolder.itemView;
        ViewGroup.LayoutParams params;
        // Example: with 3 banners, cell 0 gets start 18/end 9, cell 1 gets 9/9 and cell 2 gets
        // 9/18; a single banner gets 18 on both sides because it is both first and last.
        if (position == 0) {
            params = itemView.getLayoutParams();
            params.getClass();
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(CommonUtils8.dpToPx(18.0F));
        } else {
            params = itemView.getLayoutParams();
            params.getClass();
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(CommonUtils8.dpToPx(9.0F));
        }

        // Both margins are set on every bind because a recycled holder otherwise keeps the margins
        // of the cell it showed before.
        if (position == this.items.size() - 1) {
            params = itemView.getLayoutParams();
            params.getClass();
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(CommonUtils8.dpToPx(18.0F));
        } else {
            params = itemView.getLayoutParams();
            params.getClass();
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(CommonUtils8.dpToPx(9.0F));
        }

    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return new NewPromotionAdapter.TopicHolder(this.inflater.inflate(R.layout.item_new_main_promotion_item, parent, false));
    }

    public NewPromotionAdapter(Context context) {
        super(context);
    }

    public final class TopicHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerView;

        public TopicHolder(View view) {
            super(view);
            bannerView = (ImageView) view.findViewById(R.id.iv_promotion);
        }
    }
}
