/*
 * Shows subscription products as selectable tiles followed by one extra trailing tile.
 * getItemCount reports one more than the item count, and onBindViewHolder passes null for that
 * last position, where bind shows only the more view. For product tiles, bind fills the price,
 * sell-point text and icon from the product id. It marks the tile selected when the product is in
 * selectedItems and sets a StoryItemClickListener carrying the adapter, product and position.
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.android.R;

import renvolix.ActionDispatcher;
import renvolix.BillingUtils;
import renvolix.LogUtils;
import renvolix.ProductDetailInfo;
import renvolix.StoryHelper;
import renvolix.StoryItemClickListener;

import java.util.ArrayList;

public final class SubsCombAdapter extends RecyclerView.Adapter<SubsCombAdapter.SubCombHolder> {

    public final ArrayList items = new ArrayList();
    /**
     * These are the products shown as selected; membership is tested with contains, so it depends
     * on how ProductDetails defines equality.
     */
    public final ArrayList selectedItems = new ArrayList();
    public ActionDispatcher tracker;

    public final class SubCombHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final View moreView;
        public final View rootView;
        public final View tipView;
        public final ImageView iconView;
        public final TextView priceView;
        public final TextView titleView;

        public SubCombHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tv_sub_title);
            this.titleView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_sub_price);
            this.priceView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.iv_sub_icon);
            this.iconView = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.cl_sub_root);
            this.rootView = findViewById4;
            View findViewById5 = itemView.findViewById(R.id.view_sub_tip);
            this.tipView = findViewById5;
            View findViewById6 = itemView.findViewById(R.id.iv_sub_more);
            this.moreView = findViewById6;
        }

        public final void bind(ProductDetails bean, int i) {
            boolean isSubs = false;
            // Only the trailing extra position is not a product: with 3 items the count is 4, and
            // position 3 takes the else branch below.
            if (i != SubsCombAdapter.this.getItemCount() - 1) {
                isSubs = true;
            }
            TextView textView = this.titleView;
            TextView textView2 = this.priceView;
            ImageView imageView = this.iconView;
            View view = this.tipView;
            View view2 = this.moreView;
            if (isSubs) {
                // 8 is View.GONE and 0 is View.VISIBLE; each view's visibility is set in both
                // branches because one holder can be recycled between product and trailing
                // positions.
                view2.setVisibility(8);
                textView.setVisibility(0);
                textView2.setVisibility(0);
                imageView.setVisibility(0);
                view.setVisibility(0);
            } else {
                view2.setVisibility(0);
                textView.setVisibility(8);
                textView2.setVisibility(8);
                imageView.setVisibility(8);
                view.setVisibility(8);
            }
            // The trailing tile has no product, so nothing is filled in and no click listener is
            // set for it here.
            if (bean != null) {
                ProductDetailInfo info = BillingUtils.buildOfferDetails(bean);
                textView2.setText(info != null ? info.formattedPrice : null);
                textView.setText(StoryHelper.getSubsSellPointRes(bean.getProductId()));
                imageView.setImageResource(StoryHelper.getSubsIconRes(bean.getProductId()));
                // Selection overrides the tip visibility set above, so the tip shows only on
                // selected product tiles.
                if (SubsCombAdapter.this.selectedItems.contains(bean)) {
                    view.setVisibility(0);
                    this.rootView.setSelected(true);
                } else {
                    view.setVisibility(8);
                    this.rootView.setSelected(false);
                }
                this.itemView.setOnClickListener(new StoryItemClickListener(SubsCombAdapter.this, bean, i, 8));
            }
        }
    }

    @Override 
    public int getItemCount() {
        // The extra count is the trailing tile, so items must be read only for positions below
        // items.size().
        return this.items.size() + 1;
    }

    @Override 
    public void onBindViewHolder(SubCombHolder holder, int pos) {
        SubCombHolder holder2 = holder;
        if (pos == getItemCount() - 1) {
            holder2.bind((ProductDetails) null, pos);
        } else {
            ProductDetails bean = (ProductDetails) this.items.get(pos);
            holder2.bind(bean, pos);
        }
    }

    @Override 
    public SubCombHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCombHolder(LogUtils.inflate(parent, R.layout.layout_subs_comb_item, parent, false));
    }
}
