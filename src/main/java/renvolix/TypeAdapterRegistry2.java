package renvolix;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry2 implements TypeAdapterRegistrar {

    public static final DefaultAdapter defaultAdapter = new DefaultAdapter(0);
    public static final PrimitiveAdapter stringAdapter = new PrimitiveAdapter(0);
    public static final PrimitiveAdapter booleanAdapter = new PrimitiveAdapter(1);
    public static final DateAdapter dateAdapter = new DateAdapter();

    public final HashMap typeAdapters;
    public final HashMap typeFactories;
    public final DefaultAdapter fallbackAdapter;
    public boolean serializeNulls;

    public TypeAdapterRegistry2() {
        this.typeAdapters = new HashMap();
        this.typeFactories = new HashMap();
        this.fallbackAdapter = defaultAdapter;
        this.serializeNulls = false;
        this.typeFactories.put(String.class, stringAdapter);
        this.typeAdapters.remove(String.class);
        this.typeFactories.put(Boolean.class, booleanAdapter);
        this.typeAdapters.remove(Boolean.class);
        this.typeFactories.put(Date.class, dateAdapter);
        this.typeAdapters.remove(Date.class);
    }

    @Override
    public final TypeAdapterRegistrar registerTypeAdapter(Class type, ObjectEncoder encoder) {
        this.typeAdapters.put(type, encoder);
        this.typeFactories.remove(type);
        return this;
    }
}
