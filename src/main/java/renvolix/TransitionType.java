/*
 * Lists transition kinds, each tied to a fixed string label that getLabel returns unchanged.
 */
package renvolix;

public enum TransitionType {
    SCANNING_LIGHT_BAR("gl_scanning_light_bar"),
    BLUR_APPEAR("gl_blur_appear"),
    BLUR_GRADIENT("gl_blur_gradient"),
    THREE_GRID_HORIZONTAL("TG2"),
    SCREEN_SPLIT_6("SS6"),
    SCREEN_SPLIT_7("SS7"),
    STAR_RIVER("SR");

    public final String label;

    TransitionType(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
