package renvolix;

/**
 * Build switches of the analytics SDK. ENABLE_ALEX turns on the Alex event reporting that the
 * application configures at start (its reporters, its lifecycle and background events).
 * ENABLE_DEBUG_LOGGER gates the SDK's own error-code reports (CommonUtils5), off in a release build.
 */
public enum FeatureSwitch {
    ENABLE_ALEX(1),
    ENABLE_DEBUG_LOGGER(0);

    public final int value;

    FeatureSwitch(int value) {
        this.value = value;
    }
}
