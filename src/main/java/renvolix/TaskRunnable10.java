/*
 * Bundles many small jobs into one Runnable, where run switches on kind and casts source and value
 * to the types that branch needs. Kind 25 is the worker of a SerialExecutor. drainQueue claims the
 * executor under its queue lock and polls tasks one at a time. It runs each task outside the lock
 * and sets the executor back to idle once the queue is empty. While a task runs, value holds that
 * task, so toString can report it. The other kinds are mostly one-shot UI, preference,
 * network-callback, coroutine or database steps.
 */
package renvolix;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.StaleDataException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import com.veltatix.myvideo.activity.DraftEditActivity;
import com.garrilia.story.album.loader.AlbumMediaCollection;
import com.garrilia.story.album.select.AlbumSelectActivity;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import org.n.account.ui.view.CropPhotoActivity;
import org.n.account.ui.view.EditContentActivity;

import retrofit2.Response;
import kotlin.coroutines.Continuation;

/**
 * Runnable whose work is selected by {@link #kind}; {@link #source} and {@link #value}
 * hold the objects that work operates on.
 */
public final class TaskRunnable10 implements Runnable {
    /**
     * Chooses the branch in run and in toString; any number without its own case falls to the
     * database insert.
     */
    public final int kind;
    public final Object source;
    /**
     * Not final because kind 25 reuses it for the task currently running, which is null between
     * tasks.
     */
    public Object value;

    /**
     * Starts with value null, so toString reports the executor's state until a task is taken.
     */
    public TaskRunnable10(SerialExecutor serialExecutor) {
        this.kind = 25;
        this.source = serialExecutor;
    }

