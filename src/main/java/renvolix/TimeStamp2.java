/*
 * Extends BinaryHeap with one mutable long field named timestamp.
 */
package renvolix;

public final class TimeStamp2 extends BinaryHeap {
    public long timestamp;
}
