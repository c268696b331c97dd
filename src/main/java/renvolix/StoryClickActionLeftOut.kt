// StoryClickAction's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryClickAction.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryClickAction's, which keeps its other roles. Left out of the build.
package renvolix

class StoryClickActionLeftOut(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : TriFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val mutex = target as Mutex2
                mutex.unlock(payload)
                return Unit
            }
            1 -> {
                val mutex = target as Mutex2
                val continuation = payload as DelegatingContinuation
                // The continuation's state is stored as the mutex owner first, so unlock(owner) is
                // made for the owner now recorded.
                val owner = continuation.state
                Mutex2.stateUpdater.set(mutex, owner)
                mutex.unlock(owner)
                return Unit
            }
            else -> {}
    }
}
}
