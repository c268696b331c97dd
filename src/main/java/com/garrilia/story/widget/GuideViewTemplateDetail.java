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

public final class GuideViewTemplateDetail implements GuidePage {
    public ObjectAnimator animator;
    public ImageView hintImage;

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater, Rect rect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        View guideView = inflater.inflate(R.layout.guide_view_new_user_for_template_detail, null);
        GuideLayoutParams params = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        this.hintImage = (ImageView) guideView.findViewById(R.id.hint_image);
        if (rect != null) {
            View rootView = guideView.findViewById(R.id.tv_tap_use);
            Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
            TextView tv = (TextView) rootView;
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(ScreenUtils.spToPx(16.0f));
            float localWidth = textPaint.measureText(tv.getText().toString()) + (ScreenUtils.dpToPx(12.0f) * 2);
            int maxWidth = (int) (((double) ScreenUtils.getScreenWidth()) * 0.8d);
            tv.setLayoutParams(new LinearLayout.LayoutParams(localWidth < ((float) maxWidth) ? (int) localWidth : maxWidth, -2));
        }
        params.offsetY = 14.0f;
        params.anchor = getAnchor();
        params.fitPosition = getFitPosition();
        guideView.setLayoutParams(params);
        Intrinsics.checkNotNullExpressionValue(guideView, StringDecoder.decode(""));
        return guideView;
    }

    public final void startAnimation() {
        ImageView imageView = this.hintImage;
        if (imageView != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0.0f, 14.0f, 0.0f);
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
