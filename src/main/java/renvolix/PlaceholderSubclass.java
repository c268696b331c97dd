package renvolix;

/**
 * A final subclass of AdViewBinderParams that adds nothing to it.
 */
public final class PlaceholderSubclass extends AdViewBinderParams {}
