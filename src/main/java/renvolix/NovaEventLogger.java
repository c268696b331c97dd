package renvolix;

import android.os.Bundle;

/**
 * The event logger that the application may hand to the ad SDK as its listener's logger
 * (SdkContext.listener.logger): named events with their parameters, and the one-day ad revenue
 * thresholds (top 50% to top 10%) that ChannelConfig.trackLtvThresholds reports when crossed.
 */
public abstract class NovaEventLogger {
    public double top50Threshold;
    public double top40Threshold;
    public double top30Threshold;
    public double top20Threshold;
    public double top10Threshold;

    public abstract void logEvent(Bundle bundle, String eventName);
}
