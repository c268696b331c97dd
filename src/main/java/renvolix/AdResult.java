package renvolix;

/**
 * The ad that an event is about (a banner view, an interstitial, a native ad), as listeners receive it.
 */
public final class AdResult {
    private final Object ad;

    private AdResult(Object ad) {
        this.ad = ad;
    }

    public static AdResult from(Object ad) {
        return new AdResult(ad);
    }

    public Object getAd() {
        return ad;
    }
}
