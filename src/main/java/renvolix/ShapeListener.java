package renvolix;

/**
 * Hears the beauty shape panel: its close button (toggled true) asks the host to hide the panel.
 */
public interface ShapeListener {
    void onToggled(boolean toggle);
}
