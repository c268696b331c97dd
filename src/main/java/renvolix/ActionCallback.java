package renvolix;

import android.content.Context;

public interface ActionCallback {
    void onComplete();

    void onFailed(Context context, int i, String str);
}
