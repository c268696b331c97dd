/*
 * Fetches install referrer details from the receiver's client on a background executor, ends the
 * connection, then reports the details with the setup result code.
 */
package renvolix;

import android.os.RemoteException;

import com.android.installreferrer.api.ReferrerDetails;

import java.util.concurrent.Callable;

public final class ReferrerCallable implements Callable {
    public final ReferrerReceiver owner;
    public final int resultCode;
    public ReferrerCallable(ReferrerReceiver receiver, int i) {
        this.owner = receiver;
        this.resultCode = i;
    }

    @Override
    public final Object call() throws RemoteException {
        ReferrerReceiver decoderState = this.owner;
        int code = this.resultCode;
        ReferrerDetails response;
        try {
            response = decoderState.client.getInstallReferrer();
        } finally {
            decoderState.client.endConnection();
        }
        ReferrerReceiver.reportReferrer(code, response);
        return true;
    }
}
