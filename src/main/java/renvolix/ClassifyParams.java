package renvolix;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.MusicCategoryData;

import java.lang.reflect.Type;

/**
 * The online music page's presenter: the Gson and response type its category parse uses; its category
 * load starts through BasePresenter3.launch.
 */
public final class ClassifyParams extends BasePresenter3<MusicNetView> {
    public final Gson gson = new Gson();
    public final Type type = TypeToken.getParameterized(NetData.class, MusicCategoryData.class).getType();
}
