package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.widget.ExceptionLayout;
import com.garrilia.story.widget.flowlayout.TagFlowLayout;
import com.garrilia.story.zennovik.widget.ScrollBanner;

/**
 * Binds fragment_template_main: the home header (status bar space, search button, pro entry,
 * order notice and three banners) in the app bar, the category tabs or tag row under it, the
 * category pager and the state view. renvolix.TemplateMainBinder builds it.
 */
public final class FragmentTemplateMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    public final ScrollBanner bannerLarge;
    public final ScrollBanner bannerMiddle;
    public final ScrollBanner bannerSmall;
    public final ExceptionLayout statusView;
    public final TagFlowLayout scrollTagContainer;
    public final RelativeLayout baoziGuide;
    public final HorizontalScrollView scrollView;
    public final ImageView flSearch;
    public final TabLayout tabLayout;
    public final RelativeLayout flNotice;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    public final View statusBar;
    /** The bar behind the top controls, whose colour fades in as the header scrolls away. */
    public final View topBarBackground;

    public FragmentTemplateMainBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, ScrollBanner bannerLarge,
            ScrollBanner bannerMiddle, ScrollBanner bannerSmall, ExceptionLayout statusView, TagFlowLayout scrollTagContainer,
            RelativeLayout baoziGuide, HorizontalScrollView scrollView, ImageView flSearch, TabLayout tabLayout,
            RelativeLayout flNotice, Toolbar toolbar, ViewPager2 viewPager, View statusBar) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.bannerLarge = bannerLarge;
        this.bannerMiddle = bannerMiddle;
        this.bannerSmall = bannerSmall;
        this.statusView = statusView;
        this.scrollTagContainer = scrollTagContainer;
        this.baoziGuide = baoziGuide;
        this.scrollView = scrollView;
        this.flSearch = flSearch;
        this.tabLayout = tabLayout;
        this.flNotice = flNotice;
        this.toolbar = toolbar;
        this.topBarBackground = toolbar;
        this.viewPager = viewPager;
        this.statusBar = statusBar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
