package renvolix

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Tags each value with this collector's index so the receiver of the shared channel can tell
 * sources apart.
 */
public class FlowEmitter public constructor(public val channel: SendChannel<Any?>, public val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val chIndex = index

        // Send the indexed value to the channel.
        channel.send(IndexedValue(chIndex, value))

        // Give other coroutines a chance to run.
        yield()
    }
}
