/*
 * Shows a subscription-retention offer as a full-screen dialog with one of two layouts, chosen by
 * useFullLayout. The caller must set price, originalPrice, currency, the layout flag and any
 * callbacks before the view is created, because onCreateView and onViewCreated read them once. The
 * full layout builds discount, yearly and monthly price texts and wires six click targets, then
 * either starts a remote animation or a repeating button pulse, depending on an experiment value.
 * The compact layout shows a per-day price and binds its views by hand. The presenter created in
 * onViewCreated is released in onDestroy, and the pulse animator is cancelled in onDestroyView.
 */
package com.garrilia.story.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutUserGuideSubRetainFullBinding;

import renvolix.AdViewUtils;
import java.util.List;
import renvolix.AdsController;
import renvolix.BillingListener;
import renvolix.CacheKeys2;
import renvolix.CommonUtils8;
import renvolix.ConfigArray;
import renvolix.ErrorReporter;
import renvolix.ExperimentConfig;
import renvolix.GuideDialogClickListener;
import renvolix.ImageLoadHelper;
import renvolix.MessageHub;
import renvolix.ParamFunction;
import renvolix.SubscriptionReCheckPresenter;
import renvolix.PropertyReference;
import renvolix.UserGuideSubRetainFullBinder;
import renvolix.ViewAnimatorUpdateListener;
import renvolix.ViewBindingDelegate;
import renvolix.ZeroArgFunction;

import java.text.DecimalFormat;
import java.text.Format;

