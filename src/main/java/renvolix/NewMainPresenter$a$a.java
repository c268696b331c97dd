package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;

@DebugMetadata(b="NewMainPresenter.kt", c={}, d="invokeSuspend", e="")
final class NewMainPresenter$a$a
extends SuspendLambda
implements Function2 {
    int label;
    final /* synthetic */ NewMainPresenter this$0;

    NewMainPresenter$a$a(NewMainPresenter newMainPresenter, Continuation2 continuation) {
        this.this$0 = newMainPresenter;
        super(2, continuation);
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation2 continuation) {
        return ((NewMainPresenter$a$a)this.create(object, continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        return new NewMainPresenter$a$a(this.this$0, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)object, (Continuation2)object2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            CoroutineIntrinsics.getCoroutineSuspended();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decrypt(""));
            }
            ResultUtils.throwOnFailure(object);
            return ApiRequester.instance.requestRangeSized(0, NewMainPresenter.access$getPageCount$p(this.this$0)).execute();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions of the request without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
