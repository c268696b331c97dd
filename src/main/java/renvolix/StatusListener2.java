package renvolix;

import java.util.List;

public interface StatusListener2 extends HostFragment {

    default void onItemsChanged(int position, List items) {
    }

    default void onFinished() {
    }

    /** The clip replacement's outcome for a main-track clip (ReplaceClipUtil.updateClipPath), with the new path. */
    default void onFinished(String path) {
    }

    /** The same for an overlay clip, by the filter type: 2 here, any other in onStarted. */
    default void onFailed(String path) {
    }

    default void onStarted(String path) {
    }

    default void onBatchUpdated(List files, boolean modified) {
    }


}
