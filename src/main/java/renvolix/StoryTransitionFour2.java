/*
 * Creates a transition by giving ShaderTransition one fixed string decoded from a constant, and
 * adds no behaviour of its own. The string is decoded once, when the class is initialized, and
 * every instance shares it. A Companion instance with no state is created at the same time.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoryTransitionFour2 extends ShaderTransition {
    /**
     * Static initializers run in textual order before the first constructor call, so this decode
     * runs once per class load; if StringDecoder.decode throws here, class initialization fails
     * and no instance can ever be built.
     */
    private static final String encodedName = StringDecoder.decode("elJJTUUAU1RPAgsVEQAeDE8dVAcbHhgCSQsJTxIAVHhZUFJJTUUAUwEBGx8fAARNFkEeBAMXC0I2SQQLYxwZBhweAxMEHQlFAU9lUllQUklNRQAGGgYUFgIfSR4ETQMYCgBLNFIOAgxOFCcOHwkcFxtWbwBTVE9SWVBSHAMMRhwGAlIVHwUZTQNMHBUbUgkCHQ4fAFMAT2VSWVBSSU1FAAUVHQsQHhVJGwBDQVQGHDofHwQEC0cnERcxFh8ADVZvAFNUT1JZUFIfDBdZGhoIUg8VEVtNClUHMwAbFxcmDBUmTxwGC0lzUFJJTUUAU1RMFhwWGwcIRVQWDCwdFgIWSQQLYxwZAhsXFyYMFSZPHAYLeFlQUklNRQBTVE9SWVBSSU1vAFNUT1JZUFIfCAYSUxAGABwTBgACCwBOVBkXGkJaRFxLEF9UX1xJWUljZ0UAU1RPUllQFAUCBFRTEQ4BHDkcJhgRcQYdAQZRFh4GDBEAB11PeFlQUklNRQBTD094WVBSSU1FAFNUT1JZAhcdGBdOUwBTQldFUlZNVBZdREUGUwRYHUcRCgdUVVJIXkJCXFMOQ15HX1QEW0MZT1RZAEUGQlB4SU1FAFNUT1IEelJJTUUAU1RPeFlQUklNRQBTAgAbHVAfCAQLCFpUFHhZUFJJTUUAU1RPUlkWHgYMEQAaIAYfHFBPSQgEUxY9AT0MBCMcBAtUWxcDExQAWhkfCkcBERwBVVBCR11JAEJaX1tQS3hJTUUAU1RPUllQUkkbAENBVB9SRFAGDBUmTxwGC1JSUBs9BAhFWQcGFRdYFgAfAEMHHQAcUEt4SU1FAFNUT1JZUFJJGwBDQVQJUkRQFBsMBlRbBEZJc1BSSU1FAFNUT1JZUAQMDlEAFQYAHy0VCklQRVQWDBsHCxVALUUCTxoaCCEYHQIFCBcMUxJGSXNQUklNRQBTVE9SWVAEDA5RAAcbOxcBUE9JGQBYBwEdF0s0WgADJk8eHQEVChEfGQEAUl9UCVtCelJJTUUAU1RPUllQUh8IBhNTBgoBWU1SBAQdCAcbOxcBXgAOD0kAFQYAHy0VCkcfAkJfVBwGHABaWUNVDFMEQQtQWgEdCBUIA1oWXllBXFlET1MHER9aSV5CRU0VDgtdRQENFQJBHUtYX1ReXElZW1JnRQBTVE9SWVB4SU1FAFNUT1JZUFJJCgl/NQYOFTofHgYfRR1TAgoRTVgADB5JAEJaX1tCelJJTUUAU1RPD3NQUklNRQBTVA==");
    /**
     * The private no-argument constructor cannot be called from here, so the public marker
     * constructor is used; the instance holds no fields.
     */
    public static final Companion companion = new Companion(null);

    public StoryTransitionFour2() {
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
