package renvolix;

import com.meicam.sdk.NvsMediaFileConvertor;

import kotlinx.coroutines.CancellableContinuation;

/**
 * The converter callback of a replaced clip's transcode (ClipTranscodeCoroutine): the finished
 * file resumes the waiting replace with its path, or with the source path when there is none, and
 * the converter is then released on the transcode's scope.
 */
public final class ConvertorCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {
    public final CancellableContinuation<String> cont;
    public final String path;
    public final CoroutineScopeProvider scope;
    public final NvsMediaFileConvertor convertor;

    public ConvertorCallback(CancellableContinuation<String> cont, String path, CoroutineScopeProvider scope,
                             NvsMediaFileConvertor convertor) {
        this.cont = cont;
        this.path = path;
        this.scope = scope;
        this.convertor = convertor;
    }

    @Override
    public void notifyAudioMuteRage(long taskId, long muteStartMs, long muteDurationMs) {
    }

    @Override
    public void onFinish(long taskId, String srcPath, String dstPath, int resultCode) {
        ReplaceClipUtil.continuationResume(cont, (dstPath == null || resultCode != 0) ? path : dstPath);
        CoroutineLauncher.launch(scope, null, new ExportTaskContinuation(convertor, taskId, null, 2), 3);
    }

    @Override
    public void onProgress(long taskId, float progress) {
    }
}
