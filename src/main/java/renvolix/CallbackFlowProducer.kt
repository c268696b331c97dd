/*
 * Callback-flow producer: after the parent BlockChannelFlow runs the block, collectInto fails with
 * an IllegalStateException unless the channel is already closed for sending, and copyWith rebuilds
 * the producer with a new context, capacity or overflow policy.
 */
package renvolix

/**
 * [callbackFlow] 生产代码
 */
internal class CallbackFlowProducer<T>(
    block: FlowBlock,
    context: FlowContext,
    capacity: Int,
    onBufferOverflow: OverflowPolicy
) : BlockChannelFlow<T>(
    block,
    context,
    capacity,
    onBufferOverflow
) {
    val block = block as ProducerBlock

    override suspend fun collectInto(scope: MutableListView) {
        super.collectInto(scope)
        // Returning from the block while the send side is still open is treated as an error,
        // because the callback it registered could outlive collection.
        if ((scope as JobHandleAdapter).channel.isSendClosed()) return

        throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.")
    }

    override fun copyWith(
        context: FlowContext,
        capacity: Int,
        onBufferOverflow: OverflowPolicy
    ): TaskRunner<T> =
        CallbackFlowProducer(
            block as FlowBlock,
            context,
            capacity,
            onBufferOverflow
        )
}
