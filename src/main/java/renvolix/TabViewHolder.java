/*
 * View holder for a tab item. It looks up the title text and the indicator line once, when the
 * holder is created, so binding a tab can use the fields directly.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final TextView tabTitle;
    public final View indicatorLine;

    public TabViewHolder(View view) {
        super(view);
        View inflate = view.findViewById(R.id.tv_tab);
        this.tabTitle = (TextView) inflate;
        View inflate2 = view.findViewById(R.id.line);
        this.indicatorLine = inflate2;
    }
}
