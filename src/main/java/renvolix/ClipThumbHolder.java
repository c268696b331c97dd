/*
 * Holds the views of one clip thumbnail row: cover image, selected mask, time and number labels,
 * and check view. They are looked up once in the constructor so that binding code can reuse them
 * without calling findViewById again. An id absent from the inflated layout leaves its field null.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

public final class ClipThumbHolder extends RecyclerView.ViewHolder {
    public final View checkView;
    public final ImageView coverView;
    public final TextView numView;
    public final View selectedMask;
    public final TextView timeView;

    public ClipThumbHolder(View view) {
        super(view);
        this.coverView = (ImageView) view.findViewById(R.id.iv_cover);
        this.selectedMask = view.findViewById(R.id.view_mask_selected);
        this.timeView = (TextView) view.findViewById(R.id.tv_time);
        this.numView = (TextView) view.findViewById(R.id.tv_num);
        this.checkView = view.findViewById(R.id.check_view);
    }
}
