/*
 * Gson type adapter that reads and writes Maps through separate key and value adapters held in
 * runtime-type wrappers, whose delegates are used directly when reading. Reading accepts either a
 * JSON object, whose names are promoted to values so the key adapter can parse them, or an array
 * of [key, value] pairs, and throws on a repeated key. Writing makes a plain object with
 * string-converted keys unless the factory enables complex key serialization; then keys are first
 * turned into JSON trees, and an array of pairs is written only if some key is an array or object.
 */
package renvolix;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;

public final class MapTypeAdapter extends TypeAdapter {
   public final ObjectConstructor constructor;
   public final TypeAdapterRuntimeTypeWrapper keyAdapter;
   public final TypeAdapterRuntimeTypeWrapper valueAdapter;
   public final MapTypeAdapterFactory factory;

   public MapTypeAdapter(MapTypeAdapterFactory factory, Gson gson, Type keyType, TypeAdapter keyTypeAdapter, Type valueType, TypeAdapter valueTypeAdapter, ObjectConstructor constructor) {
      this.factory = factory;
      this.keyAdapter = new TypeAdapterRuntimeTypeWrapper(gson, keyTypeAdapter, keyType);
      this.valueAdapter = new TypeAdapterRuntimeTypeWrapper(gson, valueTypeAdapter, valueType);
      this.constructor = constructor;
   }

   @Override
   public final Object read(com.google.gson.stream.JsonReader in) throws JsonReadException, MalformedURLException, UnknownHostException {
      TypeAdapter valueDelegate = (TypeAdapter) this.valueAdapter.delegate;
      TypeAdapter keyDelegate = (TypeAdapter) this.keyAdapter.delegate;
      // The token's ordinal plus one makes BEGIN_ARRAY 1 and NULL 9, the two cases tested below.
      int token = in.peek().ordinal() + 1;
      if (token == 9) {
         in.nextNull();
         return null;
      }
      // The map is built only after the null check, so a JSON null reads as null and not as an
      // empty map.
      Map map = (Map) this.constructor.construct();
      if (token == 1) {
         in.beginArray();
         while (in.hasNext()) {
            // Each entry is its own inner array, key first and then value, as in
            // [[1,"a"],[2,"b"]].
            in.beginArray();
            Object key = keyDelegate.read(in);
            // put returns the previous value, so a second value for a key already mapped throws.
            if (map.put(key, valueDelegate.read(in)) != null) {
               throw new StoryException4("duplicate key: " + key);
            }
            in.endArray();
         }
         in.endArray();
         return map;
      }
      in.beginObject();
      while (in.hasNext()) {
         // Turns the pending property name into a value token so the key adapter can read it like
         // any value, e.g. the name "5" read as an integer key.
         com.google.gson.internal.JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in);
         Object key = keyDelegate.read(in);
         if (map.put(key, valueDelegate.read(in)) != null) {
            throw new StoryException4("duplicate key: " + key);
         }
      }
      in.endObject();
      return map;
   }

   @Override
   public final void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
      Map map = (Map) value;
      if (map == null) {
         out.nullValue();
         return;
      }
      // With complex keys off, each key is written with String.valueOf, so a null key becomes
      // "null" and an object key its toString.
      boolean complexKeys = this.factory.complexKeySerialization;
      TypeAdapterRuntimeTypeWrapper valueWriter = this.valueAdapter;
      if (!complexKeys) {
         out.beginObject();
         for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            out.name(String.valueOf(entry.getKey()));
            valueWriter.write(out, entry.getValue());
         }
         out.endObject();
         return;
      }
      // Every key is converted before anything is written because the output shape depends on all
      // keys.
      ArrayList keys = new ArrayList<>(map.size());
      ArrayList values = new ArrayList<>(map.size());
      int i = 0;
      int hasComplexKeys = 0;
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         JsonElement keyElement = this.keyAdapter.toJsonTree(entry.getKey());
         keys.add(keyElement);
         values.add(entry.getValue());
         // The flag is set once any key tree is an array or object and is never reset.
         hasComplexKeys |= !(keyElement instanceof JsonArray) && !(keyElement instanceof JsonObject) ? 0 : 1;
      }
      // One structured key forces the pair-array layout for every entry, since such a key cannot
      // be a JSON name.
      if (hasComplexKeys != 0) {
         out.beginArray();
         int size = keys.size();
         for (; i < size; i++) {
            out.beginArray();
            DispatcherUtilsKt.writeElement(out, (JsonElement) keys.get(i));
            valueWriter.write(out, values.get(i));
            out.endArray();
         }
         out.endArray();
         return;
      }
      out.beginObject();
      int size = keys.size();
      for (; i < size; i++) {
         JsonElement keyElement = (JsonElement) keys.get(i);
         boolean isPrimitive = keyElement instanceof JsonPrimitive;
         String name;
         if (isPrimitive) {
            if (!isPrimitive) {
               ThrowHelper.throwIllegalStateAppended(keyElement, "Not a JSON Primitive: ");
               return;
            }
            JsonPrimitive primitive = (JsonPrimitive) keyElement;
            Object primitiveValue = primitive.value;
            // Numbers, booleans and strings become their text forms, e.g. key 3 gives the name "3"
            // and true gives "true".
            if (primitiveValue instanceof Number) {
               name = String.valueOf(primitive.getAsNumber());
            } else if (primitiveValue instanceof Boolean) {
               name = Boolean.toString(primitive.getAsBoolean());
            } else {
               if (!(primitiveValue instanceof String)) {
                  Logger2.fail();
                  return;
               }
               name = primitive.getAsString();
            }
         } else {
            if (!(keyElement instanceof JsonNull)) {
               Logger2.fail();
               return;
            }
            // A JsonNull key is written as the name "null".
            name = "null";
         }
         out.name(name);
         valueWriter.write(out, values.get(i));
      }
      out.endObject();
   }
}
