/*
 * Two-argument function object that builds a SemaphoreSegment from a numeric id and the previous
 * segment; CREATE_SEGMENT is its shared instance, declared as a reference to
 * SemaphoreSupport.createSegment.
 */
package renvolix;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SemaphoreSegmentCreator extends FunctionReferenceImpl implements BinaryCallback {
    public static final SemaphoreSegmentCreator CREATE_SEGMENT = new SemaphoreSegmentCreator(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long id = ((Number) obj).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) obj2;
        int segmentSize = SemaphoreSupport.SEGMENT_SIZE;
        // Any Number id is narrowed with longValue, and the third constructor argument is always
        // 0.
        return new SemaphoreSegment(id, previous, 0);
    }
}
