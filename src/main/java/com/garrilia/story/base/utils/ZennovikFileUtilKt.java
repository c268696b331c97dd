/*
 * Static file helpers for deleting a file or directory tree, totalling sizes in bytes or
 * megabytes, reading free space on the data partition and choosing an image by ratio. Image choice
 * works in two steps: takeResChildPaths lists the candidate files in a folder, then
 * takeRightImgRes maps a ratio to a size tag and findRightImgPath returns the first listed path
 * carrying that tag.
 */
package com.garrilia.story.base.utils;

import android.os.Environment;
import android.os.StatFs;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ZennovikFileUtilKt {
    private static final String TAG = "zennovikFileUtil";

    /**
     * 删除指定路径的文件
     */
    public static synchronized void deleteDir(String path) {
        // A null or empty path does nothing. The lock is on the class, so concurrent deleteDir
        // calls run one at a time, but direct deleteFile calls are not guarded.
        if (path == null || path.length() == 0) {
            return;
        }
        File file = new File(path);
        deleteFile(file);
    }

    /**
     * Children go first and the directory itself last, because File.delete cannot remove a
     * non-empty directory. Delete results are ignored, so a failed delete goes unreported.
     */
    public static void deleteFile(File file) {
        String name = file.getName();
        if (!file.exists()) {
            return;
        }
        // listFiles returns null for a plain file, so a file argument goes straight to its own
        // delete.
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            //空文件夹
        } else {
            for (File file1 : files) {
                if (file1.isFile()) {
                    file1.delete();
                } else if (file1.isDirectory()) {
                    deleteFile(file1);
                }
            }
        }
        file.delete();
    }


    /**
     * 获取手机内部可用存储空间
     */
    public static long getAvailableInternalSize() {
        File data = Environment.getDataDirectory();
        StatFs statFs = new StatFs(data.getPath());
        return statFs.getAvailableBytes();
    }

    /**
     * Gives the length of an existing file that is not a directory, and 0 otherwise.
     */
    private static long getFileSize(File f) {
        long size = 0;
        if (f.exists() && !f.isDirectory()) {
            size += f.length();
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * 取得文件夹大小
     */
    public static long getFilesSize(File f) {
        long size = 0;
        if (!f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return getFileSize(f);
        } else {
            // A directory's size is the recursive sum of its children. A null listing counts as 0.
            File[] flist = f.listFiles();
            if (flist != null) {// 遍历文件夹中的子文件
                for (File value : flist) {// 递归调用，得到所有文件的大小，并累加到size上
                    if (value.isFile()) {
                        size += getFileSize(value);
                    } else if (value.isDirectory()) {
                        size += getFilesSize(value);
                    }
                }
            }
        }
        return size;// 返回文件夹的大小
    }

    public static float getFilesSizeToMb(String filePath) {
        long length = getFilesSize(new File(filePath));
        // Converts bytes to megabytes, for example 3145728 / 1024 / 1024 = 3.0.
        double round = length / 1024.0 / 1024.0;
        return (float) round;
    }

    /**
     * 自适应图片资源列表获取
     */
    public static List<String> takeResChildPaths(String folderPath) {
        // Returns null, not an empty list, when the path is empty or is not an existing directory.
        // A directory with no matching files gives an empty list.
        if (folderPath == null || folderPath.length() == 0) {
            return null;
        }
        File parentFile = new File(folderPath);
        if (!parentFile.exists() || !parentFile.isDirectory()) {
            return null;
        }
        List<String> list = new ArrayList<>();
        File[] files = parentFile.listFiles();
        if (files != null) {
            for (File file : files) {
                // Keeps png, jpg and jpeg files, matching the extension case-insensitively, and
                // also keeps any name containing vk-filter, whatever its extension.
                if (FilesKt.getExtension(file).equalsIgnoreCase("png")
                        || FilesKt.getExtension(file).equalsIgnoreCase("jpg")
                        || FilesKt.getExtension(file).equalsIgnoreCase("jpeg")
                        || StringsKt.contains(file.getName(), "vk-filter", false)) {
                    list.add(file.getAbsolutePath());
                }
            }
        }
        return list;
    }

    public static final String findRightImgPath(List<String> list, String sizeStr) {
        for (String str : list) {
            // Returns the first path in list order that ends with the tag plus an image extension.
            // A path containing vk-filter matches every tag, so if it comes earlier in the list it
            // wins.
            if (StringsKt.endsWith(str, sizeStr + ".png", false) || StringsKt.endsWith(str, sizeStr + ".jpg", false) || StringsKt.endsWith(str, sizeStr + ".jpeg", false) || StringsKt.contains(str, "vk-filter", false)) {
                return str;
            }
        }
        return null;
    }

    public static String takeRightImgRes(float ratio, List<String> imgRes) {
        if (imgRes == null || imgRes.isEmpty()) {
            return null;
        }
        float inRatio = ratio;
        // The comparisons are strict. For example, 1.2 is not above 1.55556 but is above 1.11111,
        // so it picks 3_4, while exactly 0.625 falls through to 16_9.
        if (inRatio > 1.55556f) {
            return findRightImgPath(imgRes, "9_16");
        } else if (inRatio > 1.11111F) {
            return findRightImgPath(imgRes, "3_4");
        } else if (inRatio > 0.88889F) {
            return findRightImgPath(imgRes, "1_1");
        } else if (inRatio > 0.625f) {
            return findRightImgPath(imgRes, "4_3");
        } else {
            return findRightImgPath(imgRes, "16_9");
        }
    }
}
