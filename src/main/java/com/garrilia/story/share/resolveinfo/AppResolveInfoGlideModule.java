package com.garrilia.story.share.resolveinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

/**
 * Registers a loader that turns AppResolveInfo models into Drawable results.
 */
public class AppResolveInfoGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

        AppResolveInfoLoaderFactory factory = new AppResolveInfoLoaderFactory(context);
        // Inserted at index 0, ahead of every entry already in the list; prepend also drops
        // cached loaders so the new entry is picked up.
        registry.prepend(AppResolveInfo.class, Drawable.class, factory);
    }
}
