package renvolix;

/**
 * If this value is 'true' the runtime is executed on an Amazon Fire TV or Stick. Otherwise the
 * runtime is executed on another platform.
 */
public abstract class AmazonFireTvCheck implements PlatformFeature {
    public static final boolean IS_AMAZON_FIRE_TV;

    static {
        boolean isFireTv = false;
        if ("Amazon".equals(com.google.android.exoplayer2.util.Util.MANUFACTURER)) {
            String model = com.google.android.exoplayer2.util.Util.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                isFireTv = true;
            }
        }

        IS_AMAZON_FIRE_TV = isFireTv;
    }
}
