package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrilia.story.android.R;
import com.garrilia.story.widget.ExceptionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The category tab's views: the title bar with its VIP and search icons, the refreshable category
 * list, its state layout, and the floating random button.
 */
public final class FragmentTabCategoryBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout titleBar;
    public final ImageView vipButton;
    public final ImageView searchIcon;
    public final SmartRefreshLayout refreshLayout;
    /** The refresh layout also does the list's load-more. */
    public final SmartRefreshLayout loadMoreView;
    public final RecyclerView recyclerView;
    public final ExceptionLayout stateLayout;
    public final LinearLayout randomButton;

    public FragmentTabCategoryBinding(FrameLayout rootView, FrameLayout titleBar, ImageView vipButton, ImageView searchIcon, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ExceptionLayout stateLayout, LinearLayout randomButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.vipButton = vipButton;
        this.searchIcon = searchIcon;
        this.refreshLayout = refreshLayout;
        this.loadMoreView = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.randomButton = randomButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static FragmentTabCategoryBinding bind(View view) {
        int id = R.id.title_bar;
        FrameLayout titleBar = ViewBindings.findChildViewById(view, id);
        if (titleBar != null) {
            id = R.id.vip_button;
            ImageView vipButton = ViewBindings.findChildViewById(view, id);
            if (vipButton != null) {
                id = R.id.search_icon;
                ImageView searchIcon = ViewBindings.findChildViewById(view, id);
                if (searchIcon != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.state_layout;
                            ExceptionLayout stateLayout = ViewBindings.findChildViewById(view, id);
                            if (stateLayout != null) {
                                id = R.id.random_button;
                                LinearLayout randomButton = ViewBindings.findChildViewById(view, id);
                                if (randomButton != null) {
                                    return new FragmentTabCategoryBinding((FrameLayout) view, titleBar, vipButton, searchIcon, refreshLayout, recyclerView, stateLayout, randomButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
