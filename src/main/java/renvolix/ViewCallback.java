package renvolix;

/**
 * The export screen's view: it shows the timeline's first frame as the progress cover.
 */
public interface ViewCallback extends BottomSheetHost {
    void loadCoverFrame();
}
