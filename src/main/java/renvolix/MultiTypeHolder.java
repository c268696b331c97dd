/*
 * Serves in one of two roles set by its constructor: a click listener that forwards Story clicks
 * to a fragment held in target, or a builder that collects int flags in a SparseBooleanArray and
 * turns them into an ExoFlags. As a listener, kind 0 routes clicks to BaseTempListFragment, and
 * any other kind routes them to TemplateChildFragment, which adds click throttling and promotion
 * handling; flag is passed along with each Story. As a builder, flag marks that build() has run,
 * so add() and build() must be called while it is still false.
 */
package renvolix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;

import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TemplateChildFragment;
import com.garrilia.story.fragment.template_list.BaseTempListFragment;
import com.garrilia.story.statistics.CommonStatistickKt;

public class MultiTypeHolder implements ExposureListener<Object> {
    public final int kind;
    /**
     * Holds either the fragment that receives clicks or the SparseBooleanArray of flags;
     * onItemClick and add/build each cast it to their own type, so target must match the methods
     * called on it.
     */
    public Object target;
    /**
     * Passed to the fragment with each Story click; in builder use it turns true once build() has
     * run.
     */
    public boolean flag;

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        // Every kind starts with an empty SparseBooleanArray for add() and build().
        switch (kind) {
            default:
                this.target = new SparseBooleanArray();
                return;
        }
    }

    public MultiTypeHolder(Object obj, boolean m, int n) {
        this.kind = n;
        this.target = obj;
        this.flag = m;
    }

    /**
     * Sets only kind; target stays null and flag stays false.
     */
    public MultiTypeHolder(int kind, boolean z) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 forwards every Story click with no throttle check.
                if (obj instanceof Story) {
                    ((BaseTempListFragment) this.target).onItemClick(i, (Story) obj, this.flag);
                }
                break;
            default:
                TemplateChildFragment templateChildFragment = (TemplateChildFragment) this.target;
                // Clicks for other kinds go through only when ClickThrottle.canTrigger() returns
                // true; otherwise the click is dropped.
                if (ClickThrottle.canTrigger()) {
                    if (obj instanceof Story) {
                        templateChildFragment.openTemplateDetail(i, (Story) obj, this.flag);
                    } else if (obj instanceof PromotionInfo) {
                        Context context = templateChildFragment.getContext();
                        // A detached fragment gives a null Context, and the promotion click is
                        // then ignored without being logged.
                        if (context != null) {
                            PromotionInfo promotionInfo = (PromotionInfo) obj;
                            // The click is logged under the same source tag that gotoAction
                            // receives, with the banner id as a string and the title.
                            CommonStatistickKt.logClick("feed_promotion", null, null, null, String.valueOf(promotionInfo.getBannerActivityId()), null, promotionInfo.getTitle());
                            promotionInfo.gotoAction(context, "feed_promotion");
                        }
                    }
                    break;
                }
                break;
        }
    }

    public void add(int i) {
        // Requires flag to be false, that is, build() not yet called.
        Checks.checkState(!this.flag);
        ((SparseBooleanArray) this.target).append(i, true);
    }

    public com.google.android.exoplayer2.util.ExoFlags build() {
        Checks.checkState(!this.flag);
        this.flag = true;
        // The flags go into ExoPlayer's ExoFlags, the type its player commands hold.
        SparseBooleanArray flags = (SparseBooleanArray) this.target;
        com.google.android.exoplayer2.util.ExoFlags.Builder builder = new com.google.android.exoplayer2.util.ExoFlags.Builder();
        // Only the keys are copied, and every stored value is true. SparseBooleanArray keeps its
        // keys sorted and unique, so add(3), add(1), add(3) yields keys 1 and 3 in that order.
        for (int i = 0; i < flags.size(); i++) {
            builder.add(flags.keyAt(i));
        }
        return builder.build();
    }

    public void enable() {
        this.flag = true;
    }

    /**
     * Clearing flag also lets add() and build() pass their checks again on the same array.
     */
    public void disable() {
        this.flag = false;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
