package renvolix;

import android.content.Context;

import com.nox.ResultTask;

public class UpdateCallbackHolder {
    public static ResultTask<Context> callback;
}
