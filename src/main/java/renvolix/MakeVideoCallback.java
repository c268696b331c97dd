package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class MakeVideoCallback extends Lambda implements Function2 {
    final /* synthetic */ kotlinx.coroutines.CancellableContinuation $continuation;
    final /* synthetic */ MyStoryDraftPresenter presenter;
    final /* synthetic */ MyStoryData data;

    MakeVideoCallback(
            kotlinx.coroutines.CancellableContinuation continuation,
            MyStoryDraftPresenter myStoryDraftPresenter,
            MyStoryData myStoryData
    ) {
        super(2);
        this.$continuation = continuation;
        this.presenter = myStoryDraftPresenter;
        this.data = myStoryData;
    }


    public final void invoke(boolean success, boolean errorFlag) {
        if (MyStoryDraftPresenter.INSTANCE.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(Boolean.valueOf(errorFlag));
            Log.d(StringDecoder.decode(""), sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(Boolean.valueOf(this.$continuation.isCompleted()));
            Log.d(StringDecoder.decode(""), sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(""));
            sb3.append(Boolean.valueOf(this.$continuation.isActive()));
            Log.d(StringDecoder.decode(""), sb3.toString());
            StringBuilder sb4 = new StringBuilder();
            sb4.append(StringDecoder.decode(""));
            sb4.append(Boolean.valueOf(this.$continuation.isCancelled()));
            Log.d(StringDecoder.decode(""), sb4.toString());
            StringBuilder sb5 = new StringBuilder();
            sb5.append(StringDecoder.decode(""));
            sb5.append(Thread.currentThread());
            Log.d(StringDecoder.decode(""), sb5.toString());
        }
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new MakeVideoCallbackJob(success, presenter, errorFlag, data, null));
    }

    @Override
    public Object invoke(Object first, Object second) {
        invoke(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue());
        return Unit.INSTANCE;
    }


}
