package com.veltatix.myvideo.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.CollectionUtil;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.view.NavigationBar;
import com.veltatix.engine.bean.AnimationData;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MaskInfoData;
import com.veltatix.engine.bean.MeicamAdjustData;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFx;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxTrack;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.activity.presenter.MultiBottomPresenter;
import com.veltatix.myvideo.bean.CoverInfo;
import com.veltatix.myvideo.bean.PackagedEffectResource;
import com.veltatix.myvideo.bean.PayFxBean;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.BottomContainer;
import com.veltatix.myvideo.view.CaptionListView;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.veltatix.myvideo.view.TimelineSpan;
import com.veltatix.myvideo.view.editview.SpeedEditView;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.helper.HelperRegistry;
import com.garrilia.story.utils.ActivityCleaner;
import renvolix.ActivityResultHelper;
import renvolix.Analytics;
import renvolix.BuildConfig;
import renvolix.DraftEditView;
import renvolix.EditManager;
import renvolix.EffectInfo;
import renvolix.FxListener;
import renvolix.PlaybackControlView;
import renvolix.ResolutionHelper;
import renvolix.ResourceCallback;
import renvolix.ResultListener;
import renvolix.TimeScale;
import renvolix.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener
        , MYEditorTimeLine.OnTimelineChangeListener
        , MYEditorTimeLine.OnClipSelectListener, EditManager.EditListener
        , DraftEditView, PlaybackControlView, FxListener.Callback
        , ResourceCallback.OnLoadListener, ResourceCallback.OnApplyListener, TimeScale.ScaleListener, ResultListener {
    private static final String TAG = StringDecoder.decode("");
    private MeicamVideoClip currentVideoClip;
    private TextView statusLabel;
    private long currentPosition;
    private long clipInPoint;
    private BottomViewHelper bottomViewHelper;
    private MultiBottomPresenter captionStyleController;
    private TextView exportButton;
    private TextView durationText;
    private MYMiddleOperationView middleOperationView;
    private MYEditorTimeLine timeLine;
    private NavigationBar navigationBar;
    private BottomContainer bottomContainer;
    private EditManager editorManager;
    private NvsTimeline timeline;
    private VideoFragment videoFragment;
    private final int fragmentTypeAudio;
    private final int extraFxType;
    private final int audioRequestCode;
    private int currentIndex;
    private MeicamAudioClip audioClip;
    private int clipIndex;
    private long pendingSeekTime;
    private int pendingClipIndex;
    CoverInfo draftBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Analytics event) {
        EffectInfo info = event.getInfo();
        if (info != null && getString(com.garrilia.story.ads_bus.R.string.more).equals(info.getName())) {
            openMenuByType(info.getType());
            return;
        }

        if (event.getType() == 1018) {
            int num = event.getSubType();
            LogUtil.log(StringDecoder.decode("") + num);
            if (num == 4) {
                captionStyleController.show();
            } else if (num == 16) {
                if (bottomContainer.getShowView() instanceof CaptionListView) {
                    bottomViewHelper.closeCurrentView();
                }
            } else if (num == 5) {
                captionStyleController.showTab(0);
            } else if (num == 32) {
                captionStyleController.showTab(1);
            } else if (num == 33) {
                captionStyleController.showTab(2);
            } else if (num == 1) {
                bottomViewHelper.resetView();
            }
        } else if (event.getType() == 1023) {

            if (info == null) {
                return;
            }
            if (info.getType() == 1) {
                editorManager.applyEffectPackage(info.getPackageId());
            } else if (info.getType() == 2) {
                PackagedEffectResource endlessMediaInfo = ((PackagedEffectResource) info);
                Resource resource = endlessMediaInfo.getResource();
                MeicamTimelineVideoFx timelineVideoFx = editorManager.applyTimelineFx(info, currentVideoClip,
                        navigationBar.isCurrentPage(com.garrilia.story.android.R.string.nb_video_edit1)
                                || navigationBar.isCurrentPage(com.garrilia.story.android.R.string.nb_picture_edit1),
                        resource.isPayed(), resource.getPreviewUrl());
                if (timelineVideoFx != null) {
                    Analytics.post(timelineVideoFx.getIntensity(), 1036);
                }
            }
            return;
        } else if (event.getType() == 1046) {
            editorManager.removeFxAt(clipInPoint, clipIndex);
            return;
        } else if (event.getType() == 1047) {
            editorManager.deleteAllFx();
            return;
        } else if (event.getType() == 1024) {
            resetEditState();
        } else if (event.getType() == 1026) {
            if (null == editorManager || null == timeLine) {
                return;
            }
            String id = event.getId();
            if (navigationBar.isCurrentPage(com.garrilia.story.android.R.string.nb_video_edit1)
                    || navigationBar.isCurrentPage(com.garrilia.story.android.R.string.nb_picture_edit1)) {
                editorManager.updatePackageDetail(currentVideoClip, event.getData(), id, true);
            } else {
                editorManager.updatePackageDetail(null, event.getData(), id, false);
            }
        } else if (event.getType() == 1034) {
            editorManager.updateClipFx(currentVideoClip, event.getValue());
            return;
        } else if (event.getType() == 1035) {
            editorManager.updateTimelineFx(event.getValue());
            return;
        } else if (event.getType() == 1039 || event.getType() == 1040 || event.getType() == 1041) {
            pushDefaultState();
        } else if (event.getType() == 1048) {
            editorManager.applyToAllClips(currentVideoClip);
            ToastUtils.showToast(this, com.garrilia.story.android.R.string.apply_to_all_clips);
        } else if (event.getType() == 1066) {
            editorManager.applyAnimationToAll((AnimationData) event.getObject(), currentVideoClip, 35);
            updateEditorState();
        } else if (event.getType() == 1067) {
            editorManager.applyAnimationToAll((AnimationData) event.getObject(), currentVideoClip, 36);
            updateEditorState();
        } else if (event.getType() == 1068) {
            editorManager.applyAnimationToAll((AnimationData) event.getObject(), currentVideoClip, 37);
            updateEditorState();
        } else if (event.getType() == 1069) {
            videoFragment.stopPlayback();
            editorManager.applyAnimationToClip((AnimationData) event.getObject(), currentVideoClip, 35);
            updateEditorState();
        } else if (event.getType() == 1070) {
            videoFragment.stopPlayback();
            editorManager.applyAnimationToClip((AnimationData) event.getObject(), currentVideoClip, 36);
            updateEditorState();
        } else if (event.getType() == 1071) {
            videoFragment.stopPlayback();
            editorManager.applyAnimationToClip((AnimationData) event.getObject(), currentVideoClip, 36);
            updateEditorState();
        } else if (event.getType() == 1072) {
            videoFragment.stopPlayback();
            editorManager.cancelAnimations(currentVideoClip);
            updateEditorState();
        } else if (event.getType() == 1061) {
            captionStyleController.showAdd();

        } else if (event.getType() == 1062) {
            draftBean = (CoverInfo) event.getInfo();
            if (draftBean == null) {
                return;
            }
            currentVideoClip.setOrgDuration(currentVideoClip.getTrimOut() - currentVideoClip.getTrimIn());
            applyCurveSpeed(currentVideoClip != null && !TextUtils.isEmpty(currentVideoClip.getCurveSpeedName())
                    && currentVideoClip.getCurveSpeedName().equals(draftBean.getName()) ? currentVideoClip.getCurveSpeed() : draftBean.getSpeedCurve(), draftBean.getName());
        } else if (event.getType() == 1064) {
            if (getString(com.garrilia.story.android.R.string.original).equals(info.getName())) {
                applyCurveSpeed("", "");
                pushDefaultState();
            } else {
                videoFragment.stopPlayback();
                bottomViewHelper.showSpeedCurveEdit(currentVideoClip, info, new SpeedEditView.ClipEditListener() {
                    @Override
                    public void onSeek(long seekPosition) {
                        if (currentVideoClip != null) {
                            NvsVideoClip clipObject = (NvsVideoClip) currentVideoClip.getObject();
                            long pos = clipObject.GetTimelinePosByClipPosCurvesVariableSpeed(seekPosition);
                            pos = pos + clipObject.getTrimIn();
                            editorManager.seekTimeline(pos, 0);
                            seekToPosition(pos);
                        }
                    }

                    @Override
                    public void onTextEdited(String text) {
                        if (draftBean == null) {
                            return;
                        }
                        applyCurveSpeed(text, draftBean.getName());
                    }

                    @Override
                    public void onFinished(boolean complete) {
                        bottomContainer.dismissView();
                        middleOperationView.setOperationVisible(true);
                        TimelineSpan timelineSpan = timeLine.getTimelineSpan();
                        if (timelineSpan != null) {
                            timelineSpan.setEditable(true);
                        }
                        pushDefaultState();
                    }
                });
                middleOperationView.setOperationVisible(false);
                TimelineSpan timelineSpan = timeLine.getTimelineSpan();
                if (timelineSpan != null) {
                    timelineSpan.setEditable(true);
                }
            }
        } else if (event.getType() == 1087) {
            MaskInfoData maskInfoData = (MaskInfoData) info;
            if (maskInfoData != null) {
                editorManager.applyMask(maskInfoData, currentVideoClip, videoFragment.getPlayerView());
            }
        } else if (event.getType() == 1095) {
            middleOperationView.setRecoverCancelVisible(true);
            timeLine.refresh();
            pushDefaultState();
        } else if (event.getType() == 1096) { //重置调节参数
            if (currentVideoClip == null) {
                TimelineData.getInstance().getMeicamAdjustData().reset();
                ResolutionHelper.applyTimelineAdjust(timeline, TimelineData.getInstance());
            } else {
                currentVideoClip.getMeicamAdjustData().reset();
                currentVideoClip.setAdjustEffects();
            }
            EditManager.getInstance().refreshPlayback(0);
        } else if (event.getType() == 1097) {
            //应用所有
            if (currentVideoClip == null) {
                return;
            }
            MeicamAdjustData currentClipAdjust = currentVideoClip.getMeicamAdjustData();
            List<MeicamVideoTrack> videoTracks = TimelineData.getInstance().getMeicamVideoTrackList();
            if (!CollectionUtil.isEmpty(videoTracks)) {
                for (int i = 0; i < videoTracks.size(); i++) {
                    List<ClipInfo> clips = videoTracks.get(i).getClipInfoList();
                    if (!CollectionUtil.isEmpty(clips)) {
                        for (ClipInfo info1 : clips) {
                            if (info1 instanceof MeicamVideoClip) {
                                if (info1 == currentVideoClip) {
                                    continue;
                                }
                                MeicamVideoClip videoClip = (MeicamVideoClip) info1;
                                videoClip.getMeicamAdjustData().setAdjustData(currentClipAdjust);
                                videoClip.setAdjustEffects();
                            }
                        }
                    }
                }
            }
            ToastUtils.showToast(this, com.garrilia.story.android.R.string.apply_to_all_clips);
        }
    }

    @Override
    protected void onPause() {
        pendingSeekTime = editorManager.getCurrentPosition();
        super.onPause();
        HelperRegistry.PlayTracker.pause();
        if (isFinishing()) {
            ActivityCleaner.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBottomTipVisibility();
        HelperRegistry.PlayTracker.resume();
        if (null != videoFragment) {
            videoFragment.preparePlayback();
            editorManager.refreshPlayback(2);
            if (pendingClipIndex == -1) {
                seekToPosition(editorManager.getCurrentPosition());
            } else {
                pendingClipIndex = -1;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void openOriginalVoice(View view) {
        editorManager.toggleOriginalVoice();
        pushDefaultState();
    }

    public ArrayList<PayFxBean> collectPayFxBeans() {

        ArrayList<PayFxBean> payFxBeans = new ArrayList<>();

        PayFxBean filterPayFxBean = getFilterPayFxBean();
        if (filterPayFxBean != null && !ActivityResultHelper.instance.isFilterUnlocked()) {
            payFxBeans.add(filterPayFxBean);
        }

        PayFxBean timelineFxPayBean = getTimelineFxPayBean();
        if (timelineFxPayBean != null && !ActivityResultHelper.instance.isEffectUnlocked()) {
            payFxBeans.add(timelineFxPayBean);
        }

        PayFxBean stickerPayFxBean = getStickerPayFxBean();
        if (stickerPayFxBean != null && !ActivityResultHelper.instance.isEffectUnlocked()) {
            payFxBeans.add(stickerPayFxBean);
        }

        PayFxBean captionPayFxBean = getCaptionPayFxBean();
        if (captionPayFxBean != null && !ActivityResultHelper.instance.isEffectUnlocked()) {
            payFxBeans.add(captionPayFxBean);
        }

        PayFxBean animationPayFxBean = getAnimationPayFxBean();
        if (animationPayFxBean != null && !ActivityResultHelper.instance.isEffectUnlocked()) {
            payFxBeans.add(animationPayFxBean);
        }

        return payFxBeans;
    }

    public PayFxBean getFilterPayFxBean() {
        MeicamTimelineVideoFx videoTrackVideoFx = TimelineData.getInstance().getFilterFx();
        if (videoTrackVideoFx != null && videoTrackVideoFx.getFxIsPayed() == 1) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + videoTrackVideoFx.getFxIsPayed());
            }
            return new PayFxBean(getString(com.garrilia.story.android.R.string.sub_menu_name_edit_filter), videoTrackVideoFx.getImgPath());
        }

        List<MeicamVideoTrack> meicamVideoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
        for (MeicamVideoTrack meicamVideoTrack : meicamVideoTrackList) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + meicamVideoTrack.getClipInfoList().toString());
            }
            List<ClipInfo> clipInfoList = meicamVideoTrack.getClipInfoList();
            for (ClipInfo clipInfo : clipInfoList) {
                MeicamVideoClip videoClip = (MeicamVideoClip) clipInfo;
                List<MeicamVideoFx> videoFxList = videoClip.getVideoFxs();
                if (videoFxList != null && !videoFxList.isEmpty()) {
                    for (MeicamVideoFx meicamVideoFx : videoFxList) {
                        if (meicamVideoFx != null && TextUtils.equals(meicamVideoFx.getType(), StringDecoder.decode("")) && meicamVideoFx.getFxIsPayed() == 1) {
                            return new PayFxBean(getString(com.garrilia.story.android.R.string.sub_menu_name_edit_filter), meicamVideoFx.getImgPath());
                        }
                    }
                }
            }


        }
        return null;
    }

    public PayFxBean getTimelineFxPayBean() {
        List<MeicamTimelineVideoFxTrack> meicamTimelineVideoFxTrackList = TimelineData.getInstance().getMeicamTimelineVideoFxTrackList();
        for (MeicamTimelineVideoFxTrack meicamTimelineVideoFxTrack : meicamTimelineVideoFxTrackList) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + meicamTimelineVideoFxTrack.getClipInfoList().toString());
            }
            List<ClipInfo> clipInfoList = meicamTimelineVideoFxTrack.getClipInfoList();
            for (ClipInfo clipInfo : clipInfoList) {
                if (clipInfo instanceof MeicamTimelineVideoFxClip) {
                    MeicamTimelineVideoFxClip timelineVideoFxClip = (MeicamTimelineVideoFxClip) clipInfo;
                    int fxIsPayed = timelineVideoFxClip.getFxIsPayed();
                    String imgPath = timelineVideoFxClip.getImgPath();
                    if (fxIsPayed == 1) {
                        return new PayFxBean(getString(com.garrilia.story.android.R.string.sub_menu_comb_name_effect), imgPath);
                    }
                }
            }

        }
        return null;
    }

    public PayFxBean getStickerPayFxBean() {

        List<MeicamStickerCaptionTrack> meicamStickerCaptionTrackList = TimelineData.getInstance().getMeicamStickerCaptionTrackList();

        for (MeicamStickerCaptionTrack meicamStickerCaptionTrack : meicamStickerCaptionTrackList) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + meicamStickerCaptionTrack.getClipInfoList().toString());
            }
            List<ClipInfo> clipInfoList = meicamStickerCaptionTrack.getClipInfoList();
            for (ClipInfo clipInfo : clipInfoList) {
                if (clipInfo instanceof MeicamStickerClip) {
                    String type = clipInfo.getType();
                    MeicamStickerClip stickerClip = (MeicamStickerClip) clipInfo;
                    int fxIsPayed = stickerClip.getFxIsPayed();
                    String imgPath = stickerClip.getCustomanimatedStickerImagePath();

                    if (TextUtils.equals(type, StringDecoder.decode("")) && fxIsPayed == 1) {
                        return new PayFxBean(getString(com.garrilia.story.android.R.string.main_menu_name_sticker), imgPath);
                    }
                }
            }

        }
        return null;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    public PayFxBean getCaptionPayFxBean() {

        List<MeicamStickerCaptionTrack> meicamStickerCaptionTrackList = TimelineData.getInstance().getMeicamStickerCaptionTrackList();
        for (MeicamStickerCaptionTrack meicamStickerCaptionTrack : meicamStickerCaptionTrackList) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + meicamStickerCaptionTrack.getClipInfoList().toString());
            }
            List<ClipInfo> clipInfoList = meicamStickerCaptionTrack.getClipInfoList();
            for (ClipInfo clipInfo : clipInfoList) {
                if (clipInfo instanceof MeicamCaptionClip) {
                    String type = clipInfo.getType();
                    MeicamCaptionClip meicamCaptionClip = (MeicamCaptionClip) clipInfo;

                    int fxIsPayed = meicamCaptionClip.getFxIsPayed();
                    String fontPath = meicamCaptionClip.getFontPath();

                    if (TextUtils.equals(type, StringDecoder.decode("")) && fxIsPayed == 1) {
                        return new PayFxBean(getString(com.garrilia.story.android.R.string.main_menu_name_caption), fontPath);
                    }
                }
            }

        }
        return null;
    }

    public PayFxBean getAnimationPayFxBean() {
        List<MeicamVideoTrack> meicamVideoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
        for (MeicamVideoTrack meicamVideoTrack : meicamVideoTrackList) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + meicamVideoTrack.getClipInfoList().toString());
            }
            List<ClipInfo> clipInfoList = meicamVideoTrack.getClipInfoList();
            for (ClipInfo clipInfo : clipInfoList) {
                MeicamVideoClip videoClip = (MeicamVideoClip) clipInfo;
                int fxIsPayed = videoClip.getAnimationIsPayed();
                String imgPath = videoClip.getImgPath();
                if (fxIsPayed == 1) {
                    return new PayFxBean(getString(com.garrilia.story.android.R.string.sub_menu_name_edit_animation), imgPath);
                }
            }
        }
        return null;
    }
}
