/*
 * Keeps a VideoPlayerView's shape in step with the playing video. On each size change reported by
 * the player's analytics, the view gets a black background. When the two aspect ratios differ by
 * more than 0.5, one side is recomputed from the video's ratio and passed to setVideoSize.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.android.R;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.garrilia.story.widget.VideoPlayerView;

public final class VideoSizeChangeListener implements AnalyticsListener {
    public final VideoPlayerView view;

    public VideoSizeChangeListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int videoWidth, int videoHeight, int rotationDegrees, float pixelWidthHeightRatio) {
        if (view.debug) {
            Log.d(view.logTag, LogUtils.buildPairs(videoWidth, "width:", videoHeight, ",height:", ",pixelWidthHeightRatio:").append(pixelWidthHeightRatio).append(",unappliedRotationDegrees:").append(rotationDegrees).toString());
        }
        view.setBackgroundResource(R.color.black);
        // A zero video width or height skips resizing. Rotation and pixel ratio reach only the
        // debug log.
        if (videoWidth != 0 && videoHeight != 0) {
            float videoRatio = (1.0f * videoWidth) / videoHeight;
            int width = view.getWidth();
            int height = view.getHeight();
            float parentRatio = (1.0f * width) / height;
            if (view.debug) {
                Log.d(view.logTag, "wHVideoRatio:" + videoRatio + ",wHParentRatio:" + parentRatio);
            }
            // Fit the view to the video's aspect ratio when it differs noticeably from the parent's
            if (Math.abs(parentRatio - videoRatio) > 0.5d) {
                // The view keeps its limiting side. Example: a 1080x1920 view (ratio 0.5625) with
                // a 1920x1080 video (ratio 1.778) takes the else branch, and height = ceil(1080 /
                // 1.778 + 0.5) = 608.
                if (parentRatio > videoRatio) {
                    width = (int) Math.ceil((videoRatio * ((float) height)) + 0.5d);
                } else {
                    height = (int) Math.ceil((((float) width) / videoRatio) + 0.5d);
                }
                view.setVideoSize(width, height);
            }
        }
    }
}
