/*
 * Coroutine continuation for CutoutCacheUtil.uploadFaceImage, keeping its result, step label and
 * saved locals between suspensions.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState4 extends ContinuationImpl {
    public Object result;
    public int label;
    public ObjectHolder bufferState;
    public StoryEditor owner;
    public final CutoutCacheUtil stateMachine;

    public ContinuationState4(CutoutCacheUtil stateMachine, Continuation completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entry, with null arguments, makes the call
        // depend on the state kept in this object.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.uploadFaceImage(null, null, null, this);
    }
}
