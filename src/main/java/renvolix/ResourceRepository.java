/*
 * Parses resource-category JSON into lists of Resource and starts at most one active load
 * coroutine per resource type. The no-argument constructor instead makes the instance a cache of
 * declaring classes, keyed by method and subclass name. fetchResources relies on fetchNetData,
 * which builds a lenient Gson with a ResourceJsonDeserializer for Resource, and then flattens
 * every category's resources into one list. The two constructors store different kinds of object
 * in scope and listener, so each method's casts match only one constructor.
 */
package renvolix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import android.content.Context;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;
import com.garrilia.story.bean.ResourceCategoryData;
import com.garrilia.story.bean.ResourceJsonDeserializer;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ResourceRepository {

    public final HashMap pendingLoads;
    public final Object scope;
    public boolean debugMode;
    public Object fontNames;
    public final Object listener;
    public final Object context;

    public ResourceRepository(Context context, ListEventCallback listener) {
        this.context = context;
        this.listener = listener;
        this.scope = CoroutineScopes.createDefaultScope();
        this.debugMode = AppConfig.DEBUG;
        this.pendingLoads = new HashMap();
        this.fontNames = CollectionUtils.of(new String[]{"EBGaramond-Bold", "MrsSaintDelafield-Regular", "Aileron-Light", "BalooBhaijaan-Regular",
                "CaviarDreams", "Daniel-Regular", "SanFranciscoDisplay-Bold", "SanFranciscoDisplay-Medium",
                "SanFranciscoDisplay-Regular", "SanFranciscoDisplay-Semibold"});
    }

    public static final ArrayList fetchResources(int type, String jsonData, boolean useBundle) {
        NetData<ResourceCategoryData> netData = fetchNetData(type, jsonData, useBundle);
        // null comes back for null or empty input and when Gson throws; parsed data with no data
        // or no categories yields an empty list instead.
        if (netData == null) return null;

        ArrayList<Resource> resList = new ArrayList<Resource>();
        ResourceCategoryData data = netData.getData();
        if (data != null) {
            List<ResourceCategory> classifyList = data.getClassifyList();
            if (classifyList != null) {
                for (ResourceCategory category : classifyList) {
                    List<Resource> resources = category.getResources();
                    // Categories with a null resource list are skipped, and resources keep their
                    // category order.
                    if (resources != null) {
                        resList.addAll(resources);
                    }
                }
            }
        }
        return resList;
    }

    public static NetData fetchNetData(int type, String jsonData, boolean isBundle) {
        if (jsonData != null && jsonData.length() != 0) {
            Object parsed = null;
            Type ty = com.google.gson.reflect.TypeToken.getParameterized(NetData.class, ResourceCategoryData.class).getType();
            // The deserializer gets 2 for type 2, 3 for type 4 and 4 for any other type; type 7,
            // for example, gives 4.
            long typeIndex = 4;
            switch (type) {
                case 2:
                    typeIndex = 2;
                    break;
                case 4:
                    typeIndex = 3;
                    break;
                default:
            }
            GsonBuilder builder = new GsonBuilder();
            // This reads AppHolder.instance.context, so that holder must be set up before any
            // parse.
            builder.registerTypeAdapter(Resource.class, new ResourceJsonDeserializer(AppHolder.instance.context, typeIndex, isBundle));
            builder.setLenient();
            Gson converter = builder.create();
            try {
                // Exceptions are printed and swallowed, which leaves parsed null.
                parsed = converter.fromJson(jsonData, ty);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return (NetData) parsed;
        } else {
            return null;
        }
    }

    public boolean cacheDeclaringClass(Method method, Class<?> subclass) {
        // This works only on instances from the no-argument constructor, where scope is a
        // StringBuilder and listener a HashMap; the one builder is reused, so calls on an instance
        // must not overlap.
        StringBuilder key = (StringBuilder) this.scope;
        key.setLength(0);
        // Method run and subclass Foo give the key "run>Foo".
        key.append(method.getName()).append('>').append(subclass.getName());
        String k = key.toString();

        Class<?> declaringClass = method.getDeclaringClass();
        // The new class is stored first. If an earlier class is there and is not the same as, or a
        // supertype of, the new one, the earlier entry is put back and false returned. With Object
        // stored and String new, Object.isAssignableFrom(String) holds, so String stays and the
        // result is true.
        Class<?> existing = ((HashMap<String, Class<?>>) this.listener).put(k, declaringClass);
        if (existing != null && !existing.isAssignableFrom(declaringClass)) {
            ((HashMap<String, Class<?>>) this.listener).put(k, existing);
            return false;
        }
        return true;
    }

    public final void loadResourcesAsync(int type, boolean forceReload, boolean useCache) {
        Integer key = type;
        kotlinx.coroutines.Job existingJob = (kotlinx.coroutines.Job) this.pendingLoads.get(key);
        // Only a still-active job blocks a new load; finished or cancelled jobs are replaced.
        if (existingJob != null && existingJob.isActive()) {
            return;
        }

        // scope must be the provider made by the first constructor, or this cast fails.
        CoroutineScopeProvider launchScope = (CoroutineScopeProvider) this.scope;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.dispatcher;
        // The loader runs on the main dispatcher.
        kotlinx.coroutines.Job job = CoroutineLauncher.launch(launchScope, kotlinx.coroutines.Dispatchers.getMain(), new ResourceCacheLoader(this, type, forceReload, useCache, null), 2);
        // The job is stored under the same boxed type key that the active check reads.
        this.pendingLoads.put(type, job);
    }

    // Used when the instance only serves as a method declaring-class cache
    public ResourceRepository() {
        this.context = new ArrayList<>();
        this.pendingLoads = new HashMap();
        this.listener = new HashMap<>();
        // 128 is only the builder's starting capacity; longer keys still fit.
        this.scope = new StringBuilder(128);
    }
}
