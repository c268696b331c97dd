/*
 * Stores the varargs RingBuffer array as given, without copying it.
 */
package renvolix;

public final class InterceptorChain2 {

    public final RingBuffer[] interceptors;

    public InterceptorChain2(RingBuffer... ringBufferArr) {
        interceptors = ringBufferArr;
    }
}
