package renvolix;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One object standing for several small callback and holder roles; kind picks the role. Kind 5
 * keeps a map of callbacks by action; a Field holder sets one field by reflection (target is the
 * field); kind 18 is the ad SDK's default listener, whose logger stays unset; the other kinds
 * carry their target for the caller that reads it.
 */
public final class MultiCallback {
    public final int kind;
    public Object target;
    public Object request;
    public Object callbacks;
    public Object logger;

    public MultiCallback(int kind) {
        this.kind = kind;
        if (kind == 5) {
            this.callbacks = new ConcurrentHashMap();
        }
    }

    public MultiCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCallback(Field field) {
        this.kind = -1;
        this.target = field;
        field.setAccessible(true);
    }

    public MultiCallback(Object target) {
        this.kind = -2;
        this.target = target;
    }
}
