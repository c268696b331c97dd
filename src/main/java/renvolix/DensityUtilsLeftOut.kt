// DensityUtils's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DensityUtils.kt, with the lines that enclose them; the fields and constructors that
// they read are DensityUtils's, which keeps its other roles. Left out of the build.
package renvolix

import android.os.Bundle
import android.text.TextUtils
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ThreadPoolExecutor

object DensityUtilsLeftOut {
    @JvmStatic
    fun createBundle(key: String?, md5: String?): android.os.Bundle {
        return BufferKeys.createBundle(
            key, md5
        )
    }


    @JvmStatic
    fun submitTask(runnable: Callable<*>): PendingTask {
        // If the executor refuses the runnable, the source is marked failed before its task is
        // returned, so callers still get a task back.
        val executor: ThreadPoolExecutor = ExecutorHolder.INSTANCE.executor
        val future = TaskSource()
        try {
            executor.execute(TaskRunner4(10, future, runnable))
        } catch (e: Exception) {
            future.fail()
        }
        val result = future.task
        return result
    }


    /**
     * Allocates the smallest array type able to hold indices up to [length].
     */
    @JvmStatic
    fun createHashArray(length: Int): Any? {
        // Length must be a power of two in [2, 2^30]. That lets a slot be chosen with a bit mask,
        // as findIndex does with "smeared and mask". Any other length is reported and yields null.
        return if (length < 2 || length > 1073741824 || Integer.highestOneBit(length) != length) {
            ErrorReporter2.reportError(
                BufferKeys.buildMessage(
                    52,
                    length,
                    "must be power of 2 between 2^1 and 2^30: "
                )
            )
            null
        } else if (length <= 256) {
            ByteArray(length)
        } else if (length <= 65536) {
            ShortArray(length)
        } else {
            IntArray(length)
        }
    }

    fun buildTag(info: ResourceItem): String {
        return TextUtils.join(
            "_", mutableListOf(
                "T_C_N_S", info.type, info.name
            )
        )
    }
    suspend fun collectChannel(stream: h81, _channel: sa3, consume: Boolean) {
        // This is thrown before the try, so the finally block does not run even when consume is
        // set.
        if (stream is ThrowingSink) {
            throw stream.error
        }
        var cause: Throwable? = null
        try {
            val iterator = _channel.iterator() as ChannelCursor
            while (iterator.hasNext()) {
                val element = iterator.receiveResult
                // receiveResult is filled by hasNext(). The sentinel means it was read without a
                // preceding hasNext().
                if (element === ChannelSymbols.NO_RECEIVE_RESULT) {
                    throw IllegalStateException("`hasNext()` has not been invoked")
                }
                // Reset so the next iteration must go through hasNext() again before reading.
                iterator.receiveResult = ChannelSymbols.NO_RECEIVE_RESULT
                if (element === ChannelSymbols.CHANNEL_CLOSED) {
                    throw iterator.channel.receiveException()
                }
                stream.emit(element)
            }
        } catch (e: Throwable) {
            cause = e
            throw e
        } finally {
            // The argument is null after normal completion. It is the failure itself when that is
            // already a CancellationException, and otherwise a new CancellationException carrying
            // the failure as its cause.
            if (consume) {
                var exception = cause as? CancellationException
                if (cause != null && exception == null) {
                    exception = CancellationException("Channel was consumed, consumer had failed")
                    exception.initCause(cause)
                }
                _channel.a(exception)
            }
        }
    }

    @JvmStatic
    fun getJavaClass(type: TypedCallback2): Class<*> = (type as JavaClassHolder).javaType

    @JvmStatic
    fun getBoxedClass(type: TypedCallback2): Class<*> {
        val default = (type as JavaClassHolder).javaType
        return default.kotlin.javaObjectType
    }
    
    @JvmStatic
    fun newStaticLoader(composition: SubList, cache: u62?): ListProviderFactory {
        return ListProviderFactory(KeyframesParser.parse(composition, cache, 1.0f, StaticValueParser.INSTANCE, false), 0)
    }

    
    @JvmStatic
    fun newAnimatedLoader(interval: JsonEscapeTable, cache: u62?, init: Boolean): PageListAdapter {
        // The scale is applied only when init is set. The second constructor argument differs for
        // each loader (0, 2, 3, 4).
        return PageListAdapter(KeyframesParser.parse(interval, cache, if (init) FileUtils.scale() else 1.0f, AnimatedValueParser.INSTANCE, false), 4)
    }

    
    @JvmStatic
    fun newSoftLoader(composition: SubList, cache: u62?): ListProviderFactory {
        return ListProviderFactory(KeyframesParser.parse(composition, cache, 1.0f, AdReporter.INSTANCE, false), 2)
    }

    @JvmStatic
    fun newFadeLoader(composition: SubList, cache: u62?): ListProviderFactory {
        return ListProviderFactory(KeyframesParser.parse(composition, cache, FileUtils.scale(), AbstractOnImageEventListener3.INSTANCE, true), 3)
    }

 
    /**
     * Unlinks the entry matching [key] (and [v] when [entries] is given) and returns its index, or -1.
     */
    @JvmStatic
    fun findIndex(key: Any?, v: Any?, mask: Int, hashCode: Any?, keys: IntArray, values: Array<Any?>, entries: Array<Any?>?): Int {
        // Slots and links hold 1-based indices, and 0 means empty or end of chain. Each keys entry
        // packs the hash bits above mask together with the next link below it. For example, with
        // mask 0xF, entry 0xA3 has hash prefix 0xA0 and next 3, which is index 2.
        val smeared = HashUtils.smear(key)
        val i = smeared and mask
        var next = getSlot(i, hashCode)
        if (next == 0) return -1
        // Only the bits above the mask are compared, because the low bits hold the link.
        val hashPrefix = smeared and mask.inv()
        var last = -1
        while (true) {
            val index = next - 1
            val entry = keys[index]
            if ((entry and mask.inv()) == hashPrefix && EqualityUtils.areEqual(key, values[index]) && (entries == null || EqualityUtils.areEqual(v, entries[index]))) {
                // The matched entry is unlinked by pointing its predecessor, or the root slot, at
                // its successor. Its array contents are left in place.
                val newNext = entry and mask
                if (last == -1) {
                    // we need to update the root link
                    setSlot(i, newNext, hashCode)
                } else {
                    // update the link from the previous node
                    keys[last] = maskBits(keys[last], newNext, mask)
                }
                return index
            }
            val oldNext = entry and mask
            if (oldNext == 0) return -1
            last = index
            next = oldNext
        }
    }


}
