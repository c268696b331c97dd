package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryListPresenter$queryStoryList$1$netData$1")
final class FetchStoryData extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ String $text;
    int stateIndex;
    final /* synthetic */ StoryListPresenter this$0;

    FetchStoryData(final StoryListPresenter this$0, final String $text, final Continuation $completion) {
        super(2, $completion);
        this.this$0 = this$0;
        this.$text = $text;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return (Continuation)new FetchStoryData(this.this$0, this.$text, $completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)p1, (Continuation)p2);
    }

    public final Object runSuspend(final kotlinx.coroutines.CoroutineScope $this$invokeSuspend, final Continuation $completion) {
        return ((FetchStoryData) this.create((Object)$this$invokeSuspend, (Continuation)$completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.stateIndex != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(o);
        return StoryListPresenter.access$parseStoryData(this.this$0, this.$text);
    }
}
