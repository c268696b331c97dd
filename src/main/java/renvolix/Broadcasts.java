package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import org.galsatia.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The update check's messages within the app, as the readable flow names them: the app-list request
 * and its result (sent by the list loader, ReaderWrapper), the refreshed-list broadcast (action) and
 * an installed package's notice to the update handler; loadItems reads the stored app list (table "aa").
 */
public final class Broadcasts {
    /** Sent when the app list was refreshed; its extras tell a manual check, the result code and the time taken. */
    public static final String action = "YzoQojYlonQasieVUqoXZBZObADclZ";

    public interface Callback {
        void onResult(ApiResult result);
    }

    /**
     * Asks for the app list (when the update service runs) and hands each list result to callback:
     * the list loader's code and HTTP code. Each call registers another receiver.
     */
    public static void registerResultReceiver(Context context, final Callback callback) {
        if (MessageHub.enabled.get()) {
            Intent intent = new Intent("MEtJaRdHrRkcPbFJIIdCibDdOAkGZAIg");
            intent.setPackage(context.getPackageName());
            try {
                context.sendBroadcast(intent);
            } catch (Throwable ignored) {
            }
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callback.onResult(new ApiResult(intent.getIntExtra("z_e_c", -2), intent.getIntExtra("h_c", 200)));
            }
        };
        IntentFilter filter = new IntentFilter("fTXYWMxjWmylyPCgiTAYgH");
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Every stored app-list row, in the order ItemWrapper holds them; empty when the database
     * cannot be read.
     */
    public static List<ItemWrapper> loadItems(Context context) {
        List<ItemWrapper> items = new ArrayList<>();
        if (CacheDatabase.dbHelper == null) {
            return items;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase database = CacheDatabase.dbHelper.getReadableDatabase();
            cursor = database.query("aa", null, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                TemplateRecord record = new TemplateRecord(cursor);
                ItemWrapper item = new ItemWrapper();
                item.id = record.title;
                item.name = record.coverImage;
                item.url = record.author;
                item.icon = record.summary;
                item.hash = record.thumbnail;
                item.path = record.previewUrl;
                item.cover = record.tags;
                item.author = record.color;
                item.link = record.duration;
                item.tag = record.extra;
                item.label = record.source;
                item.content = record.remark;
                item.summary = record.region;
                item.extra = record.language;
                item.status = record.feedbackUrl;
                item.category = record.badge;
                item.priority = record.categoryId;
                item.duration = record.sortOrder;
                item.size = record.viewCount;
                items.add(item);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /** Tells the update handler that packageName is installed, so its app-list row goes. */
    public static void sendMessage(Context context, String packageName) {
        MessageHandler handler = MessageHub.instance;
        if (handler != null) {
            handler.obtainMessage(5, packageName).sendToTarget();
        }
    }
}
