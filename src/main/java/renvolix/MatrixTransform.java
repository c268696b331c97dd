/*
 * Single callback that writes the transform for parameter t into the caller's dst array.
 */
package renvolix;

public interface MatrixTransform {
    void transform(float[] dst, float t);
}
