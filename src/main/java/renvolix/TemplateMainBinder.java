/*
 * Binds an inflated template home screen to its generated binding, acting as a one-argument
 * function reference to the binding's static bind method. invoke looks up sixteen required
 * children by ID in one fixed order, and each lookup runs only when every earlier one succeeded.
 * id tracks the lookup in progress, so the error can name the first missing view. Two of the
 * children, iv_horn and tv_detail, are only checked for presence and are not stored. The other
 * fourteen, plus the root, go into the binding.
 */
package renvolix;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.android.databinding.FragmentTemplateMainBinding;
import com.garrilia.story.zennovik.widget.ScrollBanner;
import com.garrilia.story.widget.ExceptionLayout;
import com.garrilia.story.widget.HomeProVIew;
import com.garrilia.story.widget.flowlayout.TagFlowLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TemplateMainBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Shared instance that callers use as the bind function for this layout.
     */
    public static final TemplateMainBinder FACTORY;

    static {
        // Built with arity 1, the binding class as owner, the name and JVM signature of bind, and
        // flags 0, which FunctionReferenceImpl records for reflection.
        FACTORY = new TemplateMainBinder(1, FragmentTemplateMainBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentTemplateMainBinding;", 0);
    }

    @Override
    public final Object invoke(Object root) {
        View view = (View) root;
        // id is set before each lookup, so when a check fails it names the view being sought.
        int id = com.garrilia.story.android.R.id.appbar_layout;
        AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(view,
                com.garrilia.story.android.R.id.appbar_layout);
        if (appbarLayout != null) {
            // Three banners are looked up in the order large, middle, small. If several are
            // missing, the earliest in this order is the one reported.
            id = com.garrilia.story.android.R.id.banner_large;
            ScrollBanner bannerLarge = (ScrollBanner) ViewBindings.findChildViewById(view,
                    com.garrilia.story.android.R.id.banner_large);
            if (bannerLarge != null) {
                id = com.garrilia.story.android.R.id.banner_middle;
                ScrollBanner bannerMiddle = (ScrollBanner) ViewBindings.findChildViewById(view,
                        com.garrilia.story.android.R.id.banner_middle);
                if (bannerMiddle != null) {
                    id = com.garrilia.story.android.R.id.banner_small;
                    ScrollBanner bannerSmall = (ScrollBanner) ViewBindings.findChildViewById(view,
                            com.garrilia.story.android.R.id.banner_small);
                    if (bannerSmall != null) {
                        // Each found view is cast to its expected widget class, so a view with the
                        // right ID but another class throws ClassCastException here instead of
                        // reporting a missing ID.
                        id = com.garrilia.story.android.R.id.exception_main_layout;
                        ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(view,
                                com.garrilia.story.android.R.id.exception_main_layout);
                        if (exceptionLayout != null) {
                            id = com.garrilia.story.android.R.id.flowlayout;
                            TagFlowLayout flowLayout = (TagFlowLayout) ViewBindings.findChildViewById(view,
                                    com.garrilia.story.android.R.id.flowlayout);
                            if (flowLayout != null) {
                                id = com.garrilia.story.android.R.id.home_pro;
                                HomeProVIew homePro = (HomeProVIew) ViewBindings.findChildViewById(view,
                                        com.garrilia.story.android.R.id.home_pro);
                                if (homePro != null) {
                                    // The horizontal scroll container for the tags is kept and
                                    // passed to the binding as its own field.
                                    id = com.garrilia.story.android.R.id.hs_flow_layout;
                                    HorizontalScrollView flowScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view,
                                            com.garrilia.story.android.R.id.hs_flow_layout);
                                    if (flowScroll != null) {
                                        // iv_horn is required only to be present. The found view
                                        // is not kept or passed to the binding, yet its absence
                                        // still stops binding and is reported as missing.
                                        id = com.garrilia.story.android.R.id.iv_horn;
                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                com.garrilia.story.android.R.id.iv_horn) != null) {
                                            id = com.garrilia.story.android.R.id.iv_search;
                                            ImageView search = (ImageView) ViewBindings.findChildViewById(view,
                                                    com.garrilia.story.android.R.id.iv_search);
                                            if (search != null) {
                                                // The tab indicator is stored in the binding
                                                // alongside the view pager found later.
                                                id = com.garrilia.story.android.R.id.mViewPagerIndicator;
                                                TabLayout indicator = (TabLayout) ViewBindings.findChildViewById(view,
                                                        com.garrilia.story.android.R.id.mViewPagerIndicator);
                                                if (indicator != null) {
                                                    id = com.garrilia.story.android.R.id.rl_order_notice;
                                                    RelativeLayout orderNotice = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                            com.garrilia.story.android.R.id.rl_order_notice);
                                                    if (orderNotice != null) {
                                                        id = com.garrilia.story.android.R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,
                                                                com.garrilia.story.android.R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // Like iv_horn, tv_detail only has to exist. It is
                                                            // checked and then dropped, not passed to the
                                                            // binding.
                                                            id = com.garrilia.story.android.R.id.tv_detail;
                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                    com.garrilia.story.android.R.id.tv_detail) != null) {
                                                                id = com.garrilia.story.android.R.id.view_pager_category;
                                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                                                        com.garrilia.story.android.R.id.view_pager_category);
                                                                if (viewPager != null) {
                                                                    // view_status is not cast, so any view type with
                                                                    // this ID is accepted.
                                                                    id = com.garrilia.story.android.R.id.view_status;
                                                                    View statusView = ViewBindings.findChildViewById(view,
                                                                            com.garrilia.story.android.R.id.view_status);
                                                                    if (statusView != null) {
                                                                        // The root is cast to CoordinatorLayout, so a root
                                                                        // of another type throws ClassCastException even
                                                                        // after all sixteen lookups succeed. The fourteen
                                                                        // stored children are passed in the order of the
                                                                        // binding constructor, which skips iv_horn and
                                                                        // tv_detail.
                                                                        return new FragmentTemplateMainBinding((CoordinatorLayout) view,
                                                                                appbarLayout, bannerLarge, bannerMiddle, bannerSmall,
                                                                                exceptionLayout, flowLayout, homePro, flowScroll, search,
                                                                                indicator, orderNotice, toolbar, viewPager, statusView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if the first four lookups succeed and
        // exception_main_layout is absent, id still names exception_main_layout and the message
        // appends its resource name. Later views are never looked up in that case.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Only reached if throwNullPointer returns normally.
        return null;
    }

    /**
     * Passes the function-reference metadata unchanged to FunctionReferenceImpl.
     */
    public TemplateMainBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
