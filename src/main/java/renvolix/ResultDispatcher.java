package renvolix;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

/**
 * A requestCode of 0 stands for ActivityResultCallerKt's first registerForActivityResult lambda,
 * any other value for its second; both hand the result to the callback.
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
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
