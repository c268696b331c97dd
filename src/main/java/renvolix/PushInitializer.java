package renvolix;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import com.garrilia.story.activity.H5Activity;
import com.garrilia.story.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PushInitializer {

    private static final boolean DEBUG = false;
    private static final String TAG = StringDecoder.decode("");
    public static final PushInitializer INSTANCE = new PushInitializer();

    private PushInitializer() {
    }


    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        PushManager.start(100270, 0x79e0, 278, StringDecoder.decode(""));
        PushManager.addHandler(new PushHandler(2));
        PushRegistry.setListener(new PushCallback(context));
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    private final void startActivities2(Context context, String url) {
        Intent mainIntent = new Intent();
        mainIntent.setClass(context, MainActivity.class);
        mainIntent.addFlags(268435456);

        Intent webIntent = new Intent(context, H5Activity.class);
        webIntent.putExtra(StringDecoder.decode(""), url);
        webIntent.putExtra(StringDecoder.decode(""), TAG);
        webIntent.addFlags(268435456);
        context.getApplicationContext().startActivities(new Intent[]{mainIntent, webIntent});
    }


    public static final void dispatchStartActivities(PushInitializer initializer, Context context, String url) {
        initializer.startActivities2(context, url);
    }


}
