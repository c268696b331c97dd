package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garrilia.story.activity.TextEditActivity;
import com.garrilia.story.android.StringDecoder;

public final class ResultLauncher {
    public static final void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent((Context) activity, TextEditActivity.class), requestCode);
    }

    public static final void launchForResultWithExtra(Activity activity, int requestCode, String str) {
        Intent intent = new Intent((Context) activity, TextEditActivity.class);
        intent.putExtra(StringDecoder.decode(""), str);
        activity.startActivityForResult(intent, requestCode);
    }
}
