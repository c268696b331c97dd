package com.veltatix.third.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.veltatix.third.tablayout.a.a_2;

import java.util.List;

/**
 * A row of tabs, each an icon over its title, that switches the fragments shown in a container:
 * the tab at position i shows fragment i. The first tab is selected at the start.
 */
public class CommonTabLayout extends LinearLayout {
    private List<a_2> tabs;
    private List<Fragment> fragments;
    private FragmentActivity activity;
    private int containerId;
    private int current = -1;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the tabs, and the fragments in the container with that id. */
    public void a(List<a_2> tabs, FragmentActivity activity, int containerId, List<Fragment> fragments) {
        this.tabs = tabs;
        this.activity = activity;
        this.containerId = containerId;
        this.fragments = fragments;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setId(R.id.tv_tab);
            tab.setText(tabs.get(i).a());
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(0);
    }

    private void select(int position) {
        if (position == current || position >= tabs.size()) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (current >= 0 && current < fragments.size()) {
            ft.hide(fragments.get(current));
        }
        if (position < fragments.size()) {
            Fragment fragment = fragments.get(position);
            if (!fragment.isAdded()) {
                ft.add(containerId, fragment);
            }
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : Color.GRAY);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, selected ? tabs.get(i).b() : tabs.get(i).c(), 0, 0);
        }
    }
}
