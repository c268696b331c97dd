/*
 * RecyclerView row holder for MaskAdapter that looks up the root, icon and name views once at
 * creation, so binding a row needs no further findViewById calls.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.myvideo.adapter.MaskAdapter;
import com.garrilia.story.android.R;

public final class MaskViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView iconView;
    public final TextView nameView;
    public final MaskAdapter adapter;

    public MaskViewHolder(MaskAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View rootView = view;
        this.rootView = rootView;
        // findViewById returns null if the layout lacks the id, and a view of another type fails
        // the cast.
        this.iconView = (ImageView) rootView.findViewById(R.id.icon);
        this.nameView = (TextView) rootView.findViewById(R.id.name);
    }
}
