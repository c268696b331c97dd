package renvolix;

import android.view.View;

import com.veltatix.myvideo.fragment.EffectAdapter;
import com.veltatix.myvideo.fragment.FilterAdapter;

/**
 * The click on a list row, holding the position the row was bound with. kind picks the list: 3 an
 * EffectAdapter, whose item listener gets the position; 4 a FilterAdapter, whose item listener gets
 * the row's resource and its position.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3: {
                EffectAdapter effectAdapter = (EffectAdapter) adapter;
                if (effectAdapter.itemClickListener != null) {
                    effectAdapter.itemClickListener.invoke(position);
                }
                return;
            }
            case 4: {
                FilterAdapter filterAdapter = (FilterAdapter) adapter;
                if (filterAdapter.itemListener != null && position < filterAdapter.resources.size()) {
                    filterAdapter.itemListener.invoke(filterAdapter.resources.get(position), position);
                }
                return;
            }
            default:
                return;
        }
    }
}
