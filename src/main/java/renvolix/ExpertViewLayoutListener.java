/*
 * Runs once after the next layout pass of a StoryExpertView, when the cover and progress views
 * have measured sizes. With a bitmap, it starts a 0-to-100 ValueAnimator lasting the view's
 * timeoutMillis, with update and pause listeners attached. It then makes the view visible, sizes
 * the square progress bar once per view using pendingFlag, and gives the bitmap to the progress
 * bar. onLayoutDone runs whether or not there is a bitmap.
 */
package renvolix;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garrilia.story.android.databinding.DialogMediaExportBinding;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.widget.squareprogress.SquareProgressBar;

public final class ExpertViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StoryExpertView view;
    public final Bitmap bitmap;
    public final float scale;
    public final boolean shouldAnimate;
    public final ZeroArgFunction onLayoutDone;

    public ExpertViewLayoutListener(StoryExpertView view, Bitmap bitmap, float scale, boolean shouldAnimate,
            ZeroArgFunction onLayoutDone) {
        this.view = view;
        this.bitmap = bitmap;
        this.scale = scale;
        this.shouldAnimate = shouldAnimate;
        this.onLayoutDone = onLayoutDone;
    }

    @Override
    public final void onGlobalLayout() {
        StoryExpertView view = this.view;
        DialogMediaExportBinding binding = view.binding;
        // Removed first, so this listener runs only once even though later layout passes happen.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        boolean debug = StoryExpertView.debug;
        if (debug) {
            LogHelper.logSizes(binding.mFlCoverContainer.getMeasuredWidth(), "111 measuredWidth:",
                    binding.mFlCoverContainer.getMeasuredHeight(), ",measuredHeight:", "expert_w");
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            view.setStartTime(System.currentTimeMillis());
            int offset = 0;
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            // Stored on the view, and the following steps read it back from there.
            view.animator = animator;
            if (animator != null) {
                animator.addUpdateListener(new ViewAnimatorUpdateListener(view, 15));
            }
            Animator pausable = view.animator;
            if (pausable != null) {
                pausable.addPauseListener(new ExpertViewPauseListener(view));
            }
            ValueAnimator timed = view.animator;
            if (timed != null) {
                timed.setDuration(view.timeoutMillis);
            }
            ValueAnimator started = view.animator;
            if (started != null) {
                started.start();
            }
            view.setVisibility(View.VISIBLE);
            if (!view.pendingFlag) {
                int progressViewWidth = binding.mProgressView.getWidth();
                int progressViewHeight = binding.mProgressView.getHeight();
                float scale = this.scale;
                // Example: scale 1.5 with animation gives 60dp; 0.8 without animation gives 180dp;
                // 1.0 without animation gives 60dp; 1.0 with animation keeps 0.
                if (scale > 1.0F) {
                    offset = ScreenUtils.dpToPx(60.0F);
                }
                if (!this.shouldAnimate) {
                    offset = ScreenUtils.dpToPx(180.0F);
                    if (scale >= 1.0F) {
                        offset = ScreenUtils.dpToPx(60.0F);
                    }
                }
                if (debug) {
                    LogHelper.logSizes(progressViewWidth, "progressViewWidth:", progressViewHeight,
                            ",progressViewHeight:", "expert_w");
                }
                SquareProgressBar progressBar = binding.mProgressView;
                progressBar.setupLayout(this.scale, progressBar.getWidth(), progressViewHeight, offset, 0);
                // Marks the bar as sized, so a later pass for the same view skips the setup and
                // only sets the bitmap.
                view.pendingFlag = true;
            }
            binding.mProgressView.setBitmap(bitmap);
        }
        // Runs even when the bitmap is null.
        onLayoutDone.invoke();
    }
}
