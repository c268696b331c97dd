/*
 * Row holder for a RecyclerView. The constructor leaves titleView null, so it must be assigned
 * before it is used.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public TextViewHolder(View view) {
        super(view);
    }
}
