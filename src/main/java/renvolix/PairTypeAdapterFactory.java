/*
 * A Gson type adapter factory that hands out one fixed adapter for exactly two raw classes and
 * returns null for any other type, so Gson continues to its other factories.
 */
package renvolix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class PairTypeAdapterFactory implements DecoderFactory2 {
    public final TypeAdapter adapter;
    public final Class<?> typeA;
    public final Class<?> typeB;

    public PairTypeAdapterFactory(Class cls, Class cls2, TypeAdapter typeAdapter) {
        this.typeA = cls;
        this.typeB = cls2;
        this.adapter = typeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class<?> rawType = typeToken.getRawType();
        // Raw types are compared by identity, so subclasses of either class do not match.
        if (rawType != this.typeA && rawType != this.typeB) {
            return null;
        }
        return this.adapter;
    }

    @Override
    public final String toString() {
        // Lists typeB before typeA.
        return "Factory[type=" + this.typeB.getName() + "+" + this.typeA.getName() + ",adapter=" + this.adapter + "]";
    }
}