    public TaskRunnable10(Object source, boolean flag, Object value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    /**
     * Fills the same fields as the previous constructor, taking them in kind, value, source order.
     */
    public TaskRunnable10(int kind, Object value, Object source) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public String toString() {
        String stateName;
        switch (this.kind) {
            case 25:
                StringBuilder builder = new StringBuilder("SequentialExecutorWorker{");
                // A non-null value means drainQueue is inside a task; otherwise the executor's
                // runState is shown by name.
                Runnable runnable = (Runnable) this.value;
                if (runnable != null) {
                    builder.append("running=");
                    builder.append(runnable);
                } else {
                    builder.append("state=");
                    switch (((SerialExecutor) this.source).runState) {
                        case 1:
                            stateName = "IDLE";
                            break;
                        case 2:
                            stateName = "QUEUING";
                            break;
                        case 3:
                            stateName = "QUEUED";
                            break;
                        case 4:
                            stateName = "RUNNING";
                            break;
                        // Any runState outside 1 to 4, for example 0, is printed as the text
                        // "null".
                        default:
                            stateName = "null";
                            break;
                    }
                    builder.append(stateName);
                }
                builder.append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Runs the executor's queued tasks one after another until the queue is empty.
     * Returns at once if another worker is already running (state 4).
     */
    public void drainQueue() {
        // Collects interrupt flags cleared before each task, so that tasks start uninterrupted;
        // the finally block restores the flag for the caller.
        boolean interrupted = false;
        boolean started = false;
        try {
            while (true) {
                ArrayDeque<Runnable> arrayDeque = ((SerialExecutor) this.source).queue;
                // The lock covers only the state check and the poll; tasks run after it is
                // released, so other threads can enqueue meanwhile.
                synchronized (arrayDeque) {
                    if (!started) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.source;
                        // State 4 means another worker holds the executor, so this one leaves
                        // without taking a task; started limits the check to the first pass.
                        if (serialExecutor.runState == 4) {
                            return;
                        }
                        // Counts each time a worker claims the executor, once per drainQueue call
                        // that gets past the check.
                        serialExecutor.queueSequence++;
                        serialExecutor.runState = 4;
                        started = true;
                    }
                    // poll returns null on an empty queue; idle (1) is then set under the same
                    // lock, so a submitter that locks afterwards sees the worker is gone.
                    Runnable runnable = (Runnable) ((SerialExecutor) this.source).queue.poll();
                    this.value = runnable;
                    if (runnable == null) {
                        ((SerialExecutor) this.source).runState = 1;
                        return;
                    }
                }
                // Thread.interrupted clears the flag and reports it; OR keeps any earlier
                // interrupt from being lost.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.value).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves to the next task; an Error
                    // escapes to run's handler.
                    SerialExecutor.LOG.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.value), e);
                } finally {
                    // Cleared even when the task throws, so toString never reports a finished task
                    // as running.
                    this.value = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            // Sends each cursor row to the handler, then an end message. When the cursor starts
            // before its first row, move(5) makes the first moveToNext land on row 5.
            case 2:
                AlbumMediaCollection albumMediaCollection = (AlbumMediaCollection) this.source;
                Handler handler = albumMediaCollection.callbacks;
                Cursor cursor = (Cursor) this.value;
                try {
                    if (AlbumSelectActivity.sCurrentIndex > 0) {
                        cursor.move(AlbumSelectActivity.sCurrentIndex);
                    }
                    while (!cursor.isClosed() && cursor.moveToNext()) {
                        AlbumFolder albumItem = albumMediaCollection.album;
                        // Returns without the end message once the collection's album is set and
                        // is not type 3.
                        if (albumItem != null && albumItem.type != 3) {
                            return;
                        }
                        MediaItem selectionItem = AlbumMediaCollection.findFaceItem(albumMediaCollection, cursor);
                        if (selectionItem == null) {
                            // A row with no item stops the loop, but the end message is still
                            // sent.
                            break;
                        }
                        Message message = Message.obtain();
                        message.obj = selectionItem;
                        // The row position travels in what, so what 0 also belongs to row 0, not
                        // only to the end message.
                        message.what = cursor.getPosition();
                        handler.sendMessage(message);
                    }
                    // an empty message marks the end of the cursor
                    Message endMessage = Message.obtain();
                    endMessage.obj = null;
                    endMessage.what = 0;
                    handler.sendMessage(endMessage);
                    return;
                } catch (StaleDataException staleDataException) {
                    staleDataException.printStackTrace();
                    return;
                }
            // Only when a callback is set does it log the failure reason and refresh the draft
            // screen's audio track.
            case 6:
                BannerAdCallback roomWebConversationPresenter3 =
                        ((AudioPipeline) this.source).callback;
                if (roomWebConversationPresenter3 != null) {
                    String reason = (String) this.value;
                    TaskDispatcher kAddPictureCallback2 = ((DraftEditHook) roomWebConversationPresenter3.holder).host;
                    Log.e("DraftEditActivity", "onRecordFail==" + reason);
                    ((DraftEditActivity) kAddPictureCallback2.payload).refreshAudioTrack();
                    return;
                }
                return;
            case 7:
                ((View) this.value).setLayoutParams((ViewGroup.LayoutParams) this.source);
                return;
            // Returns the Uri in the result intent with -1, Activity.RESULT_OK, and closes the
            // crop screen.
            case 9:
                CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) ((TaskRunnable4) this.source).payload;
                cropPhotoActivity.dismissLoading();
                Intent intent = new Intent();
                intent.setData((Uri) this.value);
                cropPhotoActivity.setResult(-1, intent);
                cropPhotoActivity.finish();
                return;
            // Flag 2 is InputMethodManager.SHOW_FORCED, which opens the keyboard for the given
            // field.
            case 12:
                ((EditContentActivity) this.source).inputMethodManager.showSoftInput((EditText) this.value, 2);
                return;
            case 16:
                GlideThreadFactory glideThreadFactory = (GlideThreadFactory) this.source;
                // For daemon factories this thread gets a StrictMode policy that kills the process
                // on any network access.
                if (glideThreadFactory.daemon) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.value).run();
                    return;
                } catch (Throwable throwable) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                        return;
                    }
                    return;
                }
            case 17:
                PreferencesEditor preferencesEditor = (PreferencesEditor) this.source;
                SharedPreferences.Editor editor = preferencesEditor.editor;
                PrefsProvider provider = preferencesEditor.provider;
                // Cleared before any values are copied to the editor.
                provider.memoryOnly.set(false);
                // Only keys of the map are used; for each one the provider's current overlay value
                // decides what is written.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.value).entrySet()) {
                    String key = (String) entry.getKey();
                    Object overlayValue = provider.getOverlayValue(key);
                    // Keys with no overlay value are skipped and keep their entry in the provider.
                    if (overlayValue != null) {
                        if (overlayValue instanceof String) {
                            editor.putString(key, (String) overlayValue);
                        } else if (overlayValue instanceof Integer) {
                            editor.putInt(key, ((Integer) overlayValue).intValue());
                        } else if (overlayValue instanceof Boolean) {
                            editor.putBoolean(key, ((Boolean) overlayValue).booleanValue());
                        } else if (overlayValue instanceof Float) {
                            editor.putFloat(key, ((Float) overlayValue).floatValue());
                        } else if (overlayValue instanceof Long) {
                            editor.putLong(key, ((Long) overlayValue).longValue());
                        } else if (overlayValue instanceof Set) {
                            editor.putStringSet(key, (Set) overlayValue);
                        } else if (overlayValue instanceof PrefsProvider) {
                            // the provider itself marks a removed key
                            editor.remove(key);
                        }
                        // Runs for every non-null overlay value, including types matched by no
                        // branch, which are neither written nor removed.
                        PrefsProvider.releaseEntry(provider, key);
                    }
                }
                // commit writes synchronously on this thread; its success flag is ignored.
                editor.commit();
                return;
            case 19:
                ((com.veltatix.myvideo.view.ColorPickerView) this.source).colorView.selectColorByInfo((String) this.value);
                return;
            // Reports the IOException message with code -4113, then onFinish; both calls are
            // skipped when no callback is set.
            case 22:
                NetworkComponent downloadModule = (NetworkComponent) ((TaskDispatcher) this.source).payload;
                AdCallback3 callback = (AdCallback3) ((HttpRequest) downloadModule.request).callback;
                if (callback != null) {
                    callback.onError(-4113, ((IOException) this.value).getMessage());
                    ((AdCallback3) ((HttpRequest) downloadModule.request).callback).onFinish();
                    return;
                }
                return;
            case 24:
                ((Continuation) this.source).resumeWith(this.value);
                return;
            // An Error from a task escapes drainQueue with runState still 4. Resetting it to 1
            // under the lock keeps later drains from returning at once on a stuck state.
            case 25:
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SerialExecutor) this.source).queue) {
                        ((SerialExecutor) this.source).runState = 1;
                        throw error;
                    }
                }
            // Hands the callable's result to the holder. A cancellation cancels the holder and any
            // other Exception is stored in it, but an Error propagates.
            case 27:
                TaskHolder loadListener = (TaskHolder) this.value;
                try {
                    loadListener.setResult(((Callable) this.source).call());
                } catch (CancellationException cancellation) {
                    loadListener.cancelTask();
                } catch (Exception exception) {
                    loadListener.setException(exception);
                }
                return;
            // Inserts or replaces the ContentValues row in the keyvalue table; replaceOrThrow
            // throws SQLException when the write fails.
            default:
                ((SQLiteDatabase) this.value).replaceOrThrow("keyvalue", (String) null, (ContentValues) this.source);
                return;
        }
    }

}
