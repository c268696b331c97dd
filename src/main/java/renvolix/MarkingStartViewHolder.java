package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The start spacer of the timeline's marking-line ruler (EditorTimelineMarkingLineAdapter): a bare view sized when it is made.
 */
public final class MarkingStartViewHolder extends RecyclerView.ViewHolder {
    public MarkingStartViewHolder(View itemView) {
        super(itemView);
    }
}
