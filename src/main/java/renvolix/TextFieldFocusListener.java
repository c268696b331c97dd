/*
 * A focus listener whose behaviour depends on the mode chosen at construction; the mode also
 * decides which concrete type the target is cast to.
 */
package renvolix;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public final class TextFieldFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final TextFieldIconDelegate target;

    public TextFieldFocusListener(TextFieldIconDelegate target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                boolean isEmpty = TextUtils.isEmpty(((EditText) view).getText());
                com.google.android.material.textfield.c cVar = (com.google.android.material.textfield.c) this.target;
                boolean z = true;
                // d receives true only when the field has focus and holds text; an empty field or
                // lost focus gives false.
                if (isEmpty || !hasFocus) {
                    z = false;
                }
                cVar.d(z);
                return;
            default:
                com.google.android.material.textfield.g gVar = (com.google.android.material.textfield.g) this.target;
                gVar.a.setEndIconActivated(hasFocus);
                // On losing focus, g(false) runs and i is cleared; gaining focus only activates
                // the end icon.
                if (!hasFocus) {
                    gVar.g(false);
                    gVar.i = false;
                    return;
                }
                return;
        }
    }
}
