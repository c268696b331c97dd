package renvolix;

/**
 * View of MakeClipPresenter: the end state of a clip export and the engine's hardware errors.
 */
public interface ExportListener {

    final class DefaultImpls {
        // Fills in defaults for the arguments whose bit is set in mask.
        public static void notifyState$default(ExportListener view, int state, String name, String tip, long startTime, int timeLineId, int mask, Object marker) {
            if ((mask & 1) != 0) {
                state = 2;
            }
            if ((mask & 2) != 0) {
                name = "";
            }
            if ((mask & 4) != 0) {
                tip = "";
            }
            view.notifyState(state, name, tip, startTime, timeLineId);
        }
    }

    // state 0 is done (name is the output path), 1 and 2 are failures, 3 is a cancel.
    void notifyState(int state, String name, String tip, long startTime, int timeLineId);

    void onHardwareError(String message, int timeLineId);
}
