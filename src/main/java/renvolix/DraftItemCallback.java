package renvolix;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.garrilia.story.android.R;
import com.garrilia.story.fragment.DraftEditFragment;

/**
 * The more button of a row of the editor's drafts (DraftEditFragment): a menu to rename the draft (its project
 * name, typed in a dialog) or delete it, through the list's presenter.
 */
public final class DraftItemCallback implements EditorDraftCallback {
    public final DraftEditFragment fragment;

    public DraftItemCallback(DraftEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick(View anchor, int position) {
        DraftItem item = fragment.adapter == null ? null : (DraftItem) fragment.adapter.getItem(position);
        if (item == null || fragment.presenter == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(0, 1, 0, R.string.rename);
        menu.getMenu().add(0, 2, 1, R.string.delete);
        menu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == 2) {
                fragment.presenter.deleteDraftEditData(position, item);
            } else {
                rename(anchor, position, item);
            }
            return true;
        });
        menu.show();
    }

    private void rename(View anchor, int position, DraftItem item) {
        EditText input = new EditText(anchor.getContext());
        input.setText(item.projectName);
        new AlertDialog.Builder(anchor.getContext())
                .setTitle(R.string.rename)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    String title = input.getText().toString().trim();
                    if (!title.isEmpty()) {
                        fragment.pendingTitle = title;
                        item.projectName = title;
                        fragment.presenter.updateDraftEditData(position, item);
                    }
                })
                .show();
    }
}
