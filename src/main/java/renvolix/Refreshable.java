package renvolix;

/**
 * A part of a screen that reloads what it shows when a posted task asks it to.
 */
public interface Refreshable {
    void refresh();
}
