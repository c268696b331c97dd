package com.garrilia.story.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.adapter.StoryDetailAdapter;
import com.garrilia.story.album.loader.MediaItem;
import com.garrilia.story.android.R;
import com.garrilia.story.base.config.RemoteConfig;
import renvolix.MessageEvent;
import com.garrilia.story.base.prefs.TimeRecorder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.common.ViewIds;
import com.garrilia.story.data.StoryLoader;
import com.garrilia.story.utils.EventLogger;
import com.garrilia.story.utils.ExitHelper;
import com.garrilia.story.utils.GuideHelper;
import com.garrilia.story.zennovik.model.StoryParams;
import com.garrilia.story.widget.ExceptionLayout;

import defPackage.SettingsHost;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Objects;

public final class NormalStoryDetailFragment extends BaseStoryDetailFragment {

    private long storyId;

    private int requestType = -1;

    private String sourceFrom;

    private boolean guideShown;

    private final boolean showSlideGuide() {
        FragmentActivity activity = getActivity();
        SettingsHost host = activity instanceof SettingsHost ? (SettingsHost) activity : null;
        boolean isSettingShown = host == null ? false : host.isSettingShown();
        if (isSettingShown) {
            return false;
        }
        View view = getView();
        ViewPager2 viewPager2 = view == null ? null : view.findViewById(ViewIds.IdRes.story_viewpager2);
        if (viewPager2.getAdapter() == null ? false : viewPager2.getAdapter().getItemCount() > 1) {
            if (!TimeRecorder.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                View view2 = getView();
                ConstraintLayout container = view2 == null ? null : view2.findViewById(ViewIds.IdRes.cl_foryou_container);
                ViewStub viewStub = container.findViewById(R.id.ans);
                if (viewStub == null) {
                    return false;
                }
                viewStub.setVisibility(0);
                View view3 = getView();
                ConstraintLayout contentContainer = view3 == null ? null : view3.findViewById(ViewIds.IdRes.cl_content_container);
                NormalStoryDetailFragment fragment = this;
                contentContainer.setOnClickListener((View.OnClickListener) v -> dismissContentContainer(fragment, v));
                TimeRecorder.INSTANCE.put(StringDecoder.decode(""), (Object) true);
                return true;
            }
        }
        return false;
    }

