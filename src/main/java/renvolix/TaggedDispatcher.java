/*
 * Provides one object that can serve as any of several unrelated callbacks: ad reward, tab setup,
 * activity result, clip-cut menu, video compile and list child click. The constructor stores a
 * target and a type code, and each callback casts the target to the class it expects before
 * forwarding to it. Only onConfigureTab and onUserEarnedReward read type, each choosing between
 * two targets. The other callbacks ignore type. If the target's class does not match the callback
 * being invoked, that callback throws ClassCastException.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;
import com.veltatix.base.model.BaseView;
import com.veltatix.myvideo.activity.ClipCuttingActivity;
import com.veltatix.myvideo.activity.CompileActivity;
import com.veltatix.myvideo.activity.presenter.ClipCuttingPresenter;
import com.veltatix.myvideo.activity.presenter.CompilePresenter;
import com.veltatix.myvideo.view.CuttingMenuView;
import com.garrilia.story.activity.AllCategoryActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.fragment.BaseFragment;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.fragment.AllCategoryFragment;

import java.net.URL;

import org.brilaria.saturn.stark.mediation.admob.AdmobRewardInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;

public final class TaggedDispatcher
        implements OnUserEarnedRewardListener, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, CuttingMenuView.MenuListener, NvsStreamingContext.CompileCallback2, com.chad.library.adapter.base.listener.OnItemChildClickListener {
    // Selects which callback behaviour this instance provides.
    public final int type;
    /**
     * The object that calls are forwarded to. It is cast on each callback, so it must match the
     * callback this instance is registered for.
     */
    public final Object target;

    /**
     * The target comes first and the type code second. Mixing them up compiles, because the target
     * is an Object.
     */
    public TaggedDispatcher(Object object, int protoInt) {
        this.type = protoInt;
        this.target = object;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int n) {
        // Type 5 reads its categories from AllCategoryActivity.getTheDetail() and tags its click
        // listener 0. Every other type falls through to the AllCategoryFragment branch below,
        // which uses shownCategories and tag 1.
        switch (this.type) {
            case 5: {
                AllCategoryActivity this$0 = (AllCategoryActivity)this.target;
                if (tab.getCustomView() == null) {
                    // The layout is inflated only when the tab has no custom view yet. A tab
                    // configured again keeps its existing view, and the code below overwrites the
                    // title, icon and badge on it.
                    tab.setCustomView(R.layout.tab_img_text_layout);
                }
                // n must be a valid index into theDetail, or get throws.
                StoryCategory category = (StoryCategory)this$0.getTheDetail().get(n);
                View clickView = tab.getCustomView();
                if (clickView != null) {
                    clickView.setOnClickListener(new CategoryClickListener(tab, 0));
                }
                View titleHost = tab.getCustomView();
                if (titleHost != null) {
                    TextView title = (TextView)titleHost.findViewById(R.id.tv_tab);
                    if (title != null) {
                        title.setText(category.getClassifyName());
                    }
                }
                String icon = category.getIcon();
                View iconHost = tab.getCustomView();
                if (iconHost != null) {
                    ImageView imgIcon = (ImageView)iconHost.findViewById(R.id.img_icon);
                    if (imgIcon != null) {
                        // The icon shows only with a non-empty URL and getShowIcon() equal to 1. A
                        // category with an icon URL but showIcon 0 still gets GONE. Setting
                        // visibility in both branches keeps a reused view from keeping an earlier
                        // state.
                        if (icon != null && icon.length() != 0 && category.getShowIcon() == 1) {
                            imgIcon.setVisibility(View.VISIBLE);
                            // The common placeholder shape is shown in the image view until the
                            // URL image loads.
                            UrlImageLoader.load(icon, imgIcon, (EqualityBase)new EqualityBase().placeholder(R.drawable.common_shape_common_placeholder), null, null, 0.0, 56);
                        } else {
                            imgIcon.setVisibility(View.GONE);
                        }
                    }
                }
                int numberOfChanges = category.getNumberOfChanges();
                View badgeHost = tab.getCustomView();
                if (badgeHost != null) {
                    TextView tv = (TextView)badgeHost.findViewById(R.id.tv_new_num);
                    if (tv != null) {
                        // Badge text follows the count. 0 hides the badge, 7 shows "7", 99 shows
                        // "99", and 100 or more shows "99+". Negative counts are also at most 99,
                        // so -3 would be shown as "-3".
                        if (numberOfChanges == 0) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(numberOfChanges <= 99 ? String.valueOf(numberOfChanges) : "99+");
                        }
                    }
                }
                return;
            }
        }
        // Fallback for every type other than 5. The steps mirror the activity branch, but they
        // read the fragment's shownCategories and use listener tag 1.
        AllCategoryFragment this$0 = (AllCategoryFragment)this.target;
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_img_text_layout);
        }
        // n must be a valid index into shownCategories, or get throws.
        StoryCategory category = (StoryCategory)this$0.shownCategories.get(n);
        View clickView = tab.getCustomView();
        if (clickView != null) {
            // Tag 1 separates fragment tabs from the activity's tag-0 listener.
            clickView.setOnClickListener(new CategoryClickListener(tab, 1));
        }
        View titleHost = tab.getCustomView();
        if (titleHost != null) {
            TextView title = (TextView)titleHost.findViewById(R.id.tv_tab);
            if (title != null) {
                title.setText(category.getClassifyName());
            }
        }
        String icon = category.getIcon();
        View iconHost = tab.getCustomView();
        if (iconHost != null) {
            ImageView imgIcon = (ImageView)iconHost.findViewById(R.id.img_icon);
            if (imgIcon != null) {
                if (icon != null && icon.length() != 0 && category.getShowIcon() == 1) {
                    imgIcon.setVisibility(View.VISIBLE);
                    UrlImageLoader.load(icon, imgIcon, (EqualityBase)new EqualityBase().placeholder(R.drawable.common_shape_common_placeholder), null, null, 0.0, 56);
                } else {
                    imgIcon.setVisibility(View.GONE);
                }
            }
        }
        int numberOfChanges = category.getNumberOfChanges();
        View badgeHost = tab.getCustomView();
        if (badgeHost != null) {
            TextView tv = (TextView)badgeHost.findViewById(R.id.tv_new_num);
            if (tv != null) {
                if (numberOfChanges == 0) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(numberOfChanges <= 99 ? String.valueOf(numberOfChanges) : "99+");
                }
            }
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int n) {
        AutoBuildSelectCategory category = (AutoBuildSelectCategory)this.target;
        // The item is read before any check, so a stale position throws here even for clicks that
        // would only be logged.
        Object item = baseQuickAdapter.getData().get(n);
        if (AppConfig.DEBUG) {
            DebugLog.logIndexed(n, "setOnItemChildClickListener with position = [", "]", "AutoBuildSelectCategory");
        }
        // Only a tap on the delete icon of a MediaItem removes the entry; other child clicks
        // are only logged.
        if (item instanceof MediaItem && view.getId() == R.id.iv_delete) {
            category.removeAt(n);
        }
    }

    /**
     * Ignores type. The result is handed to the target fragment's onLaunchResult and must be an
     * ActivityResult.
     */
    @Override
    public void onActivityResult(Object object) {
        ((BaseFragment)this.target).onLaunchResult((ActivityResult)object);
    }

    /**
     * Ignores type. A finished compile clears the streaming context's compile configurations, and
     * a cancelled one shows a toast. Then, when a view and an output path exist, the page reports
     * the outcome and either shows an interstitial or goes straight to sharing. compileFinished is
     * reset on every path.
     */
    @Override
    public void onCompileCompleted(NvsTimeline timeline, boolean isCanceled) {
        CompilePresenter presenter = (CompilePresenter)this.target;
        if (!isCanceled) {
            presenter.streamingContext.setCompileConfigurations(null);
        } else {
            presenter.getClass();
            ToastUtils.show(AppContextHolder2.getInstance().getContext(), R.string.compile_cancel);
        }
        BaseView view = presenter.view;
        if (view != null) {
            String outputPath = presenter.outputPath;
            // With no output path the view is left untouched, but compileFinished is still reset
            // below.
            if (outputPath != null) {
                BaseView compileView = view;
                boolean success = !isCanceled;
                CompileActivity activity = (CompileActivity)compileView;
                AncestralBean ancestral = activity.ancestral;
                if (ancestral != null) {
                    // The export event is reported as "done" on success and "fail" on cancel, and
                    // only when the activity has an AncestralBean.
                    AncestralReportKt.reportEvent$default(activity, R.string.statistics_pg_exporting, ancestral, !isCanceled ? "done" : "fail", null, null, 48, null);
                }
                Object adPolicy = AdPolicy.INSTANCE;
                // When an ad is due, the success flag and output path travel inside
                // CompileAdCallback rather than being set on the activity here.
                if (AdPolicy.shouldShowAd(activity.fromType)) {
                    AdDisplayHelper.showAd((InterstitialAdController)((kotlin.Lazy)InterstitialAdController.LOCK).getValue(), activity, "ZennovikAn_Inter_VC67", new CompileAdCallback(activity, success, outputPath), activity, 4);
                } else {
                    // Without an ad, the activity gets the outcome and path directly before it is
                    // asked to share.
                    activity.readyFlag = success;
                    activity.sourcePath = outputPath;
                    activity.goToShareIfReady();
                }
            }
        }
        // Runs after every completion, including a cancel, a missing view or a missing path.
        presenter.compileFinished = false;
    }

    /**
     * Type 25, the clip cutting page's menu confirm: the cut goes into the selected clip and the page
     * closes with its result, as the editor that opened it expects.
     */
    @Override
    public void onConfirm() {
        ClipCuttingActivity activity = (ClipCuttingActivity)this.target;
        if (activity.presenter != null) {
            ((ClipCuttingPresenter)activity.presenter).applyCut();
        }
        // Runs whether or not a presenter existed to apply the cut.
        activity.reset();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Type 2 targets the reward interstitial adapter's runOnReward. Any other type is treated
        // as the reward video adapter and goes to dispatchReward.
        switch (this.type) {
            case 2: {
                ((AdmobRewardInterstitialAdapter)this.target).runOnReward(rewardItem);
                return;
            }
        }
        ((AdmobRewardVideoAdapter)this.target).dispatchReward(rewardItem);
    }
}
