package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The end spacer of the timeline's marking-line ruler (EditorTimelineMarkingLineAdapter): a bare view sized when it is made.
 */
public final class MarkingEndViewHolder extends RecyclerView.ViewHolder {
    public MarkingEndViewHolder(View itemView) {
        super(itemView);
    }
}
