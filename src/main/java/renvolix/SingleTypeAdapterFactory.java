/*
 * A Gson adapter factory with two modes. Kind 1 returns a fixed adapter only for a TypeToken equal
 * to its target. Kind 0 matches a raw class and wraps the next adapter Gson would pick for it.
 */
package renvolix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements DecoderFactory2 {
    public final int kind;
    public final Object target;
    public TypeAdapter delegate;

    public SingleTypeAdapterFactory(TypeToken typeToken, TypeAdapter typeAdapter) {
        this.kind = 1;
        this.target = typeToken;
        this.delegate = typeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        DelegatingAdapter adapter = null;
        switch (this.kind) {
            case 0:
                // Raw classes are compared by identity, so subclasses of the target get null.
                if (typeToken.getRawType() == ((Class) this.target)) {
                    // getDelegateAdapter skips this factory, so the wrapper receives the adapter
                    // Gson would otherwise have used.
                    TypeAdapter delegateAdapter = gson.getDelegateAdapter(this, typeToken);
                    TypeAdapterWrapper typeAdapterWrapper = new TypeAdapterWrapper(this, delegateAdapter, 3);
                    adapter = new DelegatingAdapter(typeAdapterWrapper, 2);
                }
                return adapter;
            default:
                // Token equality covers generic arguments, so a List<String> target does not match
                // a List<Integer> request.
                return typeToken.equals((TypeToken) this.target) ? this.delegate : null;
        }
    }

    public SingleTypeAdapterFactory(Class cls) {
        this.kind = 0;
        this.target = cls;
    }
}
