/*
 * Sizes a story video preview once the window root has been laid out. It removes itself, fits the
 * live window to the editor's aspect ratio inside the root, and gives the picture layer, text
 * rectangle and touch view the same layout params. It then calls the window listener's onCancel.
 * When a watermark is requested for a non-VIP user without the "subs_yearly_watermark" product and
 * an editor that is not ready, it posts the watermark view work and points the template name at
 * the watermark asset.
 */
package renvolix;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.garrilia.story.android.databinding.LayoutStoryVideoIntellectWindowBinding;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;

public final class VideoWindowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StoryVideoIntellectWindow window;
    public final StoryEditor ratioSource;
    public final boolean addWatermark;

    public VideoWindowLayoutListener(final StoryVideoIntellectWindow window, final StoryEditor ratioSource, final boolean addWatermark) {
        this.window = window;
        this.ratioSource = ratioSource;
        this.addWatermark = addWatermark;
    }

    @Override
    public final void onGlobalLayout() {
        if (StoryVideoIntellectWindow.debugEnabled) {
            LogUtils.logValue(this.window.binding.rlWindowRoot.getWidth(), "---binding.rlWindowRoot.width:", "video_i_w");
            LogUtils.logValue(this.window.binding.rlWindowRoot.getHeight(), "---binding.rlWindowRoot.height:", "video_i_w");
        }
        // Removed first so that later layout passes, including the one the size change below
        // causes, do not run this again.
        final ViewTreeObserver viewTreeObserver = this.window.binding.rlWindowRoot.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        }
        final ViewGroup.LayoutParams layoutParams = this.window.binding.liveWindow.getLayoutParams();
        // The cast assumes the live window sits in a RelativeLayout; any other parent throws
        // ClassCastException.
        final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)layoutParams;
        final int width = this.window.binding.rlWindowRoot.getWidth();
        final int height = this.window.binding.rlWindowRoot.getHeight();
        final StoryEditor ratioSource = this.ratioSource;
        RatioType ratioType;
        if (ratioSource != null) {
            ratioType = ratioSource.getRatioType();
        }
        else {
            ratioType = null;
        }
        // Fit the preview to the selected aspect ratio inside the window root; no ratio keeps the current size.
        switch (ratioType == null ? -1 : RatioTypeMapping2.$SwitchMap$com$prime$story$bean$RatioType[ratioType.ordinal()]) {
            // Even with no ratio, the unchanged params are still applied to all four views, and
            // the rest of the method runs.
            case -1: {
                break;
            }
            default: {
                // A mapped ratio with no case here ends the whole method: nothing is applied, no
                // listener is called and no watermark is set.
                Logger2.noWhenBranchMatched();
                return;
            }
            // Landscape ratios (cases 8, 6, 4, 2) take the full width and derive the height. For
            // example, width 1080 at 21:9 gives 1080*9/21 = 462.
            case 8: {
                layoutParams2.width = width;
                layoutParams2.height = (int)(width * 9.0 / 21);
                break;
            }
            // Portrait ratios (cases 7, 5, 3) first try the full height and switch to full width
            // if the derived width overflows. In a 1080x1920 root at 4:5, 1920*4/5 = 1536 > 1080,
            // so the width is 1080 and the height is 1080*5/4 = 1350.
            case 7: {
                if ((layoutParams2.width = (int)(height * 4.0 / 5)) > width) {
                    layoutParams2.width = width;
                    layoutParams2.height = (int)(width * 5.0 / 4);
                    break;
                }
                layoutParams2.height = height;
                break;
            }
            case 6: {
                layoutParams2.width = width;
                layoutParams2.height = (int)(width * 4.0 / 5);
                break;
            }
            case 5: {
                if ((layoutParams2.width = (int)(height * 3.0 / 4)) > width) {
                    layoutParams2.width = width;
                    layoutParams2.height = (int)(width * 4.0 / 3);
                    break;
                }
                layoutParams2.height = height;
                break;
            }
            case 4: {
                layoutParams2.width = width;
                layoutParams2.height = (int)(width * 3.0 / 4);
                break;
            }
            case 3: {
                // In a 1080x1920 root, 1920*9/16 = 1080 is not greater than 1080, so the preview
                // fills the root.
                if ((layoutParams2.width = (int)(height * 9.0 / 16)) > width) {
                    layoutParams2.width = width;
                    layoutParams2.height = (int)(width * 16.0 / 9);
                    break;
                }
                layoutParams2.height = height;
                break;
            }
            case 2: {
                layoutParams2.width = width;
                layoutParams2.height = (int)(width * 9.0 / 16);
                break;
            }
            case 1: {
                // A square takes the shorter side, so a 1080x1920 root gives 1080x1080.
                layoutParams2.width = Math.min(width, height);
                layoutParams2.height = Math.min(width, height);
                break;
            }
        }
        if (StoryVideoIntellectWindow.debugEnabled) {
            LogUtils.logValue(layoutParams2.width, "layoutParams.width:", "video_i_w");
            LogUtils.logValue(layoutParams2.height, "layoutParams.height:", "video_i_w");
        }
        // All four views receive the same params object, so they share one size and position.
        this.window.binding.liveWindow.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
        this.window.binding.picLayer.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
        this.window.binding.textDrawRect.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
        this.window.binding.touchView.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
        this.window.binding.liveWindow.setFillMode(1);
        final PlaybackCallback2 windowListener = this.window.windowListener;
        if (windowListener != null) {
            windowListener.onCancel();
        }
        if (this.addWatermark && !SubHelper.instance.isVip() && !SubHelper.hasProSku("subs_yearly_watermark")) {
            final StoryEditor ratioSource2 = this.ratioSource;
            // A null editor counts as not ready, so the watermark path still runs.
            if (!(ratioSource2 != null && ratioSource2.ready)) {
                final View c = this.window.binding.flWatermark;
                // Posted to the watermark view's queue, so the DispatchRunnable11 work runs after
                // this layout pass rather than inline.
                c.post((Runnable)new DispatchRunnable11(8, c, this.window));
                final StoryEditor templateProvider = this.window.templateProvider;
                if (templateProvider != null) {
                    // Set only when the window has a template provider; the posted view work above
                    // happens either way.
                    templateProvider.templateName = "assets:/watermark/ic_static_water_mark_logo.png";
                }
            }
        }
    }
}
