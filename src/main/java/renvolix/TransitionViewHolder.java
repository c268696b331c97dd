package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A transition slot of the editor timeline: the adapter sets its root, the icon's parent and the
 * icon after inflating the item.
 */
public final class TransitionViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rootLayout;
    public RelativeLayout viewParent;
    public ImageView transitionView;

    public TransitionViewHolder(View itemView) {
        super(itemView);
    }
}
