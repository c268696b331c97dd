/*
 * Handles sticker category data for the sticker view. parseCategories turns a JSON response into a
 * list of ResourceCategory. fetchStickers starts a StickerResourceLoader, which is given this
 * presenter, as a coroutine in the presenter's own scope.
 */
package com.veltatix.myvideo.fragment.presenter;

import android.content.Context;

import com.veltatix.base.model.Presenter;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;
import com.garrilia.story.bean.ResourceCategoryData;
import com.garrilia.story.bean.ResourceJsonDeserializer;

import renvolix.AppHolder;
import renvolix.CoroutineDispatchers;
import renvolix.CoroutineLauncher;
import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import renvolix.DispatcherHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import renvolix.StickerResourceLoader;
import renvolix.StickerView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StickerNewPresenter extends Presenter<StickerView> {

    /**
     * One scope per presenter, and every fetchStickers launch runs in it.
     */
    public final CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();

    /**
     * Returns null for a null or empty string, for JSON Gson cannot parse (the stack trace is
     * printed and nothing is thrown), and when the response has no data. Otherwise it returns the
     * data's classify list.
     */
    public static final ArrayList parseCategories(StickerNewPresenter stickerNewPresenter, String str) {
        NetData netData;
        ArrayList<ResourceCategory> categories = null;
        if (!(str == null || str.length() == 0)) {
            // The parameterized type lets Gson build NetData with a ResourceCategoryData as its
            // data.
            Type type = TypeToken.getParameterized(NetData.class, ResourceCategoryData.class).getType();
            GsonBuilder jsonBuilder = new GsonBuilder();
            // Resource objects are built by ResourceJsonDeserializer rather than by Gson's default
            // field mapping.
            jsonBuilder.registerTypeAdapter(Resource.class, new ResourceJsonDeserializer(AppHolder.instance.application, -1L, false, 4, null));
            // Lenient mode lets Gson accept some non-standard JSON instead of failing.
            jsonBuilder.setLenient();
            Gson gson = jsonBuilder.create();
            try {
                netData = (NetData) gson.fromJson(str, type);
            } catch (Exception e) {
                e.printStackTrace();
                netData = null;
            }
            if (netData != null) {
                ResourceCategoryData netDataAuxMaterial = (ResourceCategoryData) netData.getData();
                if (netDataAuxMaterial != null) {
                    categories = netDataAuxMaterial.getClassifyList();
                }
            }
        }
        return categories;
    }

    /**
     * Runs StickerResourceLoader in the presenter's scope on the dispatcher held in
     * the IO dispatcher. The loaded result is not returned to the caller.
     */
    public final void fetchStickers(Context context, long j) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        kotlin.coroutines.CoroutineContext io = kotlinx.coroutines.Dispatchers.getIO();
        StickerResourceLoader loader = new StickerResourceLoader(this, context, j, null);
        CoroutineLauncher.launch(scope, io, loader, 2);
    }
}
