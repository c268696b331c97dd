package renvolix;

import java.util.List;

public interface StatusListener2 extends HostFragment {

    default void onItemsChanged(int position, List items) {
    }

    default void onFinished() {
    }

    default void onBatchUpdated(List files, boolean modified) {
    }


}
