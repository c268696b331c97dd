package com.garrilia.story.guide;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.guideview.GuidePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The guide page that points at home's Mine tab (GuideHelper's tab guide): the editor hint bubble,
 * above the highlighted tab; a tap on it runs the click listener.
 */
public final class MineTabGuide implements GuidePage {
    private Function0<Unit> clickListener;

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public View getView(LayoutInflater inflater, Rect rect) {
        View view = inflater.inflate(R.layout.guide_view_editor_4_function, null);
        TextView hint = view.findViewById(R.id.tv_chose_hint);
        if (hint != null) {
            hint.setText(R.string.guide_editor_function);
        }
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.invoke();
            }
        });
        return view;
    }

    public void setClickListener(Function0<Unit> listener) {
        this.clickListener = listener;
    }
}
