// FieldComparator's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's FieldComparator.java, with the lines that enclose them; the fields and constructors that
// they read are FieldComparator's, which keeps its other roles. Left out of the build.
package renvolix;

import java.io.File;
import java.util.Comparator;

public final class FieldComparatorLeftOut implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        switch (this.type) {
            case 6: {
                EncodeState encodeState = (EncodeState) left;
                EncodeState encodeState2 = (EncodeState) right;
                return encodeState.bits - encodeState2.bits;
            }
            case 14: {
                MediaItem2 mediaItem = (MediaItem2) left;
                MediaItem2 mediaItem2 = (MediaItem2) right;
                String path = mediaItem.selected ? mediaItem.selectedPath : mediaItem.path;
                String path2 = mediaItem2.selected ? mediaItem2.selectedPath : mediaItem2.path;
                String root = StorageDirs.root;
                // A missing file counts as modified at 0. Media is ordered newest first, using the
                // selected path when an item is selected.
                File file = new File(path);
                long lastModified;
                if (!file.exists()) {
                    lastModified = 0L;
                } else {
                    lastModified = file.lastModified();
                }
                File file2 = new File(path2);
                long lastModified2 = 0L;
                if (file2.exists()) {
                    lastModified2 = file2.lastModified();
                }
                if (lastModified2 <= lastModified) {
                    if (lastModified2 == lastModified) {
                        result = 0;
                    } else {
                        result = -1;
                    }
                }
                return result;
            }
        }
    }
}
