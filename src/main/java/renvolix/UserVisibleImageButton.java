/*
 * Records the last visibility passed to setVisibility so that getUserSetVisibility can return it;
 * before any call the value is 0, which is View.VISIBLE.
 */
package renvolix;

import android.widget.ImageButton;

public abstract class UserVisibleImageButton extends ImageButton {
    public int userSetVisibility;

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        this.userSetVisibility = i;
    }

    protected UserVisibleImageButton() {
        super(null);
    }
}
