package renvolix;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;
import com.veltatix.base.model.BaseView;
import com.veltatix.base.model.IPresenter;
import com.veltatix.myvideo.activity.CompileActivity;
import com.veltatix.myvideo.activity.presenter.CompilePresenter;
import com.veltatix.myvideo.fragment.BeautyShapeFragment;
import com.veltatix.myvideo.fragment.BubbleFlowerFragment;
import com.veltatix.myvideo.fragment.adapter.BeautyShapeAdapter;
import com.veltatix.myvideo.fragment.presenter.BeautyPresenter;
import com.veltatix.myvideo.view.CuttingMenuView;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.activity.AllCategoryActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.fragment.BaseFragment;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.fragment.AllCategoryFragment;

import java.io.IOException;
import java.net.URL;

import org.brilaria.saturn.stark.mediation.admob.AdmobRewardInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;

/**
 * One class serves many unrelated callback interfaces. Methods that switch on type pick a
 * behaviour from it. Every method casts target to the one class it expects, so a wrong type/target
 * pairing fails with ClassCastException.
 */
public final class TaggedDispatcher
        implements OnUserEarnedRewardListener, Renderer.RendererListener, TabLayoutMediator.TabConfigurationStrategy, Callback7, ActivityResultCallback, BaseQuickAdapter.a, CuttingMenuView.MenuListener, NvsStreamingContext.CompileCallback2, SuccessContinuation, com.chad.library.adapter.base.listener.OnItemChildClickListener {
    // Selects which callback behaviour this instance provides.
    public final int type;
    public final Object target;

    /**
     * Always type 10. Only the collector is kept; the player argument is ignored.
     */
    public TaggedDispatcher(AnalyticsCollector collector, BaseDelegateAdapter player) {
        this.type = 10;
        this.target = collector;
    }

    /**
     * Always type 9, keeping only the error, which invoke later passes to onError. The other
     * arguments are ignored.
     */
    public TaggedDispatcher(AnalyticsListener.EventTime eventTime, HeaderMap loadEventData, MediaLoadData mediaData, IOException error, boolean wasCanceled) {
        this.type = 9;
        this.target = error;
    }

    /**
     * The eventTime argument is ignored; only the object and the type are kept.
     */
    public TaggedDispatcher(AnalyticsListener.EventTime eventTime, Object object, int protoInt) {
        this.type = protoInt;
        this.target = object;
    }

    public TaggedDispatcher(Object object, int protoInt) {
        this.type = protoInt;
        this.target = object;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int n) {
        // Type 5 binds tabs for AllCategoryActivity. Every other type binds them for
        // AllCategoryFragment from shownCategories, with click kind 1 instead of 0.
        switch (this.type) {
            case 5: {
                AllCategoryActivity this$0 = (AllCategoryActivity)this.target;
                // The layout is inflated only once, so binding the same tab again reuses its
                // views.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_img_text_layout);
                }
                // n must be a valid index into categoryList, or get throws.
                StoryCategory category = (StoryCategory)this$0.categoryList.get(n);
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
                        // The icon is shown only for a non-empty URL with showIcon equal to 1;
                        // otherwise the view is GONE and takes no space.
                        if (icon != null && icon.length() != 0 && category.getShowIcon() == 1) {
                            imgIcon.setVisibility(0);
                            UrlImageLoader.load(icon, imgIcon, (EqualityBase)new EqualityBase().placeholder(R.drawable.common_shape_common_placeholder), null, null, 0.0, 56);
                        } else {
                            imgIcon.setVisibility(8);
                        }
                    }
                }
                int numberOfChanges = category.getNumberOfChanges();
                View badgeHost = tab.getCustomView();
                if (badgeHost != null) {
                    TextView tv = (TextView)badgeHost.findViewById(R.id.tv_new_num);
                    if (tv != null) {
                        // A zero count hides the badge. Larger counts are capped in the text, e.g.
                        // 7 shows "7" and 150 shows "99+".
                        if (numberOfChanges == 0) {
                            tv.setVisibility(8);
                        } else {
                            tv.setVisibility(0);
                            tv.setText(numberOfChanges <= 99 ? String.valueOf(numberOfChanges) : "99+");
                        }
                    }
                }
                return;
            }
        }
        AllCategoryFragment this$0 = (AllCategoryFragment)this.target;
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_img_text_layout);
        }
        StoryCategory category = (StoryCategory)this$0.shownCategories.get(n);
        View clickView = tab.getCustomView();
        if (clickView != null) {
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
                    imgIcon.setVisibility(0);
                    UrlImageLoader.load(icon, imgIcon, (EqualityBase)new EqualityBase().placeholder(R.drawable.common_shape_common_placeholder), null, null, 0.0, 56);
                } else {
                    imgIcon.setVisibility(8);
                }
            }
        }
        int numberOfChanges = category.getNumberOfChanges();
        View badgeHost = tab.getCustomView();
        if (badgeHost != null) {
            TextView tv = (TextView)badgeHost.findViewById(R.id.tv_new_num);
            if (tv != null) {
                if (numberOfChanges == 0) {
                    tv.setVisibility(8);
                } else {
                    tv.setVisibility(0);
                    tv.setText(numberOfChanges <= 99 ? String.valueOf(numberOfChanges) : "99+");
                }
            }
        }
    }

    @Override
    public void onResult(Object listener, CheckedPositions sparseBooleanArray) {
        AnalyticsCollector collector = (AnalyticsCollector)this.target;
        ProgressCallback callback = (ProgressCallback)listener;
        SparseArray eventTimes = collector.eventTimes;
        SparseBooleanArray checkedItems;
        // Collects the event time for each checked key, keyed the same way.
        SparseArray<AnalyticsListener.EventTime> tracks = new SparseArray<>((checkedItems = sparseBooleanArray.checkedItems).size());
        for (int n = 0; n < checkedItems.size(); n++) {
            int key = sparseBooleanArray.keyAt(n);
            AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime)eventTimes.get(key);
            // Throws if a checked key has no stored event time.
            eventTime.getClass();
            tracks.append(key, eventTime);
        }
        callback.getClass();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int n) {
        AutoBuildSelectCategory category = (AutoBuildSelectCategory)this.target;
        // Position n must be within the adapter's list.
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

    @Override
    public void e(int position) {
        // Type 16 selects a beauty shape; any other type selects a bubble asset.
        switch (this.type) {
            case 16: {
                BeautyShapeFragment fragment = (BeautyShapeFragment)this.target;
                // While the beauty switch is off, taps are ignored entirely.
                if (fragment.switchBox.isChecked()) {
                    BeautyShapeAdapter adapter = fragment.adapter;
                    int previous = adapter.selectedPosition;
                    // The old row is redrawn first so its highlight clears. The new row is redrawn
                    // only when its position is within the list.
                    if (previous >= 0) {
                        adapter.notifyItemChanged(previous);
                    }
                    adapter.selectedPosition = position;
                    if (position >= 0 && position < adapter.getData().size()) {
                        adapter.notifyItemChanged(position);
                    }
                    EffectInfo item = (EffectInfo)fragment.adapter.getItem(position);
                    if (item != null) {
                        String effectId = fragment.effectId = item.getEffectId();
                        double floatVal = ((BeautyPresenter)fragment.presenter).getFloatParam(effectId);
                        IPresenter presenter = fragment.presenter;
                        if (presenter != null) {
                            ((BeautyPresenter)presenter).updateFaceEffectParameter(fragment.effectId, floatVal);
                        }
                        // Maps an effect value in -1..1 onto a 0..100 bar, e.g. -1 gives 0, 0
                        // gives 50, 0.4 gives 70.
                        fragment.seekBar.setProgress((int)((1.0 + floatVal) * 50.0));
                        // Rounded to one decimal place, e.g. 0.37 shows as 0.4.
                        fragment.valueText.setText(String.valueOf(Math.round(floatVal * 10.0) / 10.0F));
                    }
                }
                return;
            }
        }
        BubbleFlowerFragment fragment = (BubbleFlowerFragment)this.target;
        AssetItem item = (AssetItem)fragment.bubbleAdapter.getItem(position);
        if (item != null) {
            // Position 0 is applied without checking whether it was downloaded.
            if (position == 0) {
                fragment.applyAsset(item);
            } else if (!item.downloaded) {
                item.progress = 0;
                NvAssetManager assetManager = fragment.assetManager;
                String uuid = item.uuid;
                assetManager.getClass();
                // A missing connectivity service and an unavailable network both end in the same
                // toast.
                ConnectivityManager connectivityManager = (ConnectivityManager)AppContext2.getContext().getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                        if (assetManager.findAsset(0, uuid) == null) {
                            Log.e("NvAssetManager ", "Invalid asset uuid " + uuid);
                        } else {
                            Log.e("NvAssetManager ", "Asset doesn't have a remote url!" + uuid);
                        }
                    } else {
                        ToastUtils.showTextToast(AppContext2.getContext(), "\u8bf7\u68c0\u67e5\u7f51\u7edc", 0);
                    }
                } else {
                    ToastUtils.showTextToast(AppContext2.getContext(), "\u8bf7\u68c0\u67e5\u7f51\u7edc", 0);
                }
            } else {
                fragment.applyAsset(item);
            }
        }
        // The selection moves even when the item is null or could not be applied.
        BubbleAdapter adapter = fragment.bubbleAdapter;
        int previous = adapter.selectedPosition;
        if (previous >= 0) {
            adapter.notifyItemChanged(previous);
        }
        adapter.selectedPosition = position;
        if (position >= 0 && position < adapter.n.size()) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void invoke(Object object) {
        // Type 7 reports the video size and rotation. Type 8 only checks for null. Every other
        // type, including 9, passes the stored IOException to onError.
        switch (this.type) {
            case 7: {
                VideoDimensions dimensions = (VideoDimensions)this.target;
                ProgressCallback callback = (ProgressCallback)object;
                callback.getClass();
                int width = dimensions.width;
                int height = dimensions.height;
                int rotation = dimensions.rotationDegrees;
                callback.onProgress(width, dimensions.pixelRatio, height, rotation);
                return;
            }
            case 8: {
                ((ProgressCallback)object).getClass();
                return;
            }
        }
        IOException error = (IOException)this.target;
        ((ProgressCallback)object).onError(error);
    }

    @Override
    public Renderer createDelegate() {
        // Returns the stored renderer itself; no new delegate is created.
        DialogRenderer renderer = (DialogRenderer)this.target;
        return renderer;
    }

    @Override
    public void onActivityResult(Object object) {
        ((BaseFragment)this.target).onLaunchResult((ActivityResult)object);
    }

    @Override
    public void onCompileCompleted(NvsTimeline timeline, boolean isCanceled) {
        CompilePresenter presenter = (CompilePresenter)this.target;
        // On success the compile configurations are cleared; on cancel only a toast is shown.
        if (!isCanceled) {
            presenter.streamingContext.setCompileConfigurations(null);
        } else {
            presenter.getClass();
            ToastUtils.show(AppContextHolder2.getInstance().getContext(), R.string.compile_cancel);
        }
        BaseView view = presenter.view;
        // The result reaches the activity only when a view is attached and an output path exists.
        if (view != null) {
            String outputPath = presenter.outputPath;
            if (outputPath != null) {
                BaseView compileView = view;
                boolean success = !isCanceled;
                CompileActivity activity = (CompileActivity)compileView;
                AncestralBean ancestral = activity.ancestral;
                if (ancestral != null) {
                    // The export event is logged as "done" unless the compile was cancelled.
                    AncestralReportKt.reportEvent$default(activity, R.string.statistics_pg_exporting, ancestral, !isCanceled ? "done" : "fail", null, null, 48, null);
                }
                Object adPolicy = AdPolicy.INSTANCE;
                // When an ad is due, sharing continues from the ad callback; otherwise it starts
                // at once.
                if (AdPolicy.shouldShowAd(activity.fromType)) {
                    AdDisplayHelper.showAd((InterstitialAdController)((kotlin.Lazy)InterstitialAdController.LOCK).getValue(), activity, "ZennovikAn_Inter_VC67", new CompileAdCallback(activity, success, outputPath), activity, 4);
                } else {
                    activity.readyFlag = success;
                    activity.sourcePath = outputPath;
                    activity.goToShareIfReady();
                }
            }
        }
        // Reset on every path, so a cancelled or unreported compile still allows a new one.
        presenter.compiling = false;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Type 2 reports to the interstitial adapter; any other type reports to the video adapter.
        switch (this.type) {
            case 2: {
                AdmobRewardInterstitialAdapter.b((AdmobRewardInterstitialAdapter)this.target, rewardItem);
                return;
            }
        }
        AdmobRewardVideoAdapter.b((AdmobRewardVideoAdapter)this.target, rewardItem);
    }

    @Override
    public Task then(Object object) {
        BackgroundEffectBackground background = (BackgroundEffectBackground)this.target;
        TaskResult result = (TaskResult)object;
        // The previous result is ignored; the chain always continues with the stored background.
        return Tasks.forResult(background);
    }
}
