// LockSupplier's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's LockSupplier.kt, with the lines that enclose them; the fields and constructors that
// they read are LockSupplier's, which keeps its other roles. Left out of the build.
package renvolix

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

class LockSupplierLeftOut(val index: Int) : ValueProducer {
    override fun invoke(): Any? {
        return when (index) {
            1 -> {
                RectF()
            }
            2 -> {
                // Runs from 0 up to 255, then steps down through 100 and 50 back to 0.
                ValueAnimator.ofInt(0, 255, 100, 50, 0)
            }
            3 -> {
                val circleBgPaint = Paint()
                circleBgPaint.color = Color.parseColor("#9935FF")
                circleBgPaint.isAntiAlias = true
                circleBgPaint.strokeWidth = DisplayUtils.dpToPx(3f)
                circleBgPaint.style = Paint.Style.STROKE
                circleBgPaint.strokeCap = Paint.Cap.ROUND
                circleBgPaint
            }
            4 -> {
                val pool = ObjectPool()
                // Capacity must match the array length of 20. Keep the two in step if either
                // changes.
                pool.items = arrayOfNulls<PooledItem>(20)
                pool.capacity = 20
                pool
            }
        }
    }
}
