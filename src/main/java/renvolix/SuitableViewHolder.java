/*
 * Holds a row's description text and close icon, looked up once by id when the holder is created,
 * so binding code can reuse them.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

public final class SuitableViewHolder extends RecyclerView.ViewHolder {

    public final TextView descView;

    public final ImageView closeView;

    public SuitableViewHolder(View view) {
        super(view);
        descView = (TextView) view.findViewById(R.id.mTvSuitableDesc);
        closeView = (ImageView) view.findViewById(R.id.mIvSuitableClose);
    }
}
