/*
 * Binds an inflated view tree to ActivityAnchorTopicBinding. invoke casts its argument to View,
 * then looks up eight required children by ID in a fixed order. If all are found, it builds the
 * binding with the root cast to CoordinatorLayout; otherwise it throws, naming the first ID that
 * was missing. INSTANCE is the shared one-argument function reference that points at the binding's
 * static bind method.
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
import com.garrilia.story.android.databinding.ActivityAnchorTopicBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AnchorTopicBindingFunction extends FunctionReferenceImpl implements ParamFunction {

    /**
     * The arguments give the arity (one), the owner class, the method name bind and its JVM
     * signature; the flags value is 0.
     */
    public static final AnchorTopicBindingFunction INSTANCE = new AnchorTopicBindingFunction(1, ActivityAnchorTopicBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityAnchorTopicBinding;", 0);

    public AnchorTopicBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Binds the anchor topic layout; reports the first required child view that is missing.
    @Override
    public final Object invoke(Object o) {
        View view2 = (View) o;
        // i always holds the ID currently being looked up, and each step updates it before its
        // lookup, so the failure message names exactly the first child that was not found.
        int i = R.id.appbar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view2, R.id.appbar_layout);
        if (appBarLayout != null) {
            i = R.id.fl_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view2, R.id.fl_container);
            if (frameLayout != null) {
                i = R.id.iv_cancel;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, R.id.iv_cancel);
                if (imageView != null) {
                    i = R.id.iv_cover;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view2, R.id.iv_cover);
                    if (imageView2 != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view2, R.id.toolbar);
                        if (toolbar != null) {
                            i = R.id.tools_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view2, R.id.tools_text);
                            if (textView != null) {
                                i = R.id.top_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view2, R.id.top_content);
                                if (relativeLayout != null) {
                                    i = R.id.topic_name;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, R.id.topic_name);
                                    if (textView2 != null) {
                                        // The root is cast only after every child lookup succeeds,
                                        // so a root that is not a CoordinatorLayout fails here
                                        // with ClassCastException rather than with the
                                        // missing-view message.
                                        return new ActivityAnchorTopicBinding((CoordinatorLayout) view2, appBarLayout, frameLayout, imageView, imageView2, toolbar, textView, relativeLayout, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if fl_container is absent, i still holds R.id.fl_container and the message
        // carries its resource name. throwNpe always throws, so the return below is never reached.
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
        return null;
    }
}
