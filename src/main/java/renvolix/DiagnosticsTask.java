package renvolix;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Defers a ProfileInstaller diagnostics call: kind 0 runs a, any other kind runs b.
 */
public final class DiagnosticsTask implements Runnable {
    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final Object data;
    public final int resultCode;

    /**
     * Argument order is callback, code, data, and kind last.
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
                ProfileInstaller.a(this.callback, this.resultCode, this.data);
                break;
            default:
                ProfileInstaller.b(this.callback, this.resultCode, this.data);
                break;
        }
    }
}
