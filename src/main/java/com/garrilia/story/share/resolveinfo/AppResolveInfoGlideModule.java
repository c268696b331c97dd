package com.garrilia.story.share.resolveinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import renvolix.AppResolveInfo;
import renvolix.ClientHolder;
import renvolix.ComponentRegistry;
import renvolix.GlideModuleBase;
import renvolix.ModelLoaderRegistry;
import renvolix.ResolveInfoModelLoaderFactory;
import renvolix.TypeBinding;

import java.util.HashMap;

/**
 * Registers a loader that turns AppResolveInfo models into Drawable results.
 */
public class AppResolveInfoGlideModule extends GlideModuleBase {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull ComponentRegistry registry) {

        ResolveInfoModelLoaderFactory factory = new ResolveInfoModelLoaderFactory(context, 0);
        ClientHolder clientHolder = registry.clientHolder;
        // Locks are taken holder first, then registry. Other code taking both in the opposite
        // order could deadlock.
        synchronized (clientHolder) {
            ModelLoaderRegistry modelRegistry = clientHolder.client;
            synchronized (modelRegistry) {
                TypeBinding entry = new TypeBinding(AppResolveInfo.class, Drawable.class, factory);
                // Inserted at index 0, ahead of every entry already in the list.
                modelRegistry.entries.add(0, entry);
            }
            // Drop cached loaders so the new entry is picked up
            ((HashMap) clientHolder.cache.map).clear();
        }
    }
}