public final class GuideSubRetainDialog extends DialogFragment implements DialogInterface.OnKeyListener, BillingListener, AdsController {
    public static final ConfigArray[] bindingDelegates = {new PropertyReference(GuideSubRetainDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutUserGuideSubRetainFullBinding;")};
    /**
     * Typed binding delegate. Its binder targets the full layout's binding class, so getBinding is
     * only read when useFullLayout is true.
     */
    public final ViewBindingDelegate binding;
    /**
     * The offered yearly price. It is divided by 12 for the monthly text and by 365 for the daily
     * text.
     */
    public float price;
    /**
     * Reference price used as the denominator of the percentage and shown struck through.
     */
    public float originalPrice;
    public String currency = "";
    public ZeroArgFunction onConfirm;
    /**
     * Receives Boolean.TRUE when the back key closes the dialog.
     */
    public ParamFunction onDismiss;
    public ZeroArgFunction onShown;
    public SubscriptionReCheckPresenter tracker;
    /**
     * Must be set before onCreateView. It picks the layout and the branch taken in onViewCreated
     * and onDestroyView.
     */
    public boolean useFullLayout;
    /**
     * Created lazily and reused across starts. It is set back to null in onDestroyView so a new
     * view builds a fresh one.
     */
    public ValueAnimator pulseAnimator;

    public GuideSubRetainDialog() {
        binding = new ViewBindingDelegate(this, UserGuideSubRetainFullBinder.BINDER);
    }

    public final LayoutUserGuideSubRetainFullBinding getBinding() {
        return (LayoutUserGuideSubRetainFullBinding) binding.getValue(this, bindingDelegates[0]);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, paired with a full-screen theme.
        setStyle(1, R.style.FragmentDialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        if (useFullLayout) {
            return inflater.inflate(R.layout.layout_user_guide_sub_retain_full, viewGroup, false);
        }
        return inflater.inflate(R.layout.layout_guide_sub_retain, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SubscriptionReCheckPresenter providerHolder = tracker;
        if (providerHolder != null) {
            // Releases the presenter that onViewCreated attached to this fragment.
            providerHolder.release();
        }
    }

    @Override
    public void onDestroyView() {
        View view;
        View viewFindViewById = null;
        // The button is looked up before super.onDestroyView runs, and its animation is cleared
        // afterwards.
        if (useFullLayout && (view = getView()) != null) {
            viewFindViewById = view.findViewById(R.id.btn_full_goon);
        }
        super.onDestroyView();
        if (viewFindViewById != null) {
            viewFindViewById.clearAnimation();
        }
        ValueAnimator valueAnimator = pulseAnimator;
        if (valueAnimator != null) {
            // Cancelling stops the infinite repeat so the update listener no longer fires on a
            // torn-down view.
            valueAnimator.cancel();
        }
        pulseAnimator = null;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. The dismiss callback runs first and then the dialog closes,
        // even after state is saved.
        if (i == 4) {
            ParamFunction paramFunction = onDismiss;
            if (paramFunction != null) {
                paramFunction.invoke(Boolean.TRUE);
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ZeroArgFunction zeroArgFunction = onShown;
        if (zeroArgFunction != null) {
            zeroArgFunction.invoke();
        }
        // A new presenter is created on every view creation and attached with this fragment as its
        // view.
        tracker = new SubscriptionReCheckPresenter();
        tracker.attachView(this);
        if (useFullLayout) {
            Object[] objArr = new Object[1];
            Format format = new DecimalFormat("0.00");
            format.format(Float.valueOf(price / 12));
            Object[] objArr2 = new Object[1];
            // This is the price as a whole percentage of the original, truncated. For example,
            // 2999 / 59.99 gives 49.99, which becomes 49. If originalPrice is 0, the float
            // quotient is infinite and the cast yields Integer.MAX_VALUE, or 0 when price is also
            // 0.
            int i = (int) ((price * 100) / originalPrice);
            objArr2[0] = CacheKeys2.withSuffix(i, "%");
            getBinding().tvSubDesc.setText(getString(R.string.special_gift_for_you_s_off_discount, objArr2));
            getBinding().tvCoupon.setText(i + "%");
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.only));
            sb.append(getString(R.string.txt_discount_year, currency + " " + price));
            sb.append("(");
            // Start of the original-price text. Together with length2 it bounds the span that is
            // struck through.
            int length = sb.length();
            sb.append(getString(R.string.txt_discount_year, currency + " " + originalPrice));
            int length2 = sb.length();
            sb.append(")").append("\n").append(getString(R.string.just));
            // The monthly figure uses pattern 0.00 with half-even rounding. For example, 59.99 /
            // 12 = 4.99916 formats as 5.00.
            objArr[0] = format.format(Float.valueOf(price / 12.0f));
            sb.append(getString(R.string.txt_pro_each_month, objArr));
            SpannableString spannableString = new SpannableString(sb.toString());
            // strike through the original yearly price
            spannableString.setSpan(new StrikethroughSpan(), length, length2, 33);
            getBinding().tvGuidePriceDesc.setText(spannableString);
            getBinding().tvSubDesc2.setText(getString(R.string.commodity_subscription_instructions1, currency + " " + price, getString(R.string.time_unit_year), getString(R.string.time_unit_year)));
            getBinding().tvSubDesc.setVisibility(View.VISIBLE);
            getBinding().tvGuidePriceDesc.setVisibility(View.VISIBLE);
            // Indices 0 to 5 tell one listener class which of the six full-layout targets was
            // tapped.
            getBinding().ivFullCancel.setOnClickListener(new GuideDialogClickListener(this, 0));
            getBinding().tvGiveUp.setOnClickListener(new GuideDialogClickListener(this, 1));
            getBinding().btnFullGoon.setOnClickListener(new GuideDialogClickListener(this, 2));
            getBinding().tvGuideTerms.setOnClickListener(new GuideDialogClickListener(this, 3));
            getBinding().tvGuidePrivacy.setOnClickListener(new GuideDialogClickListener(this, 4));
            getBinding().tvRestore.setOnClickListener(new GuideDialogClickListener(this, 5));
            // The button background comes from configuration and is applied before any animation
            // starts.
            AdViewUtils.applyBackgroundFromConfig(getBinding().btnFullGoon);
            SystemClock.elapsedRealtime();
            MessageHub.INSTANCE.getClass();
            // remote switch: play the gift animation instead of pulsing the button
            if (ExperimentConfig.getInt("kaxAn1w", 1) == 1) {
                getBinding().lottieSub.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadLottieFromUrl$default(getBinding().lottieSub, "https://cdn.example/40b977df/zip/87eb7cfe155b07053dbf4b2b546799ae.zip", null, 12);
                // Returning here skips the pulse, so only one of the two effects runs.
                return;
            } else {
                if (pulseAnimator == null) {
                    // Scales from 1.0 down to 0.9 and back over 1500 ms. Each frame goes to
                    // ViewAnimatorUpdateListener with index 7.
                    ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.9f, 1.0f);
                    this.pulseAnimator = animator;
                    if (animator != null) {
                        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, 7));
                    }
                    ValueAnimator valueAnimator = this.pulseAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.setDuration(1500L);
                    }
                    ValueAnimator valueAnimator2 = this.pulseAnimator;
                    if (valueAnimator2 != null) {
                        // -1 is ValueAnimator.INFINITE. The pulse runs until onDestroyView cancels
                        // it.
                        valueAnimator2.setRepeatCount(-1);
                    }
                }
                ValueAnimator valueAnimator3 = this.pulseAnimator;
                if (valueAnimator3 != null) {
                    valueAnimator3.start();
                    return;
                }
                return;
            }
        }
        // Compact layout only. It builds text such as the prefix, then $0.10, then "/every day",
        // from price / 365. For example, 36.5 / 365 = 0.1 formats as 0.10.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(getString(R.string.just));
        int length3 = sb2.length();
        sb2.append("$");
        sb2.append(new DecimalFormat("0.00").format(Float.valueOf(price / 365.0f)));
        int length4 = sb2.length();
        sb2.append("/").append(getString(R.string.everyday));
        SpannableString spannableString2 = new SpannableString(sb2.toString());
        // Only the dollar amount, from length3 to length4, is enlarged to 32, converted through
        // dpToSp.
        spannableString2.setSpan(new AbsoluteSizeSpan(CommonUtils8.dpToSp(32.0f)), length3, length4, 33);
        View viewRequireView = requireView();
        // Holds the ID checked most recently, so the failure message names the first view that was
        // not found.
        int i2 = R.id.cl_content;

        // bind the compact layout's views by hand, reporting the first missing one
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewRequireView, R.id.cl_content)) != null) {
            i2 = R.id.iv_cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewRequireView, R.id.iv_cancel);
            if (imageView != null) {
                i2 = R.id.tv_btn;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewRequireView, R.id.tv_btn);
                if (textView != null) {
                    i2 = R.id.tv_des1;
                    if (((TextView) ViewBindings.findChildViewById(viewRequireView, R.id.tv_des1)) != null) {
                        i2 = R.id.tv_des2;
                        if (((TextView) ViewBindings.findChildViewById(viewRequireView, R.id.tv_des2)) != null) {
                            i2 = R.id.tv_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewRequireView, R.id.tv_title);
                            if (textView2 != null) {
                                // The root is cast to ConstraintLayout, so the compact layout's
                                // root must be of that type.
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewRequireView;
                                textView2.setText(spannableString2);
                                // Indices 6 and 7 separate the compact layout's close and action
                                // taps from the full layout's 0 to 5.
                                imageView.setOnClickListener(new GuideDialogClickListener(this, 6));
                                textView.setOnClickListener(new GuideDialogClickListener(this, 7));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message includes the resource name of that
        // ID.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(viewRequireView.getResources().getResourceName(i2)));
    }

    @Override
    public void onPurchaseResult(String purchaseType, List purchases, int fromScene) {
    }

    @Override
    public void onPurchases(List purchases, boolean restored) {
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        // Nothing happens if the fragment is already added. If show throws IllegalStateException,
        // the add is retried with commitAllowingStateLoss unless the manager is destroyed.
        if (!isAdded()) {
            try {
                super.show(fragmentManager, str);
            } catch (IllegalStateException unused) {
                if (!fragmentManager.isDestroyed()) {
                    FragmentTransaction fragmentTransactionBeginTransaction = fragmentManager.beginTransaction();
                    fragmentTransactionBeginTransaction.add(this, str);
                    fragmentTransactionBeginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
