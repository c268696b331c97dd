package com.garrilia.story.widget;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.internal.Intrinsics;

public final class GuideViewReplaceMaterial implements GuidePage {
    private final boolean firstStep;
    private ImageView imageView;
    private final boolean mirrored;

    public GuideViewReplaceMaterial(boolean mirrored, boolean firstStep) {
        this.mirrored = mirrored;
        this.firstStep = firstStep;
    }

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
        return this.firstStep ? 16 : 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater, Rect rect) {
        View guideView;
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        if (this.firstStep) {
            guideView = inflater.inflate(R.layout.guide_view_new_user_replace_material_first, null);
        } else {
            guideView = inflater.inflate(R.layout.guide_view_new_user_replace_material, null);
        }
        GuideLayoutParams params = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        this.imageView = (ImageView) guideView.findViewById(R.id.hint_image);
        View rootView = guideView.findViewById(R.id.tv_tap_use);
        Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
        TextView tv = (TextView) rootView;
        params.offsetX = 0.0f;
        params.offsetY = 40.0f;
        params.anchor = getAnchor();
        params.fitPosition = getFitPosition();
        guideView.setLayoutParams(params);
        Intrinsics.checkNotNullExpressionValue(guideView, StringDecoder.decode(""));
        return guideView;
    }
}
