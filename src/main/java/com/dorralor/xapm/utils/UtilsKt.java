package com.dorralor.xapm.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.garrilia.story.android.StringDecoder;
import com.dorralor.xapm.ForegroundType;

import kotlin.text.Charsets;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

import renvolix.CrashUtils;
import renvolix.PackageInfoUtil;

public final class UtilsKt {

    public static final String PREF_XAPM = StringDecoder.decode("");
    public static final String KEY_FIRST_LAUNCH = StringDecoder.decode("");

    public static Object lock = new Object();
    public static volatile String currentProcessName;

    public static final String bytesToHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        int length = data.length;

        for (int index = 0; index < length; ++index) {
            int i = data[index];
            if (i < 0) {
                i += 256;
            }
            if (i < 16) {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(Integer.toHexString(i));
        }
        String hex = sb.toString();
        return hex;
    }

    public static final void closeStream(Closeable stream) {

        try {
            stream.close();
        } catch (IOException e) {
            ALog log = ALog.INSTANCE;
            String message = e.toString();
            log.e(StringDecoder.decode(""), message);
        }
    }

    public static final String getCurProcessName() {
        if (currentProcessName != null) {
            return currentProcessName;
        } else {
            synchronized (lock) {
                currentProcessName = CrashUtils.getProcessName();
            }
            return currentProcessName;
        }
    }

    public static final String getCurrentProcessName() {
        return currentProcessName;
    }

    public static final String getDataMd5(String data) {
        String fallback = "";

        String msg;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] bytes = data.getBytes(Charsets.UTF_8);
            messagedigest.update(bytes);
            byte[] digest = messagedigest.digest();
            msg = bytesToHex(digest);
        } catch (Exception e) {
            ALog log = ALog.INSTANCE;
            String error = e.toString();
            log.e(StringDecoder.decode(""), error);
            msg = fallback;
        }

        return msg;
    }

    public static final FirstStartType getFirstLaunchType(Context context) {
        if (!PackageInfoUtil.isFirstInstall(context)) {
            return FirstStartType.em_notFirstStart;
        }
        SharedPreferences sp = context.getSharedPreferences(PREF_XAPM, Context.MODE_PRIVATE);
        if (sp == null) {
            return FirstStartType.em_unKnow;
        }
        return sp.getBoolean(KEY_FIRST_LAUNCH, true) ? FirstStartType.em_firstStart : FirstStartType.em_notFirstStart;
    }

    public static final ForegroundType getForeGroundType(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(""));
        ActivityManager manager = (ActivityManager) (!(service instanceof android.app.ActivityManager) ? null : service);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = null;
        if (manager != null) {
            runningAppProcesses = manager.getRunningAppProcesses();
        }
        if (runningAppProcesses == null || runningAppProcesses.size() <= 0) {
            return ForegroundType.TYPE_UN_KNOW;
        }

        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();

        ActivityManager.RunningAppProcessInfo next;
        do {
            if (!iterator.hasNext()) {
                return ForegroundType.TYPE_UN_KNOW;
            }

            next = iterator.next();
        } while (((next != null ? next.processName : null) == null || !next.processName.equals(context.getPackageName())));

        return next.importance == 400 ?
                ForegroundType.TYPE_BACKGROUND : ForegroundType.TYPE_FOREGROUND;
    }

    //..get lock and setCurrentProcessName
    public static final Object getLock() {
        return lock;
    }

    public static final void setCurrentProcessName(String mcurrentProcessName) {
        currentProcessName = mcurrentProcessName;
    }

    public static final void setEverLaunched(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_XAPM, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putBoolean(KEY_FIRST_LAUNCH, false);
            }
            if (editor != null) {
                editor.apply();
            }
        }

    }

    public static final void setLock(Object lock) {
        UtilsKt.lock = lock;
    }

}
