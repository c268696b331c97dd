/*
 * Applies a transition chosen in TransitionFragment to the timeline's transition adapter in
 * DraftEditActivity, reached through the owning listener's activity. With isAll false only the
 * entry at the activity's transitionIndex is updated and that item refreshed; with isAll true
 * every entry except the first and last gets the same type, name and visibility, and the whole
 * list is refreshed.
 */
package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.adapter.EditorTimelineTransitionAdapter;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.garrilia.story.android.R;

import java.util.ArrayList;

public final class TransitionSelectionHandler implements TransitionFragment.TransitionSelectListener {
    public final DraftEditTimeLineListener2 owner;

    public TransitionSelectionHandler(DraftEditTimeLineListener2 draftEditTimeLineListener2) {
        this.owner = draftEditTimeLineListener2;
    }

    public final void onTransitionSelected(EffectResourceInfo transition, boolean isAll) {
        DraftEditTimeLineListener2 listener = this.owner;
        if (!isAll) {
            DraftEditActivity draftEditActivity = listener.activity;
            MYEditorTimeLine timeline = draftEditActivity.editorTimeline;
            int clipIndex = draftEditActivity.transitionIndex;
            EditorTimelineTransitionAdapter adapter = timeline.transitionAdapter;
            if (adapter == null) {
                return;
            }
            // visible is false exactly when the chosen name equals the top_menu_no string.
            boolean isValid = !transition.getName().equals(timeline.getResources().getString(R.string.top_menu_no));
            ArrayList<ItemState> list = adapter.items;
            // Indexes at or past the list end are ignored without notifying the adapter.
            if (clipIndex >= list.size()) {
                return;
            }
            ItemState item = list.get(clipIndex);
            item.count = transition.getType();
            item.text = transition.getName();
            item.visible = isValid;
            transition.getCoverId();
            transition.getCoverPath();
            adapter.notifyItemChanged(clipIndex);
            return;
        }
        EditorTimelineTransitionAdapter adapter = listener.activity.editorTimeline.transitionAdapter;
        if (adapter != null) {
            ArrayList<ItemState> list = adapter.items;
            // A null transition returns here before any entry or notification changes.
            if (transition == null) {
                return;
            }
            // The first and last entries are skipped, and every other entry is hidden for the
            // "no transition" entry.
            for (int i = 1; i < list.size() - 1; i++) {
                ItemState item = list.get(i);
                item.count = transition.getType();
                item.text = transition.getName();
                item.visible = !transition.getName().equals(listener.activity.editorTimeline.getResources().getString(R.string.top_menu_no));
                transition.getCoverId();
                transition.getCoverPath();
            }
            // This runs even when the list has two or fewer entries and the loop changed nothing.
            adapter.notifyDataSetChanged();
        }
    }
}
