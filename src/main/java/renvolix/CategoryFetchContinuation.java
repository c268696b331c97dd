/*
 * Kotlin coroutine lambda that parses the JSON string it holds with one of StoryRepository's Gson
 * instances against that repository's categoryType. It has two variants, picked by which
 * constructor built it. Variant 0 returns the classify list of the CategoryData inside the parsed
 * NetData, or null. Variant 1 returns the parsed NetData itself. invoke copies the object through
 * create for the given continuation and then runs invokeSuspend on that copy, so each call works
 * on a fresh instance carrying the same str, result and presenter.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.CategoryData;

import java.lang.reflect.Type;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CategoryFetchContinuation extends AbstractSuspendLambda implements BinaryCallback {

    /**
     * 0 for the classify-list variant, 1 for the raw-NetData variant. It is set only by which
     * constructor runs, since both constructors take the same three values in a different
     * parameter order.
     */
    public final int state;
    public final String str;
    public final boolean result;
    public final StoryRepository presenter;

    public CategoryFetchContinuation(String str, boolean result, StoryRepository presenter, Continuation continuation) {
        super(2, continuation);
        this.state = 0;
        this.str = str;
        this.result = result;
        this.presenter = presenter;
    }

    public CategoryFetchContinuation(boolean result, String str, StoryRepository presenter, Continuation continuation) {
        super(2, continuation);
        this.state = 1;
        this.result = result;
        this.str = str;
        this.presenter = presenter;
    }

    /**
     * The incoming value is not used. The argument order here calls the same constructor as this
     * instance, so the copy keeps its state and is bound to the new continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.state) {
            case 0:
                boolean result = this.result;
                StoryRepository presenter = this.presenter;
                return (Continuation)(new CategoryFetchContinuation(this.str, result, presenter, continuation));
            default:
                String str = this.str;
                StoryRepository repository = this.presenter;
                return (Continuation)(new CategoryFetchContinuation(this.result, str, repository, continuation));
        }
    }

    /**
     * Both branches behave the same: p1 is cast to a CoroutineScope, p2 to a Continuation, and the
     * copy's invokeSuspend result is returned.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int state = this.state;
        kotlinx.coroutines.CoroutineScope owner = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (state) {
            case 0:
                return ((CategoryFetchContinuation)this.create(owner, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CategoryFetchContinuation)this.create(owner, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        boolean useCategoryGson = false;
        switch(this.state) {
            case 0:
                Type categoryType = this.presenter.categoryType;
                // A failed Result passed in is rethrown before any parsing starts.
                kotlin.ResultKt.throwOnFailure(value);
                String json = this.str;
                CategoryData data;
                StoryRepository repository;
                // A null string skips parsing altogether and ends in the null return below.
                if (json != null) {
                    boolean result = this.result;
                    // categoryGson is used when result is true or AppEnvironment.sessionId is non-empty. Otherwise
                    // the plain gson is used. Both parse against categoryType.
                    if (result || AppEnvironment.sessionId.length() > 0) {
                        useCategoryGson = true;
                    }

                    if (useCategoryGson) {
                        repository = this.presenter;
                        NetData netData = (NetData) StoryHelper.parseJson(json, repository.categoryGson, categoryType);
                        data = netData != null ? (CategoryData)netData.getData() : null;
                        if (data != null) {
                            return data.getClassifyList();
                        }
                    } else {
                        // This debug-only log fires on the plain-gson path and does not change the
                        // result.
                        if (StoryRepository.isDebug) {
                            Log.e("TemplateMainPresenter", " epg false");
                        }

                        repository = this.presenter;
                        NetData netData = (NetData)StoryHelper.parseJson(json, repository.gson, categoryType);
                        data = netData != null ? (CategoryData)netData.getData() : null;
                        if (data != null) {
                            return data.getClassifyList();
                        }
                    }
                }
                // This break is reached when str is null or when no CategoryData came out of the
                // parse; the method then returns null.
                break;
            default:
                Type responseType = this.presenter.categoryType;
                kotlin.ResultKt.throwOnFailure(value);
                String body = this.str;
                boolean useCategory = this.result;
                NetData response;
                // Here result alone chooses categoryGson or gson. AppEnvironment.sessionId is not
                // consulted on this path.
                if (useCategory) {
                    response = (NetData)StoryHelper.parseJson(body, this.presenter.categoryGson, responseType);
                } else {
                    StoryRepository owner = this.presenter;
                    response = (NetData)StoryHelper.parseJson(body, owner.gson, responseType);
                }

                // The parsed NetData is returned as-is, so it can be null when parsing gives
                // nothing.
                return response;
        }

        return null;
    }
}
