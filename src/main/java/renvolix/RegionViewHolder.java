/*
 * Holds one list row and caches its region name TextView, looked up by id once at construction.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

public final class RegionViewHolder extends RecyclerView.ViewHolder {
    public final TextView regionNameView;

    public RegionViewHolder(View itemView) {
        super(itemView);
        this.regionNameView = itemView != null ? (TextView)itemView.findViewById(R.id.region_name_tv) : null;
    }
}
