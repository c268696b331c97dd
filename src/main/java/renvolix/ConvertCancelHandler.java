/*
 * When the Throwable passed to invoke is a CancellationException, launches an
 * ExportTaskContinuation for the same convertor and task on the given scope, then deletes the
 * output file. Any other Throwable, or null, is ignored, and Unit is always returned.
 */
package renvolix;

import com.meicam.sdk.NvsMediaFileConvertor;

import java.io.File;
import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class ConvertCancelHandler implements ParamFunction {
    public final long taskId;
    public final CoroutineScopeProvider scope;
    public final String outputPath;
    public final NvsMediaFileConvertor convertor;

    public ConvertCancelHandler(long taskId, CoroutineScopeProvider scope, String outputPath, NvsMediaFileConvertor nvsMediaFileConvertor) {
        this.taskId = taskId;
        this.scope = scope;
        this.outputPath = outputPath;
        this.convertor = nvsMediaFileConvertor;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable first, so it must be a Throwable or null; null fails
        // the instanceof test.
        if ((Throwable) obj instanceof CancellationException) {
            if (ReplaceClipUtil.DEBUG) {
                LogUtils.logCancel(taskId, "转码中断了。。 taskId:", "ReplaceClipUtil");
            }
            CoroutineLauncher.launch(scope, null,
                    new ExportTaskContinuation(convertor, taskId, null, 2), 3
            );
            // the partial output of a cancelled conversion is removed
            File file = new File(outputPath);
            if (file.exists()) {
                // The result of delete is ignored, so a file that cannot be removed stays behind
                // without notice.
                file.delete();
            }
        }
        return Unit.INSTANCE;
    }
}
