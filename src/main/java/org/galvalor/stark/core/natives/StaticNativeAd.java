package org.galvalor.stark.core.natives;

/**
 * A loaded native ad's assets, as the wrapper interstitial shows them: its title, text, call to action,
 * and the addresses of its icon and main image; it may be shown until expireAt (ms since the epoch, 0: always).
 */
public class StaticNativeAd {
    public String title;
    public String text;
    public String callToAction;
    public String iconImageUrl;
    public String mainImageUrl;
    public long expireAt;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public boolean isValid() {
        return expireAt == 0 || System.currentTimeMillis() < expireAt;
    }
}
