/*
 * A zero-argument function whose behaviour is chosen by a type code at construction. Some codes
 * build objects such as a Paint, a click prompter, a permission checker or an album adapter.
 * Others log a click, clear an edit flag or pause compiling, and codes with an empty branch or no
 * branch return Unit without side effects.
 */
package renvolix

import android.graphics.Color
import android.graphics.Paint
import com.meicam.sdk.NvsStreamingContext
import com.garrilia.story.MainActivity
import com.garrilia.story.permission.PermissionChecker
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.adapter.EditAlbumAdapter

class ResultProvider(val type: Int) : ZeroArgFunction<Any> {

    /**
     * The owner argument is discarded; only type is kept.
     */
    constructor(owner: Any?, type: Int) : this(type)

    /**
     * The building codes 10, 11, 13 and 16 construct a new object on every call, so separate calls
     * never share one.
     */
    override fun invoke(): Any? {
        return when (type) {
            9 -> {
                // Types 9, 23, 24 and 25 all return the result of mainScope().
                CoroutineScopes.mainScope()
            }

            10 -> {
                // A fill-style, anti-aliased paint in translucent white.
                val paint = Paint()
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = true
                paint.color = Color.parseColor("#B3FFFFFF")
                paint
            }

            11 -> {
                MediaClickPrompter()
            }

            12 -> {
                MainActivity.isUESEdit = false
                Unit
            }

            13 -> {
                PermissionChecker()
            }

            14 -> {
                logClick("cl_preview_close")
                Unit
            }

            15 -> {
                Unit
            }

            16 -> {
                EditAlbumAdapter()
            }

            17 -> {
                logClick("cl_swap")
                Unit
            }

            18 -> {
                Unit
            }

            19 -> {
                Unit
            }

            20 -> {
                // Acts on the shared NvsStreamingContext instance and then returns Unit.
                NvsStreamingContext.getInstance().pauseCompiling()
                Unit
            }

            21 -> {
                logClick("recall_result_music")
                Unit
            }

            22 -> {
                Unit
            }

            23 -> {
                CoroutineScopes.mainScope()
            }

            24 -> {
                CoroutineScopes.mainScope()
            }

            25 -> {
                CoroutineScopes.mainScope()
            }

            else -> {
                Unit
            }
        }

    }
}
