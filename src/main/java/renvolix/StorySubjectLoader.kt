/*
 * Runs one of three network calls for storyId through AccountRequestTask, with mode choosing the
 * call, and reports the outcome to the owner's StorySubjectListener. Mode 0 fetches a subject and
 * calls back only on success, dropping every failure silently. Modes 1 and 2 read a
 * NetData<Boolean> reply and report false for an unsuccessful response, a reply without code 1 and
 * data, or any exception. The object is a function of scope and continuation, so it can serve as a
 * coroutine block. Each callback looks the listener up again through owner.listener().
 */
package renvolix

import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.StorySubject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class StorySubjectLoader(val owner: CountHolder, val storyId: Long?, val mode: Int) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * The topic pages' form (presenter, topic id, continuation, mode), launched on the presenter.
     */
    constructor(owner: CountHolder, storyId: Long?, continuation: Continuation<*>?, mode: Int) : this(owner, storyId, mode)

    /** A follow or unfollow reply is read as the NetData<Boolean> that its callers take (the topic's own is a subject). */
    private val followReplyType = com.google.gson.reflect.TypeToken.getParameterized(NetData::class.java, java.lang.Boolean::class.java).type

    /**
     * load starts directly on completion without dispatch. The call returns the suspension marker
     * if load suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun load() {
    when (mode) {
        0 -> {
            try {
                // Request variant 1 runs on IO; a result that is not a Response fails the cast and
                // lands in the silent catch.
                val r = withContext(Dispatchers.IO, AccountRequestTask(storyId, null, 1) as suspend CoroutineScope.() -> Any?) as Response<*>
                if (r.isSuccessful) {
                    // The raw body is turned into text by ParseResponseCoroutine, then
                    // NetDataLoader parses it with owner into the subject reply, each on IO.
                    val s = withContext(Dispatchers.IO) { ParseResponseCoroutine(r).run() }
                    // Only code 1 with non-null data reaches the listener; mode 0 has no failure
                    // callback.
                    val data: NetData<StorySubject>? = withContext(Dispatchers.IO, NetDataLoader(s, owner, null, 0) as suspend CoroutineScope.() -> Any?) as NetData<StorySubject>?
                    if (data != null && data.code == 1 && data.data != null) {
                        val l = owner.listener() as StorySubjectListener?
                        l?.onSubjectSelected(data.data!!)
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        1 -> {
            try {
                // Request variant 2 feeds onHoverChanged.
                val r = withContext(Dispatchers.IO, AccountRequestTask(storyId, null, 2) as suspend CoroutineScope.() -> Any?) as Response<*>
                if (r.isSuccessful) {
                    // A null body throws here, and the catch below turns that into
                    // onHoverChanged(false).
                    val s = r.body()!!.toString()
                    // The text is parsed with the owner's dataType and followReplyType so data
                    // reads as a Boolean.
                    val data: NetData<Boolean>? = withContext(Dispatchers.IO) { StoryHelper.parseJson(s, owner.dataType, followReplyType) } as NetData<Boolean>?
                    if (data != null && data.code == 1 && data.data != null) {
                        val l = owner.listener() as StorySubjectListener?
                        l?.onHoverChanged(data.data!!)
                    } else {
                        val l = owner.listener() as StorySubjectListener?
                        l?.onHoverChanged(false)
                    }
                } else {
                    val l = owner.listener() as StorySubjectListener?
                    l?.onHoverChanged(false)
                }
            } catch (e: Exception) {
                // Every failure path reports false, so the listener always gets exactly one
                // onHoverChanged call for this mode.
                val l = owner.listener() as StorySubjectListener?
                l?.onHoverChanged(false)
            }
        }
        else -> {
            try {
                // This branch mirrors mode 1 but uses request variant 3 and reports through
                // onCheckedChanged.
                val r = withContext(Dispatchers.IO, AccountRequestTask(storyId, null, 3) as suspend CoroutineScope.() -> Any?) as Response<*>
                if (r.isSuccessful) {
                    val s = r.body()!!.toString()
                    val data: NetData<Boolean>? = withContext(Dispatchers.IO) { StoryHelper.parseJson(s, owner.dataType, followReplyType) } as NetData<Boolean>?
                    if (data != null && data.code == 1 && data.data != null) {
                        val l = owner.listener() as StorySubjectListener?
                        l?.onCheckedChanged(data.data!!)
                    } else {
                        val l = owner.listener() as StorySubjectListener?
                        l?.onCheckedChanged(false)
                    }
                } else {
                    val l = owner.listener() as StorySubjectListener?
                    l?.onCheckedChanged(false)
                }
            } catch (e: Exception) {
                // Exceptions report false here as well, so every path ends with a single
                // onCheckedChanged call.
                val l = owner.listener() as StorySubjectListener?
                l?.onCheckedChanged(false)
            }
        }
    }
    }
}
