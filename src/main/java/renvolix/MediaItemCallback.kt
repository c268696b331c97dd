package renvolix

/**
 * A media item callback by kind; 2 is the album preview's onItemChanged (AlbumDetailDialog): it is handed
 * the item that the preview centres and keeps it as the current one (the item it opened on until then).
 */
class MediaItemCallback(item: MediaItem?, private val kind: Int) : (Any?) -> Unit {
    @JvmField
    var current: MediaItem? = item

    override fun invoke(arg: Any?) {
        if (kind == 2) {
            current = arg as MediaItem?
        }
    }
}
