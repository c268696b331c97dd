package renvolix;

/** Keys of the registration values that ExternalSourceHelper reads from the shared cross-process store. */
public final class RegisterKeys {
    /** The registration's attribution (0 or 1), under the name that AnalyticsStore keeps the same value. */
    public static final String ATTRIBUTION_KEY = "sp_reg_attr_info";

    private RegisterKeys() {
    }
}
