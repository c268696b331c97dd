package org.brilaria.saturn.stark.mediation.admob;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.nativead.MediaView;

/**
 * description ：自定义 admob MediaView
 */
public class AdmobMediaView extends MediaView {

    private float mediaRatio;

    public AdmobMediaView(Context context) {
        super(context);
    }

    public AdmobMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdmobMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdmobMediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setMediaRatio(float mediaRatio) {
        this.mediaRatio = mediaRatio == 0 ? 16f / 9 : mediaRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && mediaRatio > 0.05f) {
            int heightPixels = (int) ((maxWidth / mediaRatio) + 0.5f) + getPaddingTop() + getPaddingBottom();
            heightPixels = MeasureSpec.makeMeasureSpec(heightPixels, MeasureSpec.EXACTLY);
            heightMeasureSpec = heightPixels;
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && mediaRatio > 0.05f) {
            int widthPixels = (int) ((maxHeight * mediaRatio) + 0.5f) + getPaddingLeft() + getPaddingRight();
            widthPixels = MeasureSpec.makeMeasureSpec(widthPixels, MeasureSpec.EXACTLY);
            widthMeasureSpec = widthPixels;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
