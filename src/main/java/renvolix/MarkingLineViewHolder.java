package renvolix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One tick of the timeline's marking-line ruler (EditorTimelineMarkingLineAdapter): the adapter looks up
 * the tick's layout, which it sizes to the item width, and the time label.
 */
public final class MarkingLineViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout markingLayout;
    public TextView timeText;

    public MarkingLineViewHolder(View itemView) {
        super(itemView);
    }
}
