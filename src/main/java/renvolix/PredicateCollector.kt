package renvolix

class PredicateCollector(private val predicate: suspend (h81<Any?>, Any?) -> Boolean, private val downstream: h81<Any?>) : h81<Any?> {
    /**
     * A false predicate result throws g0 built from this collector.
     */
    override suspend fun emit(value: Any?) {
        if (!predicate.invoke(downstream, value)) {
            throw g0(this)
        }
    }
}
