package com.garrilia.story.widget;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;

public final class GuideViewExport implements GuidePage {
    private final boolean mirrored;
    private ObjectAnimator animator;
    private ImageView hintImage;

    public GuideViewExport(boolean mirrored) {
        this.mirrored = mirrored;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getFitPosition() {
        return this.mirrored ? 16 : 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater, Rect rect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        View guideView = inflater.inflate(R.layout.guide_view_new_user_export, null);
        GuideLayoutParams params = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        this.hintImage = (ImageView) guideView.findViewById(R.id.hint_image);
        View rootView = guideView.findViewById(R.id.tv_tap_use);
        Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
        TextView tv = (TextView) rootView;
        if (rect != null) {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(ScreenUtils.spToPx(16.0f));
            float localWidth = textPaint.measureText(tv.getText().toString()) + (ScreenUtils.dpToPx(14.0f) * 2);
            int maxWidth = (int) (((double) ScreenUtils.getScreenWidth()) * 0.8d);
            tv.setLayoutParams(new LinearLayout.LayoutParams(localWidth < ((float) maxWidth) ? (int) localWidth : maxWidth, -2));
        }
        params.offsetX = this.mirrored ? 3.0f : -3.0f;
        params.offsetY = -19.0f;
        params.anchor = getAnchor();
        params.fitPosition = getFitPosition();
        guideView.setLayoutParams(params);
        Intrinsics.checkNotNullExpressionValue(guideView, StringDecoder.decode(""));
        return guideView;
    }

    public final void startAnimation() {
        ImageView imageView = this.hintImage;
        if (imageView != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0.0f, 15.0f, 0.0f);
            objectAnimator.setDuration(600);
            objectAnimator.setRepeatCount(100000000);
            this.animator = objectAnimator;
            if (objectAnimator != null) {
                objectAnimator.start();
            }
        }
    }

    public final void stopAnimation() {
        ObjectAnimator saveAnimator = this.animator;
        if (saveAnimator != null) {
            saveAnimator.cancel();
        }
    }
}
