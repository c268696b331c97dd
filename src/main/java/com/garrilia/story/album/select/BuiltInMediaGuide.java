package com.garrilia.story.album.select;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;

public final class BuiltInMediaGuide implements GuidePage {

    private final boolean isRtl;

    public BuiltInMediaGuide() {
        this.isRtl = ScreenUtils.isRtl();
    }

    @Override
    public int getGuideMargin() {
        return ((this.isRtl) ? 48 : 16);
    }

    @Override
    public int getHighlightPadding() {
        return 0;
    }

    @Override
    public int getGuideGravity() {
        return 6;
    }

    @Override
    public int getHighlightShape() {
        return 0;
    }

    @Override
    public View createGuideView(LayoutInflater inflater, Rect circleRect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));

        View view = inflater.inflate(R.layout.guide_view_built_in_media, null);

        int width = ScreenUtils.getScreenWidth();
        GuideLayoutParams layoutParams = new GuideLayoutParams(width, (width * 2) / 3);

        if (this.isRtl) view.setScaleX(-1f);
        layoutParams.verticalOffset = -0.5f;
        layoutParams.horizontalOffset = 0.35f;
        layoutParams.gravity = this.getGuideGravity();
        layoutParams.margin = this.getGuideMargin();
        view.setLayoutParams(layoutParams);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }
}
