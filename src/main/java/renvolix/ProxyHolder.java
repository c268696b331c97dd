/*
 * Exposes an AdSource as an SdkKeeper by holding it in a final field, with no behavior of its own.
 */
package renvolix;

public final class ProxyHolder implements SdkKeeper {
   public final AdSource delegate;

   public ProxyHolder(AdSource delegate) {
      this.delegate = delegate;
   }
}
