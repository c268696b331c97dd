package com.mbridge.msdk.storage.file;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.config.request.ConfigRequest;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.kvstore.KeyValueStore;
import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.same.net.callback.ResponseCallback;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

/**
 * @ClassName: ConfigCache
 * @Description: config 同步硬存储
 * @Package: com.mbridge.msdk.config.file
 */
public class ConfigCache {

    private static volatile ConfigCache instance;

    private String content;

    private static final String defaultValue =
            StringDecoder.decode("")
                    .replaceAll(StringDecoder.decode(""), "")
                    .replaceAll(StringDecoder.decode(""), "");

    /**
     * 构造
     */
    private ConfigCache() {
    }

    /**
     * 获取实例
     */
    public static ConfigCache getInstance() {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * 读缓存文件
     */
    private String readCachedFile() {
        String currentValue = "";
        try {
            String path = FolderManager.getPath(FolderType.CONFIG);
            String file = StringDecoder.decode("");
            File f = new File(path, file);
            if (f.exists() && f.canRead()) {
                currentValue = FileUtils.readFile(f);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode(""), e.getMessage());
        }
        return currentValue;
    }


    /**
     * 请求配置
     */
    public final void requestConfig(Context context, final String url) {
        if (context == null) {
            return;
        }

        //本地缓存的url和请求的url一致则不需要请求
        String currentUrl = KeyValueStore.getInstance().getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(currentUrl))
            if (currentUrl.equals(url)) {
                return;
            }

        try {
            ConfigRequest configRequest = new ConfigRequest(context);
            configRequest.send(0, url, null, new ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    {
                        if (!TextUtils.isEmpty(response)) {
                            content = response;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String fileDir = FolderManager.getPath(FolderType.CONFIG);
                                        File file = new File(fileDir, StringDecoder.decode(""));
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        FileUtils.writeBytes(response.getBytes(), file);
                                    } catch (Exception e) {
                                        Log2.debug(StringDecoder.decode(""), e.getMessage());
                                    }
                                }
                            }).start();

                            KeyValueStore.getInstance().putString(StringDecoder.decode(""), url);
                        }
                    }
                }

                @Override
                public void onFailure(String response) {
                }
            });
        } catch (Exception e) {
            Log2.error(StringDecoder.decode(""), e.getMessage());
        }
    }

    /**
     * 获取config内容
     */
    public final String getConfig() {
        try {
            // 内存获取
            if (TextUtils.isEmpty(content)) {
                // 硬盘文件内获取
                content = readCachedFile();
            }

            if (TextUtils.isEmpty(content)) {
                // 没有缓存 则去加载默认 和重新拉取配置
                SdkConfig sdkconfig = ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
                if (sdkconfig != null && !TextUtils.isEmpty(sdkconfig.getDataUrl()))
                    requestConfig(SdkController.getInstance().getContext(), sdkconfig.getDataUrl());

                return defaultValue;
            }

            return content;
        } catch (Exception e) {

            return defaultValue;
        }
    }
}
