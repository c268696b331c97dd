// ErrorHandler's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ErrorHandler.java, with the lines that enclose them; the fields and constructors that
// they read are ErrorHandler's, which keeps its other roles. Left out of the build.
package renvolix;

import android.util.Log;
import com.facebook.FacebookSdk;
import com.huawei.hms.mlsdk.common.MLException;
import java.io.ByteArrayOutputStream;
import java.io.File;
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

public final class ErrorHandlerLeftOut implements Consumer2, PixelRegionCheck, com.facebook.internal.r, ByteMatcher, Transformer, Mapper, GenericCallbacks.Callback {
    public static void throwMLException(int code, String message) throws MLException {
        throw new MLException(message, code);
    }

    public static void throwPathException(String str, Object obj, Object obj2) {
        // The message ends with " at path " and obj2.
        String str2 = new StringBuilder(str).append(obj).append(" at path ").append(obj2).toString();
        throw new ErrorResult(str2);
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
    public void b(boolean z6) {
        // Does nothing when z6 is false. Kind 4 installs crash handling and uploads crash-shield
        // reports, kind 5 uploads error reports, and other kinds start monitoring once.
        switch (this.kind) {
            case 4:
                if (z6) {
                    // Under CrashHandler.lock, a handler is installed only if none exists yet. A
                    // repeat call only logs a warning.
                    synchronized (CrashHandler.lock) {
                        FacebookSdk facebookSdk = FacebookSdk.a;
                        if (com.facebook.s0.b()) {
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
                    com.facebook.internal.u features = com.facebook.internal.u.a;
                    if (com.facebook.internal.u.b(com.facebook.internal.s.CrashShield)) {
                        CrashShieldState.enabled = true;
                        if (com.facebook.s0.b() && !com.facebook.internal.r0.x()) {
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
                                        String str = com.facebook.i0.j;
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
                                String str3 = com.facebook.i0.j;
                                com.facebook.internal.r0.F(batch);
                                new com.facebook.j0(batch).executeOnExecutor(FacebookSdk.c(), new Void[0]);
                            }
                        }
                        // ExceptionGuard is enabled even when nothing was uploaded.
                        ExceptionGuard.enabled = true;
                    }
                    com.facebook.internal.u threadCheckFeatures = com.facebook.internal.u.a;
                    com.facebook.internal.u.b(com.facebook.internal.s.ThreadCheck);
                    return;
                }
                return;
            case 5:
                if (z6) {
                    FacebookSdk facebookSdk2 = FacebookSdk.a;
                    if (com.facebook.s0.b() && !com.facebook.internal.r0.x()) {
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
                    AtomicBoolean atomicBoolean = MonitorStarter.started;
                    Class<MonitorStarter> cls = MonitorStarter.class;
                    // The class lock together with getAndSet starts monitoring at most once per
                    // process. Classes listed in ExceptionGuard.blockedClasses are skipped.
                    synchronized (cls) {
                        Set set = ExceptionGuard.blockedClasses;
                        if (!set.contains(cls)) {
                            try {
                                if (!MonitorStarter.started.getAndSet(true)) {
                                    FacebookSdk facebookSdk3 = FacebookSdk.a;
                                    if (com.facebook.s0.b()) {
                                        MonitorStarter.init();
                                    }
                                    int marker = PeriodicMonitor.marker;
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

}
