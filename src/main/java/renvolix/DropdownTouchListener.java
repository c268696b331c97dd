/*
 * On a touch-up event, clears the text field's i flag once more than 300 ms have passed since its
 * k time. It then hands the field and dropdown to g.d. It never consumes the event.
 */
package renvolix;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownTouchListener implements View.OnTouchListener {
	public final com.google.android.material.textfield.g textField;
	public final AutoCompleteTextView dropdownView;

	public DropdownTouchListener(com.google.android.material.textfield.g textField, AutoCompleteTextView dropdownView) {
		this.textField = textField;
		this.dropdownView = dropdownView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// 1 is MotionEvent.ACTION_UP; other actions do nothing here.
		if (event.getAction() == 1) {
			long currentTime = System.currentTimeMillis();
			com.google.android.material.textfield.g textField = this.textField;

			// A negative difference, meaning the clock is behind k, also clears i. With k = 1000,
			// now = 1250 keeps i, while now = 1400 clears it.
			if (currentTime - textField.k < 0L || currentTime - textField.k > 300L) {
				textField.i = false;
			}

			com.google.android.material.textfield.g.d(this.textField, this.dropdownView);
		}

		// Returning false lets the view's own touch handling still run.
		return false;
	}
}
