package com.garrilia.story.album.select;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.helper.ImageLoader;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;

public final class RecommendVideoGuide implements GuidePage {
    @Override
    public int getGuideMargin() {
        return 32;
    }

    @Override
    public int getGuideGravity() {
        return 6;
    }

    @Override
    public int getHighlightPadding() {
        return 0;
    }

    @Override
    public int getHighlightShape() {
        return 0;
    }

    @Override
    public View createGuideView(LayoutInflater inflater, Rect highlightRect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));

        View view = inflater.inflate(R.layout.layout_album_recommend_video_guide_dialog, null);

        int size = ScreenUtils.getScreenWidth() / 3;

        if (highlightRect != null) {
            View background = view.findViewById(R.id.view_bg);
            LottieAnimationView animationView = view.findViewById(R.id.image_highlight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            background.setLayoutParams(params);
            animationView.setLayoutParams(params);

            if (animationView != null) {
                ImageLoader.loadLottie(animationView, StringDecoder.decode(""), NoOpCallback.INSTANCE, null, 8, null);
            }
        }

        GuideLayoutParams layoutParams = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        layoutParams.horizontalOffset = 0.0F;
        layoutParams.verticalOffset = 0F;
        layoutParams.gravity = this.getGuideGravity();
        layoutParams.margin = this.getGuideMargin();
        view.setLayoutParams(layoutParams);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }
}
