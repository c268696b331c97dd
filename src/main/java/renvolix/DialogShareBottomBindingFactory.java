/*
 * Builds a DialogShareBottomBinding from an inflated root view, as a one-argument Kotlin function
 * object that refers to the binding's bind method. invoke looks up each required child by ID in a
 * fixed order and stops at the first one that is missing. If all are found, the views go to the
 * binding constructor with the root as its first argument. If one is missing, the resource name of
 * that ID is passed to ErrorReporter.throwNullPointer.
 */
package renvolix;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogShareBottomBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DialogShareBottomBindingFactory extends FunctionReferenceImpl
        implements ParamFunction {

    /**
     * Shared instance. The arity 1, owner class, name and JVM signature describe the referenced
     * bind(View) method to Kotlin's function-reference support.
     */
    public static final DialogShareBottomBindingFactory INSTANCE = new DialogShareBottomBindingFactory(1,
            DialogShareBottomBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogShareBottomBinding;", 0);

    public DialogShareBottomBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object obj) {
        // Holds the ID of the latest lookup, so after a failed lookup it names the missing view.
        int id;
        LinearLayout mLlMore;
        LinearLayout mLlFb;
        LinearLayout mLlSnapchat;
        LinearLayout mLlWhatsapp;
        TextView mTvCancel;
        TextView mTvCopyTipes;
        View mView;
        View mView2;
        final View view = (View) obj;
        // The scroll view and the mIvMore image are only checked for presence; the binding
        // constructor is not given them.
        if (((HorizontalScrollView) ViewBindings.findChildViewById(view, id = R.id.hs_share)) != null) {
            if ((mLlMore = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_more)) != null) {
                if ((mLlFb = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_share_fb)) != null) {
                    if ((mLlSnapchat = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_snapchat)) != null) {
                        if ((mLlWhatsapp = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_whatsapp)) != null) {
                            if ((ImageView) ViewBindings.findChildViewById(view, id = R.id.mIvMore) != null) {
                                if ((mTvCancel = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_cancel)) != null) {
                                    if ((mTvCopyTipes = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_copy_tips)) != null) {
                                        if ((mView = ViewBindings.findChildViewById(view, id = R.id.view)) != null) {
                                            if ((mView2 = ViewBindings.findChildViewById(view, id = R.id.view2)) != null) {
                                                // This cast requires the root itself to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException.
                                                return new DialogShareBottomBinding((ConstraintLayout) view, mLlMore, mLlFb,
                                                        mLlSnapchat, mLlWhatsapp, mTvCancel, mTvCopyTipes, mView, mView2);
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

        // Reached only when a lookup returned null, and id still holds that lookup's ID. For
        // example, a missing ll_snapchat puts that resource's name in the message.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Runs only if the report call returns normally.
        return null;
    }
}
