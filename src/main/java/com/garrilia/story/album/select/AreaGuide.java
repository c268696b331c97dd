package com.garrilia.story.album.select;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;

/**
 * select area guide view
 */
public final class AreaGuide implements GuidePage {

    @Override
    public int getHighlightPadding() {
        return 0;
    }


    @Override
    public int getGuideGravity() {
        return 2;
    }

    @Override
    public int getHighlightShape() {
        return 0;
    }

    /**
     * if >0,will show icon
     */
    private final int iconResId;

    /**
     * the offset of guide view
     */
    private final float verticalOffset;

    private ImageView icon;

    private ObjectAnimator animator;

    public AreaGuide() {
        this(0f, -1);
    }

    public AreaGuide(float verticalOffset, int iconResId) {
        this.verticalOffset = verticalOffset;
        this.iconResId = iconResId;
    }

    // Bits of defaultsMask select the default value for each argument.
    public AreaGuide(float verticalOffset, int iconResId, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this((defaultsMask & 1) != 0 ? 0.0F : verticalOffset, (defaultsMask & 2) != 0 ? -1 : iconResId);
    }

    @Override
    public View createGuideView(LayoutInflater inflater, Rect circleRect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        View view = inflater.inflate(R.layout.layout_album_guide_select_area, null);
        GuideLayoutParams guideLayoutParams = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);

        icon = view.findViewById(R.id.iv_area_icon);

        if (iconResId > 0) {
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(40f), ScreenUtils.dpToPx(40f));
            iconParams.bottomMargin = ScreenUtils.dpToPx(14f);
            if (icon != null) {
                icon.setImageResource(iconResId);
            }
            if (icon != null) {
                icon.setLayoutParams(iconParams);
            }
        }
        guideLayoutParams.verticalOffset = verticalOffset;
        guideLayoutParams.gravity = this.getGuideGravity();
        guideLayoutParams.margin = this.getGuideMargin();
        view.setLayoutParams(guideLayoutParams);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public int getGuideMargin() {
        return 32;
    }

    public void startAnimation() {
        if (icon != null) {
            animator = ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y, 0f, 14f, 0f);
            animator.setDuration(600);
            animator.setRepeatCount(100000000);
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
