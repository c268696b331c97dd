package renvolix;

import android.view.View;
import android.widget.ImageView;

/**
 * Tells a native ad where its parts go: mainView is the container that the host gives the ad,
 * actualView the layout that holds the ad's views, and each id names one of those views inside it
 * (0 when the layout has none). The ad's view holder finds its views by these ids.
 */
public class AdViewBinderParams {
    public View mainView;
    public View actualView;
    public int titleViewId;
    public int bodyViewId;
    public int callToActionViewId;
    public int advertiserViewId;
    public int iconViewId;
    public int adChoicesContainerId;
    public int mediaViewId;
    public int logoViewId;
    public String tagText;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
}
