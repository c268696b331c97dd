/*
 * Callback receiving a clicked ImageDisplay together with the clicked view.
 */
package renvolix;

import android.view.View;

public interface ItemClickListener2 {
    void onClickItem(ImageDisplay image, View view);
}
