package renvolix;

import android.app.Activity;
import com.garrilia.story.android.StringDecoder;

public abstract class InterstitialAd2
        extends AdViewBase {
    protected InterstitialListener2 listener;

    public void clearListener() {
        listener = null;
    }

    public abstract void loadAd(Activity activity);

    public final void show(Activity activity, InterstitialListener2 listener) {
        this.listener = listener;
        loadAd(activity);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode("Ijs=");
    }
}
