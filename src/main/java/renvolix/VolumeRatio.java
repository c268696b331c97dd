package renvolix;

public class VolumeRatio {

    /**
     * calculate value range 0~1
     */
    public float calculateRatio(int value, int max) {
        if (max > 0 && value > 0) {
            float ratio = (float) value / (float) max;
            return ratio > 1 ? 1 : ratio;
        }
        return 0f;
    }
}
