package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TransitionEffect extends ShaderTransition {
    private static final String transitionName2 = StringDecoder.decode("elJJTUUAU1RPAgsVEQAeDE8dVAcbHhgCSQsJTxIAVHhZUFJJTUUAUwEBGx8fAARNFkEeBAMXC0I2SQQLYxwZBhweAxMEHQlFAU9lUllQUklNRQAGGgYUFgIfSR4ETQMYCgBLNFIOAgxOFCcOHwkcFxtWbwBTVE9SWVBSHAMMRhwGAlIVHwUZTQNMHBUbUgkCHQ4fAFMAT2VSWVBSSU1FAAUVHQsQHhVJGwBDQVQGHDofHwQEC0cnERcxFh8ADVZvAFNUT1JZUFIfDBdZGhoIUg8VEVtNClUHMwAbFxcmDBUmTxwGC0lzUFJJTUUAU1RMFhwWGwcIRVQWDCwdFgIWSQQLYxwZAhsXFyYMFSZPHAYLeHNQUklNRQBTVBkdEBRSBAwMTltdTwlzUFJJTUUAU1QJHhYRBkkEMUkeEU9PWRMeCAAVCAMGABULFQEaQUUQXURDUkheQkBWbwBTVE9SWVBSHwgGFFMGCgFZTVIfCAYUW0RBQlBLeElNRQBTVE9SEBZaHQgdYxwbHRZXCVJXUEUQXUFPWVkZJgAAAAAPCE8GHAgxBgIXRF0NT05EUEJHWEUNUx07GxQVWxJnRQBTVE9SWVBSSR8AU1NUUlINFQodGBdFQTBHFRYZHA4+BE0DGAoAVVAGDBUmTxwGC1tCelJJTUUAU1RPDxwcAQwWbwBTVE9SWVBSSU0XRQBUT09ZBBcRGRBSFkYrWhAeMQYADE4UBw4fCRwXG0FFVBYMLB0WAhZAVm8AU1RPUllQUhRnRQBTVGVSWVBSSU1FABQYMDQLERUqAglPAVRSUg8VEV1FF0UAWh0VG1xSWENVCUh+T1JZUFJJTUVdeVRPUllQUklN");
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TransitionEffect() {
        super(transitionName2);
    }
}
