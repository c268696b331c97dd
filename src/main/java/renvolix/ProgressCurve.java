package renvolix;

/**
 * Splits a two-phase transition's progress at a point: up to it the zoom phase runs, after it the
 * fade phase, each with its own progress rescaled to 0..1.
 */
public final class ProgressCurve {
    private final float split;

    public ProgressCurve(float split) {
        this.split = split;
    }

    public final CurveSample sample(float progress) {
        if (progress <= this.split) {
            return new CurveSample((double) progress / this.split, CurveSample.CurveMode.ZOOM);
        }
        return new CurveSample(((double) progress - this.split) / (1.0d - this.split), CurveSample.CurveMode.FADE);
    }

    public static final class CurveSample {
        private final double value;
        private final CurveMode mode;

        public CurveSample(double value, CurveMode mode) {
            this.value = value;
            this.mode = mode;
        }

        public final double getValue() {
            return this.value;
        }

        public final CurveMode getMode() {
            return this.mode;
        }

        public enum CurveMode {
            ZOOM,
            FADE
        }
    }
}
