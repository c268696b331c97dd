/*
 * Continuation frame for a suspending method of ResultOwner. It keeps that method's locals in its
 * fields across suspensions and re-enters the method on resume.
 */
package renvolix;

import kotlinx.coroutines.sync.Mutex;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public final ResultOwner owner;
   public int label;

    public ResultContinuation(ResultOwner owner, Continuation continuationBase2) {
      super(continuationBase2);
      this.owner = owner;
   }

    @Override
    public final Object invokeSuspend(Object value) {
      this.lastValue = value;
      // Setting the sign bit marks the frame as resumed, which lets the owner's method tell a
      // re-entry from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }


    public Object lastValue;
	 public Object result;
	 public MonitorType state;
	 public Map map;
	 public Iterator iterator;
	 public Mutex context;
	 public Map pending;
}
