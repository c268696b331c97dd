/*
 * A frame that hosts the filter-picker fragment and holds the current filter name and a selection
 * callback. When built from an AppCompatActivity, it adds a FilterParentFragment to its container,
 * or reuses the one already registered under the same tag. It then gives that fragment a
 * StoryFilterSelectListener made for this view.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.veltatix.myvideo.fragment.FilterParentFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;

import renvolix.StoryFilterSelectListener;
import renvolix.ParamFunction;
import kotlin.Unit;

public final class StoryEditFilterView extends FrameLayout {
    public FilterParentFragment filterFragment;
    public String currentFilterName;
    public ParamFunction filterSelectCallback;


    public StoryEditFilterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.currentFilterName = "None";
        // Inflating with a non-null root and no attach flag attaches the layout to this frame, so
        // no addView call follows.
        LayoutInflater.from(context).inflate(R.layout.layout_story_edit_filter, this);
        // Any other context, including a wrapper around an activity, skips the fragment and leaves
        // filterFragment null.
        if (context instanceof AppCompatActivity) {
            FilterParentFragment fragment = new FilterParentFragment();
            FragmentManager fm = ((AppCompatActivity)context).getSupportFragmentManager();

            String TAG = "FilterParentFragment";
            // Reusing a fragment already found by tag, such as one restored with the activity,
            // avoids adding a second copy; the new instance made above is then dropped.
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state is saved, and like commit, it runs later rather than at once.
            if (fm.findFragmentByTag(TAG) == null) {
                fm.beginTransaction().replace(R.id.fl_story_edit_filter, fragment, TAG).commitAllowingStateLoss();
            } else {
                fragment = (FilterParentFragment) fm.findFragmentByTag(TAG);
            }

            // The listener is set on whichever instance is kept, so a reused fragment also reports
            // to this view.
            fragment.listener = new StoryFilterSelectListener(this);
            this.filterFragment = fragment;
        }

    }

    public final String getCurrentFilterName() {
        return this.currentFilterName;
    }

    public final void setCurrentFilterName(String value) {
        this.currentFilterName = value;
    }

    public final ParamFunction<Resource, Unit> getOnFilterSelect() {
        return this.filterSelectCallback;
    }

    public final void setOnFilterSelect(ParamFunction<? super Resource, Unit> it) {
        this.filterSelectCallback = it;
    }

}
