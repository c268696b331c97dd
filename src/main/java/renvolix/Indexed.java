package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class Indexed<T> {


    private T item;
    private int index;

    public Indexed(T item, int index) {
        this.item = item;
        this.index = index;
    }

    public final T getItem() {
        return this.item;
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Indexed)) {
            return false;
        }
        Indexed indexed = (Indexed) other;
        if (!Intrinsics.areEqual(item, indexed.item)) {
            return false;
        }
        return index == indexed.index;
    }

    public int hashCode() {
        return ((item == null ? 0 : item.hashCode()) * 31) + index;
    }

    public String toString() {
        return StringDecoder.decode("") + item + StringDecoder.decode("") + index + "";
    }


}
