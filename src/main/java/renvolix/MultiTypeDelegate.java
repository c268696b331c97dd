package renvolix;

import android.util.SparseIntArray;

import com.garrilia.story.android.StringDecoder;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private SparseIntArray layoutIds;
    private boolean locked;
    private boolean registered;

    protected abstract int getItemType(T t);

    public final int getLayoutId(int i) {
        return this.layoutIds.get(i, -404);
    }

    public final int getItemTypeAt(List<T> list, int i) {
        T t = list.get(i);
        return t != null ? getItemType(t) : -255;
    }

    public MultiTypeDelegate addLayout(int i, int i2) {
        this.registered = true;
        assertUnlocked(this.locked);
        putLayoutId(i, i2);
        return this;
    }

    private void assertUnlocked(boolean z) {
        if (z) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    private void putLayoutId(int i, int i2) {
        if (this.layoutIds == null) {
            this.layoutIds = new SparseIntArray();
        }
        this.layoutIds.put(i, i2);
    }
}
