/*
 * Three export choices, each also usable as a PurchaseOption.
 */
package renvolix;

public enum ExportMode implements com.garrilia.story.utils.PurchaseOption {
    USE,
    EXPORT,
    EXPORT_FUN
}
