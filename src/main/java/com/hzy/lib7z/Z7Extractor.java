/*
 * Unpacks 7z archives, from a file path or an app asset, into a destination directory using Apache
 * Commons Compress, and reports progress through an optional IExtractCallback. The public entry
 * points check their inputs, make sure the destination directory exists through prepareOutPath,
 * and then pass into extractFile. extractFile runs extractArchive and turns any exception into an
 * error code. extractFile and extractAsset return 0 on success or one of the two error codes, and
 * the same code goes to onError when a callback is given. Asset extraction first copies the asset
 * to a temporary file inside the destination and deletes it afterwards.
 */
package com.hzy.lib7z;

import android.content.res.AssetManager;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;

import renvolix.ErrorReporter;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.attribute.FileTime;

public class Z7Extractor {

    /**
     * Gates the Log.e calls in the catch blocks, so stack traces are logged only when this flag is
     * true.
     */
    private static final boolean DEBUG = AppConfig.DEBUG;

    private static final String TAG = "AndUn7z";
    /**
     * A 64 KiB buffer (65536 bytes), allocated once per archive or asset copy and reused for every
     * chunk.
     */
    private static final int BUFFER_SIZE = 0x00010000;

    public static final long DEFAULT_IN_BUF_SIZE = 0x01000000;

    public static final int ERROR_CODE_PATH_ERROR = 999; // 路径错误
    public static final int ERROR_CODE_EXTRACT_ERROR = 998; // 解压错误


    // 解压文件到文件夹
    public static void extract7z(String sevenZPath, String dstDirectoryPath,
                                 IExtractCallback extractCallBack, boolean deleteOnExit, boolean overlap) {
        // A null path leaves sevenZFile null, and both the validation below and the deleteOnExit
        // cleanup check for that.
        File sevenZFile = null == sevenZPath ? null : new File(sevenZPath);
        try {
            if (null == sevenZFile || !sevenZFile.isFile() || null == dstDirectoryPath || dstDirectoryPath.isEmpty()) {
                notifyError(extractCallBack, ERROR_CODE_PATH_ERROR, "File Path Error!");
                return;
            }
            File dstDirectoryFile = new File(dstDirectoryPath);
            // An existing non-directory at the destination is replaced only when overlap is true
            // and the delete succeeds; otherwise the call stops with a path error.
            if (dstDirectoryFile.exists() && !dstDirectoryFile.isDirectory()) {
                if (!overlap || !dstDirectoryFile.delete()) {
                    notifyError(extractCallBack, ERROR_CODE_PATH_ERROR, "Output path is not a directory");
                    return;
                }
            }
            if (!prepareOutPath(dstDirectoryPath)) {
                notifyError(extractCallBack, ERROR_CODE_PATH_ERROR, "Cannot create output directory");
                return;
            }
            // The return code of extractFile is dropped here, so the outcome reaches the caller
            // only through the callback.
            extractFile(sevenZPath, dstDirectoryPath, extractCallBack);
        } finally {
            // Runs on every exit, including the early returns for bad paths, so with deleteOnExit
            // the source archive is removed even when nothing was extracted.
            if (deleteOnExit && null != sevenZFile) {
                sevenZFile.delete();
            }
        }
    }

