/*
 * Search state for stories. It holds a Gson that uses StoryJsonDeserializer for Story and a
 * reflective type for NetData of SearchDataResult. searchStories keeps at most one search running
 * by cancelling an active scope before starting SearchStoryTask in a new one.
 */
package renvolix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.SearchDataResult;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryJsonDeserializer;

import java.lang.reflect.Type;

public final class StorySearchViewModel extends BasePresenter2 {
    public long lastQueryTime;
    public final int pageSize;
    public int pageIndex;
    public final Gson gson;
    public final Type resultType;
    public CoroutineScopeProvider searchJob;

    public StorySearchViewModel() {
        GsonBuilder builder = new GsonBuilder();
        BaseApplication instance = BaseApplication.instance;
        Class<Story> cls = Story.class;
        android.app.Application baseApplication = AppContextHolder.getApplication();
        // Story objects are built by StoryJsonDeserializer, which receives the application.
        builder.registerTypeAdapter(cls, new StoryJsonDeserializer(baseApplication));
        // With serializeNulls, null fields are written as JSON null instead of being left out.
        builder.serializeNulls();
        gson = builder.create();

        Type rawType = NetData.class;
        Class<? extends Object> typeArguments[] = new Class[]{SearchDataResult.class,};
        // getParameterized produces the generic type NetData<SearchDataResult>, so Gson can fill
        // the type argument rather than leaving it as a map.
        resultType = com.google.gson.reflect.TypeToken.getParameterized(rawType, typeArguments[0]).getType();
        searchJob = CoroutineScopes.createDefaultScope();
        // Fixed page size of 20.
        pageSize = 20;
    }

    public final void searchStories(String q) {
        CoroutineScopeProvider coroutineScopeManager = searchJob;
        if (CoroutineScopes.isScopeActive(coroutineScopeManager)) {
            if (DebugFlags3.DEBUG) {
                Log.d("search_result_p", "queryStoryList is active");
            }
            // A new query cancels the one still running. Example: typing "ca" and then "cat" stops
            // the "ca" search, so only "cat" produces results.
            CoroutineScopes.cancelScope(coroutineScopeManager, null);
        }
        // A fresh scope is created on every call, whether or not the previous one was active.
        CoroutineScopeProvider mCoroutineScopeManager = CoroutineScopes.createDefaultScope();
        searchJob = mCoroutineScopeManager;

        CoroutineLauncher.launch(mCoroutineScopeManager, null, new SearchStoryTask(q, this, null, 0), 3);
    }
}
