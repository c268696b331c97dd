package com.veltatix.myvideo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.veltatix.base.bean.Navigation;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.utils.ScreenUtils;
import com.veltatix.base.utils.ToastUtil;
import com.veltatix.base.view.NavigationBar;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTheme;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.activity.presenter.MultiBottomPresenter;
import com.veltatix.myvideo.adapter.EditorTimelineTransitionAdapter;
import com.veltatix.myvideo.bean.CoverInfo;
import com.veltatix.myvideo.fragment.CaptionStyleFragment;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.BlurMenuView;
import com.veltatix.myvideo.view.BottomContainer;
import com.veltatix.myvideo.view.CanvasColorView;
import com.veltatix.myvideo.view.CanvasStyleView;
import com.veltatix.myvideo.view.ClipTransformView;
import com.veltatix.myvideo.view.MYEditorParentLayout;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYEditorTimelineTrackView;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.veltatix.myvideo.view.editview.CompileProgress;
import com.veltatix.myvideo.view.editview.FxEditView;
import com.veltatix.myvideo.view.editview.MaskEditView;
import com.veltatix.myvideo.view.editview.MaskView;
import com.veltatix.myvideo.view.editview.ZoomView;
import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.helper.AdHelper;
import com.garrilia.story.utils.ExportOption;
import com.garrilia.story.utils.TemplateUseManager;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;

import renvolix.ActivityRouter;
import renvolix.AdError2;
import renvolix.AdPolicy;
import renvolix.AdType;
import renvolix.AudioRecorder;
import renvolix.BuildConfig;
import renvolix.ClipItem;
import renvolix.CommonDialogView;
import renvolix.DraftEditView;
import renvolix.EditEvent;
import renvolix.EditManager;
import renvolix.EventNotifier;
import renvolix.FxListener;
import renvolix.MediaFileConverter;
import renvolix.ObserverAdapter;
import renvolix.PlaybackControlView;
import renvolix.ResourceCallback;
import renvolix.ResultListener;
import renvolix.TimeScale;
import renvolix.TimelineClipCollector;
import kotlin.Unit;
import defPackage.SubscriptionActivity;
import java.util.HashMap;
import java.util.List;

