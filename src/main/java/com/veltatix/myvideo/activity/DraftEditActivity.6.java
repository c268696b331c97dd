package com.veltatix.myvideo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.utils.ScreenUtils;
import com.veltatix.base.utils.TimeFormatter;
import com.veltatix.base.view.NavigationBar;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.activity.presenter.MultiBottomPresenter;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.BottomContainer;
import com.veltatix.myvideo.view.MYEditorParentLayout;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYEditorTimelineTrackView;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.veltatix.myvideo.view.editview.CompileProgress;
import com.veltatix.myvideo.view.editview.CurveSpeedView;
import com.veltatix.myvideo.view.editview.MaskView;
import com.veltatix.myvideo.view.editview.ZoomView;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import renvolix.ActivityRouter;
import renvolix.EditManager;
import renvolix.ResolutionHelper;
import renvolix.DraftEditView;
import renvolix.MediaItem;
import renvolix.MediaStateHelper;
import renvolix.PlaybackControlView;
import renvolix.ClipItem;
import renvolix.FxListener;
import renvolix.ResourceCallback;
import renvolix.TimeScale;
import renvolix.TimelineClipCollector;
import renvolix.BuildConfig;
import renvolix.AdType;
import renvolix.ResultListener;
import renvolix.IntentLauncher;
import renvolix.CreatorHelper;
import java.util.HashMap;
import java.util.List;

/**
 * this activity allow you to edit the material.
 */
