package renvolix;

import android.view.View;

import com.garrilia.story.adapter.PreviewImageAdapter;
import com.garrilia.story.dialog.AlbumDetailDialog;

/**
 * The album preview's buttons: kind 0 closes it, kind 1 selects the previewed item (onSelected)
 * and closes, kind 2 hands the centred item to onItemChanged.
 */
public final class AlbumDetailClickListener implements View.OnClickListener {
    public final AlbumDetailDialog dialog;
    public final int kind;

    public AlbumDetailClickListener(AlbumDetailDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismissAllowingStateLoss();
                return;
            case 1:
                if (dialog.onSelected != null) {
                    dialog.onSelected.invoke();
                }
                dialog.dismissAllowingStateLoss();
                return;
            default:
                PreviewImageAdapter adapter = dialog.adapter;
                Object item = adapter != null ? adapter.getItem(dialog.currentPosition) : null;
                if (item != null && dialog.onItemChanged != null) {
                    dialog.onItemChanged.invoke(item);
                }
        }
    }
}
