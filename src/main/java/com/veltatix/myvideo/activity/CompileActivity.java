/*
 * Shows export progress while the timeline is compiled to a video, then hands the result to the
 * share screen. initData points the presenter at the shared CaptionEditor streaming context and
 * timeline, installs both compile callbacks on that context, and reads the ancestral bean and
 * entry point from the intent. The first onResume launches a coroutine in the activity's own
 * scope. Every resume then calls goToShareIfReady, which opens VideoShareActivity with sourcePath
 * and finishes, but only once readyFlag is true. An EventBus subscription, registered in onCreate
 * and dropped in onDestroy, hides the ad container for event codes 4 and 22.
 */
package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meicam.sdk.NvsRational;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.presenter.CompilePresenter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityCompileBinding;
import com.garrilia.story.share.VideoShareActivity;
import com.garrilia.story.widget.squareprogress.SquareProgressBar;

import renvolix.AdDisplayHelper;
import renvolix.CardUtils;
import renvolix.CommonUtils8;
import renvolix.CompileBindingFactory;
import renvolix.CompileCallbackHandler;
import renvolix.CoroutineLauncher;
import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import renvolix.CaptionEditor;
import renvolix.EntryPoint;
import org.greenrobot.eventbus.EventBus;
import renvolix.MessageEvent;
import renvolix.FragmentExtensionsKt;
import renvolix.TaggedDispatcher;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.SubHelper;
import org.greenrobot.eventbus.Subscribe;
import renvolix.AppUtils7;
import renvolix.ViewCallback;

import java.io.Serializable;
import java.util.Hashtable;

import org.greenrobot.eventbus.ThreadMode;

public final class CompileActivity extends BaseMvpActivity<CompilePresenter> implements ViewCallback, View.OnClickListener {

    public static final int DEFAULT_STATE = 0x00;
    /**
     * Stored as Object but holds a kotlin Lazy. getBinding casts it back and reads its value, so
     * the binding is created on first access.
     */
    public final Object bindingLazy = FragmentExtensionsKt.lazyViewModel(this, CompileBindingFactory.BINDER);
    /**
     * Guards onResume so the compile coroutine is launched once per activity instance, not on
     * every return to the foreground.
     */
    public boolean firstResume = true;
    /**
     * Stays NONE when the intent has no from_type extra. Its ordinal is forwarded to the share
     * screen.
     */
    public EntryPoint fromType = EntryPoint.NONE;
    public String sourcePath;
    public AncestralBean ancestral;
    /**
     * Boxed Boolean compared with Intrinsics.areEqual, so a null value counts as not ready instead
     * of throwing on unboxing.
     */
    public Boolean readyFlag = false;
    /**
     * Coroutine scope owned by this activity. onDestroy cancels it only when the activity is
     * finishing.
     */
    public final CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();

    @Override
    public final void initData() {
        CompilePresenter p = (CompilePresenter) this.presenter;
        // With no presenter, no engine or callbacks are set up, but the intent extras below are
        // still read.
        if (p != null) {
            CaptionEditor editor = CaptionEditor.instance;
            p.streamingContext = editor.streamingContext;
            p.timeline = editor.timeline;
            p.compileConfigurations = new Hashtable<>(2);
            p.streamingContext.setCompileCallback(new CompileCallbackHandler(p));
            p.streamingContext.setCompileCallback2(new TaggedDispatcher(p, 26));
        }
        Intent intent = getIntent();
        if (intent != null) {
            ancestral = intent.getParcelableExtra("ancestral");
            // Any other Serializable stored under from_type would make the cast below throw
            // ClassCastException.
            Serializable extra = intent.getSerializableExtra("from_type");
            if (extra != null) {
                fromType = (EntryPoint) extra;
            }
        }

    }

    @Override
    public final void initView() {
        SquareProgressBar pv = findViewById(R.id.mProgressView);
        ImageView ivBack = findViewById(R.id.mIvBack);
        TextView tvProgress = findViewById(R.id.mTvProgress);
        // Only the back button gets this activity as its listener, and onClick dispatches on that
        // view id.
        getBinding().mIvBack.setOnClickListener(this);
    }

