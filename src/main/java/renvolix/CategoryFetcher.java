package renvolix;

import android.util.Log;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.CategoryData;

import java.lang.reflect.Type;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CategoryFetcher extends AbstractSuspendLambda implements BinaryCallback {
    public final int mode;
    public final String key;
    public final boolean forceNetwork;
    public final CategoryRepository config;

    public CategoryFetcher(String key, boolean forceNetwork, CategoryRepository config, Continuation continuation) {
        super(2, continuation);
        mode = 0;
        this.key = key;
        this.forceNetwork = forceNetwork;
        this.config = config;
    }

    public CategoryFetcher(boolean forceNetwork, String key, CategoryRepository config, Continuation continuation) {
        super(2, continuation);
        mode = 1;
        this.forceNetwork = forceNetwork;
        this.key = key;
        this.config = config;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0: {
                boolean forceNetwork = this.forceNetwork;
                CategoryRepository config = this.config;
                return new CategoryFetcher(key, forceNetwork, config, continuation);
            }
            default: {
                String key = this.key;
                CategoryRepository config = this.config;
                return new CategoryFetcher(forceNetwork, key, config, continuation);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                return ((CategoryFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CategoryFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0:
                CategoryRepository state = config;
                Type type = state.categoryListType;
                AppInitUtils.rethrowIfThrowable(obj);
                String json = key;
                if (json != null) {
                    if (forceNetwork || AppEnvironment.sessionId.length() > 0) {
                        NetData data = (NetData) StoryHelper.parseJson(json, state.deserializerGson, type);
                        if (data != null) {
                            CategoryData categoryData = (CategoryData) data.getData();
                            if (categoryData != null) {
                                return categoryData.getClassifyList();
                            }
                        }
                    } else {
                        if (CategoryRepository.debug) Log.e("AllCategoryPresenter", " epg false");
                        NetData data = (NetData) StoryHelper.parseJson(json, state.defaultGson, type);
                        if (data != null) {
                            CategoryData categoryData = (CategoryData) data.getData();
                            if (categoryData != null) {
                                return categoryData.getClassifyList();
                            }
                        }
                    }
                }
                return null;
            default:
                CategoryRepository state2 = config;
                Type type2 = state2.categoryListType;
                AppInitUtils.rethrowIfThrowable(obj);
                boolean forceNetwork = this.forceNetwork;
                String json2 = key;
                if (forceNetwork) {
                    return (NetData) StoryHelper.parseJson(json2, state2.deserializerGson, type2);
                }
                return (NetData) StoryHelper.parseJson(json2, state2.defaultGson, type2);
        }
    }
}
