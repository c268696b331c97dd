/*
 * Modal star-rating dialog that opens preset to an experiment-configured rating and plays a
 * downloaded Lottie animation above a rating bar. updateRatingViews keeps the title, head image
 * and submit button in step with the chosen star count. Whether a rating counts as high enough
 * depends on a second experiment value, read in isStarRatingEnough. Rating changes and clicks on
 * the cancel icon and the submit button go to helper listener objects bound to this dialog. Both
 * animations are cancelled in onStop, and the Lottie one also when the window detaches.
 */
package renvolix;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.widget.LifecycleLottieView;

public final class RateStarDialog extends Dialog {

    public final TaskDispatcher listener;

    public static final boolean debug = AppConfig.DEBUG;

    /**
     * Star count shown when the dialog opens, always between 0 and 5.
     */
    public final int defaultRating;
    public LifecycleLottieView lottieView;
    public com.garrilia.story.dialog.rating.BaseRatingBar ratingBar;
    public android.widget.TextView submitView;
    public ValueAnimator animator;
    public android.widget.TextView titleView;
    public android.widget.ImageView headView;
    public android.widget.FrameLayout progressLayout;

    public RateStarDialog(Context context, TaskDispatcher iTaskDispatcher) {
        super(context, R.style.dialog);
        this.listener = iTaskDispatcher;
        RateDialogBinder rateDialogBinder = new RateDialogBinder(this, 1);
        Lazies.lazy(LazyMode.NONE, rateDialogBinder);
        SystemClock.elapsedRealtime();
        // Clamps the experiment value into 0–5: values at or below 0 give 0 and values above 5
        // give 5, so 3 stays 3 and 8 becomes 5.
        int i = 0;
        int i2 = ExperimentConfig.getInt("s0ZTTO", 0);
        if (i2 > 0) {
            i = 5;
            if (i2 < 5) {
                i = i2;
            }
        }
        this.defaultRating = i;
    }
    /**
     * Control type 0 needs 5 stars and type 1 accepts 4 or more. Any value other than 0 or 1 is
     * treated as 0, so a 4-star rating passes only under type 1.
     */
    public static final boolean isStarRatingEnough(int i) {
        SystemClock.elapsedRealtime();

        int i2 = ExperimentConfig.getInt("aHiwnof", 0);
        if (i2 != 0 && i2 != 1) {
            i2 = 0;
        }
        if (debug) {

            LogUtils.logValue(i2, "jumpGpControlType:", "RateStarDialog");
        }
        if (i2 == 0) {
            if (((double) i) < 5.0d) {
                return false;
            }
        } else if (((double) i) < 4.0d) {
            return false;
        }
        return true;
    }


    /**
     * Maps 1–5 to the matching icon; 0 and any value outside 1–5 get the neutral icon.
     */
    public static final int getRatingIcon(int i) {
        if (i != 0) {
            if (i == 1) {
                return R.drawable.ic_rate_one;
            }
            if (i == 2) {
                return R.drawable.ic_rate_two;
            }
            if (i == 3) {
                return R.drawable.ic_rate_three;
            }
            if (i == 4) {
                return R.drawable.ic_rate_four;
            }
            if (i != 5) {
                return R.drawable.ic_rate_none;
            }
            return R.drawable.ic_rate_five;
        }
        return R.drawable.ic_rate_none;
    }

    /**
     * Submit text: 0 asks the user to select a rating and 5 shows the review prompt. 4 shows the
     * review prompt only when isStarRatingEnough accepts 4; 1–3 and any other value show the
     * feedback text.
     */
    public final String getRatingText(int i) {
        if (i != 0) {
            if (i != 4) {
                if (i != 5) {
                    return getContext().getResources().getString(R.string.tucao_feedback);
                }
                return getContext().getResources().getString(R.string.star_review, 5);
            }
            if (isStarRatingEnough(i)) {
                return getContext().getResources().getString(R.string.star_review, 4);
            }
            return getContext().getResources().getString(R.string.tucao_feedback);
        }
        return getContext().getResources().getString(R.string.select_rating);
    }

