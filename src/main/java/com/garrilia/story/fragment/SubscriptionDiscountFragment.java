package com.garrilia.story.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.garrilia.story.android.R;
import com.garrilia.story.analytics.Analytics;
import com.garrilia.story.base.config.LinkConfig;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.base.mvp.MvpView;
import com.garrilia.story.base.util.MessageUtils;
import com.garrilia.story.base.util.PreferenceUtils;
import com.garrilia.story.base.util.ScreenUtils;
import com.garrilia.story.base.util.TimeRecorder;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.common.ViewIds.IdRes;
import com.garrilia.story.presenter.GoodsPresenter;
import com.garrilia.story.presenter.PurchasePresenter;
import com.garrilia.story.presenter.view.GoodsView;
import com.garrilia.story.presenter.view.PurchaseView;
import com.garrilia.story.purchase.manager.PurchaseTracker;
import com.garrilia.story.base.util.DisplayUtils;
import com.garrilia.story.utils.PurchaseUtils;
import com.garrilia.story.zennovik.util.TimeFormatter;
import com.garrilia.story.widget.DrawableUtils;
import com.garrilia.story.widget.ExceptionLayout;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.List;

public final class SubscriptionDiscountFragment extends BaseMVPFragment implements PurchaseView {

    public static final Companion2 companion = new Companion2(null);

    private Drawable bgDrawable;
    private PurchasePresenter<PurchaseView> presenter;
    private Drawable iconDrawable;
    private String sourceType;

    private SkuDetails selectedGoods;
    private GoodsPresenter<GoodsView> goodsPresenter;
    private final DecimalFormat priceFormat = new DecimalFormat(StringDecoder.decode(""));
    private String sourceId;

    private final long startTime = TimeRecorder.INSTANCE.getLong(StringDecoder.decode(""), System.currentTimeMillis());

    private final FragmentHandler handler = new FragmentHandler(this);

    private final void reportEvent(int resultCode, String detail, String action) {
        String result = String.valueOf(resultCode);
        if (resultCode == 0) {
            result = StringDecoder.decode("");
        } else if (resultCode == 1) {
            result = StringDecoder.decode("");
        }
        String fromId = Intrinsics.areEqual(sourceType, StringDecoder.decode("")) ? sourceId : null;
        String from = sourceType;
        PurchaseTracker purchaseTracker = PurchaseTracker.INSTANCE;
        String type = this.sourceType;
        if (type == null) {
            type = StringDecoder.decode("");
        }
        Analytics.logPurchaseEvent(StringDecoder.decode(""), from, detail, null, null, null, action, null, result, fromId, StringDecoder.decode(""), null, purchaseTracker.getSourceName(type), 2232, null);
    }

    public static final void tickCountdown(SubscriptionDiscountFragment subscriptionDiscountFragment) {
        subscriptionDiscountFragment.updateCountdown();
    }

