/*
 * Binds an inflated recommend-topic screen to its generated binding, acting as a one-argument
 * function reference to the binding's static bind method. invoke looks up nine required children
 * by ID in a fixed order. Each lookup runs only when all earlier ones succeeded, and id tracks the
 * lookup in progress so the error can name the missing view. The root becomes the binding's
 * CoordinatorLayout.
 */
package renvolix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garrilia.story.android.databinding.ActivityRecommendTopicBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RecommendTopicBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Shared instance, built with arity 1, the binding class as owner, the name and JVM signature
     * of bind, and flags 0.
     */
    public static final RecommendTopicBinder FACTORY;

    static {
        FACTORY = new RecommendTopicBinder(1, ActivityRecommendTopicBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityRecommendTopicBinding;", 0);
    }

    @Override
    public final Object invoke(Object root) {
        View view = (View) root;
        // id is set before each lookup, so it always names the view being sought when a check
        // fails.
        int id = com.garrilia.story.android.R.id.appbar_layout;
        AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(view,
                com.garrilia.story.android.R.id.appbar_layout);
        // The lookup order decides which ID is reported when several are missing. For example, if
        // both iv_cover and tv_hot are absent, the error names iv_cover, because the chain stops
        // at the first null.
        if (appbarLayout != null) {
            id = com.garrilia.story.android.R.id.fl_container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view,
                    com.garrilia.story.android.R.id.fl_container);
            if (container != null) {
                id = com.garrilia.story.android.R.id.iv_cancel;
                ImageView cancel = (ImageView) ViewBindings.findChildViewById(view,
                        com.garrilia.story.android.R.id.iv_cancel);
                if (cancel != null) {
                    id = com.garrilia.story.android.R.id.iv_cover;
                    ImageView cover = (ImageView) ViewBindings.findChildViewById(view,
                            com.garrilia.story.android.R.id.iv_cover);
                    if (cover != null) {
                        id = com.garrilia.story.android.R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,
                                com.garrilia.story.android.R.id.toolbar);
                        // A Toolbar from the AppCompat library is expected here, and the found
                        // view is cast to it.
                        if (toolbar != null) {
                            id = com.garrilia.story.android.R.id.top_content;
                            RelativeLayout topContent = (RelativeLayout) ViewBindings.findChildViewById(view,
                                    com.garrilia.story.android.R.id.top_content);
                            if (topContent != null) {
                                id = com.garrilia.story.android.R.id.topic_name;
                                TextView topicName = (TextView) ViewBindings.findChildViewById(view,
                                        com.garrilia.story.android.R.id.topic_name);
                                if (topicName != null) {
                                    id = com.garrilia.story.android.R.id.tv_follow_count;
                                    TextView followCount = (TextView) ViewBindings.findChildViewById(view,
                                            com.garrilia.story.android.R.id.tv_follow_count);
                                    if (followCount != null) {
                                        id = com.garrilia.story.android.R.id.tv_hot;
                                        TextView hot = (TextView) ViewBindings.findChildViewById(view,
                                                com.garrilia.story.android.R.id.tv_hot);
                                        if (hot != null) {
                                            // The root is cast to CoordinatorLayout, so a root of
                                            // another type throws ClassCastException even after
                                            // all nine children were found. The arguments follow
                                            // the binding constructor's order, not the lookup
                                            // order.
                                            return new ActivityRecommendTopicBinding((CoordinatorLayout) view, appbarLayout,
                                                    container, cancel, cover, toolbar, topContent, topicName, followCount, hot);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. The message appends the resource name for id, so the
        // error names that exact missing view.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Only reached if throwNullPointer returns normally.
        return null;
    }

    /**
     * Passes the function-reference metadata unchanged to FunctionReferenceImpl.
     */
    public RecommendTopicBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
