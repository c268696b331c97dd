/*
 * Kotlin function-reference singleton that builds a LayoutStickerNewBinding from an inflated root
 * view. invoke looks up five required children by id in a fixed order and returns the binding only
 * when all five are found. Otherwise it passes a "Missing required view" message, naming the first
 * absent id, to ThrowHelper.throwNullPointer.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltatix.base.view.CustomViewPager;
import com.garrilia.story.android.databinding.LayoutStickerNewBinding;
import com.garrilia.story.widget.ExceptionLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StickerBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    /**
     * The arguments fill in the FunctionReferenceImpl fields: arity 1, the binding class as owner,
     * the bind name, its JVM signature and flags 0.
     */
    public static final StickerBindingFactory INSTANCE = new StickerBindingFactory(1, LayoutStickerNewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutStickerNewBinding;", 0);

    public StickerBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // missingId always holds the id about to be looked up, so a failure names the first child
        // not found. For example, with cons_sticker and exception_layout present but ic_ok absent,
        // the message names ic_ok.
        int missingId = com.garrilia.story.android.R.id.cons_sticker;
        ConstraintLayout consSticker = (ConstraintLayout) ViewBindings.findChildViewById(view,
                com.garrilia.story.android.R.id.cons_sticker);
        if (consSticker != null) {
            missingId = com.garrilia.story.android.R.id.exception_layout;
            ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(view,
                    com.garrilia.story.android.R.id.exception_layout);
            if (exceptionLayout != null) {
                missingId = com.garrilia.story.android.R.id.ic_ok;
                ImageView icOk = (ImageView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.ic_ok);
                if (icOk != null) {
                    missingId = com.garrilia.story.android.R.id.pager_sticker;
                    CustomViewPager pagerSticker = (CustomViewPager) ViewBindings.findChildViewById(view,
                            com.garrilia.story.android.R.id.pager_sticker);
                    if (pagerSticker != null) {
                        missingId = com.garrilia.story.android.R.id.sticker_indicator;
                        RecyclerView stickerIndicator = (RecyclerView) ViewBindings.findChildViewById(view,
                                com.garrilia.story.android.R.id.sticker_indicator);
                        if (stickerIndicator != null) {
                            // The root view itself is cast to ConstraintLayout, so the layout root
                            // must be one.
                            return new LayoutStickerNewBinding((ConstraintLayout) view, consSticker, exceptionLayout,
                                    icOk, pagerSticker, stickerIndicator);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
