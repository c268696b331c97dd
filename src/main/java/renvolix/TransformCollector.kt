package renvolix

import kotlinx.coroutines.flow.FlowCollector

/** Emits the result of [function] applied to the first two values of [args]. */
suspend fun FlowCollector<Any?>.transform(
    function: suspend (Any?, Any?) -> Any?,
    args: Array<Any?>
) {
    // Only the first two values are used; fewer than two throws.
    emit(function.invoke(args[0], args[1]))
}
