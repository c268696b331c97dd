/*
 * Presenter base that holds a Gson set up to deserialize Story with StoryJsonDeserializer, built
 * from the application returned by AppContextHolder, and to write nulls. It also holds generic
 * types for NetData of Story and NetData of StoryData, plus mutable paging state in hasMore and
 * retryCount.
 */
package renvolix;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public final class StoryGsonHolder extends BasePresenter3 {

    public boolean hasMore = true;

    public int retryCount;

    public final Gson gson;
    /**
     * Parameterized types keep the generic argument at runtime, which Gson needs in order to fill
     * NetData with the right data class.
     */
    public final Type listType = TypeToken.getParameterized(NetData.class, Story.class).getType();
    public final Type classifyType = TypeToken.getParameterized(NetData.class, StoryData.class).getType();

    public StoryGsonHolder() {
        GsonBuilder builder = new GsonBuilder();
        BaseApplication app = BaseApplication.instance;
        Class<Story> clazz = Story.class;
        android.app.Application application = AppContextHolder.getApplication();
        builder.registerTypeAdapter(clazz, new StoryJsonDeserializer(application));
        builder.serializeNulls();
        this.gson = builder.create();
    }
}
