/*
 * Shows one story topic: a collapsing header filled from the topic's details, with a
 * TopicTempListFragment listing its templates below. initPresenters reads the "topicId" extra and
 * adds the list fragment. initView creates and attaches a CountHolder presenter and launches a
 * StorySubjectLoader for that id. The loaded StorySubject arrives through onSubjectSelected, which
 * fills the title, counts and background image and installs the app bar offset listener.
 */
package com.garrilia.story.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityRecommendTopicBinding;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.fragment.template_list.TopicTempListFragment;

import renvolix.JavaNetCookies;
import renvolix.CountHolder;
import renvolix.FragmentExtensionsKt;
import renvolix.ImageLoadHelper;
import kotlin.Lazy;
import renvolix.RecommendTopicBinder;
import renvolix.RecommendTopicOffsetListener;
import renvolix.ImageCropHelper;
import renvolix.StorySubjectListener;
import renvolix.StorySubjectLoader;

public final class RecommendTopicActivity extends BaseMVPActivity implements StorySubjectListener {

    public static final int DEFAULT_ID;

    public final Object bindingLazy
            = FragmentExtensionsKt.lazyViewModel(this, RecommendTopicBinder.FACTORY);
    public CountHolder topicPresenter;
    /**
     * Null until initPresenters runs, after which it holds the extra, or -1 when the extra is
     * missing; onSubjectSelected replaces it with the loaded subject's id.
     */
    public Long topicId;
    public String subjectName;
    public Long subscriberCount;
    public Long executeCount;
    public String backgroundImage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_recommend_topic;
    }

    @Override
    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();
        createPresenters();
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            getBinding().backButton.setScaleX(-1);
        }
        // Pushing the top bar down by the status bar height keeps it below the translucent status
        // bar. The cast requires the top bar's parent to be a CollapsingToolbarLayout.
        ViewGroup.LayoutParams params = getBinding().topBar.getLayoutParams();
        ((CollapsingToolbarLayout.LayoutParams)params).topMargin = JavaNetCookies.getStatusBarHeight();
        getBinding().backButton.setOnClickListener(v -> finish());
        if (topicPresenter != null) {
            Long id = topicId;
            // Starts loading the subject for the id read by initPresenters; nothing is loaded if
            // topicPresenter is null.
            topicPresenter.launch(new StorySubjectLoader(topicPresenter, id, null, 0));
        }
    }

    @Override
    public final void initPresenters() {
        topicId = getIntent().getLongExtra("topicId", -1);
        TopicTempListFragment fragment = new TopicTempListFragment();
        fragment.topicId = topicId;
        fragment.classification = null;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment, "TopicTempListFragment")
                .commit();
    }

    @Override
    public final void createPresenters() {
        topicPresenter = new CountHolder(1);
        attachPresenter(topicPresenter);
    }

    public final ActivityRecommendTopicBinding getBinding() {
        return (ActivityRecommendTopicBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onSubjectSelected(@NonNull StorySubject item) {
        topicId = item.getId();
        subjectName = item.getSubjectName();
        subscriberCount = item.getNumberOfSubscribers();
        backgroundImage = item.getBackgroundImage();
        executeCount = item.getExecuteCount();
        getBinding().titleText.setText(subjectName);
        // A null count yields the text "null", since String.valueOf receives a null reference;
        // otherwise the number appears as formatted by ImageCropHelper.formatCount.
        getBinding().executeCountText.setText(String.valueOf(executeCount != null ? ImageCropHelper.formatCount(
                executeCount.longValue()) : null));
        getBinding().subscriberCountText.setText(String.valueOf(subscriberCount != null ? ImageCropHelper.formatCount(
                subscriberCount.longValue()) : null));
        // Without a background URL the header image is left unchanged.
        if (backgroundImage != null) {
            ImageLoadHelper.loadImage(this, getBinding().backgroundView, null, backgroundImage);
        }
        getBinding().appBar.addOnOffsetChangedListener(new RecommendTopicOffsetListener(this));
    }

    static {
        DEFAULT_ID = 0;
    }
}
