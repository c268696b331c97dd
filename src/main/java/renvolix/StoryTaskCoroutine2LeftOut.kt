// StoryTaskCoroutine2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryTaskCoroutine2.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryTaskCoroutine2's, which keeps its other roles. Left out of the build.
package renvolix

class StoryTaskCoroutine2LeftOut(private val kind: Int, private val arg: Any?) {
    fun invokeSuspend(): Any? {
        when (kind) {
            15 -> {
                val pair = arg as MessageHub
                return StoryApi.instance.postMessage(pair.first, pair.second).execute()
            }
        }
    }
}
