/*
 * Runs one of three queued actions chosen by kind. Kind 0 hands merged settings to the connection
 * listener, and kind 1 hands a new stream to the listener. Any other kind merges incoming settings
 * into the connection's peer settings, schedules a kind-0 task carrying the result, applies it to
 * the writer, then shifts each open stream's write limit by the change in value. Every branch
 * returns -1L.
 */
package renvolix

import java.io.IOException

class Http2Task(
        @JvmField val kind: Int,
        name: String,
        @JvmField val owner: Any?,
        @JvmField val payload: Any?
) : NamedItem(name, true) {

    override fun compute(): Long {
        when (kind) {
            0 -> {
                val f = owner as ResourceRequest?
                val g = payload as ItemData?
                f!!.listener.onSettings(f, g!!.value as BitFlaggedIntArray)
                return -1L
            }
            1 -> {
                try {
                    val f = owner as ResourceRequest?
                    val g = payload as ResourceData2?
                    f!!.listener.onStream(g!!)
                } catch (e: IOException) {
                    // If the listener throws IOException, the failure is logged with the
                    // connection name and the stream is closed with PROTOCOL_ERROR. Any
                    // IOException from that close is ignored.
                    Logs.log(StringUtils3.prefixName((owner as ResourceRequest?)!!.name, "Http2Connection.Listener failure for "), 4, e)
                    try {
                        (payload as ResourceData2?)!!.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return -1L
            }
            else -> {
                val f = owner as SettingsTask?
                val g = payload as BitFlaggedIntArray?
                val ob = ItemData(0)
                val d = f!!.connection as ResourceRequest
                var i = 0
                var l = 0L
                var mms: Array<ResourceData2>? = null
                // The writer lock covers both the merge and applySettings, while the connection
                // lock covers only the merge. The streams are copied into an array here, so the
                // loop below runs without either lock.
                synchronized(d.writer) {
                    synchronized(d) {
                        val r = d.peerSettings
                        val or = BitFlaggedIntArray()
                        var i1 = 0
                        // Slots set in the current peer settings are copied first, then slots set
                        // in the incoming ones overwrite them. For example, current bits 0b0011
                        // and incoming bits 0b0010 take slot 0 from current and slot 1 from
                        // incoming.
                        while (i1 < 10) {
                            val i2 = i1
                            i1 = i1 + 1
                            if ((1 shl i2 and r.bitmask) != 0) {
                                or.setValueAt(i2, r.values[i2])
                            }
                        }
                        i1 = 0
                        while (i1 < 10) {
                            val i2 = i1
                            i1 = i1 + 1
                            if ((1 shl i2 and g!!.bitmask) != 0) {
                                or.setValueAt(i2, g.values[i2])
                            }
                        }
                        ob.value = or
                        // For example, a getValue of 65535 before and 70000 after gives l = 4465.
                        l = (ob.value as BitFlaggedIntArray).getValue().toLong() - r.getValue()
                        // Streams are captured only when the value changed and at least one stream
                        // is open.
                        mms = if (l != 0L && !d.streams.isEmpty()) {
                            d.streams.values.toTypedArray()
                        } else {
                            null
                        }
                        val b = ob.value as BitFlaggedIntArray
                        d.peerSettings = b
                        val k = d.taskQueue
                        val s = StringUtils3.prefixName(" onSettings", d.name)
                        k.schedule(Http2Task(0, s, d, ob), 0L)
                    }
                    try {
                        d.writer.applySettings(ob.value as BitFlaggedIntArray?)
                    } catch (e: IOException) {
                        // A failed settings write fails the connection, but the stream updates
                        // below still run.
                        d.fail(e)
                    }
                }
                if (mms != null) {
                    val length = mms!!.size
                    while (i < length) {
                        val mm = mms!![i]
                        i++
                        synchronized(mm) {
                            // A negative l lowers the limit, and waiting threads are woken only
                            // when it grows.
                            mm.writeLimit += l
                            if (l > 0L) {
                                (mm as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return -1L
            }
        }
    }
}
