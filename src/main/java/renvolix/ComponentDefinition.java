/*
 * Describes a registrable component: the keys it provides, its dependencies, two integer settings,
 * a factory, extra types and an optional name. Builders come from the two static builder methods.
 * create wraps an existing instance so it can be registered directly under one or more types.
 */
package renvolix;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
   public final Set interfaces;
   public final Set dependencies;
   public final int mode;
   public final int type;
   public final Transformer2 factory;
   public final Set extraTypes;
   public final String name;

   public ComponentDefinition(String name, Set interfaces, Set dependencies, int mode, int type, Transformer2 factory, Set extraTypes) {
      this.name = name;
      // The fields are read-only views over the sets passed in.
      this.interfaces = Collections.unmodifiableSet(interfaces);
      this.dependencies = Collections.unmodifiableSet(dependencies);
      this.mode = mode;
      this.type = type;
      this.factory = factory;
      this.extraTypes = Collections.unmodifiableSet(extraTypes);
   }

   public static ComponentBuilder builderOf(ComponentKey provideType) {
      return new ComponentBuilder(provideType, new ComponentKey[0]);
   }

   public static ComponentBuilder builderOfClass(Class provideType) {
      return new ComponentBuilder(provideType, new Class[0]);
   }

   public static ComponentDefinition create(Object instance, Class type, Class... otherTypes) {
      HashSet keys = new HashSet();
      HashSet deps = new HashSet();
      HashSet extras = new HashSet();
      keys.add(ComponentKey.of(type));
      int count = otherTypes.length;

      for(int index = 0; index < count; ++index) {
         // A null entry in otherTypes is rejected with the message "Null interface"; duplicate
         // types collapse into one key.
         AppUtils4.checkNotNull(otherTypes[index], "Null interface");
         keys.add(ComponentKey.of(otherTypes[index]));
      }

      ObjectWrapper wrapper = new ObjectWrapper(instance);
      // The instance becomes the factory through ObjectWrapper, with no name, no dependencies, no
      // extra types, mode 0 and type 0.
      return new ComponentDefinition((String)null, new HashSet(keys), new HashSet(deps), 0, 0, wrapper, extras);
   }

   @Override
   public String toString() {
      Object[] provided = this.interfaces.toArray();
      // A definition built by create prints as "Component<[...]>{0, type=0, deps=[]}".
      return "Component<" + Arrays.toString(provided) + ">{" + this.mode + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
   }
}
