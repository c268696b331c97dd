package com.garrilia.story.dialog;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.dialog.rating.BaseRatingBar;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.widget.LifecycleLottieView;

import renvolix.BuildConfig;
import renvolix.ImageLoadHelper;
import renvolix.ZeroArgFunction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.DeviceUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import kotlin.jvm.internal.Lambda;
import renvolix.Settings2;
import renvolix.SettingsStore;
import kotlin.Unit;

/**
 * 五星评分
 * Displays the app rating dialog with rating bar, 6-icon head, and submit button.
 */
public final class RateDialog extends Dialog {

    public static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);

    private static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * 初始显示的评分
     * */
    private final int initialRating;

    private final RatingCallback callback;

    private BaseRatingBar ratingBar;
    private TextView submitView;
    private TextView titleView;
    private ImageView headView;
    private FrameLayout progressLayout;
    private LifecycleLottieView lottieView;
    private ValueAnimator animator;

    public RateDialog(Context context, RatingCallback callback2) {
        super(context, com.garrilia.story.widget.R.style.dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.callback = callback2;
        this.initialRating = Companion.getInitialRating(Companion);
    }

    /**
     * 当前分值对应的Icon
     * */
    private final int getRatingIcon(int rating) {
        return rating == 0 ? R.drawable.ic_rate_none :
                rating == 1 ? R.drawable.ic_rate_one :
                        rating == 2 ? R.drawable.ic_rate_two :
                                rating == 3 ? R.drawable.ic_rate_three :
                                        rating == 4 ? R.drawable.ic_rate_four :
                                                rating == 5 ? R.drawable.ic_rate_five : R.drawable.ic_rate_none;
    }

    public static final LifecycleLottieView getLottieView(RateDialog rateDialog) {
        return rateDialog.lottieView;
    }

    private final void updateView(int resId, int rating, String text) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText((!isHighRating(rating) && rating > 0
                    ? this.getContext().getResources().getString(R.string.sincerely_listen_to_your_feedback)
                    : this.getContext().getResources().getString(R.string.rate_guide_for_title_new)));
        }

        ImageView imageView = this.headView;
        if (imageView != null) {
            imageView.setImageResource(resId);
        }

        BaseRatingBar baseRatingBar = this.ratingBar;
        if (baseRatingBar != null) {
            baseRatingBar.setRating((float) rating);
        }

        if (rating <= 0) {
            TextView textView2 = this.submitView;
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
        } else {
            TextView textView2 = this.submitView;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }

            TextView textView3 = this.submitView;
            if (textView3 != null) {
                textView3.setText(text);
            }
        }
    }

    private static final void onScaleUpdate(RateDialog dialog, ValueAnimator animator2) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(animator2, StringDecoder.decode(""));
        float scale;
        try {
            Object value = animator2.getAnimatedValue();
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            scale = ((Float) value).floatValue();
        } catch (Exception ignored) {
            scale = 1.0f;
        }
        ImageView head = dialog.headView;
        if (head != null) {
            head.setScaleX(scale);
        }
        ImageView head2 = dialog.headView;
        if (head2 != null) {
            head2.setScaleY(scale);
        }
    }

    private static final void onCloseClick(RateDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        RatingCallback callback2 = dialog.callback;
        if (callback2 != null) {
            callback2.onCancel();
        }

        dialog.dismiss();
    }

    private static final void onRatingChanged(RateDialog dialog, BaseRatingBar bar, float rating, boolean fromUser) {
        int rating2;
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + rating + StringDecoder.decode("") + fromUser);
        }

        rating2 = (int) rating;
        dialog.updateView(dialog.getRatingIcon(rating2), rating2, dialog.getRatingText(rating2));
        dialog.startAnimation();
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final FrameLayout getProgressLayout(RateDialog rateDialog) {
        return rateDialog.progressLayout;
    }

    /**
     * 当前分值对应文案
     * */
    private final String getRatingText(int rating) {

        String rateStoreMode;

        switch (rating) {
            case 0: {
                rateStoreMode = getContext().getResources().getString(R.string.select_rating);
                Intrinsics.checkNotNullExpressionValue(rateStoreMode, StringDecoder.decode(""));

                return rateStoreMode;
            }

            case 1:
            case 2:
            case 3: {
                rateStoreMode = getContext().getResources().getString(R.string.tucao_feedback);
                Intrinsics.checkNotNullExpressionValue(rateStoreMode, StringDecoder.decode(""));
                return rateStoreMode;
            }

            case 4: {
                if (isHighRating(rating)) {
                    rateStoreMode = (String) getContext().getResources().getString(R.string.star_review, Integer.valueOf(rating));
                } else {
                    rateStoreMode = getContext().getResources().getString(R.string.tucao_feedback);
                }

                Intrinsics.checkNotNullExpressionValue(rateStoreMode, StringDecoder.decode(""));
                return rateStoreMode;
            }

            case 5: {
                rateStoreMode = (String) getContext().getResources().getString(R.string.star_review, Integer.valueOf(rating));
                Intrinsics.checkNotNullExpressionValue(rateStoreMode, StringDecoder.decode(""));
                return rateStoreMode;
            }

            default: {
                rateStoreMode = getContext().getResources().getString(R.string.tucao_feedback);
                Intrinsics.checkNotNullExpressionValue(rateStoreMode, StringDecoder.decode(""));
                return rateStoreMode;
            }
        }
    }

    private final void setupAnimator() {
        this.animator = ValueAnimator.ofFloat(1.0f, 1.3f, 0.8f, 1.1f, 0.9f, 1.0f);
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.setInterpolator((TimeInterpolator) new LinearInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.setRepeatCount(0);
            valueAnimator.addUpdateListener((animator2) -> onScaleUpdate(this, animator2));
        }
    }

    private static final void onSubmitClick(RateDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        BaseRatingBar ratingBar = dialog.ratingBar;
        Integer num;
        if (ratingBar == null) {
            num = null;
        } else {
            int rating = (int) ratingBar.getRating();
            RatingCallback callback;
            if (dialog.isHighRating(rating)) {
                callback = dialog.callback;
                if (callback != null) {
                    callback.onRateOnStore(rating);
                }
            } else {
                callback = dialog.callback;
                if (callback != null) {
                    callback.onRatingSelected(rating);
                }
            }

            num = rating;
        }


        if (num == null) {
            return;
        } else {
            dialog.dismiss();
        }

    }

    public static final BaseRatingBar getRatingBar(RateDialog rateDialog) {
        return rateDialog.ratingBar;
    }

    private final void refreshRating() {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(this.initialRating)));
        }

        int ratingIcon = getRatingIcon(this.initialRating);
        this.updateView(ratingIcon, this.initialRating, this.getRatingText(this.initialRating));
    }

    private final boolean isHighRating(int rating) {
        boolean ratingState;
        int feedbackMode = RateDialog.Companion.getFeedbackMode(RateDialog.Companion);
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(feedbackMode)));
        }

        if (feedbackMode == 0) {
            ratingState = (double) rating >= 5.0;
        } else {
            ratingState = (double) rating >= 4.0;
        }

        return ratingState;
    }

    private final void startAnimation() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.start();
        }
    }

    private final void setupWindow() {
        Window window;
        WindowManager.LayoutParams attrs;

        window = getWindow();
        if (window != null) {
            attrs = window.getAttributes();
            attrs.dimAmount = 0.7f;
            window.setAttributes(attrs);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_for_store);
        setupWindow();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        lottieView = (LifecycleLottieView) findViewById(R.id.lottie_view);
        ratingBar = (BaseRatingBar) findViewById(R.id.rating_bar);
        submitView = (TextView) findViewById(R.id.tv_submit);
        titleView = (TextView) findViewById(R.id.rate_title);
        headView = (ImageView) findViewById(R.id.rate_head);
        progressLayout = (FrameLayout) findViewById(R.id.rate_progress);
        LifecycleLottieView lottieView = this.lottieView;
        if (lottieView != null) {
            lottieView.setVisibility(View.VISIBLE);
        }

        BaseRatingBar ratingBar = this.ratingBar;
        if (ratingBar != null) {
            ratingBar.setVisibility(View.INVISIBLE);
        }

        LifecycleLottieView lottieView2 = this.lottieView;
        Context lottieContext;
        Resources resources;
        Configuration configuration;
        boolean isRtl = lottieView2 != null && (lottieContext = lottieView2.getContext()) != null
                && (resources = lottieContext.getResources()) != null
                && (configuration = resources.getConfiguration()) != null
                && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRtl && this.lottieView != null) {
            this.lottieView.setScaleX(-1f);
        }

        setupAnimator();
        refreshRating();
        LifecycleLottieView lottie = this.lottieView;
        if (lottie != null) {
            if (getContext() instanceof LifecycleOwner) {
                lottie.bindLifecycle((LifecycleOwner) getContext());
            }

            BaseRatingBar shownRatingBar = this.ratingBar;
            if (shownRatingBar != null) {
                shownRatingBar.setVisibility(View.VISIBLE);
            }

            // 动画加载失败时隐藏评分栏
            final class HideRatingBarAction extends Lambda implements Function0, ZeroArgFunction {

                HideRatingBarAction() {
                    super(0);
                }

                public final void hide() {
                    BaseRatingBar ratingBar = RateDialog.getRatingBar(RateDialog.this);
                    if (ratingBar != null) {
                        ratingBar.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public Object invoke() {
                    this.hide();
                    return Unit.INSTANCE;
                }
            }

            ImageLoadHelper.loadLottieFromUrl((LottieAnimationView) lottie, StringDecoder.decode(""),
                    new HideRatingBarAction(), null);
        }

        lottie = this.lottieView;
        if (lottie != null) {
            lottie.addAnimatorListener((Animator.AnimatorListener) (new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(""));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(""));
                    LifecycleLottieView lottieView = RateDialog.getLottieView(RateDialog.this);
                    if (lottieView != null) {
                        lottieView.setVisibility(View.GONE);
                    }

                    FrameLayout frameLayout = RateDialog.getProgressLayout(RateDialog.this);
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                    }

                    BaseRatingBar baseRatingBar = RateDialog.getRatingBar(RateDialog.this);
                    if (baseRatingBar != null) {
                        baseRatingBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(""));
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(""));
                }
            }));
        }
        RateDialog dialog = this;
        ImageView cancelView = (ImageView) findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel);
        cancelView.setOnClickListener((v) -> onCloseClick(dialog, v));
        BaseRatingBar ratingBarView = this.ratingBar;
        if (ratingBarView != null) {
            ratingBarView.setOnRatingChangeListener(
                    (baseRatingBar, rating, fromUser) -> {
                        onRatingChanged(dialog, baseRatingBar, rating, fromUser);
                    }
            );
        }

        TextView submitButton = this.submitView;
        if (submitButton != null) {
            submitButton.setOnClickListener((v) -> onSubmitClick(dialog, v));
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleLottieView lottie = this.lottieView;
        if (lottie != null) {
            lottie.stopAnimation();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        ValueAnimator scaleAnimator = this.animator;
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }

        LifecycleLottieView lottie = this.lottieView;
        if (lottie != null) {
            lottie.stopAnimation();
        }

    }

    public interface RatingCallback {
        /**
         * 未达到高分时提交
         * @param rating 实际分值
         * */
        void onRatingSelected(int rating);

        /**
         * 达到高分时提交
         * @param rating 实际分值
         * */
        void onRateOnStore(int rating);

        /**
         * 点击关闭按钮
         * */
        void onCancel();
    }


    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * 读取触发弹窗所需的使用次数配置，默认为一，小于等于零时为零
         * */
        private final int getPromptCount() {
            int promptTime = Settings2.Companion.readInt(StringDecoder.decode(""), 1);
            if (promptTime <= 0) {
                promptTime = 0;
            }

            return promptTime;
        }

        public static final int getInitialRating(Companion $this$getInitialRating) {
            return $this$getInitialRating.getClampedRating();
        }

        public static void show$default(RateDialog.Companion companion, Context context, String from, Function0 onDismiss, int mask, Object marker) {
            if (0 != (mask & 4)) {
                onDismiss = (Function0) null;
            }

            companion.show(context, from, onDismiss);
        }

        private static final void invokeDismiss(Function0 dismiss, DialogInterface it) {
            if (dismiss != null) {
                dismiss.invoke();
            }

        }

        private final boolean shouldShowDialog(Context context, String from) {
            boolean should = false;
            if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                return false;
            } else if (Intrinsics.areEqual(from, StringDecoder.decode(""))) {
                return true;
            } else if (DeviceUtil.isTablet(context)) {
                if (RateDialog.isDebug()) {
                    Log.d((String) StringDecoder.decode(""), (String) StringDecoder.decode(""));
                }

                return false;
            } else {
                int count = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
                int requiredCount = this.getRequiredCount();
                if (RateDialog.isDebug()) {
                    Log.d((String) StringDecoder.decode(""), (String) (StringDecoder.decode("") + count + StringDecoder.decode("") + requiredCount));
                }

                if (count >= requiredCount) {
                    return false;
                } else if (this.isPromptDue() && !KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                    return true;
                } else {
                    int elapsedSeconds = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
                    int intervalSeconds = SettingsStore.INSTANCE.getRetryIntervalSeconds();
                    if (RateDialog.isDebug()) {
                        Log.d((String) StringDecoder.decode(""), (String) (StringDecoder.decode("") + intervalSeconds + StringDecoder.decode("") + elapsedSeconds));
                    }

                    if (elapsedSeconds >= intervalSeconds) {
                        should = true;
                    }

                    return should;
                }
            }
        }

        private final int getRequiredCount() {
            int requiredCount = Settings2.Companion.readInt(StringDecoder.decode(""), 5);
            return requiredCount < 0 ? 5 : requiredCount;
        }

        public static final int getFeedbackMode(Companion $this$getFeedbackMode) {
            return $this$getFeedbackMode.getClampedFeedbackMode();
        }

        private final void showDialog(final Context context, final String from, Function0<Unit> onDismiss) {
            EventLogger.logPairEvent(StringDecoder.decode(""), from);

            RateDialog dialog = new RateDialog(context, (RatingCallback) (new RatingSelectionListener(from, context)));
            ((Dialog) dialog).setOnDismissListener((dialog2) -> {
                invokeDismiss(onDismiss, dialog2);
            });

            ((Dialog) dialog).show();
        }

        private final int getClampedRating() {
            int rating = Settings2.Companion.readInt(StringDecoder.decode(""), 0);
            if (rating <= 0) {
                rating = 0;
            } else if (rating >= 5) {
                rating = 5;
            }

            return rating;
        }

        private final int getClampedFeedbackMode() {
            int mode = Settings2.Companion.readInt(StringDecoder.decode(""), 0);
            if (mode != 0 && mode != 1) {
                mode = 0;
            }

            return mode;
        }

        private final boolean isPromptDue() {
            // 获取次数配置
            int promptCount = this.getPromptCount();
            // 使用调用次数
            int usedCount = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
            if (RateDialog.isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + usedCount + StringDecoder.decode("") + promptCount);
            }

            // 使用次数达到配置次数
            return usedCount >= promptCount;
        }


        /**
         * 未达到触发次数时累加使用次数；满足条件时展示五星弹窗并更新展示计数。
         *
         * @param context 用于显示窗口
         * @param from 来源，用于统计
         * @param onDismiss 弹窗关闭时回调
         */
        public final void show(Context context, String from, Function0<Unit> onDismiss) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(from, StringDecoder.decode(""));

            if (!Intrinsics.areEqual(from, StringDecoder.decode(""))) {
                if (!this.isPromptDue()) {
                    int usedTime = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(usedTime + 1));

                    if (RateDialog.isDebug()) {
                        Log.d((String) StringDecoder.decode(""), (String) (StringDecoder.decode("") + (usedTime + 1) + StringDecoder.decode("")));
                    }
                }
            }


            if (this.shouldShowDialog(context, from)) {
                this.showDialog(context, from, onDismiss);

                if (!Intrinsics.areEqual(from, StringDecoder.decode(""))) {
                    int countShown = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(countShown + 1));
                    if (RateDialog.isDebug()) {
                        Log.d((String) StringDecoder.decode(""), (String) (StringDecoder.decode("") + (countShown + 1) + StringDecoder.decode("")));
                    }

                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(true));
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(0));
                }
            }
        }
    }
}
