package renvolix;

public class VolumeCalculator {
    public float calculateRatio(final int current, final int max) {
        if (max > 0 && current > 0) {
            float ratio = (float) current / (float) max;
            return ratio > 1f ? 1f : ratio;
        } else {
            return 0f;
        }
    }
}
