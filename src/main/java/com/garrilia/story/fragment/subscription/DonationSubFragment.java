package com.garrilia.story.fragment.subscription;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.BasePresenter;
import renvolix.BillingCallback;
import renvolix.BillingProducts;
import renvolix.BuildConfig;
import renvolix.MessageEvent;
import renvolix.Pair2;
import renvolix.PurchaseReporter;
import renvolix.SubscriptionPresenter;
import renvolix.cvr;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class DonationSubFragment extends BaseMVPFragment implements BillingCallback {

    public static final Companion Companion = new Companion(null);
    private static final String tag = StringDecoder.decode("");
    private static final boolean debug = BuildConfig.DEBUG;

    private List<ProductDetails> products;
    private ProductDetails selectedProduct;
    private final int titleColor = Color.parseColor(StringDecoder.decode(""));
    private final int priceColor = Color.parseColor(StringDecoder.decode(""));
    private final int whiteColor = Color.WHITE;
    private String source;
    private SubscriptionPresenter<BillingCallback> presenter;
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_donation_sub;
    }

    @Override
    protected void initView() {
        super.initView();
        selectPlan(0);
        View root = getContentView();
        if(root != null) {
            TextView button = root.findViewById(R.id.btn_goon_ads);
            if(button != null) {
                button.setOnClickListener(v -> {
                    FragmentActivity activity = getActivity();
                    if(activity != null) {
                        activity.finish();
                    }
                });
            }
        }
        root = getContentView();
        if(root != null) {
            TextView button = root.findViewById(R.id.btn_buy);
            if(button != null) {
                // Reloads the products when none were loaded, otherwise starts the purchase
                button.setOnClickListener(v -> {
                    List<ProductDetails> list = products;
                    if(list == null || list.isEmpty()) {
                        loadProducts();
                    } else {
                        purchase();
                    }
                });
            }
        }
        root = getContentView();
        if(root != null) {
            View item = root.findViewById(R.id.bg_1);
            if(item != null) {
                item.setOnClickListener(v -> selectPlan(0));
            }
        }
        root = getContentView();
        if(root != null) {
            View item = root.findViewById(R.id.bg_2);
            if(item != null) {
                item.setOnClickListener(v -> selectPlan(1));
            }
        }
        root = getContentView();
        if(root != null) {
            View item = root.findViewById(R.id.bg_3);
            if(item != null) {
                item.setOnClickListener(v -> selectPlan(2));
            }
        }
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        FragmentActivity it = getActivity();
        Intent intent = it == null ? null : it.getIntent();
        if(intent == null) {
            FragmentActivity activity = getActivity();
            if(activity != null) {
                activity.finish();
            }
            return;
        }
        source = intent.getStringExtra(StringDecoder.decode(""));
    }

    @Override
    protected void createPresenter() {
        presenter = new SubscriptionPresenter<>();
        SubscriptionPresenter<BillingCallback> v = this.presenter;
        if(v != null) {
            addPresenter((BasePresenter) v);
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        this.loadProducts();
    }

    private final void loadProducts() {
        Pair2 productIds = new Pair2<>(cvr.a(), BillingProducts.getSecondaryIds());
        List primaryIds = (List)productIds.getFirst();
        List secondaryIds = (List)productIds.getSecond();
        SubscriptionPresenter<BillingCallback> subscriptionPresenter = this.presenter;
        if(subscriptionPresenter != null) {
            subscriptionPresenter.querySkuDetailsAsync(primaryIds, secondaryIds, StringDecoder.decode(""));
        }
    }

    @Override
    public void onPurchases(List<? extends Purchase> list, boolean flag) {
        boolean isEmpty = list == null || list.isEmpty();
        if(!isEmpty) {
            EventBus.getDefault().post(new MessageEvent("", 4));
            FragmentActivity fragmentActivity = this.getActivity();
            if(fragmentActivity != null) {
                fragmentActivity.finish();
            }
        }
    }

    @Override
    public void onPurchaseResult(String str, List<? extends Purchase> list, int i) {
        BillingCallback.DefaultImpls.onPurchaseResult(this, str, list, i);
    }

    @Override
    public void onPurchasesUpdated(String str, List<? extends Purchase> list, List<ProductDetails> details, int code) {
        if(code == 0 && kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) StringDecoder.decode(""))) {
            PurchaseReporter.reportSubscriptions(list, details);
        }
        if(list != null) {
            for(Purchase item : list) {
                List<String> productIds = item.h();
                for(String id : productIds) {
                    reportStatistics(code, id, StringDecoder.decode(""));
                }
            }
        }
    }

    @Override
    public void onProductDetails(ProductDetails productDetails) {
        BillingCallback.DefaultImpls.onProductDetails(this, productDetails);
    }

    @Override
    public void onProductDetailsLoaded(List<ProductDetails> list) {
        this.products = list;
        this.selectPlan(0);

        boolean isEmpty = list == null || list.isEmpty();
        if(isEmpty) {
            ExceptionLayout exceptionLayout = (ExceptionLayout)this.findCachedViewById(R.id.exception_layout);
            if(exceptionLayout != null) {
                exceptionLayout.setVisibility(View.VISIBLE);
            }
            ConstraintLayout rlPrice = (ConstraintLayout)this.findCachedViewById(R.id.rl_price);
            if(rlPrice != null) {
                rlPrice.setVisibility(View.INVISIBLE);
            }
            TextView btnBuy = (TextView)this.findCachedViewById(R.id.btn_buy);
            if(btnBuy != null) {
                btnBuy.setText(this.getString(R.string.retry));
            }
            ExceptionLayout exceptionLayout2 = (ExceptionLayout)this.findCachedViewById(R.id.exception_layout);
            if(exceptionLayout2 != null) {
                exceptionLayout2.setLayoutState(ExceptionLayout.LayoutState.ERROR);
            }
        } else {
            ExceptionLayout exceptionLayout = (ExceptionLayout)this.findCachedViewById(R.id.exception_layout);
            if(exceptionLayout != null) {
                exceptionLayout.setVisibility(View.INVISIBLE);
            }
            ConstraintLayout rlPrice = (ConstraintLayout)findCachedViewById(R.id.rl_price);
            if(rlPrice != null) {
                rlPrice.setVisibility(View.VISIBLE);
            }
            TextView btnBuy = (TextView)this.findCachedViewById(R.id.btn_buy);
            if(btnBuy != null) {
                btnBuy.setText(this.getString(R.string.support_us_with_0_08_day));
            }
            this.reportProducts(list);
        }
    }

    @Override
    public void onBillingCanceled() {
        BillingCallback.DefaultImpls.onBillingCanceled(this);
    }

    public final String getSource() {
        return source;
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.views;
        View view = cache.get(id);
        if(view == null) {
            View root = getView();
            if(root == null) {
                return null;
            }
            view = root.findViewById(id);
            if(view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        views.clear();
    }

    private final void reportStatistics(int billingResult, String productId, String productType) {
        String status = String.valueOf(billingResult);
        if(billingResult == 0) {
            status = StringDecoder.decode("");
        } else if(billingResult == 1) {
            status = StringDecoder.decode("");
        }
        String value = this.source;
        String name = this.source;
        String label = BillingProducts.INSTANCE.getSkuLabel(name == null ? StringDecoder.decode("") : name);
        EventLogger.logEvent(StringDecoder.decode(""), value, productId, null, null, null, productType, null, status, null,
                StringDecoder.decode(""), null, label, StringDecoder.decode(""), 2232, null);
    }

    private final void reportProducts(List<ProductDetails> list) {
        for(ProductDetails details : list) {
            String productId = details.getProductId();
            EventLogger.logProduct(productId, null, null, null, null, null, null, null, null, null, 1022, null);
        }
    }

    private final void purchase() {
        if(this.selectedProduct == null) {
            return;
        }
        FragmentActivity activity = this.getActivity();
        if(activity == null) {
            return;
        }
        SubscriptionPresenter<BillingCallback> subscriptionPresenter2 = this.presenter;
        if(subscriptionPresenter2 != null) {
            subscriptionPresenter2.launchBillingFlow((Activity)activity, this.selectedProduct);
        }

        String from = this.getSource();
        ProductDetails product = this.selectedProduct;
        kotlin.jvm.internal.Intrinsics.checkNotNull(product);
        String productId = product.getProductId();
        String name = this.getSource();
        String label = BillingProducts.INSTANCE.getSkuLabel(name == null ? StringDecoder.decode("") : name);
        EventLogger.logEvent(StringDecoder.decode(""), from, productId, null, null, null,
                StringDecoder.decode(""), null, null, null, StringDecoder.decode(""),
                null, label, StringDecoder.decode(""), 2488, null);
    }

    private final void selectPlan(int index) {
        List<ProductDetails> list = this.products;
        // All three plans have to be loaded before one can be selected
        if((list == null ? 0 : list.size()) <= 2) {
            return;
        }

        View firstView = this.findCachedViewById(R.id.bg_1);

        if(firstView != null) {
            firstView.setSelected(index == 0);
        }
        firstView = this.findCachedViewById(R.id.bg_2);
        if(firstView != null) {
            firstView.setSelected(index == 1);
        }
        firstView = this.findCachedViewById(R.id.bg_3);
        if(firstView != null) {
            firstView.setSelected(index == 2);
        }

        TextView view = (TextView)this.findCachedViewById(R.id.tv_time1);
        if(view != null) {
            view.setTextColor(this.titleColor);
        }

        view = (TextView)this.findCachedViewById(R.id.tv_year1);
        if(view != null) {
            view.setTextColor(this.titleColor);
        }
        view = (TextView)this.findCachedViewById(R.id.tv_price1);
        if(view != null) {
            view.setTextColor(this.priceColor);
        }

        view = (TextView)this.findCachedViewById(R.id.tv_time2);
        if(view != null) {
            view.setTextColor(this.titleColor);
        }
        view = (TextView)this.findCachedViewById(R.id.tv_year2);
        if(view != null) {
            view.setTextColor(this.titleColor);
        }
        view = (TextView)this.findCachedViewById(R.id.tv_price2);
        if(view != null) {
            view.setTextColor(this.priceColor);
        }

        view = (TextView)this.findCachedViewById(R.id.tv_time3);
        if(view != null) {
            view.setTextColor(this.titleColor);
        }
        view = (TextView)this.findCachedViewById(R.id.tv_year3);
        if(view != null) {
            view.setTextColor(this.titleColor);
        }
        view = (TextView)this.findCachedViewById(R.id.tv_price3);
        if(view != null) {
            view.setTextColor(this.priceColor);
        }
        switch(index) {
            case 0: {
                view = (TextView)this.findCachedViewById(R.id.tv_time1);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }
                view = (TextView)this.findCachedViewById(R.id.tv_year1);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }
                view = (TextView)this.findCachedViewById(R.id.tv_price1);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }

                this.selectedProduct = this.products != null ? this.products.get(0) : null;
                break;
            }
            case 1: {
                view = (TextView)this.findCachedViewById(R.id.tv_time2);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }
                view = (TextView)this.findCachedViewById(R.id.tv_year2);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }
                view = (TextView)this.findCachedViewById(R.id.tv_price2);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }
                this.selectedProduct = this.products != null ? this.products.get(1) : null;
                break;
            }
            default: {
                view = (TextView)this.findCachedViewById(R.id.tv_time3);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }
                view = (TextView)this.findCachedViewById(R.id.tv_year3);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }
                view = (TextView)this.findCachedViewById(R.id.tv_price3);
                if(view != null) {
                    view.setTextColor(this.whiteColor);
                }
                this.selectedProduct = this.products != null ? this.products.get(2) : null;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
