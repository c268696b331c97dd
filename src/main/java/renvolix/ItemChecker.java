package renvolix;

import android.content.Context;

import com.garrilia.story.album.loader.AlertMessage;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.android.R;

/** Whether the album may take a media item: it takes images and videos. */
public final class ItemChecker {
    private ItemChecker() {
    }

    /** Null when the item can be picked, else the message that tells why not. */
    public static AlertMessage checkItem(Context context, Item item) {
        if (item.isImage() || item.isVideo()) {
            return null;
        }
        return new AlertMessage(context.getString(R.string.error_file_type));
    }
}
