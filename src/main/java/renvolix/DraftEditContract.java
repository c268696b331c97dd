package renvolix;

import java.util.List;

/**
 * The draft list screen and its presenter: the screen shows the drafts the presenter reads and
 * hears which one was deleted or updated.
 */
public final class DraftEditContract {

    public interface View {
        void showDraftList(List<DraftItem> list);

        void onDraftDeleted(int position);

        void onDraftUpdated(int position);
    }
}
