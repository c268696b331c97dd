package renvolix;

import android.os.RemoteException;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.huawei.hms.mlsdk.common.MLException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serving many callback interfaces, with kind selecting the behaviour in matches, apply
 * and b. The static helpers build a message by appending their arguments without separators, and
 * they always throw.
 */
public final class ErrorHandler implements Consumer2, PixelRegionCheck, com.facebook.internal.r, ByteMatcher, Transformer, Mapper, GenericCallbacks.Callback {
    public final int kind;

    public ErrorHandler(int i) {
        this.kind = i;
    }

    /**
     * RemoteException is checked. Passing it through sneakyThrow lets it escape without a throws
     * clause.
     */
    public static void throwRemoteException() {
        try {
            throw new RemoteException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Message is str followed by f. "x=" and 1.5 give "x=1.5".
     */
    public static void throwIllegalArgumentWithFloat(float f, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).toString());
    }

    /**
     * Appended in the order str, i, obj.
     */
    public static void throwIllegalArgumentWithInt(int i, Object obj, String str) {
        String str2 = new StringBuilder(str).append(i).append(obj).toString();
        throw new IllegalArgumentException(str2);
    }

    public static void throwMLException(int code, String message) throws MLException {
        throw new MLException(message, code);
    }

    public static void throwIllegalState(Object obj) {
        // A null obj fails with NullPointerException, not IllegalStateException.
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIOException(Object obj, Object obj2) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(obj);
        sb.append(obj2);
        throw new IOException(sb.toString());
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(str2.toString());
    }

