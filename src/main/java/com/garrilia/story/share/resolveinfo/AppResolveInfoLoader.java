package com.garrilia.story.share.resolveinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

class AppResolveInfoLoader implements ModelLoader<com.garrilia.story.share.resolveinfo.AppResolveInfo, Drawable> {
    private final Context context;

    AppResolveInfoLoader(Context context) {
        this.context = context;
    }

    @Override
    public LoadData<Drawable> buildLoadData(com.garrilia.story.share.resolveinfo.AppResolveInfo model, int width, int height, Options options) {
        // 返回加载数据
        return new LoadData<>(new ObjectKey(model), new AppIconFetcher(context, model));
    }

    @Override
    public boolean handles(com.garrilia.story.share.resolveinfo.AppResolveInfo model) {
        // 始终返回 true 表示这个加载器支持所有 AppResolveInfo 类型的资源
        return true;
    }
}
