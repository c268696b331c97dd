package com.garrilia.story.database;

import android.database.Cursor;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.util.ClipUtil;

import renvolix.BuildConfig;
import kotlin.jvm.internal.Intrinsics;
import renvolix.StoragePaths;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

/**
 * 数据库回调，用于扫描已存在的故事文件并插入数据库
 */
public final class StoryDatabaseCallback {

public static final String TAG = StringDecoder.decode("");

private static final boolean DEBUG = BuildConfig.DEBUG;

public static final StoryDatabaseCallback INSTANCE = new StoryDatabaseCallback();

private StoryDatabaseCallback() {
}

/**
 * 检查files目录下是否存在故事文件夹
 * @return true 如果存在故事文件夹，否则 false
 */
private boolean hasStoryFolder() {
    String filesDir = StoragePaths.getFilesDir();
    if (filesDir == null || filesDir.isEmpty()) {
        return false;
    }
    
    File filesDirFile = new File(filesDir);
    if (DEBUG) {
        Log.d(TAG, StringDecoder.decode("") + filesDir);
        Log.d(TAG, StringDecoder.decode("") + filesDirFile.exists());
    }
    if (filesDir.isEmpty() || !filesDirFile.exists()) {
        return false;
    }
    
    File[] files = filesDirFile.listFiles();
    if (DEBUG) {
        Log.d(TAG, StringDecoder.decode("") + (files != null ? files.length : "null"));
    }
    if (files == null || files.length == 0) {
        return false;
    }
    
    for (File file : files) {
        if (file.isDirectory()) {
            File jsonFile = new File(file.getAbsolutePath() + File.separator + StringDecoder.decode(""));
            if (jsonFile.exists()) {
                return true;
            }
        }
    }
    
    return false;
}

/**
 * 扫描并插入所有故事文件到数据库（全量扫描）
 * @param db 数据库实例
 */
private void scanStoryFiles(SupportSQLiteDatabase db) {
    long scanStartTime = System.currentTimeMillis();
    if (DEBUG) {
        Log.d(TAG, StringDecoder.decode(""));
        Log.d(TAG, StringDecoder.decode("") + Thread.currentThread());
    }
    
    String filesDir = StoragePaths.getFilesDir();
    if (filesDir == null || filesDir.isEmpty()) {
        return;
    }
    
    File filesDirFile = new File(filesDir);
    if (DEBUG) {
        Log.d(TAG, StringDecoder.decode("") + filesDir);
        Log.d(TAG, StringDecoder.decode("") + filesDirFile.exists());
    }
    if (filesDir.isEmpty() || !filesDirFile.exists()) {
        return;
    }
    
    File[] files = filesDirFile.listFiles();
    if (DEBUG) {
        Log.d(TAG, StringDecoder.decode("") + (files != null ? files.length : "null"));
    }
    if (files == null || files.length == 0) {
        return;
    }
    
    for (File dirFile : files) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + dirFile.getAbsolutePath());
        }
        
        if (dirFile.isFile()) {
            continue;
        }
        
        String dirName = dirFile.getName();
        List<String> ar = StringsKt.split(dirName, new String[]{StringDecoder.decode("")}, false, 0);
        long midis;
        String typ;
        try {
            midis = Long.parseLong(ar.get(0));
            typ = ar.get(1);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // 文件夹名不是"数字+分隔符+类型"，跳过该文件夹
            continue;
        }

        String fullPath = dirFile.getAbsolutePath();
        String fullMiniaturePath = dirFile.getAbsolutePath() + File.separator + StringDecoder.decode("");
        String fullVideoPath = dirFile.getAbsolutePath() + File.separator + StringDecoder.decode("");
        
        StoryMediaFile storyFile = ClipUtil.INSTANCE.probeMediaFile(fullVideoPath);

        float ratio = 1.0f;
        if (storyFile != null) {
            ratio = (float) storyFile.getWidth() / (float) storyFile.getHeight();
        }
        
        // 插入数据到数据库
        try {
            db.execSQL(StringDecoder.decode(""), new Object[]{
                    typ,
                    fullVideoPath,
                    midis,
                    fullPath,
                    fullMiniaturePath,
                    0,
                    ratio});
        } catch (Exception ignored) {
            // 插入失败，跳过
        }
    }
    
    if (DEBUG) {
        long scanEndTime = System.currentTimeMillis();
        Log.d(TAG, StringDecoder.decode("") + (scanEndTime - scanStartTime));
    }
}

/**
 * 执行 SQL 语句并扫描故事文件（全量插入）
 * @param db 数据库实例
 */
public void onCreate(@NotNull SupportSQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, StringDecoder.decode(""));
    db.execSQL(StringDecoder.decode(""));
    scanStoryFiles(db);
}

/**
 * 执行 SQL 语句
 * @param db 数据库实例
 */
public void onOpen(@NotNull SupportSQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, StringDecoder.decode(""));
    
    db.execSQL(StringDecoder.decode(""));
    if (DEBUG) {
        Log.d(TAG, StringDecoder.decode(""));
    }
}

/**
 * 检查查询结果是否为空，为空且存在故事文件夹时扫描文件并插入
 * @param db 数据库实例
 */
public void checkAndRepair(@NotNull SupportSQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, StringDecoder.decode(""));
    
    if (DEBUG) {
        Log.d(TAG, StringDecoder.decode(""));
    }
    
    Cursor cursor = null;
    try {
        cursor = db.query(StringDecoder.decode(""));

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") 
                    + (cursor != null ? cursor.getCount() : null));
        }

        if (cursor != null && cursor.getCount() <= 0) {

            boolean hasStoryFolder = hasStoryFolder();
            if (hasStoryFolder) {
                scanStoryFiles(db);
            }
        }

    } catch (Exception e) {
        // 忽略异常
    } finally {
        if (cursor != null) {
            cursor.close();
        }
    }
}

}
