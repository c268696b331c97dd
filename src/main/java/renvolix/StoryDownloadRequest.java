package renvolix;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class StoryDownloadRequest extends BaseDownloadTask implements Comparable {
    public final Uri uri;
    public final int id;
    public volatile MultiRoleHolder cachedResult;
    public String info;
    public final String tag;
    public final File parentDir;
    public final StringKey nameInfo;
    public File cacheFile;
    public final File targetFile;
    public DownloadResult result;
    public final AtomicLong counter;
    public final boolean isDirectory;

    public StoryDownloadRequest(final Uri uri, final String tag, String fileName) {
        this.tag = tag;
        this.uri = uri;
        this.counter = new AtomicLong();
        final File file;
        if (uri.getScheme().equals("file")) {
            file = new File(uri.getPath());
            Boolean isDirectory;
            if (file.exists() && file.isDirectory()) {
                isDirectory = true;
                this.parentDir = file;
            } else {
                isDirectory = false;
                if (file.exists()) {
                    if (!TextUtils.isEmpty(fileName) && !file.getName().equals(fileName)) {
                        ErrorReporter.error("Uri already provided filename!");
                        throw null;
                    }
                    fileName = file.getName();
                    final File parentFile = file.getParentFile();
                    File parentDir;
                    if (parentFile == null) {
                        parentDir = new File("/");
                    } else {
                        parentDir = parentFile;
                    }
                    this.parentDir = parentDir;
                } else if (TextUtils.isEmpty(fileName)) {
                    fileName = file.getName();
                    final File parentFile2 = file.getParentFile();
                    File parentDir2;
                    if (parentFile2 == null) {
                        parentDir2 = new File("/");
                    } else {
                        parentDir2 = parentFile2;
                    }
                    this.parentDir = parentDir2;
                } else {
                    this.parentDir = file;
                }
            }
            this.isDirectory = isDirectory;
        } else {
            this.isDirectory = false;
            this.parentDir = new File(this.uri.getPath());
        }
        if (TextUtils.isEmpty(fileName)) {
            this.nameInfo = new StringKey();
            this.targetFile = this.parentDir;
        } else {
            this.nameInfo = new StringKey(fileName);
            this.targetFile = this.cacheFile = new File(this.parentDir, fileName);
        }
        this.id = DownloadCore.getInstance().strategy.assignId((StoryDownloadRequest)this);
    }

    @Override
    public int compareTo(final Object o) {
        ((StoryDownloadRequest) o).getClass();
        return 0;
    }

    @Override
    public String getName() {
        return this.nameInfo.value;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public boolean equals(final Object o) {
        return super.equals(o) || (o instanceof StoryDownloadRequest && (((StoryDownloadRequest) o).id == this.id || this.isSameTask((StoryDownloadRequest) o)));
    }

    @Override
    public File getParentFile() {
        return this.parentDir;
    }

    @Override
    public File getTargetFile() {
        return this.targetFile;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public int hashCode() {
        return (this.tag + this.targetFile.toString() + this.nameInfo.value).hashCode();
    }

    public final void execute() {
        final DownloadDispatcher store = DownloadCore.getInstance().store;
        store.pausedCount.incrementAndGet();
        synchronized (store) {
            final ArrayList list = new ArrayList();
            final ArrayList list2 = new ArrayList();
            try {
                store.findTask(this, list, list2);
            } finally {
                store.notifyTaskRemoved(list, list2);
            }
            if (list.size() <= 0) {
                list2.size();
            }
        }
        store.pausedCount.decrementAndGet();
        store.executeReadyTasks();
    }

    public final File getCacheFile() {
        if (this.nameInfo.value == null) {
            return null;
        }
        if (this.cacheFile == null) {
            this.cacheFile = new File(this.parentDir, (String)this.nameInfo.value);
        }
        return this.cacheFile;
    }

    public final DownloadResult getResult() {
        if (this.result == null) {
            this.result = DownloadCore.getInstance().strategy.get(this.id);
        }
        return this.result;
    }

    @Override
    public String toString() {
        return super.toString() + "@" + this.id + "@" + this.tag + "@" + this.parentDir.toString() + "/" + (String)this.nameInfo.value;
    }
}
