package renvolix;

import java.io.Serializable;

/**
 * One H5 interstitial entry of the h5_strategy config: the page to open, the name its reports
 * carry and its weight in the random pick. The ad screen gets it as the "ad_bean" extra.
 */
public final class H5AdBean implements Serializable {
    public String h5Url;
    public String reportName;
    public double random;
}
