package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.List;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="")
final class NewMainPresenter$l$c
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ NewMainPresenter this$0;
    final /* synthetic */ List $dataList;

    NewMainPresenter$l$c(NewMainPresenter newMainPresenter, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newMainPresenter;
        this.$dataList = list;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation continuation) {
        return ((NewMainPresenter$l$c)this.create(object, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NewMainPresenter$l$c(this.this$0, this.$dataList, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)object, (Continuation)object2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decrypt(""));
            }
            kotlin.ResultKt.throwOnFailure(object);
            return NewMainPresenter.requestNewMainPage(this.this$0, Boxing.boxBoolean(true), this.$dataList).execute();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions of the request without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
