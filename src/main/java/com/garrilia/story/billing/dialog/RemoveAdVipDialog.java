package com.garrilia.story.billing.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.garrilia.story.billing.BillingUtils;
import com.garrilia.story.billing.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import renvolix.BillingCallback;
import renvolix.BillingProducts;
import renvolix.BillingSkus;
import kotlin.collections.CollectionsKt;
import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import renvolix.MessageEvent;
import kotlin.jvm.internal.Intrinsics;
import renvolix.ProductPriceInfo;
import renvolix.ProductDetailsConverter;
import renvolix.PurchaseReporter;
import renvolix.SubscriptionContract;
import renvolix.SubscriptionPresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RemoveAdVipDialog extends DialogFragment implements DialogInterface.OnKeyListener, BillingCallback {
    public static final Companion Companion = new Companion(null);
    private Function0<Unit> onCancelCallback;
    private Function0<Unit> onDismissCallback;
    private Function0<Unit> onReadyCallback;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private ProductDetails noAdProduct;
    private SubscriptionPresenter<BillingCallback> billingController;
    private ProductDetails vipProduct;

    public RemoveAdVipDialog() {
    }

    public static final void setOnDismissCallback(RemoveAdVipDialog removeAdVipDialog, Function0<Unit> function0) {
        removeAdVipDialog.onDismissCallback = function0;
    }

    private final void reportStatistic(int i, String skus, String reason) {
        String str = String.valueOf(i);
        if (i != 0) {
            if (i == 1) {
                str = StringDecoder.decode("");
            }
        } else {
            str = StringDecoder.decode("");
        }

        // trailing mask and marker select the default values of the omitted parameters
        EventLogger.logRichEvent(StringDecoder.decode(""), StringDecoder.decode(""), skus, null, null, null, reason, null, str, null, StringDecoder.decode(""), null, null, null);
    }

    private final void bindClickListeners() {
        ImageView imageView = (ImageView) findViewCached(R.id.iv_cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RemoveAdVipDialog.onCloseClick(RemoveAdVipDialog.this, view);
            }
        });
        TextView textView = (TextView) findViewCached(R.id.tv_vip_pro_claim);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RemoveAdVipDialog.onVipClaimClick(RemoveAdVipDialog.this, view);
            }
        });
        TextView textView2 = (TextView) findViewCached(R.id.tv_no_ad_claim);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RemoveAdVipDialog.onNoAdClaimClick(RemoveAdVipDialog.this, view);
            }
        });
    }

    private static final void onCloseClick(RemoveAdVipDialog removeAdVipDialog, View view) {
        Intrinsics.checkNotNullParameter(removeAdVipDialog, StringDecoder.decode(""));
        removeAdVipDialog.dismissAllowingStateLoss();
    }

    private final void purchaseProduct(ProductDetails productDetails) {
        Activity activity;
        Context context = getContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }  else {
            activity = null;
        }
        Activity activity2 = activity;
        if (activity2 != null && productDetails != null) {
            SubscriptionPresenter<BillingCallback> subscriptionPresenter = billingController;
            SubscriptionPresenter<BillingCallback> controller;
            if (subscriptionPresenter != null) {
                controller = subscriptionPresenter;
            } else {
                controller = null;
            }
            if (controller != null) {
                controller.launchBillingFlow(activity, productDetails);
            }
        }
    }

    private static final void onVipClaimClick(RemoveAdVipDialog removeAdVipDialog, View view) {
        Intrinsics.checkNotNullParameter(removeAdVipDialog, StringDecoder.decode(""));
        removeAdVipDialog.purchaseProduct(removeAdVipDialog.vipProduct);
    }

    private static final void onNoAdClaimClick(RemoveAdVipDialog removeAdVipDialog, View view) {
        Intrinsics.checkNotNullParameter(removeAdVipDialog, StringDecoder.decode(""));
        removeAdVipDialog.purchaseProduct(removeAdVipDialog.noAdProduct);
    }

    public View findViewCached(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    this.viewCache.put(Integer.valueOf(id), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public final void showDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        show(fragmentManager, RemoveAdVipDialog.class.getName());
    }

    @Override // renvolix.BillingCallback
    public void onProductDetails(ProductDetails productDetails) {
        BillingCallback.DefaultImpls.onProductDetails(this, productDetails);
    }

    @Override // renvolix.BillingCallback
    public void onPurchaseResult(String str, List<? extends Purchase> purchaseList, int i) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (purchaseList != null) {
            Iterator<? extends Purchase> it = purchaseList.iterator();
            while (it.hasNext()) {
                List<String> skus = it.next().getProducts();
                Intrinsics.checkNotNullExpressionValue(skus, StringDecoder.decode(""));
                Iterator<String> it2 = skus.iterator();
                while (it2.hasNext()) {
                    reportStatistic(i, it2.next(), StringDecoder.decode(""));
                }
            }
        }
        DialogUtils.dismissSafely(this);
    }

    @Override // renvolix.BillingCallback
    public void onPurchasesUpdated(String str, List<? extends Purchase> purchaseList, List<ProductDetails> list, int i) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (i == 0 && Intrinsics.areEqual((Object) str, (Object) StringDecoder.decode(""))) {
            PurchaseReporter.reportOneTimePurchases(purchaseList, list, ProductIdMatcher.INSTANCE);
        }
        if (purchaseList != null) {
            Iterator<? extends Purchase> it = purchaseList.iterator();
            while (it.hasNext()) {
                Purchase next = it.next();
                List<String> skus = next.getProducts();
                Intrinsics.checkNotNullExpressionValue(skus, StringDecoder.decode(""));
                Iterator<String> it2 = skus.iterator();
                while (it2.hasNext()) {
                    String next2 = it2.next();
                    reportStatistic(i, next2, StringDecoder.decode(""));
                    EventLogger.logFullEvent(StringDecoder.decode(""), null, null, next2, null, null, ProductDetailsConverter.INSTANCE.responseCodeName(i), null, next.getOrderId(), Intrinsics.areEqual((Object) str, (Object) StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""), null, null, null, null, null);
                }
            }
        }
        DialogUtils.dismissSafely(this);
    }

    @Override // renvolix.BillingCallback
    public void onProductDetailsLoaded(List<ProductDetails> productDetailsList) {
        ProductDetails productDetails;
        Window window;
        Window window2;
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            window2 = null;
        } else {
            window.setBackgroundDrawableResource(R.color.color_B8121212);
            window2 = window;
        }
        if (window2 == null) {
            dismissAllowingStateLoss();
            return;
        }
        Iterator<ProductDetails> it = productDetailsList.iterator();
        while (true) {
            if (!it.hasNext()) {
                productDetails = null;
                break;
            }
            ProductDetails next = it.next();
            if (Intrinsics.areEqual((Object) next.getProductId(), (Object) StringDecoder.decode(""))) {
                productDetails = next;
                break;
            }
        }
        this.vipProduct = productDetails;
        // first product whose id is one of the basic SKUs
        ProductDetails productDetails2 = null;
        Iterator<ProductDetails> iterator = productDetailsList.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ProductDetails next = iterator.next();
            Iterator<String> it2 = BillingProducts.INSTANCE.getBasicSkus().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it2.next(), next.getProductId())) {
                    productDetails2 = next;

                    break;
                }
            }
            if (productDetails2 instanceof ProductDetails) {
                break;
            }
        }
        this.noAdProduct = productDetails2;
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.layout_no_ads);
        if (frameLayout != null) {
            ProductDetails productDetails3 = this.noAdProduct;
            frameLayout.setVisibility(productDetails3 == null ? View.GONE : View.VISIBLE);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.layout_vip_pro);
        if (constraintLayout != null) {
            ProductDetails productDetails4 = this.vipProduct;
            constraintLayout.setVisibility(productDetails4 != null ? View.VISIBLE : View.GONE);
        }
        ProductDetails productDetails5 = this.vipProduct;
        if (productDetails5 != null) {
            TextView vipPriceView = (TextView) findViewCached(R.id.tv_vip_pro_price);
            ProductPriceInfo vipPriceInfo = ProductDetailsConverter.INSTANCE.toOfferInfo(productDetails5);
            vipPriceView.setText(vipPriceInfo == null ? null : vipPriceInfo.getFormattedPrice());
        }
        ProductDetails productDetails6 = this.noAdProduct;
        if (productDetails6 != null) {
            TextView noAdPriceView = (TextView) findViewCached(R.id.tv_no_ad_price);
            ProductPriceInfo noAdPriceInfo = ProductDetailsConverter.INSTANCE.toOfferInfo(productDetails6);
            noAdPriceView.setText(noAdPriceInfo != null ? noAdPriceInfo.getFormattedPrice() : null);
            ((TextView) findViewCached(R.id.tv_no_ad_desc)).setText(productDetails6.getDescription());
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewCached(R.id.ll_remove_ad_vip_root);
        if (constraintLayout2 != null) {
            constraintLayout2.setVisibility(View.VISIBLE);
        }
    }

    @Override // renvolix.BillingCallback
    public void onPurchases(List<? extends Purchase> list, boolean z) {
        if (list != null && !list.isEmpty()) {
            dismissAllowingStateLoss();
            if (BillingUtils.INSTANCE.hasMissingSkus(list, BillingProducts.INSTANCE.getBasicSkus())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 4));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParamsAttr = window.getAttributes();
        layoutParamsAttr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParamsAttr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParamsAttr.gravity = Gravity.CENTER;
        layoutParamsAttr.dimAmount = 0.0f;
        window.setAttributes(layoutParamsAttr);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnKeyListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        return layoutInflater.inflate(R.layout.layout_dialog_remove_ad_vip, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SubscriptionPresenter<BillingCallback> subscriptionPresenter = this.billingController;
        if (subscriptionPresenter != null) {
            subscriptionPresenter.detachView();
        }
        clearViewCache();
    }

    @Override
    public boolean onKey(DialogInterface onKey, int key, KeyEvent keyEvent) {
        // 4 is the back key
        if (key != 4) {
            return false;
        }
        Function0<Unit> function0 = this.onCancelCallback;
        if (function0 != null) {
            function0.invoke();
        }
        Function0<Unit> function02 = this.onDismissCallback;
        if (function02 != null) {
            function02.invoke();
        }
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void onBillingCanceled() {
        BillingCallback.DefaultImpls.onBillingCanceled(this);
    }

    @Override
    public Context getViewContext() {
        return BillingCallback.DefaultImpls.getViewContext(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.ll_remove_ad_vip_root);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.INVISIBLE);
        }
        Context context = getContext();
        if (context != null) {
            this.billingController = new SubscriptionPresenter<>();
            SubscriptionPresenter<BillingCallback> subscriptionPresenter = this.billingController;
            if (subscriptionPresenter != null) {
                subscriptionPresenter.attachView(this);
            }
            SubscriptionPresenter<BillingCallback> subscriptionPresenter2 = this.billingController;
            if (subscriptionPresenter2 != null) {
                List<String> configuredIds = BillingSkus.getRemoveAdsSkus();
                SubscriptionContract.DefaultImpls.loadProducts$default(subscriptionPresenter2, CollectionsKt.emptyList(), configuredIds == null ? CollectionsKt.emptyList() : configuredIds, null, 4, null);
            }
        }
        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
        Function0<Unit> function0 = this.onReadyCallback;
        if (function0 != null) {
            function0.invoke();
        }
        bindClickListeners();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        if (isAdded()) {
            return;
        }
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            if (!fragmentManager.isDestroyed()) {
                addFragmentSafely(fragmentManager, tag);
            }
        }
    }

    private final void addFragmentSafely(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, StringDecoder.decode(""));
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RemoveAdVipDialog newInstance(Function0<Unit> function0) {
            RemoveAdVipDialog removeAdVipDialog = new RemoveAdVipDialog();
            setOnDismissCallback(removeAdVipDialog, function0);
            return removeAdVipDialog;
        }
    }
}
