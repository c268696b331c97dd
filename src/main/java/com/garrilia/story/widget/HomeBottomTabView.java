package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 项目首页-底部tab view UI
 */
public final class HomeBottomTabView extends RelativeLayout {
    public Map<Integer, View> viewCache;

    public HomeBottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.viewCache = (Map) new LinkedHashMap<Integer, View>();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        LayoutInflater.from(context).inflate(R.layout.home_bottom_tab_view, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabHomeView, defStyleAttr, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ta, StringDecoder.decode(""));
        int iconId = ta.getResourceId(0, 0);
        ((ImageView) findViewCached(R.id.img_icon)).setImageResource(iconId);
        ta.recycle();
    }

    // Default-argument bridge: bit 2 drops attrs, bit 4 drops defStyleAttr
    public HomeBottomTabView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View findViewCached(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null && (view = HomeBottomTabView.this.findViewById(id)) != null) {
            cache.put(id, view);
        }
        return view;
    }

    public final void setIcon(int id, Drawable icon) {
        if (icon != null) {
            ((ImageView) findViewCached(R.id.img_icon)).setImageDrawable(icon);
            return;
        }
        ((ImageView) findViewCached(R.id.img_icon)).setImageResource(id);
    }
}
