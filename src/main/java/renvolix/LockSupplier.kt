package renvolix

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import com.ironsource.Rf
import com.garrilia.story.adapter.SearchHistoryAndHotWordAdapter
import com.garrilia.story.adapter.SearchSuggestAdapter
import com.garrilia.story.statistics.logClick
import com.unity3d.services.core.di.ServiceProvider

/**
 * Each instance returns one value picked by index. Indices 0 to 28 have fixed cases, and any other
 * index, negative ones included, falls through to ServiceProvider.z0() (1 to 3, the picture-in-picture
 * layer's rect, fade animator and outline paint, are PicInPicLayerView's own initializers). Most cases build a new
 * object on every call.
 */
class LockSupplier(val index: Int) : ZeroArgFunction<Any> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                TaskQueue()
            }
            4 -> {
                val pool = ObjectPool()
                // Capacity must match the array length of 20. Keep the two in step if either
                // changes.
                pool.items = arrayOfNulls<PooledItem>(20)
                pool.capacity = 20
                pool
            }
            5 -> {
                // The colour cases return packed ARGB Ints, not Paint objects.
                Color.parseColor("#242424")
            }
            6 -> {
                Color.parseColor("#FFFFFF")
            }
            7 -> {
                Paint().apply {
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }
            }
            8 -> {
                // Alpha CC is 204 of 255, so this is black at about 80% opacity.
                Color.parseColor("#CC000000")
            }
            9 -> {
                Color.parseColor("#7AFFFFFF")
            }
            10 -> {
                // CLEAR zeroes destination pixels wherever this mode is used to draw.
                PorterDuffXfermode(
                    android.graphics.PorterDuff.Mode.CLEAR
                )
            }
            11 -> {
                ResidentNotifyManager()
            }
            12 -> {
                CoroutineScopes.createDefaultScope()
            }
            13 -> {
                RequestInterceptor()
            }
            14 -> {
                ProductState()
            }
            15 -> {
                // This logs a click event on every call, so invoking this index has a side effect.
                // It returns Unit rather than a value.
                logClick("cl_off")
                Unit
            }
            16 -> {
                Rf.f()
            }
            17 -> {
                Rf.e()
            }
            18 -> {
                SearchHistoryAndHotWordAdapter()
            }
            19 -> {
                SearchSuggestAdapter()
            }
            20 -> {
                ServiceProvider.o2()
            }
            21 -> {
                ServiceProvider.y2()
            }
            22 -> {
                ServiceProvider.h0()
            }
            23 -> {
                ServiceProvider.N1()
            }
            24 -> {
                ServiceProvider.Z()
            }
            25 -> {
                ServiceProvider.S()
            }
            26 -> {
                ServiceProvider.J()
            }
            27 -> {
                ServiceProvider.D0()
            }
            28 -> {
                ServiceProvider.x()
            }
            else -> {
                ServiceProvider.z0()
            }
        }
    }

}
