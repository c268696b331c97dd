/*
 * Routes many small callbacks through one class. The type code fixed at construction picks a
 * branch in invoke, which casts the stored target and the argument to the types that branch
 * expects. A mismatched target or argument throws ClassCastException at the cast. Only types 0 and
 * 28 return a real value; every other branch, and any unmatched code, returns Unit.
 */
package renvolix

import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.liulishuo.okdownload.OkDownloadProvider
import com.veltatix.myvideo.fragment.EffectFragment
import com.garrilia.story.activity.ExportMusicActivity
import com.garrilia.story.album.adapter.AlbumMediaListAdapter
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.android.R
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Resource
import com.garrilia.story.bean.Story
import com.garrilia.story.dialog.AnchorGlobalActivityDialog
import com.garrilia.story.fragment.MakeStoryMemoryFragment
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.fragment.subscription.NewUserBootSubFragment
import com.garrilia.story.fragment.subscription.OneDay9PriceSubFragment
import com.garrilia.story.guide.GuideFirstSubFragment
import com.garrilia.story.share.ShareAppMoreDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuideIAP
import com.garrilia.story.widget.BottomShareView

class LambdaDispatcher(val target: Any?, val type: Int) : ParamFunction<Any?, Any?> {
	override fun invoke(p: Any?): Any? {
		when (type) {
			// When the element is the target itself, a marker is returned instead of p.toString(),
			// so a collection does not print itself recursively.
			0 -> return if (p === target) "(this Collection)" else p.toString()
			2 -> {
				target as AlbumSelectActivity
				p as MotionEvent?
				if (target.mediaFragment
						?.let {
							FragmentExtensionsKt.getViewLifecycleOrNull(it)
						} != null && p != null
				)
					target.mediaFragment?.run {
						StoryUtils.findChildAt(p.x, p.y, binding.rvImageList)?.findViewById<View>(R.id.media_thumbnail)?.performClick()
					}
				return Unit
			}
			3 -> {
				(target as AnchorGlobalActivityDialog).apply {
					placeholderView?.visibility = View.GONE
					titleView?.visibility = View.VISIBLE
				}
				return Unit
			}
			7 -> {
				target as Story
				p as AppResolveInfo
				val resolveInfo = p.resolveInfo
				// With no resolve info, the package is logged as "more" and the destination as
				// null.
				val packageName = resolveInfo?.activityInfo?.packageName ?: "more"
				val launcherName = resolveInfo?.activityInfo?.name
				logClick(
					"cl_app_share", "detail", "text", id = target.id.toString(),
					style = "two_level", packageName = packageName, toDestination = launcherName
				)
				if (BaseStoryDetailFragment.debug) {
					Log.d("StoryDetailFragment", "share---moreDialog.onItemClick")
				}
				return Unit
			}
			8 -> {
				target as BottomShareView
				p as ShareVideoBean
				target.onShareItemClickListener?.invoke(p)
				return Unit
			}
			12 -> {
				target as EffectFragment
				p as Int
				// getOrNull skips the whole update when p is outside the item list.
				target.adapter?.items?.getOrNull(p)?.run {
					target.adapter?.run {
						val lastPosition = selectedPosition
						selectedPosition = p
						// Both the old and the new rows are refreshed so the highlight moves: with
						// 2 selected and p = 5, rows 2 and 5 are notified.
						notifyItemChanged(lastPosition)
						notifyItemChanged(p)
					}
					target.recyclerView?.scrollToPosition(p)
					CaptionEditor.getInstance().addTimelineEffect(this as EffectInfo)
				}
				return Unit
			}
			13 -> {
				val target = target as ExportMusicActivity
				p as ShareVideoBean
				// The flag is true when the activity holds a video path; without one, only a toast
				// is shown.
				val videoFilePath = target.videoPath != null
				if (!videoFilePath) {
					ToastUtils.showTextToast(
						target,
						target.resources.getString(R.string.tips_share_error_with_null_path), 0
					)
				}
				if (videoFilePath) {
					target.videoPath?.let {
						JavaNetCookies.updateRipItUpCount(0)
						AdjustTracker.trackEvent("share_story")
						val info = p.extraData
						val type = p.type
						val shareText = if (type == SocialApp.WHATSAPP) {
							MediaUtil.getWhatsappShareTitle() + "\n" + MediaUtil.getWhatsappShareSite()
						} else null
						// Each return@share leaves only this labeled block, so the event logging
						// below still runs after a toast or the dialog.
						run share@{
							// With no target app info, the generic share dialog opens with the
							// audio path as its text.
							if (info == null) {
								val amoreDialog = ShareAppMoreDialog(AnalyticsTracker(target, 17))
								amoreDialog.shareType = ShareType.AUDIO
								if (shareText != null) amoreDialog.shareUrl = shareText
								// MultiLambda kind 6 records the picked app as this screen's share platform.
								amoreDialog.listener = MultiLambda(6)
								amoreDialog.shareText = it
								amoreDialog.showIn(target.supportFragmentManager)
								return@share
							}
							val shareName = info.appName
							// A missing app ends sharing with a toast. The TIKTOK type is the
							// exception: it retries under a second package name and records the
							// platform once that package is found.
							if (!isPackageInstalled(target, info.packageName)) {
								// fall back to the other TikTok package
								if (type != SocialApp.TIKTOK) {
									ToastUtils.show(target, R.string.tips_share_app_not_install, 0)
									return@share
								}
								info.packageName = "com.zhiliaoapp.musically"
								if (!isPackageInstalled(target, info.packageName)) {
									ToastUtils.show(target, R.string.tips_share_app_not_install, 0)
									return@share
								}
								ExportMusicActivity.recordSharePlatform(shareName, info.packageName, info.launcherName)
							}
							// If the direct share fails for the INSTAGRAM type, a second attempt
							// targets the Stories handler, and the platform is recorded only when
							// that attempt succeeds.
							if (LogTag.shareAudio(target, info, shareText, it, false)) {
								ExportMusicActivity.recordSharePlatform(shareName, info.packageName, info.launcherName)
							} else if (type == SocialApp.INSTAGRAM) {
								//尝试使用分享到ins
								val insInfo = ShareAppInfo(
									"Stories",
									"com.instagram.android",
									"com.instagram.share.handleractivity.ShareHandlerActivity"
								)
								val insShare: ShareAppInfo? = if (!LogTag.shareAudio(target, insInfo, null, it, false)) {
									null
								} else insInfo
								if (insShare != null) {
									ExportMusicActivity.recordSharePlatform("Stories", insInfo.packageName, insInfo.launcherName)
								}
							}
						}
						// Maps the share type to an event label; unlisted types count as "more".
						val event = when (type) {
							SocialApp.WHATSAPP -> "whatsapp"
							SocialApp.FACEBOOK -> "facebook"
							SocialApp.INSTAGRAM -> "ins"
							SocialApp.TIKTOK -> "tiktok"
							SocialApp.WECHAT -> "Wechat"
							SocialApp.SNAPCHAT -> "snapchat"
							else -> "more"
						}
						val context = OkDownloadProvider.context
						// The event is logged only when both a provider context and the activity's
						// ancestral info exist.
						if (context != null) {
							target.ancestralInfo?.let { ancestral ->
								AppUtils7.logClickEvent(context, R.string.statistics_cl_share, ancestral, event)
							}
						}
					}
				}
				return Unit
			}
			14 -> {
				target as ArrayList<Any>
				p as String
				target.add(p)
				return Unit
			}
			15 -> {
				(target as GuideFirstSubFragment).run {
					entryPoint = "n_comer"
					//点击推出 的打点
					(SystemClock.elapsedRealtime().let {
						// An experiment value of 1 labels the popup "full_pop", and any other
						// value, including the default 0, gives "half_pop". Then p true logs
						// "back" and false logs "close".
						val case = ExperimentConfig.getInt(
							"wH4bgZI", 0
						)

						if (case == 1) "full_pop"
						else "half_pop"
					}).let {
						if (p as Boolean) logNewGuideIAP(it, "back", "default")
						else logNewGuideIAP(it, "close", "default")
					}
					return Unit
				}
			}
			17 -> {
				target as MakeStoryMemoryFragment
				p as Boolean
				// Playback is toggled first, then p picks the log: true logs the pause click,
				// false the play click.
				target.binding.videoWindow.changePlayState()
				if (p) {
					logClick("recall_result_pause")
				} else {
					logClick("recall_result_play")
				}
				return Unit
			}
			19 -> {
				@Suppress("UNCHECKED_CAST")
				val callback = target as (Boolean, Boolean) -> Any?
				if (p as Throwable? == null)
					callback.invoke(true, false)
				else callback.invoke(false, false)
				return Unit
			}
			20 -> {
				target as AlbumNextClickListener
				p as Throwable?
				target.invoke(true)
				return Unit
			}
			21 -> {
				target as LambdaDispatcher
				p as Throwable?
				target.invoke(true)
				return Unit
			}
			23 -> {
				target as AlbumMediaListAdapter
				target.autoSelectNext()
				return Unit
			}
			25 -> {
				target as FragmentActivity
				p as PromotionInfo
				//点击activity banner的打点
				logClick("feed_promotion", id = p.bannerActivityId.toString(), style = p.title)
				p.gotoAction(target, "feed_promotion")
				return Unit
			}
			26 -> {
				(target as NewUserBootSubFragment).run {
					// Tags the source "cold_boot"; p true logs "back" and false logs "close" for
					// the cold alert.
					fromSource = "cold_boot"
					//打点
					if (p as Boolean) {
						logNewGuideIAP("cold_alert", "back", "default")
					} else {
						logNewGuideIAP("cold_alert", "close", "default")
					}
					return Unit
				}
			}
			27 -> {
				(target as OneDay9PriceSubFragment).run {
					p as Boolean
					binding.exceptionLayout.visibility = View.GONE
					return Unit
				}
			}
			28 -> {
				target as ResourceRepository
				p as Resource
				// Returns whether the resource name appears among the repository's font names.
				return (target.fontNames as List<*>).contains(p.name)
			}
		}
		// Unlisted type codes reach here and do nothing.
		return Unit
	}
}
