/*
 * Mutable box for one RecyclerView.ViewHolder reference, null until set.
 */
package renvolix;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderRef2 {
    public RecyclerView.ViewHolder viewHolder;
}
