package renvolix

//简单的处理 数据 的包装流
internal class TransformingCollector<T>(
    private val source: yt3<T>,
    private val transform: suspend h81<T>.() -> Unit
) : yt3<T> {
    /**
     * Delegates to source, handing it the downstream collector wrapped together with transform.
     */
    override suspend fun collect(collector: h81<T>): Nothing {
        source.collect(ExceptionSafeCollector(collector, transform))
    }
}
