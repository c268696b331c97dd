package renvolix

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Reads a response's body as text (a raw body, or the String that the scalars converter gave), on the
 * dispatcher the caller runs it on. A response without a body reads as "". The coroutine form's continuation and kind select nothing: every kind reads
 * the body the same way.
 */
class ParseResponseCoroutine(
    private val response: Response<*>,
    completion: Continuation<*>? = null,
    kind: Int = 0
) : suspend (CoroutineScope) -> String {

    fun run(): String = when (val body = response.body()) {
        is ResponseBody -> body.string()
        null -> ""
        else -> body.toString()
    }

    override suspend fun invoke(scope: CoroutineScope): String = run()
}
