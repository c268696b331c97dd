/*
 * Plain mutable holder for a sample count, a gain and a buffer size.
 */
package renvolix;

public final class Params {
    public int sampleCount;
    public float gain;
    public int bufferSize;
}
