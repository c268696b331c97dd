/*
 * Builds type adapters in one of two modes, set by the constructor used. With the (Class, String)
 * constructor (kind 0), register records labelled subtypes, and create, when asked for exactly the
 * base class, wraps a delegate adapter for each subtype. With the four-argument constructor (kind
 * 1), create walks a class and its superclasses, binds each kept field under every JSON name it
 * answers to, and returns an ObjectTypeAdapter over those bindings. The five Object fields hold
 * different things in each mode, so register needs kind 0 and excludeField needs kind 1.
 */
package renvolix;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class ReflectiveAdapterFactory implements TypeAdapterFactory {
    // 0: subtypes registered by label, 1: reflective field binding
    public final int kind;
    /**
     * Kind 0: LinkedHashMap from label to subtype class. Kind 1: ReflectionAccessor.IMPL, which
     * makes fields accessible.
     */
    public final Object typesByLabel;
    /**
     * Kind 0: the base Class. Kind 1: the ConstructorConstructor.
     */
    public final Object constructorOrFactory;
    public final Object naming;
    /**
     * Kind 0: LinkedHashMap from label to TypeAdapterWrapper2. Kind 1: the ClassExcluder read by
     * excludeField.
     */
    public final Cloneable excluder;
    /**
     * Kind 0: LinkedHashMap from subtype class to TypeAdapterWrapper2. Kind 1: the
     * TypeAdapterAnnotationFactory.
     */
    public final Object subtypesByType;

    public ReflectiveAdapterFactory(Class cls, String str) {
        this.kind = 0;
        this.excluder = new LinkedHashMap();
        this.subtypesByType = new LinkedHashMap();
        this.typesByLabel = new LinkedHashMap();
        this.constructorOrFactory = cls;
        this.naming = str;
    }

    @Override // renvolix.TypeAdapterFactory
    public final TypeAdapter create(GsonContext gsonContext, TypeToken typeToken) {
        switch (this.kind) {
            case 0:
                // Only an exact raw-type match is handled; subclasses and other types get null.
                if (typeToken.getRawType() != ((Class) this.constructorOrFactory)) {
                    return null;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Each subtype gets the adapter that getDelegateAdapter returns with this factory
                // passed in; the map is keyed by class and keeps registration order.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.typesByLabel).entrySet()) {
                    TypeAdapter adapter = gsonContext.getDelegateAdapter(this, TypeToken.get((Class) entry.getValue()));
                    linkedHashMap.put((Class) entry.getValue(), adapter);
                }
                return new WrappedTypeAdapter(new TypeAdapterWrapper(this, linkedHashMap, 4), 2);
            default:
                ConstructorConstructor constructorConstructor = (ConstructorConstructor) this.constructorOrFactory;
                Class rawType = typeToken.getRawType();
                // True for every non-primitive type, including interfaces, so only primitive raw
                // types reach the null at the end; interfaces then get an empty binding map.
                if (Object.class.isAssignableFrom(rawType)) {
                    TypeToken typeToken2 = typeToken;
                    ObjectConstructor objectConstructor = constructorConstructor.getConstructor(typeToken);
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    if (!rawType.isInterface()) {
                        Type type = typeToken.getType();
                        // Climbs from the requested class up to, but not including, Object, with
                        // typeToken2 tracking the current class as seen from the requested type.
                        for (; rawType != Object.class; rawType = typeToken2.getRawType()) {
                            for (Field field : rawType.getDeclaredFields()) {
                                // excludeField returns true when the field passes every check, so
                                // the first flag marks the field for serialization and the second
                                // for deserialization; a field with both false is skipped.
                                boolean excludeField = excludeField(field, true);
                                boolean excludeField2 = excludeField(field, false);
                                if (excludeField || excludeField2) {
                                    ((ReflectionAccessor) this.typesByLabel).setAccessible(field);
                                    Type fieldType = AnalyticsLogger.resolve(typeToken2.getType(), rawType, field.getGenericType(), new HashSet());
                                    Alias alias = field.getAnnotation(Alias.class);
                                    List names;
                                    if (alias == null) {
                                        names = Collections.singletonList(((FieldNameResolver) this.naming).resolveName(field));
                                    } else {
                                        String value = alias.value();
                                        String[] alternates = alias.alternate();
                                        // With an Alias, value is the primary name and the
                                        // alternates follow it; for example, value id with
                                        // alternates [uid, userId] gives names [id, uid, userId].
                                        if (alternates.length == 0) {
                                            names = Collections.singletonList(value);
                                        } else {
                                            ArrayList allNames = new ArrayList(alternates.length + 1);
                                            names = allNames;
                                            allNames.add(value);
                                            for (String alternate : alternates) {
                                                allNames.add(alternate);
                                            }
                                        }
                                    }
                                    int size = names.size();
                                    // Keeps the first BoundField that any of this field's names
                                    // displaced from linkedHashMap2; previous restores it after
                                    // later puts, so it stays set.
                                    BoundField boundField2 = null;
                                    for (int i = 0; i < size; i++) {
                                        String str = (String) names.get(i);
                                        // only the primary name is used for serialization
                                        if (i != 0) {
                                            excludeField = false;
                                        }
                                        TypeToken fieldTypeToken = TypeToken.get(fieldType);
                                        Class fieldRawType = fieldTypeToken.getRawType();
                                        boolean isPrimitive = PrimitiveTypes.PRIMITIVES.containsKey(fieldRawType);
                                        AdapterAnnotation adapterAnnotation = field.getAnnotation(AdapterAnnotation.class);
                                        TypeAdapter adapter;
                                        // An AdapterAnnotation adapter comes first and is flagged
                                        // in hasAnnotatedAdapter; if there is none, or
                                        // createAdapter returns null, the context's adapter for
                                        // the field type is used.
                                        if (adapterAnnotation != null) {
                                            adapter = TypeAdapterAnnotationFactory.createAdapter(constructorConstructor, gsonContext, fieldTypeToken, adapterAnnotation);
                                        } else {
                                            adapter = null;
                                        }
                                        boolean hasAnnotatedAdapter = adapter != null;
                                        if (adapter == null) {
                                            adapter = gsonContext.getAdapter(fieldTypeToken);
                                        }
                                        BoundField previous = boundField2;
                                        boundField2 = (BoundField) linkedHashMap2.put(str, new BoundField(str, excludeField, excludeField2, field, hasAnnotatedAdapter, adapter, gsonContext, fieldTypeToken, isPrimitive));
                                        if (previous != null) {
                                            boundField2 = previous;
                                        }
                                    }
                                    // One map serves the whole hierarchy, so a subclass field and
                                    // a superclass field with the same JSON name collide here, as
                                    // does an alternate that repeats a name.
                                    // ErrorReporter.throwAppended receives the type and the name,
                                    // and create returns null.
                                    if (boundField2 != null) {
                                        ErrorReporter.throwAppended(new StringBuilder().append(type), " declares multiple JSON fields named ", boundField2.name);
                                        return null;
                                    }
                                }
                            }
                            // Steps to the superclass: its generic superclass passes through
                            // AnalyticsLogger.resolve with the current type, and the loop header
                            // then takes the raw type.
                            typeToken2 = TypeToken.get(AnalyticsLogger.resolve(typeToken2.getType(), rawType, rawType.getGenericSuperclass(), new HashSet()));
                        }
                    }
                    return new ObjectTypeAdapter(objectConstructor, linkedHashMap2);
                }
                return null;
        }
    }

    /**
     * Returns true when the field is kept in the given direction and false when it is dropped.
     */
    public boolean excludeField(Field field, boolean serialization) {
        ClassExcluder classExcluder = (ClassExcluder) this.excluder;
        Class<?> type = field.getType();
        // A field whose type is an anonymous or local class is dropped, unless that type is an
        // enum.
        if (Enum.class.isAssignableFrom(type) || (!type.isAnonymousClass() && !type.isLocalClass())) {
            classExcluder.checkExclusions(serialization);
            // 136 is Modifier.STATIC (8) plus Modifier.TRANSIENT (128), so static, transient and
            // synthetic fields are dropped.
            if ((field.getModifiers() & 136) == 0 && !field.isSynthetic()) {
                if (Enum.class.isAssignableFrom(field.getType()) || (!field.getType().isAnonymousClass() && !field.getType().isLocalClass())) {
                    List list = serialization ? classExcluder.serializationExclusions : classExcluder.deserializationExclusions;
                    // Only an empty exclusion list keeps the field; with any entry, Logger2.fail
                    // is called and the field is dropped.
                    if (!list.isEmpty()) {
                        Iterator it = list.iterator();
                        if (it.hasNext()) {
                            it.next();
                            Logger2.fail();
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public void register(TypeAdapterWrapper2 typeAdapterWrapper2, Class cls, String str) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.subtypesByType;
        LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.excluder;
        // A label or class that is already present is rejected through Logger2.illegalArgument,
        // and nothing is stored; on kind 1 the LinkedHashMap casts throw ClassCastException.
        if (!linkedHashMap2.containsKey(str) && !linkedHashMap.containsKey(cls)) {
            linkedHashMap2.put(str, typeAdapterWrapper2);
            linkedHashMap.put(cls, typeAdapterWrapper2);
            ((LinkedHashMap) this.typesByLabel).put(str, cls);
            return;
        }
        Logger2.illegalArgument("types and labels must be unique");
    }

    public ReflectiveAdapterFactory(ConstructorConstructor constructorConstructor, FieldNameResolver fieldNameResolver, ClassExcluder classExcluder, TypeAdapterAnnotationFactory typeAdapterAnnotationFactory) {
        this.kind = 1;
        this.typesByLabel = ReflectionAccessor.IMPL;
        this.constructorOrFactory = constructorConstructor;
        this.naming = fieldNameResolver;
        this.excluder = classExcluder;
        this.subtypesByType = typeAdapterAnnotationFactory;
    }
}
