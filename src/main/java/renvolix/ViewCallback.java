package renvolix;

/**
 * Adds no members to BottomSheetHost.
 */
public interface ViewCallback extends BottomSheetHost {
}
