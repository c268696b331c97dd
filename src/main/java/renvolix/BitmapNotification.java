package renvolix;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.nox.ActionHandler;

public class BitmapNotification extends BaseUpdateHandler {
    private Bitmap largeBitmap;
    private boolean largeReady;
    private boolean smallReady;
    private Bitmap smallBitmap;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                NotificationPayload notificationPayload = (NotificationPayload) message.obj;
                dispatchClick(context, notificationPayload);
            }
        }
    };

    public BitmapNotification(Context context, String str) {
        super(context, str);
    }
    private void dispatchClick(Context context, NotificationPayload notificationPayload) {
        if (UpdateNotifier2.showNotification(context, notificationPayload)) {
            UpdatePromptThrottle.recordDismissTime(context, notificationPayload.item);
        }
    }

    @Override
    protected void launch(final Context context, final ApkInfo item, PendingIntent pendingIntent, ActionHandler<Context> actionHandler) {
        final String pictureUrl = item.pictureUrl;
        final String iconUrl = item.iconUrl;
        if (TextUtils.isEmpty(iconUrl)) {
            this.largeReady = true;
        } else {
            this.largeReady = false;
        }
        if (TextUtils.isEmpty(pictureUrl)) {
            this.smallReady = true;
        } else {
            this.smallReady = false;
        }
        ImageLoader2 imageLoader = UpdateManager.getInstance().getConfig().getImageLoader();

        PendingIntent pendingRemove = DownloadIntents.pendingRemove(context, item, getRequestId(), getLabel());
        final NotificationPayload notificationPayload = new NotificationPayload(item, pendingIntent, pendingRemove, this.largeBitmap, this.smallBitmap, getRequestId(), getLabel());
        if (!TextUtils.isEmpty(iconUrl) && imageLoader != null) {
            imageLoader.load(context, iconUrl, new ImageCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {

                    Bundle buildBundle = BundleFactory.buildBundle(notificationPayload.timestamp, iconUrl, 1);
                    EventSender.sendWithCheck(67305333, buildBundle, true);

                    notificationPayload.largeIcon = bitmap;
                    synchronized (BitmapNotification.this) {
                        largeReady = true;
                        largeBitmap=bitmap;
                        if (smallReady) {
                            handler.sendMessage(handler.obtainMessage(1, notificationPayload));
                            largeReady = false;
                        }
                    }
                }

                @Override
                public void onStringReady(String message) {
                    largeBitmap = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
                    synchronized (BitmapNotification.this) {
                        largeReady = true;
                        if (smallReady) {
                            handler.sendMessage(handler.obtainMessage(1, notificationPayload));
                            largeReady = false;
                        }
                    }

                    Bundle buildBundle = BundleFactory.buildBundle(notificationPayload.timestamp, item.iconUrl, 0);
                    EventSender.sendWithCheck(67305333, buildBundle, true);
                }
            });
        }

        if (!TextUtils.isEmpty(pictureUrl) && imageLoader != null) {
            imageLoader.load(context, pictureUrl, new ImageCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    Bundle buildBundle = BundleFactory.buildBundle(notificationPayload.timestamp, pictureUrl, 1);
                    EventSender.sendWithCheck(67305333, buildBundle, true);

                    notificationPayload.smallIcon = bitmap;
                    smallBitmap = bitmap;
                    synchronized (BitmapNotification.this) {
                        smallReady = true;
                        if (largeReady) {
                            handler.sendMessage(handler.obtainMessage(1, notificationPayload));
                            smallReady = false;
                        }
                    }
                }

                @Override
                public void onStringReady(String message) {
                    synchronized (BitmapNotification.this) {
                        smallReady = true;
                        if (largeReady) {
                            handler.sendMessage(handler.obtainMessage(1, notificationPayload));
                            smallReady = false;
                        }
                    }

                    Bundle buildBundle = BundleFactory.buildBundle(notificationPayload.timestamp, item.pictureUrl, 0);
                    EventSender.sendWithCheck(67305333, buildBundle, true);
                }
            });
        }

        if (TextUtils.isEmpty(iconUrl) && TextUtils.isEmpty(pictureUrl)) {
            handler.sendMessage(handler.obtainMessage(1, notificationPayload));
        }
    }

    @Override
    protected boolean tryHandle(ApkInfo item) {

        if (!super.tryHandle(item)) {
            return false;
        }
        if (!AppContext2.isAppReady()) {
            return false;
        }
        boolean notifiable = item.isNotifiable();
        boolean intervalElapsed = UpdatePromptThrottle.isIntervalElapsed(context, item);
        return notifiable && intervalElapsed;
    }


    public static class NotificationPayload {
        public Bitmap largeIcon;
        public Bitmap smallIcon;
        public final ApkInfo item;
        public final PendingIntent contentIntent;
        public final PendingIntent deleteIntent;
        public final long timestamp;
        public final String tag;

        public NotificationPayload(ApkInfo item, PendingIntent pendingIntent, PendingIntent pendingIntent2, Bitmap bitmap, Bitmap bitmap2, long j, String str) {
            this.largeIcon = bitmap;
            this.smallIcon = bitmap2;
            this.item = item;
            this.contentIntent = pendingIntent;
            this.deleteIntent = pendingIntent2;
            this.timestamp = j;
            this.tag = str;
        }
    }
}
