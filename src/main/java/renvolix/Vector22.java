package renvolix;

public final class Vector22 {
    private double start;
    private double end;

    public Vector22(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public final double lerp(double f) {
        return this.start + f * (this.end - this.start);
    }
}
