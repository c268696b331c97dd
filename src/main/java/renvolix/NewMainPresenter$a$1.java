package renvolix;

import android.content.Context;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetCache;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="com.garrilia.story.presenter.NewMainPresenter$getDayRecommendList$1$3")
final class NewMainPresenter$a$1
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ Ref.ObjectRef $requestStr;
    final /* synthetic */ NewMainPresenter this$0;

    NewMainPresenter$a$1(Ref.ObjectRef objectRef, NewMainPresenter newMainPresenter, Continuation continuation) {
        super(2, continuation);
        this.$requestStr = objectRef;
        this.this$0 = newMainPresenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation continuation) {
        return ((NewMainPresenter$a$1)this.create(object, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NewMainPresenter$a$1(this.$requestStr, this.this$0, continuation);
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
        NetCache.saveCache(context, (String)this.$requestStr.element, NewMainPresenter.getCacheKey(this.this$0), false, 8, null);
        return Unit.INSTANCE;
    }
}
