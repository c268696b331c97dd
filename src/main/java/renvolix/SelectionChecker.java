package renvolix;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * The album screen's selection of MediaItems (the MediaItem form of
 * com.garrilia.story.album.loader.SelectionManager): the picked set with each item's index, the
 * type of the picks (collectionType: 1 images, 2 videos, 3 mixed), the ordered list that the
 * select categories fill (selectedData) and its limit. AlbumSelectActivity restores and saves the
 * fields itself.
 */
public final class SelectionChecker {
    public final Context activity;
    public LinkedHashSet<MediaItem> items;
    public HashMap<Object, Object> indexMap;
    public int collectionType;
    public final ArrayList<MediaItem> selectedData = new ArrayList<>();
    public int maxSelectable = 1;

    public SelectionChecker(Context activity) {
        this.activity = activity;
    }

    public final boolean isSelected(MediaItem item) {
        return item != null && this.items != null && this.items.contains(item);
    }

    /** True while a pick is in progress: something is already selected. */
    public final boolean isActive() {
        return !this.selectedData.isEmpty();
    }

    public final boolean isFull() {
        return this.selectedData.size() == this.maxSelectable;
    }

    public final ArrayList<MediaItem> getSelectedItems() {
        return this.selectedData;
    }

    /** SelectionManager.countByType for MediaItems: (images, other) among the picks. */
    public final Pair2<Integer, Integer> typeCounts() {
        int imageCount = 0;
        int otherCount = 0;
        for (MediaItem item : this.selectedData) {
            if (MediaTypeUtils.isImage(item.mimeType)) {
                imageCount++;
            } else {
                otherCount++;
            }
        }
        return new Pair2<>(imageCount, otherCount);
    }

    /**
     * True when the item's content URI resolves to a file that is there.
     */
    public final boolean exists(MediaItem item) {
        String path = FileHelper.getFilePath(this.activity, item.uri);
        return path != null && path.length() != 0 && new File(path).exists();
    }
}
