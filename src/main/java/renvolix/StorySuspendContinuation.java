/*
 * Coroutine state for TemplateUseManager.handlePayment. It holds the resume result, the label and
 * a saved Story across suspensions. On resume, invokeSuspend stores the result, sets the label's
 * sign bit and calls handlePayment again with this continuation, so that it picks up from the
 * saved state.
 */
package renvolix;

import com.garrilia.story.bean.Story;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorySuspendContinuation extends ContinuationImpl {
    public Story L$1;
    public int label;
    public Object result;
    public final TemplateUseManager this$0;

    public StorySuspendContinuation(TemplateUseManager manager, Continuation completion) {
        super(completion);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TemplateUseManager.handlePayment(this.this$0, null, this);
    }
}
