package renvolix;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.garrilia.story.album.select.AlbumSelectActivity;

public final class AlbumFolderSelector {

    public AlbumListAdapter adapter;

    public TextView titleView;

    public ListPopupWindow popupWindow;

    public AlbumSelectActivity activity;

    public final void selectFolder(Context context, int i) {
        if (this.adapter.getCount() <= i) {
            return;
        }
        this.popupWindow.dismiss();
        String displayName = ((AlbumFolder) this.adapter.getItem(i)).getDisplayName(context);
        if (this.titleView.getVisibility() == 0) {
            this.titleView.setText(displayName);
            return;
        }
        this.titleView.setAlpha(0.0f);
        this.titleView.setVisibility(0);
        this.titleView.setText(displayName);
        this.titleView.animate().alpha(1.0f).setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime)).start();
    }
}
