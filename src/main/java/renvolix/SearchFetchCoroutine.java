/*
 * Runs one of four steps of a template search as a Kotlin suspend lambda, picked by stage, and
 * shares paging state with a StorySearchViewModel. Stages 1 and 3 send search requests through
 * StoryApi.SECONDARY. Stage 1 asks from offset 0, and stage 3 sends the view model's pageIndex and
 * lastQueryTime. Stages 0 and 2 parse the query string as JSON into NetData and store its next
 * page index; only stage 0 also stores the version as lastQueryTime.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.SearchDataResult;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SearchFetchCoroutine extends AbstractSuspendLambda implements BinaryCallback {
    /**
     * Sent as the search text in stages 1 and 3, and parsed as JSON in stages 0 and 2.
     */
    public final String query;
    public final StorySearchViewModel state;
    public final int stage;

    /**
     * The two constructors differ only in argument order and set the same three fields.
     */
    public SearchFetchCoroutine(StorySearchViewModel storySearchViewModel, String str, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.state = storySearchViewModel;
        this.query = str;
    }

    public SearchFetchCoroutine(String str, StorySearchViewModel storySearchViewModel, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.query = str;
        this.state = storySearchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each stage makes a fresh copy with the same stage, query and view model, bound to the
        // new continuation. The constructor used differs by stage, but the fields come out the
        // same.
        switch (this.stage) {
            case 0:
                return (Continuation) new SearchFetchCoroutine(this.query, this.state, continuation, 0);
            case 1:
                return (Continuation) new SearchFetchCoroutine(this.state, this.query, continuation, 1);
            case 2:
                return (Continuation) new SearchFetchCoroutine(this.query, this.state, continuation, 2);
            default:
                return (Continuation) new SearchFetchCoroutine(this.state, this.query, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        switch (this.stage) {
            case 0:
                // Every stage does the same thing here: build a fresh instance for this call and
                // run its body at once with Unit as input.
                return ((SearchFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SearchFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SearchFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SearchFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.stage) {
            case 0:
                AppInitUtils.rethrowIfThrowable(object);
                NetData netData = (NetData) StoryHelper.parseJson(this.query, this.state.gson, this.state.resultType);
                int nextFrom = 0;
                StorySearchViewModel storySearchViewModel = this.state;
                // A null NetData, or null data inside it, leaves both pageIndex and lastQueryTime
                // at 0.
                if (netData != null) {
                    SearchDataResult searchDataResult = (SearchDataResult) netData.getData();
                    if (searchDataResult != null) {
                        nextFrom = searchDataResult.getNextFrom();
                    }
                }
                storySearchViewModel.pageIndex = nextFrom;
                SearchDataResult versionData;
                // The version of the same result becomes lastQueryTime, which stage 3 later sends
                // as its last argument.
                this.state.lastQueryTime = netData != null && (versionData = (SearchDataResult) netData.getData()) != null ? versionData.getVersion() : 0L;
                return netData;
            case 1:
                AppInitUtils.rethrowIfThrowable(object);
                try {
                    // First-page request: offset 0, the view model's page size, the query, and 0
                    // as the last argument.
                    return StoryApi.SECONDARY.searchTemplates(0, this.state.pageSize, this.query, 0L).execute();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            case 2:
                AppInitUtils.rethrowIfThrowable(object);
                NetData netData2 = (NetData) StoryHelper.parseJson(this.query, this.state.gson, this.state.resultType);
                int nextFrom2 = 0;
                StorySearchViewModel storySearchViewModel2 = this.state;
                if (netData2 != null) {
                    SearchDataResult searchDataResult2 = (SearchDataResult) netData2.getData();
                    if (searchDataResult2 != null) {
                        nextFrom2 = searchDataResult2.getNextFrom();
                    }
                }
                // Unlike stage 0, this leaves lastQueryTime as it was.
                storySearchViewModel2.pageIndex = nextFrom2;
                return netData2;
            default:
                AppInitUtils.rethrowIfThrowable(object);
                try {
                    // Later-page request: it sends the stored pageIndex and lastQueryTime, so it
                    // depends on a parse stage having set them.
                    return StoryApi.SECONDARY.searchTemplates(this.state.pageIndex, this.state.pageSize, this.query, this.state.lastQueryTime).execute();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
        }
    }

    /** Hands a request's failure on as it is (the Kotlin call declares none), so the coroutine ends with it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
