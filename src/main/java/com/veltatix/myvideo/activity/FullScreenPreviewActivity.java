/*
 * Plays the shared editing timeline full screen. initData takes the timeline from
 * CaptionEditor.instance and the start position from the "start.time" extra, finishes at once when
 * there is no timeline, and turns the screen landscape for wide video. initView must run after it:
 * it labels the current and total times, sizes the seek bar, adds a VideoFragment bound to the
 * same timeline and seeks it to the start. Dragging the bar stops the engine and seeks through the
 * shared CaptionEditor. The play button toggles between pause and playing to the end.
 */
package com.veltatix.myvideo.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.base.model.BaseActivity;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.garrilia.story.android.R;

import renvolix.CaptionEditor;
import renvolix.CommonUtils2;
import renvolix.DispatcherUtilsKt;
import renvolix.PreviewPlaybackListener;

public class FullScreenPreviewActivity extends BaseActivity implements View.OnClickListener {
    public FrameLayout fragmentContainer;
    public ImageView playButton;
    public ImageView closeButton;
    public TextView playTimeView;
    public SeekBar seekBar;
    public VideoFragment videoFragment;
    public NvsTimeline timeline;
    public boolean started = false;
    public CaptionEditor timelineHolder;
    public long startTime;
    /**
     * True only between the start and the end of a touch drag on the seek bar.
     */
    public boolean isTracking;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_full_preview;
    }

    @Override
    public final void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing key gives 0, so playback then starts at the beginning.
            startTime = getIntent().getExtras().getLong("start.time");
        }

        timelineHolder = CaptionEditor.instance;
        timeline = timelineHolder.timeline;
        if (timeline == null) {
            finish();
            return;
        }
        NvsVideoResolution resolution = timeline.getVideoRes();
        // This is positive only for video wider than tall: 1920 by 1080 gives 840 and turns the
        // screen landscape, while square or portrait video leaves the orientation unchanged.
        if (DispatcherUtilsKt.resolutionWidth(resolution) - DispatcherUtilsKt.resolutionHeight(resolution) > 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void initView() {
        // Checked again because finish() only schedules closing; if initView still runs after
        // initData finished the activity, the setup below would dereference a null timeline.
        if (timeline == null) {
            finish();
            return;
        }
        fragmentContainer = findViewById(R.id.fl_fragment_container);
        playButton = findViewById(R.id.iv_play);
        closeButton = findViewById(R.id.iv_close);
        playTimeView = findViewById(R.id.tv_play_time);
        TextView playDurationView = findViewById(R.id.tv_play_duration);
        seekBar = findViewById(R.id.seek_bar);

        playTimeView.setText(CommonUtils2.formatNanos(startTime));
        playDurationView.setText(CommonUtils2.formatNanos(timeline.getDuration()));

        // The bar counts in thousandths of the timeline's unit: a duration of 90,000,000 gives a
        // max of 90,000, and seeks from the bar multiply back by 1000.
        seekBar.setMax((int) (timeline.getDuration() / 1000));
        seekBar.setProgress((int) (startTime / 1000));
        FragmentManager manager = getSupportFragmentManager();
        videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("max_duration", 0);
        videoFragment.setArguments(bundle);
        videoFragment.timeline = timeline;
        manager.beginTransaction().add(R.id.fl_fragment_container, videoFragment).commit();
        manager.beginTransaction().show(videoFragment);

        // Deferred with post so that the seek runs on a later pass of the main loop, after the
        // fragment transaction committed above.
        fragmentContainer.post(() -> videoFragment.seekTo(1, startTime));

        playButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    timelineHolder.seekTo(0, progress * 1000L);
                    // Dividing by 1000 turns bar units into the whole number that formatSeconds
                    // takes: progress 65,400 shows 65.
                    playTimeView.setText(CommonUtils2.formatSeconds((int) (progress / 1000L)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Playback is stopped while dragging so that the engine only follows the seeks
                // made in onProgressChanged.
                timelineHolder.streamingContext.stop();
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                isTracking = false;
            }
        });
        videoFragment.playbackListener = new PreviewPlaybackListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_play) {
            // 3: the engine is playing back
            if (NvsStreamingContext.getInstance().getStreamingEngineState() == 3) {
                videoFragment.pause();
            } else {
                long currentPos = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline);
                // At the very end, playback restarts from 0 instead of from the last frame.
                if (currentPos == timeline.getDuration()) {
                    currentPos = 0;
                }
                videoFragment.play(currentPos, timeline.getDuration());
            }
        } else if (view.getId() == R.id.iv_close) {
            finish();
        }
    }
}
