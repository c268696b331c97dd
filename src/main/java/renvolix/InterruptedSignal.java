/*
 * IOException with one shared INTERRUPTED instance; printStackTrace() throws IllegalAccessError
 * instead of printing.
 */
package renvolix;

import java.io.IOException;

public final class InterruptedSignal extends IOException {
    public static final InterruptedSignal INTERRUPTED = new InterruptedSignal("Interrupted");

    public InterruptedSignal(String str) {
        super(str);
    }

    @Override
    public final void printStackTrace() {
        throw new IllegalAccessError("Stack is ignored for signal");
    }
}
