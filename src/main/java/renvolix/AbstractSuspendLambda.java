/*
 * Base for suspend lambdas: a continuation that remembers how many parameters it takes, and that
 * renders itself through the lambda renderer while it has no completion attached.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class AbstractSuspendLambda extends ContinuationImpl implements FunctionWithArity {
    private final int arity;

    public AbstractSuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        return LambdaRenderer.renderLambdaToString(this);
    }
}