    /**
     * Same pattern as throwRemoteException, for FileNotFoundException.
     */
    public static void throwFileNotFound(String str) {
        try {
            throw new FileNotFoundException(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwPathException(String str, Object obj, Object obj2) {
        // The message ends with " at path " and obj2.
        String str2 = new StringBuilder(str).append(obj).append(" at path ").append(obj2).toString();
        throw new ErrorResult(str2);
    }

    public static void throwIllegalStateWithDetails(String str, Object arg1, Object arg2, Object arg3, Object arg4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(arg1);
        sb.append(arg2);
        sb.append(arg3);
        sb.append(arg4);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The throwable is kept as the cause of the RuntimeException.
     */
    public static void throwRuntimeWithDetails(String str, Object arg1, Object arg2, Object arg3, Object arg4, Throwable th) {
        String str2 = new StringBuilder(str).append(arg1).append(arg2).append(arg3).append(arg4).toString();
        throw new RuntimeException(str2, th);
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    /**
     * Appends onto the caller's builder, so that builder is changed before the throw.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object a1, Object a2, Object a3) {
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        String string = sb.toString();
        throw new IllegalArgumentException(string);
    }

    public static void throwIllegalStateNoMessage() {
        throw new IllegalStateException();
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIOExceptionTo(String a1, Object a2, Object a3) throws IOException {
        // Message reads a1, a2, " to ", a3.
        throw new IOException(new StringBuilder(a1).append(a2).append(" to ").append(a3).toString());
    }

    public static void throwRuntimeWithMessage(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIllegalStateWithDetail(String str, Object a1, Object a2) {
        throw new IllegalStateException(new StringBuilder(str).append(a1).append(a2).toString());
    }

    public static void throwIllegalArgumentWithDetail(String str, Object a1, Object a2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(a1).append(a2).toString());
    }

    @Override
    public boolean matches(int i, int i2, int i3, int i4, int i5) {
        // Kind 2 never matches. Every other kind compares i2 to i5 with fixed values, and i == 2
        // waives the check on i5.
        switch (this.kind) {
            case 2:
                return false;
            default:
                if (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) {
                    return true;
                }
                if (i2 == 77 && i3 == 76 && i4 == 76) {
                    return i5 == 84 || i == 2;
                }
                return false;
        }
    }

    @Override
    public void accept(Object obj) {
        ByteReader reader = (ByteReader) obj;
        // Always throws, whatever the reader holds. %,d prints Integer.MAX_VALUE with grouping
        // separators.
        throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", 2147483647));
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 22:
                EncodableMessage message = (EncodableMessage) obj;
                message.getClass();
                InsCtx insCtx = SerializerRegistry.registry;
                insCtx.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An encoding failure is ignored, so the result holds whatever bytes were
                    // written and may be empty.
                    insCtx.encode(message, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                // Other kinds pass the value through. A value that is not a ResultValue throws
                // ClassCastException.
                return (ResultValue) obj;
        }
    }

    @Override
    public void onDone(Supplier2 supplier2) {
    }

    @Override
    public void b(boolean z6) {
        // Does nothing when z6 is false. Kind 4 installs crash handling and uploads crash-shield
        // reports, kind 5 uploads error reports, and other kinds start monitoring once.
        switch (this.kind) {
            case 4:
                if (z6) {
                    // Under CrashHandler.lock, a handler is installed only if none exists yet. A
                    // repeat call only logs a warning.
                    synchronized (CrashHandler.lock) {
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            TypedProvider.uploadCrashReports();
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("renvolix.sd0", "Already enabled!");
                        } else {
                            // The previous default handler is handed to CrashHandler so it can be
                            // chained.
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(defaultUncaughtExceptionHandler));
                        }
                    }
                    if (com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.CrashShield)) {
                        CrashShieldState.enabled = true;
                        if (FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted()) {
                            File reportDir = CrashReportStore.getDirectory();
                            // File.listFiles returns null on an I/O error, and that case is
                            // treated as an empty directory.
                            File[] fileArrListFiles = reportDir == null ? new File[0] : reportDir.listFiles(new FileFilter2(5));
                            if (fileArrListFiles == null) {
                                fileArrListFiles = new File[0];
                            }
                            ArrayList arrayList = new ArrayList();
                            int length = fileArrListFiles.length;
                            int i = 0;
                            while (i < length) {
                                File file = fileArrListFiles[i];
                                i++;
                                CrashReport crashReport = AdUtils.readLogFile(file);
                                // Invalid reports are skipped. A JSON failure drops only that one
                                // report.
                                if (crashReport.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        jSONObject.put("crash_shield", crashReport.toString());
                                        Object[] objArr = {FacebookSdk.b()};
                                        String str2 = String.format("%s/instruments", Arrays.copyOf(objArr, 1));
                                        arrayList.add(com.facebook.e0.o(null, str2, jSONObject, new GraphCallback(crashReport, 1)));
                                    } catch (JSONException unused) {
                                    }
                                }
                            }
                            // A batch is sent only when at least one request was built.
                            if (!arrayList.isEmpty()) {
                                com.facebook.l0 batch = new com.facebook.l0(arrayList);
                                com.facebook.internal.r0.F(batch);
                                new com.facebook.j0(batch).executeOnExecutor(FacebookSdk.c(), new Void[0]);
                            }
                        }
                        // ExceptionGuard is enabled even when nothing was uploaded.
                        ExceptionGuard.enabled = true;
                    }
                    com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.ThreadCheck);
                    return;
                }
                return;
            case 5:
                if (z6) {
                    if (FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted()) {
                        File reportDir2 = CrashReportStore.getDirectory();
                        File[] fileArrListFiles2 = reportDir2 == null ? new File[0] : reportDir2.listFiles(new FileFilter2(2));
                        // Here a null listing throws NullPointerException instead of being treated
                        // as empty.
                        Objects.requireNonNull(fileArrListFiles2);
                        ArrayList arrayList2 = new ArrayList();
                        int length2 = fileArrListFiles2.length;
                        int i3 = 0;
                        while (i3 < length2) {
                            File file2 = fileArrListFiles2[i3];
                            i3++;
                            String name = file2.getName();
                            Objects.requireNonNull(name);
                            ErrorReport report = new ErrorReport();
                            report.fileName = name;
                            JSONObject reportJson = CrashReportStore.readReport(name);
                            if (reportJson != null) {
                                report.timestamp = Long.valueOf(reportJson.optLong("timestamp", 0L));
                                report.errorMessage = reportJson.optString("error_message", null);
                            }
                            // A report is kept only if its file was read and it had an
                            // error_message.
                            if (report.errorMessage != null && report.timestamp != null) {
                                arrayList2.add(report);
                            }
                        }
                        ListSorter.sort(arrayList2, new ComparatorHolder(9));
                        JSONArray jSONArray = new JSONArray();
                        int i4 = 0;
                        // At most the first 1000 reports after sorting are sent, but the callback
                        // receives the whole list.
                        while (i4 < arrayList2.size() && i4 < 1000) {
                            int i5 = i4 + 1;
                            jSONArray.put(arrayList2.get(i4));
                            i4 = i5;
                        }
                        CrashReportStore.sendReports("error_reports", jSONArray, new GraphCallback(arrayList2, 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (z6) {
                    Class<MonitorStarter> cls = MonitorStarter.class;
                    // The class lock together with getAndSet starts monitoring at most once per
                    // process. Classes listed in ExceptionGuard.crashingObjects are skipped.
                    synchronized (cls) {
                        Set set = ExceptionGuard.crashingObjects;
                        if (!set.contains(cls)) {
                            try {
                                if (!MonitorStarter.started.getAndSet(true)) {
                                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                        MonitorStarter.init();
                                    }
                                    if (!set.contains(PeriodicMonitor.class)) {
                                        try {
                                            // Polls every 500 ms starting at once. A scheduling
                                            // failure is reported against PeriodicMonitor only.
                                            PeriodicMonitor.executor.scheduleAtFixedRate(PeriodicMonitor.task, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th2) {
                                            ExceptionGuard.handle(PeriodicMonitor.class, th2);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                // Any failure is handed to ExceptionGuard for MonitorStarter and
                                // does not propagate.
                                ExceptionGuard.handle(cls, th);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception gets past the compiler. The
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
