package renvolix;

/**
 * Keys of the app's own encrypted requests. The feedback body's DES key is not in the first
 * commit, so it is "", with which the encryption fails and the body goes out empty.
 */
public final class SecretKeys {
    private SecretKeys() {
    }

    public static String feedbackKey() {
        return "";
    }
}
