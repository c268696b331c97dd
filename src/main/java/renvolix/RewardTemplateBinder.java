/*
 * Binds the root view of the reward template dialog layout to a DialogShowRewardTemplateBinding,
 * acting as a Kotlin function reference to that class's bind method. invoke looks up each required
 * child by ID in a fixed order and builds the binding only when every lookup succeeds. The shared
 * INSTANCE lets callers pass the binder wherever a one-argument function is expected.
 */
package renvolix;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogShowRewardTemplateBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RewardTemplateBinder extends FunctionReferenceImpl implements ParamFunction {

    /**
     * Arity 1, owner class, function name and JVM signature are the metadata FunctionReferenceImpl
     * keeps for the referenced bind(View) method; invoke does not read them.
     */
    public static final RewardTemplateBinder INSTANCE = new RewardTemplateBinder(1, DialogShowRewardTemplateBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogShowRewardTemplateBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // The root itself must be a ConstraintLayout; any other view type throws
        // ClassCastException before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the ID of the lookup in progress, so when a lookup returns null the error
        // below can name exactly that view.
        int i = R.id.fl_video_container;
        FrameLayout frameLayout =
                (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_video_container);
        if (frameLayout != null) {
            i = R.id.guideline_bottom;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view,
                    R.id.guideline_bottom);
            // Both guidelines have to be found for binding to go on, like every other child.
            if (guideline != null) {
                i = R.id.guideline_top;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view,
                        R.id.guideline_top);
                if (guideline2 != null) {
                    i = R.id.iv_close;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                            R.id.iv_close);
                    if (imageView != null) {
                        i = R.id.lottie_view;
                        LottieAnimationView lottieAnimationView =
                                (LottieAnimationView) ViewBindings.findChildViewById(view,
                                        R.id.lottie_view);
                        if (lottieAnimationView != null) {
                            i = R.id.texture_view_play;
                            TextureView textureView =
                                    (TextureView) ViewBindings.findChildViewById(view,
                                            R.id.texture_view_play);
                            if (textureView != null) {
                                i = R.id.tv_tip;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_tip);
                                if (textView != null) {
                                    i = R.id.tv_try_again;
                                    TextView textView2 =
                                            (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_try_again);
                                    if (textView2 != null) {
                                        i = R.id.tv_use;
                                        TextView textView3 =
                                                (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_use);
                                        if (textView3 != null) {
                                            i = R.id.view_back;
                                            FrameLayout frameLayout2 =
                                                    (FrameLayout) ViewBindings.findChildViewById(view,
                                                            R.id.view_back);
                                            if (frameLayout2 != null) {
                                                i = R.id.view_front;
                                                FrameLayout frameLayout3 =
                                                        (FrameLayout) ViewBindings.findChildViewById(view,
                                                                R.id.view_front);
                                                if (frameLayout3 != null) {
                                                    // Reaching here means all eleven lookups returned
                                                    // views; the root comes first, then the nine
                                                    // non-guideline children in lookup order.
                                                    return new DialogShowRewardTemplateBinding(
                                                            constraintLayout, frameLayout, imageView
                                                            , lottieAnimationView, textureView,
                                                            textView, textView2, textView3,
                                                            frameLayout2, frameLayout3);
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
        // Any null lookup falls through to here; getResourceName turns the stored ID into its
        // package:type/entry name, for example one ending in id/tv_use when only that view is
        // missing.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
        // Reached only if throwNullPointer returns instead of throwing; the caller then gets null
        // rather than a binding.
        return null;
    }

    public RewardTemplateBinder(int arity, Class owner, String name, String signature, int flags) {
        // Passes the reference metadata straight to FunctionReferenceImpl.
        super(arity, owner, name, signature, flags);
    }
}
