/*
 * Builds a two-page template picker: the constructor inflates the layout, binds its three views or
 * throws naming the first one missing, then creates two TemplateEditFragment pages whose "type"
 * arguments are 101 and 102. The pages are cross-linked through their providers and shown in a
 * ViewPager2 that swipes only through the tabs, with a TabLayoutMediator keeping tabs and pages in
 * step. Afterwards, setCanGuide passes the guide flag to the first page only. restoreLastPosition,
 * at most once per 800 ms, moves the currently selected page back to its last position.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrilia.story.adapter.TemplateEditPagerAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryEditTemplateBinding;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TemplateEditFragment;

import renvolix.CollectionUtils;
import renvolix.DebugLog;
import renvolix.ParamFunction;
import renvolix.SwitchCallable;
import renvolix.TemplateTabListener;
import renvolix.ThrowHelper;

import java.util.ArrayList;

public final class StoryEditTemplateView extends FrameLayout {
    public static final int defaultTabIndex = 0;
    public final LayoutStoryEditTemplateBinding binding;
    public boolean active;
    public boolean canGuide;
    public final ArrayList<TemplateEditFragment> fragments;
    /**
     * Time of the last accepted restoreLastPosition call; it starts at 0, so the first call always
     * passes the 800 ms check.
     */
    public long lastClickTime;
    public ParamFunction templateSelectListener;
    public final String[] tabTitles;

    public final ParamFunction<Story, kotlin.Unit> getOnTemplateSelect() {
        return this.templateSelectListener;
    }

    public final void setOnTemplateSelect(ParamFunction<? super Story, kotlin.Unit> listener) {
        this.templateSelectListener = listener;
    }

    public StoryEditTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.tabTitles = new String[]{context.getString(R.string.txt_favorite), context.getString(R.string.name_effect_for_you_title)};
        this.fragments = new ArrayList<>();
        LayoutInflater from = LayoutInflater.from(context);
        // Inflated without attaching, then added explicitly so the layout's root becomes this
        // view's single child.
        View root = from.inflate(R.layout.layout_story_edit_template, this, false);
        addView(root);
        // Bind the child views; the id last tried names the missing view
        int id = R.id.fl_template_root;
        FrameLayout templateRoot = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_template_root);
        if (templateRoot != null) {
            id = R.id.tablayout_edit;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tablayout_edit);
            if (tabLayout != null) {
                id = R.id.vp_edit;
                ViewPager2 mViewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.vp_edit);
                if (mViewPager != null) {
                    this.binding = new LayoutStoryEditTemplateBinding((ConstraintLayout) root, templateRoot, tabLayout, mViewPager);
                    int i = 0;
                    int length = this.tabTitles.length;
                    while (i < length) {
                        String title = this.tabTitles[i];
                        i++;
                        TabLayout.Tab newTab = tabLayout.newTab();
                        newTab.setText(title);
                        tabLayout.addTab(newTab);
                    }
                    tabLayout.addOnTabSelectedListener(new TemplateTabListener(this));

                    TemplateEditFragment temp = new TemplateEditFragment();
                    Bundle tempArgs = new Bundle();
                    tempArgs.putInt("type", 101);
                    temp.setArguments(tempArgs);
                    // tabIndex matches this page's index in fragments, and so its tab position.
                    temp.tabIndex = 0;

                    TemplateEditFragment fragment = new TemplateEditFragment();
                    Bundle fragmentArgs = new Bundle();
                    fragmentArgs.putInt("type", 102);
                    fragment.setArguments(fragmentArgs);
                    fragment.tabIndex = 1;

                    // Each fragment's provider is built around the other fragment, so the two
                    // pages are cross-linked.
                    temp.provider = new FirstTabSelectHandler(fragment, this);
                    temp.importListener = new SwitchCallable(this, 5);
                    fragment.provider = new SecondTabSelectHandler(temp, this);

                    // Order matters: index 0 is the first tab, which setCanGuide and
                    // restoreLastPosition both rely on.
                    this.fragments.add(temp);
                    this.fragments.add(fragment);
                    Context context2 = getContext();
                    // The context must be a FragmentActivity, otherwise this cast throws; the
                    // adapter pages over the same list this view keeps.
                    mViewPager.setAdapter(new TemplateEditPagerAdapter((FragmentActivity) context2, this.fragments));
                    // Swiping is disabled, so pages change only when a tab is selected.
                    mViewPager.setUserInputEnabled(false);
                    // attach rebuilds the tabs from the adapter, titling each by position from
                    // tabTitles, so tabTitles needs one entry per fragment: two here.
                    new TabLayoutMediator(tabLayout, mViewPager, false, (tab, position) -> tab.setText(this.tabTitles[position])).attach();
                    return;
                }
            }
        }
        // Reached when any lookup returned null; id still holds the view being looked up, so the
        // message names that view. The throw null after it means the constructor never completes
        // without binding assigned.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        throw null;
    }

    /**
     * Stores the flag and hands it only to the first fragment; every later fragment is forced to
     * false. Example: setCanGuide(true) gives fragments[0].canGuide = true and
     * fragments[1].canGuide = false.
     */
    public final void setCanGuide(boolean pCanGuide) {
        this.canGuide = pCanGuide;
        int index = 0;
        for (Object obj : this.fragments) {
            int nextIndex = index + 1;
            // Guards against the running index wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            TemplateEditFragment it = (TemplateEditFragment) obj;
            if (index == 0) {
                it.canGuide = this.canGuide;
            } else {
                it.canGuide = false;
            }
            index = nextIndex;
        }
    }

    public final void restoreLastPosition() {
        // Ignore calls that come within 800 ms of the previous one
        if (System.currentTimeMillis() - this.lastClickTime < 800L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        TabLayout tabLayout = this.binding.tablayoutEdit;
        // The selected tab position indexes fragments directly, which holds because tabs and
        // fragments are in the same order.
        Object templateEditFragment = this.fragments.get(tabLayout.getSelectedTabPosition());
        TemplateEditFragment fragment = (TemplateEditFragment) templateEditFragment;
        if (TemplateEditFragment.debug) {
            DebugLog.logInt(fragment.lastPosition, "restoryLastPosition:", "TemplateEditFragment");
        }
        // selectedPosition is set to lastPosition before selectPosition runs, so the fragment sees
        // the restored position as selected. The false is passed through to selectPosition.
        fragment.selectPosition(fragment.selectedPosition = fragment.lastPosition, false);
    }
}
