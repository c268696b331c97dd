/*
 * Four downsample strategies chosen by an int type, each giving a scale factor and a sample size
 * for a source size (i, i2) and a target size (i3, i4); Glide reads the chosen one through
 * strategyOption.
 */
package renvolix;

import com.bumptech.glide.load.Option;

public final class DownsampleStrategy {
    public static final DownsampleStrategy POWER_OF_TWO;
    public static final DownsampleStrategy AT_LEAST;
    public static final DownsampleStrategy AT_MOST;
    public static final DownsampleStrategy NONE;
    public static final DownsampleStrategy DEFAULT;
    public static final Option strategyOption;
    public static final boolean useExactSampling = true;

    static {
        POWER_OF_TWO = new DownsampleStrategy(2);
        AT_LEAST = new DownsampleStrategy(0);
        AT_MOST = new DownsampleStrategy(1);
        NONE = new DownsampleStrategy(3);
        // AT_MOST is the default, and the memory-only Glide option carries it as its default
        // value.
        DEFAULT = AT_MOST;
        strategyOption = Option.memory(
                "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
                DEFAULT);
    }

    public final int type;

    public DownsampleStrategy(int i) {
        this.type = i;
    }

    public final int getSampleSize(int i, int i2, int i3, int i4) {
        switch (this.type) {
            case 0:
                // With useExactSampling true, every branch of this switch returns 2, whatever the
                // sizes.
                if (getScaleFactor(i, i2, i3, i4) == 1.0f) {
                    return 2;
                } else {
                    return POWER_OF_TWO.getSampleSize(i, i2, i3, i4);
                }
            case 1:
                return 2;
            case 2:
                return useExactSampling ? 2 : 1;
            default:
                return 2;
        }
    }

    public final float getScaleFactor(int i, int i2, int i3, int i4) {
        switch (this.type) {
            case 0:
                return Math.min(1.0f, POWER_OF_TWO.getScaleFactor(i, i2, i3, i4));
            case 1:
                // Takes the larger of the two ratios, so the result covers the target: source
                // 100x200 to target 50x50 gives max(0.5, 0.25) = 0.5.
                return Math.max((float) i3 / i, (float) i4 / i2);
            case 2:
                float scaleFactor;
                if (useExactSampling) {
                    // Takes the smaller ratio, so the result fits inside the target; the same
                    // sizes give 0.25, which AT_LEAST then caps at 1.0.
                    scaleFactor = Math.min((float) i3 / (float) i, (float) i4 / (float) i2);
                } else {
                    // This integer branch is not reached while useExactSampling is true: a ratio
                    // of 3 gives highestOneBit 2 and a factor of 0.5.
                    int max = Math.max(i2 / i4, i / i3);
                    scaleFactor = max == 0 ? 1.0f : 1.0f / Integer.highestOneBit(max);
                }
                return scaleFactor;
            case 3:
                return 1.0f;
            default:
                return 1.0f;
        }
    }
}
