/*
 * Collects values into a flow whose emit behavior depends on the interval code; the other three
 * fields are untyped slots whose meaning changes with that code. Mode 0 drops leading values while
 * a predicate holds, mode 1 counts values and hands off to FlowAbort, and every other code
 * forwards through ContextSwitcher. The first constructor always selects mode 2.
 */
package renvolix

import java.io.Serializable

class TransformedFlow : h81 {

    @JvmField
    val interval: Int
    @JvmField
    val mWebviewBase: Any?
    @JvmField
    val cancel: Any?
    @JvmField
    val downloader: Any?

    constructor(stream: h81, context: oc0) {
        this.interval = 2
        this.mWebviewBase = context
        this.cancel = ContextCounter.count(context)
        this.downloader = StoryCoroutine(stream, null, 27)
    }

    /**
     * Argument types are not checked here. emit casts them for the chosen mode, so a mismatched
     * set fails with ClassCastException on the first emit.
     */
    constructor(serializable: Serializable, stream: h81, extra: Any?, type: Int) {
        this.interval = type
        this.mWebviewBase = serializable
        this.cancel = stream
        this.downloader = extra
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when(interval) {
            0 -> {
                // skip values while the predicate holds, then pass everything through
                val stream = cancel as h81
                // Once the flag is set, the predicate is no longer called, so it runs only until
                // its first false result.
                if ((mWebviewBase as Flag).value) { stream.emit(value); return }
                if ((downloader as suspend (Any?) -> Boolean)(value)) { return }
                (mWebviewBase as Flag).value = true; stream.emit(value)
            }
            1 -> {
                // pass values until the counter reaches its limit, then abort the flow
                val counter = mWebviewBase as IntBox
                // Pre-increment decides the cut-off. A counter starting at -2 forwards two values
                // (after -1 and 0) and sends the third to emitAbort, while a counter starting at 0
                // sends its first value there.
                if (++counter.value < 1)
                    (cancel as h81).emit(value) else
                    FlowAbort.emitAbort(cancel as h81, value, downloader)
            } else -> {
                // emit in the captured context
                ContextSwitcher.runInContext(mWebviewBase as oc0, value, cancel, downloader as StoryCoroutine)
            }
        }
    }

}
