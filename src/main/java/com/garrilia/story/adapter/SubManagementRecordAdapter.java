/*
 * Binds a list of Play Billing ProductDetails to subscription-management rows. For each product,
 * onBindViewHolder gets an offer summary from BillingUtils.buildTrialOffer. It then picks a price
 * line from the SKU period (week, month, six months, otherwise year) and from the offer kind (paid
 * intro, free trial or plain). That line goes into the title view, and a period-specific
 * instruction string goes into the description view. The cancel button gets a ClickListener that
 * carries this adapter and the bound product, and the items list is filled from outside.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.android.R;

import renvolix.BillingUtils;
import renvolix.CallbackDispatcher;
import renvolix.ClickListener;
import renvolix.LogUtils;
import renvolix.BillingSkus;
import renvolix.ProductDetailInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class SubManagementRecordAdapter extends RecyclerView.Adapter<SubManagementRecordAdapter.SubMagHolder> {

    /**
     * This is a raw list that onBindViewHolder reads by position and casts to ProductDetails, so
     * any other element type fails with a ClassCastException at bind time.
     */
    public final ArrayList items = new ArrayList();
    public CallbackDispatcher callback;

    public final class SubMagHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final TextView descView;
        public final TextView titleView;
        public final TextView cancelView;

        public SubMagHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_sub_mag_title);
            this.cancelView = (TextView) itemView.findViewById(R.id.tv_sub_mag_cancel);
            this.descView = (TextView) itemView.findViewById(R.id.tv_sub_mag_desc);
            new DecimalFormat("#,###.00");
        }
    }

    @Override 
    public int getItemCount() {
        return this.items.size();
    }

    @Override 
    public void onBindViewHolder(SubMagHolder holder, int pos) {
        SubMagHolder holder2 = holder;
        ProductDetails bean = (ProductDetails) this.items.get(pos);
        Context context = holder2.itemView.getContext();
        // td can be null; every field read below is guarded with td != null and passes null into
        // the string resource when there is no offer summary.
        ProductDetailInfo td = BillingUtils.buildTrialOffer(bean);
        String desc;
        bean.getTitle();
        // The period is tested from the product id in the order weekly, monthly, six-month; any
        // other id falls through to the year wording in the last three branches.
        boolean isWeekly = BillingSkus.isWeeklySku(bean.getProductId());
        if (isWeekly) {
            // A paid introductory price (either check) is shown as the first-week string with
            // discountFormattedPrice, then a comma, then the after-discount weekly string with the
            // regular formattedPrice.
            if (BillingUtils.isPaidIntroPhase(td) || BillingUtils.isPaidIntroPlan(td)) {
                desc = LogUtils.concat(context.getString(R.string.txt_pro_1_st_week, td != null ? td.discountFormattedPrice : null), ",", context.getString(R.string.txt_pro_after_dis_each_week, td != null ? td.formattedPrice : null));
            } else if (BillingUtils.isFreeTrial(td)) {
                // The trial length comes from freeBillingPeriod through parseDurationDays; when
                // that gives null or an empty string, the row falls back to the product name and
                // regular price, as if there were no trial.
                String trialPeriod = BillingUtils.parseDurationDays(td != null ? td.freeBillingPeriod : null);
                if (trialPeriod == null || trialPeriod.length() == 0) {
                    String productName = BillingSkus.stripSkuSuffix(bean.getTitle());
                    desc = LogUtils.concat(productName, ",", context.getString(R.string.txt_pro_1_st_week, td != null ? td.formattedPrice : null));
                } else {
                    desc = LogUtils.concat(context.getString(R.string.day_free_trial, trialPeriod), ",", context.getString(R.string.txt_pro_after_dis_each_week, td != null ? td.formattedPrice : null));
                }
            } else {
                // With no intro price and no trial, the row shows the stripped product title plus
                // the first-week string filled with the regular price.
                String productName2 = BillingSkus.stripSkuSuffix(bean.getTitle());
                desc = LogUtils.concat(productName2, ",", context.getString(R.string.txt_pro_1_st_week, td != null ? td.formattedPrice : null));
            }
        } else if (BillingSkus.isMonthlySku(bean.getProductId())) {
            // Monthly rows follow the same three weekly cases but use the month strings.
            if (BillingUtils.isPaidIntroPhase(td) || BillingUtils.isPaidIntroPlan(td)) {
                desc = LogUtils.concat(context.getString(R.string.txt_pro_1_st_month, td != null ? td.discountFormattedPrice : null), ",", context.getString(R.string.txt_pro_after_dis_each_month, td != null ? td.formattedPrice : null));
            } else if (BillingUtils.isFreeTrial(td)) {
                String trialPeriod2 = BillingUtils.parseDurationDays(td != null ? td.freeBillingPeriod : null);
                if (trialPeriod2 == null || trialPeriod2.length() == 0) {
                    String productName3 = BillingSkus.stripSkuSuffix(bean.getTitle());
                    desc = LogUtils.concat(productName3, ",", context.getString(R.string.txt_pro_1_st_month, td != null ? td.formattedPrice : null));
                } else {
                    desc = LogUtils.concat(context.getString(R.string.day_free_trial, trialPeriod2), ",", context.getString(R.string.txt_pro_after_dis_each_month, td != null ? td.formattedPrice : null));
                }
            } else {
                String productName4 = BillingSkus.stripSkuSuffix(bean.getTitle());
                desc = LogUtils.concat(productName4, ",", context.getString(R.string.txt_pro_1_st_month, td != null ? td.formattedPrice : null));
            }
        } else if (BillingSkus.isSixMonthSku(bean.getProductId())) {
            // Six-month products skip the offer checks and show only the stripped title and the
            // regular price joined by a space, with no comma clause.
            String productName5 = BillingSkus.stripSkuSuffix(bean.getTitle());
            desc = LogUtils.concat(productName5, " ", td != null ? td.formattedPrice : null);
        } else if (BillingUtils.isPaidIntroPhase(td) || BillingUtils.isPaidIntroPlan(td)) {
            String productName6 = BillingSkus.stripSkuSuffix(bean.getTitle());
            String temp1 = LogUtils.concat(productName6, " ", td != null ? td.discountFormattedPrice : null);
            desc = LogUtils.concat(temp1, ",", context.getString(R.string.txt_pro_after_dis_each_year_new, td != null ? td.formattedPrice : null));
        } else if (BillingUtils.isFreeTrial(td)) {
            // A yearly trial shows the trial days with the yearly price string; an unparseable
            // trial period falls back to the title and that same price string.
            String trialPeriod3 = BillingUtils.parseDurationDays(td != null ? td.freeBillingPeriod : null);
            if (trialPeriod3 == null || trialPeriod3.length() == 0) {
                String productName7 = BillingSkus.stripSkuSuffix(bean.getTitle());
                String temp2 = LogUtils.concat(productName7, ",", context.getString(R.string.txt_discount_year, td != null ? td.formattedPrice : null));
                desc = temp2;
            } else {
                String temp3 = LogUtils.concat(context.getString(R.string.day_free_trial, trialPeriod3), ",", context.getString(R.string.txt_discount_year, td != null ? td.formattedPrice : null));
                desc = temp3;
            }
        } else {
            String productName8 = BillingSkus.stripSkuSuffix(bean.getTitle());
            String temp4 = LogUtils.concat(productName8, ",", context.getString(R.string.txt_discount_year, td != null ? td.formattedPrice : null));
            desc = temp4;
        }
        // The instruction string takes the regular price and the period unit twice. Unlike the
        // price line, the year case matches only when isYearlyOrTemplateSku holds, so an id that
        // matches none of the four checks gets an empty instruction while still showing year
        // wording in its price line.
        String tip = BillingSkus.isWeeklySku(bean.getProductId()) ? context.getString(R.string.commodity_subscription_instructions1, td != null ? td.formattedPrice : null, context.getString(R.string.time_unit_week), context.getString(R.string.time_unit_week)) : BillingSkus.isMonthlySku(bean.getProductId()) ? context.getString(R.string.commodity_subscription_instructions1, td != null ? td.formattedPrice : null, context.getString(R.string.time_unit_month), context.getString(R.string.time_unit_month)) : BillingSkus.isSixMonthSku(bean.getProductId()) ? context.getString(R.string.commodity_subscription_instructions1, td != null ? td.formattedPrice : null, context.getString(R.string.half_a_year), context.getString(R.string.half_a_year)) : BillingSkus.isYearlyOrTemplateSku(bean.getProductId()) ? context.getString(R.string.commodity_subscription_instructions1, td != null ? td.formattedPrice : null, context.getString(R.string.time_unit_year), context.getString(R.string.time_unit_year)) : "";
        // The title view shows the price line and the description view shows the instruction
        // string.
        holder2.titleView.setText(desc);
        holder2.descView.setText(tip);
        // A new listener is set on every bind, so a recycled holder's cancel button acts on the
        // product bound now.
        holder2.cancelView.setOnClickListener(new ClickListener(17, this, bean));
    }

    @Override 
    public SubMagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubMagHolder(LogUtils.inflate(parent, R.layout.layout_sub_mag_record_item, parent, false));
    }
}
