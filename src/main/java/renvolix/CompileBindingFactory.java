/*
 * Binds the compile screen's layout. invoke looks up each required child of the root view in a
 * fixed order and builds an ActivityCompileBinding from them, with the root cast to
 * ConstraintLayout. BINDER is the shared instance, describing itself as the binding class's
 * one-argument bind method.
 */
package renvolix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityCompileBinding;
import com.garrilia.story.widget.squareprogress.SquareProgressBar;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CompileBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    public static final CompileBindingFactory BINDER = new CompileBindingFactory(1, ActivityCompileBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityCompileBinding;", 0);

    @Override
    public final Object invoke(Object p1) {
        View root = (View) p1;
        // id always holds the view about to be looked up, so when a lookup returns null the nested
        // checks fall out with the id of the first missing view still set.
        int id = R.id.fl_ad_container;
        FrameLayout flAdContainer = ViewBindings.findChildViewById(root, R.id.fl_ad_container);
        if (flAdContainer != null) {
            id = R.id.mFlCoverContainer;
            FrameLayout mFlCoverContainer = ViewBindings.findChildViewById(root, R.id.mFlCoverContainer);
            if (mFlCoverContainer != null) {
                id = R.id.mIvBack;
                ImageView mIvBack = ViewBindings.findChildViewById(root, R.id.mIvBack);
                if (mIvBack != null) {
                    id = R.id.mProgressView;
                    SquareProgressBar mProgressView = ViewBindings.findChildViewById(root, R.id.mProgressView);
                    if (mProgressView != null) {
                        id = R.id.mTvExportDesc;
                        TextView mTvExportDesc = ViewBindings.findChildViewById(root, R.id.mTvExportDesc);
                        if (mTvExportDesc != null) {
                            id = R.id.mTvProgress;
                            TextView mTvProgress = ViewBindings.findChildViewById(root, R.id.mTvProgress);
                            if (mTvProgress != null) return new ActivityCompileBinding((ConstraintLayout) root, flAdContainer, mFlCoverContainer, mIvBack, mProgressView, mTvProgress);
                        }
                    }
                }
            }
        }
        // Example: if mIvBack is missing, id is still R.id.mIvBack and the message names that
        // resource; the views after it are never looked up.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * All five values go straight to the function-reference base: arity, owning class, method
     * name, JVM signature and flags.
     */
    public CompileBindingFactory(int arity, Class bindingClass, String methodName, String methodSignature, int flags) {
        super(arity, bindingClass, methodName, methodSignature, flags);
    }

}
