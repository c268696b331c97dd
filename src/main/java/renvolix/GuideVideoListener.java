/*
 * Sizes and shows views of a GuideSubFragment in response to player events. A video size report
 * stretches the video view to the full real screen width and derives its height from the reported
 * ratio. A player error shows the cover view with a 60 dp margin on each side, and reaching the
 * ready state hides the cover again.
 */
package renvolix;

import android.view.View;
import android.view.ViewGroup;

import com.garrilia.story.guide.GuideSubFragment;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

public final class GuideVideoListener implements ProgressCallback, Player.Listener {
    public final GuideSubFragment fragment;

    public GuideVideoListener(GuideSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVideoSizeChanged(int current, int duration, int all, float percent) {
        float widthPercent = 1.0f;
        GuideSubFragment.Companion.getClass();
        // A zero in either value would divide by zero below, so nothing is resized. A detached
        // fragment, with a null context, is skipped as well.
        if (current == 0 || duration == 0) {
        } else if (fragment.getContext() != null) {
            int width = CommonUtils8.getRealScreenWidth();
            // Height is width divided by current/duration. Example: current 1920, duration 1080
            // and width 1080 give 1080 / 1.777… = 607 after truncation. widthPercent is 1.0, so it
            // leaves the ratio unchanged.
            int currentHeight = (int) (width / (current * widthPercent / duration));
            ViewGroup.LayoutParams layoutParams = fragment.getBinding().mVideoView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
            }
            ViewGroup.LayoutParams layoutParams2 = fragment.getBinding().mVideoView.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.height = currentHeight;
            }
            // The layout params are edited in place, so requestLayout is needed for the new size
            // to take effect.
            fragment.getBinding().mVideoView.requestLayout();
        }
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        GuideSubFragment.Companion.getClass();
        fragment.getBinding().coverView.setVisibility(View.VISIBLE);
        int dp60 = CommonUtils8.dpToPx(60.0f);
        ViewGroup.LayoutParams layoutParams = fragment.getBinding().coverView.getLayoutParams();
        if (layoutParams != null) {
            // Example: on a 1080 px screen where 60 dp is 165 px, the cover is 1080 − 330 = 750 px
            // wide.
            layoutParams.width = CommonUtils8.getRealScreenWidth() - dp60 * 2;
        }
        fragment.getBinding().coverView.setLayoutParams(layoutParams);
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        GuideSubFragment.Companion.getClass();
        // In ExoPlayer, state 3 is Player.STATE_READY. The cover stays until playback is ready and
        // is left unchanged in every other state.
        if (i == 3) {
            fragment.getBinding().coverView.setVisibility(View.GONE);
        }
    }
}
