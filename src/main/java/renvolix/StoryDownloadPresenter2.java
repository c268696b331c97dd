package renvolix;

import kotlinx.coroutines.Job;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;

public final class StoryDownloadPresenter2 extends BasePresenter {
    public static final boolean DEBUG = AppConfig.DEBUG;
    public Job downloader;
    public com.liulishuo.okdownload.DownloadTask request;

    /**
     * Stops pending work by cancelling the stored download request and then the
     * downloader. Either of them may be null.
     */
    public final void cancelPaddingTemplate() {
        if (DEBUG) {
            Log.d("StoryDownLoadPresenter", "cancelPaddingTemplate isActivity");
        }
        com.liulishuo.okdownload.DownloadTask imsdk_call = this.request;
        if (imsdk_call != null) {
            imsdk_call.cancel();
        }
        kotlinx.coroutines.Job nvsRadialGradient = this.downloader;
        if (nvsRadialGradient != null) {
            nvsRadialGradient.cancel(null);
        }
    }

    @Override
    public final void release() {
        // Releasing the presenter stops outstanding download work.
        cancelPaddingTemplate();
    }
}
