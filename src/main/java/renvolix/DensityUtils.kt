package renvolix

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ThreadPoolExecutor

/**
 * defaultConfig is built with all three arguments null; config starts null and is assigned
 * elsewhere.
 */
object DensityUtils {

    @JvmField
    val defaultConfig = ReflectMethods(null, null, null)

    @JvmField
    var config: ReflectMethods? = null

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
            Logger2.reportError(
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

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncation rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }

   
    @JvmStatic
    fun buildTag(info: ResourceItem): String {
        return TextUtils.join(
            "_", mutableListOf(
                "T_C_N_S", info.type, info.name
            )
        )
    }

    /**
     * Emits every element received from the channel, cancelling the channel afterwards when [consume] is set.
     */
    @JvmStatic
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
        // Primitive classes become their wrappers, e.g. int to Integer, and void to Void.
        return if (default.isPrimitive) {
            when (default.name) {
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.java
                else -> default
            }
        } else {
            default
        }
    }

   
    val screenHeight: Int
        @JvmStatic get() =
            (AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.let {
                DisplayMetrics().let { DisplayMetrics ->
                    it.getMetrics(DisplayMetrics)
                    DisplayMetrics.heightPixels
                }
            }

   
    @JvmStatic
    fun getRealScreenWidth(): Int {
        return run {
            (AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
                Point().let { point ->
                    it.defaultDisplay.getRealSize(point).let {
                        point.x
                    }

                }
            }
        }
    }


    @JvmStatic
    fun getSystemProperty(propName: String): String {
        return try {
            // SystemProperties is reached by reflection. Any failure is printed and returns "".
            val clazz = Class.forName("android.os.SystemProperties")
            clazz.getMethod("get", String::class.java, String::class.java).invoke(clazz, propName, "") as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun isEmui3(): Boolean {
        var emui3 = false
        val emui: String =
            if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) getSystemProperty(
                "ro.build.version.emui"
            ) else ""
        if (emui.contains("EmotionUI_3.0")) {
            emui3 = true
        } else {
            val version: String =
                if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) getSystemProperty(
                    "ro.build.version.emui"
                ) else ""
            if (version == "EmotionUI 3" || version.contains("EmotionUI_3.1")) {
                emui3 = true
            }
        }
        return emui3
    }


   
    @JvmStatic
    fun isRtl(): Boolean = AppContextHolder.getContext().resources.configuration.layoutDirection == 1

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    @JvmStatic
    fun sp2px(spValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }


    @JvmStatic
    fun pxToDp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Same rounding: 45px at density 2.0 gives 22.5 + 0.5, which becomes 23.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     *  计算容量 传入数组的长度 得出新数组的容量
     */
    @JvmStatic
    fun computeCapacity(expectedSize: Int): Int {
        // Small sizes are quadrupled and larger ones doubled: 10 gives 44, 40 gives 82.
        val i = if (expectedSize < 32) {
            4
        } else {
            2
        }
        return (expectedSize + 1) * i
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


    @JvmStatic
    fun getSlot(i: Int, table: Any?): Int {
        // Bytes and shorts are masked so they read back unsigned. For example, a byte written as
        // 200 reads as 200, not -56.
        return when(table) {
            is ByteArray -> table[i].toInt() and 0xff
            is ShortArray -> table[i].toInt() and 0xffff
            else -> (table as IntArray)[i]
        }
    }

    @JvmStatic
    fun setSlot(i: Int, value: Int, table: Any?): Unit {
        // Values are truncated to the element width. getSlot's masks undo the sign, so anything
        // that fits the unsigned range reads back unchanged.
        when(table) {
            is ByteArray -> table[i] = value.toByte()
            is ShortArray -> table[i] = value.toShort()
            else -> (table as IntArray)[i] = value
        }
    }

    /**
     * 合并位
     * @param [k] 掩码
     */
    @JvmStatic
    fun maskBits(i: Int, j: Int, k: Int) = i and k.inv() or (j and k)

}
