/*
 * Flow collector that records emitted values into a shared ObjectHolder. Modes 0 and 1 keep the
 * first value and throw FlowAbortException to end collection at once. Any other mode accepts
 * exactly one value and rejects a second.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FirstItemCollector implements FlowCollector {
    public final ObjectHolder state;
    public final int mode;

    @Override
    public Object emit(Object value, Continuation continuation) {
        if(mode==0){
            state.value = value;
            throw new FlowAbortException(this);
        }else if(mode == 1){
            state.value = value;
            throw new FlowAbortException(this);
        }else {
            // The holder must start at CommonUtils4.NULL_VALUE.
            if (this.state.value == CommonUtils4.NULL_VALUE) {
                this.state.value = value;
                return Unit.INSTANCE;
            }

            Logger2.error("Flow has more than one element");
            throw new IllegalArgumentException("Flow has more than one element");
        }
    }

    public FirstItemCollector(ObjectHolder state, int mode) {
        this.mode=mode;
        this.state = state;
    }
}
