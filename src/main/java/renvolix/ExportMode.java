package renvolix;

/**
 * The export branch of ClipTypeChangeCallback casts its second argument to this type.
 */
public enum ExportMode {
    USE,
    EXPORT,
    EXPORT_FUN
}
