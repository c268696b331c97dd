package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MyStoryDraftPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyStoryDraftPresenter$loadStoryData$1$4")
final class LoadStoryDataResultJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    final /* synthetic */ MyStoryDraftPresenter presenter;
    final /* synthetic */ MyStoryData[] datas;

    LoadStoryDataResultJob(MyStoryDraftPresenter myStoryDraftPresenter, MyStoryData[] myStoryDataArr, Continuation<? super LoadStoryDataResultJob> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = myStoryDraftPresenter;
        this.datas = myStoryDataArr;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadStoryDataResultJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadStoryDataResultJob(this.presenter, this.datas, (Continuation) completion);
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
        MyStoryDraftPresenter.setLoading(presenter, false);
        MyStoryContract.View2 view = (MyStoryContract.View2) presenter.getView();
        if (view != null) {
            MyStoryData[] storyDatas = datas;
            view.showStoryData(storyDatas == null ? null : ArraysKt.toList(storyDatas));
        }
        return Unit.INSTANCE;
    }


}
