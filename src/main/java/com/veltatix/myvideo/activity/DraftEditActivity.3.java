package com.veltatix.myvideo.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.BarUtils;
import com.veltatix.base.utils.PermissionUtils;
import com.veltatix.base.utils.ResourceUtils;
import com.veltatix.base.utils.TimeFormatter;
import com.veltatix.base.utils.ToastUtil;
import com.veltatix.base.view.NavigationBar;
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
import com.veltatix.myvideo.bean.CoverInfo;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.BottomContainer;
import com.veltatix.myvideo.view.CaptionEditView;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.veltatix.myvideo.view.MYEditorTimelineTrackView;
import com.veltatix.myvideo.view.MYMiddleOperationView;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.veltatix.myvideo.view.RecordView;
import com.veltatix.myvideo.view.editview.AudioFadeEditView;
import com.veltatix.myvideo.view.editview.FloatEditView;
import com.veltatix.myvideo.view.editview.SpeedEditView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.ActivityRouter;
import renvolix.EditManager;
import renvolix.EffectInfo;
import renvolix.DraftEditView;
import renvolix.EditListener;
import renvolix.PlaybackControlView;
import renvolix.AudioRecorder;
import renvolix.ClipItem;
import renvolix.FxListener;
import renvolix.ResourceCallback;
import renvolix.TimeScale;
import renvolix.TimelineClipCollector;
import renvolix.AdType;
import renvolix.ResultListener;
import renvolix.ToastUtils;
import renvolix.ShowGuard;
import renvolix.ActivityResultHelper;
import defPackage.MusicActivity;
import java.util.HashMap;
import java.util.List;

/**
 * 剪辑页面界面
 */
public class DraftEditActivity extends BaseMvpActivity<DraftEditPresenter> implements View.OnClickListener, MYEditorTimeLine.TimelineListener, MYEditorTimeLine.ScrollListener, EditManager.Callback, DraftEditView, PlaybackControlView, FxListener.Callback, ResourceCallback.Listener, ResourceCallback.Observer, TimeScale.ScaleListener, ResultListener {
    private ClipItem selectedItem;
    private MeicamVideoClip currentVideoClip;
    private AdType editMode;
    private TextView tipText;
    private long currentPosition;
    private View decorView;
    private boolean playbackAtEnd;
    private BottomViewHelper bottomViewHelper;
    private MultiBottomPresenter captionStyleController;
    private ImageView previewImage;
    private TextView bottomTipView;
    private TextView exportButton;
    private TextView durationText;
    private MYMiddleOperationView middleOperationView;
    private MYEditorTimeLine timeLine;
    private MYEditorTimelineTrackView trackView;
    private MYMultiBottomView multiBottomView;
    private NavigationBar navigationBar;
    private BottomContainer bottomContainer;
    private EditManager editorManager;
    private NvsTimeline timeline;
    private VideoFragment videoFragment;
    private int editType;
    private RelativeLayout containerLayout;
    private final int audioRequestCode;
    private final int extraFxType;
    private int currentIndex;
    private HashMap<Integer, List<ClipItem>> audioClipMap;
    private MeicamAudioClip audioClip;
    private MeicamCaptionClip selectedCaptionClip;
    private MeicamStickerClip selectedStickerClip;
    private MeicamTimelineVideoFxClip timelineFxClip;
    private MeicamCompoundCaptionClip compoundCaptionClip;
    private AudioRecorder audioRecordHelper;
    private int keyboardHeight;
    private boolean keyboardShown;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private boolean needMeasureKeyboard;
    private int currentVideoIndex;
    CoverInfo draftBean;

