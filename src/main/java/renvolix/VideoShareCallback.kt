/*
 * Handles share-screen events for a VideoShareFragment, picking a branch by type and casting the
 * single untyped argument to what that branch expects. Type 0 handles a tap on an app in the main
 * share row: it logs, shows an interstitial, then opens a chooser dialog, a Facebook sub-dialog,
 * or shares straight to the app. Type 1 reuses the current story session, either launching a
 * one-tap build on the edit fragment or reopening album selection and finishing the activity. Type
 * 2 shares from a large app button, and type 3, which type 0 wires to its chooser dialog, only
 * logs and records the chosen platform.
 */
package renvolix

import com.garrilia.story.zennovik.util.AncestralBean

import android.app.Activity
import android.os.SystemClock
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.android.R
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.MediaResource
import com.garrilia.story.share.ShareAppMoreDialog
import com.garrilia.story.share.ShareFacebookMoreDialog
import com.garrilia.story.share.VideoShareFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide
import java.util.ArrayList
import java.util.HashMap

/**
 * Each instance is bound to one fragment and one type; invoke throws ClassCastException when p1 is
 * not the type its branch casts to.
 */
class VideoShareCallback(
    val fragment: VideoShareFragment,
    val type: Int
) : ParamFunction<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                //点击应用
                val shareVideoBean = p1 as ShareVideoBean
                with(fragment) {
                    val shareText = videoPath
                    // A null path shows an error toast and then returns below; an empty path
                    // returns without a toast.
                    if (shareText == null) {
                        ToastUtils.showTextToast(context, getString(R.string.tips_share_error_with_null_path), 0)
                    }
                    if (shareText.isNullOrEmpty()) {
                        return
                    }
                    val socialApp: SocialApp = shareVideoBean.type
                    // OTHER sets coverTimeLimit to 3000 and every named app to 1000, and it is set
                    // before showShareInterstitial runs.
                    coverTimeLimit = if (socialApp == SocialApp.OTHER) 3000 else 1000
                    showShareInterstitial()
                    clickTime = System.currentTimeMillis()
                    if (showFinishGuide) {
                        logNewGuide("finish_guide", "share")
                    }
                    JavaNetCookies.updateRipItUpCount(0)
                    AdjustTracker.trackEvent("share_story")
                    // Only WhatsApp gets a title and site joined by a newline; every other app
                    // gets a null shareUrl.
                    val shareUrl = if (socialApp == SocialApp.WHATSAPP) {
                        "${MediaUtil.getWhatsappShareTitle()}\n${MediaUtil.getWhatsappShareSite()}"
                    } else null
                    // Without extraData the logged package is "more" and the launcher null; a null
                    // packageName inside extraData also falls back to "more".
                    var mPackageName: String = "more"
                    var mLauncherName: String? = null
                    val shareAppInfo = shareVideoBean.extraData
                    if (shareAppInfo != null) {
                        mPackageName = shareAppInfo.packageName ?: "more"
                        mLauncherName = shareAppInfo.launcherName
                    }
                    val ancestralInfo = this.ancestralInfo
                    logClick(
                        "cl_app_share", "complete", "video", ancestralInfo?.label,
                        ancestralInfo?.path,
                        location = "one_level",
                        packageName = mPackageName,
                        launcherName = mLauncherName
                    )
                    // With no context, no dialog opens and nothing is shared, yet the share
                    // statistic below is still logged.
                    context?.let {
                        // Without extraData a chooser dialog opens instead, and its picks come
                        // back through a type 3 callback on the same fragment.
                        if (shareAppInfo == null) {
                            val moreDialog = ShareAppMoreDialog(StoryWrapper(this, 24))
                            moreDialog.shareType = ShareType.VIDEO
                            // The WhatsApp text is passed to the dialog only when present, so for
                            // other apps its shareUrl is left unset.
                            shareUrl?.let {
                                moreDialog.shareUrl = shareUrl
                            }
                            moreDialog.listener = VideoShareCallback(this, 3)
                            moreDialog.shareText = shareText
                            moreDialog.showIn(childFragmentManager)
                        } else {
                            // Facebook is checked for installation first: when missing, only a
                            // toast shows; otherwise a sub-dialog opens whose ShareAction listener
                            // holds the fragment, the context, the app info and the dialog itself.
                            if (socialApp == SocialApp.FACEBOOK) {
                                val installed = isPackageInstalled(
                                    it, shareAppInfo.packageName
                                )
                                if (!installed) {
                                    ToastUtils.show(it, R.string.tips_share_app_not_install, 0)
                                } else {
                                    ShareFacebookMoreDialog().apply {
                                        listener = ShareAction(
                                            this@with,
                                            it,
                                            shareAppInfo,
                                            socialApp,
                                            shareUrl,
                                            shareText,
                                            this,
                                            false,
                                            1
                                        )
                                    }.show(childFragmentManager, ShareAppMoreDialog::class.java.name)
                                }
                            } else {
                                // Every other named app is shared to directly, using the app
                                // described by extraData.
                                shareToApp(it, shareAppInfo, socialApp, shareUrl, shareText)
                            }
                        }
                    }
                    // The when is an expression and so must cover every SocialApp value; a new
                    // value needs its own label here.
                    logShareStatistic(
                        when (socialApp) {
                            SocialApp.WHATSAPP -> "whatsapp"
                            SocialApp.INSTAGRAM -> "ins"
                            SocialApp.FACEBOOK -> "facebook"
                            SocialApp.TIKTOK -> "tiktok"
                            SocialApp.WECHAT -> "Wechat"
                            SocialApp.SNAPCHAT -> "snapchat"
                            SocialApp.OTHER -> "more"
                        }
                    )
                }
            }
            1 -> {
                // p1 is an Int here: 1 starts a one-tap rebuild on the edit fragment, and any
                // other value reopens album selection.
                val direction: Int = p1 as Int
                with(fragment) {
                    context?.let {
                        if (direction == 1) {
                            logClick("cl_smart")
                            val resources = ArrayList<MediaResource>()
                            // 按原始路径去重，保留可编辑片段的素材
                            val resourceMap = HashMap<String?, MediaResource>()
                            // The session comes from a lazily created holder; a null session or
                            // segment list leaves resources empty.
                            val clips = ((StoryContainer.lock as Lazy<*>).value as StoryContainer?)?.segmentList
                            if (clips != null) {
                                for (bean in clips) {
                                    if (!bean.isEditable) {
                                        continue
                                    }
                                    val mediaResource = bean.mediaResource
                                    if (mediaResource != null) {
                                        resourceMap[mediaResource.originalPath] = mediaResource
                                    }
                                }
                            }
                            // Resources follow HashMap iteration order, not the clip order of the
                            // session.
                            for (path in resourceMap.keys) {
                                val resource = resourceMap[path]
                                if (resource != null) {
                                    resources.add(resource)
                                }
                            }
                            // Without an edit fragment nothing is built; otherwise the launched
                            // job is kept in pendingJob.
                            val controller = editFragment
                            if (controller != null) {
                                controller.pendingJob =
                                    controller.launch(OneTapBuildBlock(resources, controller, null, 0))
                            }
                        } else {
                            logClick("cl_pic_again")
                            val session = (StoryContainer.lock as Lazy<*>).value as StoryContainer?
                            if (session != null) {
                                val mTemplate = session.story
                                if (mTemplate != null) {
                                    val info = ancestralInfo
                                    // Only editable segments become album slots, each copying the
                                    // segment's duration, clip hash, in-point, clip type and
                                    // ratio.
                                    val clipList = ArrayList<AlbumEditBean>()
                                    for (bean in session.segmentList) {
                                        if (bean.isEditable) {
                                            clipList.add(
                                                AlbumEditBean(
                                                    duration = bean.duration,
                                                    hashCodeToClip = bean.hashCodeToClip,
                                                    inPointTime = bean.inPointTime,
                                                    clipType = bean.clipType,
                                                    ratio = bean.ratio
                                                )
                                            )
                                        }
                                    }
                                    // The first slot is put in check mode; an empty list skips
                                    // this and album selection still opens.
                                    if (clipList.isNotEmpty()) {
                                        clipList[0].isCheckMode = true
                                    }
                                    // The new source info names the template by its id and takes
                                    // url and height from the current info, which stay null when
                                    // there is no info.
                                    val newInfo = AncestralBean()
                                    newInfo.name = "templates"
                                    newInfo.path = mTemplate.id.toString()
                                    newInfo.url = info?.url
                                    // The source label gets "_again" appended, e.g. "home" becomes
                                    // "home_again". A null label stays null.
                                    newInfo.label = info?.label?.let { origin -> origin + "_again" }
                                    newInfo.height = info?.height
                                    AlbumSelectActivity.start(
                                        it,
                                        clipList,
                                        mTemplate,
                                        EntryPoint.TEMPLATE_AGAIN,
                                        newInfo,
                                        -1.0f
                                    )
                                    SystemClock.elapsedRealtime()
                                    // The interstitial shows when the experiment value is 1, which
                                    // is also the default, and it is requested before the activity
                                    // finishes.
                                    if (ExperimentConfig.getInt("1H6oW54", 1) == 1) {
                                        (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(it, "ZennovikAn_Inter_VC67", null, this)
                                    }
                                    // When the context is not an Activity, album selection still
                                    // starts but the current screen stays open.
                                    if (it is Activity) it.finish()
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val shareAppInfo = p1 as ShareAppInfo
                with(fragment) {
                    context?.let {
                        // A null path returns with no toast; unlike type 0, an empty path is not
                        // filtered out.
                        val shareText = videoPath
                        if (shareText == null) {
                            return
                        }
                        // Every app in this branch gets the WhatsApp title and site text, not only
                        // WhatsApp.
                        val shareUrl =
                            "${MediaUtil.getWhatsappShareTitle()}\n${MediaUtil.getWhatsappShareSite()}"
                        // Facebook is matched by package name here and opens its sub-dialog with
                        // no install check; its ShareAction gets true where type 0 passes false.
                        if (shareAppInfo.packageName == "com.facebook.katana") {
                            ShareFacebookMoreDialog().apply {
                                listener = ShareAction(
                                    this@with,
                                    it,
                                    shareAppInfo,
                                    SocialApp.FACEBOOK,
                                    shareUrl,
                                    shareText,
                                    this,
                                    true,
                                    1
                                )
                            }.show(childFragmentManager, ShareAppMoreDialog::class.java.name)
                        } else {
                            // Only apps other than Facebook go through this direct share, and only
                            // they log the "big" statistic, show the interstitial and log the
                            // click with location "big".
                            LogTag.shareVideo(
                                it,
                                shareAppInfo,
                                shareUrl,
                                shareText,
                                false
                            )
                            logShareStatistic("big")
                            showShareInterstitial()
                            logClick(
                                "cl_app_share",
                                "complete",
                                "video",
                                ancestralInfo?.label,
                                ancestralInfo?.path,
                                location = "big",
                                packageName = shareAppInfo.packageName,
                                launcherName = shareAppInfo.launcherName
                            )
                        }
                    }
                }
            }
            else -> {
                // Type 3 and every other value expect an AppResolveInfo picked in the chooser
                // dialog that type 0 opens.
                val appResolveInfo = p1 as AppResolveInfo
                // A missing resolveInfo logs package "more" with a null launcher name.
                val platformPackageName = appResolveInfo.resolveInfo?.activityInfo?.packageName ?: "more"
                val platformActivityName = appResolveInfo.resolveInfo?.activityInfo?.name
                val ancestralInfo = fragment.ancestralInfo
                logClick(
                    "cl_app_share",
                    "complete",
                    "video",
                    ancestralInfo?.label,
                    ancestralInfo?.path,
                    location = "two_level",
                    packageName = platformPackageName,
                    launcherName = platformActivityName
                )
                val resolveInfo = appResolveInfo.resolveInfo
                // The platform is recorded by label, package and activity name only when
                // resolveInfo exists; this branch logs and records but does not share.
                if (resolveInfo != null) {
                    val activityInfo = resolveInfo.activityInfo
                    VideoShareFragment.recordSharePlatform(
                        appResolveInfo.labelName,
                        activityInfo.packageName,
                        activityInfo.name
                    )
                }
            }
        }
    }
}
