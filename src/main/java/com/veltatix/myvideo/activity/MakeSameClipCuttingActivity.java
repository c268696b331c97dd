package com.veltatix.myvideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.manager.AppManager;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.edit.ClipEditor;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.myvideo.activity.iview.ClipCuttingView;
import com.veltatix.myvideo.activity.presenter.ClipCuttingPresenter;
import com.veltatix.myvideo.player.view.CutVideoFragment;
import com.veltatix.myvideo.view.MYSeekBarView;
import com.veltatix.myvideo.view.MakeSameCuttingMenuView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class MakeSameClipCuttingActivity extends BaseMvpActivity<ClipCuttingPresenter>
        implements ClipCuttingView {

    public static final String KEY_CLIP_INDEX = StringDecoder.decode("");
    public static final String KEY_TRIM_START = StringDecoder.decode("");
    public static final String KEY_TRIM_END = StringDecoder.decode("");

    private CutVideoFragment cutVideoFragment;
    private boolean isVideoClip = true;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_same_clip_cutting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int clipIndex = intent.getIntExtra(KEY_CLIP_INDEX, 0);
        int trackIndex = intent.getIntExtra(KEY_TRIM_START, 0);
        int endTime = intent.getIntExtra(KEY_TRIM_END, 0);
        ClipCuttingPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.initClip(trackIndex, clipIndex, endTime);
            ClipEditor editor = presenter.getClipEditor();
            if (editor != null) {
                editor.setStartPosition(0);
                if (endTime != 0) {
                    editor.setTrimmed(true);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        ((ImageView) findViewById(R.id.iv_crop_close)).setOnClickListener(v -> onCropCloseClicked(this, v));
        ((ImageView) findViewById(R.id.iv_crop_done)).setOnClickListener(v -> onCropDoneClicked(this, v));
        ((ImageView) findViewById(R.id.iv_video_state)).setSelected(false);
        ((ImageView) findViewById(R.id.iv_video_state)).setOnClickListener(v -> onVideoStateClicked(this, v));
        MakeSameCuttingMenuView view = (MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer);
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ((MakeSameCuttingMenuView)findViewById(R.id.make_same_trimmer)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ClipEditor editor = null;
                        ClipCuttingPresenter presenter = (ClipCuttingPresenter) peekPresenter(MakeSameClipCuttingActivity.this);
                        if (presenter != null) {
                            editor = presenter.getClipEditor();
                        }
                        if (editor != null) {
                            ((MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer)).setProgress(editor.readProgress(StringDecoder.decode("")));
                        }
                        refreshTrimmer(MakeSameClipCuttingActivity.this);
                    }
                }
        );
        setupCutFragment();
        bindTrimmerListener();
    }

    public void setupCutFragment() {
        CutVideoFragment fr = CutVideoFragment.newInstance(0L);
        ClipCuttingPresenter presenter = this.presenter;
        fr.setClipEditor(presenter == null ? null : presenter.getClipEditor());
        ClipCuttingPresenter presenter2 = this.presenter;
        fr.timeline = presenter2 == null ? null : presenter2.timeline;
        getSupportFragmentManager().beginTransaction().add(R.id.edit_preview_view, fr).commit();
        getSupportFragmentManager().beginTransaction().show(fr);

        fr.setOnCutProgressListener(new CutVideoFragment.OnCutProgressListener() {
            @Override
            public void onProgress(float scaledProgress, float progress) {
                MakeSameCuttingMenuView view = (MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer);
                if (view != null) {
                    view.setProgress(progress);
                }
            }

            @Override
            public void onPointChanged(Point point) {
                ClipCuttingPresenter p = MakeSameClipCuttingActivity.this.presenter;
                if (p != null) {
                    p.setCropPoint(point);
                }
                CutVideoFragment frag = MakeSameClipCuttingActivity.this.cutVideoFragment;
                if (frag != null) {
                    ClipCuttingPresenter p2 = MakeSameClipCuttingActivity.this.presenter;
                    frag.setClipEditor(p2 == null ? null : p2.getClipEditor());
                }
            }
        });

        fr.setOnPlayStateListener(new CutVideoFragment.OnPlayStateListener() {
            @Override
            public void onPlayStateChanged(int state) {
                // 3 is the engine's playback state
                ((ImageView) findViewById(R.id.iv_video_state)).setSelected(state != 3);
            }

            @Override
            public void onPlaybackStopped(NvsTimeline timeline) {
            }

            @Override
            public void onPlaybackEOF(NvsTimeline timeline) {
            }
        });
        fr.setOnReadyCallback(() -> resetCutState(fr, this));
        cutVideoFragment = fr;
    }

    public static void refreshTrimmer(MakeSameClipCuttingActivity activity) {
        activity.setupTrimmer();
    }

    private static void resetCutState(CutVideoFragment fr, MakeSameClipCuttingActivity activity) {
        fr.reset();
        fr.setPreviewVisibility(8);
        activity.seekToStart();
    }

    private static void onCropCloseClicked(MakeSameClipCuttingActivity activity, View view) {
        activity.finish();
    }

    private static void onCropDoneClicked(MakeSameClipCuttingActivity activity, View view) {
        if (activity.isVideoClip) {
            ClipCuttingPresenter p = activity.presenter;
            if (p != null) {
                MakeSameCuttingMenuView trimmer = (MakeSameCuttingMenuView) activity.findViewById(R.id.make_same_trimmer);
                long inMs = -1L;
                if (trimmer != null) {
                    Long v = trimmer.getTrimInMs();
                    if (v != null) inMs = v;
                }
                p.setTrimInMs(inMs);
            }
        } else {
            ClipCuttingPresenter p = activity.presenter;
            if (p != null) {
                p.applyCut();
            }
        }
    }

    private static void onVideoStateClicked(MakeSameClipCuttingActivity activity, View view) {
        if (activity.isVideoClip) {
            if (((ImageView) activity.findViewById(R.id.iv_video_state)).isSelected()) {
                MakeSameCuttingMenuView trimmer = (MakeSameCuttingMenuView) activity.findViewById(R.id.make_same_trimmer);
                if (trimmer != null) trimmer.resume();
            } else {
                MakeSameCuttingMenuView trimmer = (MakeSameCuttingMenuView) activity.findViewById(R.id.make_same_trimmer);
                if (trimmer != null) trimmer.pause();
            }
        } else {
            if (((ImageView) activity.findViewById(R.id.iv_video_state)).isSelected()) {
                CutVideoFragment frag = activity.cutVideoFragment;
                if (frag != null) frag.play();
            } else {
                CutVideoFragment frag = activity.cutVideoFragment;
                if (frag != null) frag.pause();
            }
        }
    }

    private void seekToStart() {
        CutVideoFragment fr = cutVideoFragment;
        if (fr != null) {
            fr.seekTo(0L, 1);
        }
    }

    private void setupTrimmer() {
        ClipCuttingPresenter p = presenter;
        NvsTimeline timeline = p == null ? null : p.timeline;
        if (timeline == null) return;

        p = presenter;
        MeicamVideoClip clip = p == null ? null : p.getClip();
        if (clip == null) return;

        NvsAVFileInfo info = NvsStreamingContext.getInstance().getAVFileInfo(clip.getFilePath());
        Integer aVFileType = info == null ? null : info.getAVFileType();
        isVideoClip = aVFileType != null && aVFileType == 0;

        if (isVideoClip) {
            long durationUs = clip.getOutPoint() - clip.getInPoint();
            long durationMs = durationUs / 1000;
            ((MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer)).setTrimmerVisible(0);
            MakeSameCuttingMenuView menuView = (MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer);
            long totalMs = timeline.getDuration() / 1000;
            long trimMs = clip.getTrimIn() / 1000;
            String filePath = clip.getFilePath();
            menuView.setTrimmerData(timeline, durationMs, totalMs, trimMs, filePath);
        } else {
            ((MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer)).setTrimmerVisible(8);
            CutVideoFragment frag = cutVideoFragment;
            if (frag != null) frag.play();
        }
    }

    private void bindTrimmerListener() {
        MakeSameCuttingMenuView trimmer = (MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer);
        if (trimmer != null) {
            trimmer.setOnSeekBarListener(new MYSeekBarView.a() {
                @Override
                public void a(int prog, String timeStr) {
                }

                @Override
                public void onProgressChanged(SeekBar bar, int prog, boolean fromUser) {
                    if (!fromUser) return;
                    CutVideoFragment frag = cutVideoFragment;
                    if (frag != null) {
                        frag.seekToSeconds((float) (prog - 45));
                    }
                }
            });
        }
    }

    @Override
    public CutVideoFragment getCutFragment() {
        CutVideoFragment frag = cutVideoFragment;
        Intrinsics.checkNotNull(frag);
        return frag;
    }

    @Override
    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        AppManager.getInstance().finishAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isVideoClip) {
            MakeSameCuttingMenuView trimmer = (MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer);
            if (trimmer != null) trimmer.release();
        }
        CutVideoFragment frag = cutVideoFragment;
        if (frag != null) frag.pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isVideoClip) {
            MakeSameCuttingMenuView trimmer = (MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer);
            if (trimmer != null) trimmer.pause();
        } else {
            CutVideoFragment frag = cutVideoFragment;
            if (frag != null) frag.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isVideoClip) {
            MakeSameCuttingMenuView trimmer = (MakeSameCuttingMenuView) findViewById(R.id.make_same_trimmer);
            if (trimmer != null) trimmer.resume();
        } else {
            CutVideoFragment frag = cutVideoFragment;
            if (frag != null) frag.play();
        }
    }

    public static IPresenter peekPresenter(MakeSameClipCuttingActivity activity) {
        return activity.presenter;
    }
}
