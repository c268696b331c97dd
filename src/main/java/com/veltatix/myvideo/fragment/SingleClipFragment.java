package com.veltatix.myvideo.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

/**
 * The preview of one small timeline (the custom sticker with its effect): its live window, sized
 * to the area it is given, seeks and plays the range it is told.
 */
public class SingleClipFragment extends Fragment {
    private NvsTimeline timeline;
    private NvsLiveWindow liveWindow;
    private OnTimelineReadyListener readyListener;

    /** Told when the preview shows the timeline. */
    public abstract static class OnTimelineReadyListener {
        protected abstract void onTimelineReady(NvsTimeline timeline);
    }

    public void setTimeline(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    public void setOnTimelineReadyListener(OnTimelineReadyListener listener) {
        this.readyListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        liveWindow = new NvsLiveWindow(inflater.getContext());
        liveWindow.setFillMode(NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT);
        root.addView(liveWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, liveWindow) && readyListener != null) {
            readyListener.onTimelineReady(timeline);
        }
    }

    /** Sizes the preview to the timeline's shape within the given height, below a bar of barHeight. */
    public void setPreviewSize(int barHeight, int height) {
        if (liveWindow == null || timeline == null || timeline.getVideoRes().imageHeight == 0) {
            return;
        }
        int width = height * timeline.getVideoRes().imageWidth / timeline.getVideoRes().imageHeight;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) liveWindow.getLayoutParams();
        params.width = Math.min(width, ((View) liveWindow.getParent()).getWidth() > 0 ? ((View) liveWindow.getParent()).getWidth() : width);
        params.height = height;
        liveWindow.setLayoutParams(params);
    }

    public void seekTimeline(long position, int flags) {
        NvsStreamingContext.getInstance().seekTimeline(timeline, position, 1, flags);
    }

    /** Plays the timeline from start to end. */
    public void setRange(long start, long end) {
        NvsStreamingContext.getInstance().playbackTimeline(timeline, start, end, 1, true, 0);
    }
}
