package renvolix

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garrilia.story.adapter.ForYouRecommendAdapter
import com.garrilia.story.adapter.TemplateFeedAdapter
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.TemplateChildFragment

import java.lang.ref.WeakReference

/**
 * Hands a template card's touches to its fragment's press view (the share fan that
 * TemplateLongClickListener shows), so the fan follows the finger after the long press. A down
 * first marks the card as the fan's target. Mode 0 pairs a ForYouRecommendAdapter, any other mode a
 * TemplateFeedAdapter, as in TemplateLongClickListener. The touch is never consumed, so clicks and
 * long presses still reach the card.
 */
class TemplateTouchListener(
    val holder: RecyclerView.ViewHolder,
    val adapter: RecyclerView.Adapter<*>,
    val story: Story,
    val mode: Int
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val fragment: TemplateChildFragment? = when (mode) {
            0 -> ((adapter as ForYouRecommendAdapter).listener?.source as WeakReference<*>?)?.get() as TemplateChildFragment?
            else -> (adapter as TemplateFeedAdapter).feedListener.fragment
        }
        val pressView = fragment?.pressView ?: return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            pressView.setHighTargetView(view)
        }
        pressView.handleTouchEvent(event)
        return false
    }
}
