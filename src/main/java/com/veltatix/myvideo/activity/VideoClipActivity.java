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
import com.veltatix.base.utils.ScreenUtils;
import com.veltatix.base.utils.TimeFormatUtils;
import com.veltatix.engine.EditorEngine;
import com.veltatix.engine.TransitionHelper;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.iview.VideoClipView;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.history.HistorySnapshot;
import com.veltatix.myvideo.history.manager.HistoryManager;
import com.veltatix.myvideo.interfaces.EditOperationListener;
import com.veltatix.myvideo.manager.EngineCallbackManager;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.track.bean.TrackClipInfo;
import com.veltatix.myvideo.track.helper.TrackOperationHelper;
import com.veltatix.myvideo.track.view.TrackDragView;
import com.veltatix.myvideo.track.view.TrackViewLayout;
import com.veltatix.myvideo.util.TimelinePixelUtil;
import com.veltatix.myvideo.view.EditorTimeLine4VideoClip;
import com.veltatix.myvideo.view.MYEditorParentLayout;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.veltatix.myvideo.view.editview.MaskView;
import com.veltatix.myvideo.view.editview.ZoomView;
import com.garrilia.story.android.R;
import com.garrilia.story.base.browser.BrowserHelper;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.enums.EditSource;
import com.garrilia.story.base.listener.OnLinkClickListener;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.helper.PageTracker;
import com.garrilia.story.helper.ScenarioHelper;
import com.garrilia.story.stats.StatsHelper;
import com.garrilia.story.zennovik.crop.DurationFormatter;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.EventReporter;

