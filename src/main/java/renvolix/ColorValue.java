package renvolix;

/**
 * One strip of SliceWipeTransition: where it starts and how long it is, both as a fraction of the
 * frame, and how far it shifts. RingBuffer uploads the three as one slice uniform.
 */
public final class ColorValue {
    public final float offset;
    public final float length;
    public final float scale;

    public ColorValue(float offset, float length, float scale) {
        this.offset = offset;
        this.length = length;
        this.scale = scale;
    }
}
