package com.garrilia.story.widget;

import android.graphics.Rect;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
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

public final class GuideViewWaterFall implements GuidePage {
    private Function0<Unit> clickListener;
    private final boolean mirrored = ScreenUtils.isRtl();

    private static final void onGuideClicked(GuideViewWaterFall render, View view) {
        Intrinsics.checkNotNullParameter(render, StringDecoder.decode(""));
        if (render.clickListener != null) {
            Function0<Unit> listener = render.clickListener;
            if (listener != null) {
                listener.invoke();
            }
        }
    }

    @Override
    public int getAnchor() {
        return this.mirrored ? 1 : 3;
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
        View guideView = inflater.inflate(R.layout.guide_view_new_user_for_water_fall, null);
        GuideLayoutParams params = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        View rootView = guideView.findViewById(R.id.hint_image);
        Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
        if (this.mirrored) {
            rootView.setScaleX(-1.0f);
        }
        if (rect != null) {
            int width = (int) (((double) rect.width()) * 0.5d);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            View rootView2 = guideView.findViewById(R.id.tv_tap_use);
            Intrinsics.checkNotNullExpressionValue(rootView2, StringDecoder.decode(""));
            TextView tv = (TextView) rootView2;
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(ScreenUtils.spToPx(14.0f));
            float localWidth = textPaint.measureText(tv.getText().toString()) + (ScreenUtils.dpToPx(8.0f) * 2);
            int maxWidth = (int) (((double) rect.width()) * 0.9d);
            tv.setLayoutParams(new LinearLayout.LayoutParams(localWidth < ((float) maxWidth) ? (int) localWidth : maxWidth, -2));
            tv.setOnClickListener(new WaterFallIvClicker(this));
        }
        params.offsetX = this.mirrored ? -10.0f : 10.0f;
        params.anchor = getAnchor();
        params.fitPosition = getFitPosition();
        guideView.setLayoutParams(params);
        Intrinsics.checkNotNullExpressionValue(guideView, StringDecoder.decode(""));
        return guideView;
    }

    public final void setClickListener(Function0<Unit> listener) {
        this.clickListener = listener;
    }

    private static final class WaterFallIvClicker implements View.OnClickListener {

        private final GuideViewWaterFall mWaterFall;

        public  WaterFallIvClicker(GuideViewWaterFall waterFall) {
            this.mWaterFall = waterFall;
        }

        @Override
        public void onClick(View v) {
            onGuideClicked(this.mWaterFall,v);
        }
    }
}
