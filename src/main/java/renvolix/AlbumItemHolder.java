package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.R;

/**
 * The views of one row of the album folder list, found once when the row is inflated.
 */
public final class AlbumItemHolder {
    public final TextView titleView;
    public final ImageView coverView;
    public final TextView countView;

    public AlbumItemHolder(View itemView) {
        titleView = itemView.findViewById(R.id.album_name);
        coverView = itemView.findViewById(R.id.album_cover);
        countView = itemView.findViewById(R.id.album_media_count);
    }
}
