package com.garrilia.story.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import kotlin.jvm.internal.Intrinsics;

public final class RoundOutlineHelper {
    private static final String TAG;
    private static final float cornerRadius;
    private static final ViewOutlineProvider roundOutline;

    public static final ViewOutlineProvider getRoundOutline() {
        return roundOutline;
    }

    public static final float getCornerRadius() {
        return cornerRadius;
    }

    static {
        TAG = StringDecoder.decode("");
        cornerRadius = (float) AppContext2.getContext().getResources().getDimensionPixelSize(R.dimen.story_feed_corner_radius);
        roundOutline = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(outline, StringDecoder.decode(""));
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getCornerRadius());
            }
        };
    }
}
