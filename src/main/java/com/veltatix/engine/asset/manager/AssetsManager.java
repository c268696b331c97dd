package com.veltatix.engine.asset.manager;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The asset packages that the app ships, by kind: the files found under each kind's folder of the app's assets. */
public final class AssetsManager {
    private static AssetsManager instance;
    private final Context context;
    private final Map<String, List<String>> assets = new HashMap<>();

    private AssetsManager(Context context) {
        this.context = context;
    }

    public static synchronized AssetsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AssetsManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerType(String typeName) {
        if (!assets.containsKey(typeName)) {
            assets.put(typeName, new ArrayList<>());
        }
    }

    /** Lists the package files under assetsPath as assets of that kind. */
    public void loadAssets(String typeName, String assetsPath) {
        try {
            String[] names = context.getAssets().list(assetsPath);
            synchronized (this) {
                List<String> list = assets.get(typeName);
                for (String name : names == null ? new String[0] : names) {
                    list.add(assetsPath + "/" + name);
                }
            }
        } catch (IOException e) {
            // a kind without a folder has no assets
        }
    }
}
