// StoryWrapper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryWrapper.java, with the lines that enclose them; the fields and constructors that
// they read are StoryWrapper's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public final class StoryWrapperLeftOut implements KeyedCollection, Factory2, LoadCallback, PlaybackControl, ProviderD, CompletionListener, ValueProvider, Subscriber, ResultListener2, zzv {
    public void zza(zzs severity, String message, List args, boolean isPrimary, boolean isSecondary) {
        BaseDelegateAdapter baseDelegateAdapter = (ConfigStore2) this.source;
        ConnectionSpecSelector logger;
        // For ERROR and WARN, isPrimary takes precedence over isSecondary. When neither is set,
        // the plain logger is used.
        switch (severity) {
            case DEBUG:
                logger = baseDelegateAdapter.zzj().debug;
                break;
            case ERROR:
                if (isPrimary) {
                    logger = baseDelegateAdapter.zzj().errorPrimary;
                    break;
                }
                if (!isSecondary) {
                    logger = baseDelegateAdapter.zzj().error;
                    break;
                }
                logger = baseDelegateAdapter.zzj().errorSecondary;
                break;
            case WARN:
                if (isPrimary) {
                    logger = baseDelegateAdapter.zzj().warnPrimary;
                    break;
                }
                if (!isSecondary) {
                    logger = baseDelegateAdapter.zzj().warn;
                    break;
                }
                logger = baseDelegateAdapter.zzj().warnSecondary;
                break;
            case VERBOSE:
                logger = baseDelegateAdapter.zzj().verbose;
                break;
            default:
                logger = baseDelegateAdapter.zzj().info;
                break;
        }
        // Only one to three args are forwarded. With zero or more than three, only the message is
        // logged and the args are dropped.
        int size = args.size();
        if (size == 1) {
            logger.logMessageWithArg(message, args.get(0));
        } else if (size != 2) {
            if (size != 3) {
                logger.logMessage(message);
            } else {
                logger.logMessageWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
            }
        } else {
            logger.logMessageWithTwoArgs(message, args.get(0), args.get(1));
        }
    @Override
    public Object get() {
        // Source must supply a Context. The database name is fixed, so every instance opens the
        // same file.
        Context context = (Context) ((ValueSupplier3) this.source).get();
        int version = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(context, "com.google.android.datatransport.events", version);
    }

    /**
     * Kind 6 builder. A layoutId of -1 is only inflated when no contentView is set, so set one or
     * the other before build().
     */
    public StoryWrapperLeftOut(Context context) {
        this.kind = 6;
        CustomPopWindow popWindow = new CustomPopWindow();
        popWindow.context = context;
        popWindow.layoutId = -1;
        popWindow.matchParent = true;
        popWindow.focusable = true;
        popWindow.backgroundDim = false;
        popWindow.backgroundDimAlpha = 0.0F;
        this.source = popWindow;
    }
    /**
     * Kind 11 copies the entries, so later changes to the builder do not show. The resulting map
     * is read-only.
     */
    public StoryWrapperLeftOut(MapBuilder builder) {
        this.kind = 11;
        this.source = Collections.unmodifiableMap(new HashMap<>((HashMap) builder.entries));
    }

    @Override
    public TypeAdapter2 createLoader(ModelLoaderRegistry modelLoaderRegistry) {
        // Kind 18 needs Resources as source. Any other kind passes this wrapper itself to the
        // loader.
        switch (this.kind) {
            case 18:
                return new ResourceUriLoader((Resources) this.source, modelLoaderRegistry.buildLoader(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public KeyframeAnimation getSource() {
        // Source must be a non-empty keyframe list, since get(0) throws on an empty one. A static
        // first keyframe selects a value animation; otherwise a path animation is used.
        if (((Keyframe) ((ArrayList) this.source).get(0)).isStatic()) {
            return new KeyframeValueAnimation((ArrayList) this.source, 1);
        }
        return new PathKeyframeAnimation((ArrayList) this.source);
    }

    @Override
    public List getItems() {
        return (ArrayList) this.source;
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty only when a single static keyframe exists, so nothing animates. An empty
        // list returns false.
        return ((ArrayList) this.source).size() == 1 && ((Keyframe) ((ArrayList) this.source).get(0)).isStatic();
    }

    @Override
    @Override
    public DataFetcher createFetcher(Uri uri) {
        return new FileDescriptorLoader(uri, (ContentResolver) this.source, 0);
    }

    @Override
    public Object unwrap(WrappedItem item) {
        return item;
    }

    /**
     * Status 0 means success: the batches are dropped. Otherwise batches 0..lastIndex inclusive go
     * back on the queue; for example, lastIndex 2 requeues three batches. A negative lastIndex
     * requeues none.
     */
    public void flushBuffer(int status, int lastIndex) {
        BatchRequest request = (BatchRequest) this.source;
        List batches = (List) request.batches;
        EventBuffer buffer = (EventBuffer) request.buffer;
        if (status == 0) {
            batches.clear();
            buffer.flushing.set(false);
            return;
        }
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                buffer.queue.addAll((Collection) batches.get(index));
                if (index == lastIndex) {
                    break;
                } else {
                    index++;
                }
            }
        }
        batches.clear();
        buffer.flushing.set(false);
        Message obtainMessage = ((com.facebook.internal.l0) buffer.handler).obtainMessage();
        // Any pending message 10 is removed first, so only one retry is queued, 200 ms out.
        obtainMessage.what = 10;
        ((com.facebook.internal.l0) buffer.handler).removeMessages(10);
        ((com.facebook.internal.l0) buffer.handler).sendMessageDelayed(obtainMessage, 200L);
    }

    /**
     * Order matters: inflate, init, dim, create the window, measure, then configure the window.
     */
    public CustomPopWindow build() {
        CustomPopWindow popWindow = (CustomPopWindow) this.source;
        if (popWindow.contentView == null) {
            popWindow.contentView = LayoutInflater.from(popWindow.context).inflate(popWindow.layoutId, null);
        }
        if (popWindow.viewListener != null) {
            popWindow.initContentView(popWindow.contentView);
        }
        // The content view's context must be an Activity, or the cast throws.
        Activity activity = (Activity) popWindow.contentView.getContext();
        if (activity != null && popWindow.backgroundDim) {
            float alpha = popWindow.backgroundDimAlpha;
            // falls back to 0.7 unless the alpha lies strictly between 0 and 1
            float dimAlpha = !(alpha > 0.0F) || !(alpha < 1.0F) ? 0.7F : alpha;
            popWindow.window = activity.getWindow();
            WindowManager.LayoutParams attributes = popWindow.window.getAttributes();
            attributes.alpha = dimAlpha;
            // Flag 2 is FLAG_DIM_BEHIND.
            popWindow.window.addFlags(2);
            popWindow.window.setAttributes(attributes);
        }
        // An explicit size is used only when both width and height are nonzero. Otherwise both use
        // -1 (MATCH_PARENT) or -2 (WRAP_CONTENT).
        if (popWindow.width != 0 && popWindow.height != 0) {
            popWindow.popupWindow = new PopupWindow(popWindow.contentView, popWindow.width, popWindow.height);
        } else {
            int size;
            if (!popWindow.matchParent) {
                size = -2;
            } else {
                size = -1;
            }
            popWindow.popupWindow = new PopupWindow(popWindow.contentView, size, size);
        }
        PopupWindow popupWindow = popWindow.popupWindow;
        popupWindow.setClippingEnabled(true);
        popupWindow.setTouchable(true);
        try {
            // measure(0, 0) is UNSPECIFIED, so it records the natural size. If it fails, this logs
            // and continues with zero sizes.
            if (popWindow.width == 0 || popWindow.height == 0) {
                popWindow.popupWindow.getContentView().measure(0, 0);
                popWindow.width = popWindow.popupWindow.getContentView().getMeasuredWidth();
                popWindow.height = popWindow.popupWindow.getContentView().getMeasuredHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("CustomPopWindow", "build: " + e.toString());
        }
        popWindow.popupWindow.setOnDismissListener(popWindow);
        popWindow.popupWindow.setFocusable(true);
        // A non-null background together with outside touch lets taps outside the window dismiss
        // it.
        popWindow.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.popupWindow.setOutsideTouchable(true);
        popWindow.popupWindow.update();
        return popWindow;
    }

    @Override
    public void onResult(MultiRoleAdapter multiRoleAdapter) {
        ResponseCallback callback = (ResponseCallback) this.source;
        JSONObject jSONObject = (JSONObject) multiRoleAdapter.payload;
        try {
            // Any parse error goes to onFailure, including a missing error_msg, because it is read
            // here.
            int errorCode = jSONObject.getInt("error_code");
            jSONObject.getString("error_msg");
            callback.onError(errorCode);
        } catch (Exception unused) {
            callback.onFailure();
        }
    }


    /**
     * Key and value are cleared so a pooled entry holds no references. Synchronized because
     * ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(PoolEntry entry) {
        entry.key = null;
        entry.value = null;
        ((ArrayDeque) this.source).offer(entry);
    }
}
}
