/*
 * Callbacks for a dialog's confirm click and for its cancellation.
 */
package renvolix;

public
interface ConfirmDialogListener {

    void onConfirmClick();

    void onCancel();
}
