package cloud;

import android.os.Bundle;
import android.os.SystemClock;

import com.garrilia.story.android.StringDecoder;
import renvolix.CacheIndex;
import renvolix.StreamUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicInteger;

public final class PropertiesWriter implements Runnable {
    public static final Marker marker = new Marker((byte) 0);
    private final PendingWrite task;
    private final AtomicInteger state = new AtomicInteger(1);

    public PropertiesWriter(PendingWrite task2) {
        this.task = task2;
    }

    // 64 is set once the file is in place, 128 when writing failed.
    private final void onStateChanged(int newState) {
        if (newState != this.state.get()) {
            this.state.set(newState);
            if (newState == 64) {
                this.task.item.hits = 64;
                this.task.item.checksum = this.task.item.getFile().getAbsolutePath();
                ConfigStore.saveEntry(this.task.item);
            } else if (newState == 128) {
                this.task.item.hits = 128;
                ConfigStore.saveEntry(this.task.item);
            }
        }
    }

    @Override
    public final void run() {
        boolean ok;
        File file = this.task.file;
        long startMs = SystemClock.elapsedRealtime();
        onStateChanged(2);
        if (file.exists()) {
            file.delete();
        } else {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
        }
        if (this.task.props != null) {
            ok = false;
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                this.task.props.store(writer, StringDecoder.decode("") + this.task.item.fileName);
                ok = this.state.get() == 2;
            } catch (Exception e) {
                onStateChanged(128);
            } finally {
                StreamUtils.closeQuietly(writer);
            }
            long elapsed = SystemClock.elapsedRealtime() - startMs;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), this.task.item.fileName);
            bundle.putInt(StringDecoder.decode(""), ok ? 1 : 0);
            bundle.putString(StringDecoder.decode(""), this.task.item.domain);
            bundle.putLong(StringDecoder.decode(""), elapsed);
            EventReporter.send(bundle, true);
            if (ok) {
                // Replace the target file with the freshly written temporary file.
                File dest = this.task.item.getFile();
                if (dest.exists()) {
                    dest.delete();
                }
                file.renameTo(dest);
                onStateChanged(64);
                CacheIndex.touch(this.task.item.fileName);
                EventReporter.reportDetail(this.task.item.fileName, this.task.item.domain, SystemClock.elapsedRealtime() - this.task.item.createdAt, 1);
            }
            file.delete();
        }
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte marker) {
            this();
        }
    }
}
