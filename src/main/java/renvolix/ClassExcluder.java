/*
 * Gson type adapter factory that hands out an ExcluderTypeAdapter, with both of its skip flags
 * set, only for anonymous or local classes that are not enums. For any other type both flags stay
 * false, so the exclusion lists are checked for both serialization and deserialization. In that
 * case null is returned, and Gson falls back to its other factories.
 */
package renvolix;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ClassExcluder implements TypeAdapterFactory, Cloneable {
    public static final ClassExcluder DEFAULT;
    public List deserializationExclusions;
    public List serializationExclusions;

    static {
        ClassExcluder excluder = new ClassExcluder();
        // DEFAULT shares one immutable empty list for both directions, so its exclusion checks
        // return at once.
        excluder.deserializationExclusions = excluder.serializationExclusions = Collections.EMPTY_LIST;
        DEFAULT = excluder;
    }

    /**
     * 非枚举的匿名类或局部类返回跳过处理的适配器，否则返回null
     */
    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        Class typeToken = type.getRawType();
        boolean isRAW = !Enum.class.isAssignableFrom(typeToken)
            && (typeToken.isAnonymousClass() || typeToken.isLocalClass());
        boolean serialized = false;
        boolean desc = false;
        if (isRAW) {
            serialized = true;
            desc = true;
        }

        if (!serialized) {
            checkExclusions(true);
        }

        if (!desc) {
            checkExclusions(false);
        }

        if (serialized || desc) {
            return new ExcluderTypeAdapter(this, desc, serialized, gson, type);
        }

        return null;
    }

    public void checkExclusions(boolean serialize) {
        Iterator iterator = (serialize ? serializationExclusions : deserializationExclusions).iterator();
        // 没有排除策略时直接返回
        if (!iterator.hasNext()) {
            return;
        }
        iterator.next();
        StubHelper.unsupported();
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so a clone shares both exclusion lists with the
            // original. Because the class implements Cloneable, Object.clone does not take this
            // catch.
            return (ClassExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            ExceptionHandler.handle(e);
        }

        return null;
    }
}
