package renvolix;

public class RangeMapper {

    public double start;
    public double end;
    public double step;
    public int count;
    public float scale;

    public RangeMapper(
            double start,
            double end,
            double step,
            float scale) {

        this.start = start;
        this.end = end;
        this.step = step;
        this.count = (int) Math.round(step * scale);
        this.scale = scale;
    }

    public RangeMapper(
            double start,
            double end,
            int count,
            float scale) {

        this.start = start;
        this.end = end;
        this.count = count;
        this.step = count / scale;
        this.scale = scale;
    }

    public int getCyclicIndex(double f) {
        if (f <= start) {
            return 0;
        }
        return Math.min((int) ((Math.min(f, end) - start) % step * scale), count - 1);
    }

    public int getIndex(double f) {
        if (step <= 0) {
            return 0;
        }
        if (f < start) {
            return 0;
        }
        return (int) ((Math.min(f, end) - start) / step);
    }

    public double getProgress(double position) {
        if (step <= 0) {
            return 0;
        }
        if (position < start) {
            return 0;
        }
        if (start == end) {
            return 0;
        }
        return (position - start) / (end - start);
    }
}
