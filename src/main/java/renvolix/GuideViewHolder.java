/*
 * Holds the header list and quick-label views for one item, each looked up once so binding does
 * not search the hierarchy again.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

/** @noinspection ALL*/
public final class GuideViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView headerList;

    public final TextView quickView;

    public GuideViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks either id.
        headerList = itemView.findViewById(R.id.rlv_header);
        quickView = itemView.findViewById(R.id.tv_quick);
    }
}
