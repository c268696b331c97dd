package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.base.callback.EngineCallback;
import com.veltatix.base.manager.AppManager;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.LogUtils;
import renvolix.ScreenUtils;
import com.veltatix.base.utils.TimeFormatUtils;
import renvolix.CaptionEditor;
import renvolix.TimelineBuilder;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import renvolix.DraftEditView;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import renvolix.NamedValue;
import renvolix.OperationHistory;
import renvolix.PlaybackControlView;
import com.veltatix.myvideo.manager.EngineCallbackManager;
import com.veltatix.myvideo.player.view.VideoFragment;
import renvolix.ClipItem;
import renvolix.TrackItemFactory;
import renvolix.TimelineEffectController;
import renvolix.TimeScale;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYEditorParentLayout;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.veltatix.myvideo.view.editview.MaskView;
import com.veltatix.myvideo.view.editview.ZoomView;
import com.garrilia.story.android.R;
import renvolix.IntentLauncher;
import com.garrilia.story.base.common.AppConfig;
import renvolix.AdType;
import renvolix.AdPolicy;
import renvolix.CardUtils;
import renvolix.ResourceCallback;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;
import renvolix.TimeFormatter;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;

import com.garrilia.story.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoClipActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener, CaptionEditor.OnTimelineChangeListener, DraftEditView, PlaybackControlView, TimelineEffectController.OnTrackViewDragListener, TimelineEffectController.OnHandChangeListener, TimelineEffectController.OnTrackViewScrollListener, TimeScale.ScaleListener, MYEditorTimeLine.OnTimelineScrollListener, ResourceCallback.OnLoadListener {
    private static final String logTag = StringDecoder.decode("");
    private VideoFragment videoFragment;
    private MYEditorParentLayout parentLayout;
    private MYMiddleOperationView middleOperationView;
    private ZoomView zoomView;
    private MaskView maskView;
    private ImageView backButton;
    private TextView exportButton;
    private MYEditorTimeLine timeLine;
    private CaptionEditor editEngine;
    private NvsTimeline timeline;
    private MeicamVideoClip selectedClip;
    private AdType draftInfo;
    private int editState = EDIT_STATE_INIT;
    private int selectedTrackIndex = 0;
    private long clipInPoint;
    private boolean nearTimelineEnd;
    private AncestralBean shareInfo;
    private long pausedPosition = -1;
    private int skipResumeSeek = -1;
    private OperationHistory operationHistory;

    private int pendingIndex = -1;

    private void updateTimelinePosition(long position) {
        if (timeline == null) {
            return;
        }
        int pos = TimeScale.toPixels(position);
        timeLine.getMultiThumbnailSequenceView().scrollTo(pos, 0);
        timeLine.getLinearContainer().scrollTo(pos, 0);
        nearTimelineEnd = false;
        middleOperationView.setDurationText(TimeFormatUtils.formatDuration(position) + StringDecoder.decode("") + TimeFormatUtils.formatDuration(timeline.getDuration()));

    }

    private void setupTimeline(int _pos) {
        refreshTimelineData();
        if (timeLine != null) {
            timeLine.refreshView();
        }
    }

    private void initVideoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        videoFragment = VideoFragment.newInstance(0L);
        fragmentManager.beginTransaction().add(R.id.lo, videoFragment).commit();
        fragmentManager.beginTransaction().show(videoFragment);
        videoFragment.timeline = timeline;
        videoFragment.playbackListener = new VideoFragment.PlaybackListener() {
            @Override
            public void onPlaybackPaused() {
                // treat a position within 50 ms of the end as the end of the timeline
                if (editEngine.getCurrentPosition() + 50000L >= timeline.getDuration()) {
                    nearTimelineEnd = true;
                    String durationString = TimeFormatUtils.formatDuration(timeline.getDuration());
                    middleOperationView.setDurationText(durationString + StringDecoder.decode("") + durationString);
                }
            }

            @Override
            public void onPositionChanged(long pos) {
                nearTimelineEnd = false;
                middleOperationView.setDurationText(TimeFormatUtils.formatDuration(pos) + StringDecoder.decode("") + TimeFormatUtils.formatDuration(timeline.getDuration()));
                if (timeLine == null) {
                    return;
                }
                if (timeline == null) {
                    return;
                }
                updateTimelinePosition(pos);
                videoFragment.refreshDrawRect(editEngine.getCurrentPosition());
            }

            @Override
            public void onPlaybackReset() {

            }


            @Override
            public void onPlayStateChanged(int state) {
                boolean isPlaying = (state == 3);
                if (isPlaying) {
                    videoFragment.setDrawRectVisible(false);
                }
                middleOperationView.playButton.setSelected(isPlaying);
                if (isPlaying) {
                    editState = EDIT_STATE_PLAY;
                }
            }
        };
        videoFragment.setOnReadyListener(this::restorePendingClip);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        middleOperationView.setOnMiddleOperationClickListener(this);
        parentLayout.setOnClickListener(this);
        timeLine.setOnHandAction(this);
        editEngine.addEditListener(this);
        TimeScale.addListener(this);

        timeLine.setOnScrollListener(new MYEditorTimeLine.OnScrollListener() {

            @Override
            public void onNoClipSelected() {

            }

            @Override
            public void onClipSelected(int index) {
                if (index == -1) {
                    LogUtils.error(StringDecoder.decode(""));
                    return;
                }
                NvsVideoClip clip = timeline.getVideoTrackByIndex(0).getClipByIndex(index);
                if (clip != null) {
                    long currentPos = editEngine.getCurrentPosition();
                    long calcPos = 0;
                    if (currentPos > clip.getOutPoint()) {
                        calcPos = clip.getOutPoint();
                    } else if (currentPos < clip.getInPoint()) {
                        calcPos = clip.getInPoint();
                    }
                    if (calcPos > 0) {
                        timeLine.seekTo(calcPos);
                    }
                }
                List<MeicamVideoClip> list = TimelineDataUtil.getMainTrackVideoClip();
                if (TimelineData.getInstance().isAddTitleTheme()) {
                    index = index - 1;
                }
                if (list != null && list.size() > index) {
                    selectedClip = list.get(index);
                    clipInPoint = selectedClip.getInPoint();
                    selectedTrackIndex = 0;
                }
                TimelineData.getInstance().setSelectedMeicamClipInfo(selectedClip);
                if (maskView.getVisibility() == View.VISIBLE) {
                    maskView.setVisibility(View.GONE);
                    zoomView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBaseItemMoved(long videoInPoint, long videoOutPoint) {
                TimelineDataUtil.changeAllBaseItemInpoint(videoInPoint, videoOutPoint);

            }

            @Override
            public void onScrollStopped(boolean isScroll) {
                editState = EDIT_STATE_SEEK;
                editEngine.notifyChanged(0);
            }


            @Override
            public void onScroll(long pos, int xScrollDelta, int yScrollDelta) {
                if (editState != EDIT_STATE_SEEK) {
                    return;
                }
                if (((DraftEditPresenter) presenter).getStreamingEngineState() != 3 && timeline != null) {
                    // keep the seek position just inside the timeline
                    if (pos >= timeline.getDuration()) {
                        pos = timeline.getDuration() - 4000;
                    }
                    videoFragment.seekTo(0, pos);
                }
                nearTimelineEnd = false;
                middleOperationView.setDurationText(TimeFormatUtils.formatDuration(pos) + StringDecoder.decode("") + TimeFormatUtils.formatDuration(timeline.getDuration()));

                videoFragment.refreshDrawRect(editEngine.getCurrentPosition());
                if (TimelineData.getInstance().isAddTitleTheme()) {
                    videoFragment.setDrawRectVisible(false);
                }
            }
        });

        videoFragment.setOnResetListener(this::onFragmentReset);
        operationHistory = OperationHistory.getInstance();
        updateOperationHistory();
        videoFragment.setRefreshListener(this::onFragmentPrepared);

    }

    private void refreshTimelineData() {
        if (timeline == null) {
            LogUtils.error(StringDecoder.decode(""));
            return;
        }
        long duration = timeline.getDuration();
        int savePaddingPx = ScreenUtils.getScreenWidth() / 2;
        timeLine.setSequenceLeftPadding(savePaddingPx);
        timeLine.setSequenceRightPadding(savePaddingPx);
        timeLine.initTimelineData(((DraftEditPresenter) presenter).getThumbnailClips(), duration);
    }

    private final EngineCallback mediaListener = new EngineCallback() {
        @Override
        public void onCallback() {
            if (pausedPosition != -1) {
                videoFragment.seekTo(0, pausedPosition);
            }
        }
    };

    private void updateOperationHistory() {
        operationHistory.saveState(TimelineData.getInstance().toJson());
    }

    private void resetToStart() {
        setupTimeline(0);
    }

    private void checkDraftState() {
        final boolean isFromDraft = draftInfo != null && AdPolicy.Companion.needsAd(draftInfo);
        if (isFromDraft) {
            CardUtils.getAdManager(0).showAdWithCallback(this, StringDecoder.decode(""), null, this);
        }
    }

    private void onFragmentPrepared() {
        updateOperationHistory();
    }

    private void onFragmentReset() {
        clearSelection();
    }

    private void restorePendingClip() {
        editEngine.selectTrackIndex(pendingIndex);
    }

    private static final int EDIT_STATE_INIT = 1;
    private static final int EDIT_STATE_PLAY = 1;
    private static final int EDIT_STATE_SEEK = 11;

    private static final int EDIT_STATE_DRAG = 111;

    @Override
    protected int getLayoutId() {
        return R.layout.ad;
    }

    @Override
    public Object resolveTrackItem(ClipItem clip, int operation, long value) {
        Log.e(logTag, StringDecoder.decode("") + clip.getTrackIndex() + StringDecoder.decode("") + clip.getInPoint() + StringDecoder.decode("") + operation + StringDecoder.decode("") + value);
        if (clip == null) return null;
        Object newClip = TrackItemFactory.create(clip.getType(), clip, value, operation, timeline);
        editEngine.notifyChanged(0);
        updateOperationHistory();
        return newClip;
    }

    @Override
    public void onScaleChanged(double progress, float v1) {
        editEngine.notifyChanged(0);
        updateTimelinePosition(editEngine.getCurrentPosition());
    }

    @Override
    public void onPlayStateChanged(int state) {
        resetToStart();
        TimeScale.setZoom(TimeScale.getZoom());
    }

    @Override
    public void onScrollSeek(int xAxis, int yAxis, boolean isUp) {
        if (timeLine.getNowScrollX() != yAxis) {
            if (xAxis != yAxis && (xAxis != timeLine.getNowScrollX())) {
                editState = EDIT_STATE_DRAG;
            }
        }
        if (editState != EDIT_STATE_DRAG) return;
        if (timeline != null) {
            long pos = TimeScale.toMillis(xAxis);
            if (pos >= timeline.getDuration()) {
                pos = timeline.getDuration() - 4000;
            }
            videoFragment.seekTo(0, pos);
        }
        timeLine.getMultiThumbnailSequenceView().smoothScrollTo(xAxis, 0);
        nearTimelineEnd = false;
        middleOperationView.setDurationText(TimeFormatUtils.formatDuration(TimeScale.toMillis(xAxis)) + StringDecoder.decode("") + TimeFormatUtils.formatDuration(timeline.getDuration()));
        videoFragment.refreshDrawRect(editEngine.getCurrentPosition());
    }

    @Override
    public void setTrackPosition(int clipIndex, long newPos) {

    }

    @Override
    public void refreshTrackItem(int clipIndex, long startTime, ClipItem clip) {

    }

    @Override
    public void updateTimelinePosition(int index, boolean isMainTrack) {
        long inPoint = editEngine.getTrackPosition(index);
        timeLine.scrollTo(inPoint, isMainTrack);
    }

    @Override
    public void onTrackItemMoved(int index, boolean isMainTrack, long pos, long inPoint) {
        if (AppConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode("") + index + StringDecoder.decode("") + isMainTrack + StringDecoder.decode("") + pos + StringDecoder.decode("") + inPoint);
        }
        editEngine.prepareTrackChange(index, isMainTrack, pos);
        boolean updateTimeline = presenter.adjustMainTrackDuration();
        editEngine.applyTrackChange(index, isMainTrack, pos);
        if (updateTimeline) {
            onPlayStateChanged(-1);
        }
        syncTimelineTransitions();
        TimeScale.setZoom(TimeScale.getZoom());
        updateOperationHistory();
    }

    @Override
    protected void initData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            draftInfo = (AdType) intent.getSerializableExtra(StringDecoder.decode(""));
            shareInfo = intent.getParcelableExtra(StringDecoder.decode(""));
            ArrayList selectedPaths = intent.getParcelableArrayListExtra(StringDecoder.decode(""));
            ((DraftEditPresenter) presenter).buildMainTrack(selectedPaths);
        }
        ((DraftEditPresenter) presenter).loadTimeline();
        editEngine = ((DraftEditPresenter) presenter).getStreamingManager();
        timeline = ((DraftEditPresenter) presenter).getTimeline();
        if (timeline == null) {
            LogUtils.error(StringDecoder.decode(""));
            finish();
            return;
        }
        boolean hasFaceEffect = TimelineDataUtil.hasFaceEffet();
        editEngine.setHasFaceEffect(hasFaceEffect);
    }

    @Override
    public void onTimelineChanged(NvsTimeline nvsTimeline, boolean trackerCreated) {
    }

    public void onClipClicked(ClipItem clip) {
        if (clip == null) return;
        if (TextUtils.isEmpty(clip.getType())) return;
        clearSelection();
    }

    public void onItemChanged(Object clip, int operation) {

    }

    @Override
    public void openWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), title);
        AppManager.getInstance().startActivity(this, ADWebActivity.class, bundle);
    }

    @Override
    public void onResult(String link_type, boolean full, String successUrl) {
        if (full) {
            IntentLauncher.INSTANCE.openUri(this, link_type);
        } else {
            openWebPage(link_type, successUrl);
        }
    }

    @Override
    public void setPlaying(boolean play) {
        LogUtils.debug(new Object[]{StringDecoder.decode("") + play + StringDecoder.decode("") + editEngine.getCurrentPosition() + StringDecoder.decode("") + timeline.getDuration()});
        if (play) {
            videoFragment.pause();
        } else {
            long pos = editEngine.getCurrentPosition();
            if (nearTimelineEnd || pos == timeline.getDuration()) {
                pos = 0;
            }
            videoFragment.play(pos, timeline.getDuration());
        }
    }

    @Override
    protected void initViews() {
        if (timeline == null) return;
        backButton = (ImageView) findViewById(R.id.sy);
        exportButton = (TextView) findViewById(R.id.ag1);
        middleOperationView = (MYMiddleOperationView) findViewById(R.id.lm);
        timeLine = (MYEditorTimeLine) findViewById(R.id.lq);
        parentLayout = (MYEditorParentLayout) findViewById(R.id.lw);
        ConstraintLayout topBarLayout = (ConstraintLayout) findViewById(R.id.ac2);
        maskView = findViewById(R.id.a1b);
        zoomView = findViewById(R.id.ao_);
        zoomView.setMaskView(maskView);

        timeLine.setTimeline(timeline);
        initVideoFragment();
        if (presenter.hasSeekPosition()) {
            long selectedIndex = presenter.getSeekPosition();
            int pos = timeLine.durationToLength(selectedIndex);
            setupTimeline(pos);
        } else {
            resetToStart();
        }
        int paddinTop = ScreenUtils.getStatusBarHeight();
        if (paddinTop > 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) topBarLayout.getLayoutParams();
            paddinTop = paddinTop + 18;
            lp.topMargin = paddinTop;
            topBarLayout.setLayoutParams(lp);
        }
        middleOperationView.setEditButtonsVisible(false);
        bindListeners();
    }

    @Override
    public void onClipMoved(int clipIndex, long startTime, ClipItem clip) {

    }

    @Override
    public void onTrackClipSelected(ClipItem clip) {
        if (clip == null) {
            return;
        }
        if (AppConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        timeLine.clearSelection();
        if (StringDecoder.decode("").equals(clip.getType())
                || StringDecoder.decode("").equals(clip.getType())
        ) {
            selectedClip = TimelineDataUtil.findVideoClipByTrackAndInPoint(clip.getTrackIndex() + 1, clip.getInPoint());
            if (AppConfig.DEBUG) {
                Log.e(logTag, StringDecoder.decode("") + clip.getTrackIndex() + " " + clip.getInPoint());
            }
            if (selectedClip == null) return;
            selectedTrackIndex = clip.getTrackIndex() + 1;
            TimelineData.getInstance().setSelectedMeicamClipInfo(selectedClip);
            videoFragment.setSelectedClip(selectedClip, clip.getTrackIndex() + 1);
            videoFragment.setOperationViewVisibility(0);
            videoFragment.setEditViewVisibility(View.GONE);
            videoFragment.refreshOverlay();
        }
    }

    public void onPlaybackChanged(boolean trackChange) {
        if (presenter.adjustMainTrackDuration() && trackChange) {
            onPlayStateChanged(-1);
            syncTimelineTransitions();
        }
    }

    public void onHistoryChanged() {
        updateOperationHistory();
    }

    public void onClipEdited(ClipItem clip) {
        TimelineBuilder.rebuild(timeline, TimelineData.getInstance());
        onPlaybackChanged(true);
        editEngine.notifyChanged(0);
        updateOperationHistory();
    }


    public void syncTimelineTransitions() {

        TimelineBuilder.clearTransitions(timeline);
        TimelineBuilder.applyTransitions(timeline, TimelineDataUtil.getMainTrack().getTransitionInfoList());
    }

    public void onUndo() {
        NamedValue op = operationHistory.undo();
        if (op != null) {
            editEngine.restoreTimeline(op.text, timeline);

            selectedClip = ((DraftEditPresenter) presenter).getVideoClipAt(selectedTrackIndex, clipInPoint);
            TimelineData.getInstance().setSelectedMeicamClipInfo(selectedClip);
            videoFragment.setDrawRectVisible(false);
            EventLogger.logEvent(StringDecoder.decode(""));
        }
    }

    public void onRedo() {
        NamedValue op = operationHistory.redo();
        if (op != null) {

            editEngine.restoreTimeline(op.text, timeline);
            selectedClip = ((DraftEditPresenter) presenter).getVideoClipAt(selectedTrackIndex, clipInPoint);
            TimelineData.getInstance().setSelectedMeicamClipInfo(selectedClip);
            videoFragment.setDrawRectVisible(false);
            EventLogger.logEvent(StringDecoder.decode(""));

        }
    }

    public void onPreviewFullScreen() {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), editEngine.getCurrentPosition());
        AppManager.getInstance().startActivity(this, FullScreenPreviewActivity.class, bundle);
        EventLogger.logEvent(StringDecoder.decode(""));
    }

    @Override
    public void onTimelineTouchDown() {
        editState = EDIT_STATE_DRAG;
        if (editEngine.isPlaying()) {
            editEngine.stop();
        }
    }

    public void clearSelection() {
        if (AppConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        videoFragment.setSelectedClip((MeicamVideoClip) null, 0);
        timeLine.clearSelection();
        videoFragment.setDrawRectVisible(false);
    }

    public void onExitRequested() {
    }

    // PlaybackControlView: the middle bar calls setPlaying; onStart and onStop stay the activity's own.
    @Override
    public void onError() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // This screen has no audio track row.
    @Override
    public void onAudioTrackClick() {
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(StringDecoder.decode(""), draftInfo.ordinal());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ag1) {
            String limitStr = null;
            if (shareInfo != null) {
                if (timeline != null) {
                    limitStr = TimeFormatter.INSTANCE.formatSeconds(timeline.getDuration() / 1000);
                }
                AncestralReportKt.reportEvent(this, R.string.statistics_cl_export_btn, shareInfo, null, limitStr, null);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode(""), draftInfo);
            bundle.putParcelable(StringDecoder.decode(""), shareInfo);
            AppManager.getInstance().startActivity(VideoClipActivity.this, CompileActivity.class, bundle);
        } else if (id == R.id.sy) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TimeScale.init(this);
        super.onCreate(savedInstanceState);
        checkDraftState();
        EngineCallbackManager.getInstance().register(mediaListener);
        if (shareInfo != null) {
            AncestralReportKt.reportEvent(this, R.string.statistics_pg_preview, shareInfo, null, null, null);
        }
        EventLogger.logEvent(StringDecoder.decode(""));
        CardUtils.getAdManager(0).preload(StringDecoder.decode(""), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EngineCallbackManager.getInstance().unregister(mediaListener);
        if (operationHistory != null) {
            operationHistory.clear();
        }
        TimeScale.clearListeners();
        TimeScale.resetZoom();
        if (editEngine != null) {
            editEngine.release();
        }
    }


    @Override
    protected void onPause() {
        pausedPosition = editEngine.getCurrentPosition();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoFragment != null) {
            videoFragment.resetLiveWindow();
            editEngine.notifyChanged(2);
            if (skipResumeSeek == -1) {
                long position = editEngine.getCurrentPosition();
                updateTimelinePosition(position);
            } else {
                skipResumeSeek = -1;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Window window = getWindow();
        window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
}
