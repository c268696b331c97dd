package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter2;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.fragment.SubCategoryFragment;
import com.garrilia.story.statistics.EventLogger;
import renvolix.UrlImageLoader;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.CategoryPresenter;
import renvolix.CategoryView;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestOptions;
import renvolix.SettingsStore;
import kotlin.Unit;
import renvolix.ViewContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AllCategoryActivity extends BaseMVPActivity implements CategoryView {
    public static final Launcher Companion = new Launcher(null);

    private List<StoryCategory> categories;
    private CategoryPresenter<CategoryView> presenter;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<StoryCategory> categoryList = new ArrayList<>();
    private ViewpagerCallback pageCallback;
    private ViewPager2FragmentPagerAdapter2 pagerAdapter;
    private long categoryId = -1L;
    private String categoryName;

    private String sourcePage;
    private String sourceModule;

    private TabLayoutMediator tabMediator;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final int findCategoryIndex(long categoryId) {
        List<StoryCategory> list = getCategories();
        if (list != null) {
            int index = 0;
            for (StoryCategory category : list) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (categoryId == category.getClassifyId()) {
                    return index;
                }
                index = next;
            }
        }
        return -1;
    }

    private final int getInitialTabPosition() {
        if (this.getCategories() == null) {
            return 0;
        } else {
            if (this.categoryId == -1L) {
                this.categoryId = SettingsStore.INSTANCE.getLastSyncTime();
            }

            int targetIndex = this.findCategoryIndex(this.categoryId);
            boolean validTabIndex = targetIndex >= 0 && targetIndex < this.getCategories().size();
            // an id that is not in the list falls back to the second tab
            return validTabIndex ? targetIndex : 1;
        }
    }

    private static final void onTabViewClick(TabLayout.Tab tab, View view) {
        tab.select();
    }

    private static final void onBackClick(AllCategoryActivity activity, View view) {
        activity.finish();
    }

    // Inflates the tab view and fills in its name, optional icon and "new" count badge.
    private static final void configureTab(AllCategoryActivity activity, TabLayout.Tab tab, int position) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_img_text_layout);
        }

        StoryCategory cate = activity.categoryList.get(position);
        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setOnClickListener(v -> onTabViewClick(tab, v));
        }

        View tabView = tab.getCustomView();
        TextView textView;
        if (tabView == null) {
            textView = null;
        } else {
            textView = (TextView) tabView.findViewById(R.id.tv_tab);
        }

        if (textView != null) {
            textView.setText((CharSequence) cate.getClassifyName());
        }

        String icon = cate.getIcon();
        View iconParent = tab.getCustomView();
        if (iconParent != null) {
            ImageView img = (ImageView) iconParent.findViewById(com.garrilia.story.permission.R.id.img_icon);
            if (img != null) {
                if (icon != null && icon.length() != 0 && cate.getShowIcon() == 1) {
                    img.setVisibility(0);
                    UrlImageLoader.load(icon, img,
                            new RequestOptions().placeholder(com.garrilia.story.widget.R.drawable.common_shape_common_placeholder),
                            null, null, 0.0, 56, null);
                } else {
                    img.setVisibility(8);
                }
            }
        }

        int numberOfChange = cate.getNumberOfChanges();
        View badgeParent = tab.getCustomView();
        if (badgeParent != null) {
            TextView tx = (TextView) badgeParent.findViewById(R.id.tv_new_num);
            if (tx != null) {
                if (numberOfChange == 0) {
                    tx.setVisibility(8);
                } else {
                    tx.setVisibility(0);
                    tx.setText(numberOfChange <= 99 ? (CharSequence) String.valueOf(numberOfChange)
                            : (CharSequence) StringDecoder.decode(""));
                }
            }
        }
    }

    private final void setupViewPager() {
        this.fragments.clear();
        this.categoryList.clear();
        List<StoryCategory> categories = this.categories;
        if (categories != null) {
            int index = 0;
            for (StoryCategory category : categories) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                this.categoryList.add(category);
                if (category.getClassifyId() == this.categoryId) {
                    this.fragments.add(SubCategoryFragment.Companion.newInstance(category, index, this.sourcePage, this.sourceModule));
                } else {
                    this.fragments.add(SubCategoryFragment.Companion.newInstance(category, index, null, null));
                }
                index = next;
            }
        }

        TabLayout tabLayout = (TabLayout) this.findCachedViewById(R.id.tab_category);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
        }
        this.tabMediator = new TabLayoutMediator((TabLayout) this.findCachedViewById(R.id.tab_category),
                (ViewPager2) this.findCachedViewById(R.id.view_pager_category),
                (tab, position) -> configureTab(this, tab, position));
        this.pagerAdapter = new ViewPager2FragmentPagerAdapter2(this.fragments, (FragmentActivity) this);
        ((ViewPager2) this.findCachedViewById(R.id.view_pager_category)).setOffscreenPageLimit(1);
        ((ViewPager2) this.findCachedViewById(R.id.view_pager_category)).setAdapter(this.pagerAdapter);
        this.pageCallback = new ViewpagerCallback();
        ViewPager2 pager = (ViewPager2) this.findCachedViewById(R.id.view_pager_category);
        ViewpagerCallback callback = this.pageCallback;
        Intrinsics.checkNotNull(callback);
        pager.registerOnPageChangeCallback(callback);
        ViewPager2 view_pager = (ViewPager2) this.findCachedViewById(R.id.view_pager_category);
        if (view_pager != null) {
            view_pager.setCurrentItem(this.getInitialTabPosition(), false);
        }

        TabLayoutMediator mediator = this.tabMediator;
        if (mediator != null) {
            mediator.attach();
        }
    }

    // Resolves the category id from the category name passed in the intent (case-insensitive).
    private final long findCategoryIdByName() {
        long id = this.categoryId;
        if (id != -1L) {
            return id;
        }
        CharSequence nameText = this.categoryName;
        if (nameText == null || nameText.length() == 0) {
            return -1L;
        }
        String name = this.categoryName;
        List<StoryCategory> categories = this.categories;
        if (categories == null) {
            return -1L;
        }
        if (this.categoryId == -1L) {
            for (StoryCategory category : categories) {
                if (category.getClassifyName() == null) {
                    continue;
                }
                String classifyName = category.getClassifyName();
                String lowerClassifyName = classifyName == null ? null : classifyName.toLowerCase(Locale.ROOT);
                String lowerName = name == null ? null : name.toLowerCase(Locale.ROOT);
                if (Intrinsics.areEqual((Object) lowerClassifyName, (Object) lowerName)) {
                    return category.getClassifyId();
                }
            }
            return -1L;
        }
        return -1L;
    }

    public static final ArrayList getCategoryList(AllCategoryActivity activity) {
        return activity.categoryList;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with((Activity) this).statusBarColor(org.n.account.ui.R.color.translucent)
                .navigationBarColor(com.garrilia.story.filter.R.color.theme_black).autoDarkModeEnable(true)
                .titleBarMarginTop(this.findCachedViewById(R.id.iv_back)).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_category;
    }

    @Override
    protected void initView() {
        super.initView();
        CategoryPresenter<CategoryView> presenter = this.presenter;
        if (presenter != null) {
            presenter.loadCategories();
        }

        ImageView backView = (ImageView) this.findCachedViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(v -> onBackClick(this, v));
        }
    }

    @Override
    protected void createPresenter() {
        CategoryPresenter<CategoryView> presenter = new CategoryPresenter<>();
        this.presenter = presenter;
        if (presenter != null) {
            this.addPresenter((ViewContract) presenter);
        }
    }

    @Override
    public void showContent() {
        ((ExceptionLayout) this.findCachedViewById(R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.CONTENT);
    }

    @Override
    public void showError() {
        ((ExceptionLayout) this.findCachedViewById(R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.ERROR);
    }

    @Override
    public void showNoNetwork() {
        ((ExceptionLayout) this.findCachedViewById(R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.NO_NETWORK);
    }

    @Override
    public void showEmpty() {
        ((ExceptionLayout) this.findCachedViewById(R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.EMPTY);
    }

    @Override
    public void showLoading() {
        ((ExceptionLayout) this.findCachedViewById(R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.LOADING);
    }

    @Override
    public void showMessage(String msg) {
        CategoryView.DefaultImpls.showMessage((CategoryView) this, msg);
    }

    @Override
    public void onLoadFinished() {
        CategoryView.DefaultImpls.onLoadFinished((CategoryView) this);
    }

    public final List<StoryCategory> getCategories() {
        return this.categories;
    }

    public final void setCategories(List<StoryCategory> categories) {
        this.categories = categories;
    }

    @Override
    public Object onCategoriesAndSubjectsLoaded(List<StoryCategory> list, List<StorySubject> list1, Continuation<? super Unit> continuation2) {
        return CategoryView.DefaultImpls.onCategoriesAndSubjectsLoaded((CategoryView) this, list, list1, continuation2);
    }

    @Override
    public Object onCategoriesLoaded(List<StoryCategory> list, Continuation<? super Unit> continuation2) {
        if (!this.isFinishing() && !this.isDestroyed()) {
            this.setCategories(list);
            this.categoryId = this.findCategoryIdByName();
            this.setupViewPager();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onPromotionsLoaded(List<PromotionInfo> list, Continuation<? super Unit> continuation2) {
        return CategoryView.DefaultImpls.onPromotionsLoaded((CategoryView) this, list, continuation2);
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void parseIntent(Intent intent, boolean fromNewIntent) {
        super.parseIntent(intent, fromNewIntent);
        this.categoryId = intent.getLongExtra(StringDecoder.decode(""), -1L);
        this.categoryName = intent.getStringExtra(StringDecoder.decode(""));
        this.sourcePage = intent.getStringExtra(StringDecoder.decode(""));
        this.sourceModule = intent.getStringExtra(StringDecoder.decode(""));
    }

    public final class ViewpagerCallback extends ViewPager2.OnPageChangeCallback {
        public ViewpagerCallback() {
            super();
        }

        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < AllCategoryActivity.getCategoryList(AllCategoryActivity.this).size()) {
                StoryCategory cat = (StoryCategory) AllCategoryActivity.getCategoryList(AllCategoryActivity.this).get(position);
                EventLogger.logEvent(StringDecoder.decode(""), null, String.valueOf(cat.getClassifyId()),
                        null, null, null, null, null, null, null, 1018, null);
                TabLayout tabLayout = (TabLayout) AllCategoryActivity.this.findCachedViewById(R.id.tab_category);
                View tv_new_num = null;
                TabLayout.Tab currentTab;
                if (tabLayout == null) {
                    currentTab = null;
                } else {
                    currentTab = tabLayout.getTabAt(position);
                }
                if (currentTab != null) {
                    View customView = currentTab.getCustomView();
                    if (customView != null) {
                        tv_new_num = customView.findViewById(R.id.tv_new_num);
                    }
                }

                if (tv_new_num != null) {
                    tv_new_num.setVisibility(View.GONE);
                }
            }
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public static void start(Launcher launcher, Context context, long categoryId, String categoryName, String sourcePage, int mask, Object marker) {
            launcher.start(context, categoryId, (mask & 4) != 0 ? null : categoryName, (mask & 8) != 0 ? null : sourcePage);
        }

        public final void start(Context context, long categoryId, String categoryName, String sourcePage) {
            Intent intent = new Intent(context, AllCategoryActivity.class);
            intent.putExtra(StringDecoder.decode(""), categoryId);
            intent.putExtra(StringDecoder.decode(""), categoryName);
            intent.putExtra(StringDecoder.decode(""), sourcePage);
            context.startActivity(intent);
        }

        public final void start(Context context, String categoryName, String sourcePage, String sourceModule) {
            Intent intent = new Intent(context, AllCategoryActivity.class);
            intent.putExtra(StringDecoder.decode(""), categoryName);
            intent.putExtra(StringDecoder.decode(""), sourcePage);
            intent.putExtra(StringDecoder.decode(""), sourceModule);
            context.startActivity(intent);
        }
    }
}
