package renvolix;

import com.google.gson.Gson;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetCache;
import java.lang.reflect.Type;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="")
final class NewMainPresenter$a$b
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ Ref.ObjectRef $responseStr;
    final /* synthetic */ NewMainPresenter this$0;

    NewMainPresenter$a$b(Ref.ObjectRef objectRef, NewMainPresenter newMainPresenter, Continuation continuation) {
        super(2, continuation);
        this.$responseStr = objectRef;
        this.this$0 = newMainPresenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation continuation) {
        return ((NewMainPresenter$a$b)this.create(object, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NewMainPresenter$a$b(this.$responseStr, this.this$0, continuation);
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
        String responseStr = (String)this.$responseStr.element;
        Gson object2 = NewMainPresenter.getStoryGson(this.this$0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object2, StringDecoder.decrypt(""));
        Type type = NewMainPresenter.getMainSetListType(this.this$0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, StringDecoder.decrypt(""));
        return NetCache.parseJson(responseStr, object2, type);
    }
}
