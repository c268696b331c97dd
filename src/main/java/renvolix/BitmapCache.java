package renvolix;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {
    private HashMap<String, Bitmap> cache;
    private static BitmapCache instance;

    public BitmapCache() {
        if (this.cache == null) {
            this.cache = new HashMap<>();
        }
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        return this.cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (get(key) == null) {
            this.cache.put(key, bitmap);
        }
    }

}
