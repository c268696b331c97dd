package renvolix

interface ListTransitionListener : HostFragment {
    /**
     * A suspend function: Kotlin screens override it as one, and Java sees it with a trailing Continuation.
     */
    suspend fun mergeResults(arrayList: ArrayList<Any>, arrayList2: ArrayList<Any>)

    fun onRelease()

    fun onNetError()

    fun onStop2()
}
