package renvolix;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.MusicCategoryData;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The online music page's presenter: the Gson and response type its category parse uses, and the
 * start of its category load.
 */
public final class ClassifyParams extends BasePresenter3<MusicNetView> {
    public final Gson gson = new Gson();
    public final Type type = TypeToken.getParameterized(NetData.class, MusicCategoryData.class).getType();

    public final Job launchRequest(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return runOnUI(block);
    }
}
