package renvolix;

/**
 * Told when an adjust menu (BaseAdjustView) closes; cancelled is true when its edit was dropped.
 */
public interface AdjustEventListener {
    void onMenuClose(boolean cancelled);
}
