package renvolix;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/** What a media grid cell loads its thumbnail with: the cell's edge in px, the placeholder, and its view holder. */
public final class ThumbnailInfo {
    public int size;
    public Drawable placeholder;
    public RecyclerView.ViewHolder viewHolder;
}
