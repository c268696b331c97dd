/*
 * Handles an incoming push in one of three ways, chosen by kind. Kind 0 parses the message content
 * into a card and logs an analytics event when notifications are enabled. It then shows a
 * big-image notification loaded through Glide or a big-text notification, depending on card style.
 * Kind 1 writes the card's extra JSON into a shared file and marks the message shown. Any other
 * kind logs both messages when DebugFlags2 is enabled, runs click handling, and marks the message
 * shown. getTypes and sendIntent also branch on kind.
 */
package renvolix;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class PushHandler {
    /**
     * Kind 0 shows a notification from the content, kind 1 stores extra data, and any other value
     * runs the click path.
     */
    public final int kind;
    public PushHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a new array, so a caller can change the result without affecting later
     * calls.
     */
    public final int[] getTypes() {
        switch (kind) {
            case 0:
            {
                return new int[] {0};
            }
            case 1:
            {
                return new int[] {7823};
            }
            default:
            {
                return new int[]{10000, 0, 278, 800000};
            }
        }

    }

    private final void handleRemotePush(PushMessage message, ConsolePushMessage card, Application application) {

    }

    private final void handleLocalPush(PushMessage message, ConsolePushMessage card, Application application) {

    }

    /**
     * Only kind 0 acts. It builds a PendingIntent from the message, the card, the remote id and
     * the contact id, and fires it at once. A cancelled intent is ignored, so nothing is sent and
     * no error reaches the caller.
     */
    public final void sendIntent(PushMessage message, ConsolePushMessage pushMessage, Application app) {
        switch (kind) {
            case 0:
            {
                PendingIntent intent = AppUtils4.createPendingIntent(app, message, pushMessage, message.remoteId, message.contactId);
                try {
                    intent.send();
                } catch (PendingIntent.CanceledException e) {
                }
                break;
            }
            default:
                break;
        }

    }

    public final void handle(PushMessage pushMessage, ConsolePushMessage m, Context context) {
        int kind = this.kind;
        switch (kind) {
            case 0:
            {
                if (!TextUtils.isEmpty(pushMessage.content)) {// 解析 json
                    // If parsing yields null, the push is dropped without logging or a
                    // notification.
                    ConsolePushMessage messageCard = CardUtils.parseMessageCard(pushMessage.content);
                    String trigger_s = pushMessage.remoteId;
                    String container_s = pushMessage.contactId;
                    if (messageCard != null) {
                        // The analytics event is logged only when the user allows notifications.
                        // Its bundle carries the remote id as trigger, the contact id as
                        // container, the card type and the main action URL.
                        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                            Bundle bundle = BundleFactory.bundleOfPairs("name_s", "_push", "action_s", "push_show_message");
                            bundle.putString("trigger_s", trigger_s);
                            // Concatenating with an empty string turns the int messageType into
                            // its decimal text, for example 3 becomes "3".
                            bundle.putString("type_s", messageCard.messageType + "");
                            bundle.putString("url_s", messageCard.actionMain);
                            bundle.putString("container_s", container_s);

                            AnalyticsLogger.logEvent(67244405, bundle);
                        }

                        // Card style 1 loads bigImage as a bitmap asynchronously. PushImageTarget
                        // gets the card icon and a DialogPayload with everything needed to build
                        // the notification later, so this method returns before anything is shown.
                        if (messageCard.cardStyle == 1) {// 解析大图消息
                            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> builder = com.bumptech.glide.Glide.with(context).asBitmap().load(messageCard.bigImage);
                            builder.into(new PushImageTarget(messageCard.icon, new DialogPayload(context, pushMessage, messageCard, trigger_s, container_s), context));
                            return;
                        }

                        // Card style 2 uses buildNotificationConfig only when AdUtils.cacheManager
                        // is set. It falls back to createPushChannelConfig when there is no cache
                        // manager or the built config is null, so notificationConfig is non-null
                        // below.
                        if (messageCard.cardStyle == 2) {// 解析小图消息
                            RingBuffer notificationConfig = null;
                            TypedHolder configProvider = AdUtils.cacheManager;
                            if (configProvider != null) {
                                notificationConfig = AppUtils4.buildNotificationConfig();
                            }
                            if (notificationConfig == null) {
                                notificationConfig = AppUtils4.createPushChannelConfig();
                            }
                            // head is used as the small icon. size is a resource id decoded into
                            // the large icon bitmap.
                            int smallIcon = notificationConfig.head;
                            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), notificationConfig.size);
                            String str4 = messageCard.title;
                            String contentText = messageCard.description;

                            // From Android O on, the notification needs a channel, so the channel
                            // id and NotificationChannel are taken from the config. Older versions
                            // get an empty id and a null channel. Card styles other than 1 and 2
                            // show nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = (String) notificationConfig.values;
                                NotificationChannel channel = (NotificationChannel) notificationConfig.times;
                                NotificationUtils.showBigTextNotification(context, messageCard.messageType, str4, contentText, smallIcon, decodeResource, str4, AppUtils4.createPendingIntent(context, pushMessage, messageCard, trigger_s, container_s), channelId, channel, messageCard.weakNotification);
                            } else {
                                NotificationUtils.showBigTextNotification(context, messageCard.messageType, str4, contentText, smallIcon, decodeResource, str4, AppUtils4.createPendingIntent(context, pushMessage, messageCard, trigger_s, container_s), "", null, messageCard.weakNotification);
                            }
                            return;
                        }
                    }
                }
                return;
            }
            case 1:
            {
                String json = m.extra;
                // A null, empty or whitespace-only extra is logged and skipped, and the message is
                // not marked shown.
                if (json == null || TextUtils.isEmpty(json) || json.trim().length() == 0) {
                    Log.e("netch.push", "json is empty");
                    return;
                }
                // Trimmed JSON replaces the file's contents. invalidate runs only after the write
                // succeeds.
                String room = json.trim();
                try {
                    FileSource container = HttpClientFactory.sharedComponent;
                    File file = container.getFile();
                    Charset charset = StandardCharsets.UTF_8;
                    java.nio.file.Files.write(file.toPath(), room.getBytes(charset));
                    container.invalidate();
                } catch (IOException e) {
                    Log.e("netch.push", "failed to save push data file", e);
                    // throwRuntimeCause always throws, so a failed write surfaces as a
                    // RuntimeException and the return below it is never reached.
                    ThrowHelper.throwRuntimeCause(e);
                    return;
                }

                // The message is marked shown only after the data has been saved.
                MessageStore.markShown(context, pushMessage);
                return;
            }
            default:
            {
                // A null card skips everything, including marking the message shown.
                if (m != null) {
                    // Builds the debug log lines only when DebugFlags2 is enabled.
                    if (DebugFlags2.enabled) {
                        String actionMain = m.actionMain;
                        int cardStyle = m.cardStyle;
                        int commandId = m.key;
                        int messageType = m.messageType;
                        String title = m.title;
                        String subtitle = m.subTitle;
                        String extra = m.extra;
                        // The card fields are assembled into one builder, which ends up handed to
                        // CacheKeys2.appendWithTag under the PushExtension tag. The push message
                        // fields go into a second builder that is logged below.
                        StringBuilder builder = CommonUtils.newBuilderWithInt(cardStyle, "push messageBody actionMain:", actionMain, ",cardStyle:", ",commandId:");
                        TextHelper.appendMixed(commandId, messageType, ",messageType:", ",title:", builder);
                        TextHelper.appendFour(builder, title, ",subtitle:", subtitle, ",extra:");
                        CacheKeys2.appendWithTag(extra, "PushExtension", builder);
                        int mModule;
                        int mMessageType;
                        long mLocalMessageId;
                        String mRemoteMessageId;
                        String mContactId = pushMessage.contactId;
                        mLocalMessageId = pushMessage.localId;
                        mModule = pushMessage.module;
                        mMessageType = pushMessage.messageType;
                        mRemoteMessageId = pushMessage.remoteId;
                        StringBuilder mbuilder;
                        mbuilder = new StringBuilder("push message mContactId:");
                        mbuilder.append(mContactId);
                        mbuilder.append(",mLocalMessageId:");
                        mbuilder.append(mLocalMessageId);
                        BundleFactory.appendFourPartsVoid(mModule, mMessageType, ",mModule:", ",mMessageType:", mbuilder);
                        Log.d("PushExtension", mbuilder.append(",mRemoteMessageId:").append(mRemoteMessageId).toString());
                    }

                    // Any exception from click handling is swallowed, so the message is still
                    // marked shown. The stack trace is printed only when DebugFlags2 is enabled.
                    try {
                        NotificationHelper.handlePushClick(pushMessage, m);
                    } catch (Exception e) {
                        if (DebugFlags2.enabled) {
                            e.printStackTrace();
                        }
                    }

                    if (context != null) {
                        MessageStore.markShown(context, pushMessage);
                    }
                }

                return;
            }
        }
    }
}
