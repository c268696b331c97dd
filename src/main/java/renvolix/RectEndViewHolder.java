package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The end spacer of the timeline's cover strip (EditorTimelineRectCoverAdapter): a bare view that keeps the end padding width it is made with.
 */
public final class RectEndViewHolder extends RecyclerView.ViewHolder {
    public RectEndViewHolder(View itemView) {
        super(itemView);
    }
}
