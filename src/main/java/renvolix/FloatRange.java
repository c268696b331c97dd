/*
 * Describes a float interval: bounds, emptiness, membership tests and a Keyframe accessor.
 */
package renvolix;

interface FloatRange<T> {
    boolean containsExclusive(float f);

    boolean containsInclusive(float f);

    float getEnd();

    float getStart();

    boolean isEmpty();

    Keyframe iterator();
}
