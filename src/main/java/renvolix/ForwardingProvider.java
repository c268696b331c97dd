/*
 * Adapts an AbstractAd to Loadable by forwarding each of its five methods unchanged to the wrapped
 * ad. It keeps no state and adds no checks.
 */
package renvolix;

public final class ForwardingProvider implements Loadable {
   /**
    * Not null-checked; a null delegate makes every method throw NullPointerException.
    */
   public final AbstractAd delegate;


   public ForwardingProvider(AbstractAd delegate) {
      this.delegate = delegate;
   }

   @Override
   public AppInfo getRequest() {
      return this.delegate.getRequest();
   }

   @Override
   public void setRequestId(String requestId) {
      this.delegate.setRequestId(requestId);
   }

   @Override
   public void cancel() {
      this.delegate.cancel();
   }

   @Override
   public boolean isLoading() {
      return this.delegate.isLoading();
   }

   @Override
   public boolean isAvailable() {
      return this.delegate.isAvailable();
   }
}
