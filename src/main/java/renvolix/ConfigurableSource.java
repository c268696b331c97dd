/*
 * Adds nothing to BottomSheetHost; it only gives that contract another type name.
 */
package renvolix;

public interface ConfigurableSource extends BottomSheetHost {
}
