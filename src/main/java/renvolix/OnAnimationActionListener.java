package renvolix;

/**
 * Hears the clip animation panel (EditAnimationView): its confirm and close buttons (toggled true)
 * ask the host to hide the panel.
 */
public interface OnAnimationActionListener {
    void onToggled(boolean toggled);
}
