package renvolix;

/**
 * What a placement's ad loader (InterstitialLoader, RewardedLoader) reports to the page that asked
 * for the ad: started, failed with its token, closed, succeeded for a placement, or no ad. Each
 * event is ignored unless a page overrides it.
 */
public abstract class PlacementAdListener {

    public void onStart() {
    }

    public void onError(String token) {
    }

    public void onClose() {
    }

    public void onSuccess(String placement) {
    }

    public void onNoAd() {
    }
}
