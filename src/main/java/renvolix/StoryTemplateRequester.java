package renvolix;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Author;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class StoryTemplateRequester extends BasePresenter3 {
    public final Gson gson;
    public final Type responseType;
    public boolean debugMode;
    public final int pageSize;
    public int variant;
    // The next page's start, as the last reply of LoadStoriesCoroutine gave it.
    public int nextFrom;
    // Cleared by TTFragment's first layout (DispatchRunnable11), which requests the list only once.
    public boolean firstLoad = true;

    public StoryTemplateRequester(int i) {
        super();
        switch (i) {
            case 1:
                {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    BaseApplication instance = BaseApplication.instance;
                    Class<Story> storyClass = Story.class;
                    android.app.Application application = AppContextHolder.getApplication();
                    gsonBuilder.registerTypeAdapter(storyClass, new StoryJsonDeserializer(application));
                    gsonBuilder.serializeNulls();
                    this.gson = gsonBuilder.create();
                    this.responseType = TypeToken.getParameterized(NetData.class, StoryData.class).getType();
                    this.debugMode = AppConfig.DEBUG;
                    this.pageSize = 20;
                    return;
                }
            case 2:
                {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    BaseApplication instance = BaseApplication.instance;
                    Class<Story> storyClass = Story.class;
                    android.app.Application application = AppContextHolder.getApplication();
                    gsonBuilder.registerTypeAdapter(storyClass, new StoryJsonDeserializer(application));
                    gsonBuilder.serializeNulls();
                    this.gson = gsonBuilder.create();
                    this.responseType = TypeToken.getParameterized(NetData.class, StoryData.class).getType();
                    this.pageSize = 10;
                    this.debugMode = true;
                    this.variant = 1;
                    return;
                }
            default:
                {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    BaseApplication instance = BaseApplication.instance;
                    Class<Story> storyClass = Story.class;
                    android.app.Application application = AppContextHolder.getApplication();
                    gsonBuilder.registerTypeAdapter(storyClass, new StoryJsonDeserializer(application));
                    gsonBuilder.serializeNulls();
                    this.gson = gsonBuilder.create();
                    this.responseType = TypeToken.getParameterized(NetData.class, StoryData.class).getType();
                    this.debugMode = AppConfig.DEBUG;
                    this.pageSize = 20;
                    return;
                }
        }
    }

    public static final Call searchTemplates(StoryTemplateRequester requester, int i, int i2, Story story) throws JSONException {
        String id;
        int i3 = requester.pageSize;
        int minFragment = story.getFragmentMin();
        int maxFragment = story.getFragmentMax();
        long averageDuration = story.getDuration();
        Author aut = story.getAut();
        if (aut != null) {
            id = aut.getId();
        } else {
            id = null;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("num", i3);
        jSONObject.put("startFrom", i);
        jSONObject.put("searchType", i2);
        jSONObject.put("editorVersion", 8);
        boolean z = true;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 == 3) {
                    jSONObject.put("userId", id);
                }
            } else {
                jSONObject.put("duration", averageDuration);
            }
        } else {
            jSONObject.put("fragmentMin", minFragment);
            jSONObject.put("fragmentMax", maxFragment);
        }
        return StoryApi.createApiCall("/api/story/template/searchByFragmentOrDurationOrUserId", jSONObject.toString(),
                (0xc & 4) != 0 ? false : z, false);
    }
}
