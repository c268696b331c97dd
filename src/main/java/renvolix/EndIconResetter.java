/*
 * Clears the end icon setup of a TextInputLayout in one of two ways, chosen by mode.
 */
package renvolix;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconResetter extends EndIconDelegate {
    public final int mode;

    public EndIconResetter(TextInputLayout textInputLayout, int mode) {
        super(textInputLayout);
        this.mode = mode;
    }

    @Override
    public final void clear() {
        // Mode 0 removes only the click and long-click listeners; any other mode removes the click
        // listener, the drawable and the content description, but leaves the long-click listener.
        switch (mode) {
            case 0:
                this.layout.setEndIconOnClickListener(null);
                this.layout.setEndIconOnLongClickListener(null);
                return;
            default:
                this.layout.setEndIconOnClickListener(null);
                this.layout.setEndIconDrawable(null);
                this.layout.setEndIconContentDescription(null);
                return;
        }
    }
}