    private static void extractArchive(File archiveFile, File dstDirectoryFile, IExtractCallback extractCallBack) throws IOException {
        // The archive is read through the FileInputStream's channel, and try-with-resources closes
        // both the SevenZFile and the stream even when an entry fails.
        try (FileInputStream archiveInput = new FileInputStream(archiveFile);
                SevenZFile archive = new SevenZFile(archiveInput.getChannel())) {
            if (null != extractCallBack) {
                extractCallBack.onStart();
                // onGetFileNum receives the count of all entries, including directories and links
                // that the loop later skips, so it can exceed the number of onProgress calls.
                extractCallBack.onGetFileNum(countEntries(archive));
            }
            byte[] buffer = new byte[BUFFER_SIZE];
            SevenZArchiveEntry entry;
            // getNextEntry advances the reader, so archive.read below returns only the current
            // entry's bytes and reports -1 at that entry's end.
            while ((entry = archive.getNextEntry()) != null) {
                // Symbolic link entries are skipped entirely, so they produce no file and no
                // progress callback.
                if (isSymbolicLink(entry)) {
                    continue;
                }
                File outputFile = resolveOutputFile(dstDirectoryFile, entry.getName());
                // An entry whose name resolves outside the destination is skipped and reported,
                // and the rest of the archive is still extracted.
                if (null == outputFile) {
                    continue;
                }
                if (entry.isDirectory()) {
                    // A directory that already exists is accepted; a failure to create one aborts
                    // the archive with an IOException, which extractFile maps to
                    // ERROR_CODE_EXTRACT_ERROR.
                    if (!outputFile.isDirectory() && !outputFile.mkdirs()) {
                        throw new IOException("Cannot create directory: " + entry.getName());
                    }
                    continue;
                }

                File parentFile = outputFile.getParentFile();
                if (null != parentFile && !parentFile.isDirectory() && !parentFile.mkdirs()) {
                    throw new IOException("Cannot create directory: " + parentFile.getAbsolutePath());
                }
                // The output file is created or truncated even for entries without a stream, so
                // empty files in the archive become zero-length files.
                try (FileOutputStream output = new FileOutputStream(outputFile)) {
                    if (entry.hasStream()) {
                        int read;
                        while ((read = archive.read(buffer)) != -1) {
                            if (read > 0) {
                                output.write(buffer, 0, read);
                            }
                        }
                    }
                }
                // Entries without a stored modification time keep the current one
                if (entry.getHasLastModifiedDate()) {
                    FileTime lastModified = entry.getLastModifiedTime();
                    if (lastModified != null) {
                        outputFile.setLastModified(lastModified.toMillis());
                    }
                }
                if (null != extractCallBack) {
                    // Progress is reported once per written file, using the uncompressed size from
                    // the entry rather than the bytes counted in the loop.
                    extractCallBack.onProgress(entry.getName(), entry.getSize());
                }
            }
        }
    }

    public static int extractAsset(AssetManager assetManager, String assetPath, String dstDirectoryPath, IExtractCallback extractCallBack) {
        if (null == assetManager || null == assetPath || assetPath.isEmpty() || null == dstDirectoryPath || dstDirectoryPath.isEmpty()) {
            return notifyError(extractCallBack, ERROR_CODE_PATH_ERROR, "File Path Error!");
        }
        File dstDirectoryFile = new File(dstDirectoryPath);
        // Unlike extract7z, an existing non-directory at the destination is never deleted here;
        // prepareOutPath just returns false.
        if (!prepareOutPath(dstDirectoryPath)) {
            return notifyError(extractCallBack, ERROR_CODE_PATH_ERROR, "Cannot create output directory");
        }
        File tempArchive = null;
        try {
            // The temporary copy sits inside the destination directory next to the extracted files
            // until the finally block deletes it.
            tempArchive = File.createTempFile("asset-7z-", ".7z", dstDirectoryFile);
            try (InputStream assetInput = assetManager.open(assetPath);
                    OutputStream tempOutput = new FileOutputStream(tempArchive)) {
                // Both streams are closed before extraction starts, so the archive file is
                // complete on disk when extractFile opens it.
                copy(assetInput, tempOutput);
            }
            return extractFile(tempArchive.getAbsolutePath(), dstDirectoryPath, extractCallBack);
        } catch (Exception ex) {
            if (DEBUG) {
                Log.e(TAG, "7z asset extraction failed", ex);
            }
            // When the exception has no message, its simple class name is sent instead, so onError
            // gets a non-null message.
            return notifyError(extractCallBack, ERROR_CODE_EXTRACT_ERROR, ex.getMessage() == null ? ex.getClass().getSimpleName() : ex.getMessage());
        } finally {
            if (null != tempArchive) {
                // The temp archive is removed whether extraction succeeded, failed, or the copy
                // threw.
                tempArchive.delete();
            }
        }
    }

