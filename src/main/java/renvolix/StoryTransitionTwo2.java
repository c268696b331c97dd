/*
 * Wraps ShaderTransition with a fixed string that StringDecoder decodes from a constant once per
 * class load. Each construction forwards that same shared value to the superclass, which does all
 * the transition work.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoryTransitionTwo2 extends ShaderTransition {
    /**
     * Evaluated once when the class initializes, so construction does no decoding; a failure in
     * decode makes the whole class unusable.
     */
    private static final String encodedName = StringDecoder.decode("elJJTUUAU1RPAgsVEQAeDE8dVAcbHhgCSQsJTxIAVHhZUFJJTUUAUwEBGx8fAARNFkEeBAMXC0I2SQQLYxwZBhweAxMEHQlFAU9lUllQUklNRQAGGgYUFgIfSR4ETQMYCgBLNFIOAgxOFCcOHwkcFxtWbwBTVE9SWVBSHAMMRhwGAlIVHwUZTQNMHBUbUgkCHQ4fAFMAT2VSWVBSSU1FAAUVHQsQHhVJGwBDQVQGHDofHwQEC0cnERcxFh8ADVZvAFNUT1JZUFIfDBdZGhoIUg8VEVtNClUHMwAbFxcmDBUmTxwGC0lzUFJJTUUAU1RMFhwWGwcIRVQWDCwdFgIWSQQLYxwZAhsXFyYMFSZPHAYLeFlQUklNRQBTVE9SWVBSSU1vAFNUT1JZUFIPAQpBB1QKEwoVOwciEFQiAQYcDVgUBQIEVFMARnhZUFJJTUUAUw9lUllQUklNRQBTVE9SCxUGHB8LAAdIX1xMUE1JXFMOQ14bWA1aBkMZT1RTTk9DV0BZWFtLEFlcQl8NWVgdRxEKB14bSXNQUklNRQBTVBJ4WVBSSU1FAFN+T1JZUFJJTUVWHB0LUhQRGwdFTAAIfk9SWVBSSU1FAFNUTxQVHxMdTQhwARsIABwDAUlQRRFdREJSHBEBDCQLbwYAPgcQHgZBHRdPFAYKAQpZSWNNRQBTVE9SWVBSSU0MRlsACgo6Hx0bCUtZU0hPHykCHQ4fAFMAXWVSWVBSSU1FAFNUT1JZUFJJCgl/NQYOFTofHgYfRR1TAAoKDQUADF8hCBQbBhweIxMEHQlFAVgbFwEzHQYfAQsFEQxAUUBcWUFUDkNZAiILHxUbCBZTWl1UeFlQUklNRQBTVE9SWRUeGghvAFNUT1JZUFJJTUUAU1RPUh4cLS8fBEcwGwMdC1BPSRkAWAcBHRdLNFoAAyZPHh0BFQoRHxkBAFJfAAoKOh8dGwlIVhYXXVpJXkJFADVSHBMdFwoDW0BWbwBTVE9SWVBSFGdvAFNUT1JZUFI=");
    public static final Companion companion = new Companion(null);

    public StoryTransitionTwo2() {
        // The superclass receives the already-decoded text, not the constant literal.
        super(encodedName);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its argument and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