    /**
     * Applies one rating to each view that has been found, skipping any that is still null. The
     * title switches to the feedback wording only for a positive rating below the threshold. The
     * submit button is hidden for 0 or less and otherwise shown with ratingText.
     */
    public final void updateRatingViews(int ratingIcon, int i, String ratingText) {
        android.widget.TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(
                    (isStarRatingEnough(i) || i <= 0)
                            ? this.getContext()
                            .getResources()
                            .getString(com.garrilia.story.android.R.string.rate_guide_for_title_new)

                            :
                            this.getContext()
                                    .getResources()
                                    .getString(com.garrilia.story.android.R.string.sincerely_listen_to_your_feedback)

            );
        }
        android.widget.ImageView imageView = this.headView;
        if (imageView != null) {
            imageView.setImageResource(ratingIcon);
        }
        com.garrilia.story.dialog.rating.BaseRatingBar baseRatingBar = this.ratingBar;
        if (baseRatingBar != null) {
            baseRatingBar.setRating((float) i);
        }
        if (i <= 0) {
            android.widget.TextView textView2 = this.submitView;
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
        } else {
            android.widget.TextView textView3 = this.submitView;
            if (textView3 != null) {
                textView3.setVisibility(View.VISIBLE);
            }
            android.widget.TextView textView4 = this.submitView;
            if (textView4 != null) {
                textView4.setText(ratingText);
            }
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        Context context;
        super.onCreate(bundle);
        setContentView(R.layout.dialog_rate_for_store);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.7f;
            window.setAttributes(attributes);
            // Flag 2 is FLAG_DIM_BEHIND, which makes the 0.7 dim amount take effect.
            window.addFlags(2);
        }
        // The dialog cannot be closed with back or by touching outside it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.lottieView = (LifecycleLottieView) findViewById(R.id.lottie_view);
        this.ratingBar = (com.garrilia.story.dialog.rating.BaseRatingBar) findViewById(R.id.rating_bar);
        this.submitView = (android.widget.TextView) findViewById(R.id.tv_submit);
        this.titleView = (android.widget.TextView) findViewById(R.id.rate_title);
        this.headView = (android.widget.ImageView) findViewById(R.id.rate_head);
        this.progressLayout = (android.widget.FrameLayout) findViewById(R.id.rate_progress);

        View view = this.lottieView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        View view2 = this.ratingBar;
        if (view2 != null) {
            // The rating bar starts invisible and is made visible again below only when the Lottie
            // view exists.
            view2.setVisibility(View.INVISIBLE);
        }
        View view3 = this.lottieView;
        if (!(view3 == null || (context = view3.getContext()) == null)) {
            Resources resources = context.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                // Layout direction 1 is right-to-left, so the animation is mirrored horizontally
                // to match the mirrored layout.
                if (configuration != null && configuration.getLayoutDirection() == 1) {
                    View view4 = this.lottieView;
                    if (view4 != null) {
                        view4.setScaleX(-1.0f);
                    }
                }
            }

        }
        // Keyframes rise from 1.0 to 1.3, dip to 0.8 and settle back at 1.0 over 500 ms with
        // linear timing, played once. The animator is only configured here, not started.
        this.animator = ValueAnimator.ofFloat(1.0f, 1.3f, 0.8f, 1.1f, 0.9f, 1.0f);
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration(500L);
            valueAnimator.setRepeatCount(0);
            valueAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 13));
        }

        int i = this.defaultRating;
        if (debug) {


            LogUtils.logValue(i, "defaultSelectStartNum:", "RateStarDialog");
        }
        // The initial state uses the clamped default; with 0 the submit button stays hidden and
        // the title shows the guide text.
        updateRatingViews(getRatingIcon(i), i, getRatingText(i));
        LifecycleLottieView view5 = this.lottieView;
        if (view5 != null) {
            // The animation is bound to a lifecycle only when the dialog's context is a
            // LifecycleOwner.
            if (getContext() instanceof LifecycleOwner) {
                Context context2 = getContext();
                view5.bindLifecycle((LifecycleOwner) context2);
            }
            View view6 = this.ratingBar;
            if (view6 != null) {
                view6.setVisibility(View.VISIBLE);
            }



            // Loads the animation from a remote zip archive, passing the helper a RateDialogBinder
            // bound to this dialog.
            ImageLoadHelper.loadLottieFromUrl$default(view5, "https://files.example/40b977df/zip/13d220955c2fc4454081152bb2e90312.zip", new RateDialogBinder(this, 0), 8);
        }
        LottieAnimationView view7 = this.lottieView;
        if (view7 != null) {
            view7.addAnimatorListener(new ViewAnimatorListener(this, 4));
        }
        ((android.widget.ImageView) findViewById(R.id.iv_cancel)).setOnClickListener(new RatingPopupClickListener(this, 0));
        com.garrilia.story.dialog.rating.BaseRatingBar baseRatingBar2 = this.ratingBar;
        if (baseRatingBar2 != null) {
            baseRatingBar2.setOnRatingChangeListener(new MultiTypeCallbackAdapter(this, 20));
        }
        android.widget.TextView textView5 = this.submitView;
        if (textView5 != null) {
            textView5.setOnClickListener(new RatingPopupClickListener(this, 1));
        }
    }


    @Override // android.app.Dialog
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the Lottie animation whenever the dialog's window is detached.
        LottieAnimationView view = this.lottieView;
        if (view != null) {
            view.cancelAnimation();
        }
    }

    @Override // android.app.Dialog
    public void onStop() {
        super.onStop();
        // Stops both the keyframe animator and the Lottie animation when the dialog stops.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        LottieAnimationView view = this.lottieView;
        if (view != null) {
            view.cancelAnimation();
        }
    }

}
