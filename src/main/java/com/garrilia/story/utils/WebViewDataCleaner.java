package com.garrilia.story.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import renvolix.CrashUtils;
import renvolix.RomUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Set;

/**
 * 处理 WebView 数据目录锁文件的工具类
 */
public final class WebViewDataCleaner {

    /**
     * 检查 WebView 数据目录的锁文件，无法加锁时重新创建
     */
    public static final void cleanWebViewData(Context context) {
        if (context == null) {
            return;
        }
        try {
            String currentProcessName = CrashUtils.getProcessName();
            // 只在 Android 9.0 及以上版本操作
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Set<String> needLockedDir = new HashSet<String>();
                String dataDirPath = context.getDataDir().getAbsolutePath();
                String primaryDirPart = StringDecoder.decode("");
                String alternateDirPart = StringDecoder.decode("");
                String pathSuffix = StringDecoder.decode("");
                // 判断是否是主进程
                if (!TextUtils.equals(context.getPackageName(), currentProcessName)) {
                    // 非主进程时将 WebView 的 dataDirectorySuffix 设置为当前进程名称
                    if (TextUtils.isEmpty(currentProcessName)) {
                        currentProcessName = context.getPackageName();
                    }
                    WebView.setDataDirectorySuffix(currentProcessName);
                    String webviewDataDirName = StringDecoder.decode("") + currentProcessName;

                    needLockedDir.add(dataDirPath + primaryDirPart + webviewDataDirName + pathSuffix);
                    if (RomUtils.hasRomPropB()) {
                        needLockedDir.add(dataDirPath + alternateDirPart + webviewDataDirName + pathSuffix);
                    }
                } else {
                    // 主进程时同时检查不带和带进程名后缀的目录
                    String webviewDataDirName = StringDecoder.decode("") + currentProcessName;
                    needLockedDir.add(dataDirPath + primaryDirPart + pathSuffix);
                    needLockedDir.add(dataDirPath + primaryDirPart + webviewDataDirName + pathSuffix);
                    if (RomUtils.hasRomPropB()) {
                        needLockedDir.add(dataDirPath + alternateDirPart + pathSuffix);
                        needLockedDir.add(dataDirPath + alternateDirPart + webviewDataDirName + pathSuffix);
                    }
                }

                // 只处理第一个存在的锁文件
                for(String dir:needLockedDir) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + dir);
                    }
                    File lockDirFile = new File(dir);
                    if (lockDirFile.exists()) {
                        tryLockFile(lockDirFile);
                        break;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static final void tryLockFile(File lockDirFile) {
        try {
            FileLock fileLock = new RandomAccessFile(lockDirFile, StringDecoder.decode("")).getChannel().tryLock();
            fileLock.close();
        } catch (Exception e) {
            e.printStackTrace();
            // 加锁失败时删除并重新创建该文件
            createFileIfMissing(lockDirFile, lockDirFile.exists() ? lockDirFile.delete() : false);
        }
    }

    private static final void createFileIfMissing(File lockDirFile, boolean deleted) {
        try {
            if (deleted && !lockDirFile.exists()) {
                lockDirFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private static final String TAG = StringDecoder.decode("");
}
