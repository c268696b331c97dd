package com.garrilia.story.share.resolveinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import renvolix.ModelLoader;
import renvolix.ModelLoaderFactory;
import renvolix.MultiModelLoaderFactory;

public class AppResolveInfoLoaderFactory implements ModelLoaderFactory<com.garrilia.story.share.resolveinfo.AppResolveInfo, Drawable> {
    private final Context context;

    AppResolveInfoLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader<com.garrilia.story.share.resolveinfo.AppResolveInfo, Drawable> a(MultiModelLoaderFactory factory) {
        return new AppResolveInfoLoader(context);
    }
}
