/*
 * Groups standalone helpers in one object: dp, sp and px conversion from the system display
 * metrics, and screen-size queries through the application context's WindowManager. It also reads
 * system properties by reflection to detect an EMUI 3 build, maps primitive classes to their
 * wrapper classes, and reads and writes slots in byte, short or int tables. The helpers do not
 * call each other except that isEmui3 uses getSystemProperty; the two ReflectMethods fields are
 * the object's only state.
 */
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

object DensityUtils {

    @JvmField
    val defaultConfig = ReflectMethods(null, null, null)

    @JvmField
    var config: ReflectMethods? = null

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        // Resources.getSystem() supplies the system density, not one overridden by an app
        // configuration.
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (dpValue * scale + 0.5f).toInt()
    }

   
    @JvmStatic
    fun getJavaClass(type: TypedCallback2<*>): Class<*> = (type as JavaClassHolder).getJavaClass()

    @JvmStatic
    fun getBoxedClass(type: TypedCallback2<*>): Class<*> {
        // Primitive classes are matched by their names, so int becomes java.lang.Integer and void
        // becomes Void. Any non-primitive class is returned unchanged.
        val default = (type as JavaClassHolder).getJavaClass()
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
        /**
         * getMetrics on the default display reports the area usable by the app, which can be
         * smaller than the physical height that getRealSize gives.
         */
        @JvmStatic get() =
            (AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.let {
                DisplayMetrics().let { DisplayMetrics ->
                    it.getMetrics(DisplayMetrics)
                    DisplayMetrics.heightPixels
                }
            }

   
    @JvmStatic
    fun getRealScreenWidth(): Int {
        // getRealSize fills the whole physical size, including areas that system bars may occupy.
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
            val clazz = Class.forName("android.os.SystemProperties")
            // SystemProperties.get is static, so the class passed as receiver is ignored. The
            // second argument is the default returned for an unset key, and any reflection failure
            // is logged and also yields the empty result.
            clazz.getMethod("get", String::class.java, String::class.java).invoke(clazz, propName, "") as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun isEmui3(): Boolean {
        // Returns true when the EMUI property contains EmotionUI_3.0, equals "EmotionUI 3", or
        // contains EmotionUI_3.1. Both branches read the same property, so they test one value.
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
        // scaledDensity includes the user's font-size setting, so the result grows when system
        // text is enlarged.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }


    @JvmStatic
    fun pxToDp(pxValue: Float): Int {
        // Uses the same rounding as dpToPx: 27px at density 2.625 gives 10.29 + 0.5, which becomes
        // 10.
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     *  计算容量 传入数组的长度 得出新数组的容量
     */
    @JvmStatic
    fun computeCapacity(expectedSize: Int): Int {
        // Sizes below 32 grow by a factor of 4 and larger ones by 2. For example, 10 gives (10 +
        // 1) * 4 = 44 and 32 gives (32 + 1) * 2 = 66.
        val i = if (expectedSize < 32) {
            4
        } else {
            2
        }
        return (expectedSize + 1) * i
    }

    @JvmStatic
    fun getSlot(i: Int, table: Any?): Int {
        // The masks undo sign extension, so byte slots read 0 to 255 and short slots read 0 to
        // 65535; a stored byte of -1 reads 255. Any table that is not a byte or short array must
        // be an IntArray, or the cast throws.
        return when(table) {
            is ByteArray -> table[i].toInt() and 0xff
            is ShortArray -> table[i].toInt() and 0xffff
            else -> (table as IntArray)[i]
        }
    }

    @JvmStatic
    fun setSlot(i: Int, value: Int, table: Any?): Unit {
        // Narrowing keeps only the low bits, so 300 written to a byte table reads back through
        // getSlot as 300 and 0xff = 44.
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
