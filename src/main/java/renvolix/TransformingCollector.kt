/*
 * Wraps a SharedFlow so each collector first gets whatever transform emits once its subscription
 * is active, followed by the shared values.
 */
package renvolix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

//简单的处理 数据 的包装流
internal class TransformingCollector<T>(
    private val source: SharedFlow<T>,
    private val transform: suspend FlowCollector<T>.() -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        source.onSubscription(transform).collect(collector)
    }
}