    private static boolean prepareOutPath(String dstDirectoryPath) {
        File dstDirectoryFile = new File(dstDirectoryPath);
        // True when the path is already a directory, or when it did not exist and mkdirs created
        // it; an existing regular file gives false.
        return dstDirectoryFile.isDirectory() || (!dstDirectoryFile.exists() && dstDirectoryFile.mkdirs());
    }

    private static int countEntries(SevenZFile archive) {
        int count = 0;
        // getEntries returns the entry list read from the archive header, so counting here does
        // not move the getNextEntry position used by the read loop.
        for (SevenZArchiveEntry entry : archive.getEntries()) {
            count++;
        }
        return count;
    }

    /**
     * 7z keeps a Unix mode in the high 16 bits of the attributes (p7zip), where 0xA000 marks a link.
     */
    private static boolean isSymbolicLink(SevenZArchiveEntry entry) {
        // For example, attributes 0xA1ED8020 shifted right by 16 give 0xA1ED, and masking gives
        // 0xA000, so the entry counts as a link; an entry without Windows attributes is never
        // treated as a link.
        return entry.getHasWindowsAttributes() && ((entry.getWindowsAttributes() >>> 16) & 0xF000) == 0xA000;
    }

    private static File resolveOutputFile(File dstDirectoryFile, String entryName) throws IOException {
        // Both paths are made canonical, so ".." segments and symbolic links are resolved before
        // the comparison.
        File root = dstDirectoryFile.getCanonicalFile();
        // A null name resolves to the root directory itself.
        File outputFile = new File(root, null == entryName ? "" : entryName).getCanonicalFile();
        String rootPath = root.getPath();
        String outputPath = outputFile.getPath();
        // The separator suffix stops a sibling such as /data/out2 from passing as inside
        // /data/out; an entry that resolves exactly to the root is allowed.
        if (!outputPath.equals(rootPath) && !outputPath.startsWith(rootPath + File.separator)) {
            ErrorReporter.reportError("Archive entry escapes output directory: " + entryName);
            return null;
        }
        return outputFile;
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = input.read(buffer)) != -1) {
            if (read > 0) {
                output.write(buffer, 0, read);
            }
        }
    }

    public static int extractFile(String sevenZPath, String dstDirectoryPath, IExtractCallback extractCallBack) {
        // Null or empty paths fail before any file system access.
        if (null == sevenZPath || sevenZPath.isEmpty() || null == dstDirectoryPath || dstDirectoryPath.isEmpty()) {
            return notifyError(extractCallBack, ERROR_CODE_PATH_ERROR, "File Path Error!");
        }
        File sevenZFile = new File(sevenZPath);
        File dstDirectoryFile = new File(dstDirectoryPath);
        // A missing archive and a destination that cannot be created share the same error code and
        // message.
        if (!sevenZFile.isFile() || !prepareOutPath(dstDirectoryPath)) {
            return notifyError(extractCallBack, ERROR_CODE_PATH_ERROR, "File Path Error!");
        }
        try {
            extractArchive(sevenZFile, dstDirectoryFile, extractCallBack);
            if (null != extractCallBack) {
                extractCallBack.onSucceed();
            }
            // 0 means success; onSucceed is called only after every entry was processed without an
            // exception.
            return 0;
        } catch (Exception ex) {
            if (DEBUG) {
                Log.e(TAG, "7z extraction failed", ex);
            }
            return notifyError(extractCallBack, ERROR_CODE_EXTRACT_ERROR, ex.getMessage() == null ? ex.getClass().getSimpleName() : ex.getMessage());
        }
    }

    private static int notifyError(IExtractCallback extractCallBack, int code, String message) {
        if (null != extractCallBack) {
            extractCallBack.onError(code, message);
        }
        // Returns the code it reports, so callers can notify and return in one statement.
        return code;
    }

    public static String getLzmaVersion() {
        // A fixed string, not read from the library at runtime.
        return "XZ 1.10";
    }

}
