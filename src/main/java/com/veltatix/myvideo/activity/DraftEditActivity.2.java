package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.utils.ToastUtil;
import com.veltatix.base.utils.TimeFormatter;
import com.veltatix.base.bean.MenuGroup;
import com.veltatix.base.bean.MenuGroup.MenuItemBean;
import com.veltatix.base.view.NavigationBar;
import com.veltatix.engine.bean.MaskInfoData;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.activity.presenter.MultiBottomPresenter;
import com.veltatix.myvideo.bean.PayFxBean;
import com.veltatix.myvideo.bean.CoverInfo;
import com.veltatix.myvideo.downLoad.AssetDownloadActivity;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.BottomContainer;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYEditorTimelineTrackView;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.veltatix.myvideo.view.editview.CompileProgress;
import com.veltatix.myvideo.view.editview.FloatEditView;
import com.veltatix.myvideo.view.editview.MaskView;
import com.veltatix.myvideo.view.editview.ZoomView;
import com.veltatix.myvideo.view.TimelineSpan;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.ActivityRouter;
import renvolix.EditManager;
import renvolix.EffectInfo;
import renvolix.DraftEditView;
import renvolix.PlaybackManager;
import renvolix.MediaStateHelper;
import renvolix.MediaState;
import renvolix.SelectionListener;
import renvolix.PlaybackControlView;
import renvolix.AudioRecorder;
import renvolix.MediaFileConverter;
import renvolix.ClipItem;
import renvolix.FxListener;
import renvolix.ResourceCallback;
import renvolix.TimeScale;
import renvolix.TimelineClipCollector;
import renvolix.ResolutionUtils;
import renvolix.CommonDialogView;
import renvolix.StyleConfig;
import renvolix.BuildConfig;
import renvolix.Indexed;
import renvolix.AdType;
import renvolix.ResultListener;
import renvolix.KeyValueStore;
import renvolix.ToastUtils;

import defPackage.MainActivity;
import org.greenrobot.eventbus.EventBus;
import java.util.HashMap;
import java.util.List;

