/*
 * Wraps one ProfileInstaller callback invocation so it can be queued and run later on another
 * thread or handler.
 */
package renvolix;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Defers a ProfileInstaller diagnostics call: kind 0 reports a result, any other kind a diagnostic.
 */
public final class DiagnosticsTask implements Runnable {
    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final Object data;
    public final int resultCode;

    /**
     * The argument order differs from the field order: i is the result code, and the last int i2
     * selects the callback kind.
     */
    public DiagnosticsTask(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj, int i2) {
        this.kind = i2;
        this.callback = diagnosticsCallback;
        this.resultCode = i;
        this.data = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.onResultReceived(this.resultCode, this.data);
                break;
            default:
                this.callback.onDiagnosticReceived(this.resultCode, this.data);
                break;
        }
    }
}
