/*
 * Gives ShaderTransition its own fixed decoded string, distinct from its sibling transitions, and
 * otherwise adds nothing. Decoding happens at class initialization, so creating many instances
 * never repeats it.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoryTransitionOne2 extends ShaderTransition {
    private static final String encodedName = StringDecoder.decode("elJJTUUAU1RPAgsVEQAeDE8dVAcbHhgCSQsJTxIAVHhZUFJJTUUAUwEBGx8fAARNFkEeBAMXC0I2SQQLYxwZBhweAxMEHQlFAU9lUllQUklNRQAGGgYUFgIfSR4ETQMYCgBLNFIOAgxOFCcOHwkcFxtWbwBTVE9SWVBSHAMMRhwGAlIVHwUZTQNMHBUbUgkCHQ4fAFMAT2VSWVBSSU1FAAUVHQsQHhVJGwBDQVQGHDofHwQEC0cnERcxFh8ADVZvAFNUT1JZUFIfDBdZGhoIUg8VEVtNClUHMwAbFxcmDBUmTxwGC0lzUFJJTUUAU1RMFhwWGwcIRVQWDCwdFgIWSQQLYxwZAhsXFyYMFSZPHAYLeHNQUklNRQBTVBkdEBRSBAwMTltdTwlzUFJJTUUAU1QJHhYRBkkEMUkeEU9PWRMeCAAVCAMGABULFQEaQUUQXURDUkheQkBWbwBTVE9SWVBSHwgGFFMGCgFZTVIfCAYUW0RBQlBLeElNRQBTVE9SEBZaHQgdYxwbHRZXCFJXUEUQXUFPWVkZJgAAAAAPCE8GHAgxBgIXRF0MT05EUEJHWEUNUx07GxQVWxJnRQBTVE9SWVBSSR8AU1NUUlINFQodGBdFQTBHFRYZHA4+BE0DGAoAVVAGDBUmTxwGC1tCelJJTUUAU1RPDxwcAQwWbwBTVE9SWVBSSU0XRQBUT09ZBBcRGRBSFkYrWhAeMQYADE4UBw4fCRwXG0FFVBYMLB0WAhZAVm8AU1RPUllQUhRnRQBTVGVSWVBSSU1FABQYMDQLERUqAglPAVRSUg8VEV1FF0UAWh0VG1xSWENVCUh+T1JZUFJJTUVdeVRPUllQUklN");
    public static final Companion companion = new Companion(null);

    public StoryTransitionOne2() {
        // Every instance passes the same static value, and this call is the only place the private
        // field is read.
        super(encodedName);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored and the call just delegates to the private constructor,
         * so the null passed by the companion field has no effect.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
