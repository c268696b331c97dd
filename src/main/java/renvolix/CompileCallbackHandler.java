/*
 * Relays video-compile callbacks from the streaming context to the compile screen. Progress
 * updates the progress bar and the percentage label. A finished export whose output file exists on
 * disk is handed to the media scanner as an MP4. A failure shows a toast using the application
 * context.
 */
package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.myvideo.activity.CompileActivity;
import com.veltatix.base.model.BaseView;
import com.veltatix.myvideo.activity.presenter.CompilePresenter;
import com.garrilia.story.android.R;
import com.garrilia.story.utils.MediaScanner;

import java.io.File;

public final class CompileCallbackHandler implements NvsStreamingContext.CompileCallback {
    public final CompilePresenter presenter;

    public CompileCallbackHandler(CompilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompileProgress(NvsTimeline nvsTimeline, int i) {
        BaseView mvpView = presenter.view;
        // The view is null once the presenter has no screen attached, and progress updates are
        // then dropped.
        if (mvpView != null) {
            // The attached view must be a CompileActivity, or this cast throws.
            CompileActivity activity = (CompileActivity) (ViewCallback) mvpView;
            activity.getBinding().mProgressView.setProgress(i);
            // A progress value of 42 shows "42%".
            activity.getBinding().mTvProgress.setText(i + "%");
        }
    }

    @Override
    public final void onCompileFinished(NvsTimeline nvsTimeline) {
        CompilePresenter presenter = this.presenter;
        // The path must be set and the file must exist. An export that reports finished without
        // writing its file is not scanned.
        if (presenter.outputPath != null && new File(presenter.outputPath).exists()) {
            String outputPath = presenter.outputPath;
            if (outputPath != null && !outputPath.isEmpty()) {
                // Queue the exported video for the media scanner, then connect to process the queue
                MediaScanner.enqueue(new MediaScanner.ScanRequest(outputPath, "video/mp4"));
            }
        }
    }

    @Override
    public final void onCompileFailed(NvsTimeline nvsTimeline) {
        ToastUtils.showToast(AppHolder.instance.context, R.string.compile_out_failed);
    }
}
