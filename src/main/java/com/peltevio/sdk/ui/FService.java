/*
 * Receives Firebase messages and token refreshes for the push SDK. For a data message, c(...)
 * parses the payload into a PushMessage and saves it unless it already exists. It then reports
 * events through PushManager's event sink, and broadcasts to this app's own package when a new
 * message was stored. One timing event compares the current time with PushManager.startTimeMillis.
 * d(...) takes a new token: after a one-time package signature check that decides verbose logging,
 * it reports the token, caches it in KeyValueCache and hands it to PushTokenManager to bind.
 */
package com.peltevio.sdk.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import renvolix.PushManager;
import renvolix.AppHolder;
import renvolix.AdViewUtils;
import renvolix.BitmapTarget;
import renvolix.CommonUtils6;
import renvolix.Constants2;
import renvolix.PushInitializer;
import renvolix.FcmMessage;
import renvolix.KeyValueCache;
import renvolix.ObjectHolder2;
import renvolix.PushMessage;
import renvolix.PushTokenManager;
import renvolix.StringFormatUtils;

import java.util.Map;

public class FService extends FirebaseMessagingService {
    @Override
    public final void c(FcmMessage message) {
        Bundle bundle = message.bundle;
        // Elapsed milliseconds since PushManager.startTimeMillis, later compared with 15000 to
        // decide whether the app_active event is sent.
        long currentTimeMillis = System.currentTimeMillis() - PushManager.startTimeMillis;
        PushMessage pushMessage;
        if (message.getData().size() > 0) {
            // google.sent_time may arrive as a Long or a String; an absent or unparsable value
            // becomes 0.
            Object obj = bundle.get("google.sent_time");
            long sentTime;
            if (obj instanceof Long) {
                sentTime = (Long) obj;
            } else if (obj instanceof String) {
                try {
                    sentTime = Long.parseLong((String) obj);
                } catch (NumberFormatException unused) {
                    Log.w("FirebaseMessaging", "Invalid sent time: " + obj);
                    sentTime = 0L;
                }
            } else {
                sentTime = 0L;
            }
            // Cached before the fallback to the payload's time field below, so _server_time holds
            // "0" when google.sent_time is missing even though serverTime may later be set.
            KeyValueCache.put("_server_time", String.valueOf(sentTime));
            Map dataOfFcmMessage = message.getData();
            if (dataOfFcmMessage == null) {
                // This PushMessage is left empty and is not saved.
                pushMessage = new PushMessage();
            } else {
                pushMessage = new PushMessage();
                try {
                    String str = (String) dataOfFcmMessage.get("time");
                    long parseLong;
                    // The literal text "null" counts as absent, so time="null" gives 0 just like a
                    // missing key.
                    if (str != null && !TextUtils.equals(str, "null")) {
                        parseLong = Long.parseLong(str);
                    } else {
                        parseLong = 0L;
                    }
                    // A zero sent time is replaced by the payload time, e.g. sent time 0 and time
                    // "5000" give serverTime 5000.
                    if (sentTime == 0L) {
                        sentTime = parseLong;
                    }
                    pushMessage.remoteId = (String) dataOfFcmMessage.get("messageId");
                    // module, messageType and body are required: a missing or non-numeric module
                    // or messageType throws NumberFormatException, and a missing body throws
                    // NullPointerException, both caught below and leaving pushMessage null.
                    pushMessage.module = Integer.parseInt((String) dataOfFcmMessage.get("module"));
                    // Turns two backslashes followed by u in the received body into a single
                    // backslash followed by u.
                    pushMessage.content = ((String) dataOfFcmMessage.get("body")).replace("\\\\u", "\\u");
                    pushMessage.remoteTime = parseLong;
                    String str2 = (String) dataOfFcmMessage.get("validtime");
                    if (str2 != null && !TextUtils.equals(str2, "null")) {
                        pushMessage.expireSeconds = Long.parseLong(str2);
                    }
                    pushMessage.messageType = Integer.parseInt((String) dataOfFcmMessage.get("messageType"));
                    pushMessage.serverTime = sentTime;
                    pushMessage.contactId = (String) dataOfFcmMessage.get("sid");
                    // A message that already exists, or whose save() returns 0 or less, becomes
                    // null, so it triggers no broadcast and adds no container_s to the events.
                    if (PushMessage.exists(pushMessage) || pushMessage.save() <= 0L) {
                        pushMessage = null;
                    }
                } catch (Exception e) {
                    pushMessage = null;
                    Application application = AppHolder.instance.application;
                    if (PushInitializer.isDebug()) {
                        Bundle bundle2 = CommonUtils6.createBundle("name_s", "_push", "action_s", "push_debug");
                        bundle2.putString("text_s", Log.getStackTraceString(e));
                        PushManager.getEventSink().onEvent(67247477, bundle2);
                    }
                }
            }
        } else {
            pushMessage = null;
        }
        // Sent only when at most 15000 ms have elapsed; e.g. 12000 ms elapsed is reported as
        // "12000" in to_destination_s.
        if (currentTimeMillis <= 15000L) {
            Bundle bundle3 = CommonUtils6.createBundle("name_s", "_push", "action_s", "app_active");
            bundle3.putString("to_destination_s", String.valueOf(currentTimeMillis));
            if (pushMessage != null) {
                bundle3.putString("container_s", pushMessage.contactId);
            }
            PushManager.getEventSink().onEvent(67244405, bundle3);
        }
        // Each data message is reported as sdk_receive_msg even when parsing failed; trigger_s
        // falls back to message_id when google.message_id is absent.
        if (message.getData().size() > 0) {
            Bundle bundle4 = CommonUtils6.createBundle("name_s", "_push", "action_s", "sdk_receive_msg");
            String string2 = bundle.getString("google.message_id");
            bundle4.putString("trigger_s", string2 == null ? bundle.getString("message_id") : string2);
            if (pushMessage != null) {
                bundle4.putString("container_s", pushMessage.contactId);
            }
            PushManager.getEventSink().onEvent(67244405, bundle4);
            if (pushMessage != null) {
                Context context = AppHolder.instance.application;
                Intent intent = new Intent();
                intent.setAction("com.peltevio.push.onreceivemsg");
                // Setting the package limits delivery of the broadcast to this app.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
        // Runs only when the message has no notification yet and the bundle carries the flag
        // checked by ObjectHolder2.hasLocalNotificationFlag; it ends by assigning the new
        // BitmapTarget to message.notification.
        if (message.notification == null && ObjectHolder2.hasLocalNotificationFlag(bundle)) {
            Object sharedTarget = BitmapTarget.shared;
            ObjectHolder2 objectHolder2 = new ObjectHolder2(bundle);
            BitmapTarget bitmapTarget = new BitmapTarget(22);
            objectHolder2.getValue("gcm.n.title");
            objectHolder2.getStringValue("gcm.n.title");
            Object[] titleLocalizationArgs = objectHolder2.getStringArray("gcm.n.title");
            int i = 0;
            if (titleLocalizationArgs != null) {
                String[] strArr = new String[titleLocalizationArgs.length];
                for (int j = 0; j < titleLocalizationArgs.length; j++) {
                    strArr[j] = String.valueOf(titleLocalizationArgs[j]);
                }
            }
            objectHolder2.getValue("gcm.n.body");
            objectHolder2.getStringValue("gcm.n.body");
            Object[] bodyLocalizationArgs = objectHolder2.getStringArray("gcm.n.body");
            if (bodyLocalizationArgs != null) {
                String[] strArr2 = new String[bodyLocalizationArgs.length];
                for (; i < bodyLocalizationArgs.length; i++) {
                    strArr2[i] = String.valueOf(bodyLocalizationArgs[i]);
                }
            }
            objectHolder2.getValue("gcm.n.icon");
            if (TextUtils.isEmpty(objectHolder2.getValue("gcm.n.sound2"))) {
                objectHolder2.getValue("gcm.n.sound");
            }
            objectHolder2.getValue("gcm.n.tag");
            objectHolder2.getValue("gcm.n.color");
            objectHolder2.getValue("gcm.n.click_action");
            objectHolder2.getValue("gcm.n.android_channel_id");
            String uriLink = objectHolder2.getValue("gcm.n.link_android");
            if (TextUtils.isEmpty(uriLink)) {
                uriLink = objectHolder2.getValue("gcm.n.link");
            }
            if (!TextUtils.isEmpty(uriLink)) {
                Uri.parse(uriLink);
            }
            objectHolder2.getValue("gcm.n.image");
            objectHolder2.getValue("gcm.n.ticker");
            objectHolder2.getInteger("gcm.n.notification_priority");
            objectHolder2.getInteger("gcm.n.visibility");
            objectHolder2.getInteger("gcm.n.notification_count");
            objectHolder2.getBoolean("gcm.n.sticky");
            objectHolder2.getBoolean("gcm.n.local_only");
            objectHolder2.getBoolean("gcm.n.default_sound");
            objectHolder2.getBoolean("gcm.n.default_vibrate_timings");
            objectHolder2.getBoolean("gcm.n.default_light_settings");
            objectHolder2.getEventTime();
            objectHolder2.getLightSettings();
            objectHolder2.getVibrateTimings();
            message.notification = bitmapTarget;
        }
    }

    /**
     * Receives a new FCM token; an empty token returns right after the signature check, with no
     * event, caching or binding.
     */
    @Override
    public final void d(String str) {
        Context context = AppHolder.instance.application;
        boolean verbose;
        // The package check runs once; later calls reuse its result.
        if (Constants2.enabled) {
            verbose = false;
            try {
                // Cleared before the lookup, so a missing package or any exception still keeps the
                // check from running again; flagB then carries the result.
                Constants2.enabled = false;
                PackageManager packageManager = context.getPackageManager();
                String targetPackage = Constants2.decodedStringA;
                packageManager.getPackageInfo(targetPackage, 0);
                // Verbose logging is turned on only if the package is installed and its signature
                // hash from AdViewUtils equals Constants2.decodedStringB.
                if (Constants2.decodedStringB.equals(AdViewUtils.getPackageSignatureHash(context, targetPackage))) {
                    Constants2.flagB = true;
                    verbose = true;
                } else {
                    Constants2.flagB = false;
                }
            } catch (Exception e) {
                Constants2.flagB = false;
            }
        } else {
            verbose = Constants2.flagB;
        }
        if (verbose) {
            StringFormatUtils.logConcat("Refreshed token: ", str, "push.w.fcm");
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Tokens containing BLACKLISTED are reported as token_blacklisted and are neither cached
        // nor bound.
        if (str.contains("BLACKLISTED")) {
            Bundle bundle = CommonUtils6.createBundle("name_s", "_push", "action_s", "token_blacklisted");
            PushManager.getEventSink().onEvent(67244405, bundle);
            return;
        }
        Bundle bundle2 = CommonUtils6.createBundle("name_s", "_push", "action_s", "token");
        PushManager.getEventSink().onEvent(67244405, bundle2);
        // The token is stored as _fcm_refresh_token and _fcm_token is blanked before
        // PushTokenManager binds the new token.
        KeyValueCache.put("_fcm_refresh_token", str);
        KeyValueCache.put("_fcm_token", "");
        ((PushTokenManager) PushTokenManager.sharedLock.get()).bindToken(str);
    }
}
