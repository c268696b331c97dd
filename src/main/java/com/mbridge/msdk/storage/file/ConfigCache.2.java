package com.mbridge.msdk.storage.file;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.config.request.ConfigRequest;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.same.net.listener.ResponseListener;
import com.mbridge.msdk.foundation.kvstore.KeyValueStore;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

public final class ConfigCache {
    private static ConfigCache instance;
    private static String defaultValue = StringDecoder.decode("");
    private static String urlKey = StringDecoder.decode("");
    private String config;

    private ConfigCache() {
    }

    public static synchronized ConfigCache getInstance() {
        if (instance == null) {
            instance = new ConfigCache();
        }
        return instance;
    }

    // Persists the downloaded config off the calling thread.
    private void saveConfigInBackground(String content) {
        new Thread(new ConfigSaveTask(this, content)).start();
    }

    static String getDefaultValue() {
        return defaultValue;
    }

    private String readCachedFile() {
        String result = "";
        try {
            String path = FolderManager.getPath(FolderType.CONFIG);
            String name = StringDecoder.decode("");
            File file = new File(path, name);
            if (file.exists() && file.canRead()) {
                result = FileUtil.readFile(file);
            }
        } catch (Exception e) {
            Log2.debug(defaultValue, e.getMessage());
        }
        return result;
    }

    public final void requestConfig(Context context, final String url) {
        if (context == null) {
            return;
        }
        // Skip the request when this URL has already been fetched.
        String string = KeyValueStore.getInstance().getString(urlKey);
        if (!TextUtils.isEmpty(string) && string.equals(url)) {
            return;
        }
        try {
            new ConfigRequest(context).request(0, url, null, new ResponseListener() {
                @Override
                public final void onSuccess(String str) {
                    if (!TextUtils.isEmpty(str)) {
                        ConfigCache.this.config = str;
                        ConfigCache.this.saveConfigInBackground(str);
                        KeyValueStore.getInstance().putString(ConfigCache.urlKey, url);
                    }
                }

                @Override
                public final void onFailure(String str) {
                }
            });
        } catch (Exception e) {
            Log2.error(defaultValue, e.getMessage());
        }
    }

    public final String getConfig() {
        try {
            if (TextUtils.isEmpty(this.config)) {
                this.config = readCachedFile();
            }
            if (TextUtils.isEmpty(this.config)) {
                SdkConfig value = ConfigCacheManager.getInstance().getValue(SdkController.getInstance().getAppId());
                if (value != null && !TextUtils.isEmpty(value.getStatusUrl())) {
                    requestConfig(SdkController.getInstance().getContext(), value.getStatusUrl());
                }
                return StringDecoder.decode("");
            }
            return this.config;
        } catch (Exception e) {
            return StringDecoder.decode("");
        }
    }
}
