package com.zennovik.toolset;

import android.graphics.Bitmap;
import android.os.Build;

import com.garrilia.story.c.b_2;

import java.util.Map;
import java.util.TreeMap;

public class ZennovikThumbCache {
    private final static String TAG = b_2.a("");

    public class ThumbnailCacheItem {
        public TreeMap<Long, Bitmap> m_thumbnailMap = new TreeMap<>();
        private int MAX_CACHE_SIZE = 25;

        public Bitmap getBitmap(Long frame) {
            if (m_thumbnailMap.containsKey(frame)) {
                return m_thumbnailMap.get(frame);
            }

            return null;
        }

        public void putBitmap(Long frame, Bitmap map) {
            if (m_thumbnailMap.containsKey(frame)) {
                Bitmap btemp = m_thumbnailMap.get(frame);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    m_thumbnailMap.replace(frame, map);
                else{
                    m_thumbnailMap.put(frame, map);
                }
            } else {
                if (m_thumbnailMap.size() >= MAX_CACHE_SIZE) {
                    Bitmap btemp = m_thumbnailMap.get(m_thumbnailMap.lastKey());
                    m_thumbnailMap.remove(m_thumbnailMap.lastKey());
                }

                m_thumbnailMap.put(frame, map);
            }
        }

        public void clear() {
            for (Map.Entry<Long, Bitmap> entry : m_thumbnailMap.entrySet()) {
                entry.getValue().recycle();
            }
            m_thumbnailMap.clear();
        }
    }

    private TreeMap<String, ThumbnailCacheItem> m_fileThumbCache;


    public ZennovikThumbCache() {
        m_fileThumbCache = new TreeMap<>();
    }

    private Long timeToFrame(Long time) {
        return Math.round(time / 1000.0 / 40.0);
    }

    public Bitmap getBitmap(String filePath, Long time) {
        Long frame = timeToFrame(time);
        String lowFilePath = filePath.toLowerCase();
        if (lowFilePath.endsWith(b_2.a("")) || lowFilePath.endsWith(b_2.a("")) ||
                lowFilePath.endsWith(b_2.a(""))) {
            frame = 0L;
        }
        synchronized (ZennovikThumbCache.class) {
            if (m_fileThumbCache.containsKey(filePath)) {
                return m_fileThumbCache.get(filePath).getBitmap(frame);
            }

            return null;
        }
    }

    public void putBitmap(String filePath, Long time, Bitmap map) {
        Long frame = timeToFrame(time);
        synchronized (ZennovikThumbCache.class) {
            if (m_fileThumbCache.containsKey(filePath)) {
                m_fileThumbCache.get(filePath).putBitmap(frame, map);
            } else {
                ThumbnailCacheItem item = new ThumbnailCacheItem();
                item.putBitmap(frame, map);

                m_fileThumbCache.put(filePath, item);
            }
        }
    }

    public void Clear() {
        for (Map.Entry<String, ThumbnailCacheItem> entry : m_fileThumbCache.entrySet()) {
            entry.getValue().clear();
        }
        m_fileThumbCache.clear();
    }

    public void Remove(String filePath) {
        if (m_fileThumbCache.containsKey(filePath))
            m_fileThumbCache.get(filePath).clear();
    }

}
