package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.base.bean.MediaData;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.view.NavigationBar;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTheme;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamTransition;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.activity.presenter.MultiBottomPresenter;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.MYEditorParentLayout;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYEditorTimelineTrackView;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.dialog.FeatureMultiplePaymentDialog;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.TemplateUseManager;
import com.garrilia.story.utils.ActivityCleaner;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;

import renvolix.ActivityRouter;
import renvolix.ObserverAdapter;
import renvolix.EditManager;
import renvolix.ResolutionHelper;
import renvolix.DraftEditView;
import renvolix.ObserverHub;
import renvolix.PlaybackControlView;
import renvolix.MediaState;
import renvolix.MediaStateHelper;
import renvolix.AudioRecorder;
import renvolix.MediaFileConverter;
import renvolix.DragView;
import renvolix.FxListener;
import renvolix.ResourceCallback;
import renvolix.TimeScale;
import renvolix.BuildConfig;
import renvolix.AdType;
import renvolix.ResultListener;
import renvolix.ToastUtils;
import renvolix.ShowGuard;
import renvolix.ActivityResultHelper;
import renvolix.cvc;
import renvolix.cyn;
import defPackage.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

// Draft editing screen: timeline editing, media and audio pickers, export and back handling.
public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener, MYEditorTimeLine.OnTimelineListener, MYEditorTimeLine.OnScrollListener, EditManager.Listener, DraftEditView,
        PlaybackControlView, FxListener.Callback , ResourceCallback.LoadCallback, ResourceCallback.ErrorCallback, TimeScale.ScaleListener, ResultListener{
    private static final String TAG =StringDecoder.decode("");
    private TextView proView;
    private MYEditorParentLayout editorParentLayout;
    private MeicamVideoClip currentVideoClip;
    private AdType editMode;
    private MediaFileConverter menuHelper;
    private TextView statusText;
    private long currentPosition;
    private long clipInPoint;
    private View rootView;
    private BottomViewHelper bottomViewHelper;
    private MultiBottomPresenter captionStyleController;
    private AncestralBean ancestralBean;
    private TemplateUseManager exportHelper;
    private ImageView backButton;
    private TextView exportButton;
    private TextView durationView;
    private MYMiddleOperationView middleOperationView;
    private MediaStateHelper<MediaState> mediaStateHelper;
    private MYEditorTimeLine timeLine;
    private MYEditorTimelineTrackView trackView;
    private NavigationBar navigationBar;
    private EditManager editorManager;
    private NvsTimeline timeline;
    private VideoFragment videoFragment;
    private final int launchMode;
    private int currentIndex;
    private MeicamAudioClip selectedAudioClip;
    private MeicamStickerClip selectedStickerClip;
    private MeicamTimelineVideoFxClip filterFxClip;
    private MeicamTimelineVideoFxClip filterFxClip2;
    private MeicamCompoundCaptionClip selectedCompoundCaption;
    private AudioRecorder audioRecordHelper;
    private int clipIndex;
    private int captionIndex;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private int pendingClipIndex;
    private ObserverAdapter observerAdapter;

    // 恢复到记录的编辑状态
    @Override
    public void onRestoreState() {
        MediaState mediaState = mediaStateHelper.getCurrent();
        if (mediaState != null) {
            editorManager.restoreTimeline(mediaState.getData(), timeline);
            currentVideoClip = presenter.getVideoClip(clipIndex, clipInPoint);
            TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
            videoFragment.setEditable(false);
            trackView.setTimelineDuration(timeline.getDuration());
            refreshNavigationState();

            EventLogger.logEvent(StringDecoder.decode(""));
        }
    }

    @Override
    public void onFullScreenPreview() {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), editorManager.getCurrentPosition());
        ActivityRouter.getInstance().startActivity(this, FullScreenPreviewActivity.class, bundle);
        EventLogger.logEvent(StringDecoder.decode(""));
    }

    @Override
    public void onTimelineClick() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (navigationBar.isShowing(R.string.nb_effect2)) {
            filterFxClip2 = null;
        }
        timeLine.setTrackMode(1);
        closeCurrentBottomView();
        resetEditState();
    }

    public void refreshSelectedClip() {
        if (navigationBar.isShowing(R.string.nb_animate2) && !isAtFirstPipIndex()) {
            DragView dragView = trackView.getDragView();
            if (dragView != null) {
                dragView.select();
            }
        } else {
            timeLine.selectClip(currentVideoClip);
        }
    }

    @Override
    public void onTimelineTouchDown() {
        currentIndex = 111;
        if (editorManager.isPlaying()) {
            editorManager.stop();
        }
    }

    @Override
    public void onClipUnselected() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (navigationBar.isShowing(R.string.nb_ratio1)) {
            return;
        }
        videoFragment.setSelectedClip((MeicamVideoClip) null, 0);
        timeLine.clearSelection();
        videoFragment.setEditable(false);
        closeCurrentBottomView();

        if (navigationBar.isShowing(R.string.nb_video_edit1)||navigationBar.isShowing(R.string.nb_picture_edit1)) {
            //画中画
            if (isAtFirstPipIndex()) {
                resetEditState();
            } else {
                navigationBar.show(R.string.nb_pip1);
            }
        } else if (navigationBar.isShowing(R.string.nb_sticker2) || navigationBar.isShowing(R.string.nb_caption2)||navigationBar.isShowing(R.string.nb_combination_caption2)) {
            navigationBar.show(R.string.nb_sticker1);
        } else if (navigationBar.isShowing(R.string.nb_effect2)) {
            navigationBar.show(R.string.nb_effect1);
            filterFxClip2 = null;
        }
    }

    @Override
    public void onAudioTrackClick() {
        refreshAudioTrack();
        resetTimelineTrack();
        navigationBar.show(R.string.nb_audio1);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + requestCode);
        }
        if (requestCode == 1) {
            //Main Track Video Add end.
            if (data == null) {
                return;
            }
            ArrayList<MediaData> resultData = data.getParcelableArrayListExtra(StringDecoder.decode(""));
            if (resultData == null) {
                return;
            }
            ArrayList<MeicamVideoClip> mVideoClipList = new ArrayList<>();
            for (MediaData info : resultData) {
                mVideoClipList.add(presenter.createVideoClip(info));
            }
            //更新主视频轨道中的视频片段
            NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
            if (videoTrack == null) {
                return;
            }
            NvsVideoClip oldVideoClip = videoTrack.getClipByTimelinePosition(editorManager.getCurrentPosition());
            if (oldVideoClip != null) {
                int oldIndex = oldVideoClip.getIndex();
                if (pendingClipIndex == oldIndex) {
                    List<MeicamVideoClip> mainList = TimelineDataUtil.getMainTrackVideoClip();
                    if (mainList == null||mainList.isEmpty()) {
                        return;
                    }

                    //将后面的转场索引按新增片段数后移
                    for (int i = mainList.size() - 1; i >= oldIndex; i--) {
                        MeicamTransition transition = TimelineDataUtil.getMainTrackTransitionByIndex(i);
                        if (transition != null) {
                            transition.setIndex(i + resultData.size());
                        }
                    }
                }
            }
            TimelineDataUtil.addMainTrackData(mVideoClipList, pendingClipIndex);


            ResolutionHelper.rebuildTimeline(timeline, TimelineData.getInstance());
            audioRecordHelper = AudioRecorder.getInstance();
            if (timeline==null) {
                return;
            }
            timeLine.setTimeline(timeline);
            timeLine.refresh();

            showDefaultMenu();
            refreshTimeline();
            TimeScale.setZoom(TimeScale.getZoom());

            //跳转到新添加片段的入点
            NvsVideoClip addVideoClip = timeline.getVideoTrackByIndex(0).getClipByIndex(pendingClipIndex);
            if (addVideoClip != null) {
                editorManager.seekTimeline(addVideoClip.getInPoint(), 0);
                seekTo(addVideoClip.getInPoint());
            } else {
                //将timeline移动至称的恢复位置
                editorManager.seekTimeline(currentPosition, 0);
                seekTo(currentPosition);
            }
            pushDefaultState();
        } else if (requestCode == 101) {
            //画中画和overlay添加结束
            if (data != null) {
                MediaData info = data.getParcelableExtra(StringDecoder.decode(""));
                if (info == null) {
                    LogUtil.error(StringDecoder.decode(""));
                    return;
                }
                MeicamVideoClip clip = presenter.createPipClip(info);
                if (TextUtils.isEmpty(clip.getFilePath())) {
                    return;
                }
                LogUtil.debug(StringDecoder.decode("") + clip.getTrimIn() + " " + clip.getTrimOut() + " " + clip.getInPoint() + "  " + clip.getOutPoint() + StringDecoder.decode("") + clip.getOrgDuration());
                //需要获得添加PIP的位置，即是该位置轨道的索引
                int videoTrackIndex = editorManager.getPipTrackIndex(clip.getInPoint(), clip.getOutPoint());
                if (videoTrackIndex >= 4) {
                    String tips= String.format(getString(R.string.max_track_pip), 3);
                    ToastUtils.showTextToast(this,tips, 0);
                    return;
                }
                //添加并显示剪切视图
                editorManager.addPipClip(clip, videoTrackIndex);
                trackView.refreshTracks(timeline);
                trackView.selectClip(videoTrackIndex - 1, clip.getInPoint());
                if (clip.getVideoType().equals(StringDecoder.decode(""))) {
                    navigationBar.show(R.string.nb_picture_edit1);
                } else {
                    navigationBar.show(R.string.nb_video_edit1);
                }

                //添加画中画后移除当前主题
                MeicamTheme mCurrentTheme = TimelineData.getInstance().getMeicamTheme();
                if (mCurrentTheme != null && !TextUtils.isEmpty(mCurrentTheme.getThemePackageId())) {
                    TimelineData.getInstance().setMeicamTheme(null);
                    TimelineData.getInstance().setTitleThemeDuration(0);
                    TimelineData.getInstance().setAddTitleTheme(false);
                    timeline.removeCurrentTheme();
                }

                timeLine.updateTracks(false, false, true);
                showDefaultMenu();
                pushDefaultState();
            }
        } else if (requestCode == 102) {
            //overlay添加
            if (data == null) {
                return;
            }
            MediaData info = data.getParcelableExtra(StringDecoder.decode(""));
            if (info != null && !TextUtils.isEmpty(info.getPath())) {
                editorManager.applyResource(info.getPath(), 1);
            }
        } else if (requestCode == 109) {
            if (data == null) {
                return;
            }
            refreshAudioTrack();
            resetTimelineTrack();
            String audioPath = data.getStringExtra(StringDecoder.decode(""));
            if (audioPath == null || audioPath.isEmpty()) {
                return;
            }
            int audioType = data.getIntExtra(StringDecoder.decode(""), 1);
            long len = data.getLongExtra(StringDecoder.decode(""), 0);
            if (audioType == 1) {
                addAudioClipFromPath(audioPath, data.getStringExtra(StringDecoder.decode("")), 0, len * 1000, 3);
            } else {
                addAudioClipFromPath(audioPath, data.getStringExtra(StringDecoder.decode("")), 0, len * 1000, 4);
            }

        } else if (requestCode == 104) {
            if (data == null) {
                return;
            }
            MediaData info = data.getParcelableExtra(StringDecoder.decode(""));
            if (info != null && !TextUtils.isEmpty(info.getPath())) {
                captionStyleController.applyPath(info.getPath());
            }
        } else if (requestCode == 103) {
            editorManager.refreshPlayback(0);
            pushDefaultState();
        } else if (requestCode == 105) {

            if (!ActivityResultHelper.instance.isVip() || editMode != AdType.TEMPLATE) {
                if (editMode == AdType.DRAFT||editMode==AdType.NEW_PROJECT) {
                    if (!ActivityResultHelper.instance.isVip()){
                        ArrayList payItems=collectPayFxBeans();
                        if (payItems.isEmpty()) {
                            startExport();
                        }
                    }
                    else {
                        startExport();
                    }
                }
            }
            else {
                startExport();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (!consumeBackPress()) {
            saveDraft(true);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.editor_parent_view) {
            LogUtil.debug(StringDecoder.decode(""));
            if (navigationBar.isShowing(R.string.nb_ratio1)) {
                return;
            }
            if (navigationBar.isShowing(R.string.nb_video_edit1)||navigationBar.isShowing(R.string.nb_picture_edit1)) {
                timeLine.clearSelection();
                navigationBar.show(R.string.nb_main0);
            }
        } else if(resId==R.id.tv_pro)
        {
            LogUtil.debug(StringDecoder.decode(""));

            SubscriptionActivity.Companion.start( this,StringDecoder.decode(""), "", 0);
        }else if (resId == R.id.tv_export_video) {
            if (editMode==AdType.TEMPLATE) {
                if (exportHelper != null) {
                    exportHelper.onExportClick(StringDecoder.decode(""));
                }
                return;
            }
            ArrayList payItems=collectPayFxBeans();
            if (ActivityResultHelper.instance.isVip() || payItems.isEmpty() || ShowGuard.Companion.getInstance().isUnlocked()) {
                startExport();
            }
            else {

                FeatureMultiplePaymentDialog.newInstance( 1, payItems)
                        .setOnPayClick(new cyn<cvc>() {
                            @Override
                            public cvc invoke() {
                                SubscriptionActivity.Companion.start(DraftEditActivity.this, buildPayFxKey(payItems),null,105);
                                return null;
                            }
                        }).show(getSupportFragmentManager());
            }

        } else if (resId == R.id.iv_back_pressed) {
            //保存草稿
            saveDraft(true);
            String cancelText = statusText.getText().toString();
            //正在倒放时取消倒放
            if (getResources().getString(R.string.reverting).equals(cancelText)) {
                menuHelper.cancel();
            }
            finish();
        } else if (resId == R.id.bt_compile_cancel) {
            String cancelText = statusText.getText().toString();
            //正在倒放时取消倒放
            if (getResources().getString(R.string.reverting).equals(cancelText)) {
                menuHelper.cancel();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TimeScale.init(this);
        ActivityCleaner.clean();
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        showExportAd();
        ObserverHub.getInstance().register(observerAdapter);
        AncestralBean ancestralBean = this.ancestralBean;
        if (ancestralBean != null) {
            AncestralReportKt.logPageShow(this, R.string.statistics_pg_preview, ancestralBean, null, null, null);
        }
        AdFactory.Companion.getLoader(1).load(StringDecoder.decode(""), this);
        AdFactory.Companion.getLoader(0).load(StringDecoder.decode(""), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ObserverHub.getInstance().unregister(observerAdapter);
        BottomViewHelper bottomViewHelper = this.bottomViewHelper;
        if (bottomViewHelper != null) {
            bottomViewHelper.release();
        }
        MediaStateHelper<MediaState> mediaStateHelper = this.mediaStateHelper;
        if (mediaStateHelper != null) {
            mediaStateHelper.clear();
        }
        TimeScale.clear();
        TimeScale.release();
        View view = rootView;
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        EditManager editorManager = this.editorManager;
        if (editorManager != null) {
            editorManager.release();
        }
    }

}
