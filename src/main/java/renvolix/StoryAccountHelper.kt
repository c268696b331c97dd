package renvolix

import android.content.Context
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

class StoryAccountHelper {

    val scope = CoroutineScopes.mainScope()
    var loginJob: Deferred<Boolean>? = null

    /**
     * Returns true at once when the account check passes. Otherwise it waits for the result of a
     * login.
     */
    suspend fun handleLogin(context: Context): Boolean {
        if (AppUtils5.checkAccountStatus(context)) {
            return true
        }
        if (debug) {
            Log.d(TAG, "handleLogin loginAsync?.isActive:${loginJob?.isActive}")
        }
        // Start a new login only when no login is currently running
        if (loginJob?.isActive != true) {
            // Callers that arrive while this job is active await the same login and do not start a
            // second one.
            loginJob = scope.async(kotlinx.coroutines.Dispatchers.IO) {
                loginAnonymously(context)
            }
        }
        // False when no job is set.
        return loginJob?.await() ?: false
    }

    /**
     * Signs in through the account SDK; its callback resumes with whether the login succeeded.
     */
    suspend fun loginAnonymously(context: Context): Boolean =
        suspendCancellableCoroutine { cont -> AppUtils5.registerJob(context, LoginCallback2(cont, 4)) }

    /** Drops the stored account (a login that expired or has no secret), so the next handleLogin signs in anew. */
    fun clearLogin() {
        AccountHelper.clearAccount(AppHolder.instance.application)
    }

    companion object {
        @JvmField val debug = AppConfig.DEBUG
        val instance: StoryAccountHelper = StoryAccountHelper()
        private const val TAG = "StoryAccountHelper"
    }
}
