/*
 * Receives the streaming SDK's compile-finished and hardware-error callbacks and records them on a
 * PreviewRenderer. The cancel flag goes to host.canceled, and a hardware error sets
 * host.hardwareError. mode only selects the debug log prefix, since both branches store the same
 * flag.
 */
package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

public final class StreamingCallbacks implements NvsStreamingContext.CompileCallback2, NvsStreamingContext.HardwareErrorCallback {

    public final int mode;

    public final PreviewRenderer host;

    public StreamingCallbacks(PreviewRenderer host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onCompileCompleted(NvsTimeline nvsTimeline, boolean canceled) {
        // Mode 0 logs "isCanceled:" and any other mode logs "tryAgain isCanceled:".
        switch (this.mode) {
            case 0:
                if (PreviewRenderer.debug) {
                    TextHelper.logBool("isCanceled:", "make_story_p", canceled);
                }

                host.canceled = canceled;
                break;
            default:
                if (PreviewRenderer.debug) {
                    TextHelper.logBool("tryAgain isCanceled:", "make_story_p", canceled);
                }

                host.canceled = canceled;
        }

    }

    @Override
    public void onHardwareError(int errorCode, String message) {
        // The flag is set before the debug check, so it is recorded even when logging is off.
        host.hardwareError = true;
        if (PreviewRenderer.debug) {
            StringFormatUtils.logConcat("setHardwareErrorCallback msg:", message, "make_story_p");
        }

    }
}
