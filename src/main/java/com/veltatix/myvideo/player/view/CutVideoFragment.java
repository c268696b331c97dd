package com.veltatix.myvideo.player.view;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.edit.ClipEditor;

import renvolix.CommonUtils2;
import renvolix.CutData;
import renvolix.CutVideoPlaybackCallback;
import renvolix.CutVideoSeekListener;
import renvolix.HomeKeyReceiver;

/**
 * The cutting screens' preview: shows the timeline in a live window, with a seek bar (0 to 100 over
 * the playable length) and the time of the shown frame under it. The argument "max_duration"
 * (microseconds) limits the playable length; 0 or none plays the whole timeline.
 */
public class CutVideoFragment extends Fragment {
    public NvsStreamingContext streamingContext;
    public NvsTimeline timeline;
    public NvsLiveWindowExt liveWindow;
    /** The frame layer over the live window that shows the cut. */
    public CutRectLayout cutRectLayout;
    public SeekBar seekBar;
    public TextView currentTimeText;
    /** Set when playback reached the end: the next play starts from 0. */
    public boolean playFromStart;
    /** The cut shown over the preview, shared with the screen's presenter. */
    public CutData cutData;
    /** The HomeKeyReceiver listener that the clip cutting screen hands in. */
    public HomeKeyReceiver.Listener playerListener;
    /** The make-same cutting screen's listeners and what it runs once the preview shows. */
    public OnCutProgressListener cutProgressListener;
    public OnPlayStateListener playStateListener;
    public Runnable readyCallback;

    /** Hears the cut's angle and the size that the preview shows the clip at. */
    public interface OnCutProgressListener {
        void onProgress(float scaledProgress, float progress);

        void onPointChanged(Point point);
    }

    /** Hears the engine's state (3: playing) as the preview plays and stops. */
    public interface OnPlayStateListener {
        void onPlayStateChanged(int state);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    /** A preview that plays at most maxDuration (microseconds) of its timeline; 0 plays all of it. */
    public static CutVideoFragment newInstance(long maxDuration) {
        CutVideoFragment fragment = new CutVideoFragment();
        Bundle args = new Bundle();
        args.putLong("max_duration", maxDuration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        liveWindow = new NvsLiveWindowExt(inflater.getContext());
        FrameLayout previewLayout = new FrameLayout(inflater.getContext());
        previewLayout.addView(liveWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        cutRectLayout = new CutRectLayout(inflater.getContext());
        previewLayout.addView(cutRectLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(previewLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        currentTimeText = new TextView(inflater.getContext());
        bar.addView(currentTimeText);
        seekBar = new SeekBar(inflater.getContext());
        seekBar.setMax(100);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        streamingContext = NvsStreamingContext.getInstance();
        seekBar.setOnSeekBarChangeListener(new CutVideoSeekListener(this));
        streamingContext.setPlaybackCallback(new CutVideoPlaybackCallback(this));
        if (timeline != null) {
            streamingContext.connectTimelineWithLiveWindowExt(timeline, liveWindow);
        }
        updateProgress(0L);
        if (cutProgressListener != null || readyCallback != null) {
            view.post(() -> {
                if (cutProgressListener != null) {
                    cutProgressListener.onPointChanged(getFitSize());
                }
                if (readyCallback != null) {
                    readyCallback.run();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if (streamingContext != null) {
            streamingContext.setPlaybackCallback(null);
        }
        super.onDestroyView();
    }

    /** Where playback stops: the timeline's end, or max_duration when that is shorter. */
    public long getPlayEndTime() {
        long duration = timeline == null ? 0L : timeline.getDuration();
        long maxDuration = getArguments() == null ? 0L : getArguments().getLong("max_duration", 0L);
        return maxDuration > 0 && maxDuration < duration ? maxDuration : duration;
    }

    /** The largest size of the timeline's ratio that fits the preview (the frame layer's), in pixels. */
    public Point getFitSize() {
        int width = cutRectLayout == null ? 0 : cutRectLayout.getWidth();
        int height = cutRectLayout == null ? 0 : cutRectLayout.getHeight();
        if (timeline == null || width <= 0 || height <= 0) {
            return new Point(width, height);
        }
        float ratio = (float) timeline.getVideoRes().imageWidth / timeline.getVideoRes().imageHeight;
        return width / ratio > height ? new Point((int) (height * ratio), height) : new Point(width, (int) (width / ratio));
    }

    /** Shows position (microseconds) on the seek bar and in the time text. */
    public void updateProgress(long position) {
        long end = getPlayEndTime();
        seekBar.setProgress(end > 0 ? (int) (position * 100 / end) : 0);
        currentTimeText.setText(CommonUtils2.formatNanos(position));
    }

    /**
     * Plays on to getPlayEndTime (the preview's play toggle, ClickDispatchListener kind 6, and the
     * make-same cutting screen): from 0 after playback reached the end, else from the shown frame.
     */
    public void play() {
        if (timeline == null) {
            return;
        }
        long start = playFromStart ? 0L : streamingContext.getTimelineCurrentPosition(timeline);
        streamingContext.playbackTimeline(timeline, start, getPlayEndTime(), 1, true, 0);
        playFromStart = false;
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK);
        }
    }

    public void pause() {
        streamingContext.stop();
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(NvsStreamingContext.STREAMING_ENGINE_STATE_STOPPED);
            playStateListener.onPlaybackStopped(timeline);
        }
    }

    /** Shows the cut that the editor holds (the clip's saved one). */
    public void setClipEditor(ClipEditor clipEditor) {
        if (clipEditor != null) {
            setCutData(clipEditor.cutData);
        }
    }

    public void setOnCutProgressListener(OnCutProgressListener listener) {
        this.cutProgressListener = listener;
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        this.playStateListener = listener;
    }

    public void setOnReadyCallback(Runnable callback) {
        this.readyCallback = callback;
    }

    /** Stops playing and shows the clip's start. */
    public void reset() {
        streamingContext.stop();
        playFromStart = true;
        updateProgress(0L);
    }

    /** Shows or hides the seek bar and time under the preview (a View visibility). */
    public void setPreviewVisibility(int visibility) {
        ((View) seekBar.getParent()).setVisibility(visibility);
    }

    public void seekTo(long position, int flags) {
        streamingContext.seekTimeline(timeline, position, 1, flags);
        updateProgress(position);
    }

    /** The make-same cutting screen's angle bar hands its degrees (-45 to 45) here: turns the cut. */
    public void seekToSeconds(float degrees) {
        rotateCut(Math.round(degrees));
    }

    public void setCutData(CutData cutData) {
        this.cutData = cutData;
    }

    /** Turns the cut to degrees (the screen's seek bar gives -45 to 45). */
    public void rotateCut(int degrees) {
        if (cutData == null) {
            cutData = new CutData();
        }
        cutData.putTransform(degrees, "rotationZ");
    }
}
