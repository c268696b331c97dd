/*
 * Caches bitmaps by integer key and hands each bitmap that leaves the cache back to the owner's
 * bitmap pool.
 */
package renvolix;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache
{
	public final BitmapFrameStore owner;
	
	public BitmapLruCache(BitmapFrameStore c, int cacheSize) {
		// sizeOf is not overridden, so cacheSize counts entries.
		super(cacheSize);
        this.owner = c;
	}
	
	@Override
	public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
		Integer num = (Integer) key;
        Bitmap bitmap = (Bitmap) oldValue;
        Bitmap bitmap2 = (Bitmap) newValue;
        if (bitmap != null) {
            ((PooledBitmapProvider) this.owner.bitmapProvider).bitmapPool.release(bitmap);
        }
	}
}
