package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="com.garrilia.story.presenter.NewMainPresenter$getForYouData$2$1")
final class NewMainPresenter$b$1
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ NewMainPresenter this$0;
    final /* synthetic */ String $storedKey;

    NewMainPresenter$b$1(NewMainPresenter newMainPresenter, String string, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newMainPresenter;
        this.$storedKey = string;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation continuation) {
        return ((NewMainPresenter$b$1)this.create(object, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NewMainPresenter$b$1(this.this$0, this.$storedKey, continuation);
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
        return NewMainPresenter.access$fetchStoryData(this.this$0, this.$storedKey);
    }
}
