package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="ResourceDownload.kt", l={163}, m="invokeSuspend", c="")
final class UnzipCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int state;
    final File file;
    final FileDownloadCallback callback;
    final Function1<File, Boolean> onCheck;
    final Function1<File, File> onTransform;

    UnzipCoroutine(File file, FileDownloadCallback fileDownloadCallback, Function1<? super File, Boolean> onCheck, Function1<? super File, ? extends File> onTransform, Continuation<? super UnzipCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.callback = fileDownloadCallback;
        this.onCheck = (Function1<File, Boolean>) onCheck;
        this.onTransform = (Function1<File, File>) onTransform;
    }

    public final Object invokeAsync(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UnzipCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation) new UnzipCoroutine(this.file, this.callback, this.onCheck, this.onTransform, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return this.invokeAsync((CoroutineScope) object, (Continuation) object2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.state) {
            default: {
                throw new IllegalStateException(StringDecoder.a(""));
            }
            case 0: {
                ResultKt.throwOnFailure(object);
                String absolutePath = this.file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, StringDecoder.a(""));
                FileDownloadCallback fileDownloadCallback = this.callback;
                Function1<File, Boolean> check = this.onCheck;
                Function1<File, File> transform = this.onTransform;
                Continuation<Object> continuation = (Continuation) this;
                this.state = 1;
                if (ResourceDownloadKt.download(absolutePath, fileDownloadCallback, true, check, transform, continuation) == object2) {
                    return object2;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(object);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
