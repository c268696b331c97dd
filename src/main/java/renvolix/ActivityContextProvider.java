package renvolix;

import android.app.Activity;
import android.content.Context;

public class ActivityContextProvider implements ContextProvider {
    Activity activity;

    public ActivityContextProvider(Context context) {
        this.activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }
}
