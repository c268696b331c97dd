package renvolix;

/**
 * Enum with the single constant OVERRIDE_READ_ONLY, usable wherever a ConfigFeature is expected.
 */
public enum ReadOnlyMode implements ConfigFeature {
    OVERRIDE_READ_ONLY;

    ReadOnlyMode() {
    }
}
