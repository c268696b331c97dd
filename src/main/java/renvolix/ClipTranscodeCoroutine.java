/*
 * Acts as a two-argument suspend lambda that decides whether a clip needs re-encoding and resumes
 * a CancellableContinuation with the path to use. invoke builds a fresh copy through create and
 * runs invokeSuspend on it. invokeSuspend inspects the file through NvsStreamingContext. It either
 * resumes at once with the original path or starts an NvsMediaFileConvertor job. For a started
 * job, ConvertorCallback receives the convertor's callbacks and ConvertCancelHandler is tied to
 * the continuation's cancellation. Both share the convertor and resultCallback.
 */
package renvolix;

import android.util.Log;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsMediaFileConvertor;
import com.meicam.sdk.NvsStreamingContext;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class ClipTranscodeCoroutine
        extends AbstractSuspendLambda
        implements BinaryCallback {

    /**
     * Source clip path, and also the value the continuation is resumed with on every branch that
     * skips conversion.
     */
    public final String path;
    public final kotlinx.coroutines.CancellableContinuation<String> listener;
    public final CoroutineScopeProvider resultCallback;

    public ClipTranscodeCoroutine(String path,
                           kotlinx.coroutines.CancellableContinuation<String> listener,
                           CoroutineScopeProvider resultCallback,
                           Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.path = path;
        this.listener = listener;
        this.resultCallback = resultCallback;
    }

    @Override
    public Continuation create(Object o, Continuation continuation) {
        // The copy carries the same path, continuation and provider; only the Continuation passed
        // in differs.
        kotlinx.coroutines.CancellableContinuation<String> listener = this.listener;
        final CoroutineScopeProvider resultCallback = this.resultCallback;
        ClipTranscodeCoroutine coroutine = new ClipTranscodeCoroutine(
                path,
                listener,
                resultCallback,
                continuation
        );
        return coroutine;
    }

    /**
     * Casts the arguments to a scope and a continuation, builds a copy through create, runs its
     * body at once with Unit and returns Unit.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        ClipTranscodeCoroutine coroutine =
                (ClipTranscodeCoroutine) create((kotlinx.coroutines.CoroutineScope) object, (Continuation) object2);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, before any file work starts.
        kotlin.ResultKt.throwOnFailure(result);
        String path = this.path;

        if (!new File(path).exists()) {
            ReplaceClipUtil replaceClipUtil = ReplaceClipUtil.INSTANCE;
            final kotlinx.coroutines.CancellableContinuation<String> listener = this.listener;
            ReplaceClipUtil.continuationResume(listener, path);
        }

        NvsAVFileInfo mediaInfo = NvsStreamingContext.getInstance().getAVFileInfo(path);
        // A null info or a file type other than 0 skips conversion (the log says it is not a video
        // file, so no transcoding is needed) and resumes with the original path.
        if (mediaInfo == null || (mediaInfo.getAVFileType() != 0)) {
            if (ReplaceClipUtil.DEBUG) {
                Log.d("ReplaceClipUtil", "不是视频文件，不用转码");
            }
            ReplaceClipUtil replaceClipUtil = ReplaceClipUtil.INSTANCE;
            final kotlinx.coroutines.CancellableContinuation<String> listener = this.listener;
            ReplaceClipUtil.continuationResume(listener, path);
            return kotlin.Unit.INSTANCE;
        }

        // The keyframe interval picks the branch: an interval of 30 resumes with the original
        // path, while 31 starts a conversion.
        int frameInterval = NvsStreamingContext.getInstance().detectVideoFileKeyframeInterval(path);
        if (ReplaceClipUtil.DEBUG) {
            Log.d(
                    "ReplaceClipUtil",
                    "avFileInfo?.duration:" + mediaInfo.getDuration() + ",frameInterval:" + frameInterval
            );
        }
        if (frameInterval > 30) {
            NvsMediaFileConvertor convertor = new NvsMediaFileConvertor();
            final String cropDir = AdUtils.getCropDir();
            // Without a crop directory there is nowhere to write output, so the new convertor is
            // released and the original path goes back through the continuation.
            if (cropDir == null || cropDir.length() == 0) {
                convertor.release();
                ReplaceClipUtil replaceClipUtil = ReplaceClipUtil.INSTANCE;
                final kotlinx.coroutines.CancellableContinuation<String> listener = this.listener;
                ReplaceClipUtil.continuationResume(listener, path);
                return kotlin.Unit.INSTANCE;
            }

            // The output file is named by the current time in milliseconds with an .mp4 extension,
            // inside the crop directory.
            String destFilePath = cropDir + File.separator + System.currentTimeMillis() + ".mp4";
            if (ReplaceClipUtil.DEBUG) {
                Log.d("ReplaceClipUtil", "destFilePath:" + destFilePath);
            }

            kotlinx.coroutines.CancellableContinuation<String> listener = this.listener;
            // Installed before convertMeidaFile, so the job already has its callback when it
            // begins. ConvertorCallback gets the continuation, source path, provider and
            // convertor.
            convertor.setMeidaFileConvertorCallback(
                    new ConvertorCallback(
                            listener,
                            path,
                            resultCallback,
                            convertor
                    ), false
            );
            if (ReplaceClipUtil.DEBUG) {
                Log.d("ReplaceClipUtil", "转码开始。。。");
            }

            // Converts the whole clip, from 0 to the reported duration, and returns an id for this
            // job.
            final long convertId = convertor.convertMeidaFile(
                    this.path,
                    destFilePath,
                    false,
                    0L,
                    mediaInfo.getDuration(),
                    null
            );
            kotlinx.coroutines.CancellableContinuation<String> cancellable = listener;
            ConvertCancelHandler convertCancelHandler = new ConvertCancelHandler(
                    convertId,
                    resultCallback,
                    destFilePath,
                    convertor
            );
            // Cancelling the continuation runs ConvertCancelHandler, which is given the job id,
            // the output path and the convertor.
            cancellable.invokeOnCancellation(convertCancelHandler);

            // Returns without resuming on this branch; the continuation has been handed to
            // ConvertorCallback.
            return kotlin.Unit.INSTANCE;
        }

        ReplaceClipUtil replaceClipUtil = ReplaceClipUtil.INSTANCE;
        final kotlinx.coroutines.CancellableContinuation<String> cont = this.listener;
        ReplaceClipUtil.continuationResume(cont, path);
        if (ReplaceClipUtil.DEBUG) {
            Log.d("ReplaceClipUtil", "关键帧小于30不用转码");
        }
        return kotlin.Unit.INSTANCE;
    }
}
