/*
 * Routes StoryHelper lifecycle callbacks to an AdEventListener2. For kinds 0 and 1 the target is
 * an AdBannerView, and its callback hears only clicks (onPrepare) and impressions (onRelease). For
 * any other kind the target is itself the listener and also hears enter, exit, reset, reward and
 * finish. The rewarded field carries state between calls: onReward stores the value and onExit
 * later reports it. A reward therefore counts only if it arrives before the exit, and without one
 * onExit reports false.
 */
package renvolix;

public final class AdCallbackAdapter extends StoryHelper {
    public final Object target;
    /**
     * Selects the routing. 0 and 1 require target to be a non-null AdBannerView. Any other value
     * casts target to AdEventListener2, where a null target is simply skipped.
     */
    public final int kind;
    /** Set by a reward ad's reward; its close tells the listener whether the unlock was earned. */
    public boolean rewarded;

    public AdCallbackAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPrepare() {
        // Kinds 0 and 1 take the same path. The callback is fetched from the banner on every event
        // rather than kept, so a callback set or cleared later still applies, and a null callback
        // drops the event.
        switch (this.kind) {
            case 0: {
                AdEventListener2 callback = ((AdBannerView) target).getCallback();
                if (callback != null) {
                    callback.onAdClicked();
                }
                return;
            }
            case 1: {
                AdEventListener2 callback = ((AdBannerView) target).getCallback();
                if (callback != null) {
                    callback.onAdClicked();
                }
                return;
            }
            default: {
                AdEventListener2 callback = (AdEventListener2) target;
                if (callback != null) {
                    callback.onAdClicked();
                }
                return;
            }
        }
    }

    @Override
    public final void onRelease() {
        switch (this.kind) {
            case 0: {
                AdEventListener2 callback = ((AdBannerView) target).getCallback();
                if (callback != null) {
                    callback.onAdImpression();
                }
                return;
            }
            case 1: {
                AdEventListener2 callback = ((AdBannerView) target).getCallback();
                if (callback != null) {
                    callback.onAdImpression();
                }
                return;
            }
            default: {
                AdEventListener2 callback = (AdEventListener2) target;
                if (callback != null) {
                    callback.onAdImpression();
                }
                return;
            }
        }
    }

    @Override
    public void onEnter() {
        switch (this.kind) {
            case 0: {
                // Banner kinds ignore enter, exit and reset, so for them rewarded is stored but
                // never reported.
                return;
            }
            case 1: {
                return;
            }
            default: {
                AdEventListener2 callback = (AdEventListener2) target;
                if (callback != null) {
                    callback.onEnter(false);
                }
                return;
            }
        }
    }

    @Override
    public void onExit() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                AdEventListener2 callback = (AdEventListener2) target;
                if (callback != null) {
                    // The ad's end: the listeners that close on it hear onAdDismissed (with whether the
                    // reward was earned), the unlock flows onUnlockFinished, the others onExit.
                    callback.onAdDismissed(rewarded);
                    callback.onUnlockFinished(rewarded);
                    callback.onExit();
                }
        }
    }

    @Override
    public void onReset() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                AdEventListener2 callback = (AdEventListener2) target;
                if (callback != null) {
                    callback.onReset(false);
                }
        }
    }

    /** The reward and the failed play reach the listener for kinds other than 0 and 1, as onExit does. */
    @Override
    public void onReward(boolean rewarded) {
        // Stored for every kind before any forwarding, so a later onExit reports the last value
        // received here.
        this.rewarded = rewarded;
        if (this.kind != 0 && this.kind != 1 && target != null) {
            ((AdEventListener2) target).onReward(rewarded);
        }
    }

    @Override
    public void onFinished(boolean rewarded) {
        // Forwarded as is. It does not touch the rewarded field, so it has no effect on what
        // onExit reports.
        if (this.kind != 0 && this.kind != 1 && target != null) {
            ((AdEventListener2) target).onFinished(rewarded);
        }
    }
}
