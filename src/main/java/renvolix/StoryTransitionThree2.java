/*
 * Sets up a transition whose only input to ShaderTransition is a string decoded from a constant at
 * class load. The text is shared by all instances and passed on without change. The nested
 * Companion instance carries no state and plays no part in building transitions.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoryTransitionThree2 extends ShaderTransition {
    /**
     * Decoded during static initialization, before the companion field below is assigned; an
     * exception thrown by the decoder surfaces as a class-initialization failure, not at
     * construction time.
     */
    private static final String encodedName = StringDecoder.decode("elJJTUUAU1RPAgsVEQAeDE8dVAcbHhgCSQsJTxIAVHhZUFJJTUUAUwEBGx8fAARNFkEeBAMXC0I2SQQLYxwZBhweAxMEHQlFAU9lUllQUklNRQAGGgYUFgIfSR4ETQMYCgBLNFIOAgxOFCcOHwkcFxtWbwBTVE9SWVBSHAMMRhwGAlIVHwUZTQNMHBUbUgkCHQ4fAFMAT2VSWVBSSU1FAAUVHQsQHhVJGwBDQVQGHDofHwQEC0cnERcxFh8ADVZvAFNUT1JZUFIfDBdZGhoIUg8VEVtNClUHMwAbFxcmDBUmTxwGC0lzUFJJTUUAU1RMFhwWGwcIRVQWDCwdFgIWSQQLYxwZAhsXFyYMFSZPHAYLeFlQUklNRQBTVE9SWVBSSU1vAFNUT1JZUFIfCAYSUxAGABwTBgACCwBOVBkXGkJaWENVDFNEQUJQS3hjTUUAU1RPUlkWHgYMEQAWFRwXMB49HBk0VRoaG1ofHB0IGUVUWlRlUllQUklNRQAIVGVSWVBSSU1FAFNUT1ILFQYcHwsAB0hfXExQTUlcUw5DXhtYDVoGQxlPVFNOT0NXQFlYW0sQWVxCXw1ZWB1HEQoHXhtJWXpSSU1FAFNUTw9zUFJJTUUAU1RlUllQUklNRQAFGwYWWR0TAANNCVMPZVJZUFJJTUUAU1RPUh8cHQgZRUknHQIXWU1SDAwWRToaIAcNIQcAAxEIEBgOHwlYAhsCAlIWBxxeWUBcWUFFEV1ERltCelJJTUUAU1RPUllQUh8IBhJTBE9PWQQXES4KTwEQT1lZGSYAAAAKAB0IHFEUGxsIBlQaGwFbQnpSSU1FAFNUT1JZUFIfCAYSUxJPT1kWAAgOEQgDXVR4WVBSSU1FAFNUT1JZBhcKWUVGARsCJhwIUlRNEUULABoAHEI2QQoKSR0TPBMUAB4MH0kAFV1UeFlQUklNRQBTVE9SWQYXCllFVBwgCgpZTVIdCB1UBgYKQD1YGwcuCk0aGggBGB0CBQgXDFMSRklzUFJJTUUAU1RPUllQBAwOVgABERxSRFAfABVNVBwgCgpXAhULQUVGARsCJhwIXBsKBwxTBxsXCVhCR11JAANaFltTAwYMHU1QXQ1DUkheQkBHFlQWBEdCV0BeSR1LWFpeHAYcAFoZQx0MU0VBQlBZSWNNRQBTVE9SWXpSSU1FAFNUT1JZUFIOATpmARUIMRYcHRtNWAAFEQxGUQIXGkFFEV1ERklzUFJJTUUAU1QSeFlQUklNRQBT");
    /**
     * Assigned after the decode above, but it does not depend on the decoded value.
     */
    public static final Companion companion = new Companion(null);

    public StoryTransitionThree2() {
        // No per-instance argument exists, so any two instances of this class hand the superclass
        // the same text.
        super(encodedName);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
