package renvolix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;
import com.peltevio.sdk.push.model.PushConfig;
import com.peltevio.sdk.push.model.PushMessage;
import com.peltevio.sdk.ui.ui.PushUi;

public class NotificationSender {
    private static final String TAG = NotificationSender.class.getSimpleName();

    private static void doNothing() {
    }

    public static boolean send(Context context, PushMessage pushMessage, PushConfig pushConfig,
                               String payload, String channelId) {
        if (pushConfig == null) {
            return false;
        }

        if (NotificationHelper2.areNotificationsEnabled2(context)) {
            Bundle args = new Bundle();
            args.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            args.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            args.putString(StringDecoder.decode(""), payload);
            args.putString(StringDecoder.decode(""), pushConfig.getId() + "");
            args.putString(StringDecoder.decode(""), pushConfig.getUrl());
            args.putString(StringDecoder.decode(""), channelId);
            PushManager.getEventSink().logEvent(67244405, args);
        }

        int type = pushConfig.getDisplayType();
        if (type == 1) {
            showWithLargeIcon(context, pushMessage, pushConfig, payload, channelId);
        } else if (type == 2) {
            showWithDefaultIcon(context, pushMessage, pushConfig, payload, channelId);
        } else if (type == 3) {
            doNothing();
        }

        return true;
    }

    public static PendingIntent createContentIntent(Context context, PushMessage pushMessage,
                                                    PushConfig pushConfig, String customData,
                                                    String channelId) {
        Intent intent = new Intent(context, PushUi.getClickActivityClass());
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), customData);
        bundle.putString(StringDecoder.decode(""), pushConfig.getTitle());
        bundle.putInt(StringDecoder.decode(""), pushConfig.getId());
        bundle.putString(StringDecoder.decode(""), pushConfig.getUrl());
        bundle.putString(StringDecoder.decode(""), channelId);
        bundle.putString(StringDecoder.decode(""), pushMessage.toJson());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        int flag = 0;
        if (Build.VERSION.SDK_INT == 19) {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        } else if (Build.VERSION.SDK_INT >= 31) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        return PendingIntent.getActivity(context, NotificationIdGenerator.nextId(0), intent, flag);
    }

    private static PushInfo2 createChannelConfig() {
        PushInfo2 config = new PushInfo2();
        config.type = AppContext2.getType();
        if (Build.VERSION.SDK_INT >= 26) {
            config.text = StringDecoder.decode("");
            String name = StringDecoder.decode("");
            String description = StringDecoder.decode("");
            NotificationChannel channel = new NotificationChannel(config.text, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            config.payload = channel;
        }
        return config;
    }

    private static void buildNotification(Context context, PushMessage pushMessage, PushConfig pushConfig,
                                          String payload, Bitmap image, Bitmap icon,
                                          String channelId) {
        String title = pushConfig.getTitle();
        String body = pushConfig.getContent();
        String bigContent = pushConfig.getBigText();
        if (!TextUtils.isEmpty(bigContent)) {
            body = bigContent;
        }

        int displayName = pushConfig.getId();
        PushInfo2 config = null;
        PushListener listener = PushRegistry.getListener();
        if (listener != null) {
            config = listener.getPushInfo(displayName);
        }
        if (config == null) {
            config = createChannelConfig();
        }
        Bitmap ic = null;
        if (icon == null && config.flags != 0) {
            ic = BitmapFactory.decodeResource(context.getResources(), config.flags);
        } else {
            ic = icon;
        }
        int type = config.type;
        if (image == null) {
            if (Build.VERSION.SDK_INT >= 26) {
                String channelId2 = config.text;
                NotificationChannel channel = (NotificationChannel) config.payload;
                NotificationHelper2.showBigText(context, displayName, title, body, type, ic, title,
                        createContentIntent(context, pushMessage, pushConfig, payload, channelId)
                        , channelId2, channel, pushConfig.isDropNotification());
            } else {
                NotificationHelper2.showBigText(context, displayName, title, body, type, ic, title,
                        createContentIntent(context, pushMessage, pushConfig, payload, channelId), "",
                        null, pushConfig.isDropNotification());
            }
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                String channelId2 = config.text;
                NotificationChannel channel = (NotificationChannel) config.payload;
                NotificationHelper2.showBigPicture(context, displayName, image, title, body, type,
                        ic, title, createContentIntent(context, pushMessage, pushConfig, payload,
                                channelId), channelId2, channel, pushConfig.isDropNotification());
            } else {
                NotificationHelper2.showBigPicture(context, displayName, image, title, body, type,
                        ic, title, createContentIntent(context, pushMessage, pushConfig, payload,
                                channelId), "", null, pushConfig.isDropNotification());
            }
        }
    }

    private static void showWithLargeIcon(final Context context, final PushMessage pushMessage,
                                  final PushConfig pushConfig,
                                          final String payload, final String channelId) {

        ImageLoader.loadImage(context, pushConfig.getImageUrl(), pushConfig.getIconUrl(),
                new ImageLoader.Callback() {
                    @Override
                    public void onImageReady(Bitmap image, Bitmap icon) {
                        buildNotification(context, pushMessage, pushConfig, payload, image,
                                icon, channelId);
                    }
                }
        );
    }

    private static void showWithDefaultIcon(final Context context, final PushMessage pushMessage,
                                    final PushConfig pushConfig, final String payload,
                                            final String channelId) {

        int displayName = pushConfig.getId();
        PushInfo2 config = null;
        PushListener listener = PushRegistry.getListener();
        if (listener != null) {
            config = listener.getPushInfo(displayName);
        }
        if (config == null) {
            config = createChannelConfig();
        }
        int type = config.type;
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), config.flags);
        String title = pushConfig.getTitle();
        String text = pushConfig.getBigText();

        if (Build.VERSION.SDK_INT >= 26) {
            String channelId2 = config.text;
            NotificationChannel channel = (NotificationChannel) config.payload;
            NotificationHelper2.showBigText(context, displayName, title, text, type, icon, title,
                    createContentIntent(context, pushMessage, pushConfig, payload, channelId),
                    channelId2, channel, pushConfig.isDropNotification());
        } else {
            NotificationHelper2.showBigText(context, displayName, title, text, type, icon, title,
                    createContentIntent(context, pushMessage, pushConfig, payload, channelId), "", null,
                    pushConfig.isDropNotification());
        }
    }
}
