/*
 * Kotlin function reference to ActivityTopicBinding.bind that turns an inflated root View into a
 * binding. invoke looks up each required child by resource id in a fixed order, and on the first
 * missing one it fails with a message naming that id's resource. Only when all twelve children are
 * found does it build the binding, with the root cast to CoordinatorLayout. BIND_FUNCTION is the
 * only instance, created in the static block.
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
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityTopicBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TopicBindingFunction 
    extends FunctionReferenceImpl 
    implements ParamFunction 
{

    /**
     * The single instance, built with arity 1 and ActivityTopicBinding as its owner.
     */
    public static final TopicBindingFunction BIND_FUNCTION;

    /**
     * Passes the reference data straight to FunctionReferenceImpl; this class adds no fields of
     * its own.
     */
    public TopicBindingFunction(
            final int arity, 
            final Class owner, 
            final String name, 
            final String signature, 
            final int flags)
    {
        super(
            arity, 
            owner, 
            name, 
            signature, 
            flags);
    }

    @Override
    public final Object invoke(Object obj)
    {
        // The argument must be a View; any other object fails this cast before any lookup happens.
        View view = (View)obj;
        // Tracks the id of the view that is looked up, for the error message
        int id = R.id.appbar_layout;
        // findChildViewById returns null when no descendant has the id, and a null ends the chain.
        AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(
            view, 
            R.id.appbar_layout);
        if (appBarLayout != null)
        {
            // If this lookup fails, id still equals R.id.fl_container, so the message names
            // fl_container rather than appbar_layout.
            id = R.id.fl_container;
            FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(
                view, 
                R.id.fl_container);
            if (container != null)
            {
                id = R.id.iv_cancel;
                ImageView cancelView = (ImageView)ViewBindings.findChildViewById(
                    view, 
                    R.id.iv_cancel);
                if (cancelView != null)
                {
                    id = R.id.iv_cover;
                    ImageView coverView = (ImageView)ViewBindings.findChildViewById(
                        view, 
                        R.id.iv_cover);
                    if (coverView != null)
                    {
                        id = R.id.toolbar;
                        // This is the androidx appcompat Toolbar, so a framework Toolbar at this
                        // id throws ClassCastException instead of reaching the missing-view
                        // message.
                        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(
                            view, 
                            R.id.toolbar);
                        if (toolbar != null)
                        {
                            id = R.id.tools_text;
                            TextView toolsText = (TextView)ViewBindings.findChildViewById(
                                view, 
                                R.id.tools_text);
                            if (toolsText != null)
                            {
                                id = R.id.top_content;
                                // A view of another type at top_content also throws
                                // ClassCastException rather than reaching the missing-view
                                // message.
                                RelativeLayout topContent = (RelativeLayout)ViewBindings.findChildViewById(
                                    view, 
                                    R.id.top_content);
                                if (topContent != null)
                                {
                                    id = R.id.topic_name;
                                    // The five text views from topic_name to tv_subscribe are all
                                    // required; a layout that lacks any one of them cannot bind.
                                    TextView topicName = (TextView)ViewBindings.findChildViewById(
                                        view, 
                                        R.id.topic_name);
                                    if (topicName != null)
                                    {
                                        id = R.id.tv_description;
                                        TextView description = (TextView)ViewBindings.findChildViewById(
                                            view, 
                                            R.id.tv_description);
                                        if (description != null)
                                        {
                                            id = R.id.tv_follow_count;
                                            TextView followCount = (TextView)ViewBindings.findChildViewById(
                                                view, 
                                                R.id.tv_follow_count);
                                            if (followCount != null)
                                            {
                                                id = R.id.tv_hot;
                                                TextView hot = (TextView)ViewBindings.findChildViewById(
                                                    view, 
                                                    R.id.tv_hot);
                                                if (hot != null)
                                                {
                                                    id = R.id.tv_subscribe;
                                                    TextView subscribe = (TextView)ViewBindings.findChildViewById(
                                                        view, 
                                                        R.id.tv_subscribe);
                                                    if (subscribe != null)
                                                    {
                                                        // The root itself is cast to CoordinatorLayout, so a
                                                        // layout with a different root type throws here even
                                                        // after every child was found. The arguments follow
                                                        // the order of the lookups.
                                                        return new ActivityTopicBinding(
                                                            (CoordinatorLayout)view, 
                                                            appBarLayout, 
                                                            container, 
                                                            cancelView, 
                                                            coverView, 
                                                            toolbar, 
                                                            toolsText, 
                                                            topContent, 
                                                            topicName, 
                                                            description, 
                                                            followCount, 
                                                            hot, 
                                                            subscribe);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. getResourceName turns the id into its full
        // package:type/name form for the message.
        ThrowHelper.throwNullPointer(
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
        return null;
    }

    static
    {
        // Arity 1 matches the single View parameter; the name and JVM signature describe bind
        // taking a View and returning ActivityTopicBinding, and the flags are 0.
        BIND_FUNCTION = new TopicBindingFunction(
            1, 
            ActivityTopicBinding.class, 
            "bind", 
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityTopicBinding;", 
            0);
    }
}
