/*
 * Builds a MapTypeAdapter for any Map type and returns null for every other type. It works out the
 * key and value types, picks an adapter for each from the codec, gets an instance factory for the
 * map itself, and hands all of them to MapTypeAdapter.
 */
package renvolix;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

public final class MapAdapterFactory implements DecoderFactory2 {
   public final boolean complexKeySerialization;
   public final ConstructorFactory constructorConstructor;

   public MapAdapterFactory(ConstructorFactory constructorConstructor, boolean complexKeySerialization) {
      this.constructorConstructor = constructorConstructor;
      this.complexKeySerialization = complexKeySerialization;
   }

   @Override
   public final ValueAdapter create(JsonCodec codec, TypeKey typeKey) {
      Type type = typeKey.getType();
      if (!Map.class.isAssignableFrom(typeKey.getRawType())) {
         return null;
      }
      Class rawType = GenericTypes.rawTypeOf(type);
      Type[] types;
      // Properties is fixed to String keys and values rather than resolved from its declared
      // supertype.
      if (type == Properties.class) {
         types = new Type[]{String.class, String.class};
      } else {
         // A wildcard is narrowed to its first upper bound; for example, ? extends Map<String,
         // Integer> yields String keys and Integer values.
         if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
         }
         Checks.checkArgument(Map.class.isAssignableFrom(rawType));
         Type mapType = GenericTypes.resolve(type, rawType, GenericTypes.supertypeOf(type, rawType, Map.class), new HashSet<>());
         if (mapType instanceof ParameterizedType) {
            types = ((ParameterizedType) mapType).getActualTypeArguments();
         } else {
            // A map whose resolved type has no type arguments, such as a raw Map, falls back to
            // Object keys and values.
            types = new Type[]{Object.class, Object.class};
         }
      }

      Type keyType = types[0];
      // boolean keys use a dedicated adapter
      ValueAdapter keyAdapter = keyType != boolean.class && keyType != Boolean.class
            ? codec.adapterFor(TypeKey.get(keyType)) : TypeAdapters3.BOOLEAN_FACTORY;
      ValueAdapter valueAdapter = codec.adapterFor(TypeKey.get(types[1]));
      // The instance factory is looked up from the full type token, not from the resolved key and
      // value types.
      InstanceFactory constructor = this.constructorConstructor.forType(typeKey);
      return new MapTypeAdapter(this, codec, types[0], keyAdapter, types[1], valueAdapter, constructor);
   }
}
