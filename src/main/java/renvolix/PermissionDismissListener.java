/*
 * Holds a permission dialog and the WebView PermissionRequest it was shown for, so a key press on
 * the dialog can settle the request.
 */
package renvolix;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.PermissionRequest;

public final class PermissionDismissListener implements DialogInterface.OnKeyListener {

    public final PermissionDialog dialog;
    public final PermissionRequest request;

    public PermissionDismissListener(PermissionDialog dialog, PermissionRequest request) {
        this.dialog = dialog;
        this.request = request;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back key dismisses the dialog and denies the permission
        if (keyCode == 4) {
            this.dialog.dismiss();
            this.request.deny();
            // Returning false in both branches leaves the key unconsumed, so the dialog's own key
            // handling still runs; other keys leave the request pending.
            return false;
        }
        return false;
    }
}