public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener, MYEditorTimeLine.OnClipSelectListener, MYEditorTimeLine.OnTimelineChangeListener,
        EditManager.OnEditListener, DraftEditView, PlaybackControlView, FxListener.OnFxSelectListener, ResourceCallback.OnSelectListener, ResourceCallback.OnApplyListener, TimeScale.ScaleListener, ResultListener {


    private final int audioRequestCode;
    /**
     * video control layout.
     */
    private VideoFragment videoFragment;

    private ImageView previewImage;

    private TextView bottomTipView;

    private TextView durationText;
    /**
     * 导出模板按钮。
     */
    private TextView exportButton;

    private MYMiddleOperationView middleOperationView;
    /**
     * 时间线视图控件。
     */
    private MYEditorTimeLine timeLine;
    private NvsTimeline timeline;
    /**
     * 菜单导航条。
     */
    private NavigationBar navigationBar;
    private BottomViewHelper bottomViewHelper;
    private MultiBottomPresenter captionStyleController;
    private EditManager editorManager;
    /**
     * 时间线轨道。
     */
    private MYEditorTimelineTrackView trackView;
    private MYEditorParentLayout parentLayout;
    private MaskView maskView;
    private ZoomView zoomView;

    private int clipIndex;
    private BottomContainer bottomContainer;
    private MYMultiBottomView multiBottomView;
    private ClipItem selectedItem;
    private long currentPosition;
    private long clipInPoint;
    private MeicamVideoClip currentVideoClip;
    private MeicamAudioClip audioClip;
    private MeicamStickerClip selectedStickerClip;
    private MeicamTimelineVideoFxClip filterFxClip;
    private MeicamTimelineVideoFxClip filterFxClip2;
    private MeicamCaptionClip selectedCaptionClip;
    private MeicamCompoundCaptionClip compoundCaptionClip;

    private boolean hasPendingChange;
    private static final String TAG = StringDecoder.decode("");

    private CompileProgress compileProgress;

    private TextView progressText;

    private RelativeLayout containerLayout;
    private TextView infoText;
    private View contentView;

    private MeicamAudioClip pendingAudioClip;
    private int pendingClipIndex;

    private boolean isVideoLoaded;


    private AdType editMode;
    private int selectedTrackIndex;

    private MediaStateHelper<MediaItem> mediaStateHelper;

    private final int fragmentTypeAudio;
    private final int extraFxType;

    /**
     * Timeline callback operation
     */
    @Override
    public void onTimelineChanged(NvsTimeline timeline, boolean needPushDefaultState) {
        if (needPushDefaultState) {
            pushDefaultState();
        }
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + getString(navigationBar.getShowingNavigationName()));
        }
        if (navigationBar.isShowing(R.string.nb_effect1) || navigationBar.isShowing(R.string.nb_effect2)) {
            HashMap<Integer, List<ClipItem>> data = TimelineClipCollector.getInstance().getClipsByType(StringDecoder.decode(""));
            trackView.setTrackData(data, editorManager.getTimeline().getDuration());
        } else if (navigationBar.isShowing(R.string.nb_sticker1)) {
            HashMap<Integer, List<ClipItem>> data = TimelineClipCollector.getInstance().getClipsByType(StringDecoder.decode(""));
            trackView.setTrackData(data, editorManager.getTimeline().getDuration());
        } else if (navigationBar.isShowing(R.string.nb_video_edit1) ||
                navigationBar.isShowing(R.string.nb_picture_edit1)) {
            if (!isAtFirstPipIndex()) {
                trackView.initTrackView(this.timeline);
                trackView.setSelectedClip(selectedItem.getTrackIndex(), (int) selectedItem.getInPoint());
                currentVideoClip = (MeicamVideoClip) TimelineDataUtil.getVideoClip(selectedItem.getTrackIndex() + 1, selectedItem.getInPoint());
                currentPosition = selectedItem.getInPoint();
                clipIndex = selectedItem.getTrackIndex() + 1;
                videoFragment.setVideoClip(currentVideoClip, selectedItem.getTrackIndex() + 1);
            }
        } else if (navigationBar.isShowing(R.string.nb_audio1)) {
            refreshAudioTrack();
        } else if (navigationBar.isShowing(R.string.nb_picture_edit1) || navigationBar.isShowing(R.string.nb_main0)) {
            if (captionStyleController != null) {
                captionStyleController.setVideoClip(currentVideoClip);
            }
        }
        boolean isAdded = TimelineData.getInstance().isAddTitleTheme();
        if (isVideoLoaded && !isAdded) {
            presenter.changeTitleThemeDuration(TimelineData.getInstance().getTitleThemeDuration());
        } else if (!isVideoLoaded && isAdded) {
            presenter.changeTitleThemeDuration(-TimelineData.getInstance().getTitleThemeDuration());
        }
        TimelineData.getInstance().setAddTitleTheme(isVideoLoaded);

    }

    public void updateStickerAudioState(NvsTimelineAnimatedSticker sticker) {
        if (sticker != null) {
            boolean hasAudio = sticker.hasAudio();
            editorManager.setStickerHasAudio(hasAudio);
            videoFragment.setStickerMuteVisible(hasAudio);
            if (hasAudio) {
                int leftVolumn = (int) sticker.getVolumeGain().leftVolume;
                int volumeType = leftVolumn > 0 ? 0 : 1;
                videoFragment.setStickerMuteState(volumeType);
            }
        }
    }


    @Override
    public void onClipChanged(ClipItem clipItem) {
        if (clipItem == null) {
            return;
        }
        if (TextUtils.isEmpty(clipItem.getType())) {
            return;
        }
        refreshPreview();
    }

    @Override
    public void onEditClipSelected(Object clip, int parentFragment) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + parentFragment);
        }
        refreshAfterEdit(true);
        if (parentFragment == 1) {
            if (clip == null) {
                selectedCaptionClip = null;
                videoFragment.setCurrentCaption((NvsTimelineCaption) null);
                videoFragment.updateCaptionRect((NvsTimelineCaption) null);
                videoFragment.setDrawRectVisible(false);
                videoFragment.setEditMode(0);
            } else if (clip instanceof MeicamCaptionClip) {
                selectedCaptionClip = (MeicamCaptionClip) clip;
                captionStyleController.setCaptionClip(selectedCaptionClip);
                NvsTimelineCaption nvsTimelineCaption = (NvsTimelineCaption) selectedCaptionClip.getObject();
                videoFragment.setCurrentCaption(nvsTimelineCaption);
                videoFragment.updateCaptionRect(nvsTimelineCaption);
                videoFragment.setDrawRectVisible(true);
                videoFragment.setEditMode(0);
            }
        } else if (parentFragment == 2) {
            if (clip == null) {
                compoundCaptionClip = null;
                videoFragment.setCurrentCompoundCaption((NvsTimelineCompoundCaption) null);
                videoFragment.updateCompoundCaptionRect((NvsTimelineCompoundCaption) null);
                videoFragment.setDrawRectVisible(false);

            } else if (clip instanceof MeicamCompoundCaptionClip) {
                compoundCaptionClip = (MeicamCompoundCaptionClip) clip;
                NvsTimelineCompoundCaption compoundCaption = (NvsTimelineCompoundCaption) compoundCaptionClip.getObject();
                videoFragment.setEditMode(4);
                videoFragment.setCurrentCompoundCaption(compoundCaption);
                videoFragment.updateCompoundCaptionRect(compoundCaption);
                videoFragment.setDrawRectVisible(true);
            }
        } else if (parentFragment == 3) {
            if (clip == null) {
                selectedStickerClip = null;
                videoFragment.setCurrentSticker((NvsTimelineAnimatedSticker) null);
                videoFragment.setDrawRectVisible(false);
            } else if (clip instanceof MeicamStickerClip) {
                videoFragment.setEditMode(1);
                selectedStickerClip = (MeicamStickerClip) clip;
                NvsTimelineAnimatedSticker sticker = (NvsTimelineAnimatedSticker) selectedStickerClip.getObject();
                videoFragment.setCurrentSticker(sticker);
                videoFragment.updateStickerRect(sticker);
                updateStickerAudioState(sticker);
            }
        } else if (parentFragment == 5 && clip instanceof MeicamTimelineVideoFxClip) {
            filterFxClip = (MeicamTimelineVideoFxClip) clip;
            videoFragment.previewRange(filterFxClip.getInPoint(), filterFxClip.getOutPoint());
        }
    }

    @Override
    public void openWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), title);
        ActivityRouter.getInstance().launch(this, ADWebActivity.class, bundle);
    }

    @Override
    public void onResult(String imagePath, boolean isGif, String from) {
        if (isGif) {
            IntentLauncher.INSTANCE.openUri(this, imagePath);
        } else {
            openWebPage(imagePath, from);
        }
    }

    @Override public void setPlaying(boolean playing) {
        LogUtil.d(new Object[]{StringDecoder.decode("") + playing + StringDecoder.decode("") + editorManager.getCurrentPosition() + StringDecoder.decode("") + timeline.getDuration()});
        if (bottomContainer.getShowView() instanceof CurveSpeedView) {
            ((CurveSpeedView) bottomContainer.getShowView()).setPlayState(!playing);
        }
        if (playing) {
            videoFragment.stopVideo();
        } else {
            long currentPos = editorManager.getCurrentPosition();
            currentPos = hasPendingChange ? 0 : currentPos;
            currentPos = currentPos == timeline.getDuration() ? 0 : currentPos;
            videoFragment.playVideo(currentPos, timeline.getDuration());
        }
    }

    /**
     * Initialize the control in the layout
     */
    @Override
    protected void initView() {
        if (timeline == null) {
            return;
        }
        previewImage = findViewById(R.id.iv_back_pressed);
        bottomTipView = findViewById(R.id.tv_pro);
        durationText = findViewById(R.id.tv_export_video);
        exportButton = findViewById(R.id.tv_export_template);
        middleOperationView = (MYMiddleOperationView) findViewById(R.id.edit_operation_view);
        timeLine = (MYEditorTimeLine) findViewById(R.id.edit_timeline);
        navigationBar = (NavigationBar) findViewById(R.id.edit_navigation_bar);
        compileProgress = (CompileProgress) findViewById(R.id.edit_compile_progress);
        progressText = (TextView) findViewById(R.id.tv_compile_progress);
        containerLayout = findViewById(R.id.rl_compile_progress);
        infoText = findViewById(R.id.tv_compile_info);
        contentView = findViewById(R.id.bt_compile_cancel);
        multiBottomView = (MYMultiBottomView) findViewById(R.id.edit_add_sticker);
        bottomContainer = (BottomContainer) findViewById(R.id.fl_bottom_container);
        trackView = (MYEditorTimelineTrackView) findViewById(R.id.editor_track_view);
        parentLayout = (MYEditorParentLayout) findViewById(R.id.editor_parent_view);
        ConstraintLayout titleBackground = findViewById(R.id.top_operation_bar_layout);
        maskView = findViewById(R.id.mask_view);
        zoomView = findViewById(R.id.zoom_view);
        zoomView.setMaskView(maskView);
        timeLine.setTimeline(timeline);
        trackView.setTimeline(timeline);
        trackView.setStreamingContext(presenter.getStreamingContext());
        bottomViewHelper.setBottomContainer(bottomContainer);
        captionStyleController = new MultiBottomPresenter(multiBottomView);
        multiBottomView.setFragmentManager(getSupportFragmentManager());
        initVideoFragment();
        if (presenter.hasSeekPosition()) {
            int selectedIndex = timeLine.durationToLength(presenter.getSeekPosition());
            seekToPosition(selectedIndex);
        } else {
            showDefaultMenu();
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleBackground.getLayoutParams();
            layoutParams.topMargin = statusBarHeight + 18;
            titleBackground.setLayoutParams(layoutParams);
        }
        exportButton.setVisibility(CreatorHelper.isCreator() ? View.VISIBLE : View.GONE);
        setupNavigationBar();
        setUpListeners();
        if (editMode == AdType.TEMPLATE) {
            timeLine.disableEditing();
            trackView.hideTracks();
            enterTemplateMode();
        }

    }

    @Override public void onClipMoved(int trackIndex, long startTime, ClipItem clip) {
        trackView.updateClip(clip, false);
    }

    /**
     * timeline callback.
     */
    @Override
    public void onTrackClipSelected(ClipItem clip) {
        if (clip == null) {
            return;
        }
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + clip.getType());
        }
        timeLine.clearSelection();
        selectedItem = clip;
        videoFragment.setVideoClip((MeicamVideoClip) null, 0);
        if (StringDecoder.decode("").equals(clip.getType()) || StringDecoder.decode("").equals(clip.getType())) {
            currentVideoClip = TimelineDataUtil.findVideoClipByTrackAndInPoint(clip.getTrackIndex() + 1, clip.getInPoint());
            if (BuildConfig.DEBUG) {
                Log.e(TAG, StringDecoder.decode("") + clip.getTrackIndex() + " " + clip.getInPoint());
            }
            if (currentVideoClip == null) {
                return;
            }
            currentPosition = currentVideoClip.getInPoint();
            clipIndex = clip.getTrackIndex() + 1;
            TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
            videoFragment.setVideoClip(currentVideoClip, clip.getTrackIndex() + 1);
            videoFragment.setTransformViewVisibility(View.VISIBLE);
            videoFragment.refreshDrawRect(editorManager.getCurrentPosition());
            videoFragment.setOperationViewVisibility(View.GONE);
            videoFragment.updateTransformRect();
            navigationBar.show(StringDecoder.decode("").equals(clip.getType()) ? R.string.nb_video_edit1 : R.string.nb_picture_edit1);
        } else if (StringDecoder.decode("").equals(clip.getType())) {
            audioClip = TimelineDataUtil.findAudioClipInfoByTrackAndInpoint(clip.getTrackIndex(), (int) clip.getInPoint());
            if (audioClip == null) {
                if (BuildConfig.DEBUG) {
                    Log.e(TAG, StringDecoder.decode(""));
                }
                return;
            }
            trackView.selectClip(clip);
            EditManager.getInstance().setSelectedAudioClip(audioClip);
            navigationBar.show(R.string.nb_audio2);


        } else if (StringDecoder.decode("").equals(clip.getType())) {
            // 字幕
            ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData(clip.getTrackIndex(), clip.getInPoint());
            MeicamCaptionClip captionClip = null;
            if (clipInfo != null && clipInfo instanceof MeicamCaptionClip) {
                captionClip = (MeicamCaptionClip) clipInfo;
            }
            if (captionClip == null) {
                if (BuildConfig.DEBUG) {
                    Log.e(TAG, StringDecoder.decode(""));
                }
            } else {
                selectedCaptionClip = captionClip;
                NvsTimelineCaption nvsTimelineCaption = (NvsTimelineCaption) selectedCaptionClip.getObject();
                if (nvsTimelineCaption != null) {
                    videoFragment.setEditMode(0);
                    videoFragment.setCurrentCaption(nvsTimelineCaption);
                    videoFragment.updateCaptionRect(nvsTimelineCaption);
                    videoFragment.setDrawRectVisible(true);
                    videoFragment.refreshDrawRect(editorManager.getCurrentPosition());
                }
            }
            navigationBar.show(R.string.nb_caption2);
        } else if (StringDecoder.decode("").equals(clip.getType())) {
            // 贴纸
            ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData(clip.getTrackIndex(), clip.getInPoint());
            MeicamStickerClip stickerClip = null;
            if (clipInfo != null && clipInfo instanceof MeicamStickerClip) {
                stickerClip = (MeicamStickerClip) clipInfo;
            }
            if (stickerClip == null) {
                if (BuildConfig.DEBUG) {
                    LogUtil.e(StringDecoder.decode(""));
                }
            } else {
                selectedStickerClip = stickerClip;
                NvsTimelineAnimatedSticker sticker = (NvsTimelineAnimatedSticker) selectedStickerClip.getObject();
                if (sticker != null) {
                    videoFragment.setEditMode(1);
                    videoFragment.setCurrentSticker(sticker);
                    videoFragment.updateStickerRect(sticker);
                    updateStickerAudioState(sticker);
                    videoFragment.setDrawRectVisible(true);
                    videoFragment.refreshDrawRect(editorManager.getCurrentPosition());
                }
            }
            showStickerNavigation();
        } else if (StringDecoder.decode("").equals(clip.getType())) {

            ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData(clip.getTrackIndex(), clip.getInPoint());
            MeicamCompoundCaptionClip compoundCaptionClip = null;
            if (clipInfo instanceof MeicamCompoundCaptionClip) {
                compoundCaptionClip = (MeicamCompoundCaptionClip) clipInfo;
            }
            if (compoundCaptionClip == null) {
                if (BuildConfig.DEBUG) {
                    Log.e(TAG, StringDecoder.decode(""));
                }
            } else {
                this.compoundCaptionClip = compoundCaptionClip;
                NvsTimelineCompoundCaption compoundCaption = (NvsTimelineCompoundCaption) compoundCaptionClip.getObject();
                if (compoundCaption != null) {
                    videoFragment.setEditMode(4);
                    videoFragment.setCurrentCompoundCaption(compoundCaption);
                    videoFragment.updateCompoundCaptionRect(compoundCaption);
                    videoFragment.setDrawRectVisible(true);
                    videoFragment.refreshDrawRect(editorManager.getCurrentPosition());
                    editorManager.setSelectedType(2);
                }
            }
            navigationBar.show(R.string.nb_combination_caption2);

        } else if (StringDecoder.decode("").equals(clip.getType())) {
            navigationBar.show(R.string.nb_effect2);
            filterFxClip2 = EditManager.getInstance().getVideoFxClip(clip.getInPoint());
        }
    }

    public void changeSpeedCurve(String key, String preset) {
        if (currentVideoClip != null) {
            TimelineDataUtil.changeTrackVideoClipSpeedCurve(clipIndex, currentVideoClip.getInPoint(), key, preset);
        }
        if (currentVideoClip != null) {
            currentVideoClip.loadData(currentVideoClip.getObject());
        }
        if (bottomContainer.getShowView() instanceof CurveSpeedView && currentVideoClip != null) {
            long duration = currentVideoClip.getOutPoint() - currentVideoClip.getInPoint();
            ((CurveSpeedView) bottomContainer.getShowView()).setDuration(duration);
        }
        if (isAtFirstPipIndex()) {
            seekTimeline(-1);
            hasPendingChange = false;
            middleOperationView.setDurationText(TimeFormatter.formatTime(presenter.getCurrentPosition()) + StringDecoder.decode("") + TimeFormatter.formatTime(timeline.getDuration()));
        } else {
            trackView.setTimelineDuration(timeline.getDuration());
            trackView.initTrackView(timeline);
            if (currentVideoClip != null) {
                trackView.setSelectedClip(clipIndex - 1, currentVideoClip.getInPoint());
            }
            refreshAfterEdit(true);
        }
        if (currentVideoClip != null) {
            editorManager.seekTo(currentVideoClip.getInPoint(), 0);
        }
        int state = NvsStreamingContext.getInstance().getStreamingEngineState();
        if (state == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {
            videoFragment.stopVideo();
        }
        if (currentVideoClip != null) {
            videoFragment.playVideo(currentVideoClip.getInPoint(), currentVideoClip.getOutPoint());
        }
    }

    public void refreshAfterEdit(boolean seekToStart) {
        if (presenter.isTimelineChanged() && seekToStart) {
            seekTimeline(-1);
            refreshTimeline();
        }
        if (videoFragment != null && editorManager != null) {
            videoFragment.refreshDrawRect(editorManager.getCurrentPosition());
        }
    }

    public void refreshTimeline() {
        timeLine.clearClips();
        ResolutionHelper.buildTimeline(timeline);
        ResolutionHelper.buildTransitions(timeline, TimelineDataUtil.getMainTrack().getTransitionInfoList());
        timeLine.initClips();
        trackView.setTimelineDuration(timeline.getDuration());
    }


    @Override
    public void onEditFinished() {
        pushDefaultState();
    }

    @Override
    public void onClipDeleted(ClipItem clip) {
        editorManager.deleteClip(clip.getTrackIndex(), clip.getType());
        if (navigationBar.isShowing(R.string.nb_effect2)) {
            editorManager.refreshVideoFx();
        }
        refreshAfterEdit(true);
        editorManager.setSelectedType(0);
        pushDefaultState();
    }

    @Override public void closeOriginalVoice(View view) {
        editorManager.toggleOriginalVoice();
        pushDefaultState();
    }

    /**
     * Opens the album to pick one item for the current clip.
     */
    @Override
    public void onReplaceClip() {
        if (timeline == null) {
            return;
        }
        currentPosition = presenter.getCurrentPosition();
        selectedTrackIndex = presenter.getSelectedTrackIndex();
        AlbumSelectActivity.Companion.start(this, AdType.REPLACE_CLIP, null, AlbumSelectActivity.SelectMode.REPLACE, 1);
    }

    @Override
    public void onMediaSelected() {
        MediaItem mediaItem = (MediaItem) mediaStateHelper.getSelected();
        if (mediaItem != null) {
            editorManager.replaceClip(mediaItem.getPath(), timeline);
            currentVideoClip = presenter.findVideoClip(clipIndex, clipInPoint);
            TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
            videoFragment.setDrawRectVisible(false);
            trackView.setTimelineDuration(timeline.getDuration());
            saveEditState();
            EventLogger.logEvent(StringDecoder.decode(""));
        }
    }
}
