/*
 * Applies a story template by finding a config file and handing it to
 * StoryTemplateLoader.loadTemplate. Input is checked first: a context, non-empty config and
 * template URLs, and a config URL that matches Patterns.WEB_URL. After that, it uses the
 * template's own config if that file exists. Otherwise it uses a story config downloaded earlier,
 * or downloads one. Each load passes this coroutine's continuation to loadTemplate, so useTemplate
 * returns only after the loader resumes it. Invalid input and failed downloads or loads show the
 * error toast on the main thread.
 */
package renvolix

import android.content.Context
import android.util.Log
import android.util.Patterns
import com.garrilia.story.bean.Story
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

internal suspend fun useTemplate(story: Story, presenter: StoryTemplateLoader, sourcePreview: Boolean) {
    if (StoryTemplateLoader.debug) {
        Log.d("StoryUsePresenter", "useTemplate name:" + story.name)
        Log.d("StoryUsePresenter", "useTemplate templateUrl:" + story.templateUrl)
        Log.d("StoryUsePresenter", "useTemplate config:" + story.config)
        Log.d("StoryUsePresenter", "useTemplate ratio:" + story.ratio)
    }
    // A missing view gives a null context, which sends the call to the error branch.
    val context = presenter.view?.viewContext
    val storyConfigUrl = story.config
    val templateUrl = story.templateUrl
    if (!(context == null || storyConfigUrl == null || storyConfigUrl.isEmpty() || templateUrl == null || templateUrl.isEmpty() ||
                !Patterns.WEB_URL.matcher(storyConfigUrl).matches())
    ) {
        // For config URL u and template URL t, the file is getStoryTemplateDir(t)/<md5 of
        // u>_story_config.json. Different config URLs under one template therefore get separate
        // files.
        val storyConfigFile = File(AdUtils.getStoryTemplateDir(templateUrl) + File.separator + storyConfigUrl.toFileName() + "_story_config.json")
        val templateConfig = File(AdUtils.getConfigPath(templateUrl))
        // The order of preference is the template's own config, then a previously saved story
        // config, then a fresh download.
        when {
            templateConfig.exists() -> {
                if (StoryTemplateLoader.debug) Log.d("StoryUsePresenter", "use templateConfig:${templateConfig.path}")
                // If loadTemplate returns COROUTINE_SUSPENDED, this waits until the continuation
                // is resumed. Any other return value ends the wait at once. The continuation is
                // not intercepted, so the code after a resume runs on whichever thread resumes it.
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    StoryTemplateLoader.loadTemplate(
                    presenter,
                    templateConfig,
                    templateUrl,
                    story,
                    sourcePreview, it
                )
                }
            }
            // This branch is reached only when the template lacks its own config but the story
            // config file already exists on disk.
            storyConfigFile.exists() -> {
                if (StoryTemplateLoader.debug) Log.d("StoryUsePresenter", "use storyConfigFile:${storyConfigFile.path}")
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    StoryTemplateLoader.loadTemplate(
                    presenter,
                    storyConfigFile,
                    templateUrl,
                    story,
                    sourcePreview, it
                )
                }
            }
            else -> {
                if (StoryTemplateLoader.debug) Log.d("StoryUsePresenter", "downloadStoryConfigFile")
                // The try block covers both the download and the following load, so a failure in
                // either shows the error.
                try {
                        // This suspends until the download callback resumes the continuation. If
                        // the network or URL check fails, no download is started and it resumes with an error.
                        val config = suspendCancellableCoroutine<File> { continuation ->
                            val callback = AdLoader3(presenter, false, continuation, 0)
                            if (NetworkUtils.isNetworkAvailable(context) && !UrlChecker.isInvalid(storyConfigUrl)) {
                                FileDownloader.INSTANCE.download(storyConfigUrl, storyConfigFile, callback)
                            } else {
                                continuation.resumeWithException(IllegalStateException("story config unavailable"))
                            }
                        }
                    if (StoryTemplateLoader.debug) Log.d("StoryUsePresenter", "use storyConfigFile:${config.path}")
                    // This is the same continuation hand-off as the branches above, now with the
                    // downloaded file.
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                    StoryTemplateLoader.loadTemplate(
                            presenter,
                            config,
                            templateUrl,
                            story,
                            sourcePreview, it
                    )
                }
                }catch (e: Throwable){
                    // Cancellation is rethrown so a cancelled caller stops instead of showing an
                    // error toast.
                    if (e is CancellationException) throw e
                    if ( StoryTemplateLoader.debug)Log.d("StoryUsePresenter", "downloadStory e:${e}")
                    withContext(Dispatchers.Main, ShowErrorCoroutine(null) as (suspend CoroutineScope.() -> Any?))
                }

            }
        }
        // Every path that passed the input check returns here, after loading or after showing the
        // error.
        return
    }else{
        // ShowErrorCoroutine is this presenter's main-thread error toast.
        withContext(Dispatchers.Main, ShowErrorCoroutine(null) as (suspend CoroutineScope.() -> Any?))
    }
}

/** The cached story config's file name for a config address: its MD5, so each address has its own file. */
private fun String.toFileName(): String = CommonUtils3.md5Hex(toByteArray()) ?: hashCode().toString()
