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
import renvolix.ScreenUtils;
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
import renvolix.AdInterHelper;
import renvolix.ExportMode;
import renvolix.TemplateUseManager;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;

import renvolix.ActivityStack;
import renvolix.AlbumMode;
import renvolix.EntryPoint;
import renvolix.ItemState;
import renvolix.AdError2;
import renvolix.AdPolicy;
import renvolix.CardUtils;
import renvolix.AdType;
import renvolix.AudioRecorder;
import renvolix.BuildConfig;
import renvolix.ClipItem;
import renvolix.CommonDialogView;
import renvolix.DraftEditView;
import renvolix.FxListener;
import renvolix.MediaFileConverter;
import renvolix.DraftEditHolder;
import renvolix.DraftObserverHolder;
import renvolix.PlaybackControlView;
import renvolix.ResourceCallback;
import renvolix.TimeScale;
import renvolix.TimelineClipCollector;
import renvolix.TimelineEffectController;
import renvolix.TimelineSelectedItem;
import kotlin.Unit;
import com.garrilia.story.activity.SubscriptionActivity;
import java.util.HashMap;
import java.util.List;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.dialog.FeatureMultiplePaymentDialog;
import com.garrilia.story.helper.HelperRegistry;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.ActivityCleaner;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.base.bean.MediaData;
import com.veltatix.base.bean.menu.MenuItemBean;
import renvolix.CollectionUtils2;
import renvolix.CommonUtils2;
import com.veltatix.base.utils.PermissionUtils;
import com.veltatix.base.utils.ResourceUtils;
import com.veltatix.engine.bean.AnimationData;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MaskInfoData;
import com.veltatix.engine.bean.MeicamAdjustData;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamTimelineVideoFxTrack;
import com.veltatix.engine.bean.MeicamTransition;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.myvideo.bean.PackagedEffectResource;
import com.veltatix.myvideo.bean.PayFxBean;
import com.veltatix.myvideo.downLoad.AssetDownloadActivity;
import com.veltatix.myvideo.fragment.EffectFragment;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.WaterEffectFragment;
import com.veltatix.myvideo.fragment.WaterFragment;
import com.veltatix.myvideo.view.CaptionEditView;
import renvolix.CaptionListView;
import renvolix.CaptionEditor;
import renvolix.CaptionEditCallback;
import renvolix.StoryAssetInfo;
import renvolix.ProgressHandler;
import renvolix.CallbackAdapter2;
import com.veltatix.myvideo.view.RecordView;
import com.veltatix.myvideo.view.TimelineSpan;
import renvolix.SizeChangeListener;
import com.veltatix.myvideo.view.editview.CurveSpeedView;
import com.veltatix.myvideo.view.editview.EditAnimationView;
import com.veltatix.myvideo.view.editview.SpeedEditView;
import com.garrilia.story.MainActivity;
import com.garrilia.story.activity.MusicActivity;
import java.util.ArrayList;
import java.util.Collections;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import renvolix.ActivityResultHelper;
import renvolix.SubHelper;
import renvolix.Analytics;
import renvolix.CreatorHelperKt;
import renvolix.DragView;
import renvolix.EditorController;
import renvolix.EffectInfo;
import renvolix.EffectListProvider;
import renvolix.MessageEvent;
import renvolix.IntentLauncher;
import renvolix.KeyValueStore;
import renvolix.MediaItem;
import renvolix.NavigationHelper;
import renvolix.NamedValue;
import renvolix.OperationHistory;
import renvolix.TaskHolder;
import renvolix.ResolutionHelper;
import renvolix.TimelineBuilder;
import renvolix.ResolutionUtils;
import renvolix.SelectionListener;
import renvolix.ShowGuard;
import renvolix.StyleConfig;
import renvolix.ToastUtils;
import renvolix.TrackItemFactory;
import renvolix.TransitionSelectionHandler;
import renvolix.DraftEditTimeLineListener2;
import renvolix.DraftEditActionListener;
import renvolix.ViewHelperAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener,
        MYEditorTimeLine.OnTimelineScrollListener, MYEditorTimeLine.OnClipSelectListener,
        CaptionEditor.OnTimelineChangeListener, DraftEditView, PlaybackControlView, FxListener.Callback,
        ResourceCallback.OnLoadListener, ResourceCallback.OnApplyListener, TimeScale.ScaleListener,
        TimelineEffectController.OnHandChangeListener, TimelineEffectController.OnTrackViewScrollListener,
        TimelineEffectController.OnTrackViewDragListener {
    private static final String TAG = StringDecoder.decode("");
    private CompileProgress compileProgress;
    private TextView compileProgressText;
    private View coverView;
    private MYEditorParentLayout editorParentLayout;
    private MediaFileConverter mediaFileConverter;
    private ClipItem selectedClipItem;
    public MeicamVideoClip selectedVideoClip;
    private AdType adType;
    private CommonDialogView dialogView;
    private TextView tipTextView;
    private long startTime;
    public long selectedClipInPoint;
    private View emptyView;
    private ItemState selectedTransitionItem;
    public boolean hasChanged;
    public MaskView maskView;
    public ZoomView zoomView;
    private boolean exportRequested;
    public BottomViewHelper bottomViewHelper;
    public MultiBottomPresenter multiBottomPresenter;
    private AncestralBean ancestralBean;
    private TemplateUseManager templateUseManager;
    public String draftPath;
    private ImageView playButton;
    private TextView currentTimeText;
    private TextView durationText;
    private TextView exportButton;
    public MYMiddleOperationView middleOperationView;
    public MYEditorTimeLine editorTimeline;
    public MYEditorTimelineTrackView trackView;
    public MYMultiBottomView multiBottomView;
    public NavigationBar navigationBar;
    public BottomContainer bottomContainer;
    public CaptionEditor editManager;
    public NvsTimeline timeline;
    public VideoFragment videoFragment;
    private int requestType;
    public MeicamAudioClip recordAudioClip;
    private RelativeLayout compileLayout;
    private final int audioRequestCode;
    private final int fragmentTypeAudio;
    private final int pictureRequestCode;
    private int mode;
    public HashMap<Integer, List<ClipItem>> audioClipMap;
    public MeicamAudioClip selectedAudioClip;
    private MeicamCaptionClip selectedCaptionClip;
    private MeicamStickerClip selectedStickerClip;
    private MeicamTimelineVideoFxClip selectedFilterFxClip;
    private MeicamTimelineVideoFxClip selectedEffectFxClip;
    public MeicamCompoundCaptionClip selectedCompoundCaptionClip;
    private AudioRecorder audioRecorder;
    public int selectedTrackIndex;
    private int captionIndex;
    private boolean layoutInitialized;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private boolean isFirstShow;
    public long pendingSeekTime;
    private int pendingTrackIndex;
    private int pendingClipIndex;
    private DraftEditHolder engineObserver;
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
        engineObserver = new DraftEditHolder(this);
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
            navigationBar.show(com.garrilia.story.android.R.string.nb_video_edit1);
        } else if (StringDecoder.decode("").equals(videoType)) {
            navigationBar.show(com.garrilia.story.android.R.string.nb_picture_edit1);
        }
    }

    public boolean isMainTrackSelected() {
        return selectedTrackIndex == 0;
    }

    private void initTemplateUseManager() {
        DraftEditActivity activity = this;
        (templateUseManager = new TemplateUseManager(this, "", null)).pendingRequest = () -> activity.onTemplateUseConfirmed();
        templateUseManager.exportCallback = (story, option) -> activity.onStoryExport((Story) story, (ExportMode) option);
        templateUseManager.useCallback = (s1, l1, option) -> activity.onSubscribeRequired((String) s1, (Long) l1, (ExportMode) option);
    }

    public void startCompile() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(""), adType);
        bundle.putParcelable(StringDecoder.decode(""), ancestralBean);
        ActivityStack.getInstance().start(this, CompileActivity.class, bundle);
        if (ancestralBean != null) {
            String s1 = adType == AdType.ANIMATION ? "" + CaptionEditor.getInstance().getSelectedAnimationId() : null;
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
        editorTimeline.initTimelineData(((DraftEditPresenter) presenter).getThumbnailClips(), duration);
    }

    public void updateSelectedVideoClip() {
        MeicamVideoClip clip = presenter.getSelectedClip();
        if (clip != null) {
            selectedVideoClip = clip;
        }
    }

    private void backToMainNavigation() {
        navigationBar.show(com.garrilia.story.android.R.string.nb_main0);
        videoFragment.setEditMode(0);
        videoFragment.setSelectedClip((MeicamVideoClip) null, 0);
        videoFragment.setDrawRectVisible(false);
        selectedVideoClip = null;
        editorTimeline.setSelectMode(1);
        trackView.setSelect(null);
        if (adType != AdType.ANIMATION) {
            trackView.clearTrackData();
        }
        editorTimeline.resetState();
    }

    private void hideCompileProgress() {
        compileLayout.setVisibility(View.GONE);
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
                    trackView.setTrackData(editManager.getTimeline().getDuration(), TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")));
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
                                videoFragment.refreshOverlay();
                            } else if (this.multiBottomPresenter.isEffectShowing()) {
                                updateEffectMode();
                                videoFragment.refreshOverlay();
                            } else if (navigationBar.isShowing(com.garrilia.story.android.R.string.nb_ratio1)) {
                                selectRatioItem(TimelineData.getInstance().getMakeRatio());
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
                            bottomViewHelper.updateAdjustValue(selectedVideoClip);
                            backToMainNavigation();
                        }
                    } else {
                        refreshAudioTrack();
                        navigationBar.show(com.garrilia.story.android.R.string.nb_audio1);
                        hideEditViews();
                    }
                } else if (isMainTrackSelected()) {
                    resetTrackMode();
                } else {
                    resetTrackMode();
                    trackView.refreshVideoTrack(timeline);
                    ClipItem clipItem = selectedClipItem;
                    if (clipItem != null) {
                        int trackIndex = clipItem.getTrackIndex();
                        long inPoint = selectedClipItem.getInPoint();
                        int i1 = trackIndex + 1;
                        if ((selectedVideoClip = (MeicamVideoClip) TimelineDataUtil.getVideoClip(i1, inPoint)) != null) {
                            trackView.selectClipAt(trackIndex, (long) (int) inPoint);
                            selectedClipInPoint = inPoint;
                            selectedTrackIndex = i1;
                            videoFragment.setSelectedClip(selectedVideoClip, selectedClipItem.getTrackIndex() + 1);
                            bottomViewHelper.updateAdjustValue(selectedVideoClip);
                        } else {
                            bottomViewHelper.dismissAll();
                            navigationBar.show(com.garrilia.story.android.R.string.nb_pip1);
                            if (bottomContainer.getVisibility() == View.VISIBLE) {
                                bottomContainer.clearView();
                            }
                        }
                    }
                }
            } else {
                navigationBar.show(com.garrilia.story.android.R.string.nb_sticker1);
                selectedCompoundCaptionClip = null;
                selectedCaptionClip = null;
                selectedStickerClip = null;
                HashMap<Integer, List<ClipItem>> map = TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode(""));
                trackView.setTrackData(editManager.getTimeline().getDuration(), map);
            }
        } else {
            trackView.setTrackData(editManager.getTimeline().getDuration(), TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")));
            navigationBar.show(com.garrilia.story.android.R.string.nb_effect1);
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
        bottomViewHelper.updateAdjustValue(selectedVideoClip);
        bottomViewHelper.updateClipMenu(selectedVideoClip);
        MultiBottomPresenter multiBottomPresenter = this.multiBottomPresenter;
        if (multiBottomPresenter != null) {
            multiBottomPresenter.updateFilterFragment(selectedVideoClip);
        }
        // Re-apply the current timeline zoom
        TimeScale.setZoom(TimeScale.getZoom());
    }

    private void hideEditViews() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG,
                    StringDecoder.decode("") + getString(navigationBar.getShowingNavigationName()));
        }
        bottomViewHelper.dismissAll();
        ZoomView zoomView = this.zoomView;
        if (zoomView != null && zoomView.isShown()) {
            this.zoomView.setVisibility(View.GONE);
        }
        MaskView maskView = this.maskView;
        if (maskView != null && maskView.isShown()) {
            this.maskView.setVisibility(View.GONE);
        }
        if (!(bottomContainer.getShowView() instanceof FxEditView)) {
            if (bottomContainer.getShowView() instanceof ClipTransformView) {
                notifyEditRefresh();
            }
            bottomContainer.clearView();
        }
        MYMultiBottomView multiBottomView = this.multiBottomView;
        if (multiBottomView != null && multiBottomView.isShowing()) {
            if (this.multiBottomView.getType() == 3) {
                notifyEditRefresh();
            }
            this.multiBottomView.hide();
        }
        middleOperationView.setAllButtonsVisible(true);
    }

    public void refreshAudioTrack() {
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
        trackView.setTrackData(timeline.getDuration(), map);
    }

    public void clearTimelineSelection() {
        editorTimeline.hideClipSelection();
        trackView.setSelect(null);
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
        multiBottomPresenter.showCaptionMenu(selectedCaptionClip, captionIndex,
                videoFragment.getCurrentCaption() == null ? "" : videoFragment.getCurrentCaption().getText(),
                new CaptionStyleFragment.CaptionListener() {
            @Override
            public void onCaptionStyleChanged() {
                if (DraftEditActivity.this.selectedCaptionClip == null) {
                    return;
                }
                NvsTimelineCaption object = (NvsTimelineCaption) DraftEditActivity.this.selectedCaptionClip.getObject();
                DraftEditActivity.this.videoFragment.updateCaptionRect(object);
                DraftEditActivity.this.videoFragment.setCurrentCaption(object);
            }
        });
    }

    public void showStickerTrack() {
        trackView.setTrackData(editManager.getTimeline().getDuration(), TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")));
    }

    private void showAllEffectTrack() {
        trackView.setTrackData(editManager.getTimeline().getDuration(), TimelineClipCollector.getInstance().buildVideoClipMap());
    }

    private boolean handleBack() {
        boolean shown = multiBottomView.isShowing();
        boolean z = true;
        if (shown) {
            multiBottomView.hide();
        } else if (bottomContainer.getVisibility() == View.VISIBLE) {
            if (bottomContainer.getShowView() instanceof MaskEditView) {
                MaskView maskView = this.maskView;
                if (maskView != null) {
                    maskView.setVisibility(View.GONE);
                }
                ZoomView zoomView = this.zoomView;
                if (zoomView != null) {
                    zoomView.setVisibility(View.GONE);
                }
                notifyEditRefresh();
            }
            bottomContainer.clearView();
        } else {
            z = navigationBar.backToPrevious();
        }
        return z;
    }

    public void notifyEditRefresh() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        saveEditState();
    }

    /** Shows or hides the screen's loading view, a spinner over the editor, made on its first showing. */
    public void setLoadingVisible(boolean visible) {
        if (coverView == null) {
            if (!visible) {
                return;
            }
            coverView = new android.widget.ProgressBar(this);
            addContentView(coverView, new android.view.ViewGroup.LayoutParams(-2, -2));
        }
        coverView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the editor's default bottom menu (the main navigation) when another one is on show. */
    public void showDefaultMenu() {
        if (!navigationBar.isShowing(com.garrilia.story.android.R.string.nb_main0)) {
            navigationBar.show(com.garrilia.story.android.R.string.nb_main0);
        }
    }

    /**
     * Whether a clip of the track area (audio, picture-in-picture) is the one being edited (true) or the main
     * strip's (false): the main strip's frame takes trim drags only in the second case.
     */
    public void setTimelineEditing(boolean editing) {
        TimelineSpan timelineSpan = editorTimeline.getTimelineSpan();
        if (timelineSpan != null) {
            timelineSpan.setEditable(!editing);
        }
    }

    /**
     * The track area after the main track's length changed (a split, a speed): it takes the timeline's new
     * length, the audio rows are read again when they are on show, else the given track row (-1 none).
     */
    public void refreshAudioTrackVisibility(int trackIndex) {
        trackView.setTimelineDuration(timeline.getDuration());
        if (navigationBar.isShowing(com.garrilia.story.android.R.string.nb_audio1)
                || navigationBar.isShowing(com.garrilia.story.android.R.string.nb_audio2)) {
            refreshAudioTrack();
        } else if (trackIndex >= 0) {
            trackView.updateTrack(timeline.getDuration(), trackIndex);
        }
    }

    /** The speed-curve panel, when it is on show, takes the selected clip's new length after a speed change. */
    public void updateSpeedState() {
        if (bottomContainer.getShowView() instanceof CurveSpeedView && selectedVideoClip != null) {
            ((CurveSpeedView) bottomContainer.getShowView()).setDuration(selectedVideoClip.getOutPoint() - selectedVideoClip.getInPoint());
        }
    }

    /** The project's audio was removed or copied: the preview shows the timeline again and the edit counts as a change. */
    public void onAudioChanged(boolean changed) {
        hasChanged = changed;
        editManager.notifyChanged(0);
    }

    /** Opens the project at a strip position (pixels from its start): the strips and the preview go there. */
    public void seekToPosition(int scrollX) {
        long time = TimeScale.toMillis(scrollX);
        editManager.seekTo(0, time);
        seekTimeline(time);
        showDefaultMenu();
    }

    private void updateStickerVoiceMenu() {
        MenuItemBean item = new MenuItemBean(com.garrilia.story.android.R.string.sub_menu_sticker_edit_voice)
                .setIconRes(com.garrilia.story.android.R.mipmap.sub_menu_icon_edit_sticker_voice);
        Navigation navigation = navigationBar.getNavigation(com.garrilia.story.android.R.string.nb_sticker2);
        if (navigation != null) {
            navigationBar.updateNavigation(!editManager.isStickerHasAudio() ? navigation.removeItem(item) : navigation.addItem(item));
        }
    }

    private void resetTrackMode() {
        editorTimeline.setTrackMode(0);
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
                    AdInterHelper.onAdClosed(DraftEditActivity.this, StringDecoder.decode(""));
                }

                @Override
                public void onAdNotReady() {
                    ToastUtil.showToast(DraftEditActivity.this.getResources()
                            .getString(com.garrilia.story.android.R.string.export_video_product_makeing));
                }
            }, this);
        }
    }

    private Unit onTemplateUseConfirmed() {
        startCompile();
        return null;
    }

    private MenuItemBean onMenuItemClick(MenuItemBean item) {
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
                multiBottomPresenter.showVideoMenu(selectedVideoClip);
            }
        } else if (item.getTitleId() == com.garrilia.story.android.R.string.sub_menu_comb_name_effect) {
            multiBottomPresenter.showFxMenu((MeicamTimelineVideoFxClip) null);
            middleOperationView.setAllButtonsVisible(false);
            clearTimelineSelection();
            trackView.setTrackData(editManager.getTimeline().getDuration(), TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode("")));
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
                    trackView.refreshVideoTrack(timeline);
                    videoFragment.setDrawRectVisible(false);
                } else if (item.getTitleId() == com.garrilia.story.android.R.string.main_menu_name_background) {
                    clearTimelineSelection();
                    videoFragment.setDrawRectVisible(false);
                    updateSelectedVideoClip();
                    videoFragment.setSelectedClip(TimelineData.getInstance().getSelectedMeicamClipInfo(), 0);
                    videoFragment.setDrawRectVisible(true);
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
                    videoFragment.setDrawRectVisible(false);
                    updateSelectedVideoClip();
                    videoFragment.setSelectedClip(TimelineData.getInstance().getSelectedMeicamClipInfo(), 0);
                    videoFragment.setDrawRectVisible(true);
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

    private Unit onStoryExport(Story story, ExportMode option) {
        startCompile();
        return null;
    }

    private Unit onSubscribeRequired(String s1, Long l1, ExportMode option) {
        SubscriptionActivity.COMPANION.start(this, s1, null, 105);
        return null;
    }
    private long lastPosition;
    private TextView titleText;
    public OperationHistory mediaStateHelper;
    private int defaultWidth;
    private int defaultHeight;
    private int defaultMargin;
    private int selectedIndex;
    private int clipIndex;

    private void selectRatioItem(int ratio) {
        Navigation menuGroup = navigationBar.getNavigation(R.string.nb_ratio1);
        if (menuGroup == null || menuGroup.getItems() == null) return;

        List<MenuItemBean> list = menuGroup.getItems();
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

    public void handleEditMenu(MenuItemBean item) {
        if (item.getTitleRes() == R.string.sub_menu_name_edit_divide) {
            int result;
            if (isMainTrackSelected()) {
                result = editManager.splitVideoClip(selectedVideoClip, 0);
                refreshAudioTrackVisibility(3);
            } else {
                result = editManager.splitVideoClip(selectedVideoClip, selectedClipItem.getTrackIndex() + 1);
            }

            if (result == 4) {
                ToastUtil.showToast(R.string.current_position_not_allow_cut);
            }
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_volume) {
            if (isMainTrackSelected()) {
                clearTimelineSelection();
            }
            if (selectedVideoClip == null) {
                return;
            }
            bottomViewHelper.showSeekBarMenu(200, (int) (selectedVideoClip.getVolume() * 200 / 8), R.string.sub_menu_name_edit_volume,
                    selectedVideoClip.getVideoType(), new CallbackAdapter2() {
                        @Override
                        public void onStateChanged(int state, boolean fromUser, int extra) {
                            selectedVideoClip.setVolume(state * 8f / 200);
                        }

                        @Override
                        public void onVisibilityChanged(boolean opening) {
                            bottomContainer.clearView();
                        }
                    });
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_animation) {
            if (isMainTrackSelected()) {
                clearTimelineSelection();
                editorTimeline.clearSelection();
            }
            refreshSelectedClip();
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_delete) {
            if (videoFragment != null) {
                videoFragment.setDrawRectVisible(false);
            }
            int result;
            if (isMainTrackSelected()) {
                result = editManager.deleteVideoClip(selectedVideoClip, 0, false);
                if (result == 1) {
                    backToMainNavigation();
                }
            } else {
                result = editManager.deleteVideoClip(selectedVideoClip, selectedClipItem.getTrackIndex() + 1, true);
                if (result == 1) {
                    trackView.refreshVideoTrack(timeline);
                    navigationBar.show(R.string.nb_pip1);
                }
            }

            if (result == 4) {
                ToastUtil.showToast(R.string.toast_least_one_material);
            }
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_mask) {
            maskView.attach(videoFragment.getVideoHeight(), videoFragment.getVideoView());
            MaskInfoData maskInfoBean = editManager.getMaskInfo(selectedVideoClip);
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

            bottomViewHelper.showMaskView(inverted, maskId, new CallbackAdapter2() {

                @Override
                public void onMetadataLoaded(StoryAssetInfo effectInfo, boolean selected) {
                    MaskInfoData maskInfoData = (MaskInfoData) effectInfo;
                    if (maskInfoData != null) {
                        maskView.setMask(maskInfoData.getMaskType(), maskInfoData.isReverse());
                        if (maskInfoData.getMaskType() == 0) {
                            zoomView.setVisibility(View.GONE);
                            maskView.setVisibility(View.GONE);
                            maskView.reset();
                            editManager.clearMask(selectedVideoClip);
                        } else {
                            zoomView.setVisibility(View.VISIBLE);
                            maskView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onVisibilityChanged(boolean hasMask) {
                    bottomContainer.clearView();
                    maskView.setVisibility(View.GONE);
                    zoomView.setVisibility(View.GONE);
                    notifyEditRefresh();
                }
            });
            zoomView.setVideoFragmentHeight(videoFragment.getVideoHeight());
            zoomView.setMaskInfoData(maskInfoBean);
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_filter || item.getTitleRes() == R.string.sub_menu_name_edit_adjust) {
            if (isMainTrackSelected()) {
                clearTimelineSelection();
                editManager.stop();
            }
            if (item.getTitleRes() == R.string.sub_menu_name_edit_adjust) {
                bottomViewHelper.showAdjustMenu(selectedVideoClip);
            } else {
                multiBottomPresenter.showVideoMenu(selectedVideoClip);
            }
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_opacity) {
            if (selectedVideoClip == null) {
                LogUtil.error(StringDecoder.decode(""));
                return;
            }
            clearTimelineSelection();
            bottomViewHelper.showSeekBarMenu(100, (int) (selectedVideoClip.getOpacity() * 100), R.string.sub_menu_name_edit_opacity,
                    getString(item.getTitleRes()), new CallbackAdapter2() {

                        @Override
                        public void onReset() {
                            notifyEditRefresh();
                        }

                        @Override
                        public void onStateChanged(int state, boolean fromUser, int extra) {
                            if (navigationBar.isShowing(R.string.nb_video_edit1) || navigationBar.isShowing(R.string.nb_picture_edit1)) {
                                editManager.setOpacity(selectedVideoClip, state * 1.0f / 100);
                            }
                        }

                        @Override
                        public void onVisibilityChanged(boolean mIsOpening) {
                            bottomContainer.clearView();
                        }
                    });
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_rotation) {
            clearTimelineSelection();
            editManager.rotateClip(selectedVideoClip);
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_cut) {
            clearTimelineSelection();
            Bundle extras = new Bundle();
            NvsVideoResolution videoResolution = editManager.getTimeline().getVideoRes();
            extras.putInt(StringDecoder.decode(""), ResolutionUtils.getVideoHeight(videoResolution));
            extras.putInt(StringDecoder.decode(""), ResolutionUtils.getVideoWidth(videoResolution));
            if (isMainTrackSelected()) {
                extras.putInt(StringDecoder.decode(""), 0);
                videoFragment.setSelectedClip(selectedVideoClip, 1);
            } else {
                extras.putInt(StringDecoder.decode(""), clipIndex);
                TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
            }
            ActivityStack.startForResult(this, ClipCuttingActivity.class, extras, 103);
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_mirror) {
            clearTimelineSelection();
            editManager.mirrorClip(selectedVideoClip);
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_copy) {
            clearTimelineSelection();
            editManager.copyClip(selectedVideoClip, !isMainTrackSelected(), videoFragment.getVideoView());
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_reverse) {
            clearTimelineSelection();
            if (selectedVideoClip != null) {
                if (selectedVideoClip.isConvertSuccess()) {
                    editManager.reverseClip(selectedVideoClip, clipIndex);
                } else {
                    showTipText(getResources().getString(R.string.reverting));
                    mediaFileConverter.convert(selectedVideoClip);
                }

            }
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_freeze_frame) {
            clearTimelineSelection();
            int result;
            if (isMainTrackSelected()) {
                result = editManager.freezeFrame(selectedVideoClip, 0, false);
            } else {
                result = editManager.freezeFrame(selectedVideoClip, selectedClipItem.getTrackIndex() + 1, true);
            }
            if (result == 4) {
                ToastUtil.showToast(R.string.current_position_not_allow_freeze);
            }
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_beauty) {
            clearTimelineSelection();
            multiBottomPresenter.showBeautyMenu(selectedVideoClip);
        }
    }

    private void seekTimeline(long timestamp) {
        if (timeline == null) return;
        int scrollX = TimeScale.toPixels(timestamp);
        editorTimeline.getMultiThumbnailSequenceView().scrollTo(scrollX, 0);
        editorTimeline.getLinearContainer().scrollTo(scrollX, 0);
        trackView.scrollToX(scrollX);
        hasChanged = false;
        middleOperationView.setDurationText(CommonUtils2.formatNanos(timestamp) + StringDecoder.decode("") + CommonUtils2.formatNanos(timeline.getDuration()));
    }

    public void openAssetPage(int effectType) {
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
        ActivityStack.startForResult(this, AssetDownloadActivity.class, bundle, 111);
    }

    // The clip animation menu (in, out, combined by its title): EditAnimationView over the bottom
    // container, set to the selected clip's animation as BottomViewHelper.updateTimeEdit keeps it.
    private void handleAnimateMenu(MenuItemBean item) {
        if (selectedVideoClip == null) {
            return;
        }
        EditAnimationView animationView = new EditAnimationView(bottomContainer.getContext());
        animationView.setEffectWithTitle("", 0L, selectedVideoClip.getOutPoint() - selectedVideoClip.getInPoint(),
                getString(item.getTitleRes()));
        animationView.setListener(new ViewHelperAction(bottomViewHelper, 0));
        bottomContainer.showView(animationView);
        bottomViewHelper.updateTimeEdit(selectedVideoClip);
        if (isMainTrackSelected()) {
            editorTimeline.updateTrackStatus(4);
        }
        middleOperationView.setAllButtonsVisible(false);
    }

    private void handleTextMenu(MenuItemBean item) {
        if (selectedVideoClip != null) {
            bottomViewHelper.showClipMenu(getString(item.getTitleRes()), selectedVideoClip);
            if (isMainTrackSelected()) {
                editorTimeline.updateTrackStatus(4);
            }
            middleOperationView.setAllButtonsVisible(false);
        }

    }

    private void refreshTimelineAt(int trackIndex) {
        initEditorTimeline();
        if (editorTimeline != null) {
            editorTimeline.refreshView();
        }
        trackView.updateTrack(timeline.getDuration(), trackIndex);
    }

    private void handleFilterMenu(MenuItemBean item) {
        if (isMainTrackSelected()) {
            clearTimelineSelection();
            editManager.stop();
        }
        if (item.getTitleRes() == R.string.sub_menu_name_edit_filter) {
            multiBottomPresenter.showVideoMenu(selectedVideoClip);
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_adjust) {
            bottomViewHelper.showAdjustMenu(selectedVideoClip);
        }
    }

    public void handleEffectMenu(MenuItemBean item) {
        if (item.getTitleRes() == R.string.effect_add) {
            clearTimelineSelection();
            multiBottomPresenter.showFxMenu((MeicamTimelineVideoFxClip) null);
            middleOperationView.setAllButtonsVisible(false);
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_copy) {
            int result = editManager.copyEffect(selectedClipItem, this);
            if (result == 4) {
                ToastUtil.showToast(R.string.unusable_space);
            }
        } else if (item.getTitleRes() == R.string.sub_menu_name_edit_delete) {
            if (selectedClipItem != null) {
                editManager.deleteEffect(selectedClipItem.getNvsObject());
                navigationBar.show(R.string.nb_effect1);
            }
        } else if (item.getTitleRes() == R.string.sub_menu_effect_edit_replace) {
            multiBottomPresenter.showFxMenu(filterFxClip2);
            middleOperationView.setAllButtonsVisible(false);
        }
    }

    private void handleCaptionSubMenu(MenuItemBean item) {
        if (item.getTitleRes() == R.string.sub_menu_caption_sticker) {//贴纸
            multiBottomPresenter.showSticker(videoFragment.getVideoView().getWidth(), videoFragment.getVideoView().getHeight());
            middleOperationView.setAllButtonsVisible(false);
        } else if (item.getTitleRes() == R.string.sub_menu_caption) {//字幕
            showCaptionStyle();
        } else if (item.getTitleRes() == R.string.sub_menu_caption_compound_caption) {//复合字幕
            middleOperationView.setAllButtonsVisible(false);
            bottomViewHelper.showCompoundCaptionView(new DraftEditActionListener(this, 3));
        }
    }

    private void showTipText(String content) {
        compileLayout.setFocusable(true);
        compileLayout.requestFocus();
        compileLayout.setVisibility(View.VISIBLE);
        tipTextView.setText(content);
    }

    private void insertAudioClip(String srcPath, String time, long startTime, long endTime, int dstIndex) {
        MeicamAudioClip audioClip = presenter.createAudioClip(srcPath, time, startTime, endTime, dstIndex);
        refreshAudioTrack();
        TimelineSelectedItem dstClipItem = TimelineClipCollector.getInstance().findClip(audioClipMap, audioClip.getTrackIndex(), audioClip.getInPoint());
        trackView.setSelect(dstClipItem);
        setTimelineEditing(true);
        notifyEditRefresh();
    }

    public void showCommonDialog(String title, String content, String confirm, String cancel) {
        if (dialogView == null) {
            dialogView = (CommonDialogView) new StyleConfig
                    .Builder(this)
                    .setEnabled(false)
                    .setClickable(false)
                    .applyTo(new CommonDialogView(this));
        }
        dialogView.setContent(title, content, confirm, cancel);
        dialogView.show();
    }

    private void updateProgress(int progress) {
        compileProgress.setProgress(progress);
        compileProgressText.setText(progress + StringDecoder.decode(""));
    }

    private void handleSpeedMenu(MenuItemBean item) {
        clearTimelineSelection();
        if (R.string.menu_sub_tab_change_speed_practice == item.getTitleRes()) {
            if (selectedVideoClip != null) {
                bottomViewHelper.showChangeSpeedMenu((float) selectedVideoClip.getSpeed(), selectedVideoClip.isKeepAudioPitch(), new ProgressHandler() {


                    @Override
                    public void onProgress(float speed, boolean keepPitch) {
                        if (selectedVideoClip == null) {
                            return;
                        }
                        if (isMainTrackSelected()) {
                            TimelineDataUtil.changeMainTrackVideoClipSpeed(clipIndex, selectedVideoClip.getInPoint(), speed, keepPitch);
                            editorTimeline.refreshThumbnails();
                            editManager.selectTrackIndex(0);
                            setTimelineEditing(false);
                            refreshAudioTrackVisibility(-1);
                            updateSpeedState();
                            hasChanged = false;
                            middleOperationView.setDurationText(CommonUtils2.formatNanos(presenter.getBaseDuration()) + StringDecoder.decode("") + CommonUtils2.formatNanos(timeline.getDuration()));
                            TimelineSpan timelineSpan = editorTimeline.getTimelineSpan();
                            if (timelineSpan != null) {
                                timelineSpan.reset();
                                timelineSpan.setVisible(false);
                            }
                        } else {
                            TimelineDataUtil.changePipTrackVideoClipSpeed(clipIndex, selectedVideoClip.getInPoint(), speed, keepPitch);
                            trackView.setTimelineDuration(timeline.getDuration());
                            trackView.setTimeline(timeline);
                            trackView.selectClipAt(clipIndex - 1, selectedVideoClip.getInPoint());
                            setTimelineEditing(true);
                        }
                        notifyEditRefresh();
                    }

                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        bottomContainer.clearView();
                        trackView.setPipDuringVisiableStatus(true);
                        TimelineSpan timelineSpan = editorTimeline.getTimelineSpan();
                        if (timelineSpan != null) {
                            timelineSpan.setVisible(true);
                        }
                    }
                });
                if (isMainTrackSelected()) {
                    if (editorTimeline.getTimelineSpan() != null) {
                        editorTimeline.getTimelineSpan().setVisible(false);
                    }
                } else {
                    trackView.setPipDuringVisiableStatus(false);
                }
            }
        } else if (R.string.menu_sub_tab_change_speed_curve == item.getTitleRes()) {
            bottomViewHelper.showCurveSpeedView(selectedVideoClip);
        }
    }

    private void saveDraft(boolean backHome) {
        if (adType == AdType.NO_SAVE) {
            return;
        }
        boolean showTip = backHome && (TaskHolder.getInstance().payload == null || mediaStateHelper.hasChanged());

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + mediaStateHelper.hasChanged());
            Log.d(TAG, StringDecoder.decode("") + TaskHolder.getInstance().payload);
        }
        long duration = timeline.getDuration();
        TaskHolder.getInstance().saveDraft(duration, presenter.grabFrame(0L), mediaStateHelper.hasChanged());

        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
        if (adType == AdType.BACK_HOME && backHome) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(StringDecoder.decode(""), adType.ordinal());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (showTip) {
            ToastUtils.showToast(this, R.string.toast_save_draft);
            EventBus.getDefault().post(new MessageEvent("", 15));
        }
    }

    EffectInfo draftBean;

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

    private MeicamTimelineVideoFxClip filterFxClip2;
    public MeicamCompoundCaptionClip compoundCaptionClip;

    private AudioRecorder audioRecordHelper;
    private long currentPosition;
    public View decorView;
    private boolean playbackAtEnd;
    private ImageView previewImage;
    private TextView bottomTipView;
    private int editType;
    private int extraFxType;
    public int currentIndex;
    private MeicamAudioClip audioClip;
    private MeicamTimelineVideoFxClip timelineFxClip;
    public int keyboardHeight;
    public boolean keyboardShown;
    public boolean needMeasureKeyboard;
    private int currentVideoIndex;

    private void handleStickerMenu(MenuItemBean subMenuItem) {
        if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_delete) {
            if (editManager.removeStickerClip(selectedStickerClip)) {
                showStickerTrack();
                navigationBar.show(R.string.nb_sticker1);
            }
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_mirror) {
            editManager.mirrorStickerClip(selectedStickerClip);
            NvsTimelineAnimatedSticker timelineAnimatedSticker = selectedStickerClip.getObject();
            videoFragment.updateStickerRect(timelineAnimatedSticker);
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_copy) {
            MeicamStickerClip copyClip = editManager.copyStickerClip(selectedStickerClip);
            if (copyClip != null) {
                showStickerTrack();
                trackView.selectClipAt((int) copyClip.getzValue(), copyClip.getInPoint());
            }
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_sticker_edit_voice) {
            editManager.toggleStickerVoice(selectedStickerClip);
        }
    }

    public void handleCaptionMenu(MenuItemBean subMenuItem) {
        if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_delete) {
            if (editManager.removeCaptionClip(selectedCaptionClip)) {
                showStickerTrack();
                navigationBar.show(R.string.nb_sticker1);
            }
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_caption_edit_style) {
            showCaptionStyle();
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_copy) {
            MeicamCaptionClip copyClip = editManager.copyCaptionClip(selectedCaptionClip);
            if (copyClip != null) {
                showStickerTrack();
                trackView.selectClipAt((int) copyClip.getzValue(), copyClip.getInPoint());
            }
        }
    }

    public void handleCompoundCaptionMenu(MenuItemBean subMenuItem) {
        if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_copy) {
            MeicamCompoundCaptionClip copyClip = editManager.copyCompoundCaptionClip(compoundCaptionClip);
            if (copyClip != null) {
                showStickerTrack();
                trackView.selectClipAt((int) copyClip.getzValue(), copyClip.getInPoint());
            }
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_delete) {
            if (editManager.removeCompoundCaptionClip(compoundCaptionClip)) {
                showStickerTrack();
                navigationBar.show(R.string.nb_sticker1);
            }
        }
    }

    private void handleOverlayMenu(MenuItemBean subMenuItem) {
        DraftEditActionListener changeListener = new DraftEditActionListener(this, 4);
        if (subMenuItem.getTitleRes() == R.string.sub_menu_tab_watermark) {
            multiBottomPresenter.showWaterMenu(0, changeListener);
            showWatermarkIfExists();
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_comb_name_effect) {
            multiBottomPresenter.showWaterMenu(1, changeListener);
            updateEffectMode();
        }
    }

    private void handleAudioMenu(MenuItemBean subMenuItem) {
        if (subMenuItem.getTitleRes() == R.string.sub_add_voice_music) {
            MusicActivity.startForResult(this, 0);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_record) {
            bottomViewHelper.showRecordView(new RecordView.RecordListener() {
                @Override
                public void onStartRecord() {
                    if (!PermissionUtils.isGranted(new String[]{StringDecoder.decode("")})) {
                        PermissionUtils.permission(StringDecoder.decode("")).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                if (audioRecordHelper != null) {
                                    audioRecordHelper.start(DraftEditActivity.this);
                                }
                            }

                            @Override
                            public void onDenied() {
                            }
                        }).request();
                    } else {
                        if (audioRecordHelper != null) {
                            audioRecordHelper.start(DraftEditActivity.this);
                        }
                    }
                }

                @Override
                public void onDismiss(boolean show) {
                    bottomContainer.clearView();
                }

                @Override
                public void onStopRecord() {
                    if (!PermissionUtils.isGranted(new String[]{StringDecoder.decode("")})) {
                        return;
                    }
                    if (audioRecordHelper != null) {
                        audioRecordHelper.stop();
                    }
                }
            });
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_analysis) {
            MusicActivity.startForResult(this, 1);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
    }

    private void handleAudioEditMenu(MenuItemBean subMenuItem) {
        if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_divide) {
            int cutResult = editManager.cutAudioClip(this);
            if (cutResult == 4) {
                ToastUtil.showToast(R.string.audio_unable_cut);
            }
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_speed) {
            if (audioClip != null) {
                bottomViewHelper.showChangeSpeedMenu((float) audioClip.getSpeed(), audioClip.isKeepAudioPitch(), new ProgressHandler() {
                    @Override
                    public void onProgress(float progress, boolean keepPitch) {
                        editManager.changeAudioSpeed(progress, keepPitch);
                        TimelineDataUtil.refreshMeicamAudioClipByTrackIndex(audioClip.getTrackIndex());
                        trackView.setTimelineDuration(timeline.getDuration());
                        refreshAudioTrack();
                        TimelineSelectedItem clipInfo = TimelineClipCollector.getInstance().findClip(audioClipMap, audioClip.getTrackIndex(),
                                audioClip.getInPoint());
                        trackView.setSelect(clipInfo);
                        hasChanged = true;
                        notifyEditRefresh();
                    }

                    @Override
                    public void onVisibilityChanged(boolean show) {
                        bottomContainer.clearView();
                    }
                });
            }
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_volume) {
            if (audioClip != null) {
                bottomViewHelper.showSeekBarMenu(200, (int) (audioClip.getVolume() * 200 / 8), R.string.sub_menu_name_edit_volume, audioClip.getType(), new CallbackAdapter2() {
                    @Override
                    public void onStateChanged(int v, boolean byMan, int indexType) {
                        editManager.changeAudioVolume(v * 8.0f / 200);
                    }

                    @Override
                    public void onVisibilityChanged(boolean open) {
                        bottomContainer.clearView();
                    }
                });
            }
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_copy) {
            editManager.copyAudioClip(this);
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_name_edit_delete) {
            editManager.removeAudioClip();
        } else if (subMenuItem.getTitleRes() == R.string.main_menu_name_transition) {
            if (audioClip != null) {
                bottomViewHelper.showAudioFadeEdit(audioClip, new SizeChangeListener() {
                    @Override
                    public void onResize(int fadeIn, int fadeOut) {
                        editManager.changeAudioFade(fadeIn, fadeOut);
                        refreshAudioTrack();
                        TimelineSelectedItem clipInfo = TimelineClipCollector.getInstance().findClip(audioClipMap, audioClip.getTrackIndex(), audioClip.getInPoint());
                        trackView.setSelect(clipInfo);
                        notifyEditRefresh();
                    }

                    @Override
                    public void onVisibilityChanged(boolean show) {
                        bottomContainer.clearView();
                    }

                });
            }
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_audio_edit_change_voice) {
            bottomViewHelper.showAudioEffect(audioClip, new CallbackAdapter2() {
                @Override
                public void onMetadataLoaded(StoryAssetInfo info, boolean applyAll) {
                    editManager.changeVoice(info.getEffectId());
                }

                @Override
                public void onVisibilityChanged(boolean open) {
                    bottomContainer.clearView();
                }
            });

        }
    }

    public void handleCanvasMenu(MenuItemBean subMenuItem) {
        if (subMenuItem.getTitleRes() == R.string.sub_menu_canvas_color) {
            bottomViewHelper.showCanvasColor(selectedVideoClip, new DraftEditActionListener(this, 7));
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_canvas_style) {
            bottomViewHelper.showCanvasStyle(selectedVideoClip, new DraftEditActionListener(this, 8));
        } else if (subMenuItem.getTitleRes() == R.string.sub_menu_canvas_blur) {
            bottomViewHelper.showCanvasBlur(selectedVideoClip, new DraftEditActionListener(this, 9));
        }
    }

    private void handleLayoutMenu(MenuItemBean subMenuItem) {
        videoFragment.pause();
        editManager.changeRatio((int) subMenuItem.getTag());
        RelativeLayout containerLayout = videoFragment.getPreviewLayout();
        int width = containerLayout.getWidth();
        int height = containerLayout.getHeight();
        videoFragment.resetLiveWindow();
        videoFragment.setLiveWindowSize(width, height);
        editManager.notifyChanged(0);
        notifyEditRefresh();
    }

    private void registerKeyboardListener() {
        if (keyboardHeight > 0) {
            return;
        }
        decorView = getWindow().getDecorView();
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!needMeasureKeyboard && keyboardHeight > 0) {
                    return;
                }
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                int decorViewHeight = decorView.getHeight();
                // the keyboard is taken as shown when less than 80% of the window stays visible
                boolean windowChange = (double) visibleHeight / decorViewHeight < 0.8;
                if (windowChange && !keyboardShown) {
                    keyboardHeight = decorViewHeight - visibleHeight - ScreenUtils.getStatusBarHeight()
                            - ScreenUtils.getNavigationBarHeight();
                    needMeasureKeyboard = false;
                    if (multiBottomView.isShowing() && multiBottomView.getType() == 3) {
                        multiBottomView.setKeyboardHeight(keyboardHeight);
                    }
                    if (bottomContainer.getShowView() instanceof CaptionEditView) {
                        ((CaptionEditView) bottomContainer.getShowView()).setKeyboardHeight(keyboardHeight);
                    }
                }
                keyboardShown = windowChange;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void refreshBottomTipVisibility() {
        if (ActivityResultHelper.Companion.shouldHideTip() || adType == AdType.NONE || ShowGuard.Companion.getInstance().isActive()) {
            bottomTipView.setVisibility(View.GONE);
        } else {
            bottomTipView.setVisibility(View.VISIBLE);
        }
    }

    private void initVideoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        videoFragment = VideoFragment.newInstance(0L);
        fragmentManager.beginTransaction().add(R.id.edit_preview_view, videoFragment).commit();
        fragmentManager.beginTransaction().show(videoFragment);
        videoFragment.timeline = timeline;
        videoFragment.playbackListener = new VideoFragment.PlaybackListener() {
            @Override
            public void onPlayStateChanged(int state) {
                boolean playing = state == 3;
                if (playing) {
                    videoFragment.setDrawRectVisible(false);
                } else {
                    videoFragment.updateSelectBox(trackView.getSelectedClip(), trackView.getDragViewType());
                }
                middleOperationView.playButton.setSelected(playing);
                if (playing) {
                    currentIndex = 1;
                }
            }

            @Override
            public void onPlaybackPaused() {
                if (editManager.getCurrentPosition() + 50000L >= timeline.getDuration()) {
                    playbackAtEnd = true;
                    String s1 = CommonUtils2.formatNanos(timeline.getDuration());
                    middleOperationView.setDurationText(s1 + StringDecoder.decode("") + s1);
                }
            }

            @Override
            public void onPositionChanged(long pos) {
                playbackAtEnd = false;
                middleOperationView.setDurationText(CommonUtils2.formatNanos(pos) + StringDecoder.decode("") +
                        CommonUtils2.formatNanos(timeline.getDuration()));
                if (editorTimeline == null) {
                    return;
                }
                if (timeline == null) {
                    return;
                }
                seekTimeline(pos);
                videoFragment.refreshDrawRect(editManager.getCurrentPosition());
                if (bottomContainer.getShowView() instanceof SpeedEditView) {
                    ((SpeedEditView) bottomContainer.getShowView()).updatePlayPosition(pos);
                }
            }

            @Override
            public void onPlaybackReset() {
                if (navigationBar.isShowing(R.string.nb_background1)) {
                    updateSelectedVideoClip();
                    videoFragment.setSelectedClip(TimelineData.getInstance().getSelectedMeicamClipInfo(), 0);
                }
                if (bottomContainer.getShowView() instanceof SpeedEditView) {
                    editManager.seekTo(0, selectedVideoClip.getInPoint());
                    seekTimeline(selectedVideoClip.getInPoint());
                    NvsVideoClip videoclip = (NvsVideoClip) selectedVideoClip.getObject();
                    ((SpeedEditView) bottomContainer.getShowView()).updatePlayPosition(videoclip.GetClipPosByTimelinePosCurvesVariableSpeed(selectedVideoClip.getInPoint()) - videoclip.getTrimIn());

                }
            }

        };
        videoFragment.setPreviewListener(new VideoFragment.PreviewListener() {
            @Override
            public void onPreviewEvent() {
                editManager.handlePreviewEvent(currentVideoIndex);
            }
        });
    }
    private TextView infoText;
    private View contentView;
    private MYEditorParentLayout parentLayout;
    public int transitionIndex;
    private EditorController editorController;
    private MeicamAudioClip pendingAudioClip;
    private MeicamTimelineVideoFxClip filterFxClip;
    private long clipInPoint;

    private void setUpListeners() {
        previewImage.setOnClickListener(this);

        bottomTipView.setOnClickListener(this);
        durationText.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        contentView.setOnClickListener(this);
        editorTimeline.setOnTimeLineEditorListener(this);
        middleOperationView.setOnMiddleOperationClickListener(this);
        parentLayout.setOnClickListener(this);

        editorTimeline.setOnHandAction(this);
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
        editManager.addEditListener(this);
        editManager.activity = this;
        TimeScale.addListener(this);
        editorTimeline.setOnScrollListener(new MYEditorTimeLine.OnScrollListener() {
            @Override
            public void onNoClipSelected() {
                if (navigationBar.isShowing(R.string.nb_background1) || bottomContainer.getShowView() instanceof EditAnimationView || navigationBar.isShowing(R.string.nb_ratio1)) {
                    updateSelectedVideoClip();
                    videoFragment.setSelectedClip(TimelineData.getInstance().getSelectedMeicamClipInfo(), 0);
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
                    long currentPosition = editManager.getCurrentPosition();
                    long changePosition = 0;
                    if (currentPosition > nvsVideoClip.getOutPoint()) {
                        changePosition = nvsVideoClip.getOutPoint();
                    } else if (currentPosition < nvsVideoClip.getInPoint()) {
                        changePosition = nvsVideoClip.getInPoint();
                    }
                    if (changePosition > 0) {
                        editorTimeline.seekTo(changePosition);
                    }
                }
                //更新当前选中的视频片段
                List clipInfoList = TimelineDataUtil.getMainTrackVideoClip();
                if (TimelineData.getInstance().isAddTitleTheme()) {
                    index = index - 1;
                }
                if (clipInfoList != null && index >= 0 && clipInfoList.size() > index) {
                    selectedVideoClip = (MeicamVideoClip) clipInfoList.get(index);
                    clipInPoint = selectedVideoClip.getInPoint();
                    clipIndex = 0;
                }

                TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
                int currentPage = navigationBar.getShowingNavigationName();
                if (currentPage != R.string.nb_background1 && !(bottomContainer.getShowView() instanceof EditAnimationView) && currentPage != R.string.nb_ratio1) {
                    updateClipEditNavigation();
                    trackView.collapseTracks();
                    trackView.setSelect(null);
                    hideEditViews();
                    videoFragment.setDrawRectVisible(false);
                } else {
                    if (bottomContainer.getShowView() instanceof EditAnimationView) {
                        bottomViewHelper.updateTimeEdit(selectedVideoClip);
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
                    editorTimeline.syncScrollTime(scrollX);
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
                if (presenter.getStreamingEngineState() != 3 && timeline != null) {
                    if (scrollX >= timeline.getDuration()) {
                        scrollX = timeline.getDuration() - 4000L;
                    }
                    videoFragment.seekTo(0, scrollX);
                }
                //更新时间
                trackView.scrollToX(lastX);
                hasChanged = false;
                middleOperationView.setDurationText(CommonUtils2.formatNanos(scrollX) + StringDecoder.decode("") + CommonUtils2.formatNanos(timeline.getDuration()));
                videoFragment.refreshDrawRect(editManager.getCurrentPosition());
                if (TimelineData.getInstance().isAddTitleTheme()) {
                    videoFragment.setDrawRectVisible(false);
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
                editManager.notifyChanged(0);
            }
        });


        editorTimeline.setOnSelectItemListener(new MYEditorTimeLine.OnSelectItemListener() {
            @Override
            public void onTransitionSelected(int position, ItemState transitionItem) {
                transitionIndex = position;
                selectedTransitionItem = transitionItem;
                if (transitionItem == null) {
                    return;
                }
                int type = transitionItem.count;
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

                hideEditViews();
                multiBottomPresenter.selectTabWithListener(themeId, transitionIndex,
                        new TransitionSelectionHandler(new DraftEditTimeLineListener2(DraftEditActivity.this)));
            }

            @Override
            public void onVideoClipSelected(MeicamVideoClip videoClip, int index) {
                if (videoClip == null) {
                    return;
                }
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + videoClip.getTrackIndex() + StringDecoder.decode("") + index);
                }

                clearTimelineSelection();
                trackView.setTimeline(timeline);
                trackView.selectClipAt(index - 1, videoClip.getInPoint());
                videoFragment.setSelectedClip(videoClip, index);
                videoFragment.setEditViewVisibility(View.GONE);
                videoFragment.setPipViewVisibility(View.VISIBLE);
                clipInPoint = videoClip.getInPoint();
                clipIndex = index;
            }
        });

        editorTimeline.setOnChangeMainVideoIndexListener(new MYEditorTimeLine.OnChangeMainVideoIndexListener() {
            @Override
            public void onMainTrackChanged() {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                TimelineBuilder.clearTransitions(timeline);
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
                TimelineBuilder.applyTransitions(timeline, transitionList);
                editManager.seekTo(0, 0L);
                seekTimeline(0L);
                initEditorTimeline();
                if (editorTimeline.getMYLineView() != null) {
                    editorTimeline.getMYLineView().scrollTo(0, 0);
                }
                editorTimeline.resetState();
                editorTimeline.refreshClips();
                editorTimeline.refreshTransitionViews();
                editorTimeline.updateTotalDuration();
                notifyEditRefresh();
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
                TimelineSelectedItem recordingClip = null;

                @Override
                public void onStart() {
                    if (!PermissionUtils.isGranted(new String[]{StringDecoder.decode("")})) {
                        return;
                    }

                    if (bottomContainer.getShowView() instanceof RecordView) {
                        bottomContainer.clearView();
                        videoFragment.pause();
                        if (pendingAudioClip != null) {
                            long trimOut = presenter.getBaseDuration();
                            recordingClip.setAudioType(1);
                            recordingClip.setDuration(trimOut - pendingAudioClip.getInPoint());
                            pendingAudioClip.setTrimOut(trimOut - pendingAudioClip.getInPoint());
                            pendingAudioClip.setDrawText(getResources().getString(R.string.audio_num) + TimelineClipCollector.getInstance().getNextClipId(audioClipMap));
                            recordingClip.setText(pendingAudioClip.getDrawText());
                            boolean result = presenter.addAudioClip(pendingAudioClip);
                            MeicamAudioClip audioClipInfoByTrackAndInpoint = TimelineDataUtil.findAudioClipInfoByTrackAndInpoint(pendingAudioClip.getTrackIndex(), pendingAudioClip.getInPoint());
                            if (audioClipInfoByTrackAndInpoint != null) {
                                audioClipInfoByTrackAndInpoint.setOutPoint(trimOut);
                                audioClipInfoByTrackAndInpoint.setAudioType(1);
                                audioClipInfoByTrackAndInpoint.setOriginalDuring(audioClipInfoByTrackAndInpoint.getTrimOut() - audioClipInfoByTrackAndInpoint.getTrimIn());
                                recordingClip.setNvsObject(audioClipInfoByTrackAndInpoint.getObject());
                                if (!result) {
                                    audioClipMap = TimelineClipCollector.getInstance().removeAudioClip(audioClipMap, pendingAudioClip);
                                }
                                trackView.setTrackData(timeline.getDuration(), audioClipMap);
                                trackView.setSelect(recordingClip);
                                notifyEditRefresh();
                            }
                        }
                        trackView.onRecordFinished();
                    }
                }

                @Override
                public void onAudioData(Long audioId, String filePath) {
                    long start = presenter.getBaseDuration();
                    long bigTimeLinePosition = presenter.getTitleThemeDuration();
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
                    trackView.setTrackData(timeline.getDuration(), audioClipMap);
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
                            if (bottomContainer.getShowView() instanceof RecordView) {
                                RecordView showView = (RecordView) bottomContainer.getShowView();
                                showView.stopRecording();
                            }
                            return;
                        }
                        int swipDistance = TimeScale.toPixels(currentTime);
                        currentIndex = 111;
                        trackView.scrollToX(swipDistance);
                        recordingClip.setRecordLength(recordTime);
                        recordingClip.setWaveData(amplitude);
                        long newDurUs = presenter.getBaseDuration() - pendingAudioClip.getInPoint();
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
                    videoFragment.setCurrentCaption((NvsTimelineCaption) null);
                    videoFragment.setDrawRectVisible(false);
                    notifyEditRefresh();
                    showStickerTrack();
                    navigationBar.show(R.string.nb_sticker1);
                }
            }
        });

        multiBottomView.setMultiBottomEventListener(new MYMultiBottomView.MultiBottomEventListener() {
            @Override
            public void onConfirm(int type) {
                if (type == 1) {
                    videoFragment.setEditMode(2);
                    videoFragment.setDrawRectVisible(false);
                    if (multiBottomView.getSelectedFragment() instanceof WaterFragment) {
                        videoFragment.applyWatermark();
                    }
                    notifyEditRefresh();
                } else if (type == 3) {
                    videoFragment.setCurrentCaption((NvsTimelineCaption) null);
                    videoFragment.setDrawRectVisible(false);
                    notifyEditRefresh();
                    showStickerTrack();
                    navigationBar.show(R.string.nb_sticker1);
                } else if (type == 2) {
                    videoFragment.setCurrentSticker((NvsTimelineAnimatedSticker) null);
                    videoFragment.setDrawRectVisible(false);
                    showStickerTrack();
                    middleOperationView.setEditButtonsVisible(true);
                } else if (type == 5) {
                    notifyEditRefresh();
                } else if (type == 7) {
                    if (filterFxClip != null) {
                        seekTimeline(filterFxClip.getInPoint());
                        videoFragment.seekTo(0, filterFxClip.getInPoint());
                        filterFxClip = null;
                    }
                    middleOperationView.setEditButtonsVisible(true);
                }
            }

            @Override
            public void onFragmentSelected(Fragment fragment, int type) {
                if (type == 5) {
                    if ((fragment instanceof TransitionFragment) && selectedTransitionItem != null) {
                        ((TransitionFragment) fragment).selectByName(selectedTransitionItem.text);
                    }
                } else if (type == 1) {
                    if (fragment instanceof WaterFragment) {
                        showWatermarkIfExists();
                    } else if (fragment instanceof WaterEffectFragment) {
                        updateEffectMode();
                    }
                } else if (type == 3) {//字幕
                    if (selectedCaptionClip != null) {
                        multiBottomPresenter.updateCaptionClip(selectedCaptionClip);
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
                editManager.updateCaptionText(videoFragment.getCurrentCaption(), text);
            }


            @Override
            public void onDelete(int type) {
                if (type == 7) {
                    long inPoint = CaptionEditor.getInstance().getCurrentPosition();
                    editManager.removeTimelineFx(inPoint);

                    if (navigationBar.isShowing(R.string.nb_effect2)) {
                        navigationBar.show(R.string.nb_effect1);
                    }
                }
            }
        });
        videoFragment.setPlayerCallback(new VideoFragment.PlayerCallback() {
            @Override
            public void onPlayClick() {
                setPlaying(editManager.isPlaying());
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
                bottomViewHelper.showCaptionEdit(compoundCaptionClip, captionIndex, selectedIndex, new CaptionEditCallback() {
                    @Override
                    public void onVisibilityChanged(boolean isOk) {
                        if (isOk) {
                            videoFragment.setDrawRectVisible(false);
                            videoFragment.setCurrentCompoundCaption((NvsTimelineCompoundCaption) null);
                            HashMap<Integer, List<ClipItem>> captionMap = TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode(""));
                            List<ClipItem> captions = captionMap.get((int) compoundCaptionClip.getzValue());
                            for (int i = 0; i < captions.size(); i++) {
                                ClipItem temp = captions.get(i);
                                if (temp.getInPoint() == compoundCaptionClip.getInPoint()) {
                                    temp.setText(((NvsTimelineCompoundCaption) compoundCaptionClip.getObject()).getText(selectedIndex));
                                    break;
                                }
                            }
                            trackView.setTrackData(editManager.getTimeline().getDuration(), captionMap);
                            navigationBar.show(R.string.nb_sticker1);
                        }
                        bottomContainer.clearView();
                    }
                });
            }
        });
        videoFragment.setEditStateListener(new VideoFragment.EditStateListener() {
            @Override
            public void onDoubleClick() {
                //双击字幕编辑弹窗
                if (videoFragment.getCurrentCaption() != null) {
                    hideEditViews();
                    showCaptionStyle();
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
                        videoFragment.setCurrentCaption((NvsTimelineCaption) null);
                        videoFragment.setDrawRectVisible(false);
                        videoFragment.seekTo(2, presenter.getBaseDuration());
                    } else {
                        editManager.removeCaptionClip(selectedCaptionClip);
                    }
                    if (navigationBar.isShowing(R.string.nb_caption2)) {
                        navigationBar.show(R.string.nb_sticker1);
                    }
                    showStickerTrack();
                    multiBottomView.hide();
                    middleOperationView.setEditButtonsVisible(true);
                } else if (type == 1) {
                    //贴纸
                    editManager.removeStickerClip(selectedStickerClip);
                    if (navigationBar.isShowing(R.string.nb_sticker2)) {
                        navigationBar.show(R.string.nb_sticker1);
                    }
                    showStickerTrack();
                    multiBottomView.hide();
                    middleOperationView.setEditButtonsVisible(true);
                } else if (type == 4) {
                    //组合字幕
                    editManager.removeCompoundCaptionClip(compoundCaptionClip);
                    if (navigationBar.isShowing(R.string.nb_combination_caption2)) {
                        navigationBar.show(R.string.nb_sticker1);
                    }
                    showStickerTrack();
                    middleOperationView.setEditButtonsVisible(true);
                    bottomContainer.clearView();
                } else if (type == 2) {
                    //水印
                    videoFragment.removeWatermark();
                    multiBottomPresenter.refreshWaterFragment();
                }
                videoFragment.setDrawRectVisible(false);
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
                    List<NvsTimelineAnimatedSticker> stickers = timeline.getAnimatedStickersByTimelinePosition(presenter.getBaseDuration());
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
                    List<NvsTimelineCaption> captionItemList = timeline.getCaptionsByTimelinePosition(presenter.getBaseDuration());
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
                    List<NvsTimelineCompoundCaption> compoundCaptionItemList = timeline.getCompoundCaptionsByTimelinePosition(presenter.getBaseDuration());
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
                        videoFragment.setCurrentSticker(animatedSticker);
                        videoFragment.updateStickerRect(animatedSticker);
                        videoFragment.setDrawRectVisible(true);
                        videoFragment.refreshDrawRect(editManager.getCurrentPosition());
                        selectedStickerClip = (MeicamStickerClip) clipInfo;
                        if (selectedStickerClip != null) {
                            videoFragment.setCurrentSticker((NvsTimelineAnimatedSticker) selectedStickerClip.getObject());
                        } else {
                            videoFragment.setCurrentSticker((NvsTimelineAnimatedSticker) null);
                        }
                        trackView.selectClipAt((int) animatedSticker.getZValue(), (long) (int) animatedSticker.getInPoint());
                    } else if (actionId == 2) {
                        ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData((int) caption.getZValue(), caption.getInPoint());
                        if (!(clipInfo instanceof MeicamCaptionClip)) {
                            LogUtil.error(StringDecoder.decode(""));
                            return;
                        }
                        videoFragment.setEditMode(0);
                        videoFragment.setCurrentCaption(caption);
                        videoFragment.updateCaptionRect(caption);
                        videoFragment.setDrawRectVisible(true);
                        videoFragment.refreshDrawRect(editManager.getCurrentPosition());
                        selectedCaptionClip = (MeicamCaptionClip) clipInfo;
                        trackView.selectClipAt((int) caption.getZValue(), (long) (int) caption.getInPoint());
                    } else if (actionId == 4) {
                        ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData((int) compoundCaption.getZValue(), compoundCaption.getInPoint());
                        if (!(clipInfo instanceof MeicamCompoundCaptionClip)) {
                            LogUtil.error(StringDecoder.decode(""));
                            return;
                        }
                        videoFragment.setEditMode(4);
                        videoFragment.setCurrentCompoundCaption(compoundCaption);
                        videoFragment.selectCompoundCaptionItem(point);
                        videoFragment.updateCompoundCaptionRect(compoundCaption);
                        videoFragment.setDrawRectVisible(true);
                        videoFragment.refreshDrawRect(editManager.getCurrentPosition());
                        compoundCaptionClip = (MeicamCompoundCaptionClip) clipInfo;
                        trackView.selectClipAt((int) compoundCaption.getZValue(), (long) (int) compoundCaption.getInPoint());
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
                            videoFragment.setDrawRectVisible(true);
                        }
                    }
                } else if (navigationBar.isShowing(R.string.nb_main0)) {
                    long currentPosition = presenter.getBaseDuration();
                    boolean isAddTitle = TimelineData.getInstance().isAddTitleTheme();
                    long bigTimeLinePosition = TimelineData.getInstance().getTitleThemeDuration();
                    if (isAddTitle && currentPosition < bigTimeLinePosition) {
                        List<NvsTimelineCaption> captionList = timeline.getCaptionsByTimelinePosition(currentPosition);
                        if (captionList != null && captionList.size() > 0) {
                            NvsTimelineCaption nvsTimelineCaption = captionList.get(0);
                            if (nvsTimelineCaption.getCategory() == 2) {
                                videoFragment.setCurrentCaption(nvsTimelineCaption);
                                videoFragment.updateCaptionRect(nvsTimelineCaption);
                                videoFragment.setDrawRectVisible(true);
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
                videoFragment.setDrawRectVisible(false);
                trackView.setSelect(null);
                setPlaying(editManager.isPlaying());
            }

            @Override
            public void onTranslateEnd(int type) {
                if (type == 0) {
                    editManager.updateCaptionTranslation(selectedCaptionClip);
                } else if (type == 1) {
                    editManager.updateStickerTranslation(selectedStickerClip);
                } else if (type == 4) {
                    editManager.updateCompoundCaptionTranslation(compoundCaptionClip);
                }
            }

            @Override
            public void onCopyToPip() {
                if (videoFragment != null) {
                    videoFragment.setOperateEnabled(false);
                }
                if (selectedVideoClip != null && selectedClipItem != null) {
                    int ret = editManager.addClipToPipTrack(selectedVideoClip, selectedClipItem.getTrackIndex() + 1, true);
                    if (ret == 1) {
                        trackView.refreshVideoTrack(timeline);
                        if (navigationBar != null) {
                            navigationBar.show(R.string.nb_pip1);
                        }
                    }
                }
            }

            @Override
            public void onScaleEnd(int type) {
                if (type == 0) {
                    editManager.updateCaptionScale(selectedCaptionClip);
                } else if (type == 1) {
                    editManager.updateStickerScale(selectedStickerClip);
                } else if (type == 4) {
                    editManager.updateCompoundCaptionScale(compoundCaptionClip);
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
                notifyEditRefresh();
            }
        });
        compileLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mediaStateHelper = OperationHistory.getInstance();
        mediaStateHelper.setStateListener(new OperationHistory.StateListener() {
            @Override
            public void onCancelStateChanged(boolean canCancel) {
                middleOperationView.cancelButton.setSelected(!canCancel);
            }

            @Override
            public void onRecoverStateChanged(boolean canRecover) {
                middleOperationView.recoverButton.setSelected(!canRecover);
            }
        });
        notifyEditRefresh();
        videoFragment.setRefreshListener(new VideoFragment.RefreshListener() {
            @Override
            public void onRefresh() {
                notifyEditRefresh();
            }
        });
        editManager.setTrackListener(new CaptionEditor.TrackListener() {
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
                if (!CollectionUtils2.isValidIndex(audioClip.getTrackIndex(), trackList)) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                MeicamAudioTrack audioTrack = (MeicamAudioTrack) trackList.get(audioClip.getTrackIndex());
                List audioClipList = audioTrack.getClipInfoList();
                if (audioClipList != null) {
                    audioClipList.remove(audioClip);
                    notifyEditRefresh();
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
                MeicamAudioClip cloneAudio = presenter.cloneAudioClipAt(inPoint, audioClip);
                if (cloneAudio != null && cloneAudio.bindToTimeline(otherAudioTrack) != null) {
                    TimelineDataUtil.addAudioClipInfoByTrackIndex(otherAudioTrack, cloneAudio);
                    //刷新音轨
                    refreshAudioTrack();
                    TimelineSelectedItem select = TimelineClipCollector.getInstance().findClip(audioClipMap, otherAudioTrack.getIndex(), inPoint);
                    currentIndex = 111;
                    trackView.setSelect(select);
                    notifyEditRefresh();
                }
                onAudioChanged(true);
            }

            @Override
            public void onAudioMoved(NvsAudioTrack otherAudioTrack, long inPoint) {
                refreshAudioTrack();
                TimelineSelectedItem select = TimelineClipCollector.getInstance().findClip(audioClipMap, otherAudioTrack.getIndex(), inPoint);
                trackView.setSelect(select);
                notifyEditRefresh();
            }

            @Override
            public void onPipAdded(final MeicamVideoClip videoClip, int trackIndex) {
                //判断当前画中画是否超过空闲轨道,目前最多支持3条画中画轨道
                if (trackIndex < 4) {
                    editManager.addPipClip(videoClip, trackIndex);
                    editManager.notifyChanged(0);
                    onTimelineChanged(timeline, true);
                } else {
                    ToastUtil.showToast(String.format(getString(R.string.max_track_pip), Integer.valueOf(3)));
                }
            }
        });

        mediaFileConverter.setListener(new MediaFileConverter.ConvertCallback() {
            @Override
            public void onCancelled() {
                hideCompileProgress();
            }

            @Override
            public void onProgress2(float progress) {
                updateProgress((int) progress);
            }

            @Override
            public void onFinished(boolean isSuccess) {
                hideCompileProgress();
                if (isSuccess) {
                    editManager.reverseClip(selectedVideoClip, clipIndex);
                    ToastUtil.showToast(selectedVideoClip != null && selectedVideoClip.getVideoReverse() ? R.string.revert_finish : R.string.cancel_revert);
                }
            }
        });

    }
    private TextView labelText;
    private int fragmentTypeCover;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft_edit;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        Intent intent = getIntent();
        if (intent != null) {
            adType = (AdType) intent.getSerializableExtra(StringDecoder.decode(""));
            ancestralBean = (AncestralBean) intent.getParcelableExtra(StringDecoder.decode(""));
            if (adType == AdType.TEMPLATE|| adType==AdType.PIP) {
                ArrayList assetArrayList = intent.getParcelableArrayListExtra(StringDecoder.decode(""));
                presenter.buildMainTrack(assetArrayList);
            } else if (adType == AdType.DRAFT) {
                draftPath = intent.getStringExtra(StringDecoder.decode(""));
                presenter.setDraftDir2(draftPath);
            }
            TaskHolder.getInstance().payload = draftPath;
        }
        presenter.loadTimeline();

        bottomViewHelper = new BottomViewHelper();
        editManager = presenter.getStreamingManager();
        timeline = presenter.getTimeline();
        mediaFileConverter = MediaFileConverter.getInstance();
        if (timeline == null) {
            LogUtil.log(StringDecoder.decode(""));
            finish();
            return;
        }
        audioRecordHelper = AudioRecorder.getInstance().buildRecorder();
        editManager.setHasFaceEffect(TimelineDataUtil.hasFaceEffet());
    }

    private void initNavigationBar() {
        if (adType == AdType.PIP) {
            navigationBar.addNavigation(R.string.nb_pip1,
                    R.string.nb_empty, 0)
                    .addItem(new MenuItemBean(R.string.sub_pic_in_menu_add_pic).setIconRes(R.drawable.ic_edit_0_pip))
                    .endNavigation()
                    .build();
        } else {
            //设置一级菜单
            navigationBar.setBackIcons(new int[]{R.drawable.ic_edit_back, R.drawable.ic_edit_back})
                    .addNavigations(EffectListProvider.getMenuList(this))
                    .addNavigation(R.string.nb_ratio1,R.string.nb_main0, 1)
                    .setType(1)
                    //设置比例子菜单
                    .addItem(new MenuItemBean(R.string.ratio_original).setWidth((int) getResources().getDimension(R.dimen.dp_px_120)).setHeight((int) getResources().getDimension(R.dimen.dp_px_140)).setTag(Integer.valueOf(0)))
                    .addItem(new MenuItemBean(R.string.ratio_1_1).setWidth((int) getResources().getDimension(R.dimen.dp_px_140)).setHeight((int) getResources().getDimension(R.dimen.dp_px_140)).setTag(Integer.valueOf(2)))
                    .addItem(new MenuItemBean(R.string.ratio_9_16).setWidth((int) getResources().getDimension(R.dimen.dp_px_78)).setHeight((int) getResources().getDimension(R.dimen.dp_px_140)).setTag(Integer.valueOf(4)))
                    .addItem(new MenuItemBean(R.string.ratio_16_9).setWidth((int) getResources().getDimension(R.dimen.dp_px_140)).setHeight((int) getResources().getDimension(R.dimen.dp_px_78)).setTag(Integer.valueOf(1)))
                    .addItem(new MenuItemBean(R.string.ratio_3_4).setWidth((int) getResources().getDimension(R.dimen.dp_px_105)).setHeight((int) getResources().getDimension(R.dimen.dp_px_140)).setTag(Integer.valueOf(16)))
                    .addItem(new MenuItemBean(R.string.ratio_4_3).setWidth((int) getResources().getDimension(R.dimen.dp_px_140)).setHeight((int) getResources().getDimension(R.dimen.dp_px_105)).setTag(Integer.valueOf(8)))
                    .addItem(new MenuItemBean(R.string.ratio_4_5).setWidth((int) getResources().getDimension(R.dimen.dp_px_112)).setHeight((int) getResources().getDimension(R.dimen.dp_px_140)).setTag(Integer.valueOf(32)))
                    .endNavigation()
                    .build();
        }
        selectRatioItem(TimelineData.getInstance().getMakeRatio());
        navigationBar.setNavigationListener(new NavigationBar.NavigationListener() {
            @Override
            protected void onItemChanged(MenuItemBean menuItem, Navigation firstNavigation, Navigation secondNavigation) {
                NavigationHelper.INSTANCE.onItemChanged(menuItem, firstNavigation, secondNavigation);
            }

            @Override
            protected boolean onSwitchNavigation(int currentMenuId, int nextMenuId) {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                trackView.setSelect(null);
                if(currentMenuId == R.string.nb_ratio1){
                    editorTimeline.setTimelineTransitionVisable(true);
                }else if (currentMenuId == R.string.nb_sticker1) {
                    videoFragment.setDrawRectVisible(false);
                    videoFragment.setCurrentCaption((NvsTimelineCaption) null);
                    videoFragment.setCurrentCompoundCaption((NvsTimelineCompoundCaption) null);
                    videoFragment.setCurrentSticker((NvsTimelineAnimatedSticker) null);
                }else if (currentMenuId == R.string.nb_pip1) {
                    videoFragment.setDrawRectVisible(false);
                }else if(currentMenuId == R.string.nb_effect2){
                    filterFxClip2 = null;
                }
                if (nextMenuId == R.string.nb_main0) {
                    if (currentMenuId == R.string.nb_picture_edit1 || currentMenuId == R.string.nb_video_edit1) {
                        if (isMainTrackSelected()) {
                            backToMainNavigation();
                        } else {
                            //返回到画中画第一级
                            videoFragment.setDrawRectVisible(false);
                            videoFragment.setSelectedClip((MeicamVideoClip) null, 0);
                            navigationBar.show(R.string.nb_pip1);
                        }
                        return true;
                    }
                    backToMainNavigation();
                    return true;
                }
                if (nextMenuId == R.string.nb_video_edit1) {
                    editorTimeline.cancelSelect();
                    if (selectedVideoClip != null && selectedVideoClip.getVideoType().equals(StringDecoder.decode(""))) {
                        if (currentMenuId == R.string.nb_animate2) {
                            navigationBar.show(R.string.nb_picture_edit1);
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            protected boolean interceptItemClick(MenuItemBean menuItemBean, int currentTitleId, int newTitleId) {
                if (currentTitleId == R.string.nb_main0) {
                    if (menuItemBean.getTitleRes() == R.string.main_menu_name_edit) {
                        long selectedAssertSpan = TimelineData.getInstance().getTitleThemeDuration();
                        boolean isAddTheme = TimelineData.getInstance().isAddTitleTheme();
                        long baseDuration = presenter.getBaseDuration();
                        if (isAddTheme && baseDuration < selectedAssertSpan) {
                            baseDuration = selectedAssertSpan;
                            editorTimeline.seekTo(baseDuration);
                        }
                        editorTimeline.setSelectSpan(baseDuration);
                        int index = editorTimeline.getClipIndex( baseDuration);
                        List<ClipInfo> clipInfoList = TimelineDataUtil.getMainTrackVideoClip();
                        if (clipInfoList != null && clipInfoList.size() > index && index != -1) {
                            selectedVideoClip = (MeicamVideoClip) clipInfoList.get(index);
                            clipInPoint = selectedVideoClip.getInPoint();
                            clipIndex = 0;
                        }
                        //设置数据类的点击值
                        TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
                        trackView.collapseTracks();
                        if (selectedVideoClip != null && StringDecoder.decode("").equals(selectedVideoClip.getVideoType())) {
                            navigationBar.show(R.string.nb_picture_edit1);
                            return true;
                        }
                    } else if (menuItemBean.getTitleRes() == R.string.main_menu_name_ratio) {
                        MeicamTheme mMeicamTheme = TimelineData.getInstance().getMeicamTheme();
                        if (mMeicamTheme != null && !TextUtils.isEmpty(mMeicamTheme.getThemePackageId())) {
                            // 当前是有模板的情况下提示
                            showCommonDialog("", getString(R.string.cancel_theme_change_ratio),
                                    "", getString(R.string.got_it));
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            protected MenuItemBean onItemClick(MenuItemBean menuItem, int currentTitleId, int newTitleId) {
                if (currentTitleId == R.string.nb_main0) {
                    return onMenuItemClick(menuItem);
                }

                if (currentTitleId == R.string.nb_video_edit1 || currentTitleId == R.string.nb_picture_edit1) {
                    handleEditMenu(menuItem);
                } else if (currentTitleId == R.string.nb_change_speed2) {
                    handleSpeedMenu(menuItem);
                } else if (currentTitleId == R.string.nb_animate2) {
                    handleAnimateMenu(menuItem);
                } else if (currentTitleId == R.string.nb_filter1) {
                    handleFilterMenu(menuItem);
                } else if (currentTitleId == R.string.nb_effect1 || currentTitleId == R.string.nb_effect2) {
                    handleEffectMenu(menuItem);
                } else if (currentTitleId == R.string.nb_sticker1) {
                    handleCaptionSubMenu(menuItem);
                } else if (currentTitleId == R.string.nb_watermark1) {
                    handleOverlayMenu(menuItem);
                } else if (currentTitleId == R.string.nb_audio1) {
                    handleAudioMenu(menuItem);
                } else if (currentTitleId == R.string.nb_audio2) {
                    handleAudioEditMenu(menuItem);
                } else if (currentTitleId == R.string.nb_pip1) {
                    if (R.string.sub_pic_in_menu_add_pic == menuItem.getTitleRes()) {
                        AlbumSelectActivity.startForResult(DraftEditActivity.this, EntryPoint.EDITOR_PIP, null, AlbumMode.EDITOR_ADD_PIP, 101);
                    }
                } else if (currentTitleId == R.string.nb_background1) {
                    handleCanvasMenu(menuItem);
                } else if(currentTitleId == R.string.nb_ratio1){
                    handleLayoutMenu(menuItem);
                } else if (currentTitleId == R.string.nb_sticker2) {
                    handleStickerMenu(menuItem);
                } else if (currentTitleId == R.string.nb_caption2) {
                    handleCaptionMenu(menuItem);
                } else if (currentTitleId == R.string.nb_combination_caption2) {
                    handleCompoundCaptionMenu(menuItem);
                }
                return null;
            }
        });
    }

    @Override
    public Object resolveTrackItem(ClipItem item, int index, long mStreamingStartTime) {
        Log.e(TAG,StringDecoder.decode("") + item.getTrackIndex() + StringDecoder.decode("") + item.getInPoint() + StringDecoder.decode("") + index + StringDecoder.decode("") + mStreamingStartTime);
        if (item == null) {
            return null;
        }
        String itemType = item.getType();
        if (StringDecoder.decode("").equals(itemType) || StringDecoder.decode("").equals(itemType) || StringDecoder.decode("").equals(itemType)) {
            ClipInfo clipInfo = TimelineDataUtil.getStickerCaptionData(item.getTrackIndex(), item.getInPoint());
            if (clipInfo != null) {
                item.setNvsObject(clipInfo.getObject());
            }
        }

        Object clip = TrackItemFactory.create(itemType, item, mStreamingStartTime, index, timeline);
        if (StringDecoder.decode("").equals(item.getType())) {
            refreshAudioTrack();
        } else {
            trackView.setTrackData(editManager.getTimeline().getDuration(), TimelineClipCollector.getInstance().buildClipMapByType(item.getType()));
        }

        editManager.notifyChanged(0);
        notifyEditRefresh();
        return clip;
    }

    /**
     * 时间轴缩放的回调
     */
    @Override
    public void onScaleChanged(double scale, float duration) {
        editManager.notifyChanged(0);
        seekTimeline(editManager.getCurrentPosition());
    }

    @Override
    public void onPlayStateChanged(int playState) {
        showDefaultMenu();
        if (playState == 1) {
            trackView.setTimelineDuration(timeline.getDuration()); // 更新轨道区域。
            editorTimeline.refresh();//更新时间轴
            trackView.setVisibility(View.VISIBLE);
        } else if (playState == 3) {
            if (navigationBar.isShowing(R.string.nb_video_edit1) || navigationBar.isShowing(R.string.nb_picture_edit1)) {
                if (isMainTrackSelected()) {
                    long stamp = editManager.getCurrentPosition();
                    editorTimeline.setSelectSpan(stamp);
                    NvsVideoClip tempClip = editorTimeline.getCurrentClip();
                    if (tempClip == null) {
                        return;
                    }
                    //通过时间戳获取要操作的数据
                    ClipInfo mcClip = TimelineDataUtil.getVideoClip(0, tempClip.getInPoint());
                    if (mcClip != null) {
                        selectedVideoClip = (MeicamVideoClip) mcClip;
                        currentPosition = selectedVideoClip.getInPoint();
                        TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
                    }
                } else {
                    //更新轨道的播放头位置
                    int trackIndex = selectedClipItem.getTrackIndex();
                    long stamp = selectedClipItem.getInPoint();
                    trackView.selectClipAt(trackIndex, (int) stamp);//更新轨道的播放头位置
                    selectedVideoClip = (MeicamVideoClip) TimelineDataUtil.getVideoClip(1+trackIndex, stamp);
                    TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
                    clipInPoint = stamp;
                    clipIndex = trackIndex + 1;
                }
            }
        } else if (playState == 4) {
            if (navigationBar.isShowing(R.string.nb_video_edit1)) {
                if (isMainTrackSelected()) {
                    long stamp = editManager.getCurrentPosition();
                    editorTimeline.setSelectSpan(stamp);
                    NvsVideoClip tempClip = editorTimeline.getCurrentClip();
                    if (tempClip == null) {
                        return;
                    }
                    //通过时间戳获取要操作的数据
                    ClipInfo mcClip = TimelineDataUtil.getVideoClip(0, tempClip.getInPoint());
                    if (mcClip != null) {
                        selectedVideoClip = (MeicamVideoClip) mcClip;
                        currentPosition = selectedVideoClip.getInPoint();
                        TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
                    }
                } else {
                    //更新轨道的播放头位置
                    int trackIndex = selectedClipItem.getTrackIndex();
                    long stamp = selectedClipItem.getInPoint();
                    trackView.selectClipAt(trackIndex, (int) stamp);//更新轨道的播放头位置
                    selectedVideoClip = (MeicamVideoClip) TimelineDataUtil.getVideoClip(1+trackIndex, stamp);
                    TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
                    clipIndex = trackIndex + 1;
                }
            }
        }else if (playState == 5) {
            if(navigationBar.isShowing(R.string.nb_video_edit1)){
                if(!isMainTrackSelected()&&selectedVideoClip != null){

                    trackView.setTimeline(timeline);
                    int trackIndex = selectedClipItem.getTrackIndex();
                    long stamp = selectedClipItem.getInPoint();
                    trackView.selectClipAt(trackIndex, (int) stamp);//更新轨道的播放头位置
                }
            }
        }else if (playState == 2){
            trackView.setTimelineDuration(timeline.getDuration()); // 更新轨道区域。
            if(selectedVideoClip!=null){
                seekTimeline(selectedVideoClip.getOutPoint());
            }
        }
        TimeScale.setZoom(TimeScale.getZoom());  // 更新刻度的显示。
    }

    @Override
    public void onScrollSeek(int scrollX, int scaleX, boolean isTimeLineScroll) {
        if (editorTimeline.getNowScrollX() != scaleX && scrollX != scaleX && scrollX != editorTimeline.getNowScrollX()) {
            currentIndex = 111;
        }
        if (currentIndex != 111) {
            return;
        }

        if (timeline != null) {
            long position = TimeScale.toMillis(scrollX);
            if (position >= timeline.getDuration()) {
                position = timeline.getDuration() - 4000L;
            }
            videoFragment.seekTo(0, position);
        }
        editorTimeline.getMultiThumbnailSequenceView().smoothScrollTo(scrollX, 0);
        hasChanged = false;
        middleOperationView.setDurationText(CommonUtils2.formatNanos(TimeScale.toMillis(scrollX)) + StringDecoder.decode("") + CommonUtils2.formatNanos(timeline.getDuration()));
        videoFragment.refreshDrawRect(editManager.getCurrentPosition());
    }

    @Override
    public void setTrackPosition(int trackIndex, long stampPosition) {
        MYEditorTimelineTrackView trackView = this.trackView;
        if (trackView != null) {
            trackView.selectClipAt(trackIndex, stampPosition);
        }
    }

    @Override
    public void refreshTrackItem(int trackIndex, long stampPosition,  ClipItem item) {
        trackView.refreshItem(item, true);
    }

    @Override
    public void updateTimelinePosition(int trackIndex, boolean isPrevious) {
        long emsCurrentPosition = editManager.getTrackPosition(trackIndex);
        editorTimeline.scrollTo(emsCurrentPosition, isPrevious);
    }

    @Override
    public void onTrackItemMoved(int selectedTrackId, boolean isUpdatePosition, long updatePosition, long stampPosition) {
        if(BuildConfig.DEBUG){
            Log.d(TAG,StringDecoder.decode("") + selectedTrackId + StringDecoder.decode("") + isUpdatePosition + StringDecoder.decode("") + updatePosition + StringDecoder.decode("") + stampPosition);
        }
        editManager.prepareTrackChange(selectedTrackId, isUpdatePosition, updatePosition);
        boolean playState = presenter.adjustMainTrackDuration();
        editManager.applyTrackChange(selectedTrackId, isUpdatePosition, updatePosition);
        if (playState) {
            onPlayStateChanged(-1);
        }
        refreshTimeline();
        TimeScale.setZoom(TimeScale.getZoom());//刷新时间标尺
        notifyEditRefresh();
    }

    private boolean isVideoLoaded;

    /**
     * Timeline callback operation
     */
    @Override
    public void onTimelineChanged(NvsTimeline timeline, boolean needPushDefaultState) {
        if (needPushDefaultState) {
            notifyEditRefresh();
        }
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + getString(navigationBar.getShowingNavigationName()));
        }
        if (navigationBar.isShowing(R.string.nb_effect1) || navigationBar.isShowing(R.string.nb_effect2)) {
            HashMap<Integer, List<ClipItem>> data = TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode(""));
            trackView.setTrackData(editManager.getTimeline().getDuration(), data);
        } else if (navigationBar.isShowing(R.string.nb_sticker1)) {
            HashMap<Integer, List<ClipItem>> data = TimelineClipCollector.getInstance().buildClipMapByType(StringDecoder.decode(""));
            trackView.setTrackData(editManager.getTimeline().getDuration(), data);
        } else if (navigationBar.isShowing(R.string.nb_video_edit1) ||
                navigationBar.isShowing(R.string.nb_picture_edit1)) {
            if (!isMainTrackSelected()) {
                trackView.refreshTracks(this.timeline);
                trackView.selectClipAt(selectedClipItem.getTrackIndex(), (int) selectedClipItem.getInPoint());
                selectedVideoClip = (MeicamVideoClip) TimelineDataUtil.getVideoClip(selectedClipItem.getTrackIndex() + 1, selectedClipItem.getInPoint());
                currentPosition = selectedClipItem.getInPoint();
                clipIndex = selectedClipItem.getTrackIndex() + 1;
                videoFragment.setSelectedClip(selectedVideoClip, selectedClipItem.getTrackIndex() + 1);
            }
        } else if (navigationBar.isShowing(R.string.nb_audio1)) {
            refreshAudioTrack();
        } else if (navigationBar.isShowing(R.string.nb_picture_edit1) || navigationBar.isShowing(R.string.nb_main0)) {
            if (multiBottomPresenter != null) {
                multiBottomPresenter.updateFilterFragment(selectedVideoClip);
            }
        }
        boolean isAdded = TimelineData.getInstance().isAddTitleTheme();
        if (isVideoLoaded && !isAdded) {
            presenter.shiftTimelineClips(TimelineData.getInstance().getTitleThemeDuration());
        } else if (!isVideoLoaded && isAdded) {
            presenter.shiftTimelineClips(-TimelineData.getInstance().getTitleThemeDuration());
        }
        TimelineData.getInstance().setAddTitleTheme(isVideoLoaded);

    }

    public void updateStickerAudioState(NvsTimelineAnimatedSticker sticker) {
        if (sticker != null) {
            boolean hasAudio = sticker.hasAudio();
            editManager.setStickerHasAudio(hasAudio);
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
        videoFragment.refreshDrawRect(editManager.getCurrentPosition());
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
                multiBottomPresenter.updateCaptionClip(selectedCaptionClip);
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
            videoFragment.play(filterFxClip.getInPoint(), filterFxClip.getOutPoint());
        }
    }

    @Override
    public void openWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), title);
        ActivityStack.getInstance().start(this, ADWebActivity.class, bundle);
    }

    @Override
    public void onResult(String imagePath, boolean isGif, String from) {
        if (isGif) {
            IntentLauncher.INSTANCE.openUri(this, imagePath);
        } else {
            openWebPage(imagePath, from);
        }
    }

    // PlaybackControlView: the middle bar handles its undo, redo and full-screen taps itself
    // (MYMiddleOperationView.onClick) and calls only setPlaying; onStart and onStop stay the
    // activity's own, made public as the interface declares them.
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

    @Override public void setPlaying(boolean playing) {
        LogUtil.d(new Object[]{StringDecoder.decode("") + playing + StringDecoder.decode("") + editManager.getCurrentPosition() + StringDecoder.decode("") + timeline.getDuration()});
        if (bottomContainer.getShowView() instanceof CurveSpeedView) {
            ((CurveSpeedView) bottomContainer.getShowView()).setPlayState(!playing);
        }
        if (playing) {
            videoFragment.pause();
        } else {
            long currentPos = editManager.getCurrentPosition();
            currentPos = hasChanged ? 0 : currentPos;
            currentPos = currentPos == timeline.getDuration() ? 0 : currentPos;
            videoFragment.play(currentPos, timeline.getDuration());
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
        editorTimeline = (MYEditorTimeLine) findViewById(R.id.edit_timeline);
        navigationBar = (NavigationBar) findViewById(R.id.edit_navigation_bar);
        compileProgress = (CompileProgress) findViewById(R.id.edit_compile_progress);
        compileProgressText = (TextView) findViewById(R.id.tv_compile_progress);
        compileLayout = findViewById(R.id.rl_compile_progress);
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
        editorTimeline.setTimeline(timeline);
        trackView.setTimeline(timeline);
        trackView.setStreamingContext(presenter.getStreamingContext());
        bottomViewHelper.attachView(bottomContainer);
        multiBottomPresenter = new MultiBottomPresenter(multiBottomView);
        multiBottomView.setFragmentManager(getSupportFragmentManager());
        initVideoFragment();
        if (presenter.hasSeekPosition()) {
            int selectedIndex = editorTimeline.durationToLength(presenter.getSeekPosition());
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
        exportButton.setVisibility(CreatorHelperKt.isCreator() ? View.VISIBLE : View.GONE);
        initNavigationBar();
        setUpListeners();
        if (adType == AdType.TEMPLATE) {
            editorTimeline.disableEditing();
            trackView.hideTracks();
            initTemplateUseManager();
        }

    }

    @Override public void onClipMoved(int trackIndex, long startTime, ClipItem clip) {
        trackView.refreshItem(clip, false);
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
        editorTimeline.clearSelection();
        selectedClipItem = clip;
        videoFragment.setSelectedClip((MeicamVideoClip) null, 0);
        if (StringDecoder.decode("").equals(clip.getType()) || StringDecoder.decode("").equals(clip.getType())) {
            selectedVideoClip = TimelineDataUtil.findVideoClipByTrackAndInPoint(clip.getTrackIndex() + 1, clip.getInPoint());
            if (BuildConfig.DEBUG) {
                Log.e(TAG, StringDecoder.decode("") + clip.getTrackIndex() + " " + clip.getInPoint());
            }
            if (selectedVideoClip == null) {
                return;
            }
            currentPosition = selectedVideoClip.getInPoint();
            clipIndex = clip.getTrackIndex() + 1;
            TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
            videoFragment.setSelectedClip(selectedVideoClip, clip.getTrackIndex() + 1);
            videoFragment.setTransformViewVisibility(View.VISIBLE);
            videoFragment.refreshDrawRect(editManager.getCurrentPosition());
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
            trackView.setSelect((TimelineSelectedItem) clip);
            CaptionEditor.getInstance().audioClip = audioClip;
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
                    videoFragment.refreshDrawRect(editManager.getCurrentPosition());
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
                    videoFragment.refreshDrawRect(editManager.getCurrentPosition());
                }
            }
            navigationBar.show(R.string.nb_sticker2);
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
                    videoFragment.refreshDrawRect(editManager.getCurrentPosition());
                    editManager.setSelectedType(2);
                }
            }
            navigationBar.show(R.string.nb_combination_caption2);

        } else if (StringDecoder.decode("").equals(clip.getType())) {
            navigationBar.show(R.string.nb_effect2);
            filterFxClip2 = CaptionEditor.getInstance().getVideoFxClip(clip.getInPoint());
        }
    }

    public void changeSpeedCurve(String key, String preset) {
        if (selectedVideoClip != null) {
            TimelineDataUtil.changeTrackVideoClipSpeedCurve(clipIndex, selectedVideoClip.getInPoint(), key, preset);
        }
        if (selectedVideoClip != null) {
            selectedVideoClip.loadData(selectedVideoClip.getObject());
        }
        if (bottomContainer.getShowView() instanceof CurveSpeedView && selectedVideoClip != null) {
            long duration = selectedVideoClip.getOutPoint() - selectedVideoClip.getInPoint();
            ((CurveSpeedView) bottomContainer.getShowView()).setDuration(duration);
        }
        if (isMainTrackSelected()) {
            seekTimeline(-1);
            hasChanged = false;
            middleOperationView.setDurationText(CommonUtils2.formatNanos(presenter.getBaseDuration()) + StringDecoder.decode("") + CommonUtils2.formatNanos(timeline.getDuration()));
        } else {
            trackView.setTimelineDuration(timeline.getDuration());
            trackView.refreshTracks(timeline);
            if (selectedVideoClip != null) {
                trackView.selectClipAt(clipIndex - 1, selectedVideoClip.getInPoint());
            }
            refreshAfterEdit(true);
        }
        if (selectedVideoClip != null) {
            editManager.seekTo(0, selectedVideoClip.getInPoint());
        }
        int state = NvsStreamingContext.getInstance().getStreamingEngineState();
        if (state == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {
            videoFragment.pause();
        }
        if (selectedVideoClip != null) {
            videoFragment.play(selectedVideoClip.getInPoint(), selectedVideoClip.getOutPoint());
        }
    }

    public void refreshAfterEdit(boolean seekToStart) {
        if (editManager.dirty && seekToStart) {
            seekTimeline(-1);
            refreshTimeline();
        }
        if (videoFragment != null && editManager != null) {
            videoFragment.refreshDrawRect(editManager.getCurrentPosition());
        }
    }

    public void refreshTimeline() {
        editorTimeline.clearClips();
        TimelineBuilder.rebuild(timeline, TimelineData.getInstance());
        editorTimeline.initClips();
        trackView.setTimelineDuration(timeline.getDuration());
    }


    @Override
    public void onEditFinished() {
        notifyEditRefresh();
    }

    @Override
    public void onClipDeleted(ClipItem clip) {
        editManager.deleteClip(clip.getTrackIndex(), clip.getType());
        if (navigationBar.isShowing(R.string.nb_effect2)) {
            editManager.refreshVideoFx();
        }
        refreshAfterEdit(true);
        editManager.setSelectedType(0);
        notifyEditRefresh();
    }

    @Override public void closeOriginalVoice(View view) {
        editManager.toggleOriginalVoice();
        notifyEditRefresh();
    }

    /**
     * Opens the album to pick one item for the current clip.
     */
    @Override
    public void onReplaceClip() {
        if (timeline == null) {
            return;
        }
        currentPosition = presenter.getBaseDuration();
        selectedTrackIndex = editManager.selectedTrackIndex;
        AlbumSelectActivity.startForResult(this, EntryPoint.EDITOR, null, AlbumMode.REPLACE_CLIP_RESOURCE, 1);
    }

    @Override
    public void onMediaSelected() {
        MediaItem mediaItem = (MediaItem) mediaStateHelper.getSelected();
        if (mediaItem != null) {
            editManager.replaceClip(mediaItem.getPath(), timeline);
            selectedVideoClip = presenter.getVideoClipAt(clipIndex, clipInPoint);
            TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
            videoFragment.setDrawRectVisible(false);
            trackView.setTimelineDuration(timeline.getDuration());
            saveEditState();
            EventLogger.logEvent(StringDecoder.decode(""));
        }
    }

    // Records the timeline as it now stands as a new undo state.
    private void saveEditState() {
        mediaStateHelper.saveState(TimelineData.getInstance().toJson());
    }

    private TextView proView;
    private TextView statusText;
    private View rootView;
    private ImageView backButton;
    private TextView durationView;
    private int launchMode;
    private MeicamCompoundCaptionClip selectedCompoundCaption;

    // 恢复到记录的编辑状态
    @Override
    public void onRestoreState() {
        NamedValue mediaState = mediaStateHelper.getCurrent();
        if (mediaState != null) {
            editManager.restoreTimeline(mediaState.text, timeline);
            selectedVideoClip = presenter.getVideoClipAt(clipIndex, clipInPoint);
            TimelineData.getInstance().setSelectedMeicamClipInfo(selectedVideoClip);
            videoFragment.setDrawRectVisible(false);
            trackView.setTimelineDuration(timeline.getDuration());
            onNavigationChanged();

            EventLogger.logEvent(StringDecoder.decode(""));
        }
    }

    @Override
    public void onFullScreenPreview() {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), editManager.getCurrentPosition());
        ActivityStack.getInstance().start(this, FullScreenPreviewActivity.class, bundle);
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
        editorTimeline.setTrackMode(1);
        hideEditViews();
        backToMainNavigation();
    }

    public void refreshSelectedClip() {
        if (navigationBar.isShowing(R.string.nb_animate2) && !isMainTrackSelected()) {
            DragView dragView = trackView.getDragView();
            if (dragView != null) {
                dragView.select();
            }
        } else {
            editorTimeline.selectClip(selectedVideoClip);
        }
    }

    @Override
    public void onTimelineTouchDown() {
        currentIndex = 111;
        if (editManager.isPlaying()) {
            editManager.stop();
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
        editorTimeline.clearSelection();
        videoFragment.setDrawRectVisible(false);
        hideEditViews();

        if (navigationBar.isShowing(R.string.nb_video_edit1)||navigationBar.isShowing(R.string.nb_picture_edit1)) {
            //画中画
            if (isMainTrackSelected()) {
                backToMainNavigation();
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
        clearTimelineSelection();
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
            NvsVideoClip oldVideoClip = videoTrack.getClipByTimelinePosition(editManager.getCurrentPosition());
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


            TimelineBuilder.rebuild(timeline, TimelineData.getInstance());
            audioRecordHelper = AudioRecorder.getInstance();
            if (timeline==null) {
                return;
            }
            editorTimeline.setTimeline(timeline);
            editorTimeline.refresh();

            showDefaultMenu();
            refreshTimeline();
            TimeScale.setZoom(TimeScale.getZoom());

            //跳转到新添加片段的入点
            NvsVideoClip addVideoClip = timeline.getVideoTrackByIndex(0).getClipByIndex(pendingClipIndex);
            if (addVideoClip != null) {
                editManager.seekTo(0, addVideoClip.getInPoint());
                seekTimeline(addVideoClip.getInPoint());
            } else {
                //将timeline移动至称的恢复位置
                editManager.seekTo(0, currentPosition);
                seekTimeline(currentPosition);
            }
            notifyEditRefresh();
        } else if (requestCode == 101) {
            //画中画和overlay添加结束
            if (data != null) {
                MediaData info = data.getParcelableExtra(StringDecoder.decode(""));
                if (info == null) {
                    LogUtil.error(StringDecoder.decode(""));
                    return;
                }
                MeicamVideoClip clip = presenter.createFxVideoClip(info);
                if (TextUtils.isEmpty(clip.getFilePath())) {
                    return;
                }
                LogUtil.debug(StringDecoder.decode("") + clip.getTrimIn() + " " + clip.getTrimOut() + " " + clip.getInPoint() + "  " + clip.getOutPoint() + StringDecoder.decode("") + clip.getOrgDuration());
                //需要获得添加PIP的位置，即是该位置轨道的索引
                int videoTrackIndex = editManager.getPipTrackIndex(clip.getInPoint(), clip.getOutPoint());
                if (videoTrackIndex >= 4) {
                    String tips= String.format(getString(R.string.max_track_pip), 3);
                    ToastUtils.showTextToast(this,tips, 0);
                    return;
                }
                //添加并显示剪切视图
                editManager.addPipClip(clip, videoTrackIndex);
                trackView.refreshTracks(timeline);
                trackView.selectClipAt(videoTrackIndex - 1, clip.getInPoint());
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

                editorTimeline.updateTracks(false, false, true);
                showDefaultMenu();
                notifyEditRefresh();
            }
        } else if (requestCode == 102) {
            //overlay添加
            if (data == null) {
                return;
            }
            MediaData info = data.getParcelableExtra(StringDecoder.decode(""));
            if (info != null && !TextUtils.isEmpty(info.getPath())) {
                editManager.applyResource(info.getPath(), 1);
            }
        } else if (requestCode == 109) {
            if (data == null) {
                return;
            }
            refreshAudioTrack();
            clearTimelineSelection();
            String audioPath = data.getStringExtra(StringDecoder.decode(""));
            if (audioPath == null || audioPath.isEmpty()) {
                return;
            }
            int audioType = data.getIntExtra(StringDecoder.decode(""), 1);
            long len = data.getLongExtra(StringDecoder.decode(""), 0);
            if (audioType == 1) {
                insertAudioClip(audioPath, data.getStringExtra(StringDecoder.decode("")), 0, len * 1000, 3);
            } else {
                insertAudioClip(audioPath, data.getStringExtra(StringDecoder.decode("")), 0, len * 1000, 4);
            }

        } else if (requestCode == 104) {
            if (data == null) {
                return;
            }
            MediaData info = data.getParcelableExtra(StringDecoder.decode(""));
            if (info != null && !TextUtils.isEmpty(info.getPath())) {
                multiBottomPresenter.applyPath(info.getPath());
            }
        } else if (requestCode == 103) {
            editManager.notifyChanged(0);
            notifyEditRefresh();
        } else if (requestCode == 105) {

            if (!SubHelper.INSTANCE.isVip() || adType != AdType.TEMPLATE) {
                if (adType == AdType.DRAFT||adType==AdType.NEW_PROJECT) {
                    if (!SubHelper.INSTANCE.isVip()){
                        ArrayList payItems=collectPayFxBeans();
                        if (payItems.isEmpty()) {
                            startCompile();
                        }
                    }
                    else {
                        startCompile();
                    }
                }
            }
            else {
                startCompile();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (!handleBack()) {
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
                editorTimeline.clearSelection();
                navigationBar.show(R.string.nb_main0);
            }
        } else if(resId==R.id.tv_pro)
        {
            LogUtil.debug(StringDecoder.decode(""));

            SubscriptionActivity.COMPANION.start( this,StringDecoder.decode(""), "", 0);
        }else if (resId == R.id.tv_export_video) {
            if (adType==AdType.TEMPLATE) {
                if (templateUseManager != null) {
                    templateUseManager.loadTemplate(StringDecoder.decode(""));
                }
                return;
            }
            ArrayList payItems=collectPayFxBeans();
            if (SubHelper.INSTANCE.isVip() || payItems.isEmpty() || ShowGuard.Companion.getInstance().isUnlocked()) {
                startCompile();
            }
            else {

                FeatureMultiplePaymentDialog.newInstance( 1, payItems)
                        .setOnPayClick(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                SubscriptionActivity.COMPANION.start(DraftEditActivity.this, buildMenuKey(payItems),null,105);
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
                mediaFileConverter.cancel();
            }
            finish();
        } else if (resId == R.id.bt_compile_cancel) {
            String cancelText = statusText.getText().toString();
            //正在倒放时取消倒放
            if (getResources().getString(R.string.reverting).equals(cancelText)) {
                mediaFileConverter.cancel();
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
        DraftObserverHolder.instance.data.addObserver(engineObserver);
        AncestralBean ancestralBean = this.ancestralBean;
        if (ancestralBean != null) {
            AncestralReportKt.reportEvent(this, R.string.statistics_pg_preview, ancestralBean, null, null, null);
        }
        CardUtils.getAdManager(1).preload(StringDecoder.decode(""), this);
        CardUtils.getAdManager(0).preload(StringDecoder.decode(""), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DraftObserverHolder.instance.data.removeObserver(engineObserver);
        BottomViewHelper bottomViewHelper = this.bottomViewHelper;
        if (bottomViewHelper != null) {
            bottomViewHelper.detachView();
        }
        OperationHistory mediaStateHelper = this.mediaStateHelper;
        if (mediaStateHelper != null) {
            mediaStateHelper.clear();
        }
        TimeScale.clearListeners();
        TimeScale.resetZoom();
        View view = rootView;
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        CaptionEditor editManager = this.editManager;
        if (editManager != null) {
            editManager.release();
        }
    }
    private TextView statusLabel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Analytics event) {
        BaseInfo info = event.getInfo();
        if (info != null && getString(com.garrilia.story.ads_bus.R.string.more).equals(info.getName())) {
            openAssetPage(info.getType());
            return;
        }

        if (event.getType() == 1018) {
            int num = event.getIntValue();
            LogUtil.log(StringDecoder.decode("") + num);
            if (num == 4) {
                multiBottomPresenter.refreshStickerFragment();
            } else if (num == 16) {
                if (bottomContainer.getShowView() instanceof CaptionListView) {
                    bottomContainer.clearView();
                }
            } else if (num == 5) {
                multiBottomPresenter.refreshTransitionFragment(0);
            } else if (num == 32) {
                multiBottomPresenter.refreshTransitionFragment(1);
            } else if (num == 33) {
                multiBottomPresenter.refreshTransitionFragment(2);
            } else if (num == 1) {
                bottomViewHelper.resetView();
            }
        } else if (event.getType() == 1023) {

            if (info == null) {
                return;
            }
            if (info.getType() == 1) {
                editManager.applyEffectPackage(info.getPackageId());
            } else if (info.getType() == 2) {
                PackagedEffectResource endlessMediaInfo = ((PackagedEffectResource) info);
                Resource resource = endlessMediaInfo.getResource();
                MeicamVideoFx timelineVideoFx = editManager.applyTimelineFx(info, selectedVideoClip,
                        navigationBar.isShowing(com.garrilia.story.android.R.string.nb_video_edit1)
                                || navigationBar.isShowing(com.garrilia.story.android.R.string.nb_picture_edit1),
                        resource.isPayed(), resource.getPreviewUrl());
                if (timelineVideoFx != null) {
                    Analytics.post(timelineVideoFx.getIntensity(), 1036);
                }
            }
            return;
        } else if (event.getType() == 1046) {
            editManager.removeFxAt(clipInPoint, clipIndex);
            return;
        } else if (event.getType() == 1047) {
            editManager.deleteAllFx();
            return;
        } else if (event.getType() == 1024) {
            backToMainNavigation();
        } else if (event.getType() == 1026) {
            if (null == editManager || null == editorTimeline) {
                return;
            }
            String id = event.getStringValue();
            if (navigationBar.isShowing(com.garrilia.story.android.R.string.nb_video_edit1)
                    || navigationBar.isShowing(com.garrilia.story.android.R.string.nb_picture_edit1)) {
                editManager.updatePackageDetail(selectedVideoClip, event.getIntValue(), id, true);
            } else {
                editManager.updatePackageDetail(null, event.getIntValue(), id, false);
            }
        } else if (event.getType() == 1034) {
            editManager.updateClipFx(selectedVideoClip, event.getFloatValue());
            return;
        } else if (event.getType() == 1035) {
            editManager.updateTimelineFx(event.getFloatValue());
            return;
        } else if (event.getType() == 1039 || event.getType() == 1040 || event.getType() == 1041) {
            notifyEditRefresh();
        } else if (event.getType() == 1048) {
            editManager.applyToAllClips(selectedVideoClip);
            ToastUtils.showToast(this, com.garrilia.story.android.R.string.apply_to_all_clips);
        } else if (event.getType() == 1066) {
            editManager.applyAnimationToAll((AnimationData) event.getObject(), selectedVideoClip, 35);
            refreshSelectedClip();
        } else if (event.getType() == 1067) {
            editManager.applyAnimationToAll((AnimationData) event.getObject(), selectedVideoClip, 36);
            refreshSelectedClip();
        } else if (event.getType() == 1068) {
            editManager.applyAnimationToAll((AnimationData) event.getObject(), selectedVideoClip, 37);
            refreshSelectedClip();
        } else if (event.getType() == 1069) {
            videoFragment.pause();
            editManager.applyAnimationToClip((AnimationData) event.getObject(), selectedVideoClip, 35);
            refreshSelectedClip();
        } else if (event.getType() == 1070) {
            videoFragment.pause();
            editManager.applyAnimationToClip((AnimationData) event.getObject(), selectedVideoClip, 36);
            refreshSelectedClip();
        } else if (event.getType() == 1071) {
            videoFragment.pause();
            editManager.applyAnimationToClip((AnimationData) event.getObject(), selectedVideoClip, 36);
            refreshSelectedClip();
        } else if (event.getType() == 1072) {
            videoFragment.pause();
            editManager.cancelAnimations(selectedVideoClip);
            refreshSelectedClip();
        } else if (event.getType() == 1061) {
            multiBottomPresenter.showAdd();

        } else if (event.getType() == 1062) {
            draftBean = (EffectInfo) event.getInfo();
            if (draftBean == null) {
                return;
            }
            selectedVideoClip.setOrgDuration(selectedVideoClip.getTrimOut() - selectedVideoClip.getTrimIn());
            changeSpeedCurve(selectedVideoClip != null && !TextUtils.isEmpty(selectedVideoClip.getCurveSpeedName())
                    && selectedVideoClip.getCurveSpeedName().equals(draftBean.getName()) ? selectedVideoClip.getCurveSpeed() : draftBean.getEffectId(), draftBean.getName());
        } else if (event.getType() == 1064) {
            if (getString(com.garrilia.story.android.R.string.original).equals(info.getName())) {
                changeSpeedCurve("", "");
                notifyEditRefresh();
            } else {
                videoFragment.pause();
                bottomViewHelper.showSpeedCurveEdit(selectedVideoClip, info, new SpeedEditView.ClipEditListener() {
                    @Override
                    public void onSeek(long seekPosition) {
                        if (selectedVideoClip != null) {
                            NvsVideoClip clipObject = (NvsVideoClip) selectedVideoClip.getObject();
                            long pos = clipObject.GetTimelinePosByClipPosCurvesVariableSpeed(seekPosition);
                            pos = pos + clipObject.getTrimIn();
                            editManager.seekTo(0, pos);
                            seekTimeline(pos);
                        }
                    }

                    @Override
                    public void onTextEdited(String text) {
                        if (draftBean == null) {
                            return;
                        }
                        changeSpeedCurve(text, draftBean.getName());
                    }

                    @Override
                    public void onFinished(boolean complete) {
                        bottomContainer.clearView();
                        middleOperationView.setAllButtonsVisible(true);
                        TimelineSpan timelineSpan = editorTimeline.getTimelineSpan();
                        if (timelineSpan != null) {
                            timelineSpan.setEditable(true);
                        }
                        notifyEditRefresh();
                    }
                });
                middleOperationView.setAllButtonsVisible(false);
                TimelineSpan timelineSpan = editorTimeline.getTimelineSpan();
                if (timelineSpan != null) {
                    timelineSpan.setEditable(true);
                }
            }
        } else if (event.getType() == 1087) {
            MaskInfoData maskInfoData = (MaskInfoData) info;
            if (maskInfoData != null) {
                editManager.applyMask(maskInfoData, selectedVideoClip, videoFragment.getVideoView());
            }
        } else if (event.getType() == 1095) {
            middleOperationView.setEditButtonsVisible(true);
            editorTimeline.refresh();
            notifyEditRefresh();
        } else if (event.getType() == 1096) { //重置调节参数
            if (selectedVideoClip == null) {
                TimelineData.getInstance().getMeicamAdjustData().reset();
                ResolutionHelper.applyTimelineAdjust(timeline, TimelineData.getInstance());
            } else {
                selectedVideoClip.getMeicamAdjustData().reset();
                selectedVideoClip.setAdjustEffects();
            }
            CaptionEditor.getInstance().notifyChanged(0);
        } else if (event.getType() == 1097) {
            //应用所有
            if (selectedVideoClip == null) {
                return;
            }
            MeicamAdjustData currentClipAdjust = selectedVideoClip.getMeicamAdjustData();
            List<MeicamVideoTrack> videoTracks = TimelineData.getInstance().getMeicamVideoTrackList();
            if (!CollectionUtils2.isEmpty(videoTracks)) {
                for (int i = 0; i < videoTracks.size(); i++) {
                    List<ClipInfo> clips = videoTracks.get(i).getClipInfoList();
                    if (!CollectionUtils2.isEmpty(clips)) {
                        for (ClipInfo info1 : clips) {
                            if (info1 instanceof MeicamVideoClip) {
                                if (info1 == selectedVideoClip) {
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
        pendingSeekTime = editManager.getCurrentPosition();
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
            videoFragment.resetLiveWindow();
            editManager.notifyChanged(2);
            if (pendingClipIndex == -1) {
                seekTimeline(editManager.getCurrentPosition());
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
        editManager.toggleOriginalVoice();
        notifyEditRefresh();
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
        MeicamVideoFx videoTrackVideoFx = TimelineData.getInstance().getFilterFx();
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
                String imgPath = videoClip.getImagePath();
                if (fxIsPayed == 1) {
                    return new PayFxBean(getString(com.garrilia.story.android.R.string.sub_menu_name_edit_animation), imgPath);
                }
            }
        }
        return null;
    }
}
