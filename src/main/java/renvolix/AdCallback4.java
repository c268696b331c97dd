/*
 * Declares three ad lifecycle callbacks: click, close and shown.
 */
package renvolix;

public interface AdCallback4 {
    void onAdClicked();
    void onAdClosed2();
    void onAdShown();
}
