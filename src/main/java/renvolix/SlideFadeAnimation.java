package renvolix;

import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.chad.library.adapter.base.animation.BaseAnimation;

public class SlideFadeAnimation extends BaseAnimation {
    public boolean scaleXOnly = false;
    private FloatEvaluator floatEvaluator = new FloatEvaluator();
    private IntEvaluator intEvaluator = new IntEvaluator();
    private float startAlpha = 0.2f;
    private float startScale = 0.0f;
    private int offsetX = 0;
    private int offsetY = 0;

    @Override
    public void initAnimator() {
        this.targetView.setAlpha(this.startAlpha);
        this.targetView.setScaleX(this.startScale);
        if (!this.scaleXOnly) {
            this.targetView.setScaleY(this.startScale);
        }
        this.targetView.post(new Runnable() {
            @Override
            public void run() {
                SlideFadeAnimation.this.computeOffsets();
                SlideFadeAnimation.this.targetView.scrollTo(SlideFadeAnimation.this.offsetX, SlideFadeAnimation.this.offsetY);
                if (SlideFadeAnimation.this.targetView.getBackground() != null) {
                    SlideFadeAnimation.this.targetView.getBackground().setAlpha(0);
                }
            }
        });
    }

    @Override
    public void animateShow() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedFraction = valueAnimator.getAnimatedFraction();
                SlideFadeAnimation.this.targetView.setAlpha(SlideFadeAnimation.this.floatEvaluator.evaluate(animatedFraction, Float.valueOf(SlideFadeAnimation.this.startAlpha), (Float) 1.0f));
                SlideFadeAnimation.this.targetView.scrollTo(SlideFadeAnimation.this.intEvaluator.evaluate(animatedFraction, Integer.valueOf(SlideFadeAnimation.this.offsetX), (Integer) 0).intValue(), SlideFadeAnimation.this.intEvaluator.evaluate(animatedFraction, Integer.valueOf(SlideFadeAnimation.this.offsetY), (Integer) 0).intValue());
                float floatValue = SlideFadeAnimation.this.floatEvaluator.evaluate(animatedFraction, Float.valueOf(SlideFadeAnimation.this.startScale), (Float) 1.0f).floatValue();
                SlideFadeAnimation.this.targetView.setScaleX(floatValue);
                if (!SlideFadeAnimation.this.scaleXOnly) {
                    SlideFadeAnimation.this.targetView.setScaleY(floatValue);
                }
                // Fade the background in during the last tenth of the animation
                if (animatedFraction >= 0.9f && SlideFadeAnimation.this.targetView.getBackground() != null) {
                    SlideFadeAnimation.this.targetView.getBackground().setAlpha((int) (((animatedFraction - 0.9f) / 0.1f) * 255.0f));
                }
            }
        });
        ofFloat.setDuration(StyleConfig.getDuration()).setInterpolator(new FastOutSlowInInterpolator());
        ofFloat.start();
    }

    @Override
    public void animateDismiss() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedFraction = valueAnimator.getAnimatedFraction();
                SlideFadeAnimation.this.targetView.setAlpha(SlideFadeAnimation.this.floatEvaluator.evaluate(animatedFraction, (Float) 1.0f, Float.valueOf(SlideFadeAnimation.this.startAlpha)));
                SlideFadeAnimation.this.targetView.scrollTo(SlideFadeAnimation.this.intEvaluator.evaluate(animatedFraction, (Integer) 0, Integer.valueOf(SlideFadeAnimation.this.offsetX)).intValue(), SlideFadeAnimation.this.intEvaluator.evaluate(animatedFraction, (Integer) 0, Integer.valueOf(SlideFadeAnimation.this.offsetY)).intValue());
                float floatValue = SlideFadeAnimation.this.floatEvaluator.evaluate(animatedFraction, (Float) 1.0f, Float.valueOf(SlideFadeAnimation.this.startScale)).floatValue();
                SlideFadeAnimation.this.targetView.setScaleX(floatValue);
                if (!SlideFadeAnimation.this.scaleXOnly) {
                    SlideFadeAnimation.this.targetView.setScaleY(floatValue);
                }
                if (SlideFadeAnimation.this.targetView.getBackground() != null) {
                    SlideFadeAnimation.this.targetView.getBackground().setAlpha((int) (animatedFraction * 255.0f));
                }
            }
        });
        ofFloat.setDuration(StyleConfig.getDuration()).setInterpolator(new FastOutSlowInInterpolator());
        ofFloat.start();
    }

    public SlideFadeAnimation(View view, PivotPosition pivotPosition) {
        super(view, pivotPosition);
    }

    private void computeOffsets() {
        if (this.pivotPosition == PivotPosition.SLIDE_FROM_LEFT) {
            this.targetView.setPivotX(0.0f);
            this.targetView.setPivotY(this.targetView.getMeasuredHeight() / 2);
            this.offsetX = this.targetView.getMeasuredWidth();
            this.offsetY = 0;
        } else if (this.pivotPosition == PivotPosition.SLIDE_FROM_TOP_LEFT) {
            this.targetView.setPivotX(0.0f);
            this.targetView.setPivotY(0.0f);
            this.offsetX = this.targetView.getMeasuredWidth();
            this.offsetY = this.targetView.getMeasuredHeight();
        } else if (this.pivotPosition == PivotPosition.SLIDE_FROM_TOP) {
            this.targetView.setPivotX(this.targetView.getMeasuredWidth() / 2);
            this.targetView.setPivotY(0.0f);
            this.offsetY = this.targetView.getMeasuredHeight();
        } else if (this.pivotPosition == PivotPosition.SLIDE_FROM_TOP_RIGHT) {
            this.targetView.setPivotX(this.targetView.getMeasuredWidth());
            this.targetView.setPivotY(0.0f);
            this.offsetX = -this.targetView.getMeasuredWidth();
            this.offsetY = this.targetView.getMeasuredHeight();
        } else if (this.pivotPosition == PivotPosition.SLIDE_FROM_RIGHT) {
            this.targetView.setPivotX(this.targetView.getMeasuredWidth());
            this.targetView.setPivotY(this.targetView.getMeasuredHeight() / 2);
            this.offsetX = -this.targetView.getMeasuredWidth();
        } else if (this.pivotPosition == PivotPosition.SLIDE_FROM_BOTTOM_RIGHT) {
            this.targetView.setPivotX(this.targetView.getMeasuredWidth());
            this.targetView.setPivotY(this.targetView.getMeasuredHeight());
            this.offsetX = -this.targetView.getMeasuredWidth();
            this.offsetY = -this.targetView.getMeasuredHeight();
        } else if (this.pivotPosition == PivotPosition.SLIDE_FROM_BOTTOM) {
            this.targetView.setPivotX(this.targetView.getMeasuredWidth() / 2);
            this.targetView.setPivotY(this.targetView.getMeasuredHeight());
            this.offsetY = -this.targetView.getMeasuredHeight();
        } else if (this.pivotPosition == PivotPosition.SLIDE_FROM_BOTTOM_LEFT) {
            this.targetView.setPivotX(0.0f);
            this.targetView.setPivotY(this.targetView.getMeasuredHeight());
            this.offsetX = this.targetView.getMeasuredWidth();
            this.offsetY = -this.targetView.getMeasuredHeight();
        }
    }
}
