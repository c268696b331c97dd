package com.garrilia.story.album.select;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;

/**
 * portrait only guide view
 *
 */
public final class PortraitOnlyGuide implements GuidePage {

    private final boolean widenSubtitle;
    private final Context context;

    public PortraitOnlyGuide(boolean widenSubtitle, Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.widenSubtitle = widenSubtitle;
        this.context = context;
    }

    public int getGuideMargin() {
        return 32;
    }

    public int getHighlightPadding() {
        return 0;
    }

    public int getGuideGravity() {
        return 2;
    }

    public int getHighlightShape() {
        return 0;
    }

    public View createGuideView(LayoutInflater inflater, Rect circleRect) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        View view = inflater.inflate(R.layout.guide_view_portrait_only, null);
        TextView subtitle = view.findViewById(R.id.tv_subtitle);
        if (widenSubtitle) {
            ViewGroup.LayoutParams params = subtitle.getLayoutParams();
            params.width = ScreenUtils.dpToPx(120f);
            subtitle.setLayoutParams(params);
        }
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }
}
