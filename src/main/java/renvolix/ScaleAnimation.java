package renvolix;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.chad.library.adapter.base.animation.BaseAnimation;

public class ScaleAnimation extends BaseAnimation {
    @Override
    public void initAnimator() {
        this.targetView.setScaleX(0.0f);
        this.targetView.setScaleY(0.0f);
        this.targetView.setAlpha(0.0f);
        this.targetView.post(new Runnable() {
            @Override
            public void run() {
                ScaleAnimation.this.applyPivot();
            }
        });
    }

    @Override
    public void animateShow() {
        this.targetView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(StyleConfig.getDuration()).setInterpolator(new OvershootInterpolator(1.0f)).start();
    }

    @Override
    public void animateDismiss() {
        this.targetView.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(StyleConfig.getDuration()).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    public ScaleAnimation(View view, PivotPosition pivotPosition) {
        super(view, pivotPosition);
    }

    private void applyPivot() {
        if (this.pivotPosition == PivotPosition.SCALE_FROM_CENTER) {
            this.targetView.setPivotX(this.targetView.getMeasuredWidth() / 2);
            this.targetView.setPivotY(this.targetView.getMeasuredHeight() / 2);
        } else if (this.pivotPosition == PivotPosition.SCALE_FROM_TOP_LEFT) {
            this.targetView.setPivotX(0.0f);
            this.targetView.setPivotY(0.0f);
        } else if (this.pivotPosition == PivotPosition.SCALE_FROM_TOP_RIGHT) {
            this.targetView.setPivotX(this.targetView.getMeasuredWidth());
            this.targetView.setPivotY(0.0f);
        } else if (this.pivotPosition == PivotPosition.SCALE_FROM_BOTTOM_LEFT) {
            this.targetView.setPivotX(0.0f);
            this.targetView.setPivotY(this.targetView.getMeasuredHeight());
        } else if (this.pivotPosition == PivotPosition.SCALE_FROM_BOTTOM_RIGHT) {
            this.targetView.setPivotX(this.targetView.getMeasuredWidth());
            this.targetView.setPivotY(this.targetView.getMeasuredHeight());
        }
    }
}
