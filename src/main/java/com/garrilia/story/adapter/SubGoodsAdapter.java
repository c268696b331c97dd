/*
 * Shows Play Billing products as selectable purchase rows. onBindViewHolder works in two phases:
 * it first fills the name, price and description from each ProductDetails, choosing wording by
 * product type, by the period the product id denotes and by the kind of introductory offer. It
 * then sets row height, description visibility, a discount badge for yearly products measured
 * against yearDetails, and selected or grey colours depending on whether the position equals
 * selectedPosition. Binding reads the Context that onCreateViewHolder stores, so a holder must
 * have been created first. Clicks go to an AdapterClickListener2 built with the adapter and
 * position.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import renvolix.AdapterClickListener2;
import renvolix.BillingSkus;
import renvolix.BillingUtils;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.LogUtils;
import renvolix.ReaderWrapper;
import renvolix.ProductDetailInfo;
import renvolix.StringUtils3;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class SubGoodsAdapter extends RecyclerView.Adapter<SubGoodsAdapter.GoodsHolder> {

    /**
     * When true, yearly rows are 70 dp tall and show their description in the bottom line instead
     * of the usual description view.
     */
    public final boolean compact;

    /**
     * Created empty by the constructor and never replaced; callers fill it, and getItemCount and
     * binding index it by position.
     */
    public final ArrayList<ProductDetails> products;

    /**
     * Set by onCreateViewHolder from the parent; every read during binding throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public Context context;
    /**
     * The row at this index is drawn selected with white text; as an int field it starts at 0, so
     * the first row is selected until this changes.
     */
    public int selectedPosition;

    /**
     * Reference product whose full price is the denominator of the yearly discount percentage;
     * while it is null no badge text is built.
     */
    public ProductDetails yearDetails;

    public ReaderWrapper listener;

    // Touches AppConfig so it is loaded together with this class
    static {
        AppConfig config = AppConfig.INSTANCE;
    }

    public final class GoodsHolder extends RecyclerView.ViewHolder {

        public final TextView bottomDescView;

        public final View content;

        public final TextView descView;

        public final TextView discountView;

        public final TextView nameView;

        public final TextView priceView;
        public static final int typeTag = 0;

        /**
         * Looks up the six views once per holder so each bind only writes to them.
         */
        public GoodsHolder(View view) {
            super(view);
            this.content = view.findViewById(R.id.layout_content);
            this.nameView = (TextView) view.findViewById(R.id.tv_goods_name);
            this.descView = (TextView) view.findViewById(R.id.tv_goods_desc);
            this.priceView = (TextView) view.findViewById(R.id.tv_goods_price);
            this.bottomDescView = (TextView) view.findViewById(R.id.tv_bottom_desc);
            this.discountView = (TextView) view.findViewById(R.id.tv_discount);
            DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
        }
    }

    public SubGoodsAdapter(boolean compact) {
        this.compact = compact;
        ArrayList<ProductDetails> arrayList = new ArrayList<>();
        this.products = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.products.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(GoodsHolder holder, int position) {
        // Aliases used below: textView is the name, textView2 the description and textView3 the
        // price.
        GoodsHolder holder2 = holder;
        ProductDetails productDetails = this.products.get(position);
        TextView textView3 = holder2.priceView;
        TextView textView2 = holder2.descView;
        TextView textView = holder2.nameView;
        // A null entry leaves the three texts as the recycled holder last had them; only the
        // layout phase below runs.
        if (productDetails != null) {
            // "inapp" is the billing library's type for one-time products: the name is the title
            // with its suffix stripped, the price comes from the offer details and the description
            // is cleared.
            if (kotlin.jvm.internal.Intrinsics.areEqual(productDetails.getProductType(), "inapp")) {
                String formattedPrice = null;
                if (BillingSkus.DEBUG) {
                }
                String title = productDetails.getTitle();
                String string = BillingSkus.stripSkuSuffix(title);
                textView.setText(string);
                ProductDetailInfo buildOfferDetails = BillingUtils.buildOfferDetails(productDetails);
                // With no offer details the price text is set to null and so cleared.
                if (buildOfferDetails != null) {
                    formattedPrice = buildOfferDetails.formattedPrice;
                }
                textView3.setText(formattedPrice);
                textView2.setText(null);
            } else {
                String string2;
                // Subscriptions do not write the price view here; the name and description carry
                // the price text. trialOffer may be null, so each field read is guarded and yields
                // null then.
                ProductDetailInfo trialOffer = BillingUtils.buildTrialOffer(productDetails);
                if (BillingSkus.DEBUG) {
                }
                // Daily products: a paid intro offer (phase or plan) gives a "first week" name
                // with the discounted price; a free trial gives a day-count name; anything else
                // gives price plus title with no description.
                if (BillingSkus.isDailySku(productDetails.getProductId())) {
                    if (!BillingUtils.isPaidIntroPhase(trialOffer) && !BillingUtils.isPaidIntroPlan(trialOffer)) {
                        if (BillingUtils.isFreeTrial(trialOffer)) {
                            String parseDurationDays = BillingUtils.parseDurationDays(trialOffer != null ? trialOffer.freeBillingPeriod : null);
                            // If parseDurationDays gives null or empty, the name falls back to
                            // title and price joined by a colon, e.g. a stripped title "Weekly"
                            // and price "$1.99" give "Weekly:$1.99".
                            if (parseDurationDays == null || parseDurationDays.length() == 0) {
                                textView.setText(BillingSkus.stripSkuSuffix(productDetails.getTitle()) + ":" + (trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                Context context2 = this.context;
                                if (context2 != null) {
                                    String string3 = context2.getString(R.string.day_free_trial, parseDurationDays);
                                    textView.setText(string3);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                            }
                            Context context3 = this.context;
                            if (context3 != null) {
                                textView2.setText(context3.getString(R.string.txt_pro_after_dis_each_week, trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            // No intro offer and no free trial: for example "$1.99" and a stripped
                            // title "Weekly" give "$1.99 Weekly".
                            textView.setText((trialOffer != null ? trialOffer.formattedPrice : null) + " " + BillingSkus.stripSkuSuffix(productDetails.getTitle()));
                            textView2.setText(null);
                        }
                    } else {
                        Context context4 = this.context;
                        if (context4 != null) {
                            textView.setText(context4.getString(R.string.txt_pro_1_st_week, trialOffer != null ? trialOffer.discountFormattedPrice : null));
                            Context context5 = this.context;
                            if (context5 != null) {
                                textView2.setText(context5.getString(R.string.txt_pro_after_dis_each_week, trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }
                } else if (BillingSkus.isWeeklySku(productDetails.getProductId())) {
                    if (!BillingUtils.isPaidIntroPhase(trialOffer) && !BillingUtils.isPaidIntroPlan(trialOffer)) {
                        if (BillingUtils.isFreeTrial(trialOffer)) {
                            String parseDurationDays2 = BillingUtils.parseDurationDays(trialOffer != null ? trialOffer.freeBillingPeriod : null);
                            if (parseDurationDays2 == null || parseDurationDays2.length() == 0) {
                                textView.setText(BillingSkus.stripSkuSuffix(productDetails.getTitle()) + ":" + (trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                Context context6 = this.context;
                                if (context6 != null) {
                                    String string4 = context6.getString(R.string.day_free_trial, parseDurationDays2);
                                    textView.setText(string4);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                            }
                            Context context7 = this.context;
                            if (context7 != null) {
                                textView2.setText(context7.getString(R.string.txt_pro_after_dis_each_week, trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            textView.setText((trialOffer != null ? trialOffer.formattedPrice : null) + " " + BillingSkus.stripSkuSuffix(productDetails.getTitle()));
                            textView2.setText(null);
                        }
                    } else {
                        Context context8 = this.context;
                        if (context8 != null) {
                            textView.setText(context8.getString(R.string.txt_pro_1_st_week, trialOffer != null ? trialOffer.discountFormattedPrice : null));
                            Context context9 = this.context;
                            if (context9 != null) {
                                textView2.setText(context9.getString(R.string.txt_pro_after_dis_each_week, trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }
                } else if (BillingSkus.isMonthlySku(productDetails.getProductId())) {
                    if (!BillingUtils.isPaidIntroPhase(trialOffer) && !BillingUtils.isPaidIntroPlan(trialOffer)) {
                        if (BillingUtils.isFreeTrial(trialOffer)) {
                            String parseDurationDays3 = BillingUtils.parseDurationDays(trialOffer != null ? trialOffer.freeBillingPeriod : null);
                            if (parseDurationDays3 == null || parseDurationDays3.length() == 0) {
                                textView.setText(BillingSkus.stripSkuSuffix(productDetails.getTitle()) + ":" + (trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                Context context10 = this.context;
                                if (context10 != null) {
                                    String string5 = context10.getString(R.string.day_free_trial, parseDurationDays3);
                                    textView.setText(string5);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                            }
                            Context context11 = this.context;
                            if (context11 != null) {
                                textView2.setText(context11.getString(R.string.txt_pro_after_dis_each_month, trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            textView.setText((trialOffer != null ? trialOffer.formattedPrice : null) + " " + BillingSkus.stripSkuSuffix(productDetails.getTitle()));
                            textView2.setText(null);
                        }
                    } else {
                        Context context12 = this.context;
                        if (context12 != null) {
                            textView.setText(context12.getString(R.string.txt_pro_1_st_month, trialOffer != null ? trialOffer.discountFormattedPrice : null));
                            Context context13 = this.context;
                            if (context13 != null) {
                                textView2.setText(context13.getString(R.string.txt_pro_after_dis_each_month, trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }
                } else if (BillingSkus.isSixMonthSku(productDetails.getProductId())) {
                    textView.setText((trialOffer != null ? trialOffer.formattedPrice : null) + " " + BillingSkus.stripSkuSuffix(productDetails.getTitle()));
                    textView2.setText(null);
                } else {
                    if (!BillingUtils.isPaidIntroPhase(trialOffer) && !BillingUtils.isPaidIntroPlan(trialOffer)) {
                        if (BillingUtils.isFreeTrial(trialOffer)) {
                            String parseDurationDays4 = BillingUtils.parseDurationDays(trialOffer != null ? trialOffer.freeBillingPeriod : null);
                            if (parseDurationDays4 == null || parseDurationDays4.length() == 0) {
                                textView.setText(BillingSkus.stripSkuSuffix(productDetails.getTitle()) + ":" + (trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                Context context14 = this.context;
                                if (context14 != null) {
                                    String string6 = context14.getString(R.string.day_free_trial, parseDurationDays4);
                                    textView.setText(string6);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                            }
                            Context context15 = this.context;
                            if (context15 != null) {
                                textView2.setText(context15.getString(R.string.txt_pro_after_dis_each_year_new, trialOffer != null ? trialOffer.formattedPrice : null));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            textView.setText((trialOffer != null ? trialOffer.formattedPrice : null) + " " + BillingSkus.stripSkuSuffix(productDetails.getTitle()));
                            textView2.setText(null);
                        }
                    } else {
                        // With a paid intro offer the name here is the title joined to the
                        // discounted price by a colon, not a string resource.
                        if (trialOffer != null) {
                            string2 = trialOffer.discountFormattedPrice;
                        } else {
                            string2 = null;
                        }
                        textView.setText(BillingSkus.stripSkuSuffix(productDetails.getTitle()) + ":" + string2);
                        Context context16 = this.context;
                        if (context16 != null) {
                            textView2.setText(context16.getString(R.string.txt_pro_after_dis_each_year_new, trialOffer != null ? trialOffer.formattedPrice : null));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }
                }
            }
        }
        // Second phase: row height, visibility, badge and colours, computed again from the product
        // at this position.
        View view = holder2.itemView;
        TextView textView4 = holder2.discountView;
        TextView textView5 = holder2.bottomDescView;
        View view2 = holder2.content;
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        // A null params object skips the rest and throws the NullPointerException at the end. The
        // cast below requires content to sit inside a ConstraintLayout.
        if (layoutParams != null) {
            ArrayList<ProductDetails> productList = this.products;
            ProductDetails productDetails4 = productList.get(position);
            // The description starts GONE (8) and is made VISIBLE (0) only by the offer checks or
            // the selection rules below.
            textView2.setVisibility(8);
            // Only subscriptions are scanned for offers; for other products the description stays
            // hidden at this point.
            if (kotlin.jvm.internal.Intrinsics.areEqual(productDetails4.getProductType(), "subs")) {
                boolean hasOffer = false;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(productDetails4.getProductType(), "inapp")) {
                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails4.getSubscriptionOfferDetails();
                    // A paid phase limited to a number of billing cycles
                    if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
                        paidSearch:
                        for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOfferDetails) {
                            for (ProductDetails.PricingPhase pricingPhase : offer.getPricingPhases().getPricingPhaseList()) {
                                // Recurrence mode 2 is the billing library's finite-recurring
                                // mode; a phase such as one cycle at a nonzero price counts as a
                                // paid intro.
                                if (pricingPhase.getRecurrenceMode() == 2 && pricingPhase.getPriceAmountMicros() != 0L && pricingPhase.getBillingCycleCount() > 0) {
                                    hasOffer = true;
                                    break paidSearch;
                                }
                            }
                        }
                    }
                    // Otherwise a free phase
                    if (!hasOffer) {
                        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails4.getSubscriptionOfferDetails();
                        if (offerDetails != null && !offerDetails.isEmpty()) {
                            freeSearch:
                            for (ProductDetails.SubscriptionOfferDetails offer : offerDetails) {
                                for (ProductDetails.PricingPhase pricingPhase : offer.getPricingPhases().getPricingPhaseList()) {
                                    // A finite-recurring phase priced at zero or below counts as a
                                    // free trial; the first match ends both loops.
                                    if (pricingPhase.getRecurrenceMode() == 2 && pricingPhase.getPriceAmountMicros() <= 0L) {
                                        hasOffer = true;
                                        break freeSearch;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hasOffer) {
                    textView2.setVisibility(0);
                }
            }
            if (BillingSkus.DEBUG) {
            }
            // Computed once and reused for the selection styling below.
            boolean yearly = BillingSkus.isYearlyOrTemplateSku(productDetails4.getProductId());
            if (yearly) {
                // Compact yearly rows are 70 dp tall; the description turns INVISIBLE (4) so it
                // keeps its space, and the bottom line copies the text set in the first phase.
                if (this.compact) {
                    ((ConstraintLayout.LayoutParams) layoutParams).height = CommonUtils8.dpToPx(70.0f);
                    view2.setLayoutParams(layoutParams);
                    textView2.setVisibility(4);
                    textView5.setVisibility(0);
                    textView5.setText(textView2.getText());
                }
                String string7 = null;
                // A badge is built only when the trial offer has a paid intro phase and
                // yearDetails is set; otherwise string7 stays null and the badge is hidden.
                if (BillingUtils.isPaidIntroPhase(BillingUtils.buildTrialOffer(productDetails4))) {
                    ProductDetails productDetails5 = this.yearDetails;
                    if (productDetails5 != null) {
                        ProductDetailInfo buildTrialOffer = BillingUtils.buildTrialOffer(productDetails4);
                        // Starts from the base price and switches to the intro price when a paid
                        // intro phase or plan is present; with no trial offer both give 0.
                        long price = buildTrialOffer != null ? buildTrialOffer.priceAmountMicros : 0L;
                        if (BillingUtils.isPaidIntroPhase(buildTrialOffer) || BillingUtils.isPaidIntroPlan(buildTrialOffer)) {
                            if (buildTrialOffer != null) {
                                price = buildTrialOffer.discountPriceAmountMicros;
                            } else {
                                price = 0L;
                            }
                        }
                        // Discount in percent against the full price of the reference product
                        ProductDetailInfo buildOfferDetails2 = BillingUtils.buildOfferDetails(productDetails5);
                        // Float division, then truncation to int: a price of 66,990,000 micros
                        // against a full 99,990,000 gives 1 - 0.66997 = 0.33003, times 100 =
                        // 33.003, so "33".
                        String valueOf3 = String.valueOf((int) ((1 - ((float) price) / (buildOfferDetails2 != null ? buildOfferDetails2.priceAmountMicros : 1L)) * 100));
                        String productId2 = productDetails4.getProductId();
                        // The hash comparisons only gate the equals checks: an id gets the
                        // new-user suffix only when it equals one of the two literal ids,
                        // otherwise just the percentage with "% OFF".
                        int hashCode = productId2.hashCode();
                        if (hashCode != 255330237) {
                            if (hashCode == 255330239 && productId2.equals("subs_year_368")) {
                                Context context17 = this.context;
                                if (context17 != null) {
                                    string7 = LogUtils.concat(valueOf3, "% OFF ", context17.getString(R.string.new_user));
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                            } else {
                                string7 = CommonUtils.concat(valueOf3, "% OFF");
                            }
                        } else if (productId2.equals("subs_year_366")) {
                            Context context18 = this.context;
                            if (context18 != null) {
                                string7 = LogUtils.concat(valueOf3, "% OFF ", context18.getString(R.string.new_user));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            string7 = CommonUtils.concat(valueOf3, "% OFF");
                        }
                    }
                } else {
                    string7 = null;
                }
                // A null or empty badge text hides the badge with GONE; otherwise it shows the
                // text.
                if (string7 == null || string7.length() == 0) {
                    textView4.setVisibility(8);
                } else {
                    textView4.setVisibility(0);
                    textView4.setText(string7);
                }
            } else {
                ((ConstraintLayout.LayoutParams) layoutParams).height = CommonUtils8.dpToPx(60.0f);
                view2.setLayoutParams(layoutParams);
                textView5.setVisibility(8);
                textView4.setVisibility(8);
            }
            if (position == this.selectedPosition) {
                view.setSelected(true);
                // Selected compact yearly rows keep the description invisible and turn the bottom
                // line white; every other selected row shows the description.
                if (yearly) {
                    if (this.compact) {
                        Context context19 = this.context;
                        if (context19 != null) {
                            textView5.setTextColor(context19.getResources().getColor(R.color.white));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    } else {
                        textView2.setVisibility(0);
                    }
                } else {
                    textView2.setVisibility(0);
                }
                // Selected rows draw name and price in white.
                Context context20 = this.context;
                if (context20 != null) {
                    textView.setTextColor(context20.getResources().getColor(R.color.white));
                    Context context21 = this.context;
                    if (context21 != null) {
                        textView3.setTextColor(context21.getResources().getColor(R.color.white));
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } else {
                // Unselected rows show the description only when not compact and draw name, price
                // and bottom line in color_8D8D8D.
                view.setSelected(false);
                if (!this.compact) {
                    textView2.setVisibility(0);
                }
                Context context22 = this.context;
                if (context22 != null) {
                    textView.setTextColor(context22.getResources().getColor(R.color.color_8D8D8D));
                    Context context23 = this.context;
                    if (context23 != null) {
                        textView3.setTextColor(context23.getResources().getColor(R.color.color_8D8D8D));
                        Context context24 = this.context;
                        if (context24 != null) {
                            textView5.setTextColor(context24.getResources().getColor(R.color.color_8D8D8D));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            // Applied last so an empty description is always GONE, overriding the rules above; for
            // example, one-time products whose description was set to null.
            CharSequence text = textView2.getText();
            if (text == null || text.length() == 0) {
                textView2.setVisibility(8);
            }
            // A new listener is set on each bind, so the position it carries matches the latest
            // bind of this view.
            holder2.itemView.setOnClickListener(new AdapterClickListener2(this, position, 8));
            return;
        }
        // Reached only when content had no layout params.
        throw new NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final GoodsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Saved for the binding code, which reads it for every string resource and colour.
        this.context = context;
        if (context != null) {
            // Inflated without attaching, so RecyclerView can add the row itself.
            return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, viewGroup, false));
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
