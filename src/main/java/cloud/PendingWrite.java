package cloud;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.Properties;

public final class PendingWrite {
    final CacheEntry2 item;
    final Properties props;
    final File file;

    public PendingWrite(CacheEntry2 item2, Properties props2) {
        this.item = item2;
        this.props = props2;
        // Temporary file next to the target, made unique by the current time.
        this.file = new File(this.item.getFile().getParentFile(), this.item.fileName + StringDecoder.decode("Xg==") + System.currentTimeMillis());
    }
}
