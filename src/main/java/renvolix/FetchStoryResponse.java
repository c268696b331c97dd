package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryListPresenter$queryStoryList$1$response$1")
final class FetchStoryResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ long $listId;
    int stateIndex;
    final /* synthetic */ StoryListPresenter this$0;

    FetchStoryResponse(final StoryListPresenter this$0, final long $listId, final Continuation $completion) {
        super(2, $completion);
        this.this$0 = this$0;
        this.$listId = $listId;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return (Continuation)new FetchStoryResponse(this.this$0, this.$listId, $completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)p1, (Continuation)p2);
    }

    public final Object runSuspend(final kotlinx.coroutines.CoroutineScope $this$invokeSuspend, final Continuation $completion) {
        return ((FetchStoryResponse) this.create((Object)$this$invokeSuspend, (Continuation)$completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.stateIndex != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(o);
            return StoryListPresenter.requestStoryPage$default(this.this$0, 0, StoryListPresenter.access$getPageSize$p(this.this$0), this.$listId, null, null, 24, null).execute();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
