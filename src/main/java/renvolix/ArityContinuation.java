/*
 * Continuation base for a suspending function that records the function's arity, which getArity
 * returns, and changes only how the object prints.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base class for {@link Continuation} implementations of suspending functions with a given arity.
 */
public abstract class ArityContinuation extends ContinuationImpl implements FunctionWithArity {
    private final int arity;

   public ArityContinuation(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      // With no completion set, the continuation is rendered as a lambda; otherwise the inherited
      // ContinuationImpl text is used.
      if (getCompletion() == null) {
         Reflection.reflectionFactory.getClass();
         return LambdaRenderer.render(this);
      } else {
         return super.toString();
      }
   }
}
