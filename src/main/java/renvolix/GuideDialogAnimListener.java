package renvolix;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.dialog.CompleteGuideSubDialog;

public final class GuideDialogAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final CompleteGuideSubDialog dialog;

    public GuideDialogAnimListener(CompleteGuideSubDialog completeGuideSubDialog, int mode) {
        this.mode = mode;
        this.dialog = completeGuideSubDialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                this.dialog.initialized = false;
                if (valueAnimator.getAnimatedFraction() > 0.7 && !this.dialog.initialized && !this.dialog.paymentPending) {
                    this.dialog.paymentPending = true;
                    this.dialog.getBinding().lottieStar.setVisibility(View.VISIBLE);
                    ImageLoadHelper.loadLottieFromUrl$default(this.dialog.getBinding().lottieStar, "https://files.example/40b977df/zip/693d0d5e21f8b2f22098b5ebd8fdd285.zip", null, 12);
                    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0f, 1.3f, 0.9f, 1.0f);
                    this.dialog.progressAnimator = scaleAnimator;
                    TextView textView = this.dialog.getBinding().tvTitle;
                    scaleAnimator.setDuration(1000);
                    scaleAnimator.addUpdateListener(new ViewAnimatorUpdateListener(textView, 1));
                    scaleAnimator.start();
                }
                return;
            default:
                Object animatedValue = valueAnimator.getAnimatedValue();
                float floatValue = (Float) animatedValue;
                this.dialog.getBinding().btnGoon.setScaleX(floatValue);
                this.dialog.getBinding().btnGoon.setScaleY(floatValue);
                return;
        }
    }
}