import defPackage.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoClipActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener, EditorEngine.OnTimelineChangeListener, VideoClipView, EditOperationListener, TrackDragView.OnDragListener, TrackViewLayout.OnClipClickListener, TrackViewLayout.OnClipChangeListener, TimelinePixelUtil.OnScaleChangeListener, EditorTimeLine4VideoClip.OnHandActionListener, OnLinkClickListener {
    private static final String logTag = StringDecoder.decode("");
    private VideoFragment videoFragment;
    private MYEditorParentLayout parentLayout;
    private MYMiddleOperationView middleOperationView;
    private ZoomView zoomView;
    private MaskView maskView;
    private ImageView backButton;
    private TextView exportButton;
    private EditorTimeLine4VideoClip timeLine;
    private EditorEngine editEngine;
    private NvsTimeline timeline;
    private MeicamVideoClip selectedClip;
    private EditSource draftInfo;
    private int editState = EDIT_STATE_INIT;
    private int selectedTrackIndex = 0;
    private long clipInPoint;
    private boolean nearTimelineEnd;
    private AncestralBean shareInfo;
    private long pausedPosition = -1;
    private int skipResumeSeek = -1;
    private HistoryManager<HistorySnapshot> operationHistory;

    private int pendingIndex = -1;

    private void updateTimelinePosition(long position) {
        if (timeline == null) {
            return;
        }
        int pos = TimelinePixelUtil.durationToLength(position);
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
        videoFragment.setPlayerListener(new VideoFragment.PlayerListener() {
            @Override
            public void onPlayEnd(NvsTimeline nvsTimeline) {
                // treat a position within 50 ms of the end as the end of the timeline
                if (editEngine.getCurrentTimelinePosition() + 50000L >= timeline.getDuration()) {
                    nearTimelineEnd = true;
                    String durationString = TimeFormatUtils.formatDuration(timeline.getDuration());
                    middleOperationView.setDurationText(durationString + StringDecoder.decode("") + durationString);
                }
            }

            @Override
            public void onPositionChanged(NvsTimeline nvsTimeline, long pos) {
                nearTimelineEnd = false;
                middleOperationView.setDurationText(TimeFormatUtils.formatDuration(pos) + StringDecoder.decode("") + TimeFormatUtils.formatDuration(timeline.getDuration()));
                if (timeLine == null) {
                    return;
                }
                if (timeline == null) {
                    return;
                }
                updateTimelinePosition(pos);
                videoFragment.updateEditBox(editEngine.getCurrentTimelinePosition());
            }

            @Override
            public void onStopped(NvsTimeline nvsTimeline) {

            }


            @Override
            public void onStreamingStateChanged(int state) {
                boolean isPlaying = (state == 3);
                if (isPlaying) {
                    videoFragment.setEditBoxVisible(false);
                }
                middleOperationView.setPlayState(isPlaying);
                if (isPlaying) {
                    editState = EDIT_STATE_PLAY;
                }
            }
        });
        videoFragment.setOnReadyListener(this::restorePendingClip);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        middleOperationView.setOnMiddleOperationClickListener(this);
        parentLayout.setOnClickListener(this);
        timeLine.setOnHandAction(this);
        editEngine.setOnTimelineChangeListener(this);
        TimelinePixelUtil.setOnScaleChangeListener(this);

        timeLine.setOnScrollListener(new EditorTimeLine4VideoClip.OnScrollListener() {

            @Override
            public void onScrollEnd() {

            }

            @Override
            public void onClipSelected(int index) {
                if (index == -1) {
                    LogUtils.error(StringDecoder.decode(""));
                    return;
                }
                NvsVideoClip clip = timeline.getVideoTrackByIndex(0).getClipByIndex(index);
                if (clip != null) {
                    long currentPos = editEngine.getCurrentTimelinePosition();
                    long calcPos = 0;
                    if (currentPos > clip.getOutPoint()) {
                        calcPos = clip.getOutPoint();
                    } else if (currentPos < clip.getInPoint()) {
                        calcPos = clip.getInPoint();
                    }
                    if (calcPos > 0) {
                        timeLine.scrollToTime(calcPos);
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
            public void onInPointChanged(long videoInPoint, long videoOutPoint) {
                TimelineDataUtil.changeAllBaseItemInpoint(videoInPoint, videoOutPoint);

            }

            @Override
            public void onScrollStart(boolean isScroll) {
                editState = EDIT_STATE_SEEK;
                editEngine.seekTimeline(0);
            }


            @Override
            public void onScrollChanged(long pos, int xScrollDelta, int yScrollDelta) {
                if (editState != EDIT_STATE_SEEK) {
                    return;
                }
                if (((DraftEditPresenter) presenter).getStreamingState() != 3 && timeline != null) {
                    // keep the seek position just inside the timeline
                    if (pos >= timeline.getDuration()) {
                        pos = timeline.getDuration() - 4000;
                    }
                    videoFragment.seekTo(0, pos);
                }
                nearTimelineEnd = false;
                middleOperationView.setDurationText(TimeFormatUtils.formatDuration(pos) + StringDecoder.decode("") + TimeFormatUtils.formatDuration(timeline.getDuration()));

                videoFragment.updateEditBox(editEngine.getCurrentTimelinePosition());
                if (TimelineData.getInstance().isAddTitleTheme()) {
                    videoFragment.setEditBoxVisible(false);
                }
            }
        });

        videoFragment.setOnResetListener(this::onFragmentReset);
        operationHistory = HistoryManager.getInstance();
        updateOperationHistory();
        videoFragment.setOnPreparedListener(this::onFragmentPrepared);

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
        timeLine.initTimeline(((DraftEditPresenter) presenter).getThumbnailList(), duration);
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
        operationHistory.add(new HistorySnapshot().capture());
    }

    private void resetToStart() {
        setupTimeline(0);
    }

    private void checkDraftState() {
        final boolean isFromDraft = draftInfo != null && ScenarioHelper.isEnabled(draftInfo);
        if (isFromDraft) {
            ScenarioHelper.trigger(StringDecoder.decode(""), this);
        }
    }

    private void onFragmentPrepared() {
        updateOperationHistory();
    }

    private void onFragmentReset() {
        clearSelection();
    }

    private void restorePendingClip() {
        editEngine.restoreSelection(pendingIndex);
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
    public Object onClipOperation(TrackClipInfo clip, int operation, long value) {
        Log.e(logTag, StringDecoder.decode("") + clip.getTrackIndex() + StringDecoder.decode("") + clip.getInPoint() + StringDecoder.decode("") + operation + StringDecoder.decode("") + value);
        if (clip == null) return null;
        Object newClip = TrackOperationHelper.handleOperation(clip.getType(), clip, value, operation, timeline);
        editEngine.seekTimeline(0);
        updateOperationHistory();
        return newClip;
    }

    @Override
    public void onPlayProgress(double progress, float v1) {
        editEngine.seekTimeline(0);
        updateTimelinePosition(editEngine.getCurrentTimelinePosition());
    }

    @Override
    public void onStateChanged(int state) {
        resetToStart();
        TimelinePixelUtil.setScale(TimelinePixelUtil.getScale());
    }

    @Override
    public void onTimelineScrolled(int xAxis, int yAxis, boolean isUp) {
        if (timeLine.getNowScrollX() != yAxis) {
            if (xAxis != yAxis && (xAxis != timeLine.getNowScrollX())) {
                editState = EDIT_STATE_DRAG;
            }
        }
        if (editState != EDIT_STATE_DRAG) return;
        if (timeline != null) {
            long pos = TimelinePixelUtil.lengthToDuration(xAxis);
            if (pos >= timeline.getDuration()) {
                pos = timeline.getDuration() - 4000;
            }
            videoFragment.seekTo(0, pos);
        }
        timeLine.getMultiThumbnailSequenceView().smoothScrollTo(xAxis, 0);
        nearTimelineEnd = false;
        middleOperationView.setDurationText(TimeFormatUtils.formatDuration(TimelinePixelUtil.lengthToDuration(xAxis)) + StringDecoder.decode("") + TimeFormatUtils.formatDuration(timeline.getDuration()));
        videoFragment.updateEditBox(editEngine.getCurrentTimelinePosition());
    }

    @Override
    public void onClipTimeChanged(int clipIndex, long newPos) {

    }

    @Override
    public void onClipMoving(int clipIndex, long startTime, TrackClipInfo clip) {

    }

    @Override
    public void onSegmentSelected(int index, boolean isMainTrack) {
        long inPoint = editEngine.getClipInPoint(index);
        timeLine.selectClip(inPoint, isMainTrack);
    }

    @Override
    public void onEditCommitted(int index, boolean isMainTrack, long pos, long inPoint) {
        if (AppConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode("") + index + StringDecoder.decode("") + isMainTrack + StringDecoder.decode("") + pos + StringDecoder.decode("") + inPoint);
        }
        editEngine.prepareClipChange(index, isMainTrack, pos);
        boolean updateTimeline = presenter.needRefreshTimeline();
        editEngine.applyClipChange(index, isMainTrack, pos);
        if (updateTimeline) {
            onStateChanged(-1);
        }
        syncTimelineTransitions();
        TimelinePixelUtil.setScale(TimelinePixelUtil.getScale());
        updateOperationHistory();
    }

    @Override
    protected void readIntentData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            draftInfo = (EditSource) intent.getSerializableExtra(StringDecoder.decode(""));
            shareInfo = intent.getParcelableExtra(StringDecoder.decode(""));
            ArrayList selectedPaths = intent.getParcelableArrayListExtra(StringDecoder.decode(""));
            ((DraftEditPresenter) presenter).setMediaList(selectedPaths);
        }
        ((DraftEditPresenter) presenter).init();
        editEngine = ((DraftEditPresenter) presenter).getEditorEngine();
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
    public void onTimelineReady(NvsTimeline nvsTimeline, boolean trackerCreated) {
    }

    @Override
    public void onClipClicked(TrackClipInfo clip) {
        if (clip == null) return;
        if (TextUtils.isEmpty(clip.getType())) return;
        clearSelection();
    }

    @Override
    public void onItemChanged(Object clip, int operation) {

    }

    @Override
    public void openAdWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), title);
        AppManager.getInstance().startActivity(this, ADWebActivity.class, bundle);
    }

    @Override
    public void openLink(String link_type, boolean full, String successUrl) {
        if (full) {
            BrowserHelper.INSTANCE.open(this, link_type);
        } else {
            openAdWebPage(link_type, successUrl);
        }
    }

    @Override
    public void onPlayStateChanged(boolean play) {
        LogUtils.debug(new Object[]{StringDecoder.decode("") + play + StringDecoder.decode("") + editEngine.getCurrentTimelinePosition() + StringDecoder.decode("") + timeline.getDuration()});
        if (play) {
            videoFragment.pause();
        } else {
            long pos = editEngine.getCurrentTimelinePosition();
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
        timeLine = (EditorTimeLine4VideoClip) findViewById(R.id.lq);
        parentLayout = (MYEditorParentLayout) findViewById(R.id.lw);
        ConstraintLayout topBarLayout = (ConstraintLayout) findViewById(R.id.ac2);
        maskView = findViewById(R.id.a1b);
        zoomView = findViewById(R.id.ao_);
        zoomView.setMaskView(maskView);

        timeLine.setTimeline(timeline);
        initVideoFragment();
        if (presenter.hasSelectedClip()) {
            int selectedIndex = presenter.getSelectedClipIndex();
            int pos = timeLine.getScrollXByIndex(selectedIndex);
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
        middleOperationView.setExtraViewVisible(false);
        bindListeners();
    }

    @Override
    public void onClipMoved(int clipIndex, long startTime, TrackClipInfo clip) {

    }

    @Override
    public void onClipSelectedByTrack(TrackClipInfo clip) {
        if (clip == null) {
            return;
        }
        if (AppConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        timeLine.unselectClip();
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
            videoFragment.setOperationBoxVisibility(0);
            videoFragment.setMaskAreaVisibility(View.GONE);
            videoFragment.refreshEditView();
        }
    }

    public void onPlaybackChanged(boolean trackChange) {
        if (presenter.needRefreshTimeline() && trackChange) {
            onStateChanged(-1);
            syncTimelineTransitions();
        }
    }

    @Override
    public void onHistoryChanged() {
        updateOperationHistory();
    }

    @Override
    public void onClipEdited(TrackClipInfo clip) {
        editEngine.refreshTrack(clip.getTrackIndex(), clip.getType());
        onPlaybackChanged(true);
        editEngine.seekTimeline(0);
        updateOperationHistory();
    }


    public void syncTimelineTransitions() {

        TransitionHelper.removeAllTransitions(timeline);
        TransitionHelper.setTransitions(timeline, TimelineDataUtil.getMainTrack().getTransitionInfoList());
    }

    @Override
    public void onUndo() {
        HistorySnapshot op = operationHistory.undo();
        if (op != null) {
            editEngine.restoreTimeline(op.getData(), timeline);

            selectedClip = ((DraftEditPresenter) presenter).findVideoClip(selectedTrackIndex, clipInPoint);
            TimelineData.getInstance().setSelectedMeicamClipInfo(selectedClip);
            videoFragment.setEditBoxVisible(false);
            StatsHelper.logEvent(StringDecoder.decode(""));
        }
    }

    @Override
    public void onRedo() {
        HistorySnapshot op = operationHistory.redo();
        if (op != null) {

            editEngine.restoreTimeline(op.getData(), timeline);
            selectedClip = ((DraftEditPresenter) presenter).findVideoClip(selectedTrackIndex, clipInPoint);
            TimelineData.getInstance().setSelectedMeicamClipInfo(selectedClip);
            videoFragment.setEditBoxVisible(false);
            StatsHelper.logEvent(StringDecoder.decode(""));

        }
    }

    @Override
    public void onPreviewFullScreen() {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), editEngine.getCurrentTimelinePosition());
        AppManager.getInstance().startActivity(this, FullScreenPreviewActivity.class, bundle);
        StatsHelper.logEvent(StringDecoder.decode(""));
    }

    @Override
    public void onScrubStart() {
        editState = EDIT_STATE_DRAG;
        if (editEngine.isPlaying()) {
            editEngine.stop();
        }
    }

    @Override
    public void clearSelection() {
        if (AppConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        videoFragment.setSelectedClip((MeicamVideoClip) null, 0);
        timeLine.unselectClip();
        videoFragment.setEditBoxVisible(false);
    }

    @Override
    public void onExitRequested() {
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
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
                    limitStr = DurationFormatter.INSTANCE.formatSeconds(timeline.getDuration() / 1000);
                }
                EventReporter.reportClick(this, R.string.a1f, shareInfo, limitStr);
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
        TimelinePixelUtil.init(this);
        super.onCreate(savedInstanceState);
        checkDraftState();
        EngineCallbackManager.getInstance().register(mediaListener);
        if (shareInfo != null) {
            EventReporter.reportShow(this, R.string.a1m, shareInfo, null);
        }
        PageTracker.track(StringDecoder.decode(""));
        ScenarioHelper.prepare(StringDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EngineCallbackManager.getInstance().unregister(mediaListener);
        if (operationHistory != null) {
            operationHistory.clear();
        }
        TimelinePixelUtil.clearListener();
        TimelinePixelUtil.reset();
        if (editEngine != null) {
            editEngine.release();
        }
    }


    @Override
    protected void onPause() {
        pausedPosition = editEngine.getCurrentTimelinePosition();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoFragment != null) {
            videoFragment.connectLiveWindow();
            editEngine.seekTimeline(2);
            if (skipResumeSeek == -1) {
                long position = editEngine.getCurrentTimelinePosition();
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
