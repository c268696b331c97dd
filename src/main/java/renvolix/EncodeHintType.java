package renvolix;

/**
 * Hints that may be passed to writers to specify their behavior.
 */
public enum EncodeHintType {

    /**
     * Constants carry no values of their own, and ordinal() follows declaration order.
     */
    ERROR_CORRECTION,

    CHARACTER_SET,

    DATA_MATRIX_SHAPE,

    MIN_SIZE,

    MAX_SIZE,

    MARGIN,

    PDF417_COMPACT,

    PDF417_COMPACTION,

    PDF417_DIMENSIONS,

    AZTEC_LAYERS,

    QR_VERSION,

    GS1_FORMAT,

}
