package com.garrilia.story.widget;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RatioConstraintLayout extends ConstraintLayout {
    private float ratio;

    public void setRatio(float ratio) {
        this.ratio = ratio;
        this.requestLayout();
    }

    // Narrows the width or the height so that width / height matches the ratio.
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.ratio > 0.0F) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec) + this.getPaddingBottom();
            float r = 1.0F * (float) width / (float) height;
            if (r > this.ratio) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) ((float) height * this.ratio),
                        MeasureSpec.EXACTLY);
            } else if (r < this.ratio) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) ((float) width / this.ratio),
                        MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected RatioConstraintLayout() {
        super((Context) null);
    }
}
