/*
 * Shows one topic as a header and, below it, a TopicTempListFragment listing that topic's
 * templates; the header holds name, description, counts, cover image and follow button.
 * initPresenters copies the topic fields from intent extras and adds the list fragment. initView
 * hides the stats and either binds those fields at once or, for push launches, has the CountHolder
 * presenter load the subject by id; onSubjectSelected then refills every field and binds. The
 * subscribed flag holds the follow state. The subscribe callbacks change it, mirror it into
 * TemplateMainFragment.bannerSubjects, refresh the button and dismiss the loading dialog.
 */
package com.garrilia.story.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityTopicBinding;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.fragment.TemplateMainFragment;
import com.garrilia.story.fragment.template_list.TopicTempListFragment;
import com.garrilia.story.widget.LoadingDialog;

import renvolix.DialogUtils;
import renvolix.ClickDispatcher;
import renvolix.CountHolder;
import renvolix.FragmentExtensionsKt;
import renvolix.IndexedClickListener;
import kotlin.Lazy;
import com.garrilia.story.helper.ImageLoader;
import renvolix.ScreenUtils;
import renvolix.StorySubjectListener;
import renvolix.StorySubjectLoader;
import renvolix.ImageCropHelper;
import renvolix.ToastUtils;
import renvolix.TopicBindingFunction;
import renvolix.TopicHeaderListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public final class TopicActivity extends BaseMVPActivity implements StorySubjectListener {
    public static final int defaultFlag;
    public final Object binding$delegate = FragmentExtensionsKt.lazyViewModel(this, TopicBindingFunction.BIND_FUNCTION);

    /**
     * Set from extras with -1 when "topicId" is missing, or replaced by the loaded subject's id.
     */
    public Long topicId;

    public String title;

    public String description;

    public Long followCount;

    public String backgroundImage;

    public Long executeCount;

    public boolean subscribed;

    public String from;

    /**
     * Assigned in createPresenters; while null, loadTopicDetail's push path loads nothing.
     */
    public CountHolder dataLoader;

    public Boolean isPush;

    public LoadingDialog loadingDialog;

    public final ActivityTopicBinding getBinding() {
        return (ActivityTopicBinding) ((Lazy) this.binding$delegate).getValue();
    }

    /**
     * true sets all four stats views to GONE, false makes them VISIBLE.
     */
    public final void setStatsVisible(boolean hide) {
        this.getBinding().tvSubscribe.setVisibility(hide ? View.GONE : View.VISIBLE);
        this.getBinding().tvDescription.setVisibility(hide ? View.GONE : View.VISIBLE);
        this.getBinding().tvHot.setVisibility(hide ? View.GONE : View.VISIBLE);
        this.getBinding().tvFollowCount.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public final void bindData() {
        this.setStatsVisible(false);
        this.getBinding().topicName.setText(this.title);
        this.getBinding().toolsText.setText(this.title);
        this.getBinding().tvDescription.setText(this.description);
        TextView executeView = this.getBinding().tvHot;
        Number executeCount = this.executeCount;
        // formatCount receives the long value; when filled from extras the counts default to 0, so
        // on that path they are never null.
        executeView.setText(String.valueOf(executeCount != null ? ImageCropHelper.formatCount(executeCount.longValue()) : null));
        TextView followView = this.getBinding().tvFollowCount;
        Number followCount = this.followCount;
        followView.setText(String.valueOf(followCount != null ? ImageCropHelper.formatCount(followCount.longValue()) : null));
        String backgroundImage = this.backgroundImage;
        // Without an image URL the cover view is left as it is.
        if (backgroundImage != null) {
            ImageLoader.loadImage(this, backgroundImage, this.getBinding().ivCover, null, null);
        }

        this.updateFollowButton();
        this.getBinding().appbarLayout.addOnOffsetChangedListener(new TopicHeaderListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public final void initPresenters() {
        // Missing extras fall back to topicId -1, counts 0 and isPush false; isSubscribed is an
        // int, so 1 gives true and 0 or a missing extra gives false.
        this.topicId = this.getIntent().getLongExtra("topicId", -1L);
        this.title = this.getIntent().getStringExtra("title");
        this.description = this.getIntent().getStringExtra("description");
        this.from = this.getIntent().getStringExtra("from");
        this.followCount = this.getIntent().getLongExtra("followCount", 0L);
        this.backgroundImage = this.getIntent().getStringExtra("backgroundImg");
        this.executeCount = this.getIntent().getLongExtra("executeCount", 0L);
        this.isPush = this.getIntent().getBooleanExtra("isPush", false);
        this.subscribed = this.getIntent().getIntExtra("isSubscribed", 0) != 0;
        TopicTempListFragment fragment = new TopicTempListFragment();
        // The list fragment gets the topic id and the "from" value before the commit attaches it.
        fragment.topicId = this.topicId;
        fragment.classification = this.from;
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment, "TopicTempListFragment").commit();
    }

    @Override
    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();
        this.createPresenters();
        this.getBinding().tvSubscribe.setOnClickListener(new IndexedClickListener(this, 20));
        // Mirrors the cancel icon horizontally in right-to-left layouts.
        if (this.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            this.getBinding().ivCancel.setScaleX(-1.0F);
        }

        ViewGroup.LayoutParams layoutParams = this.getBinding().toolbar.getLayoutParams();
        ((CollapsingToolbarLayout.LayoutParams) layoutParams).topMargin = ScreenUtils.getStatusBarHeight();
        this.getBinding().ivCancel.setOnClickListener(new ClickDispatcher(this, 11));
        // Stats stay hidden until bindData shows them with real values.
        this.setStatsVisible(true);
        this.loadTopicDetail();
    }

    @Override
    public final void createPresenters() {
        CountHolder presenter = new CountHolder(1);
        this.dataLoader = presenter;
        this.attachPresenter(presenter);
    }

    public final void loadTopicDetail() {
        // areEqual treats a null isPush as not equal to TRUE, so a null value takes the
        // direct-binding path.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.isPush, Boolean.TRUE)) {
            CountHolder loader = this.dataLoader;
            if (loader != null) {
                Long topicId = this.topicId;
                // Push launches fetch the subject by id and do not call bindData here; with no
                // presenter nothing is loaded.
                loader.launch(new StorySubjectLoader(loader, topicId, null, 0));
            }
            return;
        }
        this.bindData();
    }

    /**
     * Followed state uses the translucent corner background with white text, unfollowed uses the
     * solid white background with dark text.
     */
    public final void updateFollowButton() {
        if (this.subscribed) {
            this.getBinding().tvSubscribe.setText(this.getString(R.string.followed));
            this.getBinding().tvSubscribe.setBackground(this.getDrawable(R.drawable.bg_corner17_color_33ffffff));
            this.getBinding().tvSubscribe.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            this.getBinding().tvSubscribe.setText(this.getString(R.string.follow));
            this.getBinding().tvSubscribe.setBackground(this.getDrawable(R.drawable.bg_round17_solid_white));
            this.getBinding().tvSubscribe.setTextColor(this.getResources().getColor(R.color.color_0c0c0f));
        }

    }

    /**
     * Scans the shared banner subject list for the first entry whose id equals topicId and sets
     * its subscribe field to 1 or 0. Nothing changes when the list or topicId is null or no id
     * matches.
     */
    public final void updateLocalSubscribe(boolean subscribe) {
        TemplateMainFragment.Companion.getClass();
        ArrayList subjects = TemplateMainFragment.bannerSubjects;
        StorySubject subject = null;
        if (subjects != null) {
            int size = subjects.size();
            int index = 0;
            while (index < size) {
                Object item = subjects.get(index);
                index++;
                long id = ((StorySubject) item).getId();
                Long topicId = this.topicId;
                if (topicId != null && id == topicId.longValue()) {
                    subject = (StorySubject) item;
                    break;
                }
            }
        }

        if (subject != null) {
            subject.setSubscribe(subscribe ? 1 : 0);
        }

    }

    @Override
    public final void onBackPressed() {
        // Finishes directly and does not run the default back handling.
        this.finish();
    }

    /**
     * Unsubscribe result: success clears the flag everywhere and shows a success toast, failure
     * shows the subscribe-failure toast; the loading dialog is dismissed in both cases.
     */
    @Override
    public final void onCheckedChanged(boolean success) {
        if (success) {
            this.subscribed = false;
            this.updateLocalSubscribe(false);
            this.updateFollowButton();
            ToastUtils.show(this, R.string.tip_unsubscribe_success, 0);
        } else {
            ToastUtils.show(this, R.string.tip_subscribe_fail, 0);
        }

        DialogUtils.dismissDialog(this.loadingDialog);
    }

    /**
     * Subscribe result: success sets the flag, mirrors it and refreshes the button; the dialog is
     * dismissed either way.
     */
    @Override
    public final void onHoverChanged(boolean success) {
        if (success) {
            this.subscribed = true;
            this.updateLocalSubscribe(true);
            this.updateFollowButton();
            ToastUtils.show(this, R.string.tip_subscribe_success, 0);
        } else {
            ToastUtils.show(this, R.string.tip_subscribe_fail, 0);
        }

        DialogUtils.dismissDialog(this.loadingDialog);
    }

    @Override
    public final void onSubjectSelected(StorySubject subject) {
        // Overwrites every header field from the loaded subject; a nonzero isSubscribe counts as
        // followed.
        this.topicId = subject.getId();
        this.title = subject.getSubjectName();
        this.description = subject.getDescription();
        this.followCount = subject.getNumberOfSubscribers();
        this.backgroundImage = subject.getBackgroundImage();
        this.executeCount = subject.getExecuteCount();
        this.subscribed = subject.isSubscribe() != 0;
        this.bindData();
    }

    static {
        defaultFlag = 0;
    }
}
