package com.garrilia.story.widget;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuideLayout.GuideLayoutParams;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;
import kotlin.Unit;

import java.util.Locale;

public final class GuideViewSkip implements GuidePage {
    private Function0<Unit> clickListener;
    private final boolean flag;
    private int offset;

    public GuideViewSkip(int offset) {
        this.offset = offset;
        this.flag = ScreenUtils.isRtl();
    }

    private static final void onGuideClicked(GuideViewSkip render, View view) {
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
        return this.flag ? 7 : 8;
    }

    @Override
    public int getYOffset() {
        return this.offset;
    }

    @Override
    public int getFitPosition() {
        return -1;
    }

    @Override
    public int getXOffset() {
        return this.flag ? 13 : -13;
    }

    @Override
    public View getView(LayoutInflater inflater, Rect rect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        View guideView = inflater.inflate(R.layout.guide_view_new_user_for_water_fall_skip, null);
        GuideLayoutParams params = new GuideLayoutParams(GuideLayoutParams.WRAP_CONTENT, GuideLayoutParams.WRAP_CONTENT);
        TextView title = (TextView) guideView.findViewById(com.garrilia.story.permission.R.id.tv_title);
        String lowerTitle = title.getText().toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerTitle, StringDecoder.decode(""));
        title.setText(lowerTitle);
        guideView.setOnClickListener(new SkipClicker(this));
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

    private static final class SkipClicker implements View.OnClickListener {
        private final GuideViewSkip skip;

        public  SkipClicker(GuideViewSkip skip) {
            this.skip = skip;
        }

        @Override
        public void onClick(View v) {
            onGuideClicked(this.skip, v);
        }
    }
}
