package com.garrilia.story.share.resolveinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class AppResolveInfoLoaderFactory implements ModelLoaderFactory<com.garrilia.story.share.resolveinfo.AppResolveInfo, Drawable> {
    private final Context context;

    AppResolveInfoLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader<com.garrilia.story.share.resolveinfo.AppResolveInfo, Drawable> build(MultiModelLoaderFactory factory) {
        return new AppResolveInfoLoader(context);
    }

    @Override
    public void teardown() {
    }
}
