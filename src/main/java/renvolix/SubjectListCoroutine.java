/*
 * Implements six coroutine bodies, picked by mode, as a Kotlin suspend lambda taking a
 * CoroutineScope: fetching the subject list from the API, reading cached category or subject JSON,
 * initializing story assets, and loading experiment records into ExperimentSnapshot. create makes
 * a fresh instance of the same mode bound to the given continuation. invoke builds that instance
 * and runs invokeSuspend once, and invokeSuspend does its work in one pass without suspending. Any
 * throwable raised inside invokeSuspend is rethrown unchecked.
 */
package renvolix;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.album.select.AlbumSelectActivity;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;

public final class SubjectListCoroutine extends AbstractSuspendLambda implements BinaryCallback {

    /**
     * Modes 0 to 4 each have their own body; any larger value is handled as mode 5 by create and
     * invokeSuspend.
     */
    public final int mode;

    public SubjectListCoroutine(int arity, Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0:
                return new SubjectListCoroutine(2, completion, 0);
            case 1:
                return new SubjectListCoroutine(2, completion, 1);
            case 2:
                return new SubjectListCoroutine(2, completion, 2);
            case 3:
                return new SubjectListCoroutine(2, completion, 3);
            case 4:
                return new SubjectListCoroutine(2, completion, 4);
            default:
                return new SubjectListCoroutine(2, completion, 5);
        }
    }

    @Override
    public final Object invoke(Object scopeValue, Object completionValue) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
        Continuation completion = (Continuation) completionValue;
        switch (this.mode) {
            case 0:
                // Modes 0 to 2 return invokeSuspend's result, the fetched data; modes 3 to 5
                // discard it and return Unit.
                return ((SubjectListCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SubjectListCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SubjectListCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 3: {
                SubjectListCoroutine coroutine = (SubjectListCoroutine)this.create(scope, completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                // Building the instance directly gives the same object create would for these
                // modes.
                SubjectListCoroutine coroutine = new SubjectListCoroutine(2, completion, 4);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SubjectListCoroutine coroutine = new SubjectListCoroutine(2, completion, 5);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.mode) {
                case 0: {
                    AppInitUtils.rethrowIfThrowable(result);
                    JSONObject request = new JSONObject();
                    request.put("startFrom", 0);
                    request.put("num", 100);
                    request.put("editorVersion", 8);
                    // The request asks for 100 entries starting at index 0 with editor version 8.
                    // (8 & 4) is 1000b & 0100b = 0, so the third argument is always true.
                    return StoryApi.createApiCall("/api/subject/list", request.toString(), (8 & 4) == 0, false).execute();
                }
                case 1:
                    AppInitUtils.rethrowIfThrowable(result);
                    // An empty categoryJson falls back to the file cached under
                    // "category_story_key5"; a non-empty one is returned as is.
                    return AppEnvironment.categoryJson.length() == 0 ? StoryHelper.readNetFile(AppHolder.instance.application, "category_story_key5") : AppEnvironment.categoryJson;
                case 2:
                    AppInitUtils.rethrowIfThrowable(result);
                    return StoryHelper.readNetFile(AppHolder.instance.application, "subject_cache_key");
                case 3: {
                    AppInitUtils.rethrowIfThrowable(result);
                    System.currentTimeMillis();
                    boolean debug = StoryAssetManager.debug;
                    StoryAssetManager manager = CommonUtils3.getDefaultInstance();
                    BaseApplication application = BaseApplication.instance;
                    manager.initAssets(AppContextHolder.getContext());
                    HashMap indexMap = AlbumSelectActivity.indexMap;
                    return Unit.INSTANCE;
                }
                case 4:
                    AppInitUtils.rethrowIfThrowable(result);
                    // Mode 4 appends to whatever records already holds and takes no lock, unlike
                    // mode 5.
                    ExperimentSnapshot.records.addAll(CacheDatabase.getExperiments());
                    return Unit.INSTANCE;
                default:
                    AppInitUtils.rethrowIfThrowable(result);
                    // Clear and addAll happen under one lock, so code that synchronizes on records
                    // never sees the list empty between them.
                    synchronized(ExperimentSnapshot.records) {
                        ExperimentSnapshot.records.clear();
                        ExperimentSnapshot.records.addAll(CacheDatabase.getExperiments());
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as JSONException from put, pass through with their own type
            // and no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable
        // propagates.
        throw (T) thrown;
    }
}
