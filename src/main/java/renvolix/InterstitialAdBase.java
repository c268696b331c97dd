package renvolix;

import android.app.Activity;
import com.garrilia.story.android.StringDecoder;

public abstract class InterstitialAdBase
        extends AdViewBase {
    protected volatile InterstitialCallback listener;

    public void clearListener() {
        listener = null;
    }

    public abstract void loadAd(Activity activity);

    public final void show(Activity activity, InterstitialCallback listener) {
        this.listener = listener;
        loadAd(activity);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode("Ig==");
    }
}
