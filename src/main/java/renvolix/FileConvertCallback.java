/*
 * Handles callbacks from a media file conversion. Progress is scaled and passed to the downloader.
 * On finish, one of the two files is deleted, and the other is announced to the media scanner and
 * reported back. The convertor is then passed to a ConvertorCoroutine in the downloader's scope.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meicam.sdk.NvsMediaFileConvertor;
import com.garrilia.story.base.common.AppConfig;

import java.io.File;

public final class FileConvertCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {

    public final String sourcePath;
    public final Context context;
    public final String destPath;
    public final TemplateDownloader listener;
    public final NvsMediaFileConvertor convertor;

    /**
     * str is the source file path, and file2 is the conversion target path.
     */
    public FileConvertCallback(
            String str,
            Context context,
            String file2,
            TemplateDownloader listener,
            NvsMediaFileConvertor nvsMediaFileConvertor) {

        this.sourcePath = str;
        this.context = context;
        this.destPath = file2;
        this.listener = listener;
        this.convertor = nvsMediaFileConvertor;

    }

    @Override
    public void notifyAudioMuteRage(long taskId, long startPts, long endPts) {
        if (AppConfig.DEBUG) {
            LogUtils.logLong(endPts, TAG, "notifyAudioMuteRage startPts:" + startPts + ",endPts:");
        }
    }

    @Override
    public void onFinish(long taskId, String str, String file2, int i) {
        if (AppConfig.DEBUG) {
            Log.d(TAG, "转码结束");
            Log.d(TAG, "onFinish destFile:" + file2 + "--errorCode:" + i);
        }
        // A positive code keeps the destination and reports it with 0; zero or a negative code
        // keeps the source and reports it with 1.
        if (i > 0) {
            LogTag.deletePath(sourcePath);
            Uri uri = Uri.fromFile(new File(destPath));
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            listener.launch(new ConvertResultTask(listener, destPath, null, 0));
        } else {
            LogTag.deletePath(destPath);
            Uri uri = Uri.fromFile(new File(sourcePath));
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            listener.launch(new ConvertResultTask(listener, sourcePath, null, 1));
        }
        // Runs after either branch, so the convertor is handed on whatever the result code.
        CoroutineLauncher.launch(listener.scope, null, new ConvertorCoroutine(convertor, null, 1), 3);
    }

    @Override
    public void onProgress(long taskId, float progress) {
        IntBox intRef = new IntBox();
        // Scales progress by ten and truncates, e.g. 0.57 gives 5.7, stored as 5.
        intRef.value = (int) (progress / 0.1);
        if (AppConfig.DEBUG) {
            LogUtils.logInt(intRef.value, "onProgress progress:", TAG);
        }
        listener.launch(new TemplateDownloadCoroutine(listener, intRef, null, 0));
    }

    private static final String TAG = "TemplateDownload";
}
