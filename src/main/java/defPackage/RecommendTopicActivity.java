package defPackage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.veltatix.base.utils.g;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.fragment.template_list.TopicTempListFragment;
import com.garrilia.story.zennovik.util.ClipUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.StoryCallback;
import renvolix.TopicPresenter;
import renvolix.ViewContract;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RecommendTopicActivity extends BaseMVPActivity implements StoryCallback {
    public static final Companion Companion = new Companion(null);
    public static final String EXTRA_SUBJECT_ID = StringDecoder.decode("");
    public static final String EXTRA_SUBJECT_NAME = StringDecoder.decode("");
    private TopicPresenter<StoryCallback> presenter;
    private Long subjectId;
    private String subjectName;
    private String coverUrl;
    private Long followerCount;
    private Long playCount;
    private String sourceKey;
    private final RecommendTopicActivity activity = this;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private static final void onCancelClick(RecommendTopicActivity activity, View view) {
        activity.onBackPressed();
    }

    private final void bindTopicInfo() {
        ((TextView) this.findCachedViewById(R.id.topic_name)).setText((CharSequence) this.subjectName);
        TextView hotView = (TextView) this.findCachedViewById(R.id.tv_hot);
        Long playCount = this.playCount;
        String followText = null;
        String hotText;
        if (playCount == null) {
            hotText = null;
        } else {
            long it = playCount.longValue();
            hotText = ClipUtil.INSTANCE.formatCount(it);
        }

        hotView.setText((CharSequence) String.valueOf(hotText));
        TextView followView = (TextView) this.findCachedViewById(R.id.tv_follow_count);
        Long followerCount = this.followerCount;
        if (followerCount != null) {
            long it = followerCount.longValue();
            followText = ClipUtil.INSTANCE.formatCount(it);
        }

        followView.setText((CharSequence) String.valueOf(followText));
        String coverUrl = this.coverUrl;
        if (coverUrl != null) {
            g.a((Context) this, coverUrl, (ImageView) this.findCachedViewById(R.id.iv_cover));
        }

        this.setupAppBarListener();
    }

    // Fades the top content out as the app bar collapses.
    private final void setupAppBarListener() {
        ((AppBarLayout) this.findCachedViewById(R.id.appbar_layout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float offset = (float) Math.abs(verticalOffset);
                Integer scrollRange;
                if (appBarLayout == null) {
                    scrollRange = null;
                } else {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                Intrinsics.checkNotNull(scrollRange);

                float alpha = offset / (float) scrollRange.intValue();
                RelativeLayout topContent = (RelativeLayout) RecommendTopicActivity.this.findCachedViewById(R.id.top_content);
                if (topContent != null) {
                    topContent.setAlpha(1.0F - alpha);
                }
            }
        });
    }

    private final void mirrorCancelIconForRtl() {
        if (this.getResources().getConfiguration().getLayoutDirection() == 1) {
            ((ImageView) this.findCachedViewById(R.id.iv_cancel)).setScaleX(-1.0F);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_topic;
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                view = null;
            } else {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onSubjectChanged(StorySubject subject) {
        this.subjectId = subject.getId();
        this.subjectName = subject.getSubjectName();
        this.followerCount = subject.getNumberOfSubscribers();
        this.coverUrl = subject.getBackgroundImage();
        this.playCount = subject.getExecuteCount();
        this.bindTopicInfo();
    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) this).statusBarColor(org.n.account.ui.R.color.translucent)
                .navigationBarColor(com.garrilia.story.filter.R.color.theme_black).autoDarkModeEnable(true).init();
        this.createPresenter();
        this.mirrorCancelIconForRtl();
        ViewGroup.LayoutParams layoutParams = ((Toolbar) this.findCachedViewById(R.id.toolbar)).getLayoutParams();
        ((CollapsingToolbarLayout.LayoutParams) layoutParams).topMargin = com.veltatix.base.utils.a.a();
        ((ImageView) this.findCachedViewById(R.id.iv_cancel)).setOnClickListener(v -> onCancelClick(this, v));
        TopicPresenter<StoryCallback> presenter = this.presenter;
        if (presenter != null) {
            presenter.loadTopic(this.subjectId);
        }
    }

    @Override
    protected void createPresenter() {
        TopicPresenter<StoryCallback> presenter = new TopicPresenter<>();
        this.presenter = presenter;
        this.addPresenter((ViewContract) presenter);
    }

    @Override
    public void onEditableChanged(boolean editable) {
        StoryCallback.StoryCallbackDefaults.notifyEditable((StoryCallback) this, editable);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        StoryCallback.StoryCallbackDefaults.notifyLoading((StoryCallback) this, isLoading);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void initData() {
        this.subjectId = this.getIntent().getLongExtra(EXTRA_SUBJECT_ID, -1L);
        TopicTempListFragment fragment = new TopicTempListFragment();
        fragment.setSubjectId(this.subjectId);
        fragment.setSourceKey(this.sourceKey);
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, (Fragment) fragment, TopicTempListFragment.class.getSimpleName()).commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
