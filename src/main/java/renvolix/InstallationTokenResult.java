/*
 * Immutable value holding an installation token with its expiration and creation timestamps;
 * equality, hash and text form all use all three fields.
 */
package renvolix;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationTokenResult)) {
            return false;
        }
        InstallationTokenResult that = (InstallationTokenResult) obj;
        // Compares token contents rather than identity, so a null token throws
        // NullPointerException here.
        return this.token.equals(that.token) && this.tokenExpirationTimestamp == that.tokenExpirationTimestamp && this.tokenCreationTimestamp == that.tokenCreationTimestamp;
    }

    @Override
    public final int hashCode() {
        int hash = this.token.hashCode();
        long timestamp = this.tokenExpirationTimestamp;
        // Each long is folded to an int by XOR of its high and low halves, then mixed with the
        // running hash times 1000003; an expiration of 0 folds to 0, leaving hash2 equal to (token
        // hash ^ 1000003) * 1000003. Equal objects hash alike because the same three fields feed
        // equals.
        int hash2 = ((int) ((timestamp >>> 32) ^ timestamp)) ^ ((hash ^ 1000003) * 1000003);
        long timestamp2 = this.tokenCreationTimestamp;
        return ((int) ((timestamp2 >>> 32) ^ timestamp2)) ^ (hash2 * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        sb.append(this.tokenCreationTimestamp);
        sb.append("}");
        return sb.toString();
    }
}
