package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.peltevio.sdk.push.model.PushMessage;

public final class PushMessageReceiver extends PushHandler {

    private final void logAndHandle(PushMessage message, com.peltevio.sdk.push.model.a info) {
        if (DebugFlags2.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + info.i() + StringDecoder.decode("") + info.b() + StringDecoder.decode("") + info.k() + StringDecoder.decode("") + info.c() + StringDecoder.decode("") + info.e() + StringDecoder.decode("") + info.f() + StringDecoder.decode("") + info.j());
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + message.c + StringDecoder.decode("") + message.a_4 + StringDecoder.decode("") + message.h + StringDecoder.decode("") + message.i + StringDecoder.decode("") + message.b);
        }
        try {
            PushMessageHandler.handle(message, info);
        } catch (Exception e) {
            if (DebugFlags2.isDebug()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(PushMessage message, com.peltevio.sdk.push.model.a info, Context context) {
    }


    @Override
    public void onReceive(PushMessage message, com.peltevio.sdk.push.model.a info, Context context) {
        if ((message == null) || (info == null)) {
            return;
        }
        logAndHandle(message, info);
        if (context != null) {
            MessageStore.markShown(context, message);
        }
    }

    @Override
    public int[] getTargetIds() {
        return new int[]{10000, 0, 278, 800000};
    }
}
