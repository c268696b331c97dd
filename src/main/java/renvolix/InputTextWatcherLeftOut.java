// InputTextWatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's InputTextWatcher.java, with the lines that enclose them; the fields and constructors that
// they read are InputTextWatcher's, which keeps its other roles. Left out of the build.
package renvolix;

import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.textfield.TextInputLayout;

public final class InputTextWatcherLeftOut implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0: {
                com.google.android.material.textfield.c delegate = (com.google.android.material.textfield.c) target;
                TextInputLayout layout = delegate.a;
                // While a suffix is set, the call is skipped. Otherwise d gets true only when the
                // field has focus and is non-empty.
                if (layout.getSuffixText() == null) {
                    delegate.d(layout.hasFocus() && editable.length() > 0);
                }
                return;
            }
        }
    }
}
