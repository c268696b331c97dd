package com.garrilia.story.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.adapter.IAPSellPointAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.widget.IntellectItemDecoration;

import renvolix.BillingCallback;
import renvolix.BillingProducts;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import renvolix.MessageEvent;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.ProductPriceInfo;
import renvolix.ActivityResultHelper;
import renvolix.ScreenUtils;
import renvolix.SubscriptionContract;
import renvolix.SubscriptionPresenter;
import renvolix.PurchaseReporter;
import renvolix.ProductDetailsConverter;
import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderNoticeSubDialog extends DialogFragment implements DialogInterface.OnKeyListener, BillingCallback {

    private ProductDetails selectedProduct;
    private Function0<Unit> onShowCallback;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private ScrollHandler scrollHandler;
    private SubscriptionPresenter<BillingCallback> billingHelper;
    private String selectedProductId;
    private String defaultProductId = StringDecoder.decode("");

    private final void trackPurchase(int responseCode, String productId, String skuType) {
        String resp = String.valueOf(responseCode);
        switch (responseCode) {
            case 0:
                resp = StringDecoder.decode("");
                break;
            case 1:
                resp = StringDecoder.decode("");
                break;
        }
        EventLogger.logRichEvent(StringDecoder.decode(""), StringDecoder.decode(""), productId, null, null, null, skuType, null, resp, null, StringDecoder.decode(""), null, null, null);
    }

    private final void addFragmentSafely(FragmentManager manager, String str) {
        FragmentTransaction beginTransaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, StringDecoder.decode(""));
        beginTransaction.add(this, str);
        beginTransaction.commitAllowingStateLoss();
    }

    public static final void onScrollTick(OrderNoticeSubDialog orderNoticeSubDialog) {
        orderNoticeSubDialog.scrollRecycler();
    }

    private static final void onBuyClick(OrderNoticeSubDialog orderNoticeSubDialog, View view) {
        Intrinsics.checkNotNullParameter(orderNoticeSubDialog, StringDecoder.decode(""));
        TextView rv_buy = (TextView) orderNoticeSubDialog.findCachedView(R.id.tv_buy);
        CharSequence sequence = null;
        if (rv_buy != null) {
            sequence = rv_buy.getText();
        }
        Context context = orderNoticeSubDialog.getContext();
        if (Intrinsics.areEqual(sequence, context == null ? null : context.getString(R.string.reload))) {
            orderNoticeSubDialog.loadProducts();
        } else {
            EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            Context context2 = orderNoticeSubDialog.getContext();
            Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
            if (activity != null) {
                ProductDetails productDetails = orderNoticeSubDialog.selectedProduct;
                if (productDetails != null) {
                    SubscriptionPresenter<BillingCallback> subscriptionPresenter = orderNoticeSubDialog.billingHelper;
                    if (subscriptionPresenter != null) {
                        subscriptionPresenter.launchBillingFlow(activity, productDetails);
                    }
                }
            }
        }
    }

    // Pauses auto-scrolling while the list is touched and resumes it on release or cancel
    private static final boolean onRecyclerTouch(OrderNoticeSubDialog orderNoticeSubDialog, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(orderNoticeSubDialog, StringDecoder.decode(""));
        if (motionEvent.getAction() == 0) {
            ScrollHandler scrollHandler = orderNoticeSubDialog.scrollHandler;
            if (scrollHandler != null) {
                scrollHandler.removeCallbacksAndMessages((Object)null);
            }
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            ScrollHandler scrollHandler2 = orderNoticeSubDialog.scrollHandler;
            if (scrollHandler2 != null) {
                scrollHandler2.sendEmptyMessage(0);
            }
        }
        return false;
    }

    private final void initViews() {
        Context kv = getContext();
        if (kv != null) {
            RecyclerView rv = (RecyclerView) findCachedView(R.id.rv);
            if (rv != null) {
                OrderNoticeSubDialog dvr = this;
                scrollHandler = new ScrollHandler(dvr);
                rv.setAdapter(new IAPSellPointAdapter(kv, true, 0, false, 12, null));
                rv.setLayoutManager(new LinearLayoutManager(kv, LinearLayoutManager.HORIZONTAL, false));
                rv.addItemDecoration(new IntellectItemDecoration(ScreenUtils.dpToPx(14.0f), ScreenUtils.dpToPx(5.0f), ScreenUtils.dpToPx(5.0f)));
                rv.setOnTouchListener((view, motionEvent) -> onRecyclerTouch(dvr, view, motionEvent));
            }
        }
        TextView rv_buy = (TextView) findCachedView(R.id.tv_buy);
        if (rv_buy != null) {
            OrderNoticeSubDialog dvr = this;
            rv_buy.setOnClickListener(view -> onBuyClick(dvr, view));
        }
        ImageView iv_close = (ImageView) findCachedView(R.id.iv_close);
        if (iv_close != null) {
            OrderNoticeSubDialog dvr = this;
            iv_close.setOnClickListener(view -> onCloseClick(dvr, view));
        }
        loadProducts();
    }

    private static final void onCloseClick(OrderNoticeSubDialog orderNoticeSubDialog, View view) {
        Intrinsics.checkNotNullParameter(orderNoticeSubDialog, StringDecoder.decode(""));
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        orderNoticeSubDialog.dismissAllowingStateLoss();
    }

    private final void loadProducts() {
        List<String> arraylist = (List)new ArrayList();
        if (ActivityResultHelper.INSTANCE.shouldUsePendingItems()) {
            String str = BillingProducts.INSTANCE.getPendingItems().get(0);
            Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
            String pendingItem = str;
            arraylist.add(pendingItem);
            selectedProductId = pendingItem;
        } else {
            String str = BillingProducts.INSTANCE.classifyProducts(StringDecoder.decode("")).getFirst().get(0);
            arraylist.add(str);
            selectedProductId = str;
        }
        arraylist.add(defaultProductId);
        SubscriptionPresenter<BillingCallback> subscriptionPresenter = billingHelper;
        if (subscriptionPresenter != null) {
            SubscriptionContract.DefaultImpls.querySkuDetails(subscriptionPresenter, arraylist, CollectionsKt.emptyList(), null, 4, (Object)null);
        }
    }

    private final void scrollRecycler() {
        if (ScreenUtils.isRtl()) {
            RecyclerView rv = (RecyclerView) findCachedView(R.id.rv);
            if (rv != null) {
                rv.scrollBy(-3, 0);
            }
        } else {
            RecyclerView rv = (RecyclerView) findCachedView(R.id.rv);
            if (rv != null) {
                rv.scrollBy(3, 0);
            }
        }
        ScrollHandler scrollHandler = this.scrollHandler;
        if (scrollHandler != null) {
            scrollHandler.sendEmptyMessageDelayed(0, 30);
        }
    }

    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view1 = getView();
            if (view1 != null) {
                View findViewById = view1.findViewById(i);
                if (findViewById != null) {
                    map.put(Integer.valueOf(i), findViewById);
                    view = findViewById;
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public final void showDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        show(fragmentManager, OrderNoticeSubDialog.class.getName());
    }

    @Override
    public void onProductDetails(ProductDetails productDetails) {
        BillingCallback.DefaultImpls.onProductDetails(this, productDetails);
    }

    public final void setOnShowCallback(Function0<Unit> function0) {
        this.onShowCallback = function0;
    }

    @Override
    public void onPurchaseResult(String skuType, List<? extends com.android.billingclient.api.Purchase> list, int responseCode) {
        Intrinsics.checkNotNullParameter(skuType, StringDecoder.decode(""));
        if (list != null) {
            for (com.android.billingclient.api.Purchase purchase : list) {
                List<String> skus = purchase.getProducts();
                Intrinsics.checkNotNullExpressionValue(skus, StringDecoder.decode(""));
                for (String it : skus) {
                    trackPurchase(responseCode, it, StringDecoder.decode(""));
                }
            }
        }
    }

    @Override
    public void onPurchasesUpdated(String skuType, List<? extends com.android.billingclient.api.Purchase> list, List<ProductDetails> list2, int responseCode) {
        Intrinsics.checkNotNullParameter(skuType, StringDecoder.decode(""));
        if (responseCode == 0 && Intrinsics.areEqual(skuType, StringDecoder.decode(""))) {
            PurchaseReporter.reportSubscriptions(list, list2);
        }
        if (list != null) {
            for (com.android.billingclient.api.Purchase purchase : list) {
                List<String> skus = purchase.getProducts();
                Intrinsics.checkNotNullExpressionValue(skus, StringDecoder.decode(""));
                for (String it : skus) {
                    trackPurchase(responseCode, it, StringDecoder.decode(""));
                }
            }
        }
    }

    @Override
    public void onProductDetailsLoaded(List<ProductDetails> list) {
        TextPaint paint;
        if (list != null && !list.isEmpty()) {
            try {
                LinearLayout ll_error = (LinearLayout) findCachedView(R.id.ll_error);
                if (ll_error != null) {
                    ll_error.setVisibility(View.GONE);
                }
                LinearLayout ll_price_content = (LinearLayout) findCachedView(R.id.ll_price_content);
                if (ll_price_content != null) {
                    ll_price_content.setVisibility(View.VISIBLE);
                }
                TextView tv_discount_value = (TextView) findCachedView(R.id.tv_discount_value);
                if (tv_discount_value != null) {
                    tv_discount_value.setVisibility(View.VISIBLE);
                }

                ProductDetails matchedProduct = null;
                Iterator<ProductDetails> selectedIterator = list.iterator();
                while (selectedIterator.hasNext()) {
                    ProductDetails item = selectedIterator.next();
                    if (Intrinsics.areEqual(item.getProductId(), selectedProductId)) {
                        matchedProduct = item;
                        break;
                    }
                }
                selectedProduct = matchedProduct;

                ProductDetails defaultProduct = null;
                Iterator<ProductDetails> defaultIterator = list.iterator();
                while (defaultIterator.hasNext()) {
                    ProductDetails item = defaultIterator.next();
                    if (Intrinsics.areEqual(item.getProductId(), defaultProductId)) {
                        defaultProduct = item;
                        break;
                    }
                }

                ProductPriceInfo discount = ProductDetailsConverter.INSTANCE.toSubscriptionOffer(selectedProduct);
                ProductPriceInfo original = ProductDetailsConverter.INSTANCE.toOfferInfo(defaultProduct);
                TextView tv_discount_price = (TextView) findCachedView(R.id.tv_discount_price);
                if (tv_discount_price != null) {
                    Context context = getContext();
                    tv_discount_price.setText(context != null ? context.getString(R.string.txt_discount_year, discount == null ? null : discount.getFormattedPrice()) : null);
                }

                TextView tv_old_price = (TextView) findCachedView(R.id.tv_old_price);
                if (tv_old_price != null) {
                    Context context2 = getContext();
                    tv_old_price.setText(context2 != null ? context2.getString(R.string.txt_original_discount_year, original == null ? null : original.getFormattedPrice()) : null);
                }

                long longPrice = discount == null ? 0L : discount.getPriceMicros();
                if (ProductDetailsConverter.INSTANCE.isIntroductoryOffer(discount) || ProductDetailsConverter.INSTANCE.isTrialIntroOffer(discount)) {
                    longPrice = discount == null ? 0L : discount.getIntroPriceMicros();
                    TextView tv_discount_price2 = (TextView) findCachedView(R.id.tv_discount_price);
                    if (tv_discount_price2 != null) {
                        Context context3 = getContext();
                        tv_discount_price2.setText(context3 != null ? context3.getString(R.string.txt_discount_year, discount == null ? null : discount.getIntroFormattedPrice()) : null);
                    }
                }

                String discountPercentage = String.valueOf((int)((1 - (float)longPrice / (float)(original == null ? 1L : original.getPriceMicros())) * 100));
                TextView tv_discount_value2 = (TextView) findCachedView(R.id.tv_discount_value);
                if (tv_discount_value2 != null) {
                    tv_discount_value2.setText(discountPercentage + StringDecoder.decode(""));
                }

                TextView tv_old_price2 = (TextView) findCachedView(R.id.tv_old_price);
                if (tv_old_price2 != null) {
                    paint = tv_old_price2.getPaint();
                } else {
                    paint = null;
                }

                if (paint != null) {
                    paint.setFlags(16);
                }
                TextView tv_buy = (TextView) findCachedView(R.id.tv_buy);
                if (tv_buy != null) {
                    Context context4 = getContext();
                    tv_buy.setText(context4 != null ? context4.getString(R.string.three_days_free_trial) : null);
                }

            } catch (Exception e) {
                LinearLayout ll_error = (LinearLayout) findCachedView(R.id.ll_error);
                if (ll_error != null) {
                    ll_error.setVisibility(View.VISIBLE);
                }
                LinearLayout ll_price_content = (LinearLayout) findCachedView(R.id.ll_price_content);
                if (ll_price_content != null) {
                    ll_price_content.setVisibility(View.GONE);
                }
                TextView tv_discount_value = (TextView) findCachedView(R.id.tv_discount_value);
                if (tv_discount_value != null) {
                    tv_discount_value.setVisibility(View.GONE);
                }

                TextView tv_buy =  (TextView) findCachedView(R.id.tv_buy);
                if (tv_buy != null) {
                    Context context = getContext();
                    tv_buy.setText(context != null ? context.getString(R.string.reload) : null);
                }
            }
        } else {
            LinearLayout ll_error = (LinearLayout) findCachedView(R.id.ll_error);
            if (ll_error != null) {
                ll_error.setVisibility(View.VISIBLE);
            }

            LinearLayout ll_price_content = (LinearLayout) findCachedView(R.id.ll_price_content);
            if (ll_price_content != null) {
                ll_price_content.setVisibility(View.GONE);
            }

            TextView tv_discount_value = (TextView) findCachedView(R.id.tv_discount_value);
            if (tv_discount_value != null) {
                tv_discount_value.setVisibility(View.GONE);
            }

            TextView tv_buy = (TextView) findCachedView(R.id.tv_buy);
            if (tv_buy != null) {
                Context context = getContext();
                tv_buy.setText(context != null ? context.getString(R.string.reload) : null);
            }
        }

    }

    @Override
    public void onPurchases(List<? extends com.android.billingclient.api.Purchase> list, boolean showProgressBar) {
        if (list != null && !list.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 4));
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onBillingCanceled() {
        BillingCallback.DefaultImpls.onBillingCanceled(this);
    }

    // Drives the auto-scroll of the selling points list while the dialog is alive
    public static final class ScrollHandler extends Handler {
        private final WeakReference<OrderNoticeSubDialog> dialog_ref;

        public ScrollHandler(OrderNoticeSubDialog orderNoticeSubDialog) {
            Intrinsics.checkNotNullParameter(orderNoticeSubDialog, StringDecoder.decode(""));
            this.dialog_ref = new WeakReference<>(orderNoticeSubDialog);
        }

        public void handleMessage(Message message) {
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            OrderNoticeSubDialog orderNoticeSubDialog = this.dialog_ref.get();
            if (orderNoticeSubDialog == null) {
                return;
            }
            OrderNoticeSubDialog.onScrollTick(orderNoticeSubDialog);
        }
    }

    @Override
    public Context getViewContext() {
        return BillingCallback.DefaultImpls.getViewContext(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, com.garrilia.story.ads_bus.R.style.FragmentDialogFullScreen);
        billingHelper = new SubscriptionPresenter<>();
        SubscriptionPresenter<BillingCallback> subscriptionPresenter = billingHelper;
        if (subscriptionPresenter != null) {
            subscriptionPresenter.attachView(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_order_notice, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SubscriptionPresenter<BillingCallback> subscriptionPresenter = billingHelper;
        if (subscriptionPresenter != null) {
            subscriptionPresenter.detachView();
        }
        ScrollHandler scrollHandler = this.scrollHandler;
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages((Object)null);
        }
        clearViewCache();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            return false;
        }
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ScrollHandler scrollHandler = this.scrollHandler;
        if (scrollHandler != null) {
            scrollHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        initViews();
        // Counts how often the dialog was shown; the callback fires from the second time on
        KeyValueStore kv = KeyValueStore.INSTANCE;
        int i = kv.getInt(StringDecoder.decode(""), 0) + 1;
        kv.putValue(StringDecoder.decode(""), Integer.valueOf(i));
        if (i >= 2) {
            Function0<Unit> function0 = this.onShowCallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        if (!isAdded()) {
            try {
                super.show(fragmentManager, str);
            } catch (IllegalStateException e) {
                if (!fragmentManager.isDestroyed()) {
                    addFragmentSafely(fragmentManager, str);
                }
            }
        }
    }
}
