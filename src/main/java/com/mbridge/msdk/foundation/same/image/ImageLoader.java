package com.mbridge.msdk.foundation.same.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.a.LruCache2;
import com.mbridge.msdk.foundation.same.a.LruMemCache;
import com.mbridge.msdk.foundation.same.task.TaskManager;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public final class ImageLoader {
    private static ImageLoader instance;
    private TaskManager diskStore;
    private LruCache2<String, Bitmap> memCache;
    private LinkedHashMap<String, List<LoadCallback>> callbacks = new LinkedHashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    String url = msg.getData().getString(StringDecoder.decode(""));
                    Bitmap bitmap = BitmapUtils.decode(msg.getData().getString(StringDecoder.decode("")));
                    String trickId = url;
                    ImageLoader.this.putBitmap(url, bitmap);
                    LinkedList<LoadCallback> callList = (LinkedList) ImageLoader.this.callbacks.get(trickId);
                    if (callList != null) {
                        Iterator it = callList.iterator();
                        while (it.hasNext()) {
                            LoadCallback callback = (LoadCallback) it.next();
                            if (callback != null) {
                                callback.onSuccessLoad(bitmap, trickId);
                            }
                        }
                    }
                    ImageLoader.this.callbacks.remove(trickId);
                } else if (msg.what == 2) {
                    String url2 = msg.getData().getString(StringDecoder.decode(""));
                    String errorMsg = msg.getData().getString(StringDecoder.decode(""));
                    String trickId2 = url2;
                    LinkedList<LoadCallback> callList2 = (LinkedList) ImageLoader.this.callbacks.get(trickId2);
                    if (callList2 != null) {
                        for (LoadCallback callback2 : callList2) {
                            if (callback2 != null) {
                                callback2.onFailedLoad(errorMsg, trickId2);
                            }
                        }
                    }
                    ImageLoader.this.callbacks.remove(trickId2);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    private ImageLoader(Context context) {
        this.diskStore = new TaskManager(context);
        int size = 10;
        SdkConfig config = ConfigCacheManager.getInstance().getConfigOrDefault(SdkController.getInstance().getAppId());
        if (config != null) {
            size = config.getRefreshLimit();
        }
        if (size <= 0) {
            size = 10;
        }
        this.memCache = new LruMemCache(((int) Runtime.getRuntime().maxMemory()) / size);
    }

    private ImageDownloadTask createTask(String url, String trickId, String path, boolean needDownload, boolean needAnimation) {
        ImageDownloadTask loadTask = new ImageDownloadTask(url, trickId, path);
        loadTask.setForce(needDownload);
        loadTask.setListener(new ImageDownloadTask.DownloadListener() {
            @Override
            public final void onSuccess(String url, String path) {
                Message message = ImageLoader.this.handler.obtainMessage();
                message.what = 1;
                Bundle data = new Bundle();
                data.putString(StringDecoder.decode(""), url);
                data.putString(StringDecoder.decode(""), path);
                message.setData(data);
                ImageLoader.this.handler.sendMessage(message);
            }

            @Override
            public final void onFailure(String url, String error) {
                Message message = ImageLoader.this.handler.obtainMessage();
                message.what = 2;
                Bundle data = new Bundle();
                data.putString(StringDecoder.decode(""), url);
                data.putString(StringDecoder.decode(""), error);
                message.setData(data);
                ImageLoader.this.handler.sendMessage(message);
            }
        });
        return loadTask;
    }

    private void enqueue(String url, String trickId, String path, boolean needDownload, boolean needAnimation, LoadCallback callback) {
        if (!this.callbacks.containsKey(trickId)) {
            LinkedList<LoadCallback> list = new LinkedList<>();
            list.add(callback);
            this.callbacks.put(trickId, list);
            this.diskStore.submit(createTask(url, trickId, path, needDownload, needAnimation));
            return;
        }
        LinkedList<LoadCallback> list2 = (LinkedList) this.callbacks.get(trickId);
        if (list2 != null && !list2.contains(callback)) {
            list2.add(callback);
        }
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public static void clearInstance() {
        instance.clearMemory();
    }

    private Bitmap getMemBitmap(String resId) {
        return this.memCache.get(resId);
    }

    public final void loadAsync(String resUrl, LoadCallback listener) {
        String prefPath = FileUtils.getCachePath(resUrl);
        if (!CampaignUtils.isEmpty(resUrl) && !CampaignUtils.isEmpty(resUrl) && !CampaignUtils.isEmpty(prefPath)) {
            File fi = new File(prefPath);
            Bitmap bm = getMemBitmap(resUrl);
            if (bm == null || bm.isRecycled()) {
                if (fi.exists()) {
                    Bitmap bm2 = BitmapUtils.decode(prefPath);
                    if (bm2 == null || bm2.isRecycled()) {
                        enqueue(resUrl, resUrl, prefPath, true, false, listener);
                        return;
                    }
                    putBitmap(resUrl, bm2);
                    listener.onSuccessLoad(bm2,resUrl);
                } else {
                    enqueue(resUrl, resUrl, prefPath, false, false, listener);
                }
            } else {
                listener.onSuccessLoad(bm,resUrl);
            }
        }
    }

    public final void clear() {
        this.memCache.clear();
        LinkedHashMap<String, List<LoadCallback>> linkedHashMap = this.callbacks;
        if (linkedHashMap != null) {
            linkedHashMap.clear();
        }
    }

    public final void clearMemory() {
        LruCache2<String, Bitmap> lruCache2 = this.memCache;
        if (lruCache2 != null) {
            lruCache2.clear();
        }
    }

    public final void remove(String url) {
        try {
            if (this.memCache != null && this.memCache.keySet().contains(url)) {
                this.memCache.remove(url);
            }
        } catch (Throwable th) {
            Log2.d(StringDecoder.decode(""), th.getMessage());
        }
    }

    public final void putBitmap(String resId, Bitmap bitmap) {
        if (getMemBitmap(resId) == null && bitmap != null) {
            this.memCache.put(resId, bitmap);
        }
    }

    public final Bitmap getBitmap(String resUrl) {
        if (CampaignUtils.isEmpty(resUrl)) {
            return null;
        }
        String resId = resUrl;
        String prefPath = FileUtils.getCachePath(resUrl);
        File fi = new File(prefPath);
        if (getMemBitmap(resId) != null) {
            return getMemBitmap(resId);
        }
        if (!fi.exists()) {
            return null;
        }
        Bitmap bm = BitmapUtils.decode(prefPath);
        if (bm == null) {
            return null;
        }
        putBitmap(resId, bm);
        return bm;
    }

    public final boolean hasBitmap(String resUrl) {
        if (CampaignUtils.isEmpty(resUrl)) {
            return false;
        }
        String prefPath = FileUtils.getCachePath(resUrl);
        File fi = new File(prefPath);
        if (getMemBitmap(resUrl) != null) {
            return true;
        }
        return fi.exists();
    }
}
