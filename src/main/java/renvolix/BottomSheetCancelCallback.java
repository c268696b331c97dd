/*
 * Cancels the wrapped bottom-sheet dialog when an item click reports position 5; other positions
 * and view-ready events do nothing.
 */
package renvolix;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelCallback extends ItemViewBinder {

    public final BottomSheetDialog dialog;

    public BottomSheetCancelCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewReady(View view) { }

    @Override
    public final void onItemClick(int position, View view) {
        if (position == 5) {
            this.dialog.cancel();
        }
    }
}
