/*
 * Holds a list row's icon, badge, title and container views. The constructor leaves them null, so
 * the code that binds the row must assign them.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    
    public ImageView icon;
    public ImageView badge;
    public TextView title;
    public LinearLayout container;

    public ItemViewHolder2(View itemView) {
        super(itemView);
    }
}
