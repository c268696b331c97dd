package renvolix;

/** Marks a holder of a platform check that is made once, when its class loads (AmazonFireTvCheck). */
public interface PlatformFeature {
}
