// MediaUtils's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MediaUtils.kt, with the lines that enclose them; the fields and constructors that
// they read are MediaUtils's, which keeps its other roles. Left out of the build.
package renvolix

object MediaUtilsLeftOut {
    /**
     * The flow is returned unchanged only for capacity 0 or -3 with SUSPEND. Every other
     * combination wraps it in a BufferedFlow.
     */
    fun ValueFlow.wrapFlow(
        context: FlowContext,
        capacity: Int,
        onBufferOverflow: OverflowPolicy,
    ): FlowSource = if ((capacity == 0 || capacity == -3) && onBufferOverflow == OverflowPolicy.SUSPEND) this else BufferedFlow(
        capacity,
        onBufferOverflow,
        context,
        this
    )

     * 从json中解析出分片的地址与时长{pieceUrl, pieceDuration}
}