public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener,
        MYEditorTimeLine.TimelineListener, MYEditorTimeLine.ScrollListener, EditManager.Listener, DraftEditView,
        PlaybackControlView, FxListener.Listener, ResourceCallback.ItemListener, ResourceCallback.StateListener, TimeScale.ScaleListener, ResultListener {
    private static final String TAG = StringDecoder.decode("");
    private CompileProgress compileProgress;
    private TextView progressText;
    private CommonDialogView editorHelper;
    private ClipItem selectedItem;
    private MeicamVideoClip currentVideoClip;
    private AdType editMode;
    private MediaFileConverter menuHelper;
    private TextView tipText;
    private long lastPosition;
    private boolean hasPendingChange;
    private MaskView maskView;
    private ZoomView zoomView;
    private BottomViewHelper bottomViewHelper;
    private MultiBottomPresenter captionStyleController;
    private TextView titleText;
    private MYMiddleOperationView middleOperationView;
    private MediaState<MediaStateHelper> mediaStateHelper;
    private MYEditorTimeLine timeLine;
    private MYEditorTimelineTrackView trackView;
    private NavigationBar navigationBar;
    private BottomContainer bottomContainer;
    private EditManager editorManager;
    private NvsTimeline timeline;
    private VideoFragment videoFragment;
    private RelativeLayout containerLayout;
    private final int defaultWidth;
    private final int defaultHeight;
    private final int defaultMargin;
    private int selectedIndex;
    private MeicamAudioClip currentAudioClip;
    private int clipIndex;

    private void selectRatioItem(int ratio) {
        MenuGroup menuGroup = navigationBar.getMenuGroup(R.string.nb_ratio1);
        if (menuGroup == null || menuGroup.getSubItems() == null) return;

        List<MenuItemBean> list = menuGroup.getSubItems();
        for (MenuItemBean item : list) {
            Object tag = item.getTag();
            if (tag != null) {
                int value = (int) tag;
                if (ratio == value) {
                    navigationBar.selectItem(menuGroup, item);
                    return;
                }
            }
        }
    }

    private void handleEditMenu(MenuItemBean item) {
        if (item.getNameId() == R.string.sub_menu_name_edit_divide) {
            int result;
            if (isAtFirstPipIndex()) {
                result = editorManager.splitVideoClip(currentVideoClip, 0);
                refreshAudioTrackVisibility(3);
            } else {
                result = editorManager.splitVideoClip(currentVideoClip, selectedItem.getTrackIndex() + 1);
            }

            if (result == 4) {
                ToastUtil.showToast(R.string.current_position_not_allow_cut);
            }
        } else if (item.getNameId() == R.string.sub_menu_name_edit_volume) {
            if (isAtFirstPipIndex()) {
                resetTimelineTrack();
            }
            if (currentVideoClip == null) {
                return;
            }
            bottomViewHelper.showVolumeView(200, (int) (currentVideoClip.getVolume() * 200 / 8), R.string.sub_menu_name_edit_volume,
                    currentVideoClip.getVideoType(), new SelectionListener() {
                        @Override
                        public void onStateChanged(int state, boolean fromUser, int extra) {
                            currentVideoClip.setVolume(state * 8f / 200);
                        }

                        @Override
                        public void onToggled(boolean opening) {
                            bottomContainer.dismiss();
                        }
                    });
        } else if (item.getNameId() == R.string.sub_menu_name_edit_animation) {
            if (isAtFirstPipIndex()) {
                resetTimelineTrack();
                timeLine.clearSelection();
            }
            updateEditorState();
        } else if (item.getNameId() == R.string.sub_menu_name_edit_delete) {
            if (videoFragment != null) {
                videoFragment.setSelectFrameVisible(false);
            }
            int result;
            if (isAtFirstPipIndex()) {
                result = editorManager.deleteVideoClip(currentVideoClip, 0, false);
                if (result == 1) {
                    resetEditState();
                }
            } else {
                result = editorManager.deleteVideoClip(currentVideoClip, selectedItem.getTrackIndex() + 1, true);
                if (result == 1) {
                    refreshPipTrack();
                    navigationBar.showMenu(R.string.nb_pip1);
                }
            }

            if (result == 4) {
                ToastUtil.showToast(R.string.toast_least_one_material);
            }
        } else if (item.getNameId() == R.string.sub_menu_name_edit_mask) {
            maskView.attach(videoFragment.getVideoHeight(), videoFragment.getVideoView());
            MaskInfoData maskInfoBean = editorManager.getMaskInfo(currentVideoClip);
            boolean inverted = false;
            int maskId = 0;
            if (maskInfoBean != null) {
                maskId = maskInfoBean.getMaskType();
                inverted = maskInfoBean.isReverse();
                zoomView.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
            } else {
                zoomView.setVisibility(View.INVISIBLE);
                maskView.setVisibility(View.INVISIBLE);
            }

            bottomViewHelper.showMaskView(inverted, maskId, new SelectionListener() {

                @Override
                public void onItemChanged(EffectInfo effectInfo, boolean selected) {
                    MaskInfoData maskInfoData = (MaskInfoData) effectInfo;
                    if (maskInfoData != null) {
                        maskView.setMask(maskInfoData.getMaskType(), maskInfoData.isReverse());
                        if (maskInfoData.getMaskType() == 0) {
                            zoomView.setVisibility(View.GONE);
                            maskView.setVisibility(View.GONE);
                            maskView.reset();
                            editorManager.clearMask(currentVideoClip);
                        } else {
                            zoomView.setVisibility(View.VISIBLE);
                            maskView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onToggled(boolean hasMask) {
                    bottomContainer.dismiss();
                    maskView.setVisibility(View.GONE);
                    zoomView.setVisibility(View.GONE);
                    pushDefaultState();
                }
            });
            zoomView.setVideoFragmentHeight(videoFragment.getVideoHeight());
            zoomView.setMaskInfoData(maskInfoBean);
        } else if (item.getNameId() == R.string.sub_menu_name_edit_filter || item.getNameId() == R.string.sub_menu_name_edit_adjust) {
            if (isAtFirstPipIndex()) {
                resetTimelineTrack();
                editorManager.clearSelectionState();
            }
            if (item.getNameId() == R.string.sub_menu_name_edit_adjust) {
                bottomViewHelper.showAdjustView(currentVideoClip);
            } else {
                captionStyleController.showFilter(currentVideoClip);
            }
        } else if (item.getNameId() == R.string.sub_menu_name_edit_opacity) {
            if (currentVideoClip == null) {
                LogUtil.error(StringDecoder.decode(""));
                return;
            }
            resetTimelineTrack();
            bottomViewHelper.showOpacityView(100, (int) (currentVideoClip.getOpacity() * 100), R.string.sub_menu_name_edit_opacity,
                    getString(item.getNameId()), new SelectionListener() {

                        @Override
                        public void onIndexChanged(int position) {
                            pushDefaultState();
                        }

                        @Override
                        public void onStateChanged(int state, boolean fromUser, int extra) {
                            if (navigationBar.isShowing(R.string.nb_video_edit1) || navigationBar.isShowing(R.string.nb_picture_edit1)) {
                                editorManager.setOpacity(currentVideoClip, state * 1.0f / 100);
                            }
                        }

                        @Override
                        public void onToggled(boolean mIsOpening) {
                            bottomContainer.dismiss();
                        }
                    });
        } else if (item.getNameId() == R.string.sub_menu_name_edit_rotation) {
            resetTimelineTrack();
            editorManager.rotateClip(currentVideoClip);
        } else if (item.getNameId() == R.string.sub_menu_name_edit_cut) {
            resetTimelineTrack();
            Bundle extras = new Bundle();
            NvsVideoResolution videoResolution = editorManager.getTimeline().getVideoRes();
            extras.putInt(StringDecoder.decode(""), ResolutionUtils.getVideoHeight(videoResolution));
            extras.putInt(StringDecoder.decode(""), ResolutionUtils.getVideoWidth(videoResolution));
            if (isAtFirstPipIndex()) {
                extras.putInt(StringDecoder.decode(""), 0);
                videoFragment.selectClip(currentVideoClip, 1);
            } else {
                extras.putInt(StringDecoder.decode(""), clipIndex);
                TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
            }
            ActivityRouter.getInstance().startForResult(this, ClipCuttingActivity.class, extras, 103);
        } else if (item.getNameId() == R.string.sub_menu_name_edit_mirror) {
            resetTimelineTrack();
            editorManager.mirrorClip(currentVideoClip);
        } else if (item.getNameId() == R.string.sub_menu_name_edit_copy) {
            resetTimelineTrack();
            editorManager.copyClip(currentVideoClip, !isAtFirstPipIndex(), videoFragment.getVideoView());
        } else if (item.getNameId() == R.string.sub_menu_name_edit_reverse) {
            resetTimelineTrack();
            if (currentVideoClip != null) {
                if (currentVideoClip.isConvertSuccess()) {
                    editorManager.reverseClip(currentVideoClip, clipIndex);
                } else {
                    showTipText(getResources().getString(R.string.reverting));
                    menuHelper.convert(currentVideoClip);
                }

            }
        } else if (item.getNameId() == R.string.sub_menu_name_edit_freeze_frame) {
            resetTimelineTrack();
            int result;
            if (isAtFirstPipIndex()) {
                result = editorManager.freezeFrame(currentVideoClip, 0, false);
            } else {
                result = editorManager.freezeFrame(currentVideoClip, selectedItem.getTrackIndex() + 1, true);
            }
            if (result == 4) {
                ToastUtil.showToast(R.string.current_position_not_allow_freeze);
            }
        } else if (item.getNameId() == R.string.sub_menu_name_edit_beauty) {
            resetTimelineTrack();
            captionStyleController.showBeauty(currentVideoClip);
        }
    }

    private void seekTimeline(long timestamp) {
        if (timeline == null) return;
        int scrollX = TimeScale.toPixels(timestamp);
        timeLine.getMultiThumbnailSequenceView().scrollTo(scrollX, 0);
        timeLine.getLinearContainer().scrollTo(scrollX, 0);
        trackView.scrollToPosition(scrollX);
        hasPendingChange = false;
        middleOperationView.setDurationText(TimeFormatter.formatTime(timestamp) + StringDecoder.decode("") + TimeFormatter.formatTime(timeline.getDuration()));
    }

    private void openAssetPage(int effectType) {
        Bundle bundle = new Bundle();
        if (effectType == 1) {
            bundle.putInt(StringDecoder.decode(""), R.string.moreTheme);
            bundle.putInt(StringDecoder.decode(""), 1);
        } else if (effectType == 2) {
            bundle.putInt(StringDecoder.decode(""), R.string.moreFilter);
            bundle.putInt(StringDecoder.decode(""), 2);
        } else if (effectType == 16) {
            bundle.putInt(StringDecoder.decode(""), R.string.moreCompoundCaptionStyle);
            bundle.putInt(StringDecoder.decode(""), 16);
        }
        ActivityRouter.getInstance().startForResult(this, AssetDownloadActivity.class, bundle, 111);
    }

    private void handleTextMenu(MenuItemBean item) {
        if (currentVideoClip != null) {
            bottomViewHelper.showClipMenu(getString(item.getNameId()), currentVideoClip);
            if (isAtFirstPipIndex()) {
                timeLine.updateTrackStatus(4);
            }
            middleOperationView.setOperationVisible(false);
        }

    }

    private void refreshTimelineAt(int trackIndex) {
        refreshTimelineSequence();
        if (timeLine != null) {
            timeLine.refreshView();
        }
        trackView.updateTrack(timeline.getDuration(), trackIndex);
    }

    private void handleFilterMenu(MenuItemBean item) {
        if (isAtFirstPipIndex()) {
            resetTimelineTrack();
            editorManager.clearSelectionState();
        }
        if (item.getNameId() == R.string.sub_menu_name_edit_filter) {
            captionStyleController.showFilter(currentVideoClip);
        } else if (item.getNameId() == R.string.sub_menu_name_edit_adjust) {
            bottomViewHelper.showAdjustView(currentVideoClip);
        }
    }

    private void handleEffectMenu(MenuItemBean item) {
        if (item.getNameId() == R.string.effect_add) {
            resetTimelineTrack();
            captionStyleController.showEffect((MeicamTimelineVideoFxClip) null);
            middleOperationView.setOperationVisible(false);
        } else if (item.getNameId() == R.string.sub_menu_name_edit_copy) {
            int result = editorManager.copyEffect(selectedItem, this);
            if (result == 4) {
                ToastUtil.showToast(R.string.unusable_space);
            }
        } else if (item.getNameId() == R.string.sub_menu_name_edit_delete) {
            if (selectedItem != null) {
                editorManager.deleteEffect(selectedItem.getData());
                navigationBar.showMenu(R.string.nb_effect1);
            }
        } else if (item.getNameId() == R.string.sub_menu_effect_edit_replace) {
            captionStyleController.showEffect(filterFxClip2);
            middleOperationView.setOperationVisible(false);
        }
    }

    private void handleCaptionSubMenu(MenuItemBean item) {
        if (item.getNameId() == R.string.sub_menu_caption_sticker) {//贴纸
            captionStyleController.showSticker(videoFragment.getVideoView().getWidth(), videoFragment.getVideoView().getHeight());
            middleOperationView.setOperationVisible(false);
        } else if (item.getNameId() == R.string.sub_menu_caption) {//字幕
            showCaptionStyleDialog();
        } else if (item.getNameId() == R.string.sub_menu_caption_compound_caption) {//复合字幕
            middleOperationView.setOperationVisible(false);
            bottomViewHelper.showCompoundCaptionView(new SelectionListener() {
                @Override
                public void onItemChanged(EffectInfo effectInfo, boolean enabled) {
                    if (getString(com.garrilia.story.ads_bus.R.string.more).equals(effectInfo.getName())) {
                        openAssetPage(effectInfo.getType());
                    } else {
                        editorManager.applyCaptionStyle(compoundCaptionClip, effectInfo.getPackageId());
                    }
                }

                @Override
                public void onToggled(boolean toggled) {
                    middleOperationView.setOperationVisible(true);
                    pushDefaultState();
                    videoFragment.setCompoundCaptionVisible(false);
                    videoFragment.setCompoundCaption((NvsTimelineCompoundCaption) null);
                    trackView.refreshTrack(TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")), editorManager.getTimeline().getDuration());
                    bottomContainer.dismiss();
                }
            });
        }
    }

    private void showTipText(String content) {
        containerLayout.setFocusable(true);
        containerLayout.requestFocus();
        containerLayout.setVisibility(View.VISIBLE);
        tipText.setText(content);
    }

    private void insertAudioClip(String srcPath, String time, long startTime, long endTime, int dstIndex) {
        MeicamAudioClip audioClip = presenter.createAudioClip(srcPath, time, startTime, endTime, dstIndex);
        refreshAudioTrack();
        ClipItem dstClipItem = TimelineClipCollector.getInstance().findClip(audioClipMap, audioClip.getTrackIndex(), audioClip.getInPoint());
        trackView.setSelect(dstClipItem);
        setTimelineEditing(true);
        pushDefaultState();
    }

    private void showCommonDialog(String title, String content, String confirm, String cancel) {
        if (editorHelper == null) {
            editorHelper = (CommonDialogView) new StyleConfig
                    .Builder(this)
                    .setEnabled(false)
                    .setClickable(false)
                    .applyTo(new CommonDialogView(this));
        }
        editorHelper.show(title, content, confirm, cancel);
    }

    private void updateProgress(int progress) {
        compileProgress.setProgress(progress);
        progressText.setText(progress + StringDecoder.decode(""));
    }

    private void handleSpeedMenu(MenuItemBean item) {
        resetTimelineTrack();
        if (R.string.menu_sub_tab_change_speed_practice == item.getNameId()) {
            if (currentVideoClip != null) {
                bottomViewHelper.showSpeedView((float) currentVideoClip.getSpeed(), currentVideoClip.isKeepAudioPitch(), new FloatEditView.FloatEditListener() {


                    @Override
                    public void onSpeedChanged(float speed, boolean keepPitch) {
                        if (currentVideoClip == null) {
                            return;
                        }
                        if (isAtFirstPipIndex()) {
                            TimelineDataUtil.changeMainTrackVideoClipSpeed(clipIndex, currentVideoClip.getInPoint(), speed, keepPitch);
                            timeLine.refreshThumbnails();
                            editorManager.selectTrackIndex(0);
                            setTimelineEditing(false);
                            refreshAudioTrackVisibility(-1);
                            updateSpeedState();
                            hasPendingChange = false;
                            middleOperationView.setDurationText(TimeFormatter.formatTime(presenter.getCurrentPosition()) + StringDecoder.decode("") + TimeFormatter.formatTime(timeline.getDuration()));
                            TimelineSpan timelineSpan = timeLine.getTimelineSpan();
                            if (timelineSpan != null) {
                                timelineSpan.reset();
                                timelineSpan.setVisible(false);
                            }
                        } else {
                            TimelineDataUtil.changePipTrackVideoClipSpeed(clipIndex, currentVideoClip.getInPoint(), speed, keepPitch);
                            trackView.setDuration(timeline.getDuration());
                            trackView.setTimeline(timeline);
                            trackView.selectClip(clipIndex - 1, currentVideoClip.getInPoint());
                            setTimelineEditing(true);
                        }
                        pushDefaultState();
                    }

                    @Override
                    public void onToggled(boolean isOpen) {
                        bottomContainer.dismiss();
                        trackView.setPipDuringVisiableStatus(true);
                        TimelineSpan timelineSpan = timeLine.getTimelineSpan();
                        if (timelineSpan != null) {
                            timelineSpan.setVisible(true);
                        }
                    }
                });
                if (isAtFirstPipIndex()) {
                    if (timeLine.getTimelineSpan() != null) {
                        timeLine.getTimelineSpan().setVisible(false);
                    }
                } else {
                    trackView.setPipDuringVisiableStatus(false);
                }
            }
        } else if (R.string.menu_sub_tab_change_speed_curve == item.getNameId()) {
            bottomViewHelper.showCurveSpeedView(currentVideoClip);
        }
    }

    private void saveDraft(boolean backHome) {
        if (editMode == AdType.NO_SAVE) {
            return;
        }
        boolean showTip = backHome && (PlaybackManager.getInstance().getCurrent() == null || mediaStateHelper.hasChanged());

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + mediaStateHelper.hasChanged());
            Log.d(TAG, StringDecoder.decode("") + PlaybackManager.getInstance().getCurrent());
        }
        long duration = timeline.getDuration();
        PlaybackManager.getInstance().saveDraftInfo(duration, presenter.grabFrame(0L), mediaStateHelper.hasChanged());

        KeyValueStore.INSTANCE.put(StringDecoder.decode(""), true);
        if (editMode == AdType.BACK_HOME && backHome) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(StringDecoder.decode(""), editMode.ordinal());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (showTip) {
            ToastUtils.showToast(this, R.string.toast_save_draft);
            EventBus.getDefault().post(new Indexed("", 15));
        }
    }

    CoverInfo draftBean;

    private String buildMenuKey(List<PayFxBean> list) {
        StringBuilder rs = new StringBuilder(StringDecoder.decode(""));
        for (int i = 0; i < list.size(); i++) {
            PayFxBean item = list.get(i);
            if (item.getName().equals(getString(R.string.sub_menu_name_edit_filter))) {
                rs.append(StringDecoder.decode(""));
            }

            if (item.getName().equals(getString(R.string.sub_menu_comb_name_effect))) {
                rs.append(StringDecoder.decode(""));
            }

            if (item.getName().equals(getString(R.string.main_menu_name_sticker))) {
                rs.append(StringDecoder.decode(""));
            }
            if (item.getName().equals(getString(R.string.main_menu_name_caption))) {
                rs.append(StringDecoder.decode(""));
            }

            if (item.getName().equals(getString(R.string.sub_menu_name_edit_animation))) {
                rs.append(StringDecoder.decode(""));
            }

        }

        return rs.toString();
    }

    private HashMap<Integer, List<ClipItem>> audioClipMap;

    private MeicamTimelineVideoFxClip filterFxClip2;
    private MeicamCompoundCaptionClip compoundCaptionClip;

    private AudioRecorder audioRecordHelper;

}