    private static final void dismissContentContainer(NormalStoryDetailFragment fragment, View view1) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        View vFindViewById = fragment.getView();
        LottieAnimationView lottieAnimationView = vFindViewById == null ? null : vFindViewById.findViewById(ViewIds.IdRes.slide_guide);
        lottieAnimationView.cancelAnimation();
        View vFindViewById1 = fragment.getView();
        ConstraintLayout constraintLayout = vFindViewById1 != null ? (ConstraintLayout)vFindViewById1.findViewById(ViewIds.IdRes.cl_content_container) : null;
        ViewParent parent = constraintLayout.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(fragment.getView() != null ? fragment.getView().findViewById(ViewIds.IdRes.cl_content_container) : null);
        }
    }

    private final boolean showSlideGuideAt(int position) {
        if (RemoteConfig.INSTANCE.isSlideGuideEnabled() && org.f.a.b_2.k()) {
            if (!TimeRecorder.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                StoryDetailAdapter adapter = getStoryAdapter();
                View itemView = adapter == null ? null : adapter.getItemView(position);
                if (itemView == null) {
                    return false;
                }
                View findViewById = Objects.requireNonNull(itemView.findViewById(R.id.ab_),
                        StringDecoder.decode(""));
                GuideHelper.showSlideGuide(findViewById, (Activity) getActivity());
                guideShown = true;
                return true;
            }
        }
        TimeRecorder.INSTANCE.put(StringDecoder.decode(""), (Object) true);
        return false;
    }

    private final void showBounceGuideAt(int position) {
        if (TimeRecorder.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return;
        }
        if (TimeRecorder.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return;
        }
        if (RemoteConfig.INSTANCE.isBounceGuideEnabled()) {
            StoryDetailAdapter adapter = getStoryAdapter();
            View itemView = adapter == null ? null : adapter.getItemView(position);
            if (itemView == null) {
                return;
            }
            View view = Objects.requireNonNull(itemView.findViewById(R.id.xa),
                    StringDecoder.decode(""));
            GuideHelper.showBounceGuide(view, (Activity) getActivity());
        }
    }

    private final void initFromIntent(Intent intent) {
        storyId = intent.getLongExtra(StringDecoder.decode(""), 0);
        setStoryParams((StoryParams) intent.getParcelableExtra(StringDecoder.decode("")));
        setSelectedIndex(intent.getIntExtra(StringDecoder.decode(""), -1));
        setGroupId(intent.getLongExtra(StringDecoder.decode(""), -1));
        this.sourceFrom = intent.getStringExtra(StringDecoder.decode(""));
        Collection<Story> stories = (Collection) TemplateChildFragment.Companion.getStories();
        if (!(stories == null || stories.isEmpty())) {
            setStories(TemplateChildFragment.Companion.getStories());
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private final void initFromIdIntent(long storyId, Intent intent) {
        setStoryId(storyId);
        setSourceName(intent.getStringExtra(StringDecoder.decode("")));
        setSourceTag(intent.getStringExtra(StringDecoder.decode("")));
        requestType = intent.getIntExtra(StringDecoder.decode(""), -1);
        String typeStr = intent.getStringExtra(StringDecoder.decode(""));
        if (typeStr != null) {
            int type = -1;
            try {
                type = Integer.parseInt(typeStr);
            }catch (Exception ignored){}
            setSourceType(type);
        }
        View view = getView();
        ExceptionLayout exceptionLayout = view == null ? null : view.findViewById(ViewIds.IdRes.exception_layout);
        exceptionLayout.setVisibility(0);
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        StoryLoader data = getStoryLoader();
        if (data == null) return;
        data.load(activity, getLoadParams());
    }

    private final boolean finishWithResult() {
        ExitHelper utils = ExitHelper.INSTANCE;
        utils.onExit();
        final Object item = getStoryAdapter() != null ? getStoryAdapter().getItem(getCurrentPosition()) : null;
        if (item == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        } else if (Intrinsics.areEqual(sourceFrom, StringDecoder.decode(""))) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        } else {
            if (item instanceof Story) {
                Intent data = new Intent();
                data.putExtra(StringDecoder.decode(""), (Parcelable) item);
                data.putExtra(
                        StringDecoder.decode(""),
                        ((Story) item).getRatio() <= 0.57f && ((Story) item).getRatio() >= 0.55f);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    EventLogger.log(StringDecoder.decode(""), "");
                    activity.setResult(-1, data);
                    activity.finish();
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        FragmentActivity activity = getActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent == null) {
            FragmentActivity activity2 = getActivity();
            if (activity2 == null) {
                return;
            }
            activity2.finish();
            return;
        }
        long storyId = intent.getLongExtra(StringDecoder.decode(""), -1);
        if (storyId == -1) {
            storyId = -1;
            try {
                String str = intent.getStringExtra(StringDecoder.decode(""));
                if (str != null)  storyId = Long.parseLong(str);
            } catch (Exception ignored) {}
        }
        if (storyId == -1) {
            initFromIntent(intent);
        } else {
            initFromIdIntent(storyId, intent);
        }
    }

    @Override
    public BaseStoryDetailFragment getDetailFragment() {
        return this;
    }

    @Override
    public void onBackPressed() {
        if (RemoteConfig.INSTANCE.getBackActionMode() == 1 || RemoteConfig.INSTANCE.getBackActionMode() == 2) {
            checkShowOnExit(SetFlagHandler.INSTANCE);
        }
        finishWithResult();
    }

    @Override
    public void onMediaSelected(MediaItem item, boolean selected) {

    }

    @Override
    public void onPageSelected(int position) {
        if (showSlideGuideAt(position)) {
            return;
        }
        if (position != getInitialPosition()) {
            TimeRecorder.INSTANCE.put(StringDecoder.decode(""), (Object) true);
            return;
        }
        if (showSlideGuide()) {
            return;
        }
        showBounceGuideAt(position);
    }

    @Override
    public void checkLoadMore(int startPosition, int endPosition) {
        if (BaseStoryDetailFragment.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + startPosition + StringDecoder.decode("") + endPosition);
        }
        // Ask for more stories when fewer than ten are left after the current one.
        if (endPosition - startPosition - 1 < 10) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(Long.valueOf(storyId), 6));
        }
    }

    @Override
    public void checkShowOnExit(kotlin.jvm.functions.Function1<? super Boolean, Unit> call) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
        if (guideShown && !RemoteConfig.INSTANCE.isShowAfterGuideEnabled()) {
            call.invoke(false);
            return;
        }
        if (requestType == 2) {
            call.invoke(false);
            return;
        }
        // Passes true at most once per configured interval.
        long lastTime = TimeRecorder.INSTANCE.getLong(StringDecoder.decode(""), 0);
        if (Math.abs(System.currentTimeMillis() - lastTime) > RemoteConfig.INSTANCE.getShowIntervalSeconds() * 1000L) {
            call.invoke(true);
            EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            TimeRecorder.INSTANCE.put(StringDecoder.decode(""), System.currentTimeMillis());
        } else {
            EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            call.invoke(false);
        }
    }
}
