package org.brilaria.saturn.stark.mediation.admob;

import android.content.Context;

import com.google.android.gms.ads.nativead.MediaView;

public class RatioMediaView extends MediaView {

    public void setMediaRatio(float ratio) {
        this.mediaRatio = ratio == 0 ? DEFAULT_RATIO : ratio;
    }
    private static final float DEFAULT_RATIO = 16 / 9f;
    private float mediaRatio;

    public RatioMediaView(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && mediaRatio > 0.05f) {
            int height = (int) ((widthSize / mediaRatio) + 0.5f) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && mediaRatio > 0.05f) {
            int width = (int) ((heightSize * mediaRatio) + 0.5f) + getPaddingLeft() + getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
