package renvolix;

public final class SilentErrorHandler extends tw1 {
   /**
    * Always returns false, declining to handle the child's failure.
    */
   @Override
   public boolean handleChildFailure(Throwable cause) {
      return false;
   }

   public SilentErrorHandler(kotlinx.coroutines.Job parent) {
      super(parent);
   }
}
