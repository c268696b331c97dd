/*
 * Looks up components by ComponentKey through three abstract finders; the default methods wrap a
 * Class with ComponentKey.of and delegate, and resolveService turns a missing binding into null
 * rather than calling get.
 */
package renvolix;

import java.util.Set;

public interface ServiceLocator2 {
   default Object resolveService(ComponentKey key) {
      Supplier2 supplier = this.findBinding(key);
      if(supplier == null) {
         return null;
      }
      return supplier.get();
   }

   Supplier2 findBinding(ComponentKey key);

   Supplier2 findBindings(ComponentKey key);

   GenericCallbacks findProvider(ComponentKey key);

   default Object getService(Class type) {
      return this.resolveService(ComponentKey.of(type));
   }

   default Supplier2 getProvider(Class type) {
      return this.findBinding(ComponentKey.of(type));
   }

   default Set getServices(ComponentKey key) {
      // findBindings must return a supplier here, and its get result must be a Set for the cast.
      return (Set)this.findBindings(key).get();
   }

   default GenericCallbacks getProviderOf(Class type) {
      return this.findProvider(ComponentKey.of(type));
   }
}
