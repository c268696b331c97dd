package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import renvolix.CommonUtils2;

/**
 * The make-same cutting screen's menu: the angle bar of a picture's cut (-45 to 45, as the clip
 * cutting menu's), and for a video the trimmer that picks where in the file the template's fixed
 * length starts; it plays that part of the preview timeline.
 */
public class MakeSameCuttingMenuView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final MYSeekBarView angleBar;
    private final LinearLayout trimmer;
    private final SeekBar trimBar;
    private final TextView trimText;
    private NvsTimeline timeline;
    private long durationMs;

    public MakeSameCuttingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        angleBar = new MYSeekBarView(context, null);
        angleBar.setStartTextVisible(false);
        angleBar.setEndTextVisible(false);
        angleBar.seekBar.setMax(CuttingMenuView.ANGLE_ZERO * 2);
        angleBar.setSeekProgress(CuttingMenuView.ANGLE_ZERO);
        addView(angleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trimmer = new LinearLayout(context);
        trimmer.setOrientation(VERTICAL);
        trimText = new TextView(context);
        trimText.setTextColor(0xFFFFFFFF);
        trimmer.addView(trimText);
        trimBar = new SeekBar(context);
        trimBar.setOnSeekBarChangeListener(this);
        trimmer.addView(trimBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(trimmer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Puts the angle bar at the cut's angle. */
    public void setProgress(float angle) {
        angleBar.setSeekProgress(Math.round(angle) + CuttingMenuView.ANGLE_ZERO);
    }

    public void setOnSeekBarListener(MYSeekBarView.a listener) {
        angleBar.setListener(listener);
    }

    /** Shows (0) or hides (8) the trimmer; the angle bar shows where the trimmer does not. */
    public void setTrimmerVisible(int visibility) {
        trimmer.setVisibility(visibility);
        angleBar.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
    }

    /** The video's preview timeline, the template's length, the file's length and the clip's start (ms). */
    public void setTrimmerData(NvsTimeline timeline, long durationMs, long totalMs, long trimMs, String filePath) {
        this.timeline = timeline;
        this.durationMs = durationMs;
        trimBar.setMax((int) Math.max(0, totalMs - durationMs));
        trimBar.setProgress((int) trimMs);
        showTrim();
    }

    /** Where the template's part starts in the file (ms). */
    public Long getTrimInMs() {
        return (long) trimBar.getProgress();
    }

    /** Plays the picked part. */
    public void resume() {
        if (timeline != null) {
            long start = getTrimInMs() * 1000;
            NvsStreamingContext.getInstance().playbackTimeline(timeline, start, start + durationMs * 1000, 1, true, 0);
        }
    }

    public void pause() {
        if (timeline != null) {
            NvsStreamingContext.getInstance().stop();
        }
    }

    public void release() {
        pause();
        timeline = null;
    }

    private void showTrim() {
        long start = getTrimInMs() * 1000;
        trimText.setText(CommonUtils2.formatNanos(start) + " - " + CommonUtils2.formatNanos(start + durationMs * 1000));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showTrim();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        resume();
    }
}
