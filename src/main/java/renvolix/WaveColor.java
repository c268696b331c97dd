package renvolix;

/** The four floats that one wave of LineWaveFilter uploads per frame, in upload order. */
public final class WaveColor {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public WaveColor(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
