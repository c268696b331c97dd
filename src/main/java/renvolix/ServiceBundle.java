/*
 * Holds three final collaborators, typed AdsService, PlayerEventForwarder and NetworkAdHelper,
 * each set once in the constructor and exposed as a public field.
 */
package renvolix;

/**
 * Groups three collaborating components.
 */
public final class ServiceBundle {

    public final AdsService primary;
    public final PlayerEventForwarder secondary;
    public final NetworkAdHelper tertiary;

    public ServiceBundle(AdsService defaultAdsService, PlayerEventForwarder playerVideoAdPlaybackListener,
                         NetworkAdHelper adNetworkSdkResources) {
        this.primary = defaultAdsService;
        this.secondary = playerVideoAdPlaybackListener;
        this.tertiary = adNetworkSdkResources;
    }
}
