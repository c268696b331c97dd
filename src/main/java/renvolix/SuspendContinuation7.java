package renvolix;

public final class SuspendContinuation7 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ExceptionSafeCollector savedCollector;
   public SavedState state;
   public Object result;
   public int label;
   public final ExceptionSafeCollector collector;

   public SuspendContinuation7(ExceptionSafeCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks a resumption, so collectChecked continues from the
      // saved state.
      this.label |= 0x80000000;
      return this.collector.collectChecked(this);
   }
}
