/*
 * Kotlin suspend lambda that requests one page of stories and returns the result of the executed
 * call. Kind 0 pages a StoryListPresenter's list with its page size, the id and the extra params.
 * Kind 1 pages a subject's stories through StoryApi.SECONDARY using a StoryEventBus's offset and
 * page size. Any throwable escapes unwrapped through sneakyThrow.
 */
package renvolix;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class RemoteFetchCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final long id;
  public final List params;
  public final int kind;
  public final BasePresenter2 source;

  public RemoteFetchCoroutine(BasePresenter2 source, long id, List params, Continuation completion, int kind) {
    super(2, completion);
    this.kind = kind;
    this.source = source;
    this.id = id;
    this.params = params;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {

    // The source must match the kind, a StoryListPresenter for 0 and a StoryEventBus otherwise, or
    // the cast throws ClassCastException.
    switch (kind) {
      case 0:
        StoryListPresenter presenter = (StoryListPresenter) source;
        return new RemoteFetchCoroutine(presenter, id, params, completion, 0);
      default:
        StoryEventBus storyEventBus = (StoryEventBus) source;
        return new RemoteFetchCoroutine(storyEventBus, id, params, completion, 1);
    }

  }

  @Override public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0:
        kotlinx.coroutines.CoroutineScope p1x = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation p2x = (Continuation) p2;
        // invoke returns the fetched result from invokeSuspend, not Unit.
        return ((RemoteFetchCoroutine) create(p1x, p2x)).invokeSuspend(Unit.INSTANCE);
      default:
        kotlinx.coroutines.CoroutineScope p1xx = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation p2xx = (Continuation) p2;
        return ((RemoteFetchCoroutine) create(p1xx, p2xx)).invokeSuspend(Unit.INSTANCE);
    }

  }

  @Override public final Object invokeSuspend(Object o) {
    try {
      switch (kind) {
        case 0:
          AppInitUtils.rethrowIfThrowable(o);
          StoryListPresenter response = (StoryListPresenter) source;
          // An id of -1001 passes -1 as the offset.
          return StoryListPresenter.access$requestStoryPage(response, id == -1001L ? -1 : StoryListPresenter.access$getNextFrom$p(response),
              StoryListPresenter.access$getPageSize$p(response), id, Boolean.TRUE, params).execute();
        default:
          AppInitUtils.rethrowIfThrowable(o);
          StoryEventBus response3 = (StoryEventBus) source;
          return StoryApi.SECONDARY.subjectStories(response3.nextFrom, response3.pageSize, id).execute();
      }

    } catch (Throwable throwable) {
      // T is inferred as RuntimeException here, so checked exceptions pass the compiler; the throw
      // inside sneakyThrow fires first, and this outer throw is never reached.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original throwable is thrown unchanged.
    throw (T) thrown;
  }
}
