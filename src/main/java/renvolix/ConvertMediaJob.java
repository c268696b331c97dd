package renvolix;

import android.content.Context;
import android.util.Log;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsMediaFileConvertor;
import com.meicam.sdk.NvsStreamingContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.TemplateDownloadPresenter$convertMedia$1")
final class ConvertMediaJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final String sourcePath;
    final String targetPath;
    final Context context;
    final TemplateDownloadPresenter presenter;

    ConvertMediaJob(String sourcePath, String targetPath, Context context, TemplateDownloadPresenter presenter, Continuation<? super ConvertMediaJob> completion) {
        super(2, (Continuation) completion);
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.context = context;
        this.presenter = presenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ConvertMediaJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ConvertMediaJob(this.sourcePath, this.targetPath, this.context, this.presenter, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return runSuspend((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            NvsAVFileInfo aVFileInfo = NvsStreamingContext.getInstance().getAVFileInfo(this.sourcePath);
            if (aVFileInfo != null && aVFileInfo.getAVFileType() == 0) {
                NvsMediaFileConvertor nvsMediaFileConvertor = new NvsMediaFileConvertor();
                nvsMediaFileConvertor.setMeidaFileConvertorCallback(new MediaConvertCallback(this.targetPath, this.context, this.sourcePath, this.presenter, nvsMediaFileConvertor), false);
                if (BuildConfig.DEBUG) {
                    Log.d(com.garrilia.story.android.StringDecoder.decode(""), com.garrilia.story.android.StringDecoder.decode(""));
                }
                nvsMediaFileConvertor.convertMeidaFile(this.sourcePath, this.targetPath, false, 0L, aVFileInfo.getDuration(), null);
            } else if (BuildConfig.DEBUG) {
                Log.d(com.garrilia.story.android.StringDecoder.decode(""), com.garrilia.story.android.StringDecoder.decode(""));
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
    }
}
