package renvolix

import java.util.concurrent.atomic.AtomicInteger

suspend fun <R> CoroutineContextOwner.combineFlows(
    flows: Array<out Flow<Any?>>,
    invoke: TransformCollector,
    collector: FlowCollector<R>
) {
    val size = flows.size
    if (size == 0) return

    val not = FlowMarkers.NOT_INITIALIZED_VALUE
    val latest = arrayOfNulls<Any>(size)
    latest.fill(not)
    val channel = createChannel(size)
    val notFinished = AtomicInteger(size)
    repeat(size) {
        launchCoroutine(
            scope = this@combineFlows,
            block = CollectFlowTask(flows, it, notFinished, channel, null)
        )
    }

    // Number of flows that have not delivered a value yet
    var remaining = size
    val bs = ByteArray(size)
    var epoch: Byte = 0
    while (true) {
        ++epoch
        // A failed receive means all flows have finished
        var received = channel.select().let { if (it is FailedResult) null else it } as IndexedItem?
            ?: break
        while (true) {
            // Drain pending updates until a flow delivers a second time in this round
            val index = received.index
            val previous = latest[index]
            latest[index] = received.value
            if (previous === not) --remaining

            if (bs[index] == epoch) break
            bs[index] = epoch
            received = channel.poll().let { if (it is FailedResult) null else it } as IndexedItem?
                ?: break
        }

        if (remaining == 0) {
            invoke(collector, latest)
        }
    }
}
