package renvolix;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.Random;

/**
 * A per-thread object slot; the kind picks what each thread starts with: 2 a Random, 6 a
 * PathMeasure, 7 and 8 a Path, 9 a float[4] for two mapped points. Kind 5 (DispatcherHolder's
 * shared slot) starts empty.
 */
public final class ExecutorPool extends ThreadLocal<Object> {
    public final int kind;

    public ExecutorPool(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (this.kind) {
            case 2:
                return new Random();
            case 6:
                return new PathMeasure();
            case 7:
            case 8:
                return new Path();
            case 9:
                return new float[4];
            default:
                return null;
        }
    }
}
