package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetData;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class LoadNetData extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ String $text;
    int stateIndex;
    final /* synthetic */ StoryListPresenter this$0;

    LoadNetData(final StoryListPresenter this$0, final String $text, final Continuation<? super LoadNetData> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = this$0;
        this.$text = $text;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>)new LoadNetData(this.this$0, this.$text, (Continuation<? super LoadNetData>)$completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)p1, (Continuation<? super NetData>)p2);
    }

    public final Object runSuspend(final kotlinx.coroutines.CoroutineScope $this$invokeSuspend, final Continuation<? super NetData> $completion) {
        return ((LoadNetData) (Object) this.create((Object)$this$invokeSuspend, (Continuation<?>)$completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.stateIndex != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(o);
        final NetData fetchStoryData = StoryListPresenter.fetchStoryData(this.this$0, this.$text);
        final Integer nextFrom = StoryListPresenter.extractNextFrom(this.this$0, fetchStoryData);
        StoryListPresenter.setPageNo(this.this$0, nextFrom == null ? StoryListPresenter.getPageNo(this.this$0) : nextFrom.intValue());
        return fetchStoryData;
    }
}
