package renvolix;

/**
 * The feature callback that the application creates at start and hands to FeatureConfig; its
 * holders only keep it and check that it is set.
 */
public final class Callback {
}
