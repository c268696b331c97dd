package com.garrilia.story.album.select;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;

/**
 * Orientation guide with an arrow aligned to the highlighted area.
 */
public final class OrientationGuide implements GuidePage {

    private final boolean isRtl;

    public OrientationGuide() {
        this.isRtl = ScreenUtils.isRtl();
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

        View view = inflater.inflate(R.layout.layout_album_orientation_guide_dialog, null);

        int screenWidth = ScreenUtils.getScreenWidth();
        int margin = (int) (screenWidth * 0.12);
        float offset = ScreenUtils.pxToDp(margin);

        if (highlightRect != null) {
            // No side margin when the highlighted area sits near the leading edge.
            if (isRtl) {
                boolean nearEdge = highlightRect.left > screenWidth * 2 / 3;
                margin = nearEdge ? 0 : margin;
                offset = nearEdge ? 0f : offset;
            } else {
                boolean nearEdge = highlightRect.left <= screenWidth / 3;
                margin = nearEdge ? 0 : margin;
                offset = nearEdge ? 0f : offset;
            }

            int arrowMargin = 0;
            if (isRtl) {
                arrowMargin = screenWidth - highlightRect.right - margin + (highlightRect.width() - ScreenUtils.dpToPx(16f)) / 2;
            } else {
                arrowMargin = highlightRect.right - (highlightRect.width() + ScreenUtils.dpToPx(16f)) / 2 - margin;
            }

            LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView arrowView = view.findViewById(R.id.iv_arrow);
            if (isRtl) {
                arrowParams.rightMargin = arrowMargin;
            } else {
                arrowParams.leftMargin = arrowMargin;
            }
            arrowView.setLayoutParams(arrowParams);
        }

        final GuideLayoutParams guideLayoutParams = new GuideLayoutParams(screenWidth - margin, -2);

        guideLayoutParams.horizontalOffset = isRtl ? 0f : offset;
        guideLayoutParams.verticalOffset = 1f;
        guideLayoutParams.gravity = this.getGuideGravity();
        guideLayoutParams.margin = this.getGuideMargin();
        view.setLayoutParams(guideLayoutParams);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public int getGuideMargin() {
        return 64;
    }

    @Override
    public int getGuideGravity() {
        return 4;
    }
}
