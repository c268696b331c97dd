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

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="com.garrilia.story.presenter.NewMainPresenter$loadForYouDetailList$2")
final class NewMainPresenter$i
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ Ref.ObjectRef<String> $storyDataKey;
    final /* synthetic */ String $storedKey;

    NewMainPresenter$i(Ref.ObjectRef<String> objectRef, String string, Continuation<? super NewMainPresenter$i> continuation) {
        super(2, (Continuation)continuation);
        this.$storyDataKey = objectRef;
        this.$storedKey = string;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation<? super Unit> continuation) {
        return ((NewMainPresenter$i)((Object)this.create(object, continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation)new NewMainPresenter$i(this.$storyDataKey, this.$storedKey, (Continuation)continuation);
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
        NetCache.saveCache(context, this.$storyDataKey.element, this.$storedKey, false, 8, null);
        return Unit.INSTANCE;
    }
}
