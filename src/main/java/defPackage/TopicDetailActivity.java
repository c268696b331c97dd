package defPackage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.veltatix.base.utils.g;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.fragment.TemplateMainFragment;
import com.garrilia.story.fragment.template_list.TopicTempListFragment;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.util.ClipUtil;
import com.garrilia.story.widget.LoadingDialog;

import renvolix.ClickThrottle;
import renvolix.DialogUtils;
import renvolix.StoryCallback;
import renvolix.ToastUtils;
import renvolix.TopicPresenter;
import renvolix.ViewContract;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TopicDetailActivity extends BaseMVPActivity implements StoryCallback {
    public static final String KEY_TOPIC_NAME = StringDecoder.decode("");
    public static final String KEY_TOPIC_ID = StringDecoder.decode("");
    public static final String KEY_DESCRIPTION = StringDecoder.decode("");
    public static final String KEY_SUBSCRIBER_COUNT = StringDecoder.decode("");
    public static final String KEY_COVER_URL = StringDecoder.decode("");
    public static final String KEY_EXECUTE_COUNT = StringDecoder.decode("");
    public static final String KEY_PRELOADED = StringDecoder.decode("");
    public static final String KEY_SOURCE = StringDecoder.decode("");
    public static final String KEY_SUBSCRIBED = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    private final TopicDetailActivity self = this;

    private String topicName;

    private String topicDescription;

    private String source;

    private Long subscriberCount;

    private String coverUrl;

    private Long topicId;

    private Long executeCount;

    private Boolean isPreloaded;

    private boolean subscribed;

    private LoadingDialog loadingDialog;

    private TopicPresenter<StoryCallback> presenter;

    public Map<Integer, View> viewCache = (Map) new LinkedHashMap();

    private final void setTopicInfoHidden(boolean z) {
        ((TextView) findCachedView(R.id.tv_subscribe)).setVisibility(z ? 8 : 0);
        ((TextView) findCachedView(R.id.tv_description)).setVisibility(z ? 8 : 0);
        ((TextView) findCachedView(R.id.tv_hot)).setVisibility(z ? 8 : 0);
        ((TextView) findCachedView(R.id.tv_follow_count)).setVisibility(z ? 8 : 0);
    }

    // Keeps the subscribe flag of the cached subject list in sync with this topic.
    private final void updateCachedSubscribe(boolean z) {
        ArrayList<StorySubject> subjects = TemplateMainFragment.Companion.getSubjectList();
        StorySubject subject = null;
        if (subjects != null) {
            for (StorySubject item : subjects) {
                if (this.topicId != null && item.getId() == this.topicId.longValue()) {
                    subject = item;
                    break;
                }
            }
        }
        if (subject != null) {
            subject.setSubscribe(z ? 1 : 0);
        }
    }

    private final void adaptRtl() {
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            ((ImageView) findCachedView(R.id.iv_cancel)).setScaleX(-1.0f);
        }
    }

    private final void showTopicInfo() {
        setTopicInfoHidden(false);
        ((TextView) findCachedView(R.id.topic_name)).setText(this.topicName);
        ((TextView) findCachedView(R.id.tools_text)).setText(this.topicName);
        ((TextView) findCachedView(R.id.tv_description)).setText(this.topicDescription);
        TextView textView = (TextView) findCachedView(R.id.tv_hot);
        String hotText = null;
        if (this.executeCount != null) {
            hotText = ClipUtil.Companion.formatCount(this.executeCount.longValue());
        }
        textView.setText(String.valueOf(hotText));
        TextView textView2 = (TextView) findCachedView(R.id.tv_follow_count);
        String followText = null;
        if (this.subscriberCount != null) {
            followText = ClipUtil.Companion.formatCount(this.subscriberCount.longValue());
        }
        textView2.setText(String.valueOf(followText));
        String str = this.coverUrl;
        if (str != null) {
            g.a((Context) this, str, (ImageView) findCachedView(R.id.iv_cover));
        }
        updateSubscribeButton();
        initAppBarListener();
    }

    private final void initAppBarListener() {
        ((AppBarLayout) findCachedView(R.id.appbar_layout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Fades the header out and the toolbar title in while the app bar collapses.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                float distance = Math.abs(offset);
                Integer scrollRange;
                if (appBarLayout == null) {
                    scrollRange = null;
                } else {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                Intrinsics.checkNotNull(scrollRange);
                float fraction = distance / scrollRange.intValue();
                RelativeLayout topContent = (RelativeLayout) findCachedView(R.id.top_content);
                if (topContent != null) {
                    topContent.setAlpha(1 - fraction);
                }
                TextView toolsText = (TextView) findCachedView(R.id.tools_text);
                if (toolsText != null) {
                    toolsText.setAlpha(fraction);
                }
            }
        });
    }

    private final void initSubscribeButton() {
        TextView textView = (TextView) findCachedView(R.id.tv_subscribe);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickThrottle.canTrigger()) {
                        return;
                    }
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog();
                        LoadingDialog createdDialog = loadingDialog;
                        if (createdDialog != null) {
                            createdDialog.setDismissible(false);
                        }
                    }
                    LoadingDialog dialog = loadingDialog;
                    if (dialog != null) {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        dialog.showDialog(supportFragmentManager);
                    }
                    if (subscribed) {
                        EventLogger.logEvent(StringDecoder.decode(""), null, null,
                                String.valueOf(topicId), null, null, null, null, null, null, null, null, null,
                                null, null, 32758, null);
                        TopicPresenter<StoryCallback> topicPresenter = getPresenter();
                        if (topicPresenter != null) {
                            topicPresenter.unsubscribe(topicId);
                        }
                    } else {
                        EventLogger.logEvent(StringDecoder.decode(""), null, null,
                                String.valueOf(topicId), null, null, null, null, null, null, null, null, null,
                                null, null, 32758, null);
                        TopicPresenter<StoryCallback> topicPresenter = getPresenter();
                        if (topicPresenter != null) {
                            topicPresenter.subscribe(topicId);
                        }
                    }
                }
            });
        }
    }

    private final void updateSubscribeButton() {
        if (this.subscribed) {
            TextView textView = (TextView) findCachedView(R.id.tv_subscribe);
            if (textView != null) {
                textView.setText(getString(R.string.followed));
            }
            TextView textView2 = (TextView) findCachedView(R.id.tv_subscribe);
            if (textView2 != null) {
                textView2.setBackground(getDrawable(R.drawable.bg_corner17_color_33ffffff));
            }
            TextView textView3 = (TextView) findCachedView(R.id.tv_subscribe);
            if (textView3 != null) {
                textView3.setTextColor(getResources().getColor(com.mbridge.msdk.R.color.white));
            }
            return;
        }
        ((TextView) findCachedView(R.id.tv_subscribe)).setText(getString(R.string.follow));
        TextView textView4 = (TextView) findCachedView(R.id.tv_subscribe);
        if (textView4 != null) {
            textView4.setBackground(getDrawable(R.drawable.bg_round17_solid_white));
        }
        TextView textView5 = (TextView) findCachedView(R.id.tv_subscribe);
        if (textView5 != null) {
            textView5.setTextColor(getResources().getColor(R.color.color_0c0c0f));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById == null) {
            return null;
        }
        map.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onSubjectChanged(StorySubject storySubject) {
        this.topicId = Long.valueOf(storySubject.getId());
        this.topicName = storySubject.getSubjectName();
        this.topicDescription = storySubject.getDescription();
        this.subscriberCount = storySubject.getNumberOfSubscribers();
        this.coverUrl = storySubject.getBackgroundImage();
        this.executeCount = storySubject.getExecuteCount();
        this.subscribed = storySubject.isSubscribe() != 0;
        showTopicInfo();
    }

    @Override
    protected void initViews() {
        ImmersionBar.with((Activity) this).statusBarColor(org.n.account.ui.R.color.translucent).navigationBarColor(com.garrilia.story.filter.R.color.theme_black).autoDarkModeEnable(true).init();
        createPresenter();
        initSubscribeButton();
        adaptRtl();
        ViewGroup.LayoutParams layoutParams = ((Toolbar) findCachedView(R.id.toolbar)).getLayoutParams();
        ((CollapsingToolbarLayout.LayoutParams) layoutParams).topMargin = com.veltatix.base.utils.a.a();
        ((ImageView) findCachedView(R.id.iv_cancel)).setOnClickListener(view -> onBackPressed());
        setTopicInfoHidden(true);
        loadTopic();
    }

    @Override
    protected void createPresenter() {
        TopicPresenter<StoryCallback> topicPresenter = new TopicPresenter<>();
        this.presenter = topicPresenter;
        addPresenter((ViewContract) topicPresenter);
    }

    @Override
    public void onLoadingChanged(boolean z) {
        if (z) {
            this.subscribed = true;
            updateCachedSubscribe(true);
            updateSubscribeButton();
            ToastUtils.showToast((Context) this, R.string.tip_subscribe_success);
        } else {
            ToastUtils.showToast((Context) this, R.string.tip_subscribe_fail);
        }
        DialogUtils.dismiss((DialogFragment) this.loadingDialog);
    }

    @Override
    public void onEditableChanged(boolean z) {
        if (z) {
            this.subscribed = false;
            updateCachedSubscribe(false);
            updateSubscribeButton();
            ToastUtils.showToast((Context) this, R.string.tip_unsubscribe_success);
        } else {
            ToastUtils.showToast((Context) this, R.string.tip_subscribe_fail);
        }
        DialogUtils.dismiss((DialogFragment) this.loadingDialog);
    }

    public final TopicPresenter<StoryCallback> getPresenter() {
        return this.presenter;
    }

    public final void loadTopic() {
        if (Intrinsics.areEqual(this.isPreloaded, (Object) true)) {
            TopicPresenter<StoryCallback> topicPresenter = this.presenter;
            if (topicPresenter != null) {
                topicPresenter.loadSubject(this.topicId);
                return;
            }
            return;
        }
        showTopicInfo();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initData() {
        this.topicId = Long.valueOf(getIntent().getLongExtra(KEY_TOPIC_ID, -1));
        this.topicName = getIntent().getStringExtra(KEY_TOPIC_NAME);
        this.topicDescription = getIntent().getStringExtra(KEY_DESCRIPTION);
        this.source = getIntent().getStringExtra(KEY_SOURCE);
        this.subscriberCount = Long.valueOf(getIntent().getLongExtra(KEY_SUBSCRIBER_COUNT, 0));
        this.coverUrl = getIntent().getStringExtra(KEY_COVER_URL);
        this.executeCount = Long.valueOf(getIntent().getLongExtra(KEY_EXECUTE_COUNT, 0));
        this.isPreloaded = Boolean.valueOf(getIntent().getBooleanExtra(KEY_PRELOADED, false));
        this.subscribed = getIntent().getIntExtra(KEY_SUBSCRIBED, 0) != 0;
        TopicTempListFragment topicTempListFragment = new TopicTempListFragment();
        topicTempListFragment.topicId = this.topicId;
        topicTempListFragment.setSource(this.source);
        getSupportFragmentManager().beginTransaction().replace((int) R.id.fl_container, (Fragment) topicTempListFragment, TopicTempListFragment.class.getSimpleName()).commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
