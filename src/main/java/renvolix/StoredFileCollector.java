package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.File;

import org.hera.crash.CrashListener;
import org.hera.crash.HeraStore;

public class StoredFileCollector extends CrashListener {
	
	@Override
	public void onCrash(HeraStore store, Thread thread, Throwable e) {
        File file = new File(StringDecoder.decode(""));
        try {
            store.getEntries().putFileEntry(StringDecoder.decode(""), file);
        } catch (Throwable t) {
            // ignore
        }
	}
}
