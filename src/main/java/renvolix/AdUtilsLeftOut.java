// AdUtils's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AdUtils.java, with the lines that enclose them; the fields and constructors that
// they read are AdUtils's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.facebook.FacebookSdk;
import java.io.File;
import java.lang.reflect.Method;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdUtilsLeftOut {
    public static void addSuppressed(Throwable th, Throwable exception) {
        try {
            th.getClass();
            exception.getClass();

            if (th == exception)
                return;

            Integer num = VersionHolder.sdkLevel;
            if (num != null && num < 19) {
                Method method = ReflectHolder.addSuppressedMethod;
                if (method != null) {
                    method.invoke(th, exception);
                }
            } else {
                th.addSuppressed(exception);
            }
        } catch (Throwable th1) {
            throw rethrow(th1);
        }
    }

    public static final CrashReport createAnrReport(String reason, String callstack) {
        String str2;
        CrashReport crashReport = new CrashReport();
        crashReport.type = ReportType.AnrReport;
        Context applicationContext = FacebookSdk.a();
        String packageName = applicationContext.getPackageName();

        try {
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(packageName, 0);
            str2 = packageInfo != null ? packageInfo.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            str2 = null;
        }

        crashReport.appVersion = str2;
        crashReport.reason = reason;
        crashReport.callstack = callstack;

        long timestamp = System.currentTimeMillis() / 1000L;
        crashReport.timestamp = timestamp;

        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf(timestamp));
        sb.append(".json");

        String fileName = sb.toString();
        crashReport.fileName = fileName;

        return crashReport;
    }

    public static final CrashReport createCrashReport(Throwable exception, ReportType reportType) {
        String str2;

        CrashReport crashReport = new CrashReport();
        crashReport.type = reportType;
        Context applicationContext = FacebookSdk.a();
        String packageName = applicationContext.getPackageName();

        try {
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(packageName, 0);
            str2 = packageInfo != null ? packageInfo.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            str2 = null;
        }

        crashReport.appVersion = str2;
        Throwable cause = exception.getCause();
        String reason = cause == null ? exception.toString() : String.valueOf(cause);


        crashReport.reason = reason;

        JSONArray callstack = new JSONArray();
        Throwable lastThrowable = null;

        // Walks the cause chain, stopping at a throwable that is its own cause.
        for(Throwable throwable = exception; throwable != null && throwable != lastThrowable; ) {
            for (StackTraceElement ste : throwable.getStackTrace()) {
                JSONArray jSONArray = callstack;
                String frame = ste.toString();

                jSONArray.put(frame);
            }

            Throwable next = throwable.getCause();
            lastThrowable = throwable;
            throwable = next;
        }

        String stack = callstack.toString();
        crashReport.callstack = stack;
        long timestamp = System.currentTimeMillis() / 1000L;

        crashReport.timestamp = timestamp;

        StringBuffer prefixBuilder = new StringBuffer("");
        switch (reportType.ordinal()) {
            case 1:
                prefixBuilder.append("analysis_log_");
                break;
            case 2:
                prefixBuilder.append("");
                break;
            case 3:
                prefixBuilder.append("crash_log_");
                break;
            case 4:
                prefixBuilder.append("shield_log_");
                break;
            case 5:
                prefixBuilder.append("thread_check_log_");
                break;
            default:
                prefixBuilder.append("Unknown");
        }

        String timestampString = String.valueOf(timestamp);
        String fileString = prefixBuilder.append(timestampString).append(".json").toString();
        crashReport.fileName = fileString;

        return crashReport;
    }

    public static final CrashReport readLogFile(File file) {
        ReportType reportType;
        file.getClass();
        CrashReport crashReport = new CrashReport();
        String fileName = file.getName();
        fileName.getClass();
        crashReport.fileName = fileName;

        if (TextMatch.startsWithFlag(fileName, "crash_log_", false)) {
            reportType = ReportType.CrashReport;
        } else {
            if (TextMatch.startsWithFlag(fileName, "shield_log_", false)) {
                reportType = ReportType.CrashShield;
            } else if (TextMatch.startsWithFlag(fileName, "thread_check_log_", false)) {
                reportType = ReportType.ThreadCheck;
            } else if (TextMatch.startsWithFlag(fileName, "analysis_log_", false)) {
                reportType = ReportType.Analysis;
            }
            else
                reportType = TextMatch.startsWithFlag(fileName, "", false) ? ReportType.AnrReport : ReportType.Unknown;
        }

        crashReport.type = reportType;
        JSONObject jsonObject = CrashReportStore.loadJson(fileName);

        if (jsonObject == null) {
            return crashReport;
        }

        crashReport.timestamp = jsonObject.optLong("timestamp", 0L);
        crashReport.appVersion = jsonObject.optString("app_version", null);
        crashReport.reason = jsonObject.optString("reason", null);
        crashReport.callstack = jsonObject.optString("callstack", null);
        crashReport.featureNames = jsonObject.optJSONArray("feature_names");

        return crashReport;
    }

}
