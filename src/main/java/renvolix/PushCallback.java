package renvolix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.android.R;

import com.garrilia.story.deeplink.DeepLinkActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PushCallback implements PushListener {

    final Context context;

    PushCallback(Context context) {
        this.context = context;
    }


    @Override
    public PushInfo2 getPushInfo(int id) {
        PushInfo2 info = new PushInfo2();
        info.type = R.drawable.ic_notify;
        info.flags = com.garrilia.story.android.R.mipmap.ic_launcher;

        String pId;
        String pName;
        String pDesc;
        NotificationChannel pPayload;

        if (Build.VERSION.SDK_INT >= 26) {
            pId = StringDecoder.decode("");
            info.text = pId;
            pName = StringDecoder.decode("");
            pDesc = StringDecoder.decode("");
            pPayload = new NotificationChannel(pId, pName, NotificationManager.IMPORTANCE_DEFAULT);
            pPayload.setDescription(pDesc);
            info.payload = pPayload;
        }
        return info;
    }


    @Override
    public void reportEvent(String event, String url, boolean isDeepLink, String extra) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(extra, StringDecoder.decode(""));
        if (PushInitializer.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + event + StringDecoder.decode("") + url + StringDecoder.decode("") + extra + StringDecoder.decode("") + isDeepLink);
        }
        Uri uri = Uri.parse(url).buildUpon().appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode("")).build();
        Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(""));
        if (isDeepLink) {
            Intent intent = new Intent(context, DeepLinkActivity.class);
            Context ctx = context;
            intent.addFlags(268435456);
            intent.setData(Uri.parse(url));
            ctx.getApplicationContext().startActivity(intent);
        } else {
            PushInitializer initializer = PushInitializer.INSTANCE;
            Context ctx = context;
            url = uri.toString();
            Intrinsics.checkNotNullExpressionValue(url, StringDecoder.decode(""));
            PushInitializer.dispatchStartActivities(initializer, ctx, url);
        }
    }
}
