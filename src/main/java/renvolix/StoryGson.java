package renvolix;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import android.os.SystemClock;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;

import java.lang.reflect.Type;
import com.google.gson.Gson;

public abstract class StoryGson {
    public static final Gson gson;
    public static int counter;
    public static final int pageSize;
    public static final Type storyDataType;

    static {
        GsonBuilder jsonBuilder = new GsonBuilder();
        BaseApplication baseApplication = BaseApplication.instance;
        jsonBuilder.registerTypeAdapter(Story.class, new StoryJsonDeserializer(AppContextHolder.getApplication()));
        jsonBuilder.serializeNulls();
        gson = jsonBuilder.create();
        storyDataType = TypeToken.getParameterized(NetData.class, StoryData.class).getType();
        SystemClock.elapsedRealtime();
        MessageHub.INSTANCE.getClass();
        ExperimentConfig.getInt("", 5);
        pageSize = 10;
    }
}
