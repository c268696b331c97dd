/*
 * Coroutine body that parses the JSON text in query, using the Gson instance and target type held
 * in params. The mode field picks one of two behaviours within the same class. Mode 0 unwraps the
 * parsed NetData and returns the classify list of its MusicCategoryData; any other mode returns
 * the parsed object as is. invoke builds a fresh copy through create and runs invokeSuspend on
 * that copy, so each call starts from the stored query and params.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.MusicCategoryData;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.google.gson.Gson;

public final class MusicCategoryFetcher extends AbstractSuspendLambda implements BinaryCallback {
    public final int mode;
    public final String query;
    public final ClassifyParams params;

    public MusicCategoryFetcher(String str, ClassifyParams classifyParams, Continuation continuation, int i) {
        // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, continuation);
        this.mode = i;
        this.query = str;
        this.params = classifyParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new MusicCategoryFetcher(this.query, this.params, continuation, 0);
            default:
                // Any non-zero mode is copied as 1, and invokeSuspend handles 1 the same way as
                // any other non-zero mode.
                return new MusicCategoryFetcher(this.query, this.params, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                MusicCategoryFetcher musicCategoryFetcher = (MusicCategoryFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
                return musicCategoryFetcher.invokeSuspend(Unit.INSTANCE);
            default:
                MusicCategoryFetcher musicCategoryFetcher2 = (MusicCategoryFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
                return musicCategoryFetcher2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                AppInitUtils.rethrowIfThrowable(obj);
                String str = this.query;
                if (str != null) {
                    Gson gson = this.params.gson;
                    ClassifyParams classifyParams = this.params;
                    NetData netData = (NetData) StoryHelper.parseJson(str, gson, classifyParams.type);
                    MusicCategoryData musicCategoryData = null;
                    // A null NetData or null data falls through to the final return null, as does
                    // a null query.
                    if (!(netData == null || (musicCategoryData = (MusicCategoryData) netData.getData()) == null)) {
                        return musicCategoryData.getClassifyList();
                    }
                }
                break;
            default:
                AppInitUtils.rethrowIfThrowable(obj);
                return StoryHelper.parseJson(this.query, this.params.gson, this.params.type);
        }
        return null;
    }
}
