package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringCodec;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoryEditFilterTipView extends FrameLayout {
    public StoryEditFilterTipView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.hn, this);
    }

    // Bits 2 and 4 of mask select the default attribute set and default style
    public StoryEditFilterTipView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setFilterInfo(int index, String name) {
        ((TextView) findViewById(R.id.tv_filter_index)).setText(Intrinsics.stringPlus(StringCodec.decode(""), Integer.valueOf(index)));
        ((TextView) findViewById(R.id.tv_filter_name)).setText(name);
    }
}
