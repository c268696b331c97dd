// ObjectHolder2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ObjectHolder2.java, with the lines that enclose them; the fields and constructors that
// they read are ObjectHolder2's, which keeps its other roles. Left out of the build. onResponse (Firebase
// measurement's upload answer to its ModuleHost, a host) left with NetworkResultCallback, which no file hands an ObjectHolder2 as.
package renvolix;

import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.OnPaidEventListener;
import java.io.IOException;
import java.util.ConcurrentModificationException;

public final class ObjectHolder2LeftOut implements NetworkResultCallback, OnPaidEventListener, ResourceTransformation, LoadTaskCallback, ConfirmDialogListener, MaxAdRevenueListener, AdCallback3, DigestUpdater, ErrorChecker, DialogCallback, AdLoadListener, WebErrorListener {
    @Override
    public void checkError() {
        try {
            com.google.android.exoplayer2.source.dash.c source = (com.google.android.exoplayer2.source.dash.c) this.holder;
            source.A.a();
            LoadFatalException fatalError = source.C;
            if (fatalError != null) {
                throw fatalError;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public BoxHeader onLoadFailed(LoadTask loadTask, long j, long j2, IOException iOException, int i) {
        com.google.android.exoplayer2.source.dash.c source = (com.google.android.exoplayer2.source.dash.c) ((BillingPrefs) this.holder).source;
        DownloadEvents.warn("DashMediaSource", "Failed to resolve time offset.", iOException);
        source.x(true);
        return InsCtx.NO_RETRY;
    }

    @Override
    public void onLoadFinished(LoadTask loadTask, long j, long j2) {
        BillingPrefs prefs;
        ConcurrentModificationException concurrentModificationException;
        boolean z;
        BillingPrefs prefs2 = (BillingPrefs) this.holder;
        synchronized (EditDefaults.lock) {
            z = EditDefaults.initialized;
        }
        // The offset can only be resolved once the clock has been initialized.
        if (!z) {
            prefs = prefs2;
            concurrentModificationException = new ConcurrentModificationException();
        } else {
            prefs2.onTimeResolved();
            return;
        }
        IOException iOException = new IOException(concurrentModificationException);
        com.google.android.exoplayer2.source.dash.c source = (com.google.android.exoplayer2.source.dash.c) prefs.source;
        DownloadEvents.warn("DashMediaSource", "Failed to resolve time offset.", iOException);
        source.x(true);
    }

    @Override
    public void onLoadCancelled(LoadTask loadTask, long j, long j2, boolean z) {
    }


    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onResponse(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((ModuleHost) this.holder).handleResponse(true, i, th, bArr);
    }
}
