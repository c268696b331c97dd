package renvolix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;
import com.garrilia.story.bean.StorySubject;

import java.lang.reflect.Type;

/**
 * The topic pages' presenter, as StoryTaskCoroutine's fetchTemplates (kind 0: a topic's template
 * list, for AnchorTopicTempListFragment) and StorySubjectLoader (kind 1: the topic, for TopicActivity,
 * RecommendTopicActivity and the resident notification) run on it. NetDataLoader parses its
 * responses with dataType and elementType, and reads the net file fileName for an empty one.
 */
public final class CountHolder extends BasePresenter3<ClipEditListener> {
    public final Gson dataType;
    public final Type elementType;
    public String fileName;

    public CountHolder(int kind) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Story.class, new StoryJsonDeserializer(AppContextHolder.getApplication()));
        this.dataType = builder.create();
        this.elementType = TypeToken.getParameterized(NetData.class, kind == 0 ? StoryData.class : StorySubject.class).getType();
    }

    /**
     * The page this presenter serves, which StorySubjectLoader reports to as its listener.
     */
    public final Object listener() {
        return getView();
    }
}
