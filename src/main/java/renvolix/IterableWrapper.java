package renvolix;

import androidx.annotation.NonNull;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class IterableWrapper implements ElementSource {

    public final int kind;
    public final Object source;

    public IterableWrapper(BinaryCallback callback) {
        this.kind = 2;
        this.source = callback;
    }

    public IterableWrapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @NonNull
    @Override
    public final Iterator<Object> iterator() {
        switch (kind) {
            case 0:
                return ((Iterable<Object>) source).iterator();
            case 1:
                return new LineIterator2(this);
            case 2:
                return kotlin.sequences.SequencesKt.iterator((Function2) source);
            case 3:
                return (Iterator<Object>) source;
            default:
                return new LineIterator((CharSequence) source);
        }
    }
}
