/*
 * Defers one of two actions on a TextInputLayout to a later run: a click, or a relayout.
 */
package renvolix;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutRunnable implements Runnable {
    public final int mode;
    public final TextInputLayout layout;

    public LayoutRunnable(TextInputLayout textInputLayout, int i) {
        this.mode = i;
        this.layout = textInputLayout;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 clicks the view held in i0. jumpDrawablesToCurrentState then skips the
                // state-change animations that the click would start.
                View dropDownToggle = this.layout.i0;
                dropDownToggle.performClick();
                dropDownToggle.jumpDrawablesToCurrentState();
                return;
            default:
                // Any mode other than 0 requests a new layout of field f.
                this.layout.f.requestLayout();
                return;
        }
    }
}
