package renvolix;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The segment files of a downloaded m3u8 playlist: DownloadThread2 saves segment i as the file
 * named i in the playlist's folder (getSegmentPath). listFiles gives those names, unsorted, and an
 * empty list for a folder that cannot be read.
 */
public final class PlaylistFiles {
    private PlaylistFiles() {
    }

    public static List<String> listFiles(File dir) {
        ArrayList<String> names = new ArrayList<>();
        String[] all = dir == null ? null : dir.list();
        if (all == null) {
            return names;
        }
        for (String name : all) {
            // Only segment files: their names are the segment's index.
            if (!TextUtils.isEmpty(name) && TextUtils.isDigitsOnly(name) && new File(dir, name).isFile()) {
                names.add(name);
            }
        }
        return names;
    }
}
