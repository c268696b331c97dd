package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public StoryViewHolder(View itemView) {
        super(itemView);
    }
}
