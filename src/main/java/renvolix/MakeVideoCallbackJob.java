package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MyStoryDraftPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyStoryDraftPresenter$dealWithMakeVideo$2$1$1")
final class MakeVideoCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    final /* synthetic */ boolean success;
    final /* synthetic */ MyStoryDraftPresenter presenter;
    final /* synthetic */ boolean flag;
    final /* synthetic */ MyStoryData data;


    MakeVideoCallbackJob(
            boolean success,
            MyStoryDraftPresenter presenter, boolean flag,
            MyStoryData data,
            Continuation<? super MakeVideoCallbackJob> continuation
    ) {
        super(2, (Continuation) continuation);
        this.success = success;
        this.presenter = presenter;
        this.flag = flag;
        this.data = data;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MakeVideoCallbackJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new MakeVideoCallbackJob(success, presenter, flag, data, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        kotlin.ResultKt.throwOnFailure(result);
        if (success) {
            if (MyStoryDraftPresenter.INSTANCE.isDebug()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(Thread.currentThread());
                Log.d(StringDecoder.decode(""), sb.toString());
            }
            MyStoryContract.View2 view = (MyStoryContract.View2) presenter.getView();
            if (view != null) {
                view.onStoryPrepared(flag, data);
            }
        } else if (MyStoryDraftPresenter.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }


}
