/*
 * Handles taps on the edit-media popup's replace and crop entries. Both branches take the
 * ClipPreviewHolder from host.listener and read its AlbumEditBean. They look up the matching clip
 * in the StoryContainer held by the lazy StoryContainer.lock, keyed by hashCodeToClip. The replace
 * branch starts AlbumSelectActivity through an Intent carrying the clip's type, ratio and id. The
 * crop branch hands a media path, duration and ratio to DurationConverter.startCropActivity.
 */
package renvolix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.ClipSourceType
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea
import java.io.Serializable

/**
 * Type 0 opens the replace picker and any other type opens cropping. Both dismiss the popup in
 * host.popup, even when no preview holder is set.
 */
class ReplaceOrCropClickListener(val host: EditMediaPopup, val type: Int) :
    View.OnClickListener {

    /**
     * If host.listener is null, both branches skip logging and navigation entirely.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                //点击事件
                val dragAnchor = host.listener as ClipPreviewHolder?
                if (dragAnchor != null) {
                    // Logged only when a holder exists, so taps without one leave no click record.
                    logClick("cl_replace_preview")
                    // The overlay source type is only looked up for a non-zero clipType; for
                    // clipType 0 the extra is null.
                    val sourceType: ClipSourceType? =
                        if ((dragAnchor.editBean as AlbumEditBean).clipType != 0) {
                            ((StoryContainer.lock as Lazy<*>).value as StoryContainer).trackList.find {
                                it.hashCodeToClip == (dragAnchor.editBean as AlbumEditBean).hashCodeToClip
                            }?.overlayClip?.clipInfo?.sourceType
                        } else {
                            null
                        }
                    // Uses the bottom area's context, which may or may not be an Activity, so the
                    // start path below depends on it.
                    val context = (dragAnchor.bottomArea as MakeStoryBottomArea).context
                    val intent = Intent(context, AlbumSelectActivity::class.java)
                    intent.putExtra("type", (dragAnchor.editBean as AlbumEditBean).clipType)
                    intent.putExtra("clip_source_type", sourceType)
                    intent.putExtra("ratio", (dragAnchor.editBean as AlbumEditBean).ratio)
                    intent.putExtra("content_id", (dragAnchor.editBean as AlbumEditBean).hashCodeToClip)
                    // Marks the picker as replacing an existing clip, with from_type 13 as the
                    // entry point.
                    intent.putExtra("album_mode", AlbumMode.REPLACE_CLIP_RESOURCE_FOR_OLD)
                    intent.putExtra("from_type", 13)
                    // The null is cast to Serializable so Kotlin can pick one putExtra overload
                    // for a bare null.
                    intent.putExtra("duration_filter", null as Serializable?)
                    val isActivity = context is Activity
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // non-Activity context.
                    if (!isActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Only an Activity context gets request code 101 back in its result callback;
                    // the other path returns no result.
                    if (isActivity) {
                        (context as Activity).startActivityForResult(intent, 101)
                    } else {
                        context.startActivity(intent)
                    }
                }
                // Dismissed after the start call, and the popup closes whether or not an Intent
                // was sent.
                host.popup?.dismiss()
            }
            else -> {
                val anchor = host.listener as ClipPreviewHolder?
                if (anchor != null) {
                    // The holder's activity may be null and is passed through to the crop starter
                    // as is.
                    val activity = anchor.activity as Activity?
                    logClick("cl_crop_preview")
                    // A non-zero clipType is looked up among overlay tracks, and clipType 0 among
                    // the main clips.
                    if ((anchor.editBean as AlbumEditBean).clipType != 0) {
                        val info = ((StoryContainer.lock as Lazy<*>).value as StoryContainer).trackList.find {
                            it.hashCodeToClip == (anchor.editBean as AlbumEditBean).hashCodeToClip
                        }
                        // Both values are null when no track matches, and are forwarded as null.
                        val contentID = info?.overlayClip?.clipInfo?.contentID
                        val cropMedia = info?.overlayClip?.clipInfo?.cropMedia
                        val mediaResource = (anchor.editBean as AlbumEditBean).mediaResource
                        // Without a media resource no crop screen opens, but the popup is still
                        // dismissed.
                        if (mediaResource != null) {
                            val originalPath = mediaResource.originalPath
                            // clipTypes 2, 3 and 4 crop the processed mediaPath; any other
                            // non-zero type, for example 1, crops originalPath.
                            val path = if ((anchor.editBean as AlbumEditBean).clipType == 2 || (anchor.editBean as AlbumEditBean).clipType == 3 || (anchor.editBean as AlbumEditBean).clipType == 4) {
                                mediaResource.mediaPath
                            } else {
                                originalPath
                            }

                            // Here the ratio comes from the edit bean rather than the container.
                            DurationConverter.startCropActivity(
                                activity,
                                path,
                                (anchor.editBean as AlbumEditBean).duration,
                                (anchor.editBean as AlbumEditBean).ratio,
                                contentID,
                                cropMedia
                            )
                        }
                    } else {
                        // For clipType 0, the first clip in clipList with the same hashCodeToClip
                        // supplies content id and crop data.
                        val info =
                            ((StoryContainer.lock as Lazy<*>).value as StoryContainer).clipList.find { it.hashCodeToClip == (anchor.editBean as AlbumEditBean).hashCodeToClip }
                        val contentID = info?.clip?.contentID

                        val cropMedia = info?.clip?.cropMedia
                        // Uses the container's getDuration() result when it is non-null, otherwise
                        // the template ratio for its getRatioType().
                        val ratio = ((StoryContainer.lock as Lazy<*>).value as StoryContainer).getDuration() ?: ImageCropHelper.getTemplateRatio(
                            ((StoryContainer.lock as Lazy<*>).value as StoryContainer).getRatioType()
                        )
                        val mediaResource = (anchor.editBean as AlbumEditBean).mediaResource
                        if (mediaResource != null) {
                            // The main-clip branch always crops originalPath, whatever the media
                            // path is.
                            DurationConverter.startCropActivity(
                                activity,
                                mediaResource.originalPath,
                                (anchor.editBean as AlbumEditBean).duration,
                                ratio,
                                contentID,
                                cropMedia
                            )
                        }
                    }
                }
                host.popup?.dismiss()

            }
        }
    }

}
