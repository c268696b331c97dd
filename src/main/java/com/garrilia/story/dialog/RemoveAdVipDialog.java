package com.garrilia.story.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import renvolix.MessageEvent;
import com.garrilia.story.base.util.AdRevenueReporter;
import renvolix.DialogUtils;
import com.garrilia.story.billing.PurchaseChecker;
import com.garrilia.story.billing.config.SkuConfig;
import com.garrilia.story.billing.mvp.BillingCallback;
import com.garrilia.story.billing.mvp.BillingProductLoader;
import com.garrilia.story.billing.response.BillingResponseMapper;
import com.garrilia.story.presenter.BillingManager;
import com.garrilia.story.statistics.Analytics;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class RemoveAdVipDialog extends DialogFragment implements DialogInterface.OnKeyListener, BillingCallback {

    public static final Companion Companion = new Companion(null);

    private Function0<Unit> onCancelCallback;

    private Function0<Unit> onDismissCallback;

    private Function0<Unit> onShowCallback;

    private SkuDetails vipProduct;

    private BillingManager<BillingCallback> billingManager;

    private SkuDetails noAdProduct;

    public static final class Companion {

        private Companion() {
        }

        public final RemoveAdVipDialog newInstance() {
            return new RemoveAdVipDialog();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        attributes.gravity = 17;
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnKeyListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        return layoutInflater.inflate(R.layout.layout_dialog_remove_ad_vip, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        View view2 = getView();
        ConstraintLayout constraintLayout = (ConstraintLayout) (view2 == null ? null : view2.findViewById(R.id.ll_remove_ad_vip_root));
        if (constraintLayout != null) {
            constraintLayout.setVisibility(4);
        }
        if (getContext() != null) {
            BillingManager<BillingCallback> billingManager = new BillingManager<>();
            this.billingManager = billingManager;
            if (billingManager != null) {
                billingManager.attach(this);
            }
            BillingManager<BillingCallback> billingManager2 = this.billingManager;
            if (billingManager2 != null) {
                List skuConfig = SkuConfig.instance.skuIds();
                if (skuConfig == null) {
                    skuConfig = CollectionsKt.emptyList();
                }
                BillingProductLoader.DefaultImpls.loadProducts$default((BillingProductLoader<BillingCallback>) billingManager2, CollectionsKt.emptyList(), skuConfig, null, 4, null);
            }
        }
        Analytics.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, 510, null);
        Function0<Unit> function0 = this.onShowCallback;
        if (function0 != null) {
            function0.invoke();
        }
        bindClickListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BillingManager<BillingCallback> billingManager = this.billingManager;
        if (billingManager != null) {
            billingManager.detach();
        }
    }

    private final void bindClickListeners() {
        View view = getView();
        ((ImageView) (view == null ? null : view.findViewById(R.id.iv_cancel))).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view3) {
                dismissAllowingStateLoss();
            }
        });
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_vip_pro_claim))).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view4) {
                startPurchase(vipProduct);
            }
        });
        View view4 = getView();
        TextView textView = (TextView) (view4 == null ? null : view4.findViewById(R.id.tv_no_ad_claim));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                startPurchase(noAdProduct);
            }
        };
        textView.setOnClickListener(onClickListener);
    }

    private final void startPurchase(SkuDetails skuDetails) {
        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || skuDetails == null) {
            return;
        }
        BillingManager<BillingCallback> billingManager = this.billingManager;
        if (billingManager == null) {
            return;
        }
        billingManager.launchPurchase(activity, skuDetails);
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        if (isAdded()) {
            return;
        }
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException unused) {
            if (!fragmentManager.isDestroyed()) {
                addToTransaction(fragmentManager, str);
            }
        }
    }

    public final void showDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        show(fragmentManager, RemoveAdVipDialog.class.getName());
    }

    private final void addToTransaction(FragmentManager fragmentManager, String str) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, StringDecoder.decode(""));
        beginTransaction.add(this, str);
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4) {
            return false;
        }
        if (this.onCancelCallback != null) {
            onCancelCallback.invoke();
        }
        if (this.onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void onSkuDetails(SkuDetails skuDetails) {
        BillingCallback.DefaultImpls.onSkuDetails(this, skuDetails);
    }

    @Override
    public void onSkuDetailsLoaded(List<? extends SkuDetails> list) {
        SkuDetails status;
        SkuDetails available;
        List<? extends SkuDetails> list2 = list;
        if (list2 == null || list2.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        window.setBackgroundDrawableResource(com.garrilia.story.ads_bus.R.color.color_B8121212);
        // First product whose sku matches the VIP id
        Iterator<? extends SkuDetails> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                available = null;
                break;
            } else {
                available = it.next();
                if (Intrinsics.areEqual(available.i(), StringDecoder.decode(""))) {
                    break;
                }
            }
        }
        vipProduct = available;
        // First product whose sku matches the no-ads id
        Iterator<? extends SkuDetails> it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                status = null;
                break;
            } else {
                status = it2.next();
                if (Intrinsics.areEqual(status.i(), StringDecoder.decode(""))) {
                    break;
                }
            }
        }
        noAdProduct = status;
        View view = getView();
        FrameLayout frameLayout = (FrameLayout) (view == null ? null : view.findViewById(R.id.layout_no_ads));
        if (frameLayout != null) {
            frameLayout.setVisibility(noAdProduct == null ? 8 : 0);
        }
        View view2 = getView();
        ConstraintLayout constraintLayout = (ConstraintLayout) (view2 == null ? null : view2.findViewById(R.id.layout_vip_pro));
        if (constraintLayout != null) {
            constraintLayout.setVisibility(vipProduct != null ? 0 : 8);
        }
        SkuDetails skuDetails = vipProduct;
        ConstraintLayout constraintLayout2 = null;
        if (skuDetails != null) {
            View view3 = getView();
            ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_vip_pro_price))).setText(skuDetails.g());
        }
        SkuDetails skuDetails2 = noAdProduct;
        if (skuDetails2 != null) {
            View view4 = getView();
            ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_no_ad_price))).setText(skuDetails2.g());
            View view5 = getView();
            ((TextView) (view5 == null ? null : view5.findViewById(R.id.tv_no_ad_desc))).setText(skuDetails2.c());
        }
        View view6 = getView();
        if (view6 != null) {
            constraintLayout2 = (ConstraintLayout) view6.findViewById(R.id.ll_remove_ad_vip_root);
        }
        if (constraintLayout2 == null) {
            return;
        }
        constraintLayout2.setVisibility(0);
    }

    @Override
    public Context getViewContext() {
        return BillingCallback.DefaultImpls.getViewContext(this);
    }

    @Override
    public void onError(String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        reportError(i, str2, StringDecoder.decode(""));
        DialogUtils.dismissSafely(this);
    }

    @Override
    public void onPurchaseResult(SkuDetails skuDetails, String str, String str2, String str3, int i, Purchase purchase) {
        Intrinsics.checkNotNullParameter(skuDetails, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        String orderId = null;
        if (i == 0) {
            if (purchase != null) {
                orderId = purchase.c();
            }
            if (purchase != null) {
                AdRevenueReporter reporter = AdRevenueReporter.instance;
                String eventName = StringDecoder.decode(Intrinsics.areEqual(str2, StringDecoder.decode("")) ? "" : "");
                double priceAmount = skuDetails.b();
                String priceCurrencyCode = skuDetails.h();
                Intrinsics.checkNotNullExpressionValue(priceCurrencyCode, StringDecoder.decode(""));
                reporter.report(eventName, priceAmount, priceCurrencyCode);
            }
        }
        String message = BillingResponseMapper.instance.toMessage(i);
        String str7 = StringDecoder.decode(Intrinsics.areEqual(str, StringDecoder.decode("")) ? "" : "");
        Analytics.trackPurchase$default(StringDecoder.decode(""), null, null, str2, null, null, message, null, orderId, str7, null, null, null, null, null, 31926, null);
        DialogUtils.dismissSafely(this);
    }

    private final void reportError(int i, String str, String str2) {
        String a2 = String.valueOf(i);
        if (i != 0) {
            if (i == 1) {
                a2 = StringDecoder.decode("");
            }
        } else {
            a2 = StringDecoder.decode("");
        }
        Analytics.trackError$default(StringDecoder.decode(""), StringDecoder.decode(""), str, null, null, null, str2, null, a2, null, StringDecoder.decode(""), null, null, null, 15032, null);
    }

    @Override
    public void onPurchasesUpdated(List<? extends Purchase> list) {
        List<? extends Purchase> list2 = list;
        if (list2 == null || list2.isEmpty()) {
            return;
        }
        dismissAllowingStateLoss();
        if (PurchaseChecker.instance.verify(list2, StringDecoder.decode(""))) {
            EventBus.getDefault().post(new MessageEvent("", 4));
        }
    }
}
