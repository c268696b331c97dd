package com.garrilia.story.widget;

import android.graphics.Rect;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;
import kotlin.Unit;

public final class GuideViewBanner implements GuidePage {
    private final boolean enabled;
    private Function0<Unit> clickListener;

    public GuideViewBanner() {
        this.enabled = ScreenUtils.isRtl();
    }

    private static final void onGuideClicked(GuideViewBanner render, View view) {
        Function0<Unit> listener;
        Intrinsics.checkNotNullParameter(render, StringDecoder.decode(""));
        if (render.clickListener != null && (listener = render.clickListener) != null) {
            listener.invoke();
        }
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public View getView(LayoutInflater inflater, Rect rect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        int bannerLayout = R.layout.guide_view_new_user_for_banner;
        View guideView = inflater.inflate(bannerLayout, (ViewGroup) null);
        GuideLayoutParams params = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        if (rect != null) {
            View rootView = guideView.findViewById(R.id.tv_tap_use);
            Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
            TextView tv = (TextView) rootView;
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(ScreenUtils.spToPx(14.0f));
            float localWidth = textPaint.measureText(tv.getText().toString()) + (ScreenUtils.dpToPx(8.0f) * 2);
            int maxWidth = (int) (((double) rect.width()) * 0.9d);
            int w = localWidth < ((float) maxWidth) ? (int) localWidth : maxWidth;
            tv.setLayoutParams(new LinearLayout.LayoutParams(w, -2));
            tv.setOnClickListener(new TapClicker(this));
        }
        params.offsetX = (float) getXOffset();
        params.offsetY = (float) getYOffset();
        params.anchor = getAnchor();
        params.fitPosition = getFitPosition();
        guideView.setLayoutParams(params);
        Intrinsics.checkNotNullExpressionValue(guideView, StringDecoder.decode(""));
        return guideView;
    }

    public final void setClickListener(Function0<Unit> listener) {
        this.clickListener = listener;
    }

    @Override
    public int getYOffset() {
        return 20;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    private static final class TapClicker implements View.OnClickListener {

        private final GuideViewBanner banenr;

        public  TapClicker(GuideViewBanner banner) {
            this.banenr = banner;
        }

        @Override
        public void onClick(View v) {
            onGuideClicked(this.banenr,v);
        }
    }
}
