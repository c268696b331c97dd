/*
 * A Gson TypeAdapter whose behavior is fixed by kind at construction. Kind 0 handles arrays of a
 * component class through a delegate adapter, 1 handles collections built by an ObjectConstructor,
 * and 2 handles dates against a list of DateFormats. Kinds 3 and 4 handle objects through a single
 * adapter or one chosen by runtime class, 5 checks values against an expected class, and 6 maps
 * enum constants to and from names. The fields type and data hold different objects per kind, and
 * each branch casts them to what the matching constructor stored.
 */
package renvolix;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ObjectConstructor;

public final class TypeAdapterWrapper extends TypeAdapter {
    public static final AdapterFactory ARRAY_FACTORY = new AdapterFactory(0);
    /**
     * Per kind: component class (0), ObjectConstructor (1), target date class (2), adapter (3) or
     * class-to-adapter map (4) for writing, expected class (5), name-to-constant map (6).
     */
    public final Object type;
    /**
     * Per kind: delegate wrapper (0, 1), list of DateFormats (2), factory holding the subtype
     * setup (3, 4), NullSafeAdapter (5), constant-to-name map (6).
     */
    public final Object data;
    public final int kind;

    /**
     * Collection form: elements go through a TypeAdapterRuntime wrapped around the element
     * adapter, and the constructor supplies the collection instance.
     */
    public TypeAdapterWrapper(Gson gson, Type valueType, TypeAdapter typeAdapter, ObjectConstructor constructor) {
        this.kind = 1;
        this.data = new TypeAdapterRuntime(gson, typeAdapter, valueType);
        this.type = constructor;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (this.kind != 1) {
            if (this.kind == 6) {
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return null;
                } else {
                    // Looks up the string among the names and alternates collected by the enum
                    // constructor; an unknown name returns null rather than failing.
                    return (Enum) ((HashMap) this.type).get(reader.nextString());
                }
            } else if (this.kind != 5) {
                if (this.kind == 4) {
                    // The whole value is read as a tree first so the discriminator field can be
                    // inspected before a subtype adapter is chosen.
                    JsonElement parseElement = AdErrorFactory.parseElement(reader);
                    JsonObject asJsonObject = parseElement.getAsJsonObject();
                    ReflectiveAdapterFactory reflectiveAdapterFactory = (ReflectiveAdapterFactory) this.data;
                    Class cls = (Class) reflectiveAdapterFactory.constructorOrFactory;
                    Object obj = reflectiveAdapterFactory.naming;
                    // naming holds the discriminator field name; a missing field or an
                    // unregistered value throws BaseRuntimeException naming the base class.
                    JsonElement jsonElement = asJsonObject.get((String) obj);
                    if (jsonElement != null) {
                        String asString = jsonElement.getAsString();
                        AdTrackerIndependent adTrackerIndependent = (AdTrackerIndependent) ((LinkedHashMap) reflectiveAdapterFactory.excluder).get(asString);
                        if (adTrackerIndependent != null) {
                            // The chosen adapter parses the same tree, discriminator field
                            // included.
                            return adTrackerIndependent.fromJsonTree(parseElement);
                        }
                        throw new BaseRuntimeException("cannot deserialize " + cls + " subtype named " + asString + "; did you forget to register a subtype?");
                    }
                    throw new BaseRuntimeException("cannot deserialize " + cls + " because it does not define a field named " + ((String) obj));
                } else if (this.kind == 0) {
                    if (reader.peek() == 9) {
                        reader.nextNull();
                        return null;
                    }
                    // The length is unknown until the end, so elements are buffered in a list and
                    // then copied into an array created reflectively; Array.set unboxes values, so
                    // primitive component types work too.
                    ArrayList list = new ArrayList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(((TypeAdapter) ((TypeAdapterRuntime) this.data).delegate).read(reader));
                    }
                    reader.endArray();
                    int size = list.size();
                    Object array = Array.newInstance((Class) this.type, size);
                    for (int i = 0; i < size; i++) {
                        Array.set(array, i, list.get(i));
                    }
                    return array;
                } else if (this.kind != 3) {
                    if (reader.peek() == 9) {
                        reader.nextNull();
                        return null;
                    }
                    Date parseDate;
                    // The format list is shared and DateFormat is not thread-safe, so both parsing
                    // and formatting hold its lock.
                    String value = reader.nextString();
                    synchronized (((ArrayList) this.data)) {
                        parseDate = null;
                        // Formats are tried in insertion order (US locale, then default locale,
                        // then the third if added); the first that parses wins and each
                        // ParseException is ignored.
                        Iterator it = ((ArrayList) this.data).iterator();
                        while (it.hasNext()) {
                            try {
                                parseDate = ((DateFormat) it.next()).parse(value);
                                break;
                            } catch (ParseException e) {
                            }
                        }
                        // none of the formats matched: use the ISO 8601 parser
                        if (parseDate == null) {
                            try {
                                // A ParseException from the fallback is wrapped in StoryException4
                                // together with the raw text.
                                parseDate = DateParser.parseDate(value, new ParsePosition(0));
                            } catch (ParseException e2) {
                                throw new StoryException4(value, e2);
                            }
                        }
                    }
                    // The parsed Date is converted to the class the constructor accepted; for
                    // Timestamp, for example, the millisecond time is copied into a new Timestamp.
                    Class cls2 = (Class) this.type;
                    if (cls2 == Date.class) {
                        return parseDate;
                    }
                    if (cls2 == Timestamp.class) {
                        return new Timestamp(parseDate.getTime());
                    }
                    if (cls2 == java.sql.Date.class) {
                        return new java.sql.Date(parseDate.getTime());
                    }
                    Checks.unreachable();
                    return null;
                } else {
                    // Kind 3 parses a tree and hands it to the single delegate held by the
                    // factory; without a delegate it throws.
                    JsonElement parseElement2 = AdErrorFactory.parseElement(reader);
                    SingleTypeAdapterFactory singleTypeAdapterFactory = (SingleTypeAdapterFactory) this.data;
                    TypeAdapter adTrackerIndependent2 = (AdTrackerIndependent) singleTypeAdapterFactory.delegate;
                    if (adTrackerIndependent2 != null) {
                        return adTrackerIndependent2.fromJsonTree(parseElement2);
                    }
                    throw new BaseRuntimeException("cannot deserialize " + singleTypeAdapterFactory.target + " subtype named ; did you forget to register a subtype?");
                }
            } else {
                Class cls3 = (Class) this.type;
                Object read = ((NullSafeAdapter) this.data).adapter.read(reader);
                // Null passes through; any non-null value must be an instance of the expected
                // class or StoryException4 is thrown.
                if (read == null || cls3.isInstance(read)) {
                    return read;
                }
                throw new StoryException4("Expected a " + cls3.getName() + " but was " + read.getClass().getName());
            }
        } else if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } else {
            // A collection is obtained from the ObjectConstructor on each read and filled in
            // document order.
            Collection collection = (Collection) ((ObjectConstructor) this.type).construct();
            reader.beginArray();
            while (reader.hasNext()) {
                collection.add(((TypeAdapter) ((TypeAdapterRuntime) this.data).delegate).read(reader));
            }
            reader.endArray();
            return collection;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (this.kind == 1) {
            // A null collection writes JSON null; each element goes through the runtime wrapper.
            Collection collection = (Collection) value;
            if (collection == null) {
                writer.nullValue();
                return;
            }
            writer.beginArray();
            for (Object element : collection) {
                ((TypeAdapterRuntime) this.data).write(writer, element);
            }
            writer.endArray();
        } else if (this.kind != 6) {
            if (this.kind != 5) {
                JsonObject jsonObject;
                JsonObject jsonObject2;
                if (this.kind == 4) {
                    // Lookup uses the exact runtime class, so an unregistered subclass of a
                    // registered class reaches the error below, and a null value throws
                    // NullPointerException here.
                    Class cls = value.getClass();
                    TypeAdapter typeAdapter = (TypeAdapter) ((LinkedHashMap) this.type).get(cls);
                    if (typeAdapter != null) {
                        try {
                            jsonObject = typeAdapter.toJsonTree(value).getAsJsonObject();
                            // The tree's members are copied in iteration order into a new
                            // JsonObject, which is the object that gets written.
                            jsonObject2 = new JsonObject();
                            Iterator it = ((MapView) jsonObject.members.entrySet()).iterator();
                            while (((LinkedEntryIterator) it).hasNext()) {
                                Map.Entry nextEntry = ((LinkedEntryIterator) it).nextEntry();
                                jsonObject2.add((String) nextEntry.getKey(), (JsonElement) nextEntry.getValue());
                            }
                            AdErrorFactory.writeElement(writer, jsonObject2);
                        } catch (IllegalArgumentException e) {
                            throw e;
                        }
                        return;
                    }
                    throw new BaseRuntimeException("cannot serialize " + cls.getName() + "; did you forget to register a subtype?");
                } else if (this.kind == 3) {
                    // Calling getClass makes a null value fail with NullPointerException before
                    // the adapter is used.
                    value.getClass();
                    TypeAdapter typeAdapter2 = (TypeAdapter) this.type;
                    try {
                        jsonObject = typeAdapter2.toJsonTree(value).getAsJsonObject();
                        jsonObject2 = new JsonObject();
                        Iterator it2 = ((MapView) jsonObject.members.entrySet()).iterator();
                        while (((LinkedEntryIterator) it2).hasNext()) {
                            Map.Entry nextEntry2 = ((LinkedEntryIterator) it2).nextEntry();
                            jsonObject2.add((String) nextEntry2.getKey(), (JsonElement) nextEntry2.getValue());
                        }
                        AdErrorFactory.writeElement(writer, jsonObject2);
                    } catch (IllegalArgumentException e) {
                        // the value is left unwritten
                    }
                } else if (this.kind != 2) {
                    // Array branch: null writes JSON null; otherwise Array.get boxes each element,
                    // so primitive arrays work too.
                    if (value == null) {
                        writer.nullValue();
                    } else {
                        writer.beginArray();
                        int length = Array.getLength(value);
                        for (int i = 0; i < length; i++) {
                            ((TypeAdapterRuntime) this.data).write(writer, Array.get(value, i));
                        }
                        writer.endArray();
                    }
                } else if (value == null) {
                    writer.nullValue();
                } else {
                    // Output uses the first format in the list, the US-locale one added first by
                    // the constructor, which is also the first format tried on read.
                    synchronized (((ArrayList) this.data)) {
                        writer.value(((DateFormat) ((ArrayList) this.data).get(0)).format((Date) value));
                    }
                }
            } else {
                ((NullSafeAdapter) this.data).adapter.write(writer, value);
            }
        } else {
            Enum constant = (Enum) value;
            // A null constant writes JSON null; otherwise its serialized name from the
            // constant-to-name map is written.
            writer.value(constant == null ? null : (String) ((HashMap) this.data).get(constant));
        }
    }

    @Override
    public String toString() {
        // Only date adapters describe themselves: the pattern when the first format is a
        // SimpleDateFormat, else that format's class name.
        if (this.kind != 2) {
            return super.toString();
        }
        DateFormat dateFormat = (DateFormat) ((ArrayList) this.data).get(0);
        if (dateFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) dateFormat).toPattern() + ")";
        }
        return "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ")";
    }

    /**
     * Generic form for kinds 3, 4 and 5: the factory goes in data and the type argument in type,
     * so the caller must pass a kind whose casts match them.
     */
    public TypeAdapterWrapper(TypeAdapterFactory factory, Object type, int kind) {
        this.kind = kind;
        this.data = factory;
        this.type = type;
    }

    /**
     * Array form: elements are wrapped as in the collection form, and cls is the component class
     * given to Array.newInstance.
     */
    public TypeAdapterWrapper(Gson gson, TypeAdapter typeAdapter, Class cls) {
        this.kind = 0;
        this.data = new TypeAdapterRuntime(gson, typeAdapter, cls);
        this.type = cls;
    }

    /**
     * Date form: builds up to three formats from the same styles; any class other than the three
     * date types throws IllegalArgumentException.
     */
    public TypeAdapterWrapper(int dateStyle, int timeStyle, Class cls) {
        this.kind = 2;
        this.data = new ArrayList();
        if (cls == Date.class || cls == java.sql.Date.class || cls == Timestamp.class) {
            this.type = cls;
            ((ArrayList) this.data).add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
            // A default-locale format is added only when the default differs from US, avoiding a
            // duplicate attempt.
            if (!Locale.getDefault().equals(Locale.US)) {
                ((ArrayList) this.data).add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
            }
            if (VersionUtil.sdkVersion >= 9) {
                ((ArrayList) this.data).add(EditDefaults.createFormat(dateStyle, timeStyle));
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + cls);
    }

    public TypeAdapterWrapper(Class cls) {
        this.kind = 6;
        // Two maps are built together: type maps every accepted name, including Alias alternates,
        // to its constant, and data maps each constant to the single name it is written with.
        this.type = new HashMap();
        this.data = new HashMap();
        try {
            for (Enum constant : (Enum[]) cls.getEnumConstants()) {
                String name = constant.name();
                // Each constant is looked up as a field by its name to read the Alias annotation;
                // when present, its value replaces the constant name for both reading and writing.
                Alias alias = cls.getField(name).getAnnotation(Alias.class);
                if (alias != null) {
                    name = alias.value();
                    // Alternates are accepted only on read; when a name repeats, the later put
                    // into the map wins.
                    for (String alternate : alias.alternate()) {
                        ((HashMap) this.type).put(alternate, constant);
                    }
                }
                ((HashMap) this.type).put(name, constant);
                ((HashMap) this.data).put(constant, name);
            }
        } catch (NoSuchFieldException e) {
            // A missing field is logged, then throw null raises a NullPointerException.
            CoroutineDebugUtils.logException(e);
            throw null;
        }
    }
}
