/*
 * Records how a network call ended. recordFailure sorts an IOException into one of several
 * volatile flags and usually keeps it as error; hasFailure reports whether any flag, released
 * included, is set. Once released is true, later failures change nothing.
 */
package renvolix;

import java.io.IOException;
import java.net.SocketException;
import java.util.Objects;

public class NetworkErrorState {

    public final CallHandle call;
    public volatile IOException error;
    public volatile boolean failed;
    public volatile boolean canceled;
    public volatile boolean connectionRefused;
    public volatile boolean refused;
    public volatile boolean released;
    public volatile boolean timedOut;
    public String message;

    public NetworkErrorState(CallHandle call) {
        this.call = call;
    }

    public final void recordFailure(IOException iOException) {
        // Nothing is recorded after release. The busy marker sets canceled without storing an
        // error, and the interrupted marker is ignored; both are matched by identity, not by type.
        if (!this.released) {
            if (iOException instanceof RequestRefusedException) {
                this.refused = true;
                this.error = iOException;
            } else if (iOException instanceof ConnectionRefusedException) {
                this.connectionRefused = true;
                this.error = iOException;
            } else if (iOException == BusyFileException.BUSY) {
                this.canceled = true;
            } else if (iOException instanceof RequestTimeoutException) {
                this.timedOut = true;
                this.error = iOException;
            } else if (iOException != InterruptedSignal.INTERRUPTED) {
                this.failed = true;
                this.error = iOException;
                if (!(iOException instanceof SocketException)) {
                    Objects.toString(iOException);
                }
            }
        }
    }

    /**
     * When call is null this defers to ThrowHelper3.throwIllegalArgument; null comes back only if
     * that call returns.
     */
    public final CallHandle getCall() {
        CallHandle call = this.call;
        if (call != null) {
            return call;
        }
        ThrowHelper3.throwIllegalArgument();
        return null;
    }

    public final boolean hasFailure() {
        return this.refused || this.released || this.connectionRefused || this.failed || this.canceled || this.timedOut;
    }
}
