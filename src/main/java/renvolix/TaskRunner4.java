/*
 * Runs one of several jobs, chosen by the type code given at construction; run switches on it and
 * casts target and argument to whatever that branch needs. The branches bind a push registration
 * id to the server over one of two push channels, load pending unexpired messages from a local
 * database and post them to a handler, forward a clicked message, turn named events into handler
 * messages, and write a Properties set to a temporary file that is then renamed into place. In the
 * type-14 job, run and updateStatus share an AtomicInteger status counter, and updateStatus saves
 * the final states. A type with no case makes run return without doing anything.
 */
package renvolix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLSession;

public final class TaskRunner4 implements Runnable {
   public final int type;
   /**
    * Holds different objects for each type. Their runtime classes must match the casts in the
    * chosen branch, or run throws ClassCastException.
    */
   public Object target;
   public Object argument;

   /**
    * The counter starts at 1, so the first updateStatus(2) in run counts as a change.
    */
   public TaskRunner4(EditTextHelper holder) {
      this.type = 14;
      this.target = holder;
      this.argument = new AtomicInteger(1);
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            ((ImageView) this.target).setImageBitmap((Bitmap) this.argument);
            return;
         case 1: {
            // The bind time is stored before the id is checked, so an invalid id still updates it.
            KeyValueStore.INSTANCE.putValue("_bind_time_jpush", String.valueOf(System.currentTimeMillis()));
            ConfigHolder registration = (ConfigHolder) this.argument;
            Application application = registration.application;
            String clientId = AppContext2.getClientId();
            String registrationId = (String) this.target;
            BindCallback callback = new BindCallback(this, registration.application, 0);
            // Ids must be non-empty and under 512 characters; a 600-character id takes the else
            // path and fails the callback without sending a request.
            if (!TextUtils.isEmpty(registrationId) && registrationId.length() < 512) {
               ResultListener2 listener = callback.listener;
               BindErrorHandler errorHandler = callback.errorHandler;
               // The client id is saved only when non-empty, but the request is sent with it
               // either way.
               if (!TextUtils.isEmpty(clientId)) {
                  KeyValueStore.INSTANCE.putValue("_client_id_jpush", clientId);
               }
               // The success listener and error handler come from the callback, so the request
               // reports its outcome back through it.
               HttpClientHelper.enqueue(new PushRegistrationRequest(application, clientId, registrationId, PushManager.getInfo().getAppId(),
                     "jpush", AbstractDataEncoder.pushHost() + "api/binddevice", listener, errorHandler));
            } else {
               new BindError(kotlin.jvm.internal.Intrinsics.stringPlus("Registration id is invalid : ", registrationId));
               callback.fail();
            }
            return;
         }
         case 2: {
            EditTextHelper holder = (EditTextHelper) this.argument;
            // The error listener is reached through a BindErrorHandler whose owner is the
            // BindCallback to fail.
            ErrorListener errorListener = (ErrorListener) holder.first;
            if (errorListener != null) {
               new BindError((IOException) this.target);
               ((BindCallback) ((BindErrorHandler) errorListener).owner).fail();
            }
            // Cancels by the request's retryCount whether or not a listener was present.
            HttpClientHelper.cancel(((PushRegistrationRequest) holder.second).retryCount);
            return;
         }
         case 5: {
            KeyValueStore.INSTANCE.putValue("_bind_time", String.valueOf(System.currentTimeMillis()));
            PushTokenManager registration = (PushTokenManager) this.argument;
            Application application = registration.application;
            String clientId = AppContext2.getClientId();
            String registrationId = (String) this.target;
            // Same flow as case 1, but with separate stored keys, the "fcm" channel label and
            // callback mode 1 instead of 0.
            BindCallback callback = new BindCallback(this, registration.application, 1);
            if (!TextUtils.isEmpty(registrationId) && registrationId.length() < 512) {
               ResultListener2 listener = callback.listener;
               BindErrorHandler errorHandler = callback.errorHandler;
               if (!TextUtils.isEmpty(clientId)) {
                  KeyValueStore.INSTANCE.putValue("_client_id", clientId);
               }
               HttpClientHelper.enqueue(new PushRegistrationRequest(application, clientId, registrationId, PushManager.getInfo().getAppId(),
                     "fcm", AbstractDataEncoder.pushHost() + "api/binddevice", listener, errorHandler));
            } else {
               new BindError(kotlin.jvm.internal.Intrinsics.stringPlus("Registration id is invalid : ", registrationId));
               callback.fail();
            }
            return;
         }
         case 7: {
            Context context = (Context) this.target;
            ArrayList list;
            // The query runs while holding the MessageStore class lock, so it cannot overlap other
            // code synchronized on that class.
            synchronized (MessageStore.class) {
               list = new ArrayList<>();
               // Expiry is stored in seconds, so the current time is divided down; 12,345 ms
               // becomes 12. Only rows with status -1 that expire after now are selected.
               String selection = "msg_status=-1 AND msg_localexpire > " + System.currentTimeMillis() / 1000L;
               SQLiteDatabase database = null;
               // If the database can't be opened, the exception is swallowed, the list stays empty
               // and no message is sent.
               try {
                  database = PushDatabase.get(context).getReadableDatabase();
               } catch (SQLiteException e) {
               }
               if (database != null) {
                  Cursor cursor = database.query("push_messages", null, selection, null, null, null,
                        "msg_servertime desc");
                  if (cursor != null) {
                     if (cursor.moveToFirst()) {
                        do {
                           list.add(PushMessage.fromCursor(cursor));
                        } while (cursor.moveToNext());
                     }
                     cursor.close();
                  }
               }
            }
            // Sends what=101 only when at least one message was found, and only if the manager's
            // handler is set.
            if (!list.isEmpty()) {
               Message message = new Message();
               message.what = 101;
               message.obj = list;
               Handler handler = ((InAppMessageManager) ((TokenRefreshReceiver) this.argument).owner).callback;
               if (handler != null) {
                  handler.sendMessage(message);
               }
            }
            return;
         }
         case 8:
            // Does nothing until AppContext2 reports ready. getParcelableExtra returns null when
            // the intent has no CLICK_OBJ extra, so message 102 may carry null.
            if (AppContext2.isReady()) {
               PushMessage pushMessage = (PushMessage) ((Intent) this.target).getParcelableExtra("CLICK_OBJ");
               Message message = Message.obtain();
               message.what = 102;
               message.obj = pushMessage;
               ((InAppMessageManager) ((TokenRefreshReceiver) this.argument).owner).callback.sendMessage(message);
            }
            return;
         case 9: {
            NetworkEventReceiver scheduler = (NetworkEventReceiver) this.argument;
            Handler handler = scheduler.eventHandler;
            // Every event stamps lastPostTime before it is dispatched.
            scheduler.lastPostTime = System.currentTimeMillis();
            String event = (String) this.target;
            // When there is no click id, pending start (1) and retry (2) messages are cleared, and
            // start is put at the front of the queue so it runs before anything already waiting.
            if ("init_start_bn".equals(event)) {
               if (!AnalyticsStore.hasClickId()) {
                  handler.removeMessages(1);
                  handler.removeMessages(2);
                  handler.sendMessageAtFrontOfQueue(handler.obtainMessage(1, 21, 0, "start"));
               } else {
                  // An already registered device does not restart. lastPostTime is zeroed instead
                  // of keeping the time stamped above.
                  scheduler.lastPostTime = 0L;
               }
            } else {
               // Both referrer events take the last branch, which replaces any pending retry and
               // referrer message.
               boolean isReferrerApi = "referrer_api_bn".equals(event);
               // Messages carry 20 as arg1 unless the connectivity branch below changes it.
               int reason = 20;
               if (!isReferrerApi && !"referrer_bn".equals(event)) {
                  if ("custom_bn".equals(event)) {
                     // A custom event is ignored when the stored custom status is 2. Otherwise it
                     // drops the retry and queues message 8 only if none is already pending, so
                     // repeats don't stack.
                     if ((int) AnalyticsStore.getLong("nrf_act_custom_sta", 0L) != 2) {
                        handler.removeMessages(2);
                        if (!handler.hasMessages(8)) {
                           handler.sendMessage(handler.obtainMessage(8, 20, 0, "custom"));
                        }
                     }
                  } else if ("brirelor_poll_bn".equals(event)) {
                     // Each poll event cancels the retry and any pending message of its own kind,
                     // then queues a fresh one.
                     handler.removeMessages(2);
                     handler.removeMessages(4);
                     handler.sendMessage(handler.obtainMessage(4, 20, 0, "brirelor"));
                  } else if ("adid_poll_bn".equals(event)) {
                     handler.removeMessages(2);
                     handler.removeMessages(9);
                     handler.sendMessage(handler.obtainMessage(9, 20, 0, "adid"));
                  } else if (EventNames.DEVICE.equals(event)) {
                     handler.removeMessages(2);
                     handler.removeMessages(5);
                     handler.sendMessage(handler.obtainMessage(5, 20, 0, "device"));
                  } else if ("net_connectivity_bn".equals(event) || "main_activity_start_bn".equals(event)
                        || "reg_success".equals(event)) {
                     // When custom status is 1 and no custom message is pending, a custom message
                     // goes out after 150 ms and the retry is left alone.
                     if ((int) AnalyticsStore.getLong("nrf_act_custom_sta", 0L) == 1 && !handler.hasMessages(8)) {
                        handler.sendMessageDelayed(handler.obtainMessage(8, 20, 0, "custom"), 150L);
                     } else {
                        // If the stored flag is above 0, reason stays 20. Otherwise it is 21
                        // without a click id or 0 with one. For example, flag 0 with a click id
                        // gives 0, and nothing is scheduled.
                        if ((int) AnalyticsStore.getLong("nrf_act_alw_fe_reg", 0L) <= 0) {
                           if (!AnalyticsStore.hasClickId()) {
                              reason = 21;
                           } else {
                              reason = 0;
                           }
                        }
                        if (reason != 0) {
                           handler.removeMessages(2);
                           // The new retry replaces any pending one and fires after one second,
                           // carrying the reason in arg1.
                           handler.sendMessageDelayed(handler.obtainMessage(2, reason, 0, "retry"), 1000L);
                        }
                     }
                  }
               } else {
                  handler.removeMessages(2);
                  handler.removeMessages(3);
                  handler.sendMessage(handler.obtainMessage(3, 20, 0, "referrer"));
               }
            }
            return;
         }
         case 14: {
            // The holder carries the task in first, the Properties to write in second and the
            // temporary file in third.
            EditTextHelper holder = (EditTextHelper) this.target;
            CacheEntry2 task = (CacheEntry2) holder.first;
            File tempFile = (File) holder.third;
            long startTime = SystemClock.elapsedRealtime();
            // Status 2 marks the write as in progress; updateStatus only records it in the
            // counter.
            updateStatus(2);
            // An existing temp file is removed. Otherwise its parent directories are created so
            // FileWriter can open it.
            if (tempFile.exists()) {
               tempFile.delete();
            } else {
               File parentFile = tempFile.getParentFile();
               if (parentFile != null) {
                  parentFile.mkdirs();
               }
            }
            FileWriter writer = null;
            int success;
            try {
               writer = new FileWriter(tempFile);
               ((Properties) holder.second).store(writer, "\u4fdd\u5b58\u6587\u4ef6" + task.alias);
               // The write counts as successful only if the counter is still 2 afterwards. If the
               // status changed during the write, the result is 0.
               success = ((AtomicInteger) this.argument).get() == 2 ? 1 : 0;
            } catch (Exception e) {
               // 128 marks failure and saves the entry.
               updateStatus(128);
               success = 0;
            } finally {
               // The writer is closed on every path, before the file is renamed or deleted.
               IoUtils.closeQuietly(writer);
            }
            String name = task.alias;
            String id = task.md5;
            long duration = SystemClock.elapsedRealtime() - startTime;
            // An FW event is logged for every attempt, with number_l set to 1 or 0 and the time
            // spent in this run.
            Bundle bundle = CommonUtils6.bundleOf("action_s", "FW", "name_s", name);
            bundle.putInt("number_l", success);
            bundle.putString("id_s", id);
            bundle.putLong("duration_l", duration);
            AnalyticsEvents.logEvent(bundle, true);
            if (success != 0) {
               // Any existing target file is deleted so the temp file can be renamed to its path.
               File targetFile = task.getFile();
               if (targetFile.exists()) {
                  targetFile.delete();
               }
               tempFile.renameTo(targetFile);
               // Status 64 is set after the rename, so the path it records points at the final
               // file.
               updateStatus(64);
               TaskRegistry.remove(task.alias);
               String finishedName = task.alias;
               String finishedId = task.md5;
               // Total time counts from task.ownerId, taken here as an elapsedRealtime reading, so
               // the FN event covers the task's whole life.
               long totalDuration = SystemClock.elapsedRealtime() - task.ownerId;
               Bundle finishBundle = CommonUtils6.bundleOf("action_s", "FN", "name_s", finishedName);
               finishBundle.putInt("number_l", 1);
               finishBundle.putString("id_s", finishedId);
               finishBundle.putLong("duration_l", totalDuration);
               AnalyticsEvents.logEvent(finishBundle, true);
            }
            // After a failed write this removes the partial file. After a rename the temp path no
            // longer exists.
            tempFile.delete();
            return;
         }
      }
   }

   public TaskRunner4(int type, Object target, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   /**
    * The flag is never read. Note that argument comes before target in this parameter list.
    */
   public TaskRunner4(Object argument, boolean flag, Object target, int type) {
      this.type = type;
      this.argument = argument;
      this.target = target;
   }

   /**
    * Leaves target and argument null. The branches dereference them, so the public fields must be
    * set before run.
    */
   public TaskRunner4(int type) {
      this.type = type;
   }

   /**
    * Records a status change for the type-14 task, and repeating the current value does nothing.
    * 64 also publishes the target file's absolute path, and 128 only marks failure; both save
    * the entry to CacheDatabase. Other values, such as 2, are only kept in the counter.
    */
   public void updateStatus(int status) {
      // Assumes the type-14 layout: target is the holder with the task in first, and argument is
      // the status counter.
      CacheEntry2 task = (CacheEntry2) ((EditTextHelper) this.target).first;
      AtomicInteger current = (AtomicInteger) this.argument;
      if (status != current.get()) {
         current.set(status);
         if (status == 64) {
            task.status = 64;
            // The recorded path is the final file's absolute path from getFile.
            task.fontFileName = task.getFile().getAbsolutePath();
            CacheDatabase.saveFile(task);
            return;
         }
         if (status == 128) {
            task.status = 128;
            CacheDatabase.saveFile(task);
         }
      }
   }
}
