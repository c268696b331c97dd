/*
 * Handles a failed Lottie composition load by sorting the throwable. Transport-level errors from
 * sockets, channels, interrupted I/O, protocols, TLS and name or service lookup are logged as
 * warnings. Every other throwable is reported as a parse error.
 */
package renvolix;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultCallback3 {
    @Override
    public final void onResult(Object result) {
        // The result must be a Throwable; any other object throws ClassCastException.
        Throwable th = (Throwable) result;
        CompositionErrorHandler defaultListener = LottieAnimationView.p;
        SharedResources shared = CompositionUtils.shared;
        // Network failures are only warned about; anything else is a parse failure
        if ((th instanceof SocketException) || (th instanceof ClosedChannelException) || (th instanceof InterruptedIOException) || (th instanceof ProtocolException) || (th instanceof SSLException) || (th instanceof UnknownHostException) || (th instanceof UnknownServiceException)) {
            // For example, a SocketTimeoutException is an InterruptedIOException, so a timed-out
            // download lands here and not in the parse-error branch.
            LottieLog.warning("Unable to load composition.", th);
        } else {
            ErrorLog.report("Unable to parse composition", th);
        }
    }
}
