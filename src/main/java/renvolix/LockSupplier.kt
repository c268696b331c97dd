package renvolix

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import com.garrilia.story.adapter.SearchHistoryAndHotWordAdapter
import com.garrilia.story.adapter.SearchSuggestAdapter
import com.garrilia.story.statistics.logClick

/**
 * Each instance returns one value picked by index (1 to 3, the picture-in-picture layer's rect, fade
 * animator and outline paint, are PicInPicLayerView's own initializers). Most cases build a new
 * object on every call.
 */
class LockSupplier(val index: Int) : ZeroArgFunction<Any> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                TaskQueue()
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
            15 -> {
                // This logs a click event on every call, so invoking this index has a side effect.
                // It returns Unit rather than a value.
                logClick("cl_off")
                Unit
            }
            18 -> {
                SearchHistoryAndHotWordAdapter()
            }
            19 -> {
                SearchSuggestAdapter()
            }
            else -> throw IllegalArgumentException("LockSupplier: no case $index")
        }
    }

}
