package renvolix;

/**
 * The close callback of an ad view (BaseAdView.setOnAdCloseCallback): told when the user closes the
 * ad shown in the view.
 */
public interface ViewHolderRef {
    void onAdClose();
}
