/*
 * Checks a stored installation's auth token for expiry, and holds a regex for well-formed tokens.
 */
package renvolix;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    /**
     * Matches the whole input: an A followed by exactly 38 word characters or hyphens, 39
     * characters in all.
     */
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final MarkerInterface10 store;

    public TokenValidator(TimelineTrackUtil timelineTrackUtil) {
        this.store = timelineTrackUtil;
    }

    /** True when the token is missing or expires within the next hour. */
    public final boolean isExpired(InstallationData installationData) {
        if (!TextUtils.isEmpty((CharSequence)installationData.authToken)) {
            long expiry = installationData.tokenCreationEpochInSecs + installationData.expiresInSecs;
            ((TimelineTrackUtil)this.store).getClass();
            // A token created at 1,000 with 3,600 seconds to live expires at 4,600, so it counts
            // as valid only while now is at most 1,000.
            if (expiry >= System.currentTimeMillis() / 1000L + 3600L) {
                return false;
            }
        }
        return true;
    }
}
