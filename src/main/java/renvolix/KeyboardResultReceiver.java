/*
 * Receives the result of a soft-keyboard request and toggles the keyboard through the
 * application's InputMethodManager when the result code is 1 or 3.
 */
package renvolix;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardResultReceiver extends ResultReceiver {
    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        // 1 and 3 are InputMethodManager's RESULT_UNCHANGED_HIDDEN and RESULT_HIDDEN, so the
        // toggle runs when the keyboard ended up hidden.
        if (i == 1 || i == 3) {
            InputMethodManager inputMethodManager = (InputMethodManager) AppUtils3.getApplication().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(0, 0);
            }
        }
    }

    public KeyboardResultReceiver(Handler handler) {
        super(handler);
    }
}
