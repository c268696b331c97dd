package renvolix;

/**
 * The draft editor's callbacks from its resource panels (stickers, captions, pictures), as
 * DraftEditActivity takes them.
 */
public final class ResourceCallback {

    private ResourceCallback() {
    }

    /** A picture or GIF loaded for the editor (its path, whether it is a GIF, the panel it came from), or a web page to open. */
    public interface OnLoadListener {
        void onResult(String imagePath, boolean isGif, String from);

        void openWebPage(String url, String title);
    }

    /** An applied sticker or caption to be edited (the clip, and the panel that applied it). */
    public interface OnApplyListener {
        void onEditClipSelected(Object clip, int parentFragment);
    }
}
