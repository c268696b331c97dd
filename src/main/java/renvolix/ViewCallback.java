package renvolix;

/**
 * The export screen's view: it shows the timeline's first frame as the progress cover (other
 * views of this type have none).
 */
public interface ViewCallback extends BottomSheetHost {
    default void loadCoverFrame() {
    }
}
