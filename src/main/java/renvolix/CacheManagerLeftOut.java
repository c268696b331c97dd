// CacheManager's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CacheManager.java, with the lines that enclose them; the fields and constructors that
// they read are CacheManager's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.youth.banner.listener.OnPageChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheManagerLeftOut implements AsyncCallback, ValueConverter, TaskCallback, PayloadReader, Callback6, ImageEncoder, ValueProvider, SecondMarkerInterface, GlRenderable, OnPageChangeListener, RefreshCallback, ValueStore, MediaDao, PurchaseListener, PayloadSink, OnApplyWindowInsetsListener {
    public CacheManagerLeftOut(Context context) {
        this.mode = 1;
        this.primary = context;
        this.secondary = new ExecutorWrapper(0);
    }

    public CacheManagerLeftOut(SampleReader sampleReader) {
        this.mode = 23;
        this.secondary = sampleReader;
        // The 4-byte buffer matches one program entry read in onPacketRead.
        this.primary = new BitReader(new byte[4], 4);
    }

    public static Task bindToMessagingService(Context context, Intent intent, boolean isForeground) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        ServiceContainer container;
        // The container is created once under LOCK and then shared by all callers.
        synchronized (LOCK) {
            if (serviceBinder == null) {
                serviceBinder = new ServiceContainer(context);
            }
            container = serviceBinder;
        }
        if (isForeground) {
            if (NetworkAdHelper.getInstance().canUseWakeLock(context)) {
                Object lock = CommonUtils3.lock;
                synchronized (lock) {
                    CommonUtils3.init(context);
                    // The extra is set before sending, so a wake lock is acquired only the first
                    // time a given intent passes here. Intents already marked wakeful do not
                    // acquire it again.
                    boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!booleanExtra) {
                        CommonUtils3.wakeLock.acquire();
                    }
                    container.sendIntent(intent).addOnCompleteListener(new MultiTypeCallback(intent, 10));
                }
            } else {
                container.sendIntent(intent);
            }
            // Foreground sends complete immediately with -1 and do not wait for the service's
            // result.
            return Tasks.forResult(-1);
        }
        return container.sendIntent(intent).continueWith(new ExecutorWrapper(0), new LogUtil2(1));
    }

    public void attachAd(NetworkAdHelper helper) {
        ((DelegateHolder) this.primary).attach(helper);
    }

    /**
     * Removing the last node also clears the tail, which keeps the head/tail invariant that
     * enqueue checks. An empty queue returns null.
     */
    public synchronized LinkNode poll() {
        LinkNode linkNode = (LinkNode) this.primary;
        if (linkNode != null && (this.primary = linkNode.next) == null) {
            this.secondary = null;
        }
        return linkNode;
    }

    public Task handleRawIntent(Intent intent) {
        // A base64 payload is decoded into the byte-array extra "rawData", and the string form is
        // removed. Intents without it are passed on unchanged.
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        Context context = (Context) this.primary;
        ExecutorWrapper executorWrapper = (ExecutorWrapper) this.secondary;
        boolean isForeground = false;
        boolean targetsO = PlatformVersion.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= 26;
        if ((intent.getFlags() & 268435456) != 0) {
            isForeground = true;
        }
        // Pre-O devices, apps targeting below API 26, and intents carrying the 0x10000000 flag
        // (FLAG_RECEIVER_FOREGROUND) go through the executor path. All other intents are delivered
        // by binding to the service.
        if (!targetsO || isForeground) {
            return Tasks.call(executorWrapper, new DispatchCallable(2, context, intent)).continueWithTask(executorWrapper, new PlayServicesIntentContinuation(context, intent, isForeground));
        }
        return bindToMessagingService(context, intent, isForeground);
    @Override
    public void onTracksChanged(TimestampCorrector corrector, Pipeline2 pipeline, ClosingSource idSource) {
    }

    // Reads a program association section and registers a reader for every listed program.
    @Override
    public void onPacketRead(ByteBuffer2 byteBuffer2) {
        SampleReader sampleReader = (SampleReader) this.secondary;
        SparseArray sparseArray = sampleReader.payloadReaders;
        BitReader bitReader = (BitReader) this.primary;
        // Only sections whose first byte is 0 and whose next byte has the top bit set are parsed.
        // All other input is ignored.
        if (byteBuffer2.readUnsignedByte() == 0 && (byteBuffer2.readUnsignedByte() & 128) != 0) {
            // These 6 bytes are skipped to reach the program loop, which leaves only 4-byte
            // program entries to read. The count drops any trailing bytes that do not fill a whole
            // entry.
            byteBuffer2.skipBytes(6);
            int programCount = byteBuffer2.bytesLeft() / 4;
            int i = 0;
            while (i < programCount) {
                // The 4-byte bitReader buffer holds exactly one entry: a 16-bit program number, 3
                // skipped bits, and a 13-bit PID.
                byteBuffer2.readBytes(bitReader.data, 0, 4);
                bitReader.setPosition(0);
                int programNumber = bitReader.readBits(16);
                bitReader.skipBits(3);
                // Program number 0 carries no program map PID, so its 13 bits are skipped and
                // nothing is registered.
                if (programNumber == 0) {
                    bitReader.skipBits(13);
                } else {
                    int pid = bitReader.readBits(13);
                    // A PID that already has a reader is left as is. This keeps remainingPmtCount
                    // from counting duplicates when the same PID is listed twice or a section
                    // repeats.
                    if (sparseArray.get(pid) == null) {
                        sparseArray.put(pid, new PsiSectionReader(new ProgramMapReader(sampleReader, pid)));
                        sampleReader.remainingPmtCount++;
                    }
                }
                i++;
            }
            // Unless the sample reader's mode is 2, the entry at PID 0 is removed after the first
            // accepted section, so later sections are no longer read there.
            if (sampleReader.mode != 2) {
                sparseArray.remove(0);
            }
        }
    }

    @Override
    public ElementDescriptor getOrCreateService(TypedCallback2 i) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.primary;
        Class javaClass = DensityUtils.getJavaClass(i);
        Object holder = concurrentHashMap.get(javaClass);
        if (holder == null) {
            holder = new ConfigHolder3((ElementDescriptor) ((ParamFunction) ((LambdaBase) this.secondary)).invoke(i));
            // Two threads can build a holder for the same class at once. The one that loses
            // putIfAbsent discards its own and returns the winner's, so every caller sees one
            // value per class.
            Object putIfAbsent = concurrentHashMap.putIfAbsent(javaClass, holder);
            if (putIfAbsent != null) {
                holder = putIfAbsent;
            }
        }
        return ((ConfigHolder3) holder).value;
    }

    @Override
    public Object convert(Object obj) throws ResponseParseException, MalformedURLException, UnknownHostException {
        HttpResponseBody body = (HttpResponseBody) obj;
        JsonConfig config = (JsonConfig) this.primary;
        com.google.gson.stream.b reader = new com.google.gson.stream.b(body.charStream());
        // The reader's lenient setting follows the config on every conversion.
        reader.c = config.lenient;
        try {
            // The response body is closed even when reading throws.
            return ((JsonValueReader) this.secondary).read(reader);
        } finally {
            body.close();
        }
    }

    @Override
    public void removeKey(String str) {
        ((RewardAdManager) this.secondary).showAd(str, (EventSink) this.primary);
    }

    public void buildCaptions(Pipeline2 output, ClosingSource idSource) {
        TrackSink[] trackSinks = (TrackSink[]) this.secondary;
        for (int i = 0; i < trackSinks.length; i++) {
            idSource.generateNewId();
            idSource.ensureInitialized();
            TrackSink track = output.track(idSource.trackId, 3);
            MediaFormat3 format = (MediaFormat3) ((List) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            // Every caption format must be CEA-608 or CEA-708. Any other mime type fails the
            // check.
            Preconditions2.check("Invalid closed caption mime type provided: " + mimeType, "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType));
            String id = format.id;
            // A format without an id falls back to the id source's formatId.
            if (id == null) {
                idSource.ensureInitialized();
                id = idSource.formatId;
            }
            MediaFormat2 builder = new MediaFormat2();
            builder.id = id;
            builder.sampleMimeType = mimeType;
            builder.averageBitrate = format.selectionFlags;
            builder.codecs = format.language;
            builder.encoderPadding = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            track.setFormat(new MediaFormat3(builder));
            trackSinks[i] = track;
        }
    public void postDelayedRefresh() {
        ((TextView) this.primary).postDelayed(new DispatchRunnable13((DialogDataHolder) this.secondary, 10), 2000L);
    }

    /**
     * The shared buffer is reset on every call, so calls on one instance must not overlap. The
     * layout is: schemeIdUri, a 0 byte, value (null written as empty), a 0 byte, durationMs and id
     * as 8-byte big-endian longs, then messageData.
     */
    public byte[] serializeEvent(EventRecord eventRecord) {
        DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.primary;
        byteArrayOutputStream.reset();
        try {
            // writeBytes keeps only the low byte of each char.
            dataOutputStream.writeBytes(eventRecord.schemeIdUri);
            dataOutputStream.writeByte(0);
            String value = eventRecord.value;
            if (value == null) {
                value = "";
            }
            dataOutputStream.writeBytes(value);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(eventRecord.durationMs);
            dataOutputStream.writeLong(eventRecord.id);
            dataOutputStream.write(eventRecord.messageData);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            ErrorReporter.report(e);
            // An IOException is reported and turned into a null result.
            return null;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewHolder2 holder = (ViewHolder2) this.primary;
        PaddingConfig initialPadding = (PaddingConfig) this.secondary;
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        boolean handleGestureInsets = holder.handleGestureInsets;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) holder.behavior;
        boolean needsUpdate = false;
        // The padding is computed from the initial padding plus the current insets, not the view's
        // current padding. Repeated inset dispatches therefore never accumulate: initial bottom 16
        // with inset 48 always gives 64.
        bottomSheetBehavior.s = windowInsetsCompat.getSystemWindowInsetTop();
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int bottomPadding = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.n) {
            int systemWindowInsetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
            bottomSheetBehavior.r = systemWindowInsetBottom;
            bottomPadding = bottom + systemWindowInsetBottom;
        }
        if (bottomSheetBehavior.o) {
            // In RTL, the start padding maps to the right and the end padding to the left. Sides
            // whose flag is off keep the view's current padding.
            paddingLeft = (isRtl ? end : start) + windowInsetsCompat.getSystemWindowInsetLeft();
        }
        if (bottomSheetBehavior.p) {
            paddingRight = (isRtl ? start : end) + windowInsetsCompat.getSystemWindowInsetRight();
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, bottomPadding);
        if (handleGestureInsets) {
            bottomSheetBehavior.l = windowInsetsCompat.getMandatorySystemGestureInsets().bottom;
        }
        if (bottomSheetBehavior.n || handleGestureInsets) {
            needsUpdate = true;
        }
        if (needsUpdate) {
            bottomSheetBehavior.r();
        }
        return windowInsetsCompat;
    }

    @Override
    public void onFailure(HttpCall call, IOException iOException) {
    /**
     * Invariant: primary is the head, secondary is the tail, and both are null together. A head
     * without a tail is treated as a corrupt state and throws.
     */
    public synchronized void enqueue(LinkNode linkNode) {
        LinkNode tail = (LinkNode) this.secondary;
        if (tail != null) {
            tail.next = linkNode;
            this.secondary = linkNode;
        } else if (((LinkNode) this.primary) == null) {
            this.secondary = linkNode;
            this.primary = linkNode;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        // This wakes any thread waiting on this instance's monitor for a new node.
        notifyAll();
    }

    public CacheEntry getCachedAd(String str) {
    @Override
    public void onComplete() {
        ((DownloadContinuation) this.primary).resumeWith(((File) ((ItemData) this.secondary).value).getPath());
    }

    public void logEventToInterceptor(Bundle bundle, String str, String str2, long j) {
        try {
            ((zzdi) this.primary).zza(str, str2, bundle, j);
        } catch (RemoteException e) {
            MeasurementComponent component = ((AppMeasurementDynamiteService) this.secondary).b;
            // The exception is logged only when the component exists. Otherwise it is dropped.
            if (component != null) {
                MeasurementLogger logger = component.logger;
                MeasurementComponent.checkInitialized(logger);
                logger.error.log("Event interceptor threw exception", e);
            }
        }
    public CacheManagerLeftOut(ParamFunction function) {
        this.mode = 5;
        this.secondary = (LambdaBase) function;
        this.primary = new ConcurrentHashMap();
    }

    public CacheManagerLeftOut(GlobalStyle subtitleStyle) {
        this.mode = 26;
        this.secondary = subtitleStyle;
    }

    public CacheManagerLeftOut(List list) {
        this.mode = 20;
        this.primary = list;
        // There is one slot per caption format, filled by buildCaptions.
        this.secondary = new TrackSink[list.size()];
    }

}
}
}
}
}
}
