package renvolix;

import android.os.Debug;

import org.hera.crash.CrashListener;
import org.hera.crash.HeraStore;

import java.io.File;
import java.io.FileWriter;

/**
 * Writes the process's memory state at the crash into a log file of the crash record.
 */
public class MemoryInfoReporter extends CrashListener {

    private static final String LOG_PREFIX = "memory";

    public static boolean isLogFile(String name) {
        return name != null && name.startsWith(LOG_PREFIX);
    }

    @Override
    public void onCrash(HeraStore store, Thread thread, Throwable exception) {
        FileWriter writer = null;
        try {
            File outputFile = store.getFiles().getFile(LOG_PREFIX + ".txt");
            writer = new FileWriter(outputFile);
            Runtime runtime = Runtime.getRuntime();
            writer.write("java.max=" + runtime.maxMemory() + '\n');
            writer.write("java.total=" + runtime.totalMemory() + '\n');
            writer.write("java.free=" + runtime.freeMemory() + '\n');
            writer.write("native.size=" + Debug.getNativeHeapSize() + '\n');
            writer.write("native.allocated=" + Debug.getNativeHeapAllocatedSize() + '\n');
            writer.write("native.free=" + Debug.getNativeHeapFreeSize() + '\n');
            String status = CrashUtils.readText(new File("/proc/self/status"));
            if (status != null) {
                writer.write(status);
            }
            writer.flush();
        } catch (Throwable t) {
            // ignore
        } finally {
            StreamUtils.closeQuietly(writer);
        }
    }
}
