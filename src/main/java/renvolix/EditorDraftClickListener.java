package renvolix;

import android.view.View;

import com.garrilia.story.adapter.EditorDraftAdapter;

/**
 * A click in a row of the editor draft list, for the index the row was bound with: action 0 is
 * the row itself (the adapter's item listener), action 1 its more button (the adapter's callback).
 */
public final class EditorDraftClickListener implements View.OnClickListener {
    private final EditorDraftAdapter adapter;
    private final EditorDraftAdapter.EditorDraftVieHolder holder;
    private final int index;
    private final int action;

    public EditorDraftClickListener(EditorDraftAdapter adapter, EditorDraftAdapter.EditorDraftVieHolder holder, int index, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            if (adapter.listener != null) {
                adapter.listener.onItemClick(index);
            }
        } else if (adapter.callback != null) {
            adapter.callback.onMoreClick(holder.moreView, index);
        }
    }
}