    @Override
    public final void loadCoverFrame() {
        SquareProgressBar pv = getBinding().mProgressView;
        // 展示第一帧
        CompilePresenter p = (CompilePresenter) this.presenter;
        if (p != null) {
            // Grabs the frame at timeline time 0. A null bitmap leaves the progress view without a
            // cover.
            Bitmap b = p.streamingContext.grabImageFromTimeline(p.timeline, 0L, new NvsRational(1, 3));
            if (b != null) {
                int iconWH = CommonUtils8.dpToPx(80);
                int iconHT = CommonUtils8.dpToPx(60);
                pv.setBitmap(b);
                // The first argument is the frame's width-to-height ratio, e.g. 1080x1920 gives
                // 0.5625. The icon box is 80dp by 60dp converted to pixels. The view's width and
                // height are 0 if it has not been laid out yet.
                pv.setupLayout(b.getWidth() * 1.0f / b.getHeight(), pv.getWidth(), pv.getHeight(), iconWH, iconHT);
            }
        }
    }

    @Override
    public final IPresenter createPresenter() {
        CompilePresenter presenter = new CompilePresenter();
        presenter.compileFinished = false;
        return presenter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_compile;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mIvBack) {
            CompilePresenter p = (CompilePresenter) this.presenter;
            if (p != null) {
                // 5: the engine is still compiling
                if (p.streamingContext.getStreamingEngineState() == 5) {
                    // Stopping the engine and clearing its configurations abandons the running
                    // export before the screen closes. In any other engine state the activity just
                    // finishes.
                    p.streamingContext.stop();
                    p.streamingContext.setCompileConfigurations(null);
                }
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy. EventBus rejects a second register of
        // the same subscriber.
        EventBus.getDefault().register(this);
        AncestralBean str = ancestral;
        // Logged only if ancestral is already non-null when super.onCreate returns.
        if (str != null) {
            AppUtils7.logShowEvent(this, R.string.statistics_pg_exporting, str, "doing", null, null);
        }
        if (!SubHelper.instance.isRemoveAdVip()) {
            getBinding().adContainer.setVisibility(View.VISIBLE);
            AdDisplayHelper.loadAndShowAd(CardUtils.getAdManager(1), this,  "ZennovikAn_ExportingPage_Native_01", getBinding().adContainer, null, this, 40);
        }
        // The share-page ad is preloaded whatever the subscription state.
        CardUtils.getAdManager(1).preload("ZennovikAn_SharePage_SlideIn_Native", this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A destroy that is not a finish leaves the scope's coroutines running.
        if (this.isFinishing()) {
            CoroutineScopes.cancelScope(this.scope, null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent ne) {
        int i = ne.getCode();
        // Runs on the main thread because of ThreadMode.MAIN, so the ad views can be changed
        // directly. Codes other than 4 and 22 are ignored.
        if (i != 4 && i != 22) {
            return;
        }
        FrameLayout ad = getBinding().adContainer;
        ad.removeAllViews();
        ad.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.firstResume) {
            this.firstResume = false;
            CoroutineLauncher.launch(this.scope, null, new CompileCoroutine(this, null), 3);
        }
        // Checked on every resume, so a compile that became ready while the activity was in the
        // background navigates as soon as the user returns.
        this.goToShareIfReady();
    }

    public final void goToShareIfReady() {
        if (Intrinsics.areEqual(this.readyFlag, true)) {
            String sourcePath = this.sourcePath;
            float templateAspectRatio;
            // The ratio comes from the static TimelineDataUtil, not from the presenter. It falls
            // back to 1.0 when no presenter exists.
            templateAspectRatio = (CompilePresenter) this.presenter != null ? TimelineDataUtil.getTemplateAspectRatio() : 1.0F;
            EntryPoint fromType = this.fromType;
            AncestralBean ancestral = this.ancestral;
            Intent intent = new Intent(this, VideoShareActivity.class);
            intent.putExtra("path", sourcePath);
            intent.putExtra("id", (String) null);
            intent.putExtra("title", (String) null);
            intent.putExtra("data", (String) null);
            intent.putExtra("ratio", templateAspectRatio);
            // Sent as an int ordinal, so the receiver must map it back by EntryPoint declaration
            // order.
            intent.putExtra("from_type", fromType.ordinal());
            intent.putExtra("ancestral", ancestral);
            intent.putExtra("action", false);
            startActivityForResult(intent, 0x64);
            // Finishing right after the launch removes the progress screen from the back stack.
            finish();
        }
    }

    public final ActivityCompileBinding getBinding() {
        return (ActivityCompileBinding) ((Lazy) this.bindingLazy).getValue();
    }
}
