/*
 * Presenter that loads story categories and reports load results to its SelectionCallbacks view.
 * The constructor prepares two Gson instances, one plain and one with CategoryJsonDeserializer
 * registered for CategoryData, plus the parameterized NetData<CategoryData> type. loadCategories
 * starts a CategoryLoadCoroutine. The static helpers take the repository explicitly to reorder
 * categories, detect an unchanged payload and notify the view.
 */
package renvolix;

import android.os.SystemClock;
import android.text.TextUtils;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.CategoryData;
import com.garrilia.story.bean.CategoryJsonDeserializer;
import com.garrilia.story.bean.StoryCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public final class CategoryRepository extends BasePresenter<SelectionCallbacks> {
    public static final boolean debug = AppConfig.DEBUG;
    public final Gson defaultGson;
    public final Gson deserializerGson;
    public final Type categoryListType;

    public CategoryRepository() {

        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        this.defaultGson = builder.create();
        GsonBuilder deserializerBuilder = new GsonBuilder();
        BaseApplication application = BaseApplication.instance;
        Class categoryClass = CategoryData.class;

        deserializerBuilder.registerTypeAdapter(categoryClass, new CategoryJsonDeserializer(AppContextHolder.getApplication()));
        deserializerBuilder.serializeNulls();
        this.deserializerGson = deserializerBuilder.create();
        // getParameterized keeps the generic argument despite erasure, so Gson can target
        // NetData<CategoryData>.
        TypeToken token = TypeToken.getParameterized(NetData.class, new Type[]{CategoryData.class});

        this.categoryListType = token.getType();
    }

    public final void loadCategories() {

        SystemClock.elapsedRealtime();
        // The flag passed to the coroutine is true when ExperimentConfig returns 1 for its key
        // (the default is 0), or when AppEnvironment.sessionId is non-empty.
        boolean useCache = ExperimentConfig.getInt("tG8QXlm", 0) == 1 || AppEnvironment.sessionId.length() > 0;
        this.launch(new CategoryLoadCoroutine(this, useCache, null));
    }

    // Places the "All" category at the configured 1-based position; on any failure the original list is returned
    public static final ArrayList insertAllCategory(CategoryRepository repository, ArrayList categoryList) {

        ArrayList result = new ArrayList();
        SystemClock.elapsedRealtime();

        int allIndex = ExperimentConfig.getInt("xGxl535", 1);

        int consumed = 0;
        int total = categoryList.size() + 3;

        // A configured position of 0 or -1 adds no All entry. Each loop index takes either All or
        // the next unconsumed item, and the +3 leaves room past the end of the list. With [A,B],
        // position 1 gives [All,A,B], 2 gives [A,All,B] and 3 gives [A,B,All]. Position 4 leaves a
        // gap, so add(3, …) on the two-item result throws and the input list is returned.
        for(int position = 0; position < total; ++position) {
            try {
                if (position == allIndex - 1 && allIndex != -1 && allIndex != 0) {
                    StoryCategory allCategory = new StoryCategory(-1002L, "All", null, 0, 0, 0, null, null);

                    result.add(position, allCategory);
                } else {
                    int next = consumed + 1;
                    if (next <= categoryList.size()) {
                        result.add(position, categoryList.get(consumed));
                        consumed = next;
                    }
                }
            } catch (Exception e) {
                return categoryList;
            }
        }

        return result;
    }

    // Compares both payloads while ignoring their logId
    public static final boolean checkSameLog(CategoryRepository repository, boolean isMainCategory, String recCatStr, String para) {

        // Returns true, after notifying the view of success, only when isMainCategory is set, both
        // strings are non-empty and their serialized JSON matches once logId is removed. Malformed
        // JSON is printed and yields false, and recCatStr must be non-null.
        try {
            if (isMainCategory && recCatStr.length() > 0 && para != null && para.length() != 0) {
                JSONObject recCat = new JSONObject(recCatStr);
                JSONObject other = new JSONObject(para);
                recCat.remove("logId");
                other.remove("logId");
                if (TextUtils.equals(recCat.toString(), other.toString())) {
                    BaseListener listener = (SelectionCallbacks) repository.getView();
                    if (listener != null) {
                        listener.onLoadSuccess();
                    }

                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Routes the result to onLoadSuccess or onLoadFailed, and does nothing when getView returns
     * null.
     */
    public static final void updateLoadingState(CategoryRepository repository, boolean success) {

        BaseListener listener;
        if (success) {
            listener = (SelectionCallbacks) repository.getView();
            if (listener != null) {
                listener.onLoadSuccess();
            }
        } else {
            listener = (SelectionCallbacks) repository.getView();
            if (listener != null) {
                listener.onLoadFailed();
            }


        }
    }

}
