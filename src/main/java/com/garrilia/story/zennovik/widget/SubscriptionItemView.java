package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.android.R;

import renvolix.BillingProducts;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.ZeroArgFunction;
import kotlin.jvm.functions.Function1;
import renvolix.ProductDetailsConverter;
import renvolix.ProductPriceInfo;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionItemView extends FrameLayout {

    private Function1<? super ProductDetails, ?> onSubClickListener;
    private ZeroArgFunction<?> onRewardClickListener;
    private ProductDetails productDetails;

    public Map<Integer, View> viewCache;

    public final Function1<? super ProductDetails, ?> getOnSubClickListener() {
        return onSubClickListener;
    }

    public final void setOnSubClickListener(Function1<? super ProductDetails, ?> value) {
        onSubClickListener = value;
    }

    public final ZeroArgFunction<?> getOnRewardClickListener() {
        return onRewardClickListener;
    }

    public final void setOnRewardClickListener(ZeroArgFunction<?> value) {
        onRewardClickListener = value;
    }

    public final ProductDetails getProductDetails() {
        return productDetails;
    }

    public final void setProductDetails(ProductDetails value) {
        productDetails = value;
    }

    public SubscriptionItemView(
            Context context,
            AttributeSet attrs,
            int defStyle
    ) {
        super(context, attrs, defStyle);
        viewCache = new LinkedHashMap();
        LayoutInflater.from(context).inflate(R.layout.item_story_unlock_sub_reward, this);
        initListeners();
    }

    // Bits 2 and 4 of defaultsMask select the default values for attrs and defStyle.
    public SubscriptionItemView(
            Context context,
            AttributeSet attrs,
            int defStyle,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    private static final void onOpenVipClicked(SubscriptionItemView itemView, View view) {
        Function1 listener = itemView.onSubClickListener;
        if(listener != null) {
            listener.invoke(itemView.productDetails);
        }
    }

    private static final void onSubClicked(
            SubscriptionItemView itemView,
            ProductDetails productDetails,
            View view
    ) {
        Function1 listener = itemView.onSubClickListener;
        if(listener != null) {
            listener.invoke(productDetails);
        }
    }

    private final void initListeners() {
        TextView openVip = (TextView)this.findViewCached(R.id.tv_open_vip);
        if(openVip != null) {
            openVip.setOnClickListener((OnClickListener)(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    onOpenVipClicked(SubscriptionItemView.this, view);
                }
            }));
        }

    }

    private static final void onRewardClicked(SubscriptionItemView itemView, View view) {
        ZeroArgFunction<?> listener = itemView.onRewardClickListener;
        if(listener != null) {
            listener.invoke();
        }
    }

    // Looks up a view by id and remembers it once found.
    public View findViewCached(int v) {
        Map map = this.viewCache;
        View view = (View)map.get(v);
        if(view == null) {
            view = this.findViewById(v);
            if(view != null) {
                map.put(v, view);
            }
        }

        return view;
    }


    public final void showRewardUnlock() {
        TextView goodsName = (TextView)this.findViewCached(R.id.tv_goods_name);
        if(goodsName != null) {
            goodsName.setText(R.string.incentive_video_unlock);
        }

        TextView openVip = (TextView)this.findViewCached(R.id.tv_open_vip);
        if(openVip != null) {
            openVip.setText(R.string.get_it_now);
        }

        ImageView ivLockType = (ImageView)this.findViewCached(R.id.iv_lock_type);
        if(ivLockType != null) {
            ivLockType.setImageResource(R.drawable.ic_unlock_video);
        }

        TextView openVipBtn = (TextView)this.findViewCached(R.id.tv_open_vip);
        if(openVipBtn != null) {
            openVipBtn.setOnClickListener((OnClickListener)(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    onRewardClicked(SubscriptionItemView.this, view);
                }
            }));
        }

    }

    public final void setProductView(
            ProductDetails productDetails
    ) {
        this.productDetails = productDetails;
        ProductPriceInfo offerInfo = ProductDetailsConverter.INSTANCE.toOfferInfo(productDetails);
        BillingProducts products = BillingProducts.INSTANCE;
        String productId = productDetails.getProductId();
        String text;
        if(products.isInGroupE(productId)) {
            FrameLayout flPopularFlag = (FrameLayout)this.findViewCached(R.id.fl_popular_flag);
            if(flPopularFlag != null) {
                flPopularFlag.setVisibility(0);
            }

            TextView goodsPrice = (TextView)this.findViewCached(R.id.tv_goods_price);
            if(goodsPrice != null) {
                goodsPrice.setVisibility(0);
            }

            TextView goodsName = (TextView)this.findViewCached(R.id.tv_goods_name);
            if(goodsName != null) {
                goodsName.setText(R.string.three_days_free_trial);
            }

            TextView goodsPriceDesc = (TextView)this.findViewCached(R.id.tv_goods_price);
            if(goodsPriceDesc != null) {
                Context context = this.getContext();
                if(context != null) {
                    int resId = R.string.txt_pro_after_dis_each_year_new;
                    Object[] args = new Object[1];
                    ProductPriceInfo priceInfo = offerInfo;
                    String price;
                    if(offerInfo != null) {
                        price = priceInfo.getFormattedPrice();
                    } else {
                        price = null;
                    }

                    args[0] = price;
                    text = context.getString(resId, args);
                } else {
                    text = null;
                }

                goodsPriceDesc.setText(text);
            }
        } else {
            products = BillingProducts.INSTANCE;
            productId = productDetails.getProductId();
            if(products.isInGroupB(productId)) {
                TextView goodsName = (TextView)this.findViewCached(R.id.tv_goods_name);
                if(goodsName != null) {
                    Context context = this.getContext();
                    if(context != null) {
                        text = context.getString(R.string.unlock_price_week, new Object[]{offerInfo != null ? offerInfo.getFormattedPrice() : null});
                    } else {
                        text = null;
                    }

                    goodsName.setText(text);
                }
            } else {
                products = BillingProducts.INSTANCE;
                productId = productDetails.getProductId();
                if(products.isInGroupC(productId)) {
                    TextView goodsName = (TextView)this.findViewCached(R.id.tv_goods_name);
                    if(goodsName != null) {
                        Context context = this.getContext();
                        if(context != null) {
                            text = context.getString(R.string.unlock_price_month, new Object[]{offerInfo != null ? offerInfo.getFormattedPrice() : null});
                        } else {
                            text = null;
                        }

                        goodsName.setText(text);
                    }
                }
            }
        }

        TextView openVip = (TextView)this.findViewCached(R.id.tv_open_vip);
        if(openVip != null) {
            openVip.setText(R.string.subscribe_and_export);
        }

        TextView openVipX = (TextView)this.findViewCached(R.id.tv_open_vip);
        if(openVipX != null) {
            openVipX.setOnClickListener((OnClickListener)(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    onSubClicked(SubscriptionItemView.this, productDetails, view);
                }
            }));
        }

    }
}
