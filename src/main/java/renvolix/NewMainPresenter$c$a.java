package renvolix;

import android.content.Context;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetCache;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="")
final class NewMainPresenter$c$a
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ NewMainPresenter this$0;

    NewMainPresenter$c$a(NewMainPresenter newMainPresenter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newMainPresenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation continuation) {
        return ((NewMainPresenter$c$a)this.create(object, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NewMainPresenter$c$a(this.this$0, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)object, (Continuation)object2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decrypt(""));
        }
        kotlin.ResultKt.throwOnFailure(object);
        Context context = AppContextHolder.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decrypt(""));
        return NetCache.readCache(context, NewMainPresenter.getDayKey(this.this$0), 0L, false, 12, null);
    }
}
