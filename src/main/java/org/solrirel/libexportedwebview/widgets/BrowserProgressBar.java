package org.solrirel.libexportedwebview.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garrilia.story.android.R;

/**
 * The exported-webview library's page progress bar (its layout tersearch_browser_progress_bar, bar
 * progress_bar), driven by SolrirelChromeClient.onProgressChanged: the bar animates towards the
 * page's progress and hides itself shortly after the page completes (hideRunnable).
 */
public class BrowserProgressBar extends FrameLayout {
    public ProgressBar progressView;
    public ObjectAnimator progressAnimator;
    public boolean hidePending;
    public final Runnable hideRunnable = () -> {
        hidePending = false;
        setProgressBarVisible(false);
    };

    public BrowserProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tersearch_browser_progress_bar, this);
        progressView = findViewById(R.id.progress_bar);
    }

    public void setProgressBarVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * While the page is below 80%, the bar moves on towards 80% (towards the end once complete),
     * in the same 200 ms steps that the chrome client animates the last part in.
     */
    public void refreshProgress(boolean complete) {
        if (progressView == null) {
            return;
        }
        int target = complete ? progressView.getMax() : progressView.getMax() * 80 / 100;
        if (progressView.getProgress() >= target) {
            return;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ObjectAnimator.ofInt(progressView, "progress", target);
        progressAnimator.setDuration(200);
        progressAnimator.start();
    }
}
