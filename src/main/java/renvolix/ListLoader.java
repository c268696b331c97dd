package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.MusicTemplate;
import com.garrilia.story.bean.MusicTemplateData;
import com.garrilia.story.bean.MusicTemplateJsonDeserializer;
import com.garrilia.story.fragment.MusicListFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;

import retrofit2.Response;

/**
 * The music list page's presenter (MusicListFragment): the paging position its loads keep; its list
 * loads (refresh, load more, reload) start through BasePresenter3.launch on the page's scope. Its
 * page request and parse are the steps those loads run on the IO dispatcher; the Gson marks each
 * template that is already downloaded (MusicTemplateJsonDeserializer).
 */
public final class ListLoader extends BasePresenter3<MusicListFragment> {
    public long nextFrom;
    public final Gson gson = new GsonBuilder().registerTypeAdapter(MusicTemplate.class, new MusicTemplateJsonDeserializer()).create();
    public final Type type = TypeToken.getParameterized(NetData.class, MusicTemplateData.class).getType();

    /** The category's first page (first load and refresh). */
    public final Response<?> requestTemplates(long categoryId) throws IOException, JSONException {
        return requestTemplates(0, categoryId);
    }

    /** The category's page from startFrom (load more passes nextFrom). */
    public final Response<?> requestTemplates(long startFrom, long categoryId) throws IOException, JSONException {
        return StoryApi.INSTANCE.musicTemplates((int) startFrom, 20, categoryId).execute();
    }

    /** A null text, or one that does not parse, gives null. */
    @SuppressWarnings("unchecked")
    public final NetData<MusicTemplateData> parseTemplates(String json) {
        return json == null ? null : (NetData<MusicTemplateData>) StoryHelper.parseJson(json, gson, type);
    }
}
