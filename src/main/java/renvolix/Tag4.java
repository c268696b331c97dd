package renvolix;

/**
 * The banner view's event listener (BannerAdView2.setBannerEventListener): the banner wrapper hands
 * it an AdOptions (kind 3) whose target AdEventTask reads on an impression or a click.
 */
public interface Tag4 {
}
