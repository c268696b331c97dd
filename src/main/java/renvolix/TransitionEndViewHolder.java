package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TransitionEndViewHolder extends RecyclerView.ViewHolder {
    /**
     * The end spacer of the editor timeline: holds only the item view and caches no child views.
     */
    public TransitionEndViewHolder(View itemView) {
        super(itemView);
    }
}
