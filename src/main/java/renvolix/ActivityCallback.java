package renvolix;

import android.app.Activity;

public final class ActivityCallback implements AdEventListener2 {

    public final Activity activity;
    public final ObjectHolder data;

    public ActivityCallback(Activity activity, ObjectHolder objectHolder) {
        this.activity = activity;
        this.data = objectHolder;
    }

    @Override
    public final void onAdDismissed(boolean z) {
        AdInterHelper.onAdClosed(this.activity, (String) this.data.value);
    }
}
