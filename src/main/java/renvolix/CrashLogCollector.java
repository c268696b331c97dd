package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import org.hera.crash.CrashListener;
import org.hera.crash.HeraStore;

/**
 * 收集与本应用包名相关的log输出
 */
public class CrashLogCollector extends CrashListener {

    private Context context;

    public CrashLogCollector(Context context) {
        this.context = context;
    }

    public static boolean startsWithPrefix(String s) {
        return s != null && s.startsWith(StringDecoder.decode(""));
    }

    @Override
    public void onCrash(HeraStore store, Thread thread, Throwable exception) {

        final String packageName = context.getPackageName();

        boolean log_hit = false;
        File sourceFile = new File(StringDecoder.decode(""));
        if (sourceFile.exists()) {
            BufferedReader reader;
            FileWriter writer;
            try {
                File outputFile = store.getFiles().getFile(StringDecoder.decode(""));
                store.setPolicy(StringDecoder.decode(""), HeraStore.Policy.STRICT);
                reader = new BufferedReader(new FileReader(sourceFile));
                writer = new FileWriter(outputFile);
                String log = "";
                boolean hit = false;
                String entry = "";

                while ((entry = reader.readLine()) != null) {
                    if (!hit && entry.contains(StringDecoder.decode("")) && entry.contains(packageName)) {
                        hit = true;
                        log_hit = true;
                    }
                    if (hit) {
                        writer.write(log + '\n');
                    }
                    if (hit && entry.contains(StringDecoder.decode(""))) {
                        writer.write(entry + '\n');
                        hit = false;
                    }
                    log = entry;
                }
                writer.flush();
                StreamUtils.closeQuietly(writer);
                StreamUtils.closeQuietly(reader);
                // 如果没命中, 删除空文件
                if (!log_hit && outputFile.exists()) {
                    outputFile.delete();
                }
            } catch (Throwable t) {
                // ignore
            }
        }

        if (!log_hit) {
            File logDir = new File(StringDecoder.decode(""));
            if (logDir.exists()) {
                File[] logFiles = logDir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.contains(packageName);
                    }
                });

                if (logFiles != null) {
                    for (File logFile : logFiles) {
                        try {
                            String name = logFile.getName();
                            if (!name.startsWith(StringDecoder.decode(""))) {
                                name = StringDecoder.decode("") + name;
                            }
                            store.getFiles().putFile(name, logFile);
                            store.setPolicy(StringDecoder.decode(""), HeraStore.Policy.STRICT);
                        } catch (Throwable t) {
                            //ignore
                        }
                    }
                }
            }
        }
    }
}