    private static final void onCloseClick(SubscriptionDiscountFragment subscriptionDiscountFragment, View view) {
        FragmentActivity activity = subscriptionDiscountFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        String eventName = StringDecoder.decode("");
        Analytics.logEvent(eventName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
    }

    public static final void retryLoad(SubscriptionDiscountFragment subscriptionDiscountFragment) {
        subscriptionDiscountFragment.requestData();
    }

    private static final void onTermsClick(SubscriptionDiscountFragment subscriptionDiscountFragment, View view) {
        Context context = subscriptionDiscountFragment.getContext();
        if (context != null) {
            Analytics.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
            MessageUtils.INSTANCE.openUrl(context, LinkConfig.getTermsUrl(), R.string.wg);
        }
    }

    private static final void onPrivacyClick(SubscriptionDiscountFragment subscriptionDiscountFragment, View view) {
        Context context = subscriptionDiscountFragment.getContext();
        if (context != null) {
            Analytics.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
            MessageUtils.INSTANCE.openUrl(context, LinkConfig.getPrivacyUrl(), R.string.wg);
        }
    }

    private final void updateCountdown() {
        // Remaining time of the 24-hour discount period since the recorded start
        long remaining = 86400000L - (System.currentTimeMillis() - startTime);
        if (remaining <= 0) {
            return;
        }
        View view = getView();
        TextView textView = view == null ? null : (TextView) view.findViewById(IdRes.tv_discount_time);
        if (textView != null) {
            textView.setText((CharSequence) TimeFormatter.INSTANCE.format(remaining * 1000));
        }
        handler.sendEmptyMessageDelayed(0, 1000L);
    }

        private static final void onResetClick(SubscriptionDiscountFragment subscriptionDiscountFragment, View view) {
                GoodsPresenter<GoodsView> goodsPresenter = subscriptionDiscountFragment.goodsPresenter;
        if (goodsPresenter != null) {
            goodsPresenter.reset(subscriptionDiscountFragment.getContext());
        }
        String fromId = Intrinsics.areEqual(subscriptionDiscountFragment.sourceType, StringDecoder.decode("")) ? subscriptionDiscountFragment.sourceId : null;
        String from = subscriptionDiscountFragment.sourceType;
        PurchaseTracker purchaseTracker = PurchaseTracker.INSTANCE;
        String type = subscriptionDiscountFragment.sourceType;
        if (type == null) {
            type = StringDecoder.decode("");
        }
        Analytics.logPurchaseEvent(StringDecoder.decode(""), from, null, null, null, null, StringDecoder.decode(""), null, null, fromId, StringDecoder.decode(""), null, purchaseTracker.getSourceName(type), 2492, null);
    }

    private final void requestData() {
        PurchasePresenter<PurchaseView> purchasePresenter = presenter;
        if (purchasePresenter != null) {
            purchasePresenter.queryGoods(PurchaseTracker.getSkuList(), CollectionsKt.emptyList());
        }
        View view = getView();
        ((ExceptionLayout) (view == null ? null : view.findViewById(IdRes.exception_layout))).setLayoutState(ExceptionLayout.LayoutState.LOADING);
    }

    private static final void onBuyClick(SubscriptionDiscountFragment subscriptionDiscountFragment, View view) {
        Activity activity;
        SkuDetails skuDetails = subscriptionDiscountFragment.selectedGoods;
        if (skuDetails != null && (activity = subscriptionDiscountFragment.getActivity()) != null) {
            PurchasePresenter<PurchaseView> purchasePresenter = subscriptionDiscountFragment.presenter;
            if (purchasePresenter != null) {
                purchasePresenter.buy(activity, skuDetails);
            }
            String fromId = Intrinsics.areEqual(subscriptionDiscountFragment.sourceType, StringDecoder.decode("")) ? subscriptionDiscountFragment.sourceId : null;
            String from = subscriptionDiscountFragment.sourceType;
            String goodsId = skuDetails.i();
            PurchaseTracker purchaseTracker = PurchaseTracker.INSTANCE;
            String type = subscriptionDiscountFragment.sourceType;
            if (type == null) {
                type = StringDecoder.decode("");
            }
            Analytics.logPurchaseEvent(StringDecoder.decode(""), from, goodsId, null, null, null, StringDecoder.decode(""), null, null, fromId, StringDecoder.decode(""), null, purchaseTracker.getSourceName(type), 2488, null);
        }
    }

    private final void adjustLayoutMargins() {

        int screenWidth = DisplayUtils.getScreenWidth(((LinearLayout) (getView() == null ? null : getView().findViewById(IdRes.ll_pro_buy_btn))).getContext());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        ViewGroup.LayoutParams buyButtonParams = ((LinearLayout) (getView() == null ? null : getView().findViewById(IdRes.ll_pro_buy_btn))).getLayoutParams();
        if (buyButtonParams != null) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) buyButtonParams;
            int width = (int) (screenWidth * 0.84d);
            linearParams.width = width;
            int bottomMargin = (int) (((double) screenHeight) * 0.04d);
            linearParams.bottomMargin = bottomMargin;
            ViewGroup.LayoutParams titleParams = ((ImageView) (getView() == null ? null : getView().findViewById(IdRes.img_top_title))).getLayoutParams();
            if (titleParams != null) {
                int topMargin = (int) (((double) screenHeight) * 0.26d);
                ((LinearLayout.LayoutParams) titleParams).topMargin = topMargin;
                ((ImageView) (getView() == null ? null : getView().findViewById(IdRes.img_top_title))).requestLayout();
                return;
            }
            throw new NullPointerException(StringDecoder.decode(""));

        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    private final void bindGoodsInfo() {
        SkuDetails skuDetails = selectedGoods;
        if (skuDetails != null) {
            ((TextView) (getView() == null ? null : getView().findViewById(IdRes.tv_goods_buy_desc))).setText((CharSequence) getString(R.string.f5, skuDetails.g(), getString(R.string.a4t)));
            ((TextView) (getView() == null ? null : getView().findViewById(IdRes.tv_discount_price_introductory))).setText((CharSequence) getResources().getString(R.string.a98, skuDetails.e()));
            String monthlyPrice = Intrinsics.stringPlus(skuDetails.h(), priceFormat.format(Float.valueOf(skuDetails.a() / 1E06F / 12)));
            ((TextView) (getView() == null ? null : getView().findViewById(IdRes.tv_discount_price))).setText((CharSequence) getResources().getString(R.string.a95, monthlyPrice, skuDetails.g()));
            float percent = (((float) skuDetails.a()) / ((float) skuDetails.b())) * 100.0f;
            StringBuilder percentBuilder = new StringBuilder();
            percentBuilder.append((int) percent);
            percentBuilder.append("");
            String percentText = percentBuilder.toString();
            ((TextView) (getView() == null ? null : getView().findViewById(IdRes.tv_discount_off))).setText((CharSequence) getResources().getString(R.string.a97, percentText));
            ((TextView) (getView() == null ? null : getView().findViewById(IdRes.tv_discount_percent))).setText((CharSequence) percentText);
        }
    }

    @Override
    protected void initResources() {
        super.initResources();
        Resources resources = getResources();
        bgDrawable = DrawableUtils.getDrawable(resources, R.drawable.a0r, null, 2, null);
        Resources resources2 = getResources();
        iconDrawable = DrawableUtils.getDrawable(resources2, R.drawable.a0q, null, 2, null);
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e8;
    }

    @Override
    public void onPurchaseUpdated(SkuDetails skuDetails, String productType, String detail, String extra, int resultCode, Purchase purchase) {
        reportEvent(resultCode, detail, StringDecoder.decode(""));

        String eventName = StringDecoder.decode(Intrinsics.areEqual(StringDecoder.decode(""), productType) ? "" : "");
        double price = (double) skuDetails.b();
        String currency = skuDetails.h();
        PreferenceUtils.INSTANCE.logRevenue(eventName, price, currency);
        if (resultCode == 0) {
            String successEventName = StringDecoder.decode("");
            double successPrice = (double) skuDetails.b();
            String successCurrency = skuDetails.h();
            PreferenceUtils.INSTANCE.logRevenue(successEventName, successPrice, successCurrency);
        }
    }

    @Override
    public void onPurchaseError(String error, String detail, int resultCode) {
        reportEvent(resultCode, detail, StringDecoder.decode(""));
    }

    @Override
    public void onGoodsLoaded(List<? extends SkuDetails> list) {
        if (list == null || list.isEmpty()) {
            View view = getView();
            ((ExceptionLayout) (view == null ? null : view.findViewById(IdRes.exception_layout))).setVisibility(0);
            View view2 = getView();
            ((LinearLayout) (view2 == null ? null : view2.findViewById(IdRes.ll_sub_good))).setVisibility(8);
            View view3 = getView();
            ((LinearLayout) (view3 == null ? null : view3.findViewById(IdRes.ll_pro_buy_btn))).setVisibility(8);
            View view4 = getView();
            ((ExceptionLayout) (view4 == null ? null : view4.findViewById(IdRes.exception_layout))).setLayoutState(ExceptionLayout.LayoutState.EMPTY);
            View view5 = getView();
            ((LinearLayout) (view5 == null ? null : view5.findViewById(IdRes.ll_pro_desc))).setGravity(Gravity.BOTTOM);
            return;
        }
        View view6 = getView();
        ((ExceptionLayout) (view6 == null ? null : view6.findViewById(IdRes.exception_layout))).setVisibility(8);
        View view7 = getView();
        ((LinearLayout) (view7 == null ? null : view7.findViewById(IdRes.ll_sub_good))).setVisibility(View.VISIBLE);
        View view8 = getView();
        ((LinearLayout) (view8 == null ? null : view8.findViewById(IdRes.ll_pro_buy_btn))).setVisibility(View.VISIBLE);
        View view9 = getView();
        Context context = ((LinearLayout) (view9 == null ? null : view9.findViewById(IdRes.ll_pro_desc))).getContext();
        int bottomSpace = (int) (((double) ScreenUtils.getScreenHeight(getContext())) * 0.04d);
        float descOffset = ScreenUtils.dpToPx(75.0f, context);
        View view10 = getView();
        ((LinearLayout) (view10 == null ? null : view10.findViewById(IdRes.ll_pro_desc))).setPadding(0, 0, 0, bottomSpace + ((int) descOffset));
        View view11 = getView();
        ((LinearLayout) (view11 == null ? null : view11.findViewById(IdRes.ll_pro_desc))).setGravity(Gravity.TOP);
        selectedGoods = list.get(0);
        bindGoodsInfo();
        if (Intrinsics.areEqual(sourceType, StringDecoder.decode(""))) {
            View view12 = getView();
            TextView textView = (TextView) (view12 == null ? null : view12.findViewById(IdRes.tv_discount_time_title));
            if (textView != null) {
                textView.setVisibility(8);
            }
            View view13 = getView();
            TextView textView2 = (TextView) (view13 == null ? null : view13.findViewById(IdRes.tv_discount_time));
            if (textView2 == null) {
                return;
            }
            textView2.setVisibility(8);
        } else if (Intrinsics.areEqual(sourceType, StringDecoder.decode(""))) {
            View view14 = getView();
            TextView textView3 = (TextView) (view14 == null ? null : view14.findViewById(IdRes.tv_discount_time_title));
            if (textView3 != null) {
                textView3.setVisibility(8);
            }
            View view15 = getView();
            TextView textView4 = (TextView) (view15 == null ? null : view15.findViewById(IdRes.tv_discount_time));
            if (textView4 == null) {
                return;
            }
            textView4.setVisibility(8);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void initListeners() {
        View view = getView();
        ((ImageView) (view == null ? null : view.findViewById(IdRes.iv_pro_close))).setOnClickListener(clicked -> onCloseClick(this, clicked));
        View view2 = getView();
        ((ExceptionLayout) (view2 == null ? null : view2.findViewById(IdRes.exception_layout))).setReloadOnclickListener(() -> {
            retryLoad(this);
            return Unit.INSTANCE;
        });
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(IdRes.tv_pro_terms_use))).setOnClickListener(clicked -> onTermsClick(this, clicked));
        View view4 = getView();
        ((TextView) (view4 == null ? null : view4.findViewById(IdRes.tv_pro_privacy))).setOnClickListener(clicked -> onPrivacyClick(this, clicked));
        View view5 = getView();
        ((TextView) (view5 == null ? null : view5.findViewById(IdRes.tv_pro_reset))).setOnClickListener(clicked -> onResetClick(this, clicked));
        View view6 = getView();
        ((LinearLayout) (view6 == null ? null : view6.findViewById(IdRes.ll_pro_buy_btn))).setOnClickListener(clicked -> onBuyClick(this, clicked));
        adjustLayoutMargins();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        this.sourceType = bundle.getString(StringDecoder.decode(""));
        this.sourceId = bundle.getString(StringDecoder.decode(""));
    }

    @Override
    public void onPurchaseQueryResult(List<? extends Purchase> list) {
        if (!(list == null || list.isEmpty())) {
            if (Intrinsics.areEqual(sourceType, StringDecoder.decode(""))) {
                PurchaseUtils.markSubscribed();
            }
            EventBus.getDefault().post(new MessageEvent("", 4));
            FragmentActivity context = getActivity();
            if (context != null) {
                context.finish();
            }
        }
    }

    @Override
    protected void initPresenters() {
        presenter = new PurchasePresenter<>();
        goodsPresenter = new GoodsPresenter<>();
        PurchasePresenter<PurchaseView> purchasePresenter = presenter;
        if (purchasePresenter == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        addPresenter((MvpView) purchasePresenter);
        GoodsPresenter<GoodsView> goodsPresenter = this.goodsPresenter;
        if (goodsPresenter != null) {
            addPresenter((MvpView) goodsPresenter);
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    public static final class Companion2 {
        private Companion2() {
        }

        public /* synthetic */ Companion2(DefaultConstructorMarker marker) {
            this();
        }

        public final SubscriptionDiscountFragment newInstance(String type, String id) {
            SubscriptionDiscountFragment subscriptionDiscountFragment = new SubscriptionDiscountFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), type);
            bundle.putString(StringDecoder.decode(""), id);
            subscriptionDiscountFragment.setArguments(bundle);
            return subscriptionDiscountFragment;
        }
    }

    public static final class FragmentHandler extends Handler {
        private SoftReference<SubscriptionDiscountFragment> fragmentRef;

        public FragmentHandler(SubscriptionDiscountFragment subscriptionDiscountFragment) {
            super();
            fragmentRef = new SoftReference<>(subscriptionDiscountFragment);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            SoftReference<SubscriptionDiscountFragment> softReference = fragmentRef;
            if (softReference != null) {
                SubscriptionDiscountFragment subscriptionDiscountFragment = (SubscriptionDiscountFragment) softReference.get();
                if (subscriptionDiscountFragment != null) {
                    SubscriptionDiscountFragment.tickCountdown(subscriptionDiscountFragment);
                }
            }
        }
    }
}
