package com.veltatix.myvideo.activity;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.CollectionUtil;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.utils.PermissionUtil;
import com.veltatix.base.utils.TimeFormatter;
import com.veltatix.base.utils.ToastUtil;
import com.veltatix.base.view.NavigationBar;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamTransition;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.activity.presenter.MultiBottomPresenter;
import com.veltatix.myvideo.adapter.EditorTimelineTransitionAdapter;
import com.veltatix.myvideo.bean.CoverInfo;
import com.veltatix.myvideo.fragment.EffectFragment;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.WaterEffectFragment;
import com.veltatix.myvideo.fragment.WaterFragment;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.BottomContainer;
import com.veltatix.myvideo.view.CaptionEditView;
import com.veltatix.myvideo.view.MYEditorParentLayout;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYEditorTimelineTrackView;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.veltatix.myvideo.view.VideoFxView;
import com.veltatix.myvideo.view.editview.CompileProgress;
import com.veltatix.myvideo.view.editview.EditAnimationView;
import com.veltatix.myvideo.view.editview.FxEditView;
import com.veltatix.myvideo.view.editview.MaskView;
import com.veltatix.myvideo.view.editview.ZoomView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import renvolix.AudioRecorder;
import renvolix.BuildConfig;
import renvolix.ClipItem;
import renvolix.CommonDialogView;
import renvolix.DraftEditView;
import renvolix.EditManager;
import renvolix.EditorController;
import renvolix.EffectInfo;
import renvolix.FxListener;
import renvolix.MediaFileConverter;
import renvolix.OperationHistory;
import renvolix.OperationState;
import renvolix.PlaybackControlView;
import renvolix.ResolutionHelper;
import renvolix.ResourceCallback;
import renvolix.ResultListener;
import renvolix.TimeScale;
import renvolix.TimelineClipCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener,
        MYEditorTimeLine.OnTimeLineEditorListener, MYEditorTimeLine.OnHandActionListener, EditManager.EditListener, DraftEditView,
        PlaybackControlView, FxListener.Callback, ResourceCallback.ResourceListener,
        ResourceCallback.ProgressListener, TimeScale.ScaleListener, ResultListener {

    private EditorTimelineTransitionAdapter.TransitionItem selectedTransitionItem;
    private boolean hasPendingChange;
    private MaskView maskView;
    private ZoomView zoomView;
    private BottomViewHelper bottomViewHelper;
    private BottomContainer bottomContainer;
    private NvsTimeline timeline;
    private VideoFragment videoFragment;
    private RelativeLayout containerLayout;
    private MultiBottomPresenter captionStyleController;
    private OperationHistory<OperationState> mediaStateHelper;
    private MYMultiBottomView multiBottomView;
    private ClipItem selectedItem;
    private TextView bottomTipView;
    private TextView infoText;
    private ImageView previewImage;
    private TextView durationText;
    private NavigationBar navigationBar;
    private TextView exportButton;
    private View contentView;
    private MYEditorTimelineTrackView trackView;
    private MYMiddleOperationView middleOperationView;
    private CompileProgress compileProgress;
    private MYEditorParentLayout parentLayout;
    private long currentPosition;
    private int transitionIndex;
    private final int audioRequestCode;
    private final int fragmentTypeAudio;
    private final int extraFxType;
    private int currentIndex;
    private HashMap<Integer, List<ClipItem>> audioClipMap;
    private CommonDialogView editorHelper;
    private EditorController editorController;
    private MYEditorTimeLine timeLine;
    private MediaFileConverter menuHelper;
    private EditManager editorManager;
    private MeicamAudioClip audioClip;
    private MeicamAudioClip pendingAudioClip;

    private MeicamCaptionClip selectedCaptionClip;
    private MeicamStickerClip selectedStickerClip;
    private MeicamVideoClip currentVideoClip;
    private MeicamTimelineVideoFxClip filterFxClip;
    private MeicamTimelineVideoFxClip filterFxClip2;
    private int clipIndex;
    private long clipInPoint;
    private MeicamCompoundCaptionClip compoundCaptionClip;
    private int captionIndex;
    private AudioRecorder audioRecordHelper;
    CoverInfo draftBean;

    private void setUpListeners() {
        previewImage.setOnClickListener(this);

        bottomTipView.setOnClickListener(this);
        durationText.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        contentView.setOnClickListener(this);
        timeLine.setOnTimeLineEditorListener(this);
        middleOperationView.setOnMiddleOperationClickListener(this);
        parentLayout.setOnClickListener(this);

        timeLine.setOnHandAction(this);
        trackView.setOnHandChangeListener(this);
        trackView.setOnTrackViewScrollListener(this);
        trackView.setOnTrackViewDragListener(this);
        trackView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

            }
        });
        registerKeyboardListener();
        //注册数据变化监听器
        editorManager.addEditListener(this);
        TimeScale.addListener(this);
        timeLine.setOnScrollListener(new MYEditorTimeLine.OnScrollListener() {
            @Override
            public void onNoClipSelected() {
                if (navigationBar.isShowing(R.string.nb_background1) || bottomContainer.getShowView() instanceof EditAnimationView || navigationBar.isShowing(R.string.nb_ratio1)) {
                    syncSelectedClip();
                    videoFragment.selectClip(TimelineData.getInstance().getSelectedMeicamClipInfo(), 0);
                }
            }

            @Override
            public void onClipSelected(int index) {
                if (index == -1) {
                    LogUtil.error(StringDecoder.decode(""));
                    return;
                }
                NvsVideoClip nvsVideoClip = timeline.getVideoTrackByIndex(0).getClipByIndex(index);
                if (nvsVideoClip != null) {
                    long currentPosition = editorManager.getCurrentPosition();
                    long changePosition = 0;
                    if (currentPosition > nvsVideoClip.getOutPoint()) {
                        changePosition = nvsVideoClip.getOutPoint();
                    } else if (currentPosition < nvsVideoClip.getInPoint()) {
                        changePosition = nvsVideoClip.getInPoint();
                    }
                    if (changePosition > 0) {
                        timeLine.seekTo(changePosition);
                    }
                }
                //更新当前选中的视频片段
                List clipInfoList = TimelineDataUtil.getMainTrackVideoClip();
                if (TimelineData.getInstance().isAddTitleTheme()) {
                    index = index - 1;
                }
                if (clipInfoList != null && index >= 0 && clipInfoList.size() > index) {
                    currentVideoClip = (MeicamVideoClip) clipInfoList.get(index);
                    clipInPoint = currentVideoClip.getInPoint();
                    clipIndex = 0;
                }

                TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
                int currentPage = navigationBar.getShowingNavigationName();
                if (currentPage != R.string.nb_background1 && !(bottomContainer.getShowView() instanceof EditAnimationView) && currentPage != R.string.nb_ratio1) {
                    updateTitleByVideoType();
                    trackView.collapseTracks();
                    trackView.clearSelection();
                    closeCurrentBottomView();
                    videoFragment.showEditRect(false);
                } else {
                    if (bottomContainer.getShowView() instanceof EditAnimationView) {
                        bottomViewHelper.updateTimeEdit(currentVideoClip);
                    }
                }
                if (maskView.getVisibility() == View.VISIBLE) {
                    maskView.setVisibility(View.GONE);
                    zoomView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(long scrollX, int lastX, int lineWidth) {
                if (!navigationBar.isShowing(R.string.nb_background1) && !(bottomContainer.getShowView() instanceof EditAnimationView) && !navigationBar.isShowing(R.string.nb_ratio1)) {
                    timeLine.syncScrollTime(scrollX);
                    if (bottomContainer.getShowView() instanceof FxEditView) {
                        ((FxEditView) bottomContainer.getShowView()).getListener().onTimelineScrolled(false);
                    }
                }
                if (trackView.getHorizontalScrollX() != lineWidth && lastX != lineWidth && lastX != trackView.getHorizontalScrollX()) {
                    currentIndex = 11;
                }

                if (currentIndex != 11) {
                    return;
                }
                if (mPresenter.getStreamingEngineState() != 3 && timeline != null) {
                    if (scrollX >= timeline.getDuration()) {
                        scrollX = timeline.getDuration() - 4000L;
                    }
                    videoFragment.seekTimeline(scrollX, 0);
                }
                //更新时间
                trackView.scrollToX(lastX);
                hasPendingChange = false;
                middleOperationView.setDurationText(TimeFormatter.format(scrollX) + StringDecoder.decode("") + TimeFormatter.format(timeline.getDuration()));
                videoFragment.refreshAtTime(editorManager.getCurrentPosition());
                if (TimelineData.getInstance().isAddTitleTheme()) {
                    videoFragment.showEditRect(false);
                }
            }

            @Override
            public void onBaseItemMoved(long inPoint, long moveDist) {
                TimelineDataUtil.changeAllBaseItemInpoint(inPoint, moveDist);
            }

            @Override
            public void onScrollStopped(boolean isScrolling) {
                //停止滑动的时候更新一下显示
                currentIndex = 11;
                editorManager.seekToCurrent(0);
            }
        });


        timeLine.setOnSelectItemListener(new MYEditorTimeLine.OnSelectItemListener() {
            @Override
            public void onTransitionSelected(int position, EditorTimelineTransitionAdapter.TransitionItem transitionItem) {
                transitionIndex = position;
                selectedTransitionItem = transitionItem;
                if (transitionItem == null) {
                    return;
                }
                int type = transitionItem.getType();
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + type);
                }
                int themeId = 0;
                if (type != 43) {
                    if (type == 44) {
                        themeId = 1;
                    } else if (type == 45) {
                        themeId = 2;
                    } else if (type == 46) {
                        themeId = 3;
                    }
                }

                closeCurrentBottomView();
                captionStyleController.selectTabWithListener(themeId, transitionIndex, new TransitionFragment.SelectionListener() {
                    @Override
                    public void onTransitionSelected(EffectInfo info, boolean confirm) {
                        //选择特效之后的处理
                        if (confirm) {
                            timeLine.applyTransitionToAll(info);
                        } else {
                            timeLine.applyTransition(transitionIndex, info);
                        }
                    }
                });
            }

            @Override
            public void onVideoClipSelected(MeicamVideoClip videoClip, int index) {
                if (videoClip == null) {
                    return;
                }
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + videoClip.getTrackIndex() + StringDecoder.decode("") + index);
                }

                resetTimelineTrack();
                trackView.setTimeline(timeline);
                trackView.selectItem(index - 1, videoClip.getInPoint());
                videoFragment.selectClip(videoClip, index);
                videoFragment.setEditViewVisibility(View.GONE);
                videoFragment.setPipViewVisibility(View.VISIBLE);
                clipInPoint = videoClip.getInPoint();
                clipIndex = index;
            }
        });

        timeLine.setOnChangeMainVideoIndexListener(new MYEditorTimeLine.OnChangeMainVideoIndexListener() {
            @Override
            public void onMainTrackChanged() {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                ResolutionHelper.clearTransitions(timeline);
                MeicamVideoTrack meicamVideoTrack = TimelineDataUtil.getMainTrack();
                List<MeicamTransition> transitionList = meicamVideoTrack.getTransitionInfoList();
                int endTransitionIndex = meicamVideoTrack.getClipInfoList().size() - 1;
                if (((ClipInfo) meicamVideoTrack.getClipInfoList().get(endTransitionIndex)).getType() == StringDecoder.decode("")) {
                    endTransitionIndex--;
                }
                for (MeicamTransition transition : transitionList) {
                    if (transition.getIndex() == endTransitionIndex) {
                        transitionList.remove(transition);
                        break;
                    }
                }
                ResolutionHelper.applyTransitions(timeline, transitionList);
                editorManager.seekTimeline(0L, 0);
                seekToPosition(0L);
                refreshTimelineSequence();
                if (timeLine.getMYLineView() != null) {
                    timeLine.getMYLineView().scrollTo(0, 0);
                }
                timeLine.resetState();
                timeLine.refreshClips();
                timeLine.refreshTransitionViews();
                timeLine.updateTotalDuration();
                pushDefaultState();
            }

            @Override
            public void onClipMoved(int fromPosition, int toPosition) {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + fromPosition + StringDecoder.decode("") + toPosition);
                }
                if (TimelineDataUtil.getMainTrack().getObject().moveClip(fromPosition, toPosition)) {
                    List currentVideoClipList = TimelineDataUtil.getMainTrackVideoClip();

                    if (TimelineData.getInstance().isAddTitleTheme()) {
                        fromPosition--;
                        toPosition--;
                    }
                    if (currentVideoClipList == null || currentVideoClipList.isEmpty() || fromPosition < 0 || toPosition < 0 || fromPosition >= currentVideoClipList.size() || toPosition >= currentVideoClipList.size()) {
                        return;
                    }
                    Collections.swap(currentVideoClipList, fromPosition, toPosition);
                    MeicamTransition transitionInfo = TimelineDataUtil.getMainTrackTransitionByIndex(fromPosition);
                    if (transitionInfo != null) {
                        MeicamTransition toTransition = TimelineDataUtil.getMainTrackTransitionByIndex(toPosition);
                        if (toTransition != null) {
                            toTransition.setIndex(fromPosition);
                        }
                        transitionInfo.setIndex(toPosition);
                    } else {
                        transitionInfo = TimelineDataUtil.getMainTrackTransitionByIndex(toPosition);
                        if (transitionInfo != null) {
                            transitionInfo.setIndex(fromPosition);
                        }
                    }
                    MeicamVideoClip beforeClip;
                    MeicamVideoClip afterClip;
                    for (int i = 0; i < currentVideoClipList.size(); i++) {
                        afterClip = (MeicamVideoClip) currentVideoClipList.get(i);
                        afterClip.setIndex(i);
                        if (i == 0) {
                            beforeClip = null;
                        } else {
                            beforeClip = (MeicamVideoClip) currentVideoClipList.get(i - 1);
                        }
                        if (beforeClip == null) {
                            afterClip.setInPoint(0L);
                        } else {
                            afterClip.setInPoint(beforeClip.getOutPoint());
                        }
                        afterClip.setOutPoint(afterClip.getInPoint() + afterClip.getTrimOut() - afterClip.getTrimIn());
                    }
                }
            }
        });
        //设置录音的监听
        if (audioRecordHelper != null) {
            audioRecordHelper.setCallback(new AudioRecorder.RecordCallback() {
                ClipItem recordingClip = null;

                @Override
                public void onStart() {
                    if (!PermissionUtil.isGranted(new String[]{StringDecoder.decode("")})) {
                        return;
                    }

                    if (bottomContainer.getShowView() instanceof VideoFxView) {
                        bottomContainer.dismiss();
                        videoFragment.stopPlayback();
                        if (pendingAudioClip != null) {
                            long trimOut = mPresenter.getBaseDuration();
                            recordingClip.setType(1);
                            recordingClip.setDuration(trimOut - pendingAudioClip.getInPoint());
                            pendingAudioClip.setTrimOut(trimOut - pendingAudioClip.getInPoint());
                            pendingAudioClip.setDrawText(getResources().getString(R.string.audio_num) + TimelineClipCollector.getInstance().getNextClipId(audioClipMap));
                            recordingClip.setText(pendingAudioClip.getDrawText());
                            boolean result = mPresenter.addAudioClip(pendingAudioClip);
                            MeicamAudioClip audioClipInfoByTrackAndInpoint = TimelineDataUtil.findAudioClipInfoByTrackAndInpoint(pendingAudioClip.getTrackIndex(), pendingAudioClip.getInPoint());
                            if (audioClipInfoByTrackAndInpoint != null) {
                                audioClipInfoByTrackAndInpoint.setOutPoint(trimOut);
                                audioClipInfoByTrackAndInpoint.setAudioType(1);
                                audioClipInfoByTrackAndInpoint.setOriginalDuring(audioClipInfoByTrackAndInpoint.getTrimOut() - audioClipInfoByTrackAndInpoint.getTrimIn());
                                recordingClip.setObject(audioClipInfoByTrackAndInpoint.getObject());
                                if (!result) {
                                    audioClipMap = TimelineClipCollector.getInstance().removeAudioClip(audioClipMap, pendingAudioClip);
                                }
                                trackView.setAudioData(audioClipMap, timeline.getDuration());
                                trackView.setSelect(recordingClip);
                                pushDefaultState();
                            }
                        }
                        trackView.onRecordFinished();
                    }
                }

                @Override
                public void onAudioData(Long audioId, String filePath) {
                    long start = mPresenter.getBaseDuration();
                    long bigTimeLinePosition = mPresenter.getTitleThemeDuration();
                    if (bigTimeLinePosition > 0 && start < bigTimeLinePosition) {
                        start = bigTimeLinePosition;
                    }
                    pendingAudioClip = new MeicamAudioClip();
                    pendingAudioClip.setId(audioId);
                    pendingAudioClip.setFilePath(filePath);
                    pendingAudioClip.setInPoint(start);
                    pendingAudioClip.setAudioType(2);
                    pendingAudioClip.setTrimIn(0L);
                    audioClipMap = TimelineClipCollector.getInstance().insertAudioClip(audioClipMap, pendingAudioClip, timeline);
                    trackView.setAudioData(audioClipMap, timeline.getDuration());
                    recordingClip = TimelineClipCollector.getInstance().findClip(audioClipMap, pendingAudioClip.getTrackIndex(), pendingAudioClip.getInPoint());
                    trackView.setSelect(recordingClip);
                }

                @Override
                public void onError(String errorMessage) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage);
                    refreshAudioTrack();
                }

                @Override
                public void onSamples(float[] amplitude, int recordTime, String filePath) {
                    if (recordTime != 0) {
                        long dur = recordTime * 1000;
                        long currentTime = recordingClip.getInPoint() + dur;

                        if (currentTime > timeline.getDuration()) {
                            if (bottomContainer.getShowView() instanceof VideoFxView) {
                                VideoFxView showView = (VideoFxView) bottomContainer.getShowView();
                                showView.stopRecording();
                            }
                            return;
                        }
                        int swipDistance = TimeScale.toPixels(currentTime);
                        currentIndex = 111;
                        trackView.scrollToX(swipDistance);
                        recordingClip.setRecordLength(recordTime);
                        recordingClip.setWaveData(amplitude);
                        long newDurUs = mPresenter.getBaseDuration() - pendingAudioClip.getInPoint();
                        recordingClip.setDuration(newDurUs);
                        trackView.updateRecordingItem(recordingClip);
                    }
                }
            });
        }


        multiBottomView.setOnViewStateListener(new MYMultiBottomView.ViewStateListener() {

            @Override
            public void onShown(int type) {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + type);
                }
            }

            @Override
            public void onHidden(int type) {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + type);
                }
                if (type == 3) {
                    videoFragment.setSelectedCaption((NvsTimelineCaption) null);
                    videoFragment.showEditRect(false);
                    pushDefaultState();
                    refreshStickerTrack();
                    navigationBar.show(R.string.nb_sticker1);
                }
            }
        });

        multiBottomView.setMultiBottomEventListener(new MYMultiBottomView.MultiBottomEventListener() {
            @Override
            public void onConfirm(int type) {
                if (type == 1) {
                    videoFragment.setEditMode(2);
                    videoFragment.showEditRect(false);
                    if (multiBottomView.getSelectedFragment() instanceof WaterFragment) {
                        videoFragment.applyWatermark();
                    }
                    pushDefaultState();
                } else if (type == 3) {
                    videoFragment.setSelectedCaption((NvsTimelineCaption) null);
                    videoFragment.showEditRect(false);
                    pushDefaultState();
                    refreshStickerTrack();
                    navigationBar.show(R.string.nb_sticker1);
                } else if (type == 2) {
                    videoFragment.setSelectedSticker((NvsTimelineAnimatedSticker) null);
                    videoFragment.showEditRect(false);
                    refreshStickerTrack();
                    middleOperationView.setRecoverCancelVisible(true);
                } else if (type == 5) {
                    pushDefaultState();
                } else if (type == 7) {
                    if (filterFxClip != null) {
                        seekToPosition(filterFxClip.getInPoint());
                        videoFragment.seekTimeline(filterFxClip.getInPoint(), 0);
                        filterFxClip = null;
                    }
                    middleOperationView.setRecoverCancelVisible(true);
                }
            }

            @Override
            public void onFragmentSelected(Fragment fragment, int type) {
                if (type == 5) {
                    if ((fragment instanceof TransitionFragment) && selectedTransitionItem != null) {
                        ((TransitionFragment) fragment).setSelectedName(selectedTransitionItem.getName());
                    }
                } else if (type == 1) {
                    if (fragment instanceof WaterFragment) {
                        updateWatermarkVisibility();
                    } else if (fragment instanceof WaterEffectFragment) {
                        updateFxNavigationLabel();
                    }
                } else if (type == 3) {//字幕
                    if (selectedCaptionClip != null) {
                        captionStyleController.updateCaptionClip(selectedCaptionClip);
                    }
                } else if (type == 7) {
                    if (fragment instanceof EffectFragment) {
                        if (filterFxClip != null) {
                            ((EffectFragment) fragment).selectByDesc(filterFxClip.getDesc());
                        }
                    }
                }
            }

            @Override
            public void onTextChanged2(String text) {
                editorManager.updateCaptionText(videoFragment.getCurrentCaption(), text);
            }


            @Override
            public void onDelete(int type) {
                if (type == 7) {
                    long inPoint = EditManager.getInstance().getCurrentPosition();
                    editorManager.removeTimelineFx(inPoint);

                    if (navigationBar.isShowing(R.string.nb_effect2)) {
                        navigationBar.show(R.string.nb_effect1);
                    }
                }
            }
        });
        videoFragment.setPlayerCallback(new VideoFragment.PlayerCallback() {
            @Override
            public void onPlayClick() {
                playOrPause();
            }
        });

        videoFragment.setCaptionSelectListener(new VideoFragment.CaptionSelectListener() {
            @Override
            public void onCaptionItemSelected(int selectedIndex) {
                NvsTimelineCompoundCaption captionItem = videoFragment.getCurrentCompoundCaption();
                if (captionItem == null) {
                    LogUtil.error(StringDecoder.decode(""));
                    return;
                }
                int captionCount = captionItem.getCaptionCount();
                if (!(selectedIndex >= 0 && selectedIndex < captionCount)) {
                    LogUtil.error(StringDecoder.decode("") + selectedIndex + StringDecoder.decode("") + captionCount);
                    return;
                }
                compoundCaptionClip.setItemSelectedIndex(selectedIndex);
                //拉起字幕编辑弹窗
                bottomViewHelper.showCaptionEdit(compoundCaptionClip, captionIndex, selectedIndex, new CaptionEditView.CaptionEditListener() {
                    @Override
                    public void onFinish(boolean isOk) {
                        if (isOk) {
                            videoFragment.showEditRect(false);
                            videoFragment.setSelectedCompoundCaption((NvsTimelineCompoundCaption) null);
                            HashMap<Integer, List<ClipItem>> captionMap = TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode(""));
                            List<ClipItem> captions = captionMap.get((int) compoundCaptionClip.getzValue());
                            for (int i = 0; i < captions.size(); i++) {
                                ClipItem temp = captions.get(i);
                                if (temp.getInPoint() == compoundCaptionClip.getInPoint()) {
                                    temp.setText(((NvsTimelineCompoundCaption) compoundCaptionClip.getObject()).getText(selectedIndex));
                                    break;
                                }
                            }
                            trackView.setStickerData(captionMap, editorManager.getTimeline().getDuration());
                            navigationBar.show(R.string.nb_sticker1);
                        }
                        bottomContainer.dismiss();
                    }
                });
            }
        });
        videoFragment.setEditStateListener(new VideoFragment.EditStateListener() {
            @Override
            public void onDoubleClick() {
                //双击字幕编辑弹窗
                if (videoFragment.isCaptionSelected()) {
                    closeCurrentBottomView();
                    showCaptionStyleDialog();
                }
            }
        });
        videoFragment.setStageListener(new VideoFragment.StageListener() {
            @Override
            public void onEditStart() {
            }

            @Override
            public void onItemDeleted(int type) {
                if (type == 0) {
                    //字幕
                    if (TimelineData.getInstance().isAddTitleTheme() && selectedCaptionClip == null) {
                        NvsTimelineCaption captionItem = timeline.getFirstCaption();
                        TimelineData.getInstance().getMeicamTheme().setThemeTitleText("");
                        timeline.removeCaption(captionItem);
                        videoFragment.setSelectedCaption((NvsTimelineCaption) null);
                        videoFragment.showEditRect(false);
                        videoFragment.seekTimeline(mPresenter.getBaseDuration(), 2);
                    } else {
                        editorManager.removeCaption(selectedCaptionClip);
                    }
                    if (navigationBar.isShowing(R.string.nb_caption2)) {
                        navigationBar.show(R.string.nb_sticker1);
                    }
                    refreshStickerTrack();
                    multiBottomView.hide();
                    middleOperationView.setRecoverCancelVisible(true);
                } else if (type == 1) {
                    //贴纸
                    editorManager.removeSticker(selectedStickerClip);
                    if (navigationBar.isShowing(R.string.nb_sticker2)) {
                        navigationBar.show(R.string.nb_sticker1);
                    }
                    refreshStickerTrack();
                    multiBottomView.hide();
                    middleOperationView.setRecoverCancelVisible(true);
                } else if (type == 4) {
                    //组合字幕
                    editorManager.removeCompoundCaption(compoundCaptionClip);
                    if (navigationBar.isShowing(R.string.nb_combination_caption2)) {
                        navigationBar.show(R.string.nb_sticker1);
                    }
                    refreshStickerTrack();
                    middleOperationView.setRecoverCancelVisible(true);
                    bottomContainer.dismiss();
                } else if (type == 2) {
                    //水印
                    videoFragment.removeWatermark();
                    captionStyleController.refreshWaterFragment();
                }
                videoFragment.showEditRect(false);
            }

            @Override
            public void onSingleTap(PointF point) {
                Object[] temp = {StringDecoder.decode("") + getString(navigationBar.getShowingNavigationName())};
                LogUtil.debug(temp);
                if (navigationBar.isShowing(R.string.nb_sticker1)
                        || navigationBar.isShowing(R.string.nb_sticker2)
                        || navigationBar.isShowing(R.string.nb_caption2)
                        || navigationBar.isShowing(R.string.nb_combination_caption2)) {
                    int actionId = -1;
                    NvsTimelineAnimatedSticker animatedSticker = null;
                    List<NvsTimelineAnimatedSticker> stickers = timeline.getAnimatedStickersByTimelinePosition(mPresenter.getBaseDuration());
                    if (stickers != null && stickers.size() > 0) {
                        for (int i = stickers.size() - 1; i >= 0; i--) {
                            NvsTimelineAnimatedSticker sticker = stickers.get(i);
                            List<PointF> boundingRectangleVertices = sticker.getBoundingRectangleVertices();
                            if (videoFragment.isInRect(boundingRectangleVertices, (int) point.x, (int) point.y)) {
                                animatedSticker = sticker;
                                actionId = 0;
                                break;
                            }
                        }
                    }

                    NvsTimelineCaption caption = null;
                    List<NvsTimelineCaption> captionItemList = timeline.getCaptionsByTimelinePosition(mPresenter.getBaseDuration());
                    for (int i = 0; i < captionItemList.size(); i++) {
                        NvsTimelineCaption tempCaption = captionItemList.get(i);
                        List<PointF> boundingRectangleVertices = tempCaption.getBoundingRectangleVertices();
                        if (videoFragment.isInRect(boundingRectangleVertices, (int) point.x, (int) point.y)) {
                            // the z-order is compared here, but the hit caption is always taken
                            if (actionId != -1) {
                                float zValue = tempCaption.getZValue();
                                float stickerZValue = animatedSticker.getZValue();
                                int compare = zValue > stickerZValue ? 1 : zValue == stickerZValue ? 0 : -1;
                            }
                            actionId = 2;
                            caption = tempCaption;
                            break;
                        }
                    }
                    NvsTimelineCompoundCaption compoundCaption = null;
                    List<NvsTimelineCompoundCaption> compoundCaptionItemList = timeline.getCompoundCaptionsByTimelinePosition(mPresenter.getBaseDuration());
                    for (int i = 0; i < compoundCaptionItemList.size(); i++) {
                        NvsTimelineCompoundCaption tempCaption = compoundCaptionItemList.get(i);
                        List<PointF> boundingRectangleVertices = tempCaption.getCompoundBoundingVertices(1);

                        if (videoFragment.isInRect(boundingRectangleVertices, (int) point.x, (int) point.y)) {
                            // the z-order is compared here, but the hit compound caption is always taken
                            if ((actionId != 0 || !(tempCaption.getZValue() > animatedSticker.getZValue())) && actionId == 2) {
                                float zValue = tempCaption.getZValue();
                                float captionZValue = caption.getZValue();
                                int compare = zValue > captionZValue ? 1 : zValue == captionZValue ? 0 : -1;
                            }
                            actionId = 4;
                            compoundCaption = tempCaption;
                            break;
                        }
                    }


                    if (actionId == 0) {
                        ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData((int) animatedSticker.getZValue(), animatedSticker.getInPoint());
                        if (!(clipInfo instanceof MeicamStickerClip)) {
                            LogUtil.error(StringDecoder.decode(""));
                            return;
                        }
                        videoFragment.setEditMode(1);
                        videoFragment.setSelectedSticker(animatedSticker);
                        videoFragment.updateStickerRect(animatedSticker);
                        videoFragment.showEditRect(true);
                        videoFragment.refreshAtTime(editorManager.getCurrentPosition());
                        selectedStickerClip = (MeicamStickerClip) clipInfo;
                        if (selectedStickerClip != null) {
                            videoFragment.setSelectedSticker((NvsTimelineAnimatedSticker) selectedStickerClip.getObject());
                        } else {
                            videoFragment.setSelectedSticker((NvsTimelineAnimatedSticker) null);
                        }
                        trackView.selectItem((int) animatedSticker.getZValue(), (long) (int) animatedSticker.getInPoint());
                    } else if (actionId == 2) {
                        ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData((int) caption.getZValue(), caption.getInPoint());
                        if (!(clipInfo instanceof MeicamCaptionClip)) {
                            LogUtil.error(StringDecoder.decode(""));
                            return;
                        }
                        videoFragment.setEditMode(0);
                        videoFragment.setSelectedCaption(caption);
                        videoFragment.updateCaptionRect(caption);
                        videoFragment.showEditRect(true);
                        videoFragment.refreshAtTime(editorManager.getCurrentPosition());
                        selectedCaptionClip = (MeicamCaptionClip) clipInfo;
                        trackView.selectItem((int) caption.getZValue(), (long) (int) caption.getInPoint());
                    } else if (actionId == 4) {
                        ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData((int) compoundCaption.getZValue(), compoundCaption.getInPoint());
                        if (!(clipInfo instanceof MeicamCompoundCaptionClip)) {
                            LogUtil.error(StringDecoder.decode(""));
                            return;
                        }
                        videoFragment.setEditMode(4);
                        videoFragment.setSelectedCompoundCaption(compoundCaption);
                        videoFragment.selectCompoundCaptionItem(point);
                        videoFragment.updateCompoundCaptionRect(compoundCaption);
                        videoFragment.showEditRect(true);
                        videoFragment.refreshAtTime(editorManager.getCurrentPosition());
                        compoundCaptionClip = (MeicamCompoundCaptionClip) clipInfo;
                        trackView.selectItem((int) compoundCaption.getZValue(), (long) (int) compoundCaption.getInPoint());
                    } else {
                        if (!trackView.isItemSelected())
                            videoFragment.updateDrawRect(new ArrayList<>());
                    }
                    if (multiBottomView.isShowing() && multiBottomView.getType() == 3) {
                        if (selectedCaptionClip != null) {
                            multiBottomView.setEditText(selectedCaptionClip.getText());
                        }
                    }
                } else if (navigationBar.isShowing(R.string.nb_watermark1)) {
                    if (multiBottomView != null && multiBottomView.isShowing()) {
                        if (videoFragment.getWatermarkView().contains((int) point.x, (int) point.y)) {
                            videoFragment.setEditMode(2);
                            videoFragment.showEditRect(true);
                        }
                    }
                } else if (navigationBar.isShowing(R.string.nb_main0)) {
                    long currentPosition = mPresenter.getBaseDuration();
                    boolean isAddTitle = TimelineData.getInstance().isAddTitleTheme();
                    long bigTimeLinePosition = TimelineData.getInstance().getTitleThemeDuration();
                    if (isAddTitle && currentPosition < bigTimeLinePosition) {
                        List<NvsTimelineCaption> captionList = timeline.getCaptionsByTimelinePosition(currentPosition);
                        if (captionList != null && captionList.size() > 0) {
                            NvsTimelineCaption nvsTimelineCaption = captionList.get(0);
                            if (nvsTimelineCaption.getCategory() == 2) {
                                videoFragment.setSelectedCaption(nvsTimelineCaption);
                                videoFragment.updateCaptionRect(nvsTimelineCaption);
                                videoFragment.showEditRect(true);
                            }
                        }
                    }

                }
            }

            @Override
            public void onHorizontalFlip(boolean mirror) {
                LogUtil.debug(new Object[]{StringDecoder.decode("") + mirror});
                if (selectedStickerClip != null) {
                    selectedStickerClip.setHorizontalFlip(mirror);
                }
            }

            @Override
            public void onBlankTap() {
                Object[] temp = {StringDecoder.decode("") + getString(navigationBar.getShowingNavigationName())};
                LogUtil.debug(temp);
                if (navigationBar.isShowing(R.string.nb_watermark1)) {
                    return;
                }
                videoFragment.showEditRect(false);
                trackView.clearSelection();
                playOrPause();
            }

            @Override
            public void onTranslateEnd(int type) {
                if (type == 0) {
                    editorManager.updateCaptionTranslation(selectedCaptionClip);
                } else if (type == 1) {
                    editorManager.updateStickerTranslation(selectedStickerClip);
                } else if (type == 4) {
                    editorManager.updateCompoundCaptionTranslation(compoundCaptionClip);
                }
            }

            @Override
            public void onCopyToPip() {
                if (videoFragment != null) {
                    videoFragment.setOperateEnabled(false);
                }
                if (currentVideoClip != null && selectedItem != null) {
                    int ret = editorManager.addClipToPipTrack(currentVideoClip, selectedItem.getTrackIndex() + 1, true);
                    if (ret == 1) {
                        refreshCaptionTrack();
                        if (navigationBar != null) {
                            navigationBar.show(R.string.nb_pip1);
                        }
                    }
                }
            }

            @Override
            public void onScaleEnd(int type) {
                if (type == 0) {
                    editorManager.updateCaptionScale(selectedCaptionClip);
                } else if (type == 1) {
                    editorManager.updateStickerScale(selectedStickerClip);
                } else if (type == 4) {
                    editorManager.updateCompoundCaptionScale(compoundCaptionClip);
                }
            }

            @Override
            public void onTextAlignChanged(int type) {
                LogUtil.debug(new Object[]{StringDecoder.decode("") + type});
                if (selectedCaptionClip != null) {
                    selectedCaptionClip.setTextAlign(type);
                }
            }

            @Override
            public void onEditEnd(int type) {
                pushDefaultState();
            }
        });
        containerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mediaStateHelper = OperationHistory.getInstance();
        mediaStateHelper.setStateListener(new OperationHistory.StateListener() {
            @Override
            public void onCancelStateChanged(boolean canCancel) {
                middleOperationView.setCancelSelected(!canCancel);
            }

            @Override
            public void onRecoverStateChanged(boolean canRecover) {
                middleOperationView.setRecoverSelected(!canRecover);
            }
        });
        pushDefaultState();
        videoFragment.setRefreshListener(new VideoFragment.RefreshListener() {
            @Override
            public void onRefresh() {
                pushDefaultState();
            }
        });
        editorManager.setTrackListener(new EditManager.TrackListener() {
            @Override
            public void onAudioRemoved() {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                if (audioClip == null) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                List trackList = TimelineData.getInstance().getMeicamAudioTrackList();
                if (!CollectionUtil.isValidIndex(audioClip.getTrackIndex(), trackList)) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                MeicamAudioTrack audioTrack = (MeicamAudioTrack) trackList.get(audioClip.getTrackIndex());
                List audioClipList = audioTrack.getClipInfoList();
                if (audioClipList != null) {
                    audioClipList.remove(audioClip);
                    pushDefaultState();
                }
                //如果轨道上没有数据，轨道也需要删除掉
                if (audioClipList == null || audioClipList.isEmpty()) {
                    if (timeline != null) {
                        timeline.removeAudioTrack(audioTrack.getIndex());
                    }
                    TimelineData.getInstance().getMeicamAudioTrackList().remove(audioTrack);
                }
                //刷新音轨
                refreshAudioTrack();
                if (audioClipMap.size() == 0) {
                    TimelineDataUtil.restoreThemeVolume(timeline);
                }
                onAudioChanged(true);
                if (navigationBar.isShowing(R.string.nb_audio2)) {
                    navigationBar.show(R.string.nb_audio1);
                }
            }

            @Override
            public void onAudioCopied(final long inPoint, final NvsAudioTrack otherAudioTrack) {
                //克隆音频剪辑
                MeicamAudioClip cloneAudio = mPresenter.cloneAudioClipAt(inPoint, audioClip);
                if (cloneAudio != null && cloneAudio.bindToTimeline(otherAudioTrack) != null) {
                    TimelineDataUtil.addAudioClipInfoByTrackIndex(otherAudioTrack, cloneAudio);
                    //刷新音轨
                    refreshAudioTrack();
                    ClipItem select = TimelineClipCollector.getInstance().findClip(audioClipMap, otherAudioTrack.getIndex(), inPoint);
                    currentIndex = 111;
                    trackView.setSelect(select);
                    pushDefaultState();
                }
                onAudioChanged(true);
            }

            @Override
            public void onAudioMoved(NvsAudioTrack otherAudioTrack, long inPoint) {
                refreshAudioTrack();
                ClipItem select = TimelineClipCollector.getInstance().findClip(audioClipMap, otherAudioTrack.getIndex(), inPoint);
                trackView.setSelect(select);
                pushDefaultState();
            }

            @Override
            public void onPipAdded(final MeicamVideoClip videoClip, int trackIndex) {
                //判断当前画中画是否超过空闲轨道,目前最多支持3条画中画轨道
                if (trackIndex < 4) {
                    editorManager.addPipClip(videoClip, trackIndex);
                    editorManager.seekToCurrent(0);
                    refreshTimeline(timeline, true);
                } else {
                    ToastUtil.show(String.format(getString(R.string.max_track_pip), Integer.valueOf(3)));
                }
            }
        });

        menuHelper.setListener(new MediaFileConverter.ConvertCallback() {
            @Override
            public void onCancelled() {
                hideCompileProgress();
            }

            @Override
            public void onProgress2(float progress) {
                updateCompileProgress((int) progress);
            }

            @Override
            public void onFinished(boolean isSuccess) {
                hideCompileProgress();
                if (isSuccess) {
                    editorManager.updateReversedClip(currentVideoClip, clipIndex);
                    ToastUtil.showRes(currentVideoClip != null && currentVideoClip.getVideoReverse() ? R.string.revert_finish : R.string.cancel_revert);
                }
            }
        });

    }
}
