/*
 * Suspend lambda over a search word and its SearchPresenter that does one of two jobs, picked by
 * kind. Kind 0 returns StoryHelper.parseJson of the word with the presenter's agent and client,
 * cast to NetData. Kind 1 posts a JSON body to "/cut/story/template/suggest" and returns the
 * executed call. invoke runs the work in a fresh copy made by create and bound to the caller's
 * continuation.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public final class TemplateSuggestContinuation extends AbstractSuspendLambda implements BinaryCallback {
    public final int kind;
    public final String word;
    public final SearchPresenter request;

    public TemplateSuggestContinuation(String str, SearchPresenter bdb, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.word = str;
        this.request = bdb;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new TemplateSuggestContinuation(this.word, this.request, continuation, 0);
            default:
                return new TemplateSuggestContinuation(this.word, this.request, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return ((TemplateSuggestContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((TemplateSuggestContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            int i;
            switch (kind) {
                case 0:
                    // Rethrows if resumed with a failure, before any work starts.
                    kotlin.ResultKt.throwOnFailure($result);
                    return (NetData) StoryHelper.parseJson(this.word, this.request.agent, this.request.client);
                default:
                    kotlin.ResultKt.throwOnFailure($result);
                    SearchPresenter bdb = this.request;
                    String str = this.word;
                    // num is read from the presenter's suggestNum at run time, so the word "cat"
                    // with a suggestNum of 10 sends word "cat", num 10 and editorVersion 8.
                    i = bdb.suggestNum;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("word", str);
                    jsonObject.put("num", i);
                    jsonObject.put("editorVersion", 8);
                    String str2 = "/cut/story/template/suggest";
                    String strToSring = jsonObject.toString();
                    return StoryApi.createApiCall(str2, strToSring,
                            (0xc & 4) == 0, false).execute();
            }
        } catch (Throwable thrown) {
            // Throwables propagate unchanged, and checked ones are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
