/*
 * Keeps cached values as files in one directory, tracks each key in an access-ordered map, and
 * records every edit, read and removal as a line in an append-only journal so the state can be
 * replayed later. open first recovers a backup journal if needed. It then replays the journal
 * through readJournal, readJournalLine and processJournal, or starts a fresh journal when none
 * exists or replay fails. edit writes a DIRTY line and hands out an editor; completeEdit renames
 * dirty files to clean ones, adjusts size and logs CLEAN or REMOVE. When size passes maxSize or
 * obsolete journal lines pile up, a cleanup task goes to a single-thread executor; edit, get,
 * close and completeEdit lock on the cache instance.
 */
package renvolix;

import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DiskLruCache implements Closeable {

    public final int appVersion;
    public final File directory;
    public final File journalFile;
    public final File journalFileBackup;
    public final File journalFileTmp;
    public final int valueCount;
    /**
     * The third constructor argument true makes iteration follow access order, so the first key is
     * the least recently used; trimToSize evicts from the front, and every get here or while
     * replaying the journal moves a key to the back.
     */
    public final LinkedHashMap<String, DiskLruCacheEntry> lruEntries = new LinkedHashMap(0, 0.75f, true);
    /**
     * Submitted to the executor whenever the cache is over maxSize or needsRebuild reports too
     * many obsolete journal lines.
     */
    public final CleanupRunnable cleanupRunnable;
    public final ThreadPoolExecutor executorService;
    /**
     * Null before a journal is opened and after close; edit, get and trimToSize treat null as a
     * closed cache.
     */
    public BufferedWriter journalWriter;
    /**
     * Counts journal lines that no longer describe current state, such as READ lines, finished
     * edits and removals; needsRebuild compares it with the entry count.
     */
    public int redundantOpCount;
    public final long maxSize;
    /**
     * Sum of the recorded lengths of all clean files, kept up to date on commit and eviction and
     * recomputed from the journal in processJournal.
     */
    public long size = 0;
    /**
     * Incremented only when an edit commits successfully.
     */
    public long successCount = 0;

    public DiskLruCache(File directory, long maxSize) {
        this.cleanupRunnable = new CleanupRunnable(this, 0);
        // Core size 0, maximum 1 and an unbounded queue mean at most one worker runs queued tasks
        // in order, and the worker ends after 60 seconds idle.
        this.executorService = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new CacheThreadFactory());
        this.directory = directory;
        // appVersion and valueCount are both fixed at 1 and are written into and checked against
        // the journal header.
        this.appVersion = 1;
        this.journalFile = new File(directory, "journal");
        this.journalFileTmp = new File(directory, "journal.tmp");
        this.journalFileBackup = new File(directory, "journal.bkp");
        this.valueCount = 1;
        this.maxSize = maxSize;
    }

    /**
     * Commits (success true) or discards an editor's changes. The editor must still be the entry's
     * current editor or IllegalStateException is thrown. For an entry never committed before,
     * success requires every index to have been written. Then each dirty file is renamed to its
     * clean file on success, or deleted on failure.
     */
    public static void completeEdit(DiskLruCache diskLruCache, ConfigHolder2 configHolder2, boolean success) throws IOException {
        synchronized (diskLruCache) {
            DiskLruCacheEntry DiskLruCacheEntry = (DiskLruCacheEntry) configHolder2.holder;
            if (DiskLruCacheEntry.currentEditor != configHolder2) {
                throw new IllegalStateException();
            }
            int i = 0;
            if (success && !DiskLruCacheEntry.readable) {
                for (int index = 0; index < diskLruCache.valueCount; index++) {
                    // The editor's buffer is a boolean array with one written flag per index.
                    if (!((boolean[]) configHolder2.buffer)[index]) {
                        configHolder2.abort();
                        throw new IllegalStateException("Newly created entry didn't create value for index " + index);
                    } else if (!DiskLruCacheEntry.dirtyFiles[index].exists()) {
                        // A written index whose dirty file has vanished aborts the edit and
                        // returns without journaling here.
                        configHolder2.abort();
                        return;
                    }
                }
            }
            while (i < diskLruCache.valueCount) {
                File file = DiskLruCacheEntry.dirtyFiles[i];
                if (success) {
                    if (file.exists()) {
                        File cleanFile = DiskLruCacheEntry.cleanFiles[i];
                        file.renameTo(cleanFile);
                        long oldLength = DiskLruCacheEntry.lengths[i];
                        long length = cleanFile.length();
                        DiskLruCacheEntry.lengths[i] = length;
                        // Size moves by the difference between the new and old length, e.g. size
                        // 1000, old length 100 and new length 150 give 1050.
                        diskLruCache.size = (diskLruCache.size - oldLength) + length;
                    }
                } else {
                    deleteIfExists(file);
                }
                i++;
            }
            // The DIRTY line written by edit is now obsolete, so each finished edit counts as
            // redundant.
            diskLruCache.redundantOpCount++;
            DiskLruCacheEntry.currentEditor = null;
            // An already readable entry keeps its earlier clean files even when this edit failed,
            // so it is still journaled as CLEAN; a new entry whose edit failed is dropped and
            // journaled as REMOVE.
            if (DiskLruCacheEntry.readable | success) {
                DiskLruCacheEntry.readable = true;
                diskLruCache.journalWriter.append("CLEAN");
                diskLruCache.journalWriter.append(' ');
                diskLruCache.journalWriter.append(DiskLruCacheEntry.key);
                diskLruCache.journalWriter.append(DiskLruCacheEntry.lengthsAsString());
                diskLruCache.journalWriter.append('\n');
                if (success) {
                    diskLruCache.successCount++;
                }
            } else {
                diskLruCache.lruEntries.remove(DiskLruCacheEntry.key);
                diskLruCache.journalWriter.append("REMOVE");
                diskLruCache.journalWriter.append(' ');
                diskLruCache.journalWriter.append(DiskLruCacheEntry.key);
                diskLruCache.journalWriter.append('\n');
            }
            // Flushed so the commit is on disk before the method returns.
            flushWriter(diskLruCache.journalWriter);
            // Cleanup is scheduled only when the cache is over maxSize or the journal needs
            // rebuilding.
            if (diskLruCache.size <= diskLruCache.maxSize) {
                if (!diskLruCache.needsRebuild()) {
                    return;
                }
            }
            diskLruCache.executorService.submit(diskLruCache.cleanupRunnable);
        }
    }

    /**
     * On API 26 and later, closes the writer while StrictMode temporarily permits unbuffered I/O.
     * The previous thread policy is restored in finally even if close throws. Older versions close
     * directly because permitUnbufferedIo was added in API 26.
     */
    public static void closeWriter(BufferedWriter bufferedWriter) throws IOException {
        if (Build.VERSION.SDK_INT < 26) {
            bufferedWriter.close();
            return;
        }
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitUnbufferedIo().build());
        try {
            bufferedWriter.close();
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * A missing file is not an error; an existing file that cannot be deleted throws IOException.
     */
    public static void deleteIfExists(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException();
        }
    }

    /**
     * Same StrictMode handling as closeWriter, applied to flush.
     */
    public static void flushWriter(BufferedWriter bufferedWriter) throws IOException {
        if (Build.VERSION.SDK_INT < 26) {
            bufferedWriter.flush();
            return;
        }
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitUnbufferedIo().build());
        try {
            bufferedWriter.flush();
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Opens a cache for a directory; maxSize must be positive, otherwise Logger2.fail is called
     * and null is returned if that call returns.
     */
    public static DiskLruCache open(File file, long maxSize) throws IOException {
        if (maxSize > 0) {
            File backupFile = new File(file, "journal.bkp");
            // A backup journal remains only if a rebuild was interrupted. If the journal also
            // exists, the backup is stale and deleted; otherwise the backup becomes the journal.
            if (backupFile.exists()) {
                File journal = new File(file, "journal");
                if (journal.exists()) {
                    backupFile.delete();
                } else {
                    moveFile(backupFile, journal, false);
                }
            }
            DiskLruCache DiskLruCache = new DiskLruCache(file, maxSize);
            if (DiskLruCache.journalFile.exists()) {
                try {
                    DiskLruCache.readJournal();
                    DiskLruCache.processJournal();
                    return DiskLruCache;
                } catch (IOException e) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    sb.append("DiskLruCache ");
                    sb.append(file);
                    sb.append(" is corrupt: ");
                    sb.append(e.getMessage());
                    sb.append(", removing");
                    printStream.println(sb.toString());
                    DiskLruCache.close();
                    Util2.deleteContents(DiskLruCache.directory);
                }
            }
            file.mkdirs();
            // A new instance is used because the first one was closed and may hold entries loaded
            // from a bad journal.
            DiskLruCache rebuiltCache = new DiskLruCache(file, maxSize);
            rebuiltCache.rebuildJournal();
            return rebuiltCache;
        }
        Logger2.fail("maxSize <= 0");
        return null;
    }

    public static void moveFile(File from, File to, boolean deleteDestination) throws IOException {
        if (deleteDestination) {
            deleteIfExists(to);
        }
        // renameTo reports failure by returning false, which is turned into an IOException.
        if (!from.renameTo(to)) {
            throw new IOException();
        }
    }

    @Override
    public final synchronized void close() throws IOException {
        // A null writer means the cache is already closed, so repeated close calls do nothing.
        if (this.journalWriter == null) {
            return;
        }
        // Iterates over a copy of the entries so that changes made to the map while aborting
        // editors do not disturb the loop.
        for (DiskLruCacheEntry DiskLruCacheEntry : new ArrayList<>(this.lruEntries.values())) {
            ConfigHolder2 configHolder2 = DiskLruCacheEntry.currentEditor;
            if (configHolder2 != null) {
                configHolder2.abort();
            }
        }
        // Trims before the writer is closed because trimToSize appends REMOVE lines through it.
        trimToSize();
        closeWriter(this.journalWriter);
        this.journalWriter = null;
    }

    /**
     * Returns an editor for the key, or null when another edit of that key is still in progress. A
     * new key gets an entry in the map before any file exists. The DIRTY line is flushed before
     * returning, so after a crash processJournal finds the unfinished edit and deletes its files.
     */
    public final synchronized ConfigHolder2 edit(String str) throws IOException {
        if (this.journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
        DiskLruCacheEntry DiskLruCacheEntry = (DiskLruCacheEntry) this.lruEntries.get(str);
        if (DiskLruCacheEntry == null) {
            DiskLruCacheEntry = new DiskLruCacheEntry(this, str);
            this.lruEntries.put(str, DiskLruCacheEntry);
        } else if (DiskLruCacheEntry.currentEditor != null) {
            return null;
        }
        ConfigHolder2 configHolder2 = new ConfigHolder2(this, DiskLruCacheEntry);
        DiskLruCacheEntry.currentEditor = configHolder2;
        this.journalWriter.append("DIRTY");
        this.journalWriter.append(' ');
        this.journalWriter.append(str);
        this.journalWriter.append('\n');
        flushWriter(this.journalWriter);
        return configHolder2;
    }

    /**
     * Returns null for an unknown key, an entry never committed, or an entry with a clean file
     * missing on disk. Otherwise it logs a READ line, unflushed and counted as redundant, and
     * wraps the clean files in a MultiRoleAdapter.
     */
    public final synchronized MultiRoleAdapter get(String str) throws IOException {
        if (this.journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
        DiskLruCacheEntry DiskLruCacheEntry = (DiskLruCacheEntry) this.lruEntries.get(str);
        if (DiskLruCacheEntry == null) {
            return null;
        } else if (!DiskLruCacheEntry.readable) {
            return null;
        } else {
            for (File exists : DiskLruCacheEntry.cleanFiles) {
                if (!exists.exists()) {
                    return null;
                }
            }
            this.redundantOpCount++;
            this.journalWriter.append("READ");
            this.journalWriter.append(' ');
            this.journalWriter.append(str);
            this.journalWriter.append('\n');
            if (needsRebuild()) {
                this.executorService.submit(this.cleanupRunnable);
            }
            return new MultiRoleAdapter(DiskLruCacheEntry.cleanFiles, 7);
        }
    }

    public final boolean needsRebuild() {
        int i = this.redundantOpCount;
        // Both limits must hold, e.g. 2500 redundant lines with 3000 entries gives false, while
        // 2500 with 1000 entries gives true.
        return i >= 2000 && i >= this.lruEntries.size();
    }

    /**
     * Runs after readJournal. It deletes a leftover temporary journal, then checks every replayed
     * entry. An entry still holding an editor had a DIRTY line with no later CLEAN or REMOVE, so
     * its files are deleted and it is dropped through the iterator. Every other entry adds its
     * lengths to size.
     */
    public final void processJournal() throws IOException {
        deleteIfExists(this.journalFileTmp);
        Iterator it = this.lruEntries.values().iterator();
        while (it.hasNext()) {
            DiskLruCacheEntry DiskLruCacheEntry = (DiskLruCacheEntry) it.next();
            int i = 0;
            ConfigHolder2 configHolder2 = DiskLruCacheEntry.currentEditor;
            int valueCount = this.valueCount;
            if (configHolder2 == null) {
                while (i < valueCount) {
                    this.size += DiskLruCacheEntry.lengths[i];
                    i++;
                }
            } else {
                DiskLruCacheEntry.currentEditor = null;
                while (i < valueCount) {
                    deleteIfExists(DiskLruCacheEntry.cleanFiles[i]);
                    deleteIfExists(DiskLruCacheEntry.dirtyFiles[i]);
                    i++;
                }
                it.remove();
            }
        }
    }

    public final void readJournal() {
        try {
            JournalReader journalReader = new JournalReader(new FileInputStream(this.journalFile), Util2.UTF_8);
            try {
                String s = journalReader.readLine();
                String s2 = journalReader.readLine();
                String s3 = journalReader.readLine();
                String s4 = journalReader.readLine();
                String s5 = journalReader.readLine();
                // The header must be exactly five lines: the fixed marker, "1", appVersion,
                // valueCount and an empty line; anything else is treated as corruption.
                if (!"libcore.io.DiskLruCache".equals(s) || !"1".equals(s2) || !Integer.toString(this.appVersion).equals(s3)
                        || !Integer.toString(this.valueCount).equals(s4) || !"".equals(s5)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("unexpected journal header: [");
                    sb.append(s);
                    sb.append(", ");
                    sb.append(s2);
                    sb.append(", ");
                    sb.append(s4);
                    sb.append(", ");
                    sb.append(s5);
                    sb.append("]");
                    throw new IOException(sb.toString());
                }
                int i = 0;
                try {
                    // Replays lines until readLine throws EOFException at the end of the file.
                    while (true) {
                        readJournalLine(journalReader.readLine());
                        i++;
                    }
                } catch (EOFException e) {
                    // Every line read beyond one per live entry is redundant, e.g. 10 lines
                    // leaving 4 entries give 6.
                    this.redundantOpCount = i - this.lruEntries.size();
                    // If the reader's end field is -1 the journal is rewritten; otherwise it is
                    // reopened for appending.
                    if (journalReader.end == -1) {
                        rebuildJournal();
                    } else {
                        this.journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.journalFile, true), Util2.UTF_8));
                    }
                }
            } finally {
                try {
                    journalReader.close();
                } catch (RuntimeException e) {
                    // Runtime exceptions from closing are rethrown; any other exception from close
                    // is swallowed.
                    throw e;
                } catch (Exception e) {
                    // Failures while closing the reader are ignored.
                }
            }
        } catch (Throwable th) {
            // Passes any failure on unchanged, so an IOException still reaches the catch in open.
            throw rethrow(th);
        }
    }

    /**
     * Parses one journal line of the form "VERB key [lengths]", where 32 is the space character.
     * The verb is identified by the position of the first space plus its prefix: 6 for REMOVE, 5
     * for CLEAN or DIRTY, 4 for READ. Any other shape throws.
     */
    public final void readJournalLine(String line) throws IOException {
        int firstSpace = line.indexOf(32);
        if (firstSpace != -1) {
            int keyBegin = firstSpace + 1;
            int secondSpace = line.indexOf(32, keyBegin);
            LinkedHashMap<String, DiskLruCacheEntry> lruEntries = this.lruEntries;
            String key;
            if (secondSpace == -1) {
                key = line.substring(keyBegin);
                // REMOVE carries only a key and drops the entry.
                if (firstSpace == 6 && line.startsWith("REMOVE")) {
                    lruEntries.remove(key);
                    return;
                }
            } else {
                key = line.substring(keyBegin, secondSpace);
            }
            // Every other verb creates the entry if it is absent. Because the map is
            // access-ordered, this get also moves the key to the most recently used end, which is
            // how READ lines replay recency.
            DiskLruCacheEntry entry = (DiskLruCacheEntry) lruEntries.get(key);
            if (entry == null) {
                entry = new DiskLruCacheEntry(this, key);
                lruEntries.put(key, entry);
            }
            // For "CLEAN abc 1234" the first space is at 5 and the second at 9, giving key "abc"
            // and lengths [1234]. There must be exactly valueCount numbers, and each must parse as
            // a long.
            if (secondSpace != -1 && firstSpace == 5 && line.startsWith("CLEAN")) {
                String[] parts = line.substring(secondSpace + 1).split(" ");
                entry.readable = true;
                entry.currentEditor = null;
                if (parts.length != entry.owner.valueCount) {
                    ThrowHelper.throwIOException(Arrays.toString(parts), "unexpected journal line: ");
                    return;
                }
                int i = 0;
                try {
                    for (; i < parts.length; i++) {
                        entry.lengths[i] = Long.parseLong(parts[i]);
                    }
                } catch (NumberFormatException e) {
                    ThrowHelper.throwIOException(Arrays.toString(parts), "unexpected journal line: ");
                    return;
                }
            } else {
                if (secondSpace == -1 && firstSpace == 5 && line.startsWith("DIRTY")) {
                    // A fresh editor marks the entry as mid-edit until a later CLEAN clears it.
                    entry.currentEditor = new ConfigHolder2(this, entry);
                    return;
                }
                if (secondSpace != -1 || firstSpace != 4 || !line.startsWith("READ")) {
                    ThrowHelper.throwIOExceptionUnchecked("unexpected journal line: ".concat(line));
                    return;
                }
            }
            return;
        }
        // A line with no space at all cannot hold a verb and key.
        ThrowHelper.throwIOExceptionUnchecked("unexpected journal line: ".concat(line));
    }

    /**
     * Writes a compact journal to the temporary file: the header, then one line per entry, DIRTY
     * if it is being edited and CLEAN with lengths otherwise. READ and REMOVE history is dropped.
     * The old journal becomes the backup before the temporary file replaces it, so open can
     * recover if the process stops between the two renames.
     */
    public final synchronized void rebuildJournal() throws IOException {
        if (this.journalWriter != null) {
            closeWriter(this.journalWriter);
        }
        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.journalFileTmp), Util2.UTF_8));
        try {
            bufferedWriter.write("libcore.io.DiskLruCache");
            bufferedWriter.write("\n");
            bufferedWriter.write("1");
            bufferedWriter.write("\n");
            bufferedWriter.write(Integer.toString(this.appVersion));
            bufferedWriter.write("\n");
            bufferedWriter.write(Integer.toString(this.valueCount));
            bufferedWriter.write("\n");
            bufferedWriter.write("\n");
            for (DiskLruCacheEntry DiskLruCacheEntry : this.lruEntries.values()) {
                if (DiskLruCacheEntry.currentEditor != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("DIRTY ");
                    sb.append(DiskLruCacheEntry.key);
                    sb.append("\n");
                    bufferedWriter.write(sb.toString());
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("CLEAN ");
                    sb2.append(DiskLruCacheEntry.key);
                    sb2.append(DiskLruCacheEntry.lengthsAsString());
                    sb2.append("\n");
                    bufferedWriter.write(sb2.toString());
                }
            }
        } finally {
            closeWriter(bufferedWriter);
        }
        if (this.journalFile.exists()) {
            moveFile(this.journalFile, this.journalFileBackup, true);
        }
        moveFile(this.journalFileTmp, this.journalFile, false);
        // The backup is needed only during the swap and is removed once the new journal is in
        // place.
        this.journalFileBackup.delete();
        this.journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.journalFile, true), Util2.UTF_8));
    }

    /**
     * Evicts least recently used entries until size is at most maxSize, e.g. size 1200 with
     * maxSize 1000 and an oldest entry of 300 leaves 900 and stops.
     */
    public final void trimToSize() throws IOException {
        while (this.size > this.maxSize) {
            // The first key in the access-ordered map is the least recently used.
            String key = (String) ((Map.Entry) this.lruEntries.entrySet().iterator().next()).getKey();
            synchronized (this) {
                if (this.journalWriter == null) {
                    throw new IllegalStateException("cache is closed");
                }
                DiskLruCacheEntry entry = (DiskLruCacheEntry) this.lruEntries.get(key);
                if (entry != null && entry.currentEditor == null) {
                    for (int i = 0; i < this.valueCount; i++) {
                        File file = entry.cleanFiles[i];
                        if (file.exists() && !file.delete()) {
                            throw new IOException("failed to delete " + file);
                        }
                        long currentSize = this.size;
                        long[] lengths = entry.lengths;
                        this.size = currentSize - lengths[i];
                        // Lengths are zeroed as each file is deleted, so size is not reduced twice
                        // for the same file.
                        lengths[i] = 0L;
                    }
                    this.redundantOpCount++;
                    this.journalWriter.append("REMOVE");
                    this.journalWriter.append(' ');
                    this.journalWriter.append(key);
                    this.journalWriter.append('\n');
                    // Removed from the map only after the REMOVE line has been appended.
                    this.lruEntries.remove(key);
                    if (needsRebuild()) {
                        this.executorService.submit(this.cleanupRunnable);
                    }
                }
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the throwable propagates with its real type, and
        // the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) th;
    }
}
