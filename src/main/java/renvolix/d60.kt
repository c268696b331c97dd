package renvolix

import kotlinx.coroutines.yield

/**
 * Tags each value with this collector's index so the receiver of the shared channel can tell
 * sources apart.
 */
public class FlowEmitter public constructor(public val channel: ItemChannel, public val index: Int) : ValueCollector {
    override suspend fun emit(value: Any?) {
        val chIndex = index

        // Send the indexed value to the channel.
        channel.send(ChannelItem(chIndex, value))

        // Give other coroutines a chance to run.
        yield()
    }
}
