/*
 * Black Friday subscription page that shows a discounted yearly plan against a regular yearly
 * plan. shouldSkipDefaultSelection picks both products out of the loaded list by product id. It
 * then fills the monthly price line, the total with the struck-out regular price, the purchase
 * description and the buy button text, and returns true. It relies on bindViews having looked up
 * priceText, originalPriceText and the other views. defaultProductDetails then returns the
 * discount product found there.
 */
package com.garrilia.story.fragment.subscription;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import renvolix.BillingUtils;
import renvolix.LogUtils;
import renvolix.ProductDetailInfo;
import renvolix.ScreenUtils;
import renvolix.StringUtils3;

import java.text.DecimalFormat;
import java.util.List;

public final class BlackFridaySubFragment extends BaseSubscriptionFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_black_friday_sub;
    }

    @Override
    public final boolean shouldSkipDefaultSelection(List it) {
        if (it == null) {
            return false;
        } else {

            for (Object element : it) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ProductDetails) element).getProductId(), "sub_0f19.99y")) {
                    discountProduct = (ProductDetails) element;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(((ProductDetails) element).getProductId(), "subs_y_59.99")) {
                    regularProduct = (ProductDetails) element;
                }
            }

            // BillingUtils builds offer details for each product; the code below handles a null
            // result.
            ProductDetailInfo offerDetails = BillingUtils.buildOfferDetails(discountProduct);
            ProductDetailInfo offerDetailInfo = BillingUtils.buildOfferDetails(regularProduct);

            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.only));
            // length marks where the coloured monthly price starts, just after the "only" text.
            int length = builder.length();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String formattedPrice = offerDetails != null ? offerDetails.formattedPrice : null;
            String element;
            // A leading letter means the price starts with a currency code, not a symbol
            if (formattedPrice != null) {
                char first = formattedPrice.charAt(0);
                if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
                    element = offerDetails.priceCurrencyCode;
                } else {
                    // For example, a price written as "$19.99" yields "$".
                    element = String.valueOf(first);
                }
            } else {
                element = offerDetails != null ? offerDetails.priceCurrencyCode : null;
            }
            // The monthly price is the yearly price in micros divided by a million and then by 12,
            // so 24,000,000 micros gives 2.00; without offer details it shows 0.00.
            builder.append(getString(R.string.txt_pro_each_month,
                    LogUtils.concat(element, " ", decimalFormat.format(Float.valueOf((offerDetails != null ? offerDetails.priceAmountMicros : 0L) / 1E06F / 12.0F)))));

            int length2 = builder.length();
            SpannableString spannableString = new SpannableString(builder.toString());
            String color = "#FCD508";
            // Colours only the span from length to length2, which is the monthly price text.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), length, length2, 33);
            if (priceText != null) {
                priceText.setText(spannableString);
            }
            // The builder is emptied and reused for the total line.
            builder.setLength(0);
            builder.append(getString(R.string.total));
            builder.append(getString(R.string.txt_discount_year, offerDetails != null ? offerDetails.formattedPrice : null));
            builder.append("(");
            // length3 and length4 bracket the regular product's yearly price, so only that part
            // inside the parentheses gets the strikethrough.
            int length3 = builder.length();
            builder.append(getString(R.string.txt_discount_year, offerDetailInfo != null ? offerDetailInfo.formattedPrice : null));
            int length4 = builder.length();
            builder.append(")");
            SpannableString spannableString2 = new SpannableString(builder.toString());
            spannableString2.setSpan(new StrikethroughSpan(), length3, length4, 33);
            if (originalPriceText != null) {
                originalPriceText.setText(spannableString2);
            }
            TextView textView = getGoodsBuyDescView();
            if (textView != null) {
                // The description quotes the regular product's price, with the year unit passed
                // twice.
                textView.setText(getString(R.string.commodity_subscription_instructions1,
                        offerDetailInfo == null
                                ? null
                                : offerDetailInfo.formattedPrice,
                        getString(R.string.time_unit_year),
                        getString(R.string.time_unit_year)));
            }
            TextView buyView = getSubscribeButton();
            if (buyView != null) {
                buyView.setText(getResources().getString(R.string.seize_now));
            }

            // Once a list is given this always returns true, after the texts above are set.
            return true;
        }
    }

    @Override
    public final void bindViews() {
        // Each lookup yields null when rootView is null.
        setCloseView(rootView != null ? rootView.findViewById(R.id.iv_pro_close) : null);
        setSubscribeButton(rootView != null ? (TextView) rootView.findViewById(R.id.tv_buy) : null);
        setTermsView(rootView != null ? rootView.findViewById(R.id.tv_guide_terms) : null);
        setPrivacyView(rootView != null ? rootView.findViewById(R.id.tv_guide_privacy) : null);
        setGoodsBuyDescView(rootView != null ? (TextView) rootView.findViewById(R.id.tv_guide_price_desc) : null);
        priceText = rootView != null ? (TextView) rootView.findViewById(R.id.tv_price) : null;
        originalPriceText = rootView != null ? (TextView) rootView.findViewById(R.id.tv_price2) : null;
        View tv_title = rootView != null ? (TextView) rootView.findViewById(R.id.tv_title) : null;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tv_title.getLayoutParams();
        // Adds the status bar height to the existing top margins of the title and the close
        // button, so both sit below the status bar.
        params.topMargin = ScreenUtils.getStatusBarHeight() + params.topMargin;
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) getCloseView().getLayoutParams();
        params2.topMargin = ScreenUtils.getStatusBarHeight() + params2.topMargin;

    }

    @Override
    public final ProductDetails defaultProductDetails() {
        // Null until shouldSkipDefaultSelection finds the discount product id in a list.
        return discountProduct;
    }

    /**
     * Set in bindViews; shouldSkipDefaultSelection skips setting text while these are null.
     */
    public TextView originalPriceText;
    public TextView priceText;


    /**
     * Filled by product id in shouldSkipDefaultSelection and kept across calls when a later list
     * lacks that id.
     */
    public ProductDetails discountProduct;
    public ProductDetails regularProduct;

    static {
        AppConfig config = AppConfig.INSTANCE;
    }
}
