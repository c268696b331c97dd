/*
 * Routes click events from many screens through one View.OnClickListener, where the integer type
 * picks the action to perform on the target object. Most branches cast the target and make one
 * call: dismiss, finish, invoke a stored callback or open a screen. The larger branches confirm a
 * bottom panel and then hide it, hand a local media file on to music extraction or back to the
 * caller, or toggle video playback behind a click throttle. Correct behaviour depends on each
 * creator pairing a type with the matching target class, since nothing checks that pairing.
 */
package renvolix

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.veltatix.myvideo.activity.ExtractMusicActivity
import com.veltatix.myvideo.fragment.FilterParentFragment
import com.veltatix.myvideo.fragment.StickerNewFragment
import com.veltatix.myvideo.fragment.TransitionParentFragment
import com.garrilia.story.activity.SubscriptionManagementActivity
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.activity.TopicActivity
import com.garrilia.story.android.R
import com.garrilia.story.dialog.UnLockTemplateRewardDialog
import com.garrilia.story.fragment.TemplateMainFragment
import com.garrilia.story.fragment.VideoLocalFragment
import com.garrilia.story.share.ShareAppMoreDialog
import com.garrilia.story.share.VideoShareFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.widget.StoryEditStickerAdapter
import com.garrilia.story.zennovik.widget.StoryEditStickerStoreView
import com.garrilia.story.zennovik.widget.StoryEditStickerView
import com.garrilia.story.widget.VideoPlayerView
import java.io.File

// Shared click listener; [type] selects what is done with [target].
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int
) : View.OnClickListener {
    /**
     * The target must be the class this type casts to, or the click throws ClassCastException. A
     * type not listed does nothing.
     */
    override fun onClick(view: View) {
        // Types 1 and 9 have no branch, so they fall into the silent default.
        when (type) {
            0 -> (target as ShareAppMoreDialog).dismissAllowingStateLoss()
            2 -> {
                // Types 2 and 12 run the same steps on different fragments (12: transition or filter panel). The callback gets
                // bottomView.currentType before hide() runs. With no holder, the click does nothing.
                val bottomHolder = (target as StickerNewFragment).panelView
                if (bottomHolder != null) {
                    val bottomView = bottomHolder.bottomView
                    val listener = bottomView.multiBottomEventListener
                    if (listener != null) {
                        listener.onConfirm(bottomView.currentType)
                    }
                    bottomView.hide()
                }
            }
            // With no listener set, the safe call makes the click do nothing.
            3 -> (target as CompoundProgressDialog).listener?.onStop()
            // reasonGroup is cast to a nullable DialogCallback, so a null group skips onCancel,
            // while a non-null group that is not a DialogCallback throws.
            4 -> ((target as StoryDialog).reasonGroup as DialogCallback?)?.onCancel()
            5 -> {
                val adapter = target as StoryEditStickerAdapter
                adapter.onStickerSelected?.invoke()
                // Selection is cleared with -1 only after the selection listener has run.
                adapter.selectPosition(-1)
            }
            6 -> (target as StoryEditStickerStoreView).onOk?.invoke()
            7 -> (target as StoryEditStickerView).showStore()
            8 -> (target as SubscriptionManagementActivity).finish()
            10 -> {
                val fragment = target as TemplateMainFragment
                // Request 1000 is the one TemplateMainFragment.onActivityResult answers by reloading.
                fragment.startActivityForResult(Intent(fragment.context, SearchActivity::class.java), 1000)
            }
            11 -> (target as TopicActivity).finish()
            12 -> {
                // Any target that is not a FilterParentFragment is cast to
                // TransitionParentFragment.
                val bottomHolder = if (target is FilterParentFragment) target.panelView else (target as TransitionParentFragment).panelView
                if (bottomHolder != null) {
                    val bottomView = bottomHolder.bottomView
                    val listener = bottomView.multiBottomEventListener
                    if (listener != null) {
                        listener.onConfirm(bottomView.currentType)
                    }
                    bottomView.hide()
                }
            }
            13 -> {
                val dialog = target as UnLockTemplateRewardDialog
                // The flag is set before dismissing and before onDismissCallback, so anything reacting to
                // either already sees closedByBack as true.
                dialog.closedByBack = true
                dialog.dismissAllowingStateLoss()
                dialog.onDismissCallback?.invoke()
            }
            14 -> {
                val fragment = target as VideoLocalFragment
                val path = fragment.title
                // A null or blank title ends the click before anything is logged.
                if (path != null && !path.isBlank()) {
                    // The event is logged before the activity and file checks, so it counts clicks
                    // that later show the missing-file toast or do nothing.
                    logClick("cl_music_extract")
                    val activity = fragment.activity
                    if (activity != null) {
                        if (!TextUtils.isEmpty(fragment.title) && File(fragment.title!!).exists()) {
                            // From the album, the extraction screen is opened and this activity
                            // finishes; otherwise the path goes back to the caller as a result.
                            if (fragment.fromAlbum) {
                                val intent = Intent(activity, ExtractMusicActivity::class.java)
                                intent.putExtra("path", fragment.title)
                                intent.putExtra("media_name", fragment.sourceName)
                                intent.putExtra("duration", fragment.timestamp)
                                intent.putExtra("ancestral", fragment.ancestralInfo)
                                activity.startActivity(intent)
                                activity.finish()
                            } else {
                                val intent = Intent()
                                intent.putExtra("path", fragment.title)
                                intent.putExtra("media_name", fragment.sourceName)
                                intent.putExtra("type", 2)
                                intent.putExtra("duration", fragment.timestamp)
                                // -1 is Activity.RESULT_OK, and the intent carries type 2 along
                                // with the path, name and duration.
                                activity.setResult(-1, intent)
                                activity.finish()
                            }
                        } else {
                            ToastUtils.show(activity, R.string.tips_file_not_exist, 0)
                        }
                    }
                }
            }
            15 -> {
                val playerView = target as VideoPlayerView
                // Clicks that the throttle rejects are dropped entirely, including the callback.
                if (ClickThrottle.canTrigger()) {
                    val player = playerView.player
                    if (player != null) {
                        if (player.isPlaying()) {
                            playerView.pause(true)
                        } else {
                            playerView.resume()
                        }
                        // isPlaying is read again after the toggle, so the callback receives the
                        // state after pause or resume, not the state that chose the branch.
                        playerView.onPlayAreaClickListener?.invoke(player.isPlaying())
                    }
                }
            }
            // "share_ad" is passed as the source tag when the subscription screen is opened.
            16 -> (target as VideoShareFragment).openSubscription("share_ad")
        }
    }
}
