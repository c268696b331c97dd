/*
 * A RecyclerView whose measure pass first makes sure its layout manager points back at it, then
 * measures normally; on any exception it keeps the current measured size instead of failing the
 * layout.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public final class FixMeasureRecyclerView extends RecyclerView {

    public FixMeasureRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        try {
            LayoutManager lm = getLayoutManager();
            //fix lm.mRecyclerView is null
            if (lm != null) {
                // The field is declared on LayoutManager itself, so look it up there.
                Field field = LayoutManager.class
                        .getDeclaredField("mRecyclerView");
                field.setAccessible(true);
                // The field is assigned only when it is unset, so a manager already tied to a view
                // is left alone.
                if (field.get(lm) == null) {
                    field.set(lm, this);
                }
            }
            super.onMeasure(widthSpec, heightSpec);
        } catch (Exception e) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }
    }
}
