package renvolix;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

/**
 * A requestCode of 0 routes the result through ActivityResultCallerKt.a. Any other value goes
 * through b.
 */
public final class ResultDispatcher implements ActivityResultCallback {
    public final int requestCode;
    public final ParamFunction callback;

    public ResultDispatcher(int requestCode, ParamFunction callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.requestCode) {
            case 0:
                ActivityResultCallerKt.a(this.callback, obj);
                return;
            default:
                ActivityResultCallerKt.b(this.callback, obj);
                return;
        }
    }
}
