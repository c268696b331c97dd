package renvolix;

public class RatioCalculator
{
    public float calculateRatio(int part, int total) {
        if (total > 0 && part > 0) {
            float ratio = (float)part / (float)total;
            if (ratio > 1.0F) {
                ratio = 1.0F;
            }

            return ratio;
        } else {
            return 0.0F;
        }
    }
}
