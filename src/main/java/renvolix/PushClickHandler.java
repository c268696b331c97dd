package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.peltevio.sdk.push.model.PushConfig;
import com.peltevio.sdk.push.model.PushMessage;

import java.util.HashSet;
import java.util.Iterator;

public class PushClickHandler {
    private static final String TAG = PushClickHandler.class.getCanonicalName();

    public static void handleLaunch(Context context) {
        Activity activity = (Activity) context;
        boolean isPushActivity = activity instanceof PushActivity;
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            String ext = extras.getString(StringDecoder.decode(""));
            int appVer = extras.getInt(StringDecoder.decode(""));
            String url = extras.getString(StringDecoder.decode(""));
            String apiKey = extras.getString(StringDecoder.decode(""));
            String loadUrl = extras.getString(StringDecoder.decode(""));
            String jsonStr = extras.getString(StringDecoder.decode(""));
            Bundle args = new Bundle();
            if (extras.getString(StringDecoder.decode("")) != null) {
                String jsonStr2 = extras.getString(StringDecoder.decode(""));
                if (jsonStr2 == null) {
                    return;
                }

                // 获取推送配置
                PushConfig push = PushConfigParser.parseConfig(jsonStr2);
                if (push == null) {
                    Log.w(TAG, StringDecoder.decode("") + jsonStr2
                            + StringDecoder.decode(""));
                    return;
                }
                // 替换参数为push配置的参数
                ext = push.getTitle();
                appVer = push.getId();
                url = push.getUrl();
                apiKey = extras.getString(StringDecoder.decode(""));
                loadUrl = extras.getString(StringDecoder.decode(""));

                args.putString(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                PushMessage pushMessage = new PushMessage();
                pushMessage.messageId = extras.getString(StringDecoder.decode(""));
                pushMessage.from = extras.getString(StringDecoder.decode(""));
                pushMessage.data = extras.getString(StringDecoder.decode(""));
                String value2 = extras.getString(StringDecoder.decode(""));
                if (value2 != null) {
                    pushMessage.sentTime = Long.parseLong(value2);
                }
                value2 = extras.getString(StringDecoder.decode(""));
                if (value2 != null) {
                    pushMessage.ttl = Integer.parseInt(value2);
                }

                value2 = extras.getString(StringDecoder.decode(""));
                if (value2 != null) {
                    pushMessage.priority = Integer.parseInt(value2);
                }

                value2 = extras.getString(StringDecoder.decode(""));
                if (value2 != null) {
                    pushMessage.receivedTime = Long.parseLong(value2);
                }

                jsonStr = pushMessage.toJson();
            }

            args.putString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            args.putString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            args.putString(StringDecoder.decode(""), apiKey);
            args.putString(StringDecoder.decode(""), appVer + "");
            args.putString(StringDecoder.decode(""), url);
            args.putString(StringDecoder.decode(""), loadUrl);
            PushManager.getEventSink().logEvent(67244405, args);

            PushMessage pushMessage = PushMessage.fromJson(jsonStr);
            if (pushMessage != null) {
                PushConfig push = PushConfigParser.parseConfig(pushMessage.data);
                if (push != null) {
                    int channelId = push.getId();
                    HashSet<Integer> ids = PushRegistry.getChannelIds();
                    if (channelId != 0 && ids != null) {
                        Iterator<Integer> it = ids.iterator();
                        while (it.hasNext()) {
                            Integer next = it.next();
                            if (channelId == next.intValue()) {
                                if (isPushActivity) {
                                    activity.finish();
                                    break;
                                } else
                                    return;
                            }
                        }
                    }
                }
            }
            if (url == null || TextUtils.isEmpty(url)) {
                if (isPushActivity) {
                    activity.finish();
                }
                return;
            }

            PushListener listener = PushRegistry.getListener();
            if (url.startsWith(StringDecoder.decode(""))) {
                Bundle args2 = new Bundle();
                args2.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                args2.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                args2.putString(StringDecoder.decode(""), loadUrl);
                if (listener == null) {
                    PushManager.getEventSink().logEvent(67244405, args2);
                    args2.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    args2.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    try {
                        listener.reportEvent(ext, url, true, loadUrl);
                    } catch (Exception e) {
                    }
                }
                PushManager.getEventSink().logEvent(67244405, args2);
            } else if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
                Bundle args3 = new Bundle();
                args3.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                args3.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                args3.putString(StringDecoder.decode(""), loadUrl);
                PushManager.getEventSink().logEvent(67244405, args3);
                openInApp(context, url);
            } else if (url.startsWith(StringDecoder.decode(""))
                    || url.startsWith(StringDecoder.decode(""))) {
                Bundle args1 = new Bundle();
                args1.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                args1.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                args1.putString(StringDecoder.decode(""), loadUrl);
                args1.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                if (listener == null) {
                    args1.putString(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    openInBrowser(context, url);
                } else {
                    try {
                        listener.reportEvent(ext, url, false, loadUrl);
                    } catch (Exception e) {
                    }
                    args1.putString(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                PushManager.getEventSink().logEvent(67244405, args1);
            } else {
                Bundle args1 = new Bundle();
                args1.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                args1.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                args1.putString(StringDecoder.decode(""), loadUrl);
                args1.putString(StringDecoder.decode(""), url);
                openInBrowser(context, url);
            }
        }
        if (isPushActivity) {
            activity.finish();
        }
    }

    private static void openInApp(Context context, String url) {
        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
        intent.setPackage(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    private static void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
