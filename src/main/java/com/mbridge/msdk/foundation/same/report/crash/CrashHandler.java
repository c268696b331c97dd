package com.mbridge.msdk.foundation.same.report.crash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.kvstore.KeyValueStore;
import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.same.report.CrashReporter;
import com.garrilia.story.android.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CrashHandler implements UncaughtExceptionHandler {
    private static volatile CrashHandler instance;
    private UncaughtExceptionHandler defaultHandler;
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 101) {
                Context context = (Context) CrashHandler.this.contextRef.get();
                if (context != null) {
                    if (message.obj instanceof HashMap) {
                        HashMap hashMap = (HashMap) message.obj;
                        if (hashMap != null) {
                            new CrashReporter(context).upload((String) hashMap.get(StringDecoder.decode("")), (File) hashMap.get(StringDecoder.decode("")));
                        }
                    }
                }
            }
        }
    };
    private Throwable lastThrowable;
    private WeakReference<Context> contextRef;

    private CrashHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler(context);
                }
            }
        }
        return instance;
    }

    public final void register() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private String getStackTraceString(Throwable th) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stackTrace.length; i++) {
            sb.append(stackTrace[i].toString() + "\n");
        }
        return sb.toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        try {
            this.lastThrowable = th;
            SdkConfig loadConfig = ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
            if (loadConfig == null) {
                loadConfig = ConfigCacheManager.getInstance().createDefaultConfig();
            }
            String appName = loadConfig.getAppName() == null ? StringDecoder.decode("") : loadConfig.getAppName();
            List<String> matchGroups = matchGroups(appName, StringDecoder.decode(""));
            if (matchGroups.size() > 0) {
                for (int i = 0; i < matchGroups.size(); i++) {
                    handleException(getStackTraceString(th), matchGroups.get(i), th, thread);
                }
                return;
            }
            handleException(getStackTraceString(th), appName, th, thread);
        } catch (Exception e) {
            killAppDelayed(thread, th);
            e.printStackTrace();
        }
    }

    private String buildCrashInfo(Throwable th, String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            Context context = (Context) this.contextRef.get();
            if (context == null) {
                return "";
            }
            // memory sizes in MiB
            float maxMemory = (float) (((double) Runtime.getRuntime().maxMemory()) * 1.0d / 1048576.0d);
            float totalMemory = (float) (((double) Runtime.getRuntime().totalMemory()) * 1.0d / 1048576.0d);
            float freeMemory = (float) (((double) Runtime.getRuntime().freeMemory()) * 1.0d / 1048576.0d);
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            long usableSpace = externalStorageDirectory.getUsableSpace();
            long totalSpace = externalStorageDirectory.getTotalSpace();
            String usableSize = Formatter.formatFileSize(context, usableSpace);
            String totalSize = Formatter.formatFileSize(context, totalSpace);
            jSONObject.put(StringDecoder.decode(""), String.valueOf(maxMemory));
            jSONObject.put(StringDecoder.decode(""), String.valueOf(totalMemory));
            jSONObject.put(StringDecoder.decode(""), freeMemory);
            jSONObject.put(StringDecoder.decode(""), usableSize);
            jSONObject.put(StringDecoder.decode(""), totalSize);
            jSONObject.put(StringDecoder.decode(""), str);
            String string = KeyValueStore.getInstance().getString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(string)) {
                jSONObject.put(StringDecoder.decode(""), string);
            }
            try {
                jSONObject.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
                jSONObject.put(StringDecoder.decode(""), getVersionCode(context));
                jSONObject.put(StringDecoder.decode(""), getVersionName(context));
                jSONObject.put(StringDecoder.decode(""), getAppLabel(context));
            } catch (Exception unused) {
                jSONObject.put(StringDecoder.decode(""), 0);
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jSONObject.put(StringDecoder.decode(""), "");
            }
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            jSONObject.put(StringDecoder.decode(""), stringWriter.toString());
            String json = jSONObject.toString();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + json);
            return stringBuffer.toString();
        } catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
    }

    private List<String> matchGroups(String str, String str2) {
        ArrayList arrayList = new ArrayList();
        try {
            Matcher matcher = Pattern.compile(str2).matcher(str);
            while (matcher.find()) {
                arrayList.add(matcher.group(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    private void handleException(String str, String str2, Throwable th, Thread thread) {
        if (str.contains(str2)) {
            HashMap saveCrashLog = saveCrashLog();
            if (saveCrashLog != null && saveCrashLog.get(StringDecoder.decode("")) != null) {
                Message obtain = Message.obtain();
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.decode(""), buildCrashInfo(th, (String) saveCrashLog.get(StringDecoder.decode(""))));
                hashMap.put(StringDecoder.decode(""), saveCrashLog.get(StringDecoder.decode("")));
                obtain.obj = hashMap;
                obtain.what = 101;
                this.handler.sendMessage(obtain);
                killAppDelayed(thread, th);
                return;
            }
            return;
        }
        UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }

    private void killAppDelayed(Thread thread, Throwable th) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Process.killProcess(Process.myPid());
    }

    private int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private HashMap<String, Object> saveCrashLog() {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (this.lastThrowable == null) {
            return null;
        }
        String path = FolderManager.getPath(FolderType.CRASH);
        File file = new File(path + StringDecoder.decode(""));
        if (!file.exists()) {
            file.mkdirs();
        }
        String format = new SimpleDateFormat(StringDecoder.decode("")).format(new Date(System.currentTimeMillis()));
        File file2 = new File(path + StringDecoder.decode("") + StringDecoder.decode("") + format + StringDecoder.decode(""));
        try {
            PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file2)));
            printWriter.println(buildCrashInfo(this.lastThrowable, format));
            printWriter.println(StringDecoder.decode(""));
            this.lastThrowable.printStackTrace(printWriter);
            printWriter.close();
            hashMap.put(StringDecoder.decode(""), file2);
            hashMap.put(StringDecoder.decode(""), format);
            return hashMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getVersionName(Context context) {
        String str = "";
        try {
            return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (NameNotFoundException e) {
            Log.e(str, e.getMessage());
            return str;
        }
    }

    private String getAppLabel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return context.getResources().getString(packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
