/*
 * Accepts timestamped input, yields input and output objects, flushes and releases.
 */
package renvolix;

public interface DecoderPipeline<I, O, E extends CodecBase> {

    void queueInput(TimestampedItem item);

    Object dequeueInput();

    Object dequeueOutput();

    void flush();

    void release();
}
