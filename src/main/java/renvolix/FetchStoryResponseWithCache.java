package renvolix;

import kotlin.coroutines.jvm.internal.Boxing;
import retrofit2.Response;

import com.garrilia.story.android.StringDecoder;

import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class FetchStoryResponseWithCache extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ List $list;
    final /* synthetic */ long $listId;
    int stateIndex;
    final /* synthetic */ StoryListPresenter this$0;

    FetchStoryResponseWithCache(final StoryListPresenter this$0, final long $listId, final List $list, final Continuation<? super FetchStoryResponseWithCache> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = this$0;
        this.$listId = $listId;
        this.$list = $list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>)(Continuation)new FetchStoryResponseWithCache(this.this$0, this.$listId, this.$list, (Continuation<? super FetchStoryResponseWithCache>)$completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)p1, (Continuation<? super Response>)p2);
    }

    public final Object runSuspend(final kotlinx.coroutines.CoroutineScope $this$invokeSuspend, final Continuation<? super Response> $completion) {
        return ((FetchStoryResponseWithCache) (Object) this.create((Object)$this$invokeSuspend, (Continuation<?>)$completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.stateIndex != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(o);
            return StoryListPresenter.access$requestStoryPage(this.this$0, (this.$listId != -1001L) ? StoryListPresenter.access$getPageNo$p(this.this$0) : -1, StoryListPresenter.access$getPageSize$p(this.this$0), this.$listId, Boxing.boxBoolean(true), this.$list).execute();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
