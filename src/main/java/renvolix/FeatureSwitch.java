package renvolix;

/**
 * Build switches of the analytics SDK. ENABLE_ALEX turns on the Alex event reporting that the
 * application configures at start (its reporters, its lifecycle and background events).
 */
public enum FeatureSwitch {
    ENABLE_ALEX(1);

    public final int value;

    FeatureSwitch(int value) {
        this.value = value;
    }
}
