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

public final class GuideViewReplaceTemplate implements GuidePage {
    private ImageView imageView;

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
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater, Rect rect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        View guideView = inflater.inflate(R.layout.guide_view_new_user_replace_template, null);
        GuideLayoutParams params = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        this.imageView = (ImageView) guideView.findViewById(R.id.hint_image);
        View rootView = guideView.findViewById(R.id.tv_tap_use);
        Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
        TextView tv = (TextView) rootView;
        params.offsetX = -65.0f;
        params.offsetY = 55.0f;
        params.anchor = getAnchor();
        params.fitPosition = getFitPosition();
        guideView.setLayoutParams(params);
        Intrinsics.checkNotNullExpressionValue(guideView, StringDecoder.decode(""));
        return guideView;
    }
}
