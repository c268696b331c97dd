package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.base.bean.Navigation;
import com.veltatix.base.bean.Navigation.MenuItemBean;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.utils.TimeFormatter;
import com.veltatix.base.view.NavigationBar;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamTheme;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.activity.presenter.EditorPresenter;
import com.veltatix.myvideo.bean.CoverInfo;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYEditorTimelineTrackView;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.AdType;
import renvolix.AudioRecorder;
import renvolix.BuildConfig;
import renvolix.ClipItem;
import renvolix.DraftEditView;
import renvolix.DraftSession;
import renvolix.EditManager;
import renvolix.EffectListProvider;
import renvolix.FxListener;
import renvolix.MediaFileConverter;
import renvolix.NavigationHelper;
import renvolix.PlaybackControlView;
import renvolix.ResourceCallback;
import renvolix.ResultListener;
import renvolix.TimeScale;
import renvolix.TimelineClipCollector;
import renvolix.TrackItemFactory;

import java.util.ArrayList;
import java.util.List;

public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener, MYEditorTimeLine.OnScrollListener, MYEditorTimeLine.OnSelectListener, EditManager.Listener, DraftEditView, PlaybackControlView, FxListener.Callback,ResourceCallback.LoadListener, ResourceCallback.SelectListener, TimeScale.ScaleListener, ResultListener {

    private static final String TAG =  StringDecoder.decode("");

    private NavigationBar navigationBar;

    private VideoFragment videoFragment;

    public String draftPath;

    private RelativeLayout containerLayout;
    private final int audioRequestCode;
    private final int fragmentTypeAudio;

    private boolean hasPendingChange;

    private MYEditorTimeLine timeLine;//时间轴view
    private MYEditorTimelineTrackView trackView;//轨道选择
    private TextView durationText;
    private TextView labelText;

    private BottomViewHelper bottomViewHelper;
    private ImageView previewImage;
    private MYMiddleOperationView middleOperationView;
    private final int fragmentTypeCover;

    private int currentIndex;
    private MeicamVideoClip currentVideoClip;
    private long clipInPoint;
   private int clipIndex;

    private MediaFileConverter menuHelper;
  private AudioRecorder audioRecordHelper;
    private TextView exportButton;
    private ClipItem selectedItem;

    private TextView progressText;

    CoverInfo draftBean;
    private AncestralBean ancestralBean;
    private EditManager editorManager;

    private NvsTimeline timeline;
    private AdType editMode;
    private long currentPosition;

    private MeicamAudioClip audioClip;
    private MeicamTimelineVideoFxClip filterFxClip2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft_edit;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        Intent intent = getIntent();
        if (intent != null) {
            editMode = (AdType) intent.getSerializableExtra(StringDecoder.decode(""));
            ancestralBean = (AncestralBean) intent.getParcelableExtra(StringDecoder.decode(""));
            if (editMode == AdType.TEMPLATE|| editMode==AdType.PIP) {
                ArrayList assetArrayList = intent.getParcelableArrayListExtra(StringDecoder.decode(""));
                presenter.buildMainTrack(assetArrayList);
            } else if (editMode == AdType.DRAFT) {
                draftPath = intent.getStringExtra(StringDecoder.decode(""));
                presenter.setDraftDir2(draftPath);
            }
            DraftSession.getInstance().setDraftPath(draftPath);
        }
        presenter.loadTimeline();

        bottomViewHelper = new BottomViewHelper(new EditorPresenter());
        editorManager = presenter.getStreamingManager();
        timeline = presenter.getTimeline();
        menuHelper = MediaFileConverter.getInstance();
        if (timeline == null) {
            LogUtil.print(StringDecoder.decode(""));
            finish();
            return;
        }
        audioRecordHelper = AudioRecorder.getInstance().buildRecorder();
        editorManager.setHasFaceEffect(TimelineDataUtil.hasFaceEffet());
    }

    private void initNavigationBar() {
        if (editMode == AdType.PIP) {
            navigationBar.addNavigation(R.string.nb_pip1,
                    R.string.nb_empty, 0)
                    .addItem(new MenuItemBean(R.string.sub_pic_in_menu_add_pic).setIconId(R.drawable.ic_edit_0_pip))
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
        setRatio(TimelineData.getInstance().getMakeRatio());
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
                trackView.clearSelect();
                if(currentMenuId == R.string.nb_ratio1){
                    timeLine.setTimelineTransitionVisable(true);
                }else if (currentMenuId == R.string.nb_sticker1) {
                    videoFragment.setEditEnabled(false);
                    videoFragment.setCurrentCaption((NvsTimelineCaption) null);
                    videoFragment.setCurrentCompoundCaption((NvsTimelineCompoundCaption) null);
                    videoFragment.setCurrentSticker((NvsTimelineAnimatedSticker) null);
                }else if (currentMenuId == R.string.nb_pip1) {
                    videoFragment.setBoxVisibility(View.GONE);
                }else if(currentMenuId == R.string.nb_effect2){
                    filterFxClip2 = null;
                }
                if (nextMenuId == R.string.nb_main0) {
                    if (currentMenuId == R.string.nb_picture_edit1 || currentMenuId == R.string.nb_video_edit1) {
                        if (isAtFirstPipIndex()) {
                            resetEditState();
                        } else {
                            //返回到画中画第一级
                            videoFragment.setBoxVisibility(View.GONE);
                            videoFragment.setSelectedClip((MeicamVideoClip) null, 0);
                            navigationBar.show(R.string.nb_pip1);
                        }
                        return true;
                    }
                    resetEditState();
                    return true;
                }
                if (nextMenuId == R.string.nb_video_edit1) {
                    timeLine.cancelSelect();
                    if (currentVideoClip != null && currentVideoClip.getVideoType().equals(StringDecoder.decode(""))) {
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
                    if (menuItemBean.getNameId() == R.string.main_menu_name_edit) {
                        long selectedAssertSpan = TimelineData.getInstance().getTitleThemeDuration();
                        boolean isAddTheme = TimelineData.getInstance().isAddTitleTheme();
                        long baseDuration = presenter.getBaseDuration();
                        if (isAddTheme && baseDuration < selectedAssertSpan) {
                            baseDuration = selectedAssertSpan;
                            timeLine.seekTo(baseDuration);
                        }
                        timeLine.setSelectSpan(baseDuration);
                        int index = timeLine.getClipIndex( baseDuration);
                        List<ClipInfo> clipInfoList = TimelineDataUtil.getMainTrackVideoClip();
                        if (clipInfoList != null && clipInfoList.size() > index && index != -1) {
                            currentVideoClip = (MeicamVideoClip) clipInfoList.get(index);
                            clipInPoint = currentVideoClip.getInPoint();
                            clipIndex = 0;
                        }
                        //设置数据类的点击值
                        TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
                        trackView.showMainTrack();
                        if (currentVideoClip != null && StringDecoder.decode("").equals(currentVideoClip.getVideoType())) {
                            navigationBar.show(R.string.nb_picture_edit1);
                            return true;
                        }
                    } else if (menuItemBean.getNameId() == R.string.main_menu_name_ratio) {
                        MeicamTheme mMeicamTheme = TimelineData.getInstance().getMeicamTheme();
                        if (mMeicamTheme != null && !TextUtils.isEmpty(mMeicamTheme.getThemePackageId())) {
                            // 当前是有模板的情况下提示
                            showConfirmDialog("", getString(R.string.cancel_theme_change_ratio),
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
                    MenuItemBean itemBean = handleSubMenuClick(menuItem);
                    return itemBean;
                }

                if (currentTitleId == R.string.nb_video_edit1 || currentTitleId == R.string.nb_picture_edit1) {
                    handleVideoEditMenu(menuItem);
                } else if (currentTitleId == R.string.nb_change_speed2) {
                    handleSpeedMenu(menuItem);
                } else if (currentTitleId == R.string.nb_animate2) {
                    handleAnimateMenu(menuItem);
                } else if (currentTitleId == R.string.nb_filter1) {
                    handleFilterMenu(menuItem);
                } else if (currentTitleId == R.string.nb_effect1 || currentTitleId == R.string.nb_effect2) {
                    handleEffectMenu(menuItem);
                } else if (currentTitleId == R.string.nb_sticker1) {
                    handleSubStickerMenu(menuItem);
                } else if (currentTitleId == R.string.nb_watermark1) {
                    handleOverlayMenu(menuItem);
                } else if (currentTitleId == R.string.nb_audio1) {
                    handleAudioMenu(menuItem);
                } else if (currentTitleId == R.string.nb_audio2) {
                    handleAudioEditMenu(menuItem);
                } else if (currentTitleId == R.string.nb_pip1) {
                    if (R.string.sub_pic_in_menu_add_pic == menuItem.getNameId()) {
                        AlbumSelectActivity.launcher.start(DraftEditActivity.this, AdType.ALBUM, null, AlbumSelectActivity.Mode.IMAGE, 101);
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
                item.setObject(clipInfo.getObject());
            }
        }

        Object clip = TrackItemFactory.create(itemType, item, mStreamingStartTime, index, timeline);
        if (StringDecoder.decode("").equals(item.getType())) {
            refreshAudioTrack();
        } else {
            trackView.setTrackData(TimelineClipCollector.getInstance().buildClipMapByType(item.getType()), editorManager.getTimeline().getDuration());
        }

        editorManager.seekTimeline(0);
        pushDefaultState();
        return clip;
    }

    /**
     * 时间轴缩放的回调
     */
    @Override
    public void onScaleChanged(double scale, float duration) {
        editorManager.seekTimeline(0);
        setPlayheadPosition(editorManager.getCurrentPosition());
    }

    @Override
    public void onPlayStateChanged(int playState) {
        showDefaultMenu();
        if (playState == 1) {
            trackView.updateTrackArea(timeline.getDuration()); // 更新轨道区域。
            timeLine.refresh();//更新时间轴
            setTrackVisible(true);
        } else if (playState == 3) {
            if (navigationBar.isShowing(R.string.nb_video_edit1) || navigationBar.isShowing(R.string.nb_picture_edit1)) {
                if (isAtFirstPipIndex()) {
                    long stamp = editorManager.getCurrentPosition();
                    timeLine.setSelectSpan(stamp);
                    NvsVideoClip tempClip = timeLine.getCurrentClip();
                    if (tempClip == null) {
                        return;
                    }
                    //通过时间戳获取要操作的数据
                    ClipInfo mcClip = TimelineDataUtil.getVideoClip(0, tempClip.getInPoint());
                    if (mcClip != null) {
                        currentVideoClip = (MeicamVideoClip) mcClip;
                        currentPosition = currentVideoClip.getInPoint();
                        TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
                    }
                } else {
                    //更新轨道的播放头位置
                    int trackIndex = selectedItem.getTrackIndex();
                    long stamp = selectedItem.getInPoint();
                    trackView.updatePlayhead(trackIndex, (int) stamp);//更新轨道的播放头位置
                    currentVideoClip = (MeicamVideoClip) TimelineDataUtil.getVideoClip(1+trackIndex, stamp);
                    TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
                    clipInPoint = stamp;
                    clipIndex = trackIndex + 1;
                }
            }
        } else if (playState == 4) {
            if (navigationBar.isShowing(R.string.nb_video_edit1)) {
                if (isAtFirstPipIndex()) {
                    long stamp = editorManager.getCurrentPosition();
                    timeLine.setSelectSpan(stamp);
                    NvsVideoClip tempClip = timeLine.getCurrentClip();
                    if (tempClip == null) {
                        return;
                    }
                    //通过时间戳获取要操作的数据
                    ClipInfo mcClip = TimelineDataUtil.getVideoClip(0, tempClip.getInPoint());
                    if (mcClip != null) {
                        currentVideoClip = (MeicamVideoClip) mcClip;
                        currentPosition = currentVideoClip.getInPoint();
                        TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
                    }
                } else {
                    //更新轨道的播放头位置
                    int trackIndex = selectedItem.getTrackIndex();
                    long stamp = selectedItem.getInPoint();
                    trackView.updatePlayhead(trackIndex, (int) stamp);//更新轨道的播放头位置
                    currentVideoClip = (MeicamVideoClip) TimelineDataUtil.getVideoClip(1+trackIndex, stamp);
                    TimelineData.getInstance().setSelectedMeicamClipInfo(currentVideoClip);
                    clipIndex = trackIndex + 1;
                }
            }
        }else if (playState == 5) {
            if(navigationBar.isShowing(R.string.nb_video_edit1)){
                if(!isAtFirstPipIndex()&&currentVideoClip != null){

                    trackView.setTimeline(timeline);
                    int trackIndex = selectedItem.getTrackIndex();
                    long stamp = selectedItem.getInPoint();
                    trackView.updatePlayhead(trackIndex, (int) stamp);//更新轨道的播放头位置
                }
            }
        }else if (playState == 2){
            trackView.updateTrackArea(timeline.getDuration()); // 更新轨道区域。
            if(currentVideoClip!=null){
                setPlayheadPosition(currentVideoClip.getOutPoint());
            }
        }
        TimeScale.setZoom(TimeScale.getZoom());  // 更新刻度的显示。
    }

    @Override
    public void onScrollSeek(int scrollX, int scaleX, boolean isTimeLineScroll) {
        if (timeLine.getNowScrollX() != scaleX && scrollX != scaleX && scrollX != timeLine.getNowScrollX()) {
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
            videoFragment.seekTimeline(position, 0);
        }
        timeLine.getMultiThumbnailSequenceView().smoothScrollTo(scrollX, 0);
        hasPendingChange = false;
        middleOperationView.setDurationText(TimeFormatter.format(TimeScale.toMillis(scrollX)) + StringDecoder.decode("") + TimeFormatter.format(timeline.getDuration()));
        videoFragment.updateCurrentTime(editorManager.getCurrentPosition());
    }

    @Override
    public void setTrackPosition(int trackIndex, long stampPosition) {
        MYEditorTimelineTrackView trackView = this.trackView;
        if (trackView != null) {
            trackView.updatePlayhead(trackIndex, stampPosition);
        }
    }

    @Override
    public void refreshTrackItem(int trackIndex, long stampPosition,  ClipItem item) {
        trackView.refreshItem(item, true);
    }

    @Override
    public void updateTimelinePosition(int trackIndex, boolean isPrevious) {
        long emsCurrentPosition = editorManager.getTrackPosition(trackIndex);
        timeLine.scrollTo(emsCurrentPosition, isPrevious);
    }

    @Override
    public void onTrackItemMoved(int selectedTrackId, boolean isUpdatePosition, long updatePosition, long stampPosition) {
        if(BuildConfig.DEBUG){
            Log.d(TAG,StringDecoder.decode("") + selectedTrackId + StringDecoder.decode("") + isUpdatePosition + StringDecoder.decode("") + updatePosition + StringDecoder.decode("") + stampPosition);
        }
        editorManager.prepareTrackChange(selectedTrackId, isUpdatePosition, updatePosition);
        boolean playState = presenter.needRefresh();
        editorManager.applyTrackChange(selectedTrackId, isUpdatePosition, updatePosition);
        if (playState) {
            onPlayStateChanged(-1);
        }
        refreshTimelineViews();
        TimeScale.setZoom(TimeScale.getZoom());//刷新时间标尺
        pushDefaultState();
    }

}
