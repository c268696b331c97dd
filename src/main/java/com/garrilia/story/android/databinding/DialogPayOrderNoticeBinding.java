package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrilia.story.android.R;

/**
 * The order-notice offer dialog's views: its sell-point list, the confirm button, the close icon,
 * the price block with the discount badge and the two prices, and the load-failed block. The
 * fields bind the layout's views by the ids the layout gives them.
 */
public final class DialogPayOrderNoticeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvSellPoint;
    public final TextView tvConfirm;
    public final ImageView ivClose;
    public final LinearLayout layoutLoadFailed;
    public final LinearLayout layoutPrice;
    public final TextView tvDiscountOff;
    public final TextView tvDiscountPrice;
    public final TextView tvOriginalPrice;

    public DialogPayOrderNoticeBinding(LinearLayout rootView, RecyclerView rvSellPoint, TextView tvConfirm, ImageView ivClose, LinearLayout layoutLoadFailed, LinearLayout layoutPrice, TextView tvDiscountOff, TextView tvDiscountPrice, TextView tvOriginalPrice) {
        this.rootView = rootView;
        this.rvSellPoint = rvSellPoint;
        this.tvConfirm = tvConfirm;
        this.ivClose = ivClose;
        this.layoutLoadFailed = layoutLoadFailed;
        this.layoutPrice = layoutPrice;
        this.tvDiscountOff = tvDiscountOff;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static DialogPayOrderNoticeBinding bind(View view) {
        int id = R.id.rv;
        RecyclerView rvSellPoint = ViewBindings.findChildViewById(view, id);
        if (rvSellPoint != null) {
            id = R.id.tv_buy;
            TextView tvConfirm = ViewBindings.findChildViewById(view, id);
            if (tvConfirm != null) {
                id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = R.id.ll_error;
                    LinearLayout layoutLoadFailed = ViewBindings.findChildViewById(view, id);
                    if (layoutLoadFailed != null) {
                        id = R.id.ll_price_content;
                        LinearLayout layoutPrice = ViewBindings.findChildViewById(view, id);
                        if (layoutPrice != null) {
                            id = R.id.tv_discount_value;
                            TextView tvDiscountOff = ViewBindings.findChildViewById(view, id);
                            if (tvDiscountOff != null) {
                                id = R.id.tv_discount_price;
                                TextView tvDiscountPrice = ViewBindings.findChildViewById(view, id);
                                if (tvDiscountPrice != null) {
                                    id = R.id.tv_old_price;
                                    TextView tvOriginalPrice = ViewBindings.findChildViewById(view, id);
                                    if (tvOriginalPrice != null) {
                                        return new DialogPayOrderNoticeBinding((LinearLayout) view, rvSellPoint, tvConfirm, ivClose, layoutLoadFailed, layoutPrice, tvDiscountOff, tvDiscountPrice, tvOriginalPrice);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
