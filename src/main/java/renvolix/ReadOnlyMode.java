package renvolix;

/**
 * Enum with the single constant OVERRIDE_READ_ONLY, usable wherever a commons-io DeleteOption is expected.
 */
public enum ReadOnlyMode implements org.apache.commons.io.file.DeleteOption {
    OVERRIDE_READ_ONLY;

    ReadOnlyMode() {
    }
}
