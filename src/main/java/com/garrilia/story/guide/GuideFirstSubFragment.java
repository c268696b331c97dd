package com.garrilia.story.guide;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.garrilia.story.adapter.GuideBannerAdapter;
import com.garrilia.story.adapter.IAPSellPointAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.dialog.GuideSubRetainDialog;
import com.garrilia.story.dialog.WelcomeBackDialog;
import com.garrilia.story.helper.ImageLoader;
import com.garrilia.story.helper.ViewHelper;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.widget.IntellectItemDecoration;
import com.garrilia.story.widget.LifecycleLottieView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnPageChangeListener;

import renvolix.AdsController;
import com.youth.banner.indicator.CircleIndicator;
import renvolix.BillingCallback;
import kotlin.ranges.CharRange;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import renvolix.HomeKeyReceiver;
import renvolix.IntentLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.ProductDetailsConverter;
import renvolix.ProductPriceInfo;
import renvolix.PurchaseReporter;
import renvolix.RemoteConfigKeys;
import renvolix.ScreenUtils;
import renvolix.SettingsStore;
import kotlin.text.StringsKt;
import renvolix.SubscriptionContract;
import renvolix.SubscriptionPresenter;
import renvolix.SubscriptionReCheckPresenter;
import kotlin.Unit;

import com.garrilia.story.SplashActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GuideFirstSubFragment extends BaseMVPFragment implements
        AdsController, BillingCallback {
    private static boolean debugEnabled;
    public static final String TAG = StringDecoder.decode("");
    public static final GuideFirstSubFragment.Companion Companion = new GuideFirstSubFragment.Companion(null);
    private GuideBannerAdapter bannerAdapter;
    private GuideSubRetainDialog retainDialog;
    private SubscriptionReCheckPresenter<AdsController> presenter;
    private SubscriptionPresenter<BillingCallback> billingPresenter;
    private ViewStub layoutStub;
    private ProductDetails monthlyProduct;
    private ProductDetails yearlyProduct;
    private ProductDetails discountProduct;
    private GuideFirstSubFragment.ScrollHandler scrollHandler;
    private HomeKeyReceiver homeKeyReceiver;
    private ProductDetails purchasedProduct;
    private ValueAnimator pulseAnimator;
    public Map<Integer, View> viewCache = (Map) new LinkedHashMap<>();
    private String source = "";
    private final DecimalFormat priceFormat = new DecimalFormat(StringDecoder.decode(""));
    private int variant = SettingsStore.INSTANCE.getFailureCount();
    private boolean yearSelected = true;
    private final ArrayList<Integer> bannerImageIds = CollectionsKt.arrayListOf(new Integer[]{
            Integer.valueOf(R.drawable.bg_guide_sub1),
            Integer.valueOf(R.drawable.bg_guide_sub2),
            Integer.valueOf(R.drawable.bg_guide_sub3),
            Integer.valueOf(R.drawable.bg_guide_sub4)});
    private ArrayList<String> productIds = new ArrayList<>();

    private final void sendGuideStat(int fromScene, String productId, String result) {
        String type = String.valueOf(fromScene);
        String plan = StringDecoder.decode("");
        String feature = StringDecoder.decode("");
        if (fromScene != 0) {
            if (fromScene == 1) {
                type = StringDecoder.decode("");
                plan = StringDecoder.decode("");
                feature = StringDecoder.decode("");
            }
        } else {
            type = StringDecoder.decode("");
        }

        String from = this.source;
        EventLogger.logRichEvent(StringDecoder.decode(""), from, productId, null, null, null, result, null, type, null,
                StringDecoder.decode(""), null, null, null);
        if (Intrinsics.areEqual((Object) this.source, (Object) StringDecoder.decode(""))) {
            if (Intrinsics.areEqual((Object) result, (Object) StringDecoder.decode(""))) {
                int variant = this.variant;
                if (variant == 0) {
                    EventLogger.logSevenFieldEvent(StringDecoder.decode(""), StringDecoder.decode(""), productId, plan,
                            feature, null, StringDecoder.decode(""));
                } else if (variant != 1 && variant != 2) {
                    EventLogger.logSevenFieldEvent(StringDecoder.decode(""), StringDecoder.decode(""), productId, plan,
                            feature, null, StringDecoder.decode(""));
                } else {
                    String templatePlan = this.variant == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
                    EventLogger.logSevenFieldEvent(StringDecoder.decode(""), templatePlan, productId, plan, feature,
                            null, StringDecoder.decode(""));
                }
            }
        } else if (Intrinsics.areEqual((Object) this.source, (Object) StringDecoder.decode(""))) {
            String pageName = StringDecoder.decode("");
            EventLogger.logSevenFieldEvent(SettingsStore.INSTANCE.isFingerprintEnabled() ? StringDecoder.decode("") : pageName,
                    StringDecoder.decode(""), productId, plan, feature, null, StringDecoder.decode(""));
        }

    }

    public static final void onScrollTick(GuideFirstSubFragment fragment) {
        fragment.scrollGuideList();
    }

    private static final void onPulseUpdate(GuideFirstSubFragment fragment, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(animator, StringDecoder.decode(""));
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        float scale = (Float) animatedValue;
        TextView button = (TextView) fragment.getViewById(R.id.btn_goon);
        if (button != null) {
            button.setScaleX(scale);
        }

        button = (TextView) fragment.getViewById(R.id.btn_goon);
        if (button != null) {
            button.setScaleY(scale);
        }
    }

    private static final void onCloseClick(GuideFirstSubFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        if (fragment.getActivity() instanceof SplashActivity) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            ((SplashActivity) activity).playBootAnimation();
        }

        int variant = fragment.variant;
        if (variant == 0) {
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), null);
        } else if (variant != 1 && variant != 2) {
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), null);
        } else {
            String templatePlan = fragment.variant == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""), templatePlan, null);
        }
    }

    private static final void selectYearPlanLinear(GuideFirstSubFragment fragment, LinearLayout llMany, LinearLayout llSingle,
            TextView tvTag, ProductPriceInfo yearlyInfo, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        fragment.yearSelected = false;
        if (llMany != null) {
            llMany.setSelected(!fragment.yearSelected);
        }

        if (llSingle != null) {
            llSingle.setSelected(fragment.yearSelected);
        }

        if (tvTag != null) {
            tvTag.setVisibility(!fragment.yearSelected ? 0 : 4);
        }

        TextView priceDesc = (TextView) fragment.getViewById(R.id.tv_guide_price_desc);
        if (priceDesc != null) {
            priceDesc.setText((CharSequence) fragment.getString(R.string.commodity_subscription_instructions1,
                    yearlyInfo == null ? null : yearlyInfo.getFormattedPrice(), fragment.getString(R.string.time_unit_year),
                    fragment.getString(R.string.time_unit_year)));
        }
    }

    private static final void selectMonthPlanText(GuideFirstSubFragment fragment, TextView tvSpecial, ConstraintLayout viewMonth,
            ConstraintLayout viewYear, TextView tvBottomDesc, String price, ProductPriceInfo priceInfo, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(price, StringDecoder.decode(""));
        fragment.yearSelected = true;
        tvSpecial.setVisibility(4);
        if (viewMonth != null) {
            viewMonth.setSelected(fragment.yearSelected);
        }

        if (viewYear != null) {
            viewYear.setSelected(!fragment.yearSelected);
        }

        if (tvBottomDesc != null) {
            tvBottomDesc.setSelected(!fragment.yearSelected);
        }

        TextView subDesc = (TextView) fragment.getViewById(R.id.tv_sub_desc);
        if (subDesc != null) {
            subDesc.setText((CharSequence) (price + "/" + fragment.getString(R.string.time_unit_month)));
        }

        TextView priceDesc = (TextView) fragment.getViewById(R.id.tv_guide_price_desc);
        if (priceDesc != null) {
            priceDesc.setText((CharSequence) fragment.getString(R.string.commodity_subscription_instructions1,
                    priceInfo == null ? null : priceInfo.getFormattedPrice(), fragment.getString(R.string.time_unit_month),
                    fragment.getString(R.string.time_unit_month)));
        }
    }

    private static final void selectYearPlan(GuideFirstSubFragment fragment, ConstraintLayout viewYear, ConstraintLayout viewMonth,
            TextView tvTag, ProductPriceInfo monthlyInfo, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        fragment.yearSelected = false;
        viewYear.setSelected(!fragment.yearSelected);
        if (viewMonth != null) {
            viewMonth.setSelected(fragment.yearSelected);
        }

        if (tvTag != null) {
            tvTag.setVisibility(0);
        }

        TextView priceDesc = (TextView) fragment.getViewById(R.id.tv_guide_price_desc);
        if (priceDesc != null) {
            priceDesc.setText((CharSequence) fragment.getString(R.string.commodity_subscription_instructions1,
                    monthlyInfo == null ? null : monthlyInfo.getFormattedPrice(), fragment.getString(R.string.time_unit_year),
                    fragment.getString(R.string.time_unit_year)));
        }
    }

    public static final void applyProduct(GuideFirstSubFragment fragment, ProductDetails product) {
        fragment.purchaseProduct(product);
    }

    public static final void setSource(GuideFirstSubFragment fragment, String source) {
        fragment.source = source;
    }

    private static final boolean onBannerTouch(GuideFirstSubFragment fragment, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        if (event.getAction() == 0) {
            GuideFirstSubFragment.ScrollHandler handler = fragment.scrollHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            GuideFirstSubFragment.ScrollHandler handler = fragment.scrollHandler;
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }

        return false;
    }

    public static final ProductDetails getMonthlyProduct(GuideFirstSubFragment fragment) {
        return fragment.monthlyProduct;
    }

    private final void purchaseProduct(ProductDetails product) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.purchasedProduct = product;
            if (product != null) {
                SubscriptionPresenter<BillingCallback> billingPresenter = this.billingPresenter;
                if (billingPresenter != null) {
                    billingPresenter.launchBillingFlow((Activity) activity, product);
                }

                String from = this.source;
                String productId = product.getProductId();
                EventLogger.logRichEvent(StringDecoder.decode(""), from, productId, null, null, null,
                        StringDecoder.decode(""), null, null, null, StringDecoder.decode(""), null, null, null);
            }
        }
    }

    private static final void onRestoreClick(GuideFirstSubFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        SubscriptionReCheckPresenter<AdsController> presenter = fragment.presenter;
        if (presenter != null) {
            presenter.recheck((Context) fragment.getActivity());
        }

        String from = fragment.source;
        EventLogger.logRichEvent(StringDecoder.decode(""), from, null, null, null, null, StringDecoder.decode(""), null,
                null, null, StringDecoder.decode(""), null, null, null);
        int variant = fragment.variant;
        if (variant == 0) {
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), null);
        } else if (variant != 1 && variant != 2) {
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), null);
        } else {
            String templatePlan = fragment.variant == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""), templatePlan, null);
        }
    }

    private static final void selectMonthPlanLinear(GuideFirstSubFragment fragment, LinearLayout llMany, LinearLayout llSingle,
            TextView tvTag, ProductPriceInfo monthlyInfo, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        fragment.yearSelected = true;
        if (llMany != null) {
            llMany.setSelected(!fragment.yearSelected);
        }

        if (llSingle != null) {
            llSingle.setSelected(fragment.yearSelected);
        }

        if (tvTag != null) {
            tvTag.setVisibility(!fragment.yearSelected ? 0 : 4);
        }

        TextView priceDesc = (TextView) fragment.getViewById(R.id.tv_guide_price_desc);
        if (priceDesc != null) {
            priceDesc.setText((CharSequence) fragment.getString(R.string.commodity_subscription_instructions1,
                    monthlyInfo == null ? null : monthlyInfo.getFormattedPrice(), fragment.getString(R.string.time_unit_month),
                    fragment.getString(R.string.time_unit_month)));
        }
    }

    private static final void selectMonthPlanText2(GuideFirstSubFragment fragment, TextView tvSpecial, ConstraintLayout viewMonth,
            ConstraintLayout viewYear, TextView tvBottomDesc, String price, ProductPriceInfo priceInfo, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(price, StringDecoder.decode(""));
        fragment.yearSelected = false;
        tvSpecial.setVisibility(0);
        if (viewMonth != null) {
            viewMonth.setSelected(fragment.yearSelected);
        }

        if (viewYear != null) {
            viewYear.setSelected(!fragment.yearSelected);
        }

        if (tvBottomDesc != null) {
            tvBottomDesc.setSelected(!fragment.yearSelected);
        }

        TextView subDesc = (TextView) fragment.getViewById(R.id.tv_sub_desc);
        if (subDesc != null) {
            subDesc.setText((CharSequence) (price + "/" + fragment.getString(R.string.time_unit_year)));
        }

        TextView priceDesc = (TextView) fragment.getViewById(R.id.tv_guide_price_desc);
        if (priceDesc != null) {
            priceDesc.setText((CharSequence) fragment.getString(R.string.commodity_subscription_instructions1,
                    priceInfo == null ? null : priceInfo.getFormattedPrice(), fragment.getString(R.string.time_unit_year),
                    fragment.getString(R.string.time_unit_year)));
        }
    }

    private static final void selectMonthPlan(GuideFirstSubFragment fragment, ConstraintLayout viewYear, ConstraintLayout viewMonth,
            TextView tvTag, ProductPriceInfo yearlyInfo, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        fragment.yearSelected = true;
        if (viewYear != null) {
            viewYear.setSelected(!fragment.yearSelected);
        }

        if (viewMonth != null) {
            viewMonth.setSelected(fragment.yearSelected);
        }

        if (tvTag != null) {
            tvTag.setVisibility(8);
        }

        TextView priceDesc = (TextView) fragment.getViewById(R.id.tv_guide_price_desc);
        if (priceDesc != null) {
            priceDesc.setText((CharSequence) fragment.getString(R.string.commodity_subscription_instructions1,
                    yearlyInfo == null ? null : yearlyInfo.getFormattedPrice(), fragment.getString(R.string.time_unit_month),
                    fragment.getString(R.string.time_unit_month)));
        }
    }

    public static final void reloadSkus(GuideFirstSubFragment fragment) {
        fragment.loadSkus();
    }

    private static final void onContinueClick(GuideFirstSubFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        ProductDetails monthlyProduct = fragment.monthlyProduct;
        if (monthlyProduct == null) {
            ((TextView) fragment.getViewById(R.id.btn_goon)).setEnabled(false);
            ((TextView) fragment.getViewById(R.id.btn_goon)).setClickable(false);
            fragment.loadSkus();
        } else {
            int variant = fragment.variant;
            String productId = null;
            if (variant == 0) {
                if (monthlyProduct != null) {
                    productId = monthlyProduct.getProductId();
                }
                fragment.purchaseProduct(fragment.monthlyProduct);
            } else if (fragment.yearSelected) {
                ProductDetails yearlyProduct = fragment.yearlyProduct;
                if (yearlyProduct != null) {
                    if (yearlyProduct != null) {
                        productId = yearlyProduct.getProductId();
                    }
                    fragment.purchaseProduct(fragment.yearlyProduct);
                }
            } else {
                if (monthlyProduct != null) {
                    productId = monthlyProduct.getProductId();
                }
                fragment.purchaseProduct(fragment.monthlyProduct);
            }

            int currentVariant = fragment.variant;
            if (currentVariant == 0) {
                EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), productId);
            } else if (currentVariant != 1 && currentVariant != 2) {
                EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), productId);
            } else {
                String templatePlan = fragment.variant == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
                EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""), templatePlan, productId);
            }
        }
    }

    public static final ProductDetails getDiscountProduct(GuideFirstSubFragment fragment) {
        return fragment.discountProduct;
    }

    private static final void onTermsClick(GuideFirstSubFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            IntentLauncher.INSTANCE.openUri((Context) activity, RemoteConfigKeys.getTermsUrl(), R.string.no_browser);
        }
    }

    public static final String getSource(GuideFirstSubFragment fragment) {
        return fragment.source;
    }

    private static final void onPrivacyClick(GuideFirstSubFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            IntentLauncher.INSTANCE.openUri((Context) activity, RemoteConfigKeys.getPrivacyUrl(), R.string.no_browser);
        }
    }

    public static final int getVariant(GuideFirstSubFragment fragment) {
        return fragment.variant;
    }

    public static final boolean getDebugEnabled() {
        return debugEnabled;
    }

    private final void scrollGuideList() {
        // Auto-scroll the selling points list, mirrored for right-to-left layouts
        if (ScreenUtils.isRtl()) {
            RecyclerView guideList = (RecyclerView) this.getViewById(R.id.rlv_sub_guide);
            if (guideList != null) {
                guideList.scrollBy(-3, 0);
            }
        } else {
            RecyclerView guideList = (RecyclerView) this.getViewById(R.id.rlv_sub_guide);
            if (guideList != null) {
                guideList.scrollBy(3, 0);
            }
        }

        GuideFirstSubFragment.ScrollHandler handler = this.scrollHandler;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 30L);
        }
    }

    private final void loadSkus() {
        this.productIds = SettingsStore.INSTANCE.getFailureCount() == 0
                ? CollectionsKt.arrayListOf(new String[]{StringDecoder.decode("")})
                : CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
        if (SettingsStore.INSTANCE.isFingerprintEnabled()) {
            this.productIds.add(StringDecoder.decode(""));
        }

        SubscriptionPresenter<BillingCallback> billingPresenter = this.billingPresenter;
        if (billingPresenter != null) {
            SubscriptionContract.DefaultImpls.queryProducts$default((SubscriptionContract) billingPresenter, (List) this.productIds,
                    CollectionsKt.emptyList(), null, 4, null);
        }
    }

    private final void showGuideAnimation() {
        if (SettingsStore.INSTANCE.getVolumeLevel() == 1) {
            LifecycleLottieView lottieView = (LifecycleLottieView) this.getViewById(R.id.lottie_sub);
            if (lottieView != null) {
                lottieView.setVisibility(0);
            }

            this.playLottie();
        } else {
            this.startPulseAnimator();
        }
    }

    private final void startPulseAnimator() {
        if (this.pulseAnimator == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.9F, 1.0F);
            this.pulseAnimator = animator;
            if (animator != null) {
                animator.addUpdateListener((animation) -> {GuideFirstSubFragment.onPulseUpdate(this, animation);});
            }

            ValueAnimator current = this.pulseAnimator;
            if (current != null) {
                current.setDuration(1500L);
            }

            current = this.pulseAnimator;
            if (current != null) {
                current.setRepeatCount(-1);
            }
        }

        ValueAnimator current = this.pulseAnimator;
        if (current != null) {
            current.start();
        }
    }

    private final void playLottie() {
        LifecycleLottieView lottieView = (LifecycleLottieView) this.getViewById(R.id.lottie_sub);
        if (lottieView != null) {
            ImageLoader.loadLottie((LottieAnimationView) lottieView, StringDecoder.decode(""), null, null);
        }
    }

    public View getViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    @Override
    public void onProductDetails(ProductDetails sku) {
        BillingCallback.DefaultImpls.onProductDetails((BillingCallback) this, sku);
    }

    @Override
    public void onBillingCanceled() {
        BillingCallback.DefaultImpls.onBillingCanceled(this);
    }

    @Override
    public void onPurchaseResult(String purchaseType, List<? extends Purchase> purchases, int fromScene) {
        Intrinsics.checkNotNullParameter(purchaseType, StringDecoder.decode(""));
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                List<String> products = purchase.getProducts();
                Intrinsics.checkNotNullExpressionValue(products, StringDecoder.decode(""));
                for (String product : products) {
                    this.sendGuideStat(fromScene, product, StringDecoder.decode(""));
                }
            }
        }
    }

    @Override
    public void onPurchasesUpdated(String success, List<? extends Purchase> skusInfo, List<ProductDetails> skuDetailsList, int fromScene) {
        Intrinsics.checkNotNullParameter(success, StringDecoder.decode(""));
        if (fromScene == 0 && Intrinsics.areEqual((Object) success, (Object) StringDecoder.decode(""))) {
            PurchaseReporter.reportSubscriptions(skusInfo, skuDetailsList);
        }

        if (skusInfo != null) {
            for (Purchase purchase : skusInfo) {
                List<String> products = purchase.getProducts();
                Intrinsics.checkNotNullExpressionValue(products, StringDecoder.decode(""));
                for (String product : products) {
                    this.sendGuideStat(fromScene, product, StringDecoder.decode(""));
                }
            }
        }
    }

    @Override
    public void onProductDetailsLoaded(List<ProductDetails> skuList) {
        Collection<ProductDetails> collection = (Collection) skuList;
        if (collection != null && !collection.isEmpty()) {
            try {
                ProductDetails found = null;
                for (ProductDetails details : skuList) {
                    if (Intrinsics.areEqual((Object) details.getProductId(), (Object) StringDecoder.decode(""))) {
                        found = details;
                        break;
                    }
                }
                this.monthlyProduct = found;

                found = null;
                for (ProductDetails details : skuList) {
                    if (Intrinsics.areEqual((Object) details.getProductId(), (Object) StringDecoder.decode(""))) {
                        found = details;
                        break;
                    }
                }
                this.yearlyProduct = found;

                found = null;
                for (ProductDetails details : skuList) {
                    if (Intrinsics.areEqual((Object) details.getProductId(), (Object) StringDecoder.decode(""))) {
                        found = details;
                        break;
                    }
                }
                this.discountProduct = found;

                if (this.monthlyProduct == null) {
                    TextView button = (TextView) this.getViewById(R.id.btn_goon);
                    if (button != null) {
                        button.setText((CharSequence) this.getString(R.string.retry));
                    }

                    ImageView icon = (ImageView) this.getViewById(R.id.iv_ic);
                    if (icon != null) {
                        icon.setVisibility(8);
                    }

                    TextView subDesc = (TextView) this.getViewById(R.id.tv_sub_desc);
                    if (subDesc != null) {
                        subDesc.setVisibility(8);
                    }

                    return;
                }

                ProductPriceInfo monthlyInfo = ProductDetailsConverter.INSTANCE.toOfferInfo(this.monthlyProduct);
                ProductPriceInfo yearlyInfo = ProductDetailsConverter.INSTANCE.toSubscriptionOffer(this.yearlyProduct);
                String monthlyPrice = String.valueOf(monthlyInfo == null ? null : monthlyInfo.getFormattedPrice());
                String yearlyPrice = String.valueOf(yearlyInfo == null ? null : yearlyInfo.getFormattedPrice());
                Character firstChar;
                String formattedPrice;
                if (monthlyInfo != null && (formattedPrice = monthlyInfo.getFormattedPrice()) != null) {
                    firstChar = formattedPrice.charAt(0);
                } else {
                    firstChar = null;
                }

                // A leading non-letter is taken as the currency symbol, otherwise the fallback is used
                String currencySymbol;
                if (firstChar != null && !new CharRange('a', 'z').contains(firstChar.charValue())
                        && !new CharRange('A', 'Z').contains(firstChar.charValue())) {
                    currencySymbol = firstChar.toString();
                } else if (monthlyInfo == null) {
                    currencySymbol = null;
                } else {
                    currencySymbol = monthlyInfo.getCurrencyCode();
                }

                switch (this.variant) {
                    case 0: {
                        TextView subDesc = (TextView) this.getViewById(R.id.tv_sub_desc);
                        if (subDesc != null) {
                            subDesc.setVisibility(0);
                        }

                        String freeTrial = this.getString(R.string.txt_home_pro_free_trial);
                        Intrinsics.checkNotNullExpressionValue(freeTrial, StringDecoder.decode(""));
                        String yearPriceJoin = this.getString(R.string.txt_pro_after_dis_each_year_new, monthlyPrice);
                        Intrinsics.checkNotNullExpressionValue(yearPriceJoin, StringDecoder.decode(""));
                        TextView subDescText = (TextView) this.getViewById(R.id.tv_sub_desc);
                        if (subDescText != null) {
                            subDescText.setText((CharSequence) (freeTrial + StringDecoder.decode("") + yearPriceJoin + " "));
                        }

                        TextView priceDesc = (TextView) this.getViewById(R.id.tv_guide_price_desc);
                        if (priceDesc != null) {
                            priceDesc.setText((CharSequence) this.getString(R.string.commodity_subscription_instructions1,
                                    monthlyInfo == null ? null : monthlyInfo.getFormattedPrice(),
                                    this.getString(R.string.time_unit_year), this.getString(R.string.time_unit_year)));
                        }
                        break;
                    }
                    case 1: {
                        ViewStub stub = this.layoutStub;
                        if (stub != null) {
                            stub.setLayoutResource(R.layout.layout_guide_sub_ttb);
                            View view = stub.inflate();
                            if (view != null) {
                                TextView priceView = (TextView) view.findViewById(2131363694);
                                StringBuilder builder = new StringBuilder();
                                builder.append(this.getString(R.string.txt_pro_after_dis_each_year_new, monthlyPrice));
                                builder.append(StringDecoder.decode(""));
                                builder.append(this.getString(R.string.only));
                                String monthUnitPrice = this.getPriceFormat().format(Float.valueOf(
                                        (monthlyInfo != null ? monthlyInfo.getPriceMicros() : 0L) / 1E06F / 12.0F));
                                builder.append(this.getString(R.string.txt_pro_each_month, currencySymbol + " " + monthUnitPrice));
                                builder.append(StringDecoder.decode(""));
                                if (priceView != null) {
                                    priceView.setText((CharSequence) builder.toString());
                                }

                                TextView singlePriceView = (TextView) view.findViewById(R.id.tv_prive_single);
                                StringsKt.clear(builder);
                                StringBuilder singleBuilder = builder.append("1" + this.getString(R.string.time_unit_month) + " ")
                                        .append(ProductDetailsConverter.INSTANCE.isIntroductoryOffer(yearlyInfo)
                                                ? String.valueOf(yearlyInfo == null ? null : yearlyInfo.getFormattedPrice())
                                                : yearlyPrice);
                                if (singlePriceView != null) {
                                    singlePriceView.setText((CharSequence) singleBuilder.toString());
                                }

                                this.yearSelected = false;
                                TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
                                ConstraintLayout viewYear = (ConstraintLayout) view.findViewById(com.garrilia.story.ads_bus.R.id.view1);
                                if (viewYear != null) {
                                    viewYear.setSelected(true);
                                }

                                if (tvTag != null) {
                                    tvTag.setVisibility(0);
                                }

                                ConstraintLayout viewMonth = (ConstraintLayout) view.findViewById(com.garrilia.story.ads_bus.R.id.view2);
                                if (viewMonth != null) {
                                    viewMonth.setSelected(false);
                                }

                                TextView priceDesc = (TextView) this.getViewById(R.id.tv_guide_price_desc);
                                if (priceDesc != null) {
                                    priceDesc.setText((CharSequence) this.getString(R.string.commodity_subscription_instructions1,
                                            monthlyInfo == null ? null : monthlyInfo.getFormattedPrice(),
                                            this.getString(R.string.time_unit_year), this.getString(R.string.time_unit_year)));
                                }

                                if (viewYear != null) {
                                    viewYear.setOnClickListener((v) -> {GuideFirstSubFragment.selectYearPlan(this, viewYear, viewMonth, tvTag, monthlyInfo, v);});
                                }

                                if (viewMonth != null) {
                                    viewMonth.setOnClickListener((v) -> {GuideFirstSubFragment.selectMonthPlan(this, viewYear, viewMonth, tvTag, yearlyInfo, v);});
                                }
                            }
                        }
                        break;
                    }
                    case 2: {
                        ViewStub stub = this.layoutStub;
                        if (stub != null) {
                            stub.setLayoutResource(R.layout.layout_guide_sub_ltr);
                            View view = stub.inflate();
                            if (view != null) {
                                TextView tvTag = (TextView) view.findViewById(2131363778);
                                TextView priceView = (TextView) view.findViewById(R.id.tv_price);
                                DecimalFormat format = this.getPriceFormat();
                                long amountMicros = monthlyInfo != null ? monthlyInfo.getPriceMicros() : 0L;
                                String monthUnitPrice = format.format(Float.valueOf(amountMicros / 1E06F / 12.0F));
                                if (priceView != null) {
                                    priceView.setText((CharSequence) this.getString(R.string.txt_pro_each_month,
                                            currencySymbol + " " + monthUnitPrice));
                                }

                                TextView totalView = (TextView) view.findViewById(R.id.tv_price_total);
                                if (totalView != null) {
                                    totalView.setText((CharSequence) (this.getString(R.string.total) + ":" + monthlyPrice));
                                }

                                TextView singlePriceView = (TextView) view.findViewById(R.id.tv_price_single);
                                if (singlePriceView != null) {
                                    singlePriceView.setText(ProductDetailsConverter.INSTANCE.isIntroductoryOffer(yearlyInfo)
                                            ? (CharSequence) String.valueOf(yearlyInfo == null ? null : yearlyInfo.getFormattedPrice())
                                            : (CharSequence) yearlyPrice);
                                }

                                this.yearSelected = false;
                                LinearLayout llMany = (LinearLayout) view.findViewById(R.id.ll_many);
                                if (llMany != null) {
                                    llMany.setSelected(true);
                                }

                                LinearLayout llSingle = (LinearLayout) view.findViewById(R.id.ll_single);
                                if (llSingle != null) {
                                    llSingle.setSelected(false);
                                }

                                if (tvTag != null) {
                                    tvTag.setVisibility(!this.yearSelected ? 0 : 8);
                                }

                                TextView priceDesc = (TextView) this.getViewById(R.id.tv_guide_price_desc);
                                if (priceDesc != null) {
                                    priceDesc.setText((CharSequence) this.getString(R.string.commodity_subscription_instructions1,
                                            monthlyInfo == null ? null : monthlyInfo.getFormattedPrice(),
                                            this.getString(R.string.time_unit_year), this.getString(R.string.time_unit_year)));
                                }

                                if (llMany != null) {
                                    llMany.setOnClickListener((v) -> {GuideFirstSubFragment.selectYearPlanLinear(this, llMany, llSingle, tvTag, monthlyInfo, v);});
                                }

                                if (llSingle != null) {
                                    llSingle.setOnClickListener((v) -> {GuideFirstSubFragment.selectMonthPlanLinear(this, llMany, llSingle, tvTag, yearlyInfo, v);});
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        ViewStub stub = this.layoutStub;
                        if (stub != null) {
                            stub.setLayoutResource(R.layout.layout_guide_sub_ttb_loop);
                            View view = stub.inflate();
                            if (view != null) {
                                TextView priceView = (TextView) view.findViewById(R.id.tv_price);
                                DecimalFormat format = this.getPriceFormat();
                                long amountMicros;
                                if (monthlyInfo == null) {
                                    amountMicros = 0L;
                                } else {
                                    amountMicros = monthlyInfo.getPriceMicros();
                                }
                                String monthUnitPrice = format.format(Float.valueOf(amountMicros / 1E06F / 12.0F));
                                if (priceView != null) {
                                    priceView.setText((CharSequence) ("1" + this.getString(R.string.time_unit_year) + "   "
                                            + this.getString(R.string.txt_pro_each_month, currencySymbol + " " + monthUnitPrice)));
                                }

                                TextView singlePriceView = (TextView) view.findViewById(R.id.tv_price_single);
                                if (singlePriceView != null) {
                                    singlePriceView.setText((CharSequence) new StringBuilder().append('1')
                                            .append(this.getString(R.string.time_unit_month))
                                            .append("   ")
                                            .append(ProductDetailsConverter.INSTANCE.isIntroductoryOffer(yearlyInfo)
                                                    ? String.valueOf(yearlyInfo == null ? null : yearlyInfo.getFormattedPrice())
                                                    : yearlyPrice).toString());
                                }

                                TextView discountView = (TextView) view.findViewById(R.id.tv_discount);
                                // Percentage saved by the yearly plan compared to paying monthly
                                float discount;
                                if (yearlyInfo == null) {
                                    discount = 0.0F;
                                } else {
                                    float yearlyAmount = yearlyInfo.getPriceMicros() / 1E06F;
                                    discount = (yearlyAmount - (monthlyInfo != null ? monthlyInfo.getPriceMicros() : 0L)
                                            / 1E06F / 12.0F) / yearlyAmount * 100;
                                }

                                if (discount > 0.0F) {
                                    int percent = (int) discount;
                                    if (discountView != null) {
                                        discountView.setText((CharSequence) (percent + StringDecoder.decode("")));
                                    }

                                    if (discountView != null) {
                                        discountView.setVisibility(0);
                                    }
                                } else if (discountView != null) {
                                    discountView.setVisibility(8);
                                }

                                TextView tvSpecial = (TextView) view.findViewById(R.id.tv_des_special);
                                if (tvSpecial != null) {
                                    tvSpecial.setText((CharSequence) Intrinsics.stringPlus(this.getString(R.string.special_offer),
                                            (Object) this.getString(R.string.three_days_free_trial)));
                                }

                                this.yearSelected = false;
                                ConstraintLayout viewMonth = (ConstraintLayout) view.findViewById(R.id.view_month);
                                if (viewMonth != null) {
                                    viewMonth.setSelected(this.yearSelected);
                                }

                                ConstraintLayout viewYear = (ConstraintLayout) view.findViewById(R.id.view_year);
                                if (viewYear != null) {
                                    viewYear.setSelected(!this.yearSelected);
                                }

                                TextView tvBottomDesc = (TextView) view.findViewById(R.id.tv_bottom_desc);
                                if (tvBottomDesc != null) {
                                    tvBottomDesc.setSelected(!this.yearSelected);
                                }

                                TextView priceDesc = (TextView) this.getViewById(R.id.tv_guide_price_desc);
                                if (priceDesc != null) {
                                    priceDesc.setText((CharSequence) this.getString(R.string.commodity_subscription_instructions1,
                                            monthlyInfo == null ? null : monthlyInfo.getFormattedPrice(),
                                            this.getString(R.string.time_unit_year), this.getString(R.string.time_unit_year)));
                                }

                                TextView subDesc = (TextView) this.getViewById(R.id.tv_sub_desc);
                                if (subDesc != null) {
                                    subDesc.setText((CharSequence) (monthlyPrice + "/" + this.getString(R.string.time_unit_year)));
                                }

                                subDesc = (TextView) this.getViewById(R.id.tv_sub_desc);
                                if (subDesc != null) {
                                    subDesc.setVisibility(0);
                                }

                                if (tvSpecial != null) {
                                    tvSpecial.setVisibility(0);
                                }

                                if (viewMonth != null) {
                                    viewMonth.setOnClickListener((v) -> {GuideFirstSubFragment.selectMonthPlanText(this, tvSpecial, viewMonth, viewYear, tvBottomDesc, yearlyPrice, yearlyInfo, v);});
                                }

                                if (viewYear != null) {
                                    viewYear.setOnClickListener((v) -> {GuideFirstSubFragment.selectMonthPlanText2(this, tvSpecial, viewMonth, viewYear, tvBottomDesc, monthlyPrice, monthlyInfo, v);});
                                }
                            }
                        }
                        break;
                    }
                }

                TextView button = (TextView) this.getViewById(R.id.btn_goon);
                if (button != null) {
                    button.setText((CharSequence) this.getString(R.string.txt_continue));
                }

                ImageView icon = (ImageView) this.getViewById(R.id.iv_ic);
                if (icon != null) {
                    icon.setVisibility(0);
                }
            } catch (Exception exception) {
                this.monthlyProduct = null;
                this.yearlyProduct = null;
                this.discountProduct = null;
                TextView button = (TextView) this.getViewById(R.id.btn_goon);
                if (button != null) {
                    button.setText((CharSequence) this.getString(R.string.retry));
                }

                ImageView icon = (ImageView) this.getViewById(R.id.iv_ic);
                if (icon != null) {
                    icon.setVisibility(8);
                }

                TextView subDesc = (TextView) this.getViewById(R.id.tv_sub_desc);
                if (subDesc != null) {
                    subDesc.setVisibility(8);
                }
            }
        } else {
            TextView button = (TextView) this.getViewById(R.id.btn_goon);
            if (button != null) {
                button.setText((CharSequence) this.getString(R.string.retry));
            }

            ImageView icon = (ImageView) this.getViewById(R.id.iv_ic);
            if (icon != null) {
                icon.setVisibility(8);
            }

            TextView subDesc = (TextView) this.getViewById(R.id.tv_sub_desc);
            if (subDesc != null) {
                subDesc.setVisibility(8);
            }
        }

        TextView button = (TextView) this.getViewById(R.id.btn_goon);
        if (button != null) {
            button.setEnabled(true);
        }

        button = (TextView) this.getViewById(R.id.btn_goon);
        if (button != null) {
            button.setClickable(true);
        }
    }

    @Override
    public void onPurchases(List<? extends Purchase> purchases, boolean isSuccess) {
        DialogUtils.dismissSafely((DialogFragment) this.retainDialog);
        if (this.getActivity() instanceof SplashActivity) {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            ((SplashActivity) activity).playBootAnimation();
        }
    }

    public void showRetainDialog() {
        GuideSubRetainDialog existingDialog = this.retainDialog;
        if (existingDialog != null) {
            if (Intrinsics.areEqual((Object) this.source, (Object) StringDecoder.decode(""))) {
                String pageName = StringDecoder.decode("");
                ProductDetails monthly = this.monthlyProduct;
                String productId = monthly == null ? null : monthly.getProductId();
                if (SettingsStore.INSTANCE.isFingerprintEnabled()) {
                    ProductDetails discount = this.discountProduct;
                    productId = discount != null ? discount.getProductId() : null;
                    pageName = StringDecoder.decode("");
                }

                EventLogger.logSevenFieldEvent(pageName, StringDecoder.decode(""), productId, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, StringDecoder.decode(""));
            }
            return;
        }

        ProductPriceInfo discountInfo = ProductDetailsConverter.INSTANCE.toOfferInfo(this.discountProduct);
        long monthlyMicros = 0L;
        float discountPrice = (discountInfo == null ? 0L : discountInfo.getPriceMicros()) / 1E06F;
        ProductPriceInfo monthlyInfo = ProductDetailsConverter.INSTANCE.toOfferInfo(this.monthlyProduct);
        if (monthlyInfo != null) {
            monthlyMicros = monthlyInfo.getPriceMicros();
        }

        ProductPriceInfo symbolInfo = ProductDetailsConverter.INSTANCE.toOfferInfo(this.monthlyProduct);
        String formattedPrice;
        String currencySymbol;
        if (symbolInfo != null && (formattedPrice = symbolInfo.getFormattedPrice()) != null) {
            currencySymbol = Character.valueOf(formattedPrice.charAt(0)).toString();
        } else {
            currencySymbol = null;
        }

        if (currencySymbol == null) {
            ProductPriceInfo fallbackInfo = ProductDetailsConverter.INSTANCE.toOfferInfo(this.monthlyProduct);
            currencySymbol = fallbackInfo != null ? fallbackInfo.getCurrencyCode() : null;
        }

        float monthlyPrice = monthlyMicros / 1E06F;
        GuideSubRetainDialog dialog;
        if (SettingsStore.INSTANCE.isFingerprintEnabled()) {
            dialog = GuideSubRetainDialog.Factory.create$default(new GuideSubRetainDialog.Factory(), discountPrice, monthlyPrice,
                    currencySymbol, false, 8, null);
        } else {
            dialog = new GuideSubRetainDialog.Factory().createSimple(monthlyPrice, currencySymbol);
        }

        this.retainDialog = dialog;
        if (dialog != null) {
            final class GoonCallback extends Lambda implements Function0 {
                GoonCallback() {
                    super(0);
                }

                public final void onGoon() {
                    if (GuideFirstSubFragment.getMonthlyProduct(GuideFirstSubFragment.this) == null) {
                        ((TextView) GuideFirstSubFragment.this.getViewById(R.id.btn_goon)).setEnabled(false);
                        ((TextView) GuideFirstSubFragment.this.getViewById(R.id.btn_goon)).setClickable(false);
                        GuideFirstSubFragment.reloadSkus(GuideFirstSubFragment.this);
                    } else {
                        String pageName = StringDecoder.decode("");
                        ProductDetails monthly = GuideFirstSubFragment.getMonthlyProduct(GuideFirstSubFragment.this);
                        String productId = monthly == null ? null : monthly.getProductId();
                        if (SettingsStore.INSTANCE.isFingerprintEnabled()) {
                            ProductDetails discount = GuideFirstSubFragment.getDiscountProduct(GuideFirstSubFragment.this);
                            if (discount != null) {
                                productId = discount.getProductId();
                                GuideFirstSubFragment.applyProduct(GuideFirstSubFragment.this, discount);
                            }
                            pageName = StringDecoder.decode("");
                        } else {
                            GuideFirstSubFragment.applyProduct(GuideFirstSubFragment.this,
                                    GuideFirstSubFragment.getMonthlyProduct(GuideFirstSubFragment.this));
                        }

                        EventLogger.logStringPairEvent(pageName, StringDecoder.decode(""), StringDecoder.decode(""), productId);
                    }
                }

                @Override
                public Object invoke() {
                    this.onGoon();
                    return Unit.INSTANCE;
                }
            }

            dialog.setOnGoonListener((Function0) new GoonCallback());
        }

        GuideSubRetainDialog shownDialog = this.retainDialog;
        if (shownDialog != null) {
            final class ShownCallback extends Lambda implements Function0 {
                ShownCallback() {
                    super(0);
                }

                public final void onShown() {
                    GuideFirstSubFragment.setSource(GuideFirstSubFragment.this, StringDecoder.decode(""));
                    String from = GuideFirstSubFragment.getSource(GuideFirstSubFragment.this);
                    EventLogger.logRichEvent(StringDecoder.decode(""), from, null, null, null, null, null, null, null,
                            null, StringDecoder.decode(""), null, null, null);
                    String pageName = StringDecoder.decode("");
                    EventLogger.logStringPairEvent(
                            SettingsStore.INSTANCE.isFingerprintEnabled() ? StringDecoder.decode("") : pageName,
                            StringDecoder.decode(""), StringDecoder.decode(""), null);
                }

                @Override
                public Object invoke() {
                    this.onShown();
                    return Unit.INSTANCE;
                }
            }

            shownDialog.setOnShownListener((Function0) new ShownCallback());
        }

        GuideSubRetainDialog dismissDialog = this.retainDialog;
        if (dismissDialog != null) {
            final class DismissCallback extends Lambda implements Function1 {
                DismissCallback() {
                    super(1);
                }

                public final void onDismiss(boolean isPurchased) {
                    GuideFirstSubFragment.setSource(GuideFirstSubFragment.this, StringDecoder.decode(""));
                    String defaultPage = StringDecoder.decode("");
                    String pageName = SettingsStore.INSTANCE.isFingerprintEnabled() ? StringDecoder.decode("") : defaultPage;
                    if (isPurchased) {
                        EventLogger.logStringPairEvent(pageName, StringDecoder.decode(""), StringDecoder.decode(""),
                                null);
                    } else {
                        EventLogger.logStringPairEvent(pageName, StringDecoder.decode(""), StringDecoder.decode(""),
                                null);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    this.onDismiss((Boolean) value);
                    return Unit.INSTANCE;
                }
            }

            dismissDialog.setOnDismissListener((Function1) new DismissCallback());
        }

        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            GuideSubRetainDialog currentDialog = this.retainDialog;
            if (currentDialog != null) {
                currentDialog.show(fragmentManager, WelcomeBackDialog.class.getName());
            }
        }

        if (Intrinsics.areEqual((Object) this.source, (Object) StringDecoder.decode(""))) {
            String resultMsg = StringDecoder.decode("");
            String code = StringDecoder.decode("");
            ProductDetails purchased = this.purchasedProduct;
            if (purchased != null) {
                int variant = this.variant;
                if (variant == 0) {
                    EventLogger.logSevenFieldEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                            purchased.getProductId(), resultMsg, code, null, StringDecoder.decode(""));
                } else if (variant != 1 && variant != 2) {
                    EventLogger.logSevenFieldEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                            purchased.getProductId(), resultMsg, code, null, StringDecoder.decode(""));
                } else {
                    String templatePlan = this.variant == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
                    EventLogger.logSevenFieldEvent(StringDecoder.decode(""), templatePlan, purchased.getProductId(),
                            resultMsg, code, null, StringDecoder.decode(""));
                }
            }
        }
    }

    public final DecimalFormat getPriceFormat() {
        return this.priceFormat;
    }

    public final ArrayList<Integer> getBannerImageIds() {
        return this.bannerImageIds;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_first_sub;
    }

    @Override
    public void initView() {
        super.initView();
        if (this.variant != 3) {
            ((Banner) this.getViewById(R.id.banner_iap)).setVisibility(0);
            ((RecyclerView) this.getViewById(R.id.rlv_sub_guide)).setVisibility(8);
            ViewGroup.LayoutParams layoutParams = ((NestedScrollView) this.getViewById(R.id.scroll_view)).getLayoutParams();
            if (layoutParams == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ScreenUtils.dpToPx(136.0F);
            FragmentActivity activity = this.getActivity();
            CircleIndicator indicator = null;
            GuideBannerAdapter adapter;
            if (activity == null) {
                adapter = null;
            } else {
                adapter = new GuideBannerAdapter((List) this.getBannerImageIds());
            }
            this.bannerAdapter = adapter;
            ((Banner) this.getViewById(R.id.banner_iap)).setAdapter((BannerAdapter) this.bannerAdapter);
            Banner banner = (Banner) this.getViewById(R.id.banner_iap);
            FragmentActivity indicatorActivity = this.getActivity();
            if (indicatorActivity != null) {
                indicator = new CircleIndicator((Context) indicatorActivity);
            }
            banner.setIndicator((Indicator) indicator);
        } else {
            ((Banner) this.getViewById(R.id.banner_iap)).setVisibility(8);
            RecyclerView guideList = (RecyclerView) this.getViewById(R.id.rlv_sub_guide);
            if (guideList != null) {
                guideList.setVisibility(0);
                this.scrollHandler = new GuideFirstSubFragment.ScrollHandler(this);
                Context context = guideList.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                int itemWidth = ScreenUtils.dpToPx(144.0F);
                guideList.setAdapter((RecyclerView.Adapter) new IAPSellPointAdapter(context, true, true, itemWidth));
                guideList.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(guideList.getContext(), 0, false));
                int spacing = ScreenUtils.dpToPx(14.0F);
                int topSpacing = ScreenUtils.dpToPx(5.0F);
                int bottomSpacing = ScreenUtils.dpToPx(5.0F);
                guideList.addItemDecoration((RecyclerView.ItemDecoration) new IntellectItemDecoration(spacing, topSpacing, bottomSpacing));
                guideList.setOnTouchListener((v, event) -> GuideFirstSubFragment.onBannerTouch(this, v, event));
                GuideFirstSubFragment.ScrollHandler handler = this.scrollHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }

            ((TextView) this.getViewById(R.id.tv_title)).setVisibility(0);
            ((TextView) this.getViewById(R.id.tv_title))
                    .setText((CharSequence) this.getString(R.string.subscribe_to_unlock_all_vip_features));
            ((TextView) this.getViewById(R.id.tv_des)).setVisibility(8);
        }

        this.layoutStub = (ViewStub) this.getViewById(R.id.view_stub);
        ViewHelper.applyGradientBackground((View) (TextView) this.getViewById(R.id.btn_goon));
        this.showGuideAnimation();
        ((ImageView) this.getViewById(R.id.iv_cancel)).setOnClickListener((v) -> {GuideFirstSubFragment.onCloseClick(this, v);});
        ((TextView) this.getViewById(R.id.tv_restore)).setOnClickListener((v) -> {GuideFirstSubFragment.onRestoreClick(this, v);});
        ((TextView) this.getViewById(R.id.btn_goon)).setOnClickListener((v) -> {GuideFirstSubFragment.onContinueClick(this, v);});
        ((TextView) this.getViewById(R.id.tv_guide_terms)).setOnClickListener((v) -> {GuideFirstSubFragment.onTermsClick(this, v);});
        ((TextView) this.getViewById(R.id.tv_guide_privacy)).setOnClickListener((v) -> {GuideFirstSubFragment.onPrivacyClick(this, v);});
        ((Banner) this.getViewById(R.id.banner_iap)).addOnPageChangeListener((OnPageChangeListener) new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TextView description;
                switch (position) {
                    case 0:
                        description = (TextView) GuideFirstSubFragment.this.getViewById(R.id.tv_des);
                        if (description != null) {
                            description.setText((CharSequence) GuideFirstSubFragment.this.getString(R.string.unlock_all_video_editing_abilities));
                        }
                        break;
                    case 1:
                        description = (TextView) GuideFirstSubFragment.this.getViewById(R.id.tv_des);
                        if (description != null) {
                            description.setText((CharSequence) GuideFirstSubFragment.this.getString(R.string.unlock_all_video_templates));
                        }
                        break;
                    case 2:
                        description = (TextView) GuideFirstSubFragment.this.getViewById(R.id.tv_des);
                        if (description != null) {
                            description.setText((CharSequence) GuideFirstSubFragment.this.getString(R.string.create_short_videos_quickly_and_intelligently));
                        }
                        break;
                    case 3:
                        description = (TextView) GuideFirstSubFragment.this.getViewById(R.id.tv_des);
                        if (description != null) {
                            description.setText((CharSequence) GuideFirstSubFragment.this.getString(R.string.trusted_by_millions_of_users_around_the_world));
                        }
                        break;
                    default:
                        description = (TextView) GuideFirstSubFragment.this.getViewById(R.id.tv_des);
                        if (description != null) {
                            description.setText((CharSequence) GuideFirstSubFragment.this.getString(R.string.unlock_all_video_editing_abilities));
                        }
                }
            }
        });
        Context context = this.getContext();
        if (context != null) {
            HomeKeyReceiver receiver = new HomeKeyReceiver(context);
            receiver.setListener((HomeKeyReceiver.Listener) new HomeKeyReceiver.Listener() {
                @Override
                public void onHomePressed() {
                    if (GuideFirstSubFragment.Companion.isDebugEnabled()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }

                    if (Intrinsics.areEqual((Object) GuideFirstSubFragment.getSource(GuideFirstSubFragment.this),
                            (Object) StringDecoder.decode(""))) {
                        if (GuideFirstSubFragment.getVariant(GuideFirstSubFragment.this) == 0) {
                            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                                    StringDecoder.decode(""), null);
                        } else if (GuideFirstSubFragment.getVariant(GuideFirstSubFragment.this) != 1
                                && GuideFirstSubFragment.getVariant(GuideFirstSubFragment.this) != 2) {
                            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                                    StringDecoder.decode(""), null);
                        } else {
                            String templatePlan = GuideFirstSubFragment.getVariant(GuideFirstSubFragment.this) == 1
                                    ? StringDecoder.decode("")
                                    : StringDecoder.decode("");
                            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                                    templatePlan, null);
                        }
                    } else if (Intrinsics.areEqual((Object) GuideFirstSubFragment.getSource(GuideFirstSubFragment.this),
                            (Object) StringDecoder.decode(""))) {
                        String pageName = StringDecoder.decode("");
                        EventLogger.logStringPairEvent(
                                SettingsStore.INSTANCE.isFingerprintEnabled() ? StringDecoder.decode("") : pageName,
                                StringDecoder.decode(""), StringDecoder.decode(""), null);
                    }
                }

                @Override
                public void onRecentPressed() {
                    if (GuideFirstSubFragment.Companion.isDebugEnabled()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            });
            receiver.start();
            this.homeKeyReceiver = receiver;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SubscriptionPresenter<BillingCallback> billingPresenter = this.billingPresenter;
        if (billingPresenter != null) {
            billingPresenter.detachView();
        }

        SubscriptionReCheckPresenter<AdsController> presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TextView button = (TextView) this.getViewById(R.id.btn_goon);
        if (button != null) {
            button.clearAnimation();
        }

        ValueAnimator animator = this.pulseAnimator;
        if (animator != null) {
            animator.cancel();
        }

        this.pulseAnimator = null;
        HomeKeyReceiver receiver = this.homeKeyReceiver;
        if (receiver != null) {
            receiver.stop();
        }

        this.clearViewCache();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        String from = this.source = StringDecoder.decode("");
        EventLogger.logRichEvent(StringDecoder.decode(""), from, null, null, null, null, null, null, null, null,
                StringDecoder.decode(""), null, null, null);
        this.loadSkus();
        int variant = this.variant;
        if (variant == 0) {
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), null);
        } else if (variant != 1 && variant != 2) {
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), null);
        } else {
            String templatePlan = this.variant == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
            EventLogger.logStringPairEvent(StringDecoder.decode(""), StringDecoder.decode(""), templatePlan, null);
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void initPresenters() {
        this.presenter = new SubscriptionReCheckPresenter<>();
        SubscriptionPresenter<BillingCallback> createdPresenter = new SubscriptionPresenter<>();
        this.billingPresenter = createdPresenter;
        if (createdPresenter != null) {
            createdPresenter.attachView(this);
        }

        SubscriptionReCheckPresenter<AdsController> presenter = this.presenter;
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GuideFirstSubFragment newInstance() {
            return new GuideFirstSubFragment();
        }

        public final boolean isDebugEnabled() {
            return GuideFirstSubFragment.getDebugEnabled();
        }
    }

    public static final class ScrollHandler extends Handler {
        private final WeakReference<GuideFirstSubFragment> fragmentRef;

        public ScrollHandler(GuideFirstSubFragment fragment) {
            super();
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
            GuideFirstSubFragment fragment = this.fragmentRef.get();
            if (fragment == null) {
                return;
            }

            GuideFirstSubFragment.onScrollTick(fragment);
        }
    }
}
