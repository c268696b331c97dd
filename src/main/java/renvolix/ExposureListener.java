package renvolix;

import android.view.View;

/**
 * The template feed's item-click callback: the clicked row's view, its position and its item.
 */
public interface ExposureListener<T> {
    void onItemClick(View view, int position, T item);
}
