/*
 * Handles a click on a dropdown row. It passes the clicked adapter item, or the popup's selected
 * item when the position is negative, to MaterialAutoCompleteTextView.a. It then forwards the
 * click to the view's own OnItemClickListener if one is set, and finally dismisses the popup.
 */
package renvolix;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView autoCompleteView;

    public DropdownItemClickListener(MaterialAutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ListPopupWindow popup = autoCompleteView.b;
        MaterialAutoCompleteTextView.a(autoCompleteView, position < 0 ? popup.getSelectedItem() : autoCompleteView.getAdapter().getItem(position));
        AdapterView.OnItemClickListener onItemClickListener = autoCompleteView.getOnItemClickListener();
        if (onItemClickListener != null) {

            // A null view or negative position means no row came with the click, so the view,
            // position and id are taken from the popup's current selection before forwarding.
            if (view == null || position < 0) {
                view = popup.getSelectedView();
                position = popup.getSelectedItemPosition();
                id = popup.getSelectedItemId();
            }

            onItemClickListener.onItemClick(popup.getListView(), view, position, id);
        }

        // The popup is dismissed whether or not a listener was set.
        popup.dismiss();
    }

}
