package renvolix;

/**
 * The base of the app's own mediation ads (banner views, interstitials, native tasks): the kind of ad it is,
 * whether it brings a view of its own, and whether it rewards the user. Each kind says its type.
 */
public abstract class AdViewBase {
    public abstract String getAdType();

    public boolean hasView() {
        return false;
    }

    public boolean isRewarded() {
        return false;
    }
}
