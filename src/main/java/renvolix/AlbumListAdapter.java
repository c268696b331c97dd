/*
 * Binds AlbumFolder items to list rows, keeping a view-holder in each row's tag so recycled rows
 * skip the view lookups. Type 3 folders show a fixed drawable and hide a count of zero or less.
 * Other types always show their count and load a thumbnail from coverUri at the media grid size.
 * isMirrored and placeholder are read while rows are built, so they should be set before the list
 * first draws.
 */
package renvolix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.R;

public final class AlbumListAdapter extends ArrayAdapter<AlbumFolder> {
    /**
     * Read only when a row is first inflated, so changing it later leaves recycled rows as they
     * were.
     */
    public boolean isMirrored;
    public Drawable placeholder;

    public AlbumListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItemHolder albumItemHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is created once and stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.album_list_item, parent, false);
            View more = convertView.findViewById(R.id.iv_more);
            // Mirrors the more icon horizontally by scaling X by -1.
            if (isMirrored) {
                more.setScaleX(-1);
            }

            albumItemHolder = new AlbumItemHolder(convertView);
            convertView.setTag(albumItemHolder);
        } else {
            // A recycled row always carries the holder stored at creation, so the cast holds for
            // rows this adapter built.
            albumItemHolder = (AlbumItemHolder) convertView.getTag();
        }

        TextView tvTitle = albumItemHolder.titleView;
        ImageView tvCover = albumItemHolder.coverView;
        TextView tvSize = albumItemHolder.countView;

        tvTitle.setText(getItem(position).getDisplayName(getContext()));

        if (getItem(position).type == 3) {
            // A zero or negative count shows as empty text rather than "0".
            if (getItem(position).count > 0) {
                tvSize.setText(String.valueOf(getItem(position).count));
            } else {
                tvSize.setText("");
            }

            tvCover.setImageResource(R.drawable.ic_smart_protrait);
        } else {
            // Non-type-3 folders show the count as is, so 0 appears as "0".
            tvSize.setText(String.valueOf(getItem(position).count));
            ImageLoader.loadThumbnail(getContext(), getContext().getResources().getDimensionPixelSize(R.dimen.media_grid_size), placeholder, tvCover, getItem(position).coverUri);
        }
        return convertView;
    }
}
