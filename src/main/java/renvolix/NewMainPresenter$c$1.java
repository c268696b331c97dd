package renvolix;

import com.google.gson.Gson;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetCache;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.NewMainSetList;

import java.lang.reflect.Type;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="com.garrilia.story.presenter.NewMainPresenter$getMainSetCacheData$2$1")
final class NewMainPresenter$c$1
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ String $key;
    final /* synthetic */ NewMainPresenter this$0;

    NewMainPresenter$c$1(String string, NewMainPresenter newMainPresenter, Continuation continuation) {
        super(2, continuation);
        this.$key = string;
        this.this$0 = newMainPresenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation continuation) {
        return ((NewMainPresenter$c$1)this.create(object, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NewMainPresenter$c$1(this.$key, this.this$0, continuation);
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
        String key = this.$key;
        Gson object3 = NewMainPresenter.getForYouGson(this.this$0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object3, StringDecoder.decrypt(""));
        Type type = NewMainPresenter.getStoryListType(this.this$0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, StringDecoder.decrypt(""));
        NetData data = (NetData)NetCache.parseJson(key, object3, type);
        return data == null ? null : (NewMainSetList)data.getData();
    }
}
