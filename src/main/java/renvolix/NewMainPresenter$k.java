package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.StoryData;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="com.garrilia.story.presenter.NewMainPresenter$loadForYouDetailList$netData$2")
final class NewMainPresenter$k
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ NewMainPresenter this$0;
    final /* synthetic */ Ref.ObjectRef<String> $storyDataKey;

    NewMainPresenter$k(NewMainPresenter newMainPresenter, Ref.ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newMainPresenter;
        this.$storyDataKey = objectRef;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation<? super NetData<StoryData>> continuation) {
        return ((NewMainPresenter$k)((Object)this.create(object, continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation)new NewMainPresenter$k(this.this$0, this.$storyDataKey, continuation);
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
        return NewMainPresenter.access$fetchStoryData(this.this$0, this.$storyDataKey.element);
    }
}
