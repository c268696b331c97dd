package cloud;

import android.os.SystemClock;

import renvolix.CacheIndex;
import renvolix.Digester;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CacheCleaner {
    public static final CacheCleaner instance = new CacheCleaner();

    private CacheCleaner() {
    }

    // Entries whose file is missing or whose hash does not match are downloaded again.
    public static void clean(List<CacheEntry2> items, boolean cancelDownloads) {
        if (items == null) {
            return;
        }
        if (!items.isEmpty()) {
            List<CacheEntry2> valid = new ArrayList<>();
            for (CacheEntry2 item : items) {
                boolean validMd5 = false;
                File file = item.getFile();
                if (file.exists()) {
                    validMd5 = Objects.equals(item.domain, Digester.hashFile(file));
                }
                if (!validMd5) {
                    DownloadTarget entry = new DownloadTarget(item);
                    if (cancelDownloads) {
                        TaskManager manager = TaskManager.Companion.obtain();
                        synchronized (TaskManager.queueLock) {
                            String taskname = entry.task.fileName;
                            DownloadTask running = manager.pending.get(taskname);
                            if (running != null) {
                                if (running.state.get() != 16) {
                                    running.setState(16);
                                }
                                DownloadTarget target = running.download;
                                File file2 = target.task.getFile();
                                if (file2.exists()) {
                                    file2.delete();
                                }
                                if (target.file.exists()) {
                                    target.file.delete();
                                }
                                manager.pending.remove(taskname);
                            }
                        }
                    }
                    TaskManager manager2 = TaskManager.Companion.obtain();
                    DownloadCallback callback = new CleanCallback(item);
                    String taskname2 = entry.task.fileName;
                    if (manager2.pending.get(taskname2) == null) {
                        DownloadTask task = new DownloadTask(entry, callback);
                        manager2.executor.execute(task);
                        manager2.pending.put(taskname2, task);
                    }
                } else {
                    valid.add(item);
                    CacheIndex.touch(item.fileName);
                    EventReporter.reportDetail(item.fileName, item.domain, SystemClock.elapsedRealtime() - item.createdAt, 3);
                }
            }
            ConfigStore.markUploaded(valid);
        }
    }
}
