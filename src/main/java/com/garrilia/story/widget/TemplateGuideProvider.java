package com.garrilia.story.widget;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import renvolix.ScreenUtils;

public final class TemplateGuideProvider implements GuidePage {
    private final boolean isRtl = ScreenUtils.isRtl();

    private static final void startArrowAnimation(final View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.translation_left_right));
    }

    @Override
    public int getGuideGravity() {
        return 4;
    }

    @Override
    public View createGuideView(LayoutInflater inflater, Rect targetRect) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        View view = inflater.inflate(R.layout.guide_view_for_template_download, null);

        // Mirror the arrow for right-to-left layouts
        View ivArrow = view.findViewById(R.id.iv_arrow);
        if (ScreenUtils.isRtl() && ivArrow != null) {
            ivArrow.setScaleX(-1);
        }

        GuideLayoutParams lp = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        lp.gravity = getGuideGravity();
        lp.offsetY = getYOffset();
        if (targetRect != null) {
            int targetHeight = targetRect.height();
            int targetWidth = targetRect.width();
            lp.marginTop = -(float) ScreenUtils.pxToDp((float) targetHeight * 1.0f);
            lp.offsetX = ScreenUtils.pxToDp((float) targetWidth * 1.1f)
                    * (isRtl ? 1.0f : -1.0f);
        }

        view.setLayoutParams(lp);
        view.postDelayed(() -> startArrowAnimation(view), 200);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return isRtl ? 16 : 48;
    }

    @Override
    public int getHighlightShape() {
        return 0;
    }
}