    private void handleStickerMenu(com.veltatix.base.bean.MenuBean.MenuItem subMenuItem) {
        if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_delete) {
            if (editorManager.removeStickerClip(selectedStickerClip)) {
                refreshStickerTrack();
                navigationBar.show(R.string.nb_sticker1);
            }
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_mirror) {
            editorManager.mirrorStickerClip(selectedStickerClip);
            NvsTimelineAnimatedSticker timelineAnimatedSticker = selectedStickerClip.getObject();
            videoFragment.refreshStickerBox(timelineAnimatedSticker);
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_copy) {
            MeicamStickerClip copyClip = editorManager.copyStickerClip(selectedStickerClip);
            if (copyClip != null) {
                refreshStickerTrack();
                trackView.selectTrackClip((int) copyClip.getzValue(), copyClip.getInPoint());
            }
        } else if (subMenuItem.getNameId() == R.string.sub_menu_sticker_edit_voice) {
            editorManager.toggleStickerVoice(selectedStickerClip);
        }
    }

    private void handleCaptionMenu(com.veltatix.base.bean.MenuBean.MenuItem subMenuItem) {
        if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_delete) {
            if (editorManager.removeCaptionClip(selectedCaptionClip)) {
                refreshStickerTrack();
                navigationBar.show(R.string.nb_sticker1);
            }
        } else if (subMenuItem.getNameId() == R.string.sub_menu_caption_edit_style) {
            showCaptionStyleDialog();
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_copy) {
            MeicamCaptionClip copyClip = editorManager.copyCaptionClip(selectedCaptionClip);
            if (copyClip != null) {
                refreshStickerTrack();
                trackView.selectTrackClip((int) copyClip.getzValue(), copyClip.getInPoint());
            }
        }
    }

    private void handleCompoundCaptionMenu(com.veltatix.base.bean.MenuBean.MenuItem subMenuItem) {
        if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_copy) {
            MeicamCompoundCaptionClip copyClip = editorManager.copyCompoundCaptionClip(compoundCaptionClip);
            if (copyClip != null) {
                refreshStickerTrack();
                trackView.selectTrackClip((int) copyClip.getzValue(), copyClip.getInPoint());
            }
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_delete) {
            if (editorManager.removeCompoundCaptionClip(compoundCaptionClip)) {
                refreshStickerTrack();
                navigationBar.show(R.string.nb_sticker1);
            }
        }
    }

    private void handleOverlayMenu(com.veltatix.base.bean.MenuBean.MenuItem subMenuItem) {
        EditListener changeListener = new EditListener() {
            @Override
            public void onIndexChanged(int flag) {
                pushDefaultState();
            }

            @Override
            public void onStateChanged(int index, boolean fromUser, int indexType) {
                if (fromUser) {
                    if (indexType == 5) {
                        videoFragment.setOverlayOpacity((float) index / 100);
                    } else if (indexType == 4) {
                        videoFragment.setOverlayScale((float) index / 1000);
                    } else if (indexType == 2) {
                        videoFragment.setOverlayRotation((float) index * 0.64f);
                    }
                }
            }

            @Override
            public void onItemChanged(EffectInfo info, boolean applyAll) {
                videoFragment.setEditMode(2);
                if (info.getType() == 0) {
                    videoFragment.applyOverlay(info.getAssetPath(), info.getType());
                } else {
                    videoFragment.applyOverlayType(info.getType());
                    pushDefaultState();
                }
                if (info.getType() != 3) {
                    videoFragment.setOverlayBoxVisible(true);
                    videoFragment.refreshOverlay();
                }
            }
        };
        if (subMenuItem.getNameId() == R.string.sub_menu_tab_watermark) {
            captionStyleController.showOverlayMenu(0, changeListener);
            updateWatermarkVisibility();
        } else if (subMenuItem.getNameId() == R.string.sub_menu_comb_name_effect) {
            captionStyleController.showOverlayMenu(1, changeListener);
            updateFxNavigationLabel();
        }
    }

    private void handleAudioMenu(com.veltatix.base.bean.MenuBean.MenuItem subMenuItem) {
        if (subMenuItem.getNameId() == R.string.sub_add_voice_music) {
            MusicActivity.Companion.startForResult(this, 0);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_record) {
            bottomViewHelper.showRecordView(new RecordView.RecordListener() {
                @Override
                public void onStartRecord() {
                    if (!PermissionUtils.isGranted(new String[]{StringDecoder.decode("")})) {
                        PermissionUtils.permission(StringDecoder.decode("")).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                if (audioRecordHelper != null) {
                                    audioRecordHelper.startRecord(DraftEditActivity.this);
                                }
                            }

                            @Override
                            public void onDenied() {
                            }
                        }).request();
                    } else {
                        if (audioRecordHelper != null) {
                            audioRecordHelper.startRecord(DraftEditActivity.this);
                        }
                    }
                }

                @Override
                public void onDismiss(boolean show) {
                    bottomContainer.dismissView();
                }

                @Override
                public void onStopRecord() {
                    if (!PermissionUtils.isGranted(new String[]{StringDecoder.decode("")})) {
                        return;
                    }
                    if (audioRecordHelper != null) {
                        audioRecordHelper.stopRecord();
                    }
                }
            });
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_analysis) {
            MusicActivity.Companion.startForResult(this, 1);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
    }

    private void handleAudioEditMenu(com.veltatix.base.bean.MenuBean.MenuItem subMenuItem) {
        if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_divide) {
            int cutResult = editorManager.cutAudioClip(this);
            if (cutResult == 4) {
                ToastUtil.showShort(R.string.audio_unable_cut);
            }
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_speed) {
            if (audioClip != null) {
                bottomViewHelper.showFloatEdit((float) audioClip.getSpeed(), audioClip.isKeepAudioPitch(), new FloatEditView.FloatEditListener() {
                    @Override
                    public void onValueChanged(float progress, boolean keepPitch) {
                        editorManager.changeAudioSpeed(progress, keepPitch);
                        TimelineDataUtil.refreshMeicamAudioClipByTrackIndex(audioClip.getTrackIndex());
                        trackView.setTimelineDuration(timeline.getDuration());
                        refreshAudioTrack();
                        ClipItem clipInfo = TimelineClipCollector.getInstance().findClip(audioClipMap, audioClip.getTrackIndex(),
                                audioClip.getInPoint());
                        trackView.setSelect(clipInfo);
                        setPreviewDirty(true);
                        pushDefaultState();
                    }

                    @Override
                    public void onDismiss(boolean show) {
                        bottomContainer.dismissView();
                    }
                });
            }
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_volume) {
            if (audioClip != null) {
                bottomViewHelper.showSeekBarEdit(200, (int) (audioClip.getVolume() * 200 / 8), R.string.sub_menu_name_edit_volume, audioClip.getType(), new EditListener() {
                    @Override
                    public void onStateChanged(int v, boolean byMan, int indexType) {
                        editorManager.changeAudioVolume(v * 8.0f / 200);
                    }

                    @Override
                    public void onToggled(boolean open) {
                        bottomContainer.dismissView();
                    }
                });
            }
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_copy) {
            editorManager.copyAudioClip(this);
        } else if (subMenuItem.getNameId() == R.string.sub_menu_name_edit_delete) {
            editorManager.removeAudioClip();
        } else if (subMenuItem.getNameId() == R.string.main_menu_name_transition) {
            if (audioClip != null) {
                bottomViewHelper.showAudioFadeEdit(audioClip, new AudioFadeEditView.FadeEditListener() {
                    @Override
                    public void onFadeChanged(int fadeIn, int fadeOut) {
                        editorManager.changeAudioFade(fadeIn, fadeOut);
                        refreshAudioTrack();
                        ClipItem clipInfo = TimelineClipCollector.getInstance().findClip(audioClipMap, audioClip.getTrackIndex(), audioClip.getInPoint());
                        trackView.setSelect(clipInfo);
                        pushDefaultState();
                    }

                    @Override
                    public void onDismiss(boolean show) {
                        bottomContainer.dismissView();
                    }

                });
            }
        } else if (subMenuItem.getNameId() == R.string.sub_menu_audio_edit_change_voice) {
            bottomViewHelper.showAudioEffect(audioClip, new EditListener() {
                @Override
                public void onItemChanged(EffectInfo info, boolean applyAll) {
                    editorManager.changeVoice(info.getEffectId());
                }

                @Override
                public void onToggled(boolean open) {
                    bottomContainer.dismissView();
                }
            });

        }
    }

    private void handleCanvasMenu(com.veltatix.base.bean.MenuBean.MenuItem subMenuItem) {
        if (subMenuItem.getNameId() == R.string.sub_menu_canvas_color) {
            bottomViewHelper.showCanvasColor(currentVideoClip, new EditListener() {
                @Override
                public void onItemChanged(EffectInfo info, boolean applyAll) {
                    if (applyAll) {
                        ToastUtils.showToast(getApplicationContext(), R.string.apply_to_all_clips);
                        editorManager.applyBackgroundToAll(info.getCommonInfo(), 0);
                    } else {
                        long currentTimelineSelection = EditManager.getInstance().getCurrentPosition();
                        MeicamVideoClip videoClip = EditManager.getInstance().getVideoClip(currentTimelineSelection, 0);
                        editorManager.applyBackground(videoClip, info.getCommonInfo(), 0);

                    }
                    pushDefaultState();
                }

                @Override
                public void onToggled(boolean open) {
                    bottomContainer.dismissView();
                }
            });
        } else if (subMenuItem.getNameId() == R.string.sub_menu_canvas_style) {
            bottomViewHelper.showCanvasStyle(currentVideoClip, new EditListener() {
                @Override
                public void onItemChanged(EffectInfo info, boolean applyAll) {
                    // 应用到所有
                    if (applyAll) {
                        editorManager.applyStyleToAll(info.getAssetPath(), 1);
                        pushDefaultState();
                    } else {
                        long currentTimelineSelection = EditManager.getInstance().getCurrentPosition();
                        MeicamVideoClip videoClip = EditManager.getInstance().getVideoClip(currentTimelineSelection, 0);
                        if (TextUtils.isEmpty(info.getAssetPath())) {
                            if (info.getCoverPath().equals(ResourceUtils.getResourcePath(R.mipmap.ic_canvas_add_resource))) {
                                //跳转素材选择页面
                                Bundle bundle = new Bundle();
                                bundle.putInt(StringDecoder.decode(""), 2);
                                ActivityRouter.getInstance().startActivityForResult(DraftEditActivity.this, MaterialSingleSelectActivity.class, bundle, 102);
                            } else {
                                editorManager.clearBackgroundStyle(videoClip, true);
                            }
                        } else {
                            editorManager.applyStyle(info.getAssetPath(), 1);
                        }
                        pushDefaultState();
                    }

                }

                @Override
                public void onToggled(boolean open) {
                    bottomContainer.dismissView();
                }
            });
        } else if (subMenuItem.getNameId() == R.string.sub_menu_canvas_blur) {
            bottomViewHelper.showCanvasBlur(currentVideoClip, new EditListener() {
                @Override
                public void onItemChanged(EffectInfo info, boolean applyAll) {
                    if (applyAll) {
                        ToastUtils.showToast(getApplicationContext(), R.string.apply_to_all_clips);
                        editorManager.applyBackgroundToAll(String.valueOf(info.getEffectStrength()), 2);
                    } else {
                        long currentTimelineSelection = EditManager.getInstance().getCurrentPosition();
                        MeicamVideoClip videoClip = EditManager.getInstance().getVideoClip(currentTimelineSelection, 0);
                        editorManager.applyBackground(videoClip, String.valueOf(info.getEffectStrength()), 2);
                    }
                    pushDefaultState();
                }

                @Override
                public void onToggled(boolean open) {
                    bottomContainer.dismissView();
                }
            });
        }
    }

    private void handleLayoutMenu(com.veltatix.base.bean.MenuBean.MenuItem subMenuItem) {
        videoFragment.stopEngine();
        editorManager.changeRatio((int) subMenuItem.getExtra());
        RelativeLayout containerLayout = videoFragment.getPreviewLayout();
        int width = containerLayout.getWidth();
        int height = containerLayout.getHeight();
        videoFragment.resetLiveWindow();
        videoFragment.setLiveWindowSize(width, height);
        editorManager.refreshPlayback(0);
        pushDefaultState();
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
                    keyboardHeight = decorViewHeight - visibleHeight - BarUtils.getStatusBarHeight()
                            - BarUtils.getNavBarHeight((Context) DraftEditActivity.this);
                    needMeasureKeyboard = false;
                    if (multiBottomView.isShow() && multiBottomView.getType() == 3) {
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
        if (ActivityResultHelper.Companion.shouldHideTip() || editMode == AdType.NONE || ShowGuard.Companion.getInstance().isActive()) {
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
        videoFragment.setTimeline(timeline);
        videoFragment.setPlayerListener(new VideoFragment.PlayerListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                boolean playing = state == 3;
                if (playing) {
                    videoFragment.setOverlayBoxVisible(false);
                } else {
                    videoFragment.updateSelectBox(trackView.getSelectedClip(), trackView.getDragViewType());
                }
                middleOperationView.setPlaySelected(playing);
                if (playing) {
                    currentIndex = 1;
                }
            }

            @Override
            public void onPlaybackStopped(NvsTimeline t) {
                if (editorManager.getCurrentPosition() + 50000L >= timeline.getDuration()) {
                    playbackAtEnd = true;
                    String s1 = TimeFormatter.formatTime(timeline.getDuration());
                    middleOperationView.setDurationText(s1 + StringDecoder.decode("") + s1);
                }
            }

            @Override
            public void onPlaybackPosition(NvsTimeline t, long pos) {
                playbackAtEnd = false;
                middleOperationView.setDurationText(TimeFormatter.formatTime(pos) + StringDecoder.decode("") +
                        TimeFormatter.formatTime(timeline.getDuration()));
                if (timeLine == null) {
                    return;
                }
                if (timeline == null) {
                    return;
                }
                seekToPosition(pos);
                videoFragment.updateOverlayAt(editorManager.getCurrentPosition());
                if (bottomContainer.getShowView() instanceof SpeedEditView) {
                    ((SpeedEditView) bottomContainer.getShowView()).updatePlayPosition(pos);
                }
            }

            @Override
            public void onPlaybackEOF(NvsTimeline t) {
                if (navigationBar.isShowing(R.string.nb_background1)) {
                    syncSelectedClip();
                    videoFragment.updateSelectBox(TimelineData.getInstance().getSelectedMeicamClipInfo(), 0);
                }
                if (bottomContainer.getShowView() instanceof SpeedEditView) {
                    editorManager.seekTo(currentVideoClip.getInPoint(), 0);
                    seekToPosition(currentVideoClip.getInPoint());
                    NvsVideoClip videoclip = (NvsVideoClip) currentVideoClip.getObject();
                    ((SpeedEditView) bottomContainer.getShowView()).updatePlayPosition(videoclip.GetClipPosByTimelinePosCurvesVariableSpeed(currentVideoClip.getInPoint()) - videoclip.getTrimIn());

                }
            }

        });
        videoFragment.setPreviewListener(new VideoFragment.PreviewListener() {
            @Override
            public void onPreviewEvent() {
                editorManager.handlePreviewEvent(currentVideoIndex);
            }
        });
    }

}
