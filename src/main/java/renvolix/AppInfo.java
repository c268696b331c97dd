/*
 * Holds install identifiers, build and device details, a sampling rate and lifecycle timestamps as
 * mutable public fields. Some getters fill a field the first time it is empty and keep it, and
 * getPreferredId chooses between two IDs. The static helpers read the channel through ChannelInfo.
 */
package renvolix;

import android.text.TextUtils;

public final class AppInfo {

    public double sampleRate;
    public String fallbackId;
    public String installationId;
    public String secondaryId;
    public String primaryId;
    public String sessionId;
    public String buildNumber;
    public String channelName;
    public String packageName;
    public int osVersion;
    public String region;
    public String deviceKey;
    public String countryCode;


    /**
     * Volatile, so a write on one thread is seen by reads on others; each stays 0 until set.
     */
    public volatile long lastStartMs = 0L;
    public volatile long lastStopMs = 0L;
    public volatile long lastTouchMs = 0L;
    public volatile long sessionStartMs = 0L;

    public final String getFallbackId() {
        // Null and empty both count as unset, so a new ID is generated once and kept for later
        // calls.
        if (TextUtils.isEmpty(installationId)) {
            this.installationId = TokenGenerator.generateId();
            return installationId;
        }
        return installationId;
    }

    public final String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            SdkContext instance = SdkContext.getInstance();
            sessionId = instance.getSdkChannel();
        }
        return sessionId;
    }

    public final String getPreferredId() {
        // Falls back when primaryId is null or empty; fallbackId is returned as is, even if null.
        if (TextUtils.isEmpty(primaryId)) {
            return fallbackId;
        } else {
            return primaryId;
        }
    }


    /** The install's channel, which the push SDK's store falls back to (the manifest's, as ChannelInfo reads it). */
    public static String getName(android.content.Context context) {
        return ChannelInfo.getChannel((android.app.Application) context.getApplicationContext());
    }

    /** The channel's extra values (ChannelInfo.extras, loaded once from the manifest). */
    public static java.util.List<String> getNames(android.content.Context context) {
        // Locking on the shared list keeps the load-if-empty check and the copy together; callers
        // get their own ArrayList, and a load that leaves the list empty is retried on the next
        // call.
        synchronized (ChannelInfo.extras) {
            if (ChannelInfo.extras.isEmpty()) {
                ChannelInfo.loadChannel(context);
            }
            return new java.util.ArrayList<String>(ChannelInfo.extras);
        }
    }
}
