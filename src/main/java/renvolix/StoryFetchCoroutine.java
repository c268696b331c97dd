/*
 * Kotlin suspend lambda that runs one story template request. invoke uses create to make a fresh
 * copy bound to the given continuation and then runs that copy's body. invokeSuspend passes the
 * resume value to AppInitUtils.rethrowIfThrowable, builds the request with
 * StoryTemplateRequester.searchTemplates and returns whatever execute returns.
 */
package renvolix;

import com.garrilia.story.bean.Story;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Coroutine body that runs a story search request. Modes 0 and 1 pass 0 to searchTemplates, and
 * any other mode passes the requester's variant.
 */
public final class StoryFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final StoryTemplateRequester fetcher;
    public final int position;
    public final Story story;

    public StoryFetchCoroutine(StoryTemplateRequester requester, int position, Story story, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.fetcher = requester;
        this.position = position;
        this.story = story;
    }

    /**
     * Copies the fields into a new instance for the given continuation; any mode other than 0 and
     * 1 becomes 2, which takes the same branch in invokeSuspend as the original value.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch(this.mode) {
            case 0:
                return new renvolix.StoryFetchCoroutine(this.fetcher, this.position, this.story, continuation, 0);
            case 1:
                return new renvolix.StoryFetchCoroutine(this.fetcher, this.position, this.story, continuation, 1);
            default:
                return new renvolix.StoryFetchCoroutine(this.fetcher, this.position, this.story, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: obj must be a CoroutineScope or a ClassCastException
        // is thrown, obj2 becomes the copy's continuation, and the body runs at once with Unit.
        switch(this.mode) {
            case 0:
                return ((renvolix.StoryFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((renvolix.StoryFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((renvolix.StoryFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch(this.mode) {
                case 0:
                    AppInitUtils.rethrowIfThrowable(obj);
                    return StoryTemplateRequester.searchTemplates(this.fetcher, 0, this.position, this.story).execute();
                case 1:
                    AppInitUtils.rethrowIfThrowable(obj);
                    return StoryTemplateRequester.searchTemplates(this.fetcher, 0, this.position, this.story).execute();
                default:
                    AppInitUtils.rethrowIfThrowable(obj);
                    return StoryTemplateRequester.searchTemplates(this.fetcher, this.fetcher.variant, this.position, this.story).execute();
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves this method unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked or wrapped; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
