package com.garrilia.story.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.veltatix.myvideo.activity.ADWebActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.dialog.ActionCallback;
import com.garrilia.story.share.resolveinfo.AppResolveInfo;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.StoryUtils;
import com.garrilia.story.widget.BottomShareView;
import com.garrilia.story.widget.NoScrollViewPager;
import com.garrilia.story.widget.VideoShareIndicator;
import com.garrilia.story.widget.VideoShareView;

import renvolix.ActivityCache;
import renvolix.ActivityStack;
import renvolix.AdjustTracker;
import renvolix.BuildConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.OnCompleteListener;
import renvolix.ParamFunction;
import renvolix.RemoteConfigKeys;
import renvolix.SessionTracker2;
import renvolix.ShareContent;
import renvolix.ShareVideoBean;
import renvolix.SocialApp;
import renvolix.ToastUtils;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

public final class MyStoryPlayFragment extends BaseMVPFragment {
    private static boolean DEBUG = BuildConfig.DEBUG;
    // 视频路径
    public String filePath;
    private Long storyId;
    private String shareTitle;
    public float templateRatio = 1.0f;
    public boolean pendingShare;
    private Job job;
    private VideoShareView shareView;
    public final ArrayList<View> pageViews = new ArrayList<>();
    private final List<View> createPages(Context context) {
        pageViews.clear();
        if (shareView != null) {
            shareView.releasePlayer();
        }
        VideoShareView videoShareView = new VideoShareView(context, null, 0, 6, null);
        videoShareView.setOnBigShareBtnClick(new Function1() {
            @Override
            public Object invoke(Object o) {
                invoke((ShareContent) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ShareContent item) {
                Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
                shareWithFilePath(item);
            }
        });
        videoShareView.setFilePath(filePath);
        videoShareView.setTemplateRatio(templateRatio);
        // the first flag at its default value, false
        videoShareView.applyBottomState(false, true);
        shareView = videoShareView;
        pageViews.add(videoShareView);
        return pageViews;
    }

    private void tryShareTarget(Context context, ShareContent target, SocialApp shareType, String desc, String path) {
        if (!StoryUtils.isPackageInstalled(context, target.getPackageName())) {
            if (shareType == SocialApp.TIKTOK) {
                // retry with the alternative package name
                target.setPackageName(StringDecoder.decode(""));
                if (!StoryUtils.isPackageInstalled(context, target.getPackageName())) {
                    ToastUtils.showToast(context, R.string.tips_share_app_not_install);
                    return;
                }
                countShare(target.getAppName(), target.getPackageName(), target.getActivityName());
            } else {
                ToastUtils.showToast(context, R.string.tips_share_app_not_install);
                return;
            }
        }
        boolean result = ShareIntentHelper.shareWithTarget$default(ShareIntentHelper.INSTANCE, context, target, desc, path, false, 16, null);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + result + "]");
        }
        if (result) {
            pendingShare = true;
            countShare(target.getAppName(), target.getPackageName(), target.getActivityName());
            return;
        }
        if (shareType == SocialApp.INSTAGRAM) {
            ShareContent target1 = new ShareContent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            result = ShareIntentHelper.shareWithTarget$default(ShareIntentHelper.INSTANCE, context, target1, null, path, false, 16, null);
            if (result) {
                countShare(target1.getAppName(), target1.getPackageName(), target1.getActivityName());
            }
        }
    }

    private void showFacebookMoreDialog(final Context context, final ShareContent target, final SocialApp shareType, final String desc, final String path, final boolean record) {
        final ShareFacebookMoreDialog dialog = new ShareFacebookMoreDialog();
        dialog.listener = new ParamFunction() {
            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int which) {
                if (which == 0) {
                    tryShareTarget(context, target, shareType, desc, path);
                } else {
                    countShare(target.getAppName(), target.getPackageName(), target.getActivityName());
                    ShareIntentHelper.INSTANCE.viewFileInApp((Activity) dialog.getActivity(), path, context.getString(R.string.facebook_app_id));
                }
                if (record) {
                    String pkg = target.getPackageName();
                    String activity = target.getActivityName();
                    Long id = storyId;
                    String idText = id == null ? null : id.toString();
                    EventLogger.logFullEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, idText, null, StringDecoder.decode(""), null, null, null, null, null, null, pkg, activity);
                }
            }
        };
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, StringDecoder.decode(""));
        dialog.show(fragmentManager, ShareFacebookMoreDialog.class.getName());
    }

    private void dispatchShareItem(ShareVideoBean shareItem, String path) {
        SessionTracker2.recordEventCount(0);
        AdjustTracker.trackEvent(StringDecoder.decode(""));
        final ShareContent target = shareItem.extraData == null ? null
                : new ShareContent(shareItem.extraData.appName, shareItem.extraData.packageName, shareItem.extraData.launcherName);
        SocialApp shareType = shareItem.type;
        String aggregation = null;
        if (shareType == SocialApp.WHATSAPP) {
            String amsg = RemoteConfigKeys.getQuaternaryValue() + "\n" + RemoteConfigKeys.getQuinaryValue();
            aggregation = amsg;
        }
        String pkg = target == null ? null : target.getPackageName();
        if (pkg == null) {
            pkg = StringDecoder.decode("");
        }
        String activity = target == null ? null : target.getActivityName();
        Long id = storyId;
        String idText = id != null ? id.toString() : null;
        EventLogger.logFullEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, idText, null, StringDecoder.decode(""), null, null, null, null, null, null, pkg, activity);
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (target == null) {
            final ShareAppMoreDialog dialog = new ShareAppMoreDialog(new OnCompleteListener() {
                @Override
                public void onComplete() {
                    pendingShare = true;
                }
            });
            dialog.shareType = renvolix.ShareType.VIDEO;
            if (aggregation != null) {
                dialog.shareText = aggregation;
            }
            dialog.listener = new ParamFunction() {
                @Override
                public Object invoke(Object o) {
                    invoke((AppResolveInfo) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(AppResolveInfo item) {
                    String packageName;
                    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
                    ResolveInfo resolveInfo = item.getResolveInfo();
                    ActivityInfo activityInfo0;
                    if (resolveInfo == null || (activityInfo0 = resolveInfo.activityInfo) == null || (packageName = activityInfo0.packageName) == null) {
                        packageName = StringDecoder.decode("");
                    }
                    ResolveInfo resolveInfo1 = item.getResolveInfo();
                    String resolveName = null;
                    ActivityInfo activityInfo;
                    if (resolveInfo1 != null && (activityInfo = resolveInfo1.activityInfo) != null) {
                        resolveName = activityInfo.name;
                    }
                    Long id = storyId;
                    String idText = id == null ? null : id.toString();
                    EventLogger.logFullEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, idText, null, StringDecoder.decode(""), null, null, null, null, null, null, packageName, resolveName);
                    ResolveInfo info = item.getResolveInfo();
                    if (info != null) {
                        countShare(item.getLabel(), info.activityInfo.packageName, info.activityInfo.name);
                    }
                }
            };
            dialog.shareUrl = path;
            FragmentManager fragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, StringDecoder.decode(""));
            dialog.show(fragmentManager, ShareAppMoreDialog.class.getName());
        } else {
            if (shareType == SocialApp.FACEBOOK) {
                if (!StoryUtils.isPackageInstalled(context, target.getPackageName())) {
                    ToastUtils.showToast(context, R.string.tips_share_app_not_install);
                    return;
                }
                showFacebookMoreDialog(context, target, shareType, aggregation, path, false);
                return;
            }
            tryShareTarget(context, target, shareType, aggregation, path);
        }
    }

    private void shareWithFilePath(final ShareContent target) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String path = filePath;
        if (path == null) {
            return;
        }

        String desc = RemoteConfigKeys.getQuaternaryValue() + "\n" +
                RemoteConfigKeys.getQuinaryValue();
        if (Intrinsics.areEqual(target.getPackageName(), StringDecoder.decode(""))) {
            showFacebookMoreDialog(context, target, SocialApp.FACEBOOK, desc, path, true);
        } else {
            ShareIntentHelper.shareWithTarget$default(ShareIntentHelper.INSTANCE, context, target, desc, path, false, 16, null);
            String pkg = target.getPackageName();
            String activity = target.getActivityName();
            Long id = storyId;
            String idText = id == null ? null : id.toString();
            EventLogger.logFullEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, idText, null, StringDecoder.decode(""), null, null, null, null, null, null, pkg, activity);
        }
    }

    private void countShare(String appName, String pkg, String className) {
        if (appName != null && appName.length() != 0) {
            if (pkg != null && pkg.length() != 0) {
                if (className != null && className.length() != 0) {
                    String key = appName + "," + pkg + "," + className;
                    String preKey = KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
                    int count = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
                    if (Intrinsics.areEqual(key, preKey)) {
                        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(count + 1));
                        if (count + 1 >= 3) {
                            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), key);
                        }
                    } else {
                        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), key);
                        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(1));
                    }
                }
            }
        }
    }

    private void bindShareView() {
        BottomShareView bottomShareView = (BottomShareView) findViewById(R.id.bottom_share_view);
        if (bottomShareView != null) {
            bottomShareView.setOnShareItemClickListener(new ParamFunction() {
                @Override
                public Object invoke(Object o) {
                    invoke((ShareVideoBean) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(ShareVideoBean item) {
                    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
                    String path = filePath;
                    if (!checkFilePath()) {
                        return;
                    }

                    if (path == null || path.length() == 0) {
                        return;
                    }

                    dispatchShareItem(item, path);
                    if (TextUtils.equals(KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode("")), path)) {
                        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(false));
                    }
                }
            });
        }
    }

    private void setupPager() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        createPages(context);
        final NoScrollViewPager pager = (NoScrollViewPager) findViewById(R.id.view_pager);
        if (pager != null) {
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return pageViews.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object obj) {
                    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                    return Intrinsics.areEqual(view, obj);
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    Intrinsics.checkNotNullParameter(container, StringDecoder.decode(""));
                    container.addView(pageViews.get(position));
                    Object obj = pageViews.get(position);
                    Intrinsics.checkNotNullExpressionValue(obj, StringDecoder.decode(""));
                    return obj;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object obj) {
                    Intrinsics.checkNotNullParameter(container, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
                    View view = (View) CollectionsKt.getOrNull(pageViews, position);
                    if (view == null) {
                        return;
                    }
                    if (Intrinsics.areEqual(obj, view)) {
                        container.removeView(view);
                    }
                }
            });
        }
        int pageCount = pageViews.size();
        if (pageCount == 1) {
            VideoShareIndicator indicator = (VideoShareIndicator) this.findViewById(R.id.pager_indicator);
            if (indicator != null) {
                indicator.setVisibility(View.GONE);
            }
            NoScrollViewPager pager1 = (NoScrollViewPager) this.findViewById(R.id.view_pager);
            if (pager1 != null) {
                ViewGroup.LayoutParams layoutParams = pager1.getLayoutParams();
                if (layoutParams != null) {
                    ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin = 0;
                }
            }
        } else {
            VideoShareIndicator indicator = (VideoShareIndicator) this.findViewById(R.id.pager_indicator);
            if (indicator != null) {
                PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
                indicator.setItemCount(adapter == null ? 0 : adapter.getCount());
            }
        }
        if (pager != null) {
            pager.setCurrentItem(0);
        }
    }

    private boolean checkFilePath() {

        boolean filePath = this.filePath != null;
        if (!filePath) {
            ToastUtils.showTextToast(getContext(), (CharSequence) getResources().getString(R.string.tips_share_error_with_null_path), 0);
        }
        return filePath;
    }

    public View findViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View orgView = getView();
            if (orgView == null) {
                view = null;
            } else {
                if ((view = orgView.findViewById(id)) == null) {
                    view = null;
                } else {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    @Override
    public void onInternalLink(String url, String title) {
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), title);
        ActivityStack.start((Activity) getActivity(), ADWebActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_share;
    }

    @Override
    public void initView() {
    }

    /** The share page has no presenter of its own. */
    @Override
    public void initPresenters() {
    }

    @Override
    public void initData() {
        super.initData();
        ActivityCache.init(getContext());

        ArrayList<ShareContent> target = ActivityCache.getInstance().getPrimaryActivities();
        Intrinsics.checkNotNullExpressionValue(target, StringDecoder.decode(""));
        for (ShareContent item : target) {
            Log.d(TAG, item.toString());
        }
        Bundle bundle = getArguments();
        filePath = bundle == null ? null : bundle.getString(StringDecoder.decode(""));
        bundle = getArguments();
        shareTitle = bundle == null ? null : bundle.getString(StringDecoder.decode(""));
        bundle = getArguments();
        templateRatio = bundle == null ? 1.0f : bundle.getFloat(StringDecoder.decode(""), 1.0f);
        bundle = getArguments();
        storyId = bundle == null ? null : Long.valueOf(bundle.getLong(StringDecoder.decode("")));
        NoScrollViewPager pager = (NoScrollViewPager) this.findViewById(R.id.view_pager);
        if (pager != null) {
            ViewTreeObserver viewTreeObserver = pager.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        NoScrollViewPager pager = (NoScrollViewPager) MyStoryPlayFragment.this.findViewById(R.id.view_pager);
                        if (pager != null) {
                            ViewTreeObserver viewTreeObserver = pager.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                            }
                        }
                        setupPager();
                    }
                });
            }
        }
        bindShareView();
    }

    @Override
    public void onDestroyView() {
        pageViews.clear();
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoShareView shareView = this.shareView;
        if (shareView != null) {
            shareView.onHostPause();
        }
        FragmentActivity activity = getActivity();
        if (activity != null && activity.isFinishing()) {
            VideoShareView shareView1 = this.shareView;
            if (shareView1 != null) {
                shareView1.releasePlayer();
            }
            Job job = this.job;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoShareView shareView = this.shareView;
        if (shareView != null) {
            shareView.onHostResume();
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (this.pendingShare) {
            this.pendingShare = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public MyStoryPlayFragment newInstance(String path, float ratio, long id) {
            MyStoryPlayFragment fragment = new MyStoryPlayFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), path);
            bundle.putFloat(StringDecoder.decode(""), ratio);
            bundle.putLong(StringDecoder.decode(""), id);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public Map<Integer, View> viewCache = (Map) new LinkedHashMap();
    public static final Factory FACTORY = new Factory(null);
    public static final String TAG = StringDecoder.decode("");
}
