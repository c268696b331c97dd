/*
 * Hosts the story cutting screen in a presenter-based activity. createPresenter supplies a
 * StoryCuttingPresenter, initView hooks the menu view's layout and ratio-selection events, and
 * reset reports RESULT_OK before closing the top activity. The view binding is a lazy delegate
 * read through the binding field.
 */
package com.garrilia.story.activity;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.model.IPresenter;
import com.veltatix.myvideo.activity.presenter.StoryCuttingPresenter;
import com.veltatix.myvideo.player.view.CutVideoFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityStoryCuttingBinding;
import com.garrilia.story.base.common.AppConfig;

import renvolix.ActivityStack;
import renvolix.CaptionEditor;
import renvolix.CutVideoView;
import renvolix.CuttingMenuListener2;
import renvolix.EventLogger;
import renvolix.FragmentExtensionsKt;
import renvolix.GlobalLayoutDispatcher;
import kotlin.Lazy;
import renvolix.StoryContainer;
import renvolix.StoryCuttingBinder;

public final class StoryCuttingActivity extends BaseMvpActivity<StoryCuttingPresenter> implements CutVideoView {
    /**
     * Lazy binding; initView unwraps it with getValue, which creates it on first access.
     */
    public final Object binding = FragmentExtensionsKt.lazyViewModel(this, StoryCuttingBinder.BINDER);

    public static final int defaultValue;

    static {
        defaultValue = 0;
        AppConfig config = AppConfig.INSTANCE;
    }

    @Override
    public final void initData() {
        getIntent().getIntExtra("timeline_height", 0);
        getIntent().getIntExtra("timeline_width", 0);
        getIntent().getIntExtra("track_index", 0);
        // When a presenter exists, StoryContainer.lock is read through its Lazy, which creates the
        // value on first access; the second read returns the same instance.
        if (presenter != null) {
            boolean debugLog = StoryContainer.DEBUG_LOG;
            ((Lazy) StoryContainer.lock).getValue();
            ((Lazy) StoryContainer.lock).getValue();
        }
    }

    @Override
    public final void initView() {
        Object lazy = binding;
        ViewTreeObserver viewTreeObserver = ((ActivityStoryCuttingBinding) ((Lazy) lazy).getValue()).menuView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // A global layout listener fires on every layout pass of the view tree, not only the
            // first one.
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 11));
        }
        ((ActivityStoryCuttingBinding) ((Lazy) lazy).getValue()).menuView.setOnRatioSelectListener(new CuttingMenuListener2(this));
        StoryCuttingPresenter cuttingPresenter = presenter;
    }

    @Override
    public final IPresenter createPresenter() {
        StoryCuttingPresenter presenter = new StoryCuttingPresenter();
        NvsStreamingContext engine = CaptionEditor.instance.streamingContext;
        return presenter;
    }

    @Override
    public final void reset() {
        // The result is set before finishing, so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        ActivityStack.getInstance();
        ActivityStack.finishTop();
    }

    @Override
    public final CutVideoFragment getCutVideoFragment() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_story_cutting;
    }
}