public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener,
        MYEditorTimeLine.OnTimelineScrollListener, MYEditorTimeLine.OnClipSelectListener,
        EditManager.OnTimelineChangeListener, DraftEditView, PlaybackControlView, FxListener.Callback,
        ResourceCallback.OnLoadListener, ResourceCallback.OnApplyListener, TimeScale.ScaleListener, ResultListener {
    private static final String TAG = StringDecoder.decode("");
    private CompileProgress compileProgress;
    private TextView compileProgressText;
    private View coverView;
    private MYEditorParentLayout editorParentLayout;
    private MediaFileConverter mediaFileConverter;
    private ClipItem selectedClipItem;
    private MeicamVideoClip selectedVideoClip;
    private AdType adType;
    private CommonDialogView dialogView;
    private TextView tipTextView;
    private long startTime;
    private long selectedClipInPoint;
    private View emptyView;
    private EditorTimelineTransitionAdapter.TransitionItem selectedTransitionItem;
    private boolean hasChanged;
    private MaskView maskView;
    private ZoomView zoomView;
    private boolean exportRequested;
    private BottomViewHelper bottomViewHelper;
    private MultiBottomPresenter multiBottomPresenter;
    private AncestralBean ancestralBean;
    private TemplateUseManager templateUseManager;
    public String draftPath;
    private ImageView playButton;
    private TextView currentTimeText;
    private TextView durationText;
    private TextView exportButton;
    private MYMiddleOperationView middleOperationView;
    private EventNotifier<EditEvent> eventNotifier;
    private MYEditorTimeLine editorTimeline;
    private MYEditorTimelineTrackView trackView;
    private MYMultiBottomView multiBottomView;
    private NavigationBar navigationBar;
    private BottomContainer bottomContainer;
    private EditManager editManager;
    private NvsTimeline timeline;
    private VideoFragment videoFragment;
    private int requestType;
    private MeicamAudioClip recordAudioClip;
    private RelativeLayout compileLayout;
    private final int audioRequestCode;
    private final int fragmentTypeAudio;
    private final int pictureRequestCode;
    private int mode;
    private HashMap<Integer, List<ClipItem>> audioClipMap;
    private MeicamAudioClip selectedAudioClip;
    private MeicamCaptionClip selectedCaptionClip;
    private MeicamStickerClip selectedStickerClip;
    private MeicamTimelineVideoFxClip selectedFilterFxClip;
    private MeicamTimelineVideoFxClip selectedEffectFxClip;
    private MeicamCompoundCaptionClip selectedCompoundCaptionClip;
    private AudioRecorder audioRecorder;
    private int selectedTrackIndex;
    private int captionIndex;
    private boolean layoutInitialized;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private boolean isFirstShow;
    private long pendingSeekTime;
    private int pendingTrackIndex;
    private int pendingClipIndex;
    private ObserverAdapter engineObserver;
    CoverInfo coverInfo;

    public DraftEditActivity() {
        audioRequestCode = 101;
        fragmentTypeAudio = 102;
        pictureRequestCode = 103;
        mode = 1;
        audioClipMap = new HashMap<>();
        selectedAudioClip = null;
        selectedCaptionClip = null;
        selectedStickerClip = null;
        selectedFilterFxClip = null;
        selectedEffectFxClip = null;
        selectedCompoundCaptionClip = null;
        audioRecorder = null;
        selectedTrackIndex = 0;
        captionIndex = 0;
        layoutInitialized = false;
        globalLayoutListener = null;
        isFirstShow = true;
        pendingSeekTime = -1L;
        pendingTrackIndex = -1;
        pendingClipIndex = -1;
        engineObserver = new ObserverAdapter() {
            @Override
            public void onEngineReady() {
                DraftEditActivity.this.setLoadingVisible(false);
                // Restore the position that was waiting for the engine
                if (DraftEditActivity.this.pendingSeekTime != -1L) {
                    DraftEditActivity.this.videoFragment.seekTimeline(DraftEditActivity.this.pendingSeekTime, 0);
                }
            }
        };
        coverInfo = null;
    }

    private void updateClipEditNavigation() {
        MeicamVideoClip clip = selectedVideoClip;
        if (clip == null) {
            LogUtil.e(StringDecoder.decode(""));
            return;
        }
        String videoType = clip.getVideoType();
        if (StringDecoder.decode("").equals(videoType)) {
            navigationBar.showNavigation(com.garrilia.story.android.R.string.nb_video_edit1);
        } else if (StringDecoder.decode("").equals(videoType)) {
            navigationBar.showNavigation(com.garrilia.story.android.R.string.nb_picture_edit1);
        }
    }

    private boolean isMainTrackSelected() {
        return selectedTrackIndex == 0;
    }

    private void initTemplateUseManager() {
        DraftEditActivity activity = this;
        (templateUseManager = new TemplateUseManager(this, "", null)).setOnConfirmListener(() -> activity.onTemplateUseConfirmed());
        templateUseManager.setOnStoryExportListener((story, option) -> activity.onStoryExport(story, option));
        templateUseManager.setOnSubscribeListener((s1, l1, option) -> activity.onSubscribeRequired(s1, l1, option));
    }

    private void startCompile() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(""), adType);
        bundle.putParcelable(StringDecoder.decode(""), ancestralBean);
        ActivityRouter.getInstance().startActivity(this, CompileActivity.class, bundle);
        if (ancestralBean != null) {
            String s1 = adType == AdType.ANIMATION ? "" + EditManager.getInstance().getSelectedAnimationId() : null;
            AncestralReportKt.reportShareEvent((Context) this, com.garrilia.story.android.R.string.statistics_cl_export_btn,
                    ancestralBean, s1, (String) null, (String) null);
        }
    }

    private void initEditorTimeline() {
        NvsTimeline timeline = this.timeline;
        if (timeline == null) {
            LogUtil.e(StringDecoder.decode(""));
            return;
        }
        long duration = timeline.getDuration();
        int i1 = ScreenUtils.getScreenWidth() / 2;
        editorTimeline.setSequenceLeftPadding(i1);
        editorTimeline.setSequenceRightPadding(i1);
        editorTimeline.initTimelineData(((DraftEditPresenter) presenter).getTimelineClips(), duration);
    }

    private void updateSelectedVideoClip() {
        MeicamVideoClip clip = presenter.getSelectedVideoClip();
        if (clip != null) {
            selectedVideoClip = clip;
        }
    }

    private void backToMainNavigation() {
        navigationBar.showNavigation(com.garrilia.story.android.R.string.nb_main0);
        videoFragment.setOperateMode(0);
        videoFragment.setClipSelected(false);
        videoFragment.setBorderVisibility(8);
        selectedVideoClip = null;
        editorTimeline.setSelectMode(1);
        trackView.clearSelection();
        if (adType != AdType.ANIMATION) {
            trackView.clearTrackData();
        }
        editorTimeline.resetState();
    }

    private void hideCompileProgress() {
        compileLayout.setVisibility(8);
        compileLayout.setFocusable(false);
        compileProgress.setProgress(0);
        compileProgressText.setText(StringDecoder.decode(""));
    }

    private void onNavigationChanged() {
        LogUtil.d(new Object[]{StringDecoder.decode("") + getString(navigationBar.getShowingNavigationName())});
        if (!navigationBar.isShowing(com.garrilia.story.android.R.string.nb_effect2)
                && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_effect1)) {
            if (!navigationBar.isShowing(com.garrilia.story.android.R.string.nb_sticker2)
                    && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_caption2)
                    && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_combination_caption2)
                    && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_sticker1)) {
                if (navigationBar.isShowing(com.garrilia.story.android.R.string.nb_pip1)) {
                    trackView.setTrackData(TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")),
                            editManager.getTimeline().getDuration());
                    resetTrackMode();
                } else if (isMainTrackSelected() && (navigationBar.isShowing(com.garrilia.story.android.R.string.nb_video_edit1)
                        || navigationBar.isShowing(com.garrilia.story.android.R.string.nb_picture_edit1))
                        || navigationBar.isShowing(com.garrilia.story.android.R.string.nb_main0)) {
                    resetTrackMode();
                } else if (!navigationBar.isShowing(com.garrilia.story.android.R.string.nb_video_edit1)
                        && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_picture_edit1)) {
                    if (!navigationBar.isShowing(com.garrilia.story.android.R.string.nb_audio2)
                            && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_audio1)) {
                        if (navigationBar.isShowing(com.garrilia.story.android.R.string.nb_main0)) {
                            resetTrackMode();
                        } else if (!navigationBar.isShowing(com.garrilia.story.android.R.string.nb_video_edit1)
                                && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_picture_edit1)) {
                            if (this.multiBottomPresenter.isWatermarkShowing()) {
                                videoFragment.setWatermarkVisibility(0);
                                videoFragment.refreshEditView();
                            } else if (this.multiBottomPresenter.isEffectShowing()) {
                                updateEffectMode();
                                videoFragment.refreshEditView();
                            } else if (navigationBar.isShowing(com.garrilia.story.android.R.string.nb_ratio1)) {
                                applyRatio(TimelineData.getInstance().getMakeRatio());
                                videoFragment.setSelectedClip(selectedVideoClip, 0);
                            } else if (navigationBar.isShowing(com.garrilia.story.android.R.string.nb_background1)) {
                                videoFragment.setSelectedClip(selectedVideoClip, 0);
                                if (selectedVideoClip != null && bottomContainer.getShowView() instanceof BlurMenuView) {
                                    bottomViewHelper.updateBlurView(selectedVideoClip);
                                }
                                if (selectedVideoClip != null && bottomContainer.getShowView() instanceof CanvasStyleView) {
                                    bottomViewHelper.updateCanvasStyleView(selectedVideoClip);
                                }
                                if (selectedVideoClip != null && bottomContainer.getShowView() instanceof CanvasColorView) {
                                    bottomViewHelper.updateCanvasColorView(selectedVideoClip);
                                }
                            }
                        } else {
                            resetTrackMode();
                            editorTimeline.cancelSelect();
                            bottomViewHelper.updateSelectedClip(selectedVideoClip);
                            backToMainNavigation();
                        }
                    } else {
                        refreshAudioTrack();
                        navigationBar.showNavigation(com.garrilia.story.android.R.string.nb_audio1);
                        hideEditViews();
                    }
                } else if (isMainTrackSelected()) {
                    resetTrackMode();
                } else {
                    resetTrackMode();
                    trackView.initPipTrack(timeline);
                    ClipItem clipItem = selectedClipItem;
                    if (clipItem != null) {
                        int trackIndex = clipItem.getTrackIndex();
                        long inPoint = selectedClipItem.getInPoint();
                        int i1 = trackIndex + 1;
                        if ((selectedVideoClip = (MeicamVideoClip) TimelineDataUtil.getVideoClip(i1, inPoint)) != null) {
                            trackView.selectClip(trackIndex, (long) (int) inPoint);
                            selectedClipInPoint = inPoint;
                            selectedTrackIndex = i1;
                            videoFragment.setSelectedClip(selectedVideoClip, selectedClipItem.getTrackIndex() + 1);
                            bottomViewHelper.updateSelectedClip(selectedVideoClip);
                        } else {
                            bottomViewHelper.dismissAll();
                            navigationBar.showNavigation(com.garrilia.story.android.R.string.nb_pip1);
                            if (bottomContainer.getVisibility() == 0) {
                                bottomContainer.dismiss();
                            }
                        }
                    }
                }
            } else {
                navigationBar.showNavigation(com.garrilia.story.android.R.string.nb_sticker1);
                selectedCompoundCaptionClip = null;
                selectedCaptionClip = null;
                selectedStickerClip = null;
                HashMap<Integer, List<ClipItem>> map = TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode(""));
                trackView.setTrackData(map, editManager.getTimeline().getDuration());
            }
        } else {
            trackView.setTrackData(TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")),
                    editManager.getTimeline().getDuration());
            navigationBar.showNavigation(com.garrilia.story.android.R.string.nb_effect1);
        }
        if (!navigationBar.isShowing(com.garrilia.story.android.R.string.nb_pip1) && (isMainTrackSelected()
                || !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_picture_edit1)
                && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_video_edit1))) {
            if (!navigationBar.isShowing(com.garrilia.story.android.R.string.nb_sticker1)
                    && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_sticker2)
                    && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_caption2)
                    && !navigationBar.isShowing(com.garrilia.story.android.R.string.nb_combination_caption2)) {
                editorTimeline.setOperationVisible(true, true, true);
            } else {
                editorTimeline.setOperationVisible(false, true, false);
            }
        } else {
            editorTimeline.setOperationVisible(false, false, true);
        }
        bottomViewHelper.updateSelectedClip(selectedVideoClip);
        bottomViewHelper.updateClipMenu(selectedVideoClip);
        MultiBottomPresenter multiBottomPresenter = this.multiBottomPresenter;
        if (multiBottomPresenter != null) {
            multiBottomPresenter.updateSelectedClip(selectedVideoClip);
        }
        // Re-apply the current timeline zoom
        TimeScale.applyScale(TimeScale.getCurrentScale());
    }

    private void hideEditViews() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG,
                    StringDecoder.decode("") + getString(navigationBar.getShowingNavigationName()));
        }
        bottomViewHelper.dismissAll();
        ZoomView zoomView = this.zoomView;
        if (zoomView != null && zoomView.isShown()) {
            this.zoomView.setVisibility(8);
        }
        MaskView maskView = this.maskView;
        if (maskView != null && maskView.isShown()) {
            this.maskView.setVisibility(8);
        }
        if (!(bottomContainer.getShowView() instanceof FxEditView)) {
            if (bottomContainer.getShowView() instanceof ClipTransformView) {
                notifyEditRefresh();
            }
            bottomContainer.dismiss();
        }
        MYMultiBottomView multiBottomView = this.multiBottomView;
        if (multiBottomView != null && multiBottomView.isShow()) {
            if (this.multiBottomView.getType() == 3) {
                notifyEditRefresh();
            }
            this.multiBottomView.hide();
        }
        middleOperationView.setOperateEnable(true);
    }

    private void refreshAudioTrack() {
        if (timeline == null) {
            LogUtil.e(StringDecoder.decode(""));
            return;
        }
        if (trackView == null) {
            LogUtil.e(StringDecoder.decode(""));
            return;
        }
        TimelineDataUtil.correctMeicamAudioTrackList();
        HashMap map = audioClipMap = TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode(""));
        trackView.setAudioTrackData(map, timeline.getDuration());
    }

    private void clearTimelineSelection() {
        editorTimeline.hideClipSelection();
        trackView.hideSelectedView();
    }

    private void updateEffectMode() {
        List<MeicamTimelineVideoFxClip> meicamTimelineVideoFxClipList = TimelineData.getInstance()
                .getMeicamTimelineVideoFxClipList();
        if (meicamTimelineVideoFxClipList.size() > 0) {
            String desc = meicamTimelineVideoFxClipList.get(0).getDesc();
            if (!TextUtils.isEmpty(desc)) {
                if (desc.equals(StringDecoder.decode(""))) {
                    videoFragment.setEffectMode(1);
                } else {
                    videoFragment.setEffectMode(2);
                }
            }
        } else {
            videoFragment.setEffectMode(1);
        }
    }

    private void showWatermarkIfExists() {
        if (TextUtils.isEmpty(TimelineData.getInstance().getMeicamWaterMark().getWatermarkPath())) {
            return;
        }
        videoFragment.setWatermarkVisibility(0);
    }

    private void showCaptionStyle() {
        multiBottomPresenter.showCaptionStyle(selectedCaptionClip, captionIndex,
                videoFragment.getCaptionInput() == null ? "" : videoFragment.getCaptionInput().getText(),
                new CaptionStyleFragment.CaptionStyleListener() {
            @Override
            public void onCaptionStyleChanged() {
                if (DraftEditActivity.this.selectedCaptionClip == null) {
                    return;
                }
                NvsTimelineCaption object = (NvsTimelineCaption) DraftEditActivity.this.selectedCaptionClip.getObject();
                DraftEditActivity.this.videoFragment.updateCaptionCoordinate(object);
                DraftEditActivity.this.videoFragment.selectCaption(object);
            }
        });
    }

    private void showStickerTrack() {
        trackView.setTrackData(TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")),
                editManager.getTimeline().getDuration());
    }

    private void showAllEffectTrack() {
        trackView.setTrackData(TimelineClipCollector.getInstance().buildVideoClipMap(), editManager.getTimeline().getDuration());
    }

    private boolean handleBack() {
        boolean shown = multiBottomView.isShow();
        boolean z = true;
        if (shown) {
            multiBottomView.hide();
        } else if (bottomContainer.getVisibility() == 0) {
            if (bottomContainer.getShowView() instanceof MaskEditView) {
                MaskView maskView = this.maskView;
                if (maskView != null) {
                    maskView.setVisibility(8);
                }
                ZoomView zoomView = this.zoomView;
                if (zoomView != null) {
                    zoomView.setVisibility(8);
                }
                notifyEditRefresh();
            }
            bottomContainer.dismiss();
        } else {
            z = navigationBar.backToPrevious();
        }
        return z;
    }

    private void notifyEditRefresh() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        eventNotifier.notifyObservers(new EditEvent().markRefresh());
    }

    private void updateStickerVoiceMenu() {
        Navigation.Item item = new Navigation.Item(com.garrilia.story.android.R.string.sub_menu_sticker_edit_voice,
                com.garrilia.story.android.R.mipmap.sub_menu_icon_edit_sticker_voice);
        Navigation navigation = navigationBar.getNavigation(com.garrilia.story.android.R.string.nb_sticker2);
        if (navigation != null) {
            navigationBar.updateNavigation(!editManager.isStickerHasAudio() ? navigation.removeItem(item) : navigation.addItem(item));
        }
    }

    private void resetTrackMode() {
        updateTrackMode(0);
    }

    private void showExportAd() {
        if (adType != null && AdPolicy.Companion.needsAd(adType)) {
            AdFactory.INSTANCE.get(0)
                    .show(this, StringDecoder.decode(""), null, new AdCallback() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void onAdError(AdError2 error) {}

                @Override
                public void onRewarded(boolean z) {}

                @Override
                public void onAdShow() {}

                @Override
                public void onAdClose(boolean z) {
                    AdHelper.handleAdClosed(DraftEditActivity.this, StringDecoder.decode(""));
                }

                @Override
                public void onAdNotReady() {
                    ToastUtil.showShort(DraftEditActivity.this.getResources()
                            .getString(com.garrilia.story.android.R.string.export_video_product_makeing));
                }
            }, this);
        }
    }

    private Unit onTemplateUseConfirmed() {
        startCompile();
        return null;
    }

    private Navigation.Item onMenuItemClick(Navigation.Item item) {
        if (item.getTitleId() == com.garrilia.story.android.R.string.main_menu_name_theme) {
            List<MeicamVideoTrack> meicamVideoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
            if (meicamVideoTrackList != null && meicamVideoTrackList.size() > 1) {
                showCommonDialog("", getString(com.garrilia.story.android.R.string.delete_pip_add_theme), "",
                        getString(com.garrilia.story.android.R.string.got_it));
            }
            editManager.stop();
        } else if (item.getTitleId() == com.garrilia.story.android.R.string.sub_menu_name_edit_filter) {
            if (isMainTrackSelected()) {
                clearTimelineSelection();
                editManager.stop();
            }
            if (item.getTitleId() == com.garrilia.story.android.R.string.sub_menu_name_edit_filter) {
                multiBottomPresenter.showFilter(selectedVideoClip);
            }
        } else if (item.getTitleId() == com.garrilia.story.android.R.string.sub_menu_comb_name_effect) {
            multiBottomPresenter.showEffect((MeicamTimelineVideoFxClip) null);
            middleOperationView.setOperateEnable(false);
            clearTimelineSelection();
            trackView.setTrackData(TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")),
                    editManager.getTimeline().getDuration());
        } else if (item.getTitleId() != com.garrilia.story.android.R.string.main_menu_name_sticker
                && item.getTitleId() != com.garrilia.story.android.R.string.main_menu_name_caption
                && item.getTitleId() != com.garrilia.story.android.R.string.main_menu_name_com_caption) {
            if (item.getTitleId() != com.garrilia.story.android.R.string.main_menu_name_music
                    && item.getTitleId() != com.garrilia.story.android.R.string.main_menu_name_dubbing) {
                if (item.getTitleId() == com.garrilia.story.android.R.string.main_menu_name_picture_in_picture) {
                    MeicamTheme meicamTheme = TimelineData.getInstance().getMeicamTheme();
                    if (meicamTheme != null && !TextUtils.isEmpty(meicamTheme.getThemePackageId())) {
                        showCommonDialog("", getString(com.garrilia.story.android.R.string.add_pip_cancel_theme), "",
                                getString(com.garrilia.story.android.R.string.got_it));
                    }
                    clearTimelineSelection();
                    editorTimeline.setOperationVisible(false, false, true);
                    trackView.initPipTrack(timeline);
                    videoFragment.setCaptionBoxVisibility(8);
                } else if (item.getTitleId() == com.garrilia.story.android.R.string.main_menu_name_background) {
                    clearTimelineSelection();
                    videoFragment.setCaptionBoxVisibility(8);
                    updateSelectedVideoClip();
                    videoFragment.setSelectedClip(TimelineData.getInstance().getSelectedMeicamClipInfo(), 0);
                    videoFragment.setBorderVisibility(0);
                    editorTimeline.setSelectMode(2);
                    long position = editManager.getCurrentPosition();
                    // Skip past the title theme so that a real clip gets selected
                    if (TimelineData.getInstance().isAddTitleTheme()
                            && position < TimelineData.getInstance().getTitleThemeDuration()) {
                        position = TimelineData.getInstance().getTitleThemeDuration();
                        editorTimeline.scrollToTime(position);
                    }
                    editorTimeline.selectClipAt(position);
                } else if (item.getTitleId() == com.garrilia.story.android.R.string.main_menu_name_ratio) {
                    clearTimelineSelection();
                    videoFragment.setCaptionBoxVisibility(8);
                    updateSelectedVideoClip();
                    videoFragment.setSelectedClip(TimelineData.getInstance().getSelectedMeicamClipInfo(), 0);
                    videoFragment.setBorderVisibility(0);
                    editorTimeline.setSelectMode(2);
                    long position = editManager.getCurrentPosition();
                    if (TimelineData.getInstance().isAddTitleTheme()
                            && position < TimelineData.getInstance().getTitleThemeDuration()) {
                        position = TimelineData.getInstance().getTitleThemeDuration();
                        editorTimeline.scrollToTime(position);
                    }
                    editorTimeline.selectClipAt(position);
                }
            } else {
                refreshAudioTrack();
                clearTimelineSelection();
            }
        } else {
            showStickerTrack();
            clearTimelineSelection();
            editorTimeline.setOperationVisible(false, true, false);
        }
        return null;
    }

    private Unit onStoryExport(Story story, ExportOption option) {
        startCompile();
        return null;
    }

    private Unit onSubscribeRequired(String s1, Long l1, ExportOption option) {
        SubscriptionActivity.Companion.start(this, s1, null, 105);
        return null;
    }
}
