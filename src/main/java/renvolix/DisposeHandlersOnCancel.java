/*
 * On any failure callback, disposes the resource held by each entry of a fixed array, in array
 * order.
 */
package renvolix;

public final class DisposeHandlersOnCancel implements ErrorListener {

    public final DisposableEntry[] handlers;


    public DisposeHandlersOnCancel(DisposableEntry[] handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void onFailure(Throwable cause) {
        disposeAll();
    }

    public final void disposeAll() {
        for (DisposableEntry disposableEntry : this.handlers) {
            DisposableResource disposableResource = disposableEntry.handle;
            if (disposableResource != null) {
                disposableResource.dispose();
            } else {
                // A null handle stops the loop by throwing, so later entries stay undisposed.
                pv1.C("handle");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        // Concatenating the array prints its type and identity hash, not the entries.
        return "DisposeHandlersOnCancel[" +
                this.handlers +
                ']';

    }
}
