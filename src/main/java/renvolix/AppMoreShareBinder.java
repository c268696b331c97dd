package renvolix;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.android.databinding.DialogAppMoreShareBottomBinding;
import com.garrilia.story.share.ShareIndicator;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * DialogAppMoreShareBottomBinding.bind as a function, the form ShareAppMoreDialog's
 * ViewBindingDelegate takes. A missing view fails naming its id.
 */
public final class AppMoreShareBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final AppMoreShareBinder BIND_FUNCTION = new AppMoreShareBinder(1, DialogAppMoreShareBottomBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogAppMoreShareBottomBinding;", 0);

    public AppMoreShareBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int id = com.garrilia.story.android.R.id.iv_close;
        ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeView != null) {
            id = com.garrilia.story.android.R.id.share_indicator;
            ShareIndicator indicator = (ShareIndicator) ViewBindings.findChildViewById(view, id);
            if (indicator != null) {
                id = com.garrilia.story.android.R.id.view_pager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    return new DialogAppMoreShareBottomBinding((ConstraintLayout) view, closeView, indicator, viewPager);
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
