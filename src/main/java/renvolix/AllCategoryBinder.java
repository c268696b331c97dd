/*
 * Adapts ActivityAllCategoryBinding.bind as a one-argument Kotlin function reference. invoke takes
 * a root View, looks up its five required children by ID one after another, and builds the binding
 * from them with the root as a ConstraintLayout. The first lookup that comes back null stops the
 * chain and raises an error naming that view's resource.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityAllCategoryBinding;
import com.garrilia.story.widget.ExceptionLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AllCategoryBinder extends FunctionReferenceImpl implements ParamFunction
{
    /**
     * Shared instance describing the reference: arity 1, owner ActivityAllCategoryBinding, name
     * bind, and the JVM descriptor of bind(View).
     */
    public static final AllCategoryBinder FACTORY = new AllCategoryBinder(
            1,
            ActivityAllCategoryBinding.class,
            "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityAllCategoryBinding;",
            0);

    @Override
    public final Object invoke(Object o)
    {
        View view = (View) o;
        // Tracks the view looked up last, for the error message
        int id = R.id.exception_main_layout;
        ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(view,
                R.id.exception_main_layout);
        // Each nested check runs only after the previous view was found, and id is set just before
        // each lookup. So if, say, tabCategory is missing, the message names tab_category.
        if (exceptionLayout != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.line;
                View line = ViewBindings.findChildViewById(view, R.id.line);
                if (line != null) {
                    id = R.id.tab_category;
                    TabLayout tabCategory = (TabLayout) ViewBindings.findChildViewById(view,
                            R.id.tab_category);
                    if (tabCategory != null) {
                        id = R.id.view_pager_category;
                        ViewPager2 viewPagerCategory = (ViewPager2) ViewBindings.findChildViewById(view,
                                R.id.view_pager_category);
                        if (viewPagerCategory != null) {
                            // A root that is not a ConstraintLayout throws ClassCastException
                            // here.
                            return new ActivityAllCategoryBinding((ConstraintLayout) view, exceptionLayout, ivBack, line,
                                    tabCategory, viewPagerCategory);
                        }
                    }
                }
            }
        }
        // throwNpe throws, so the null return below is not reached.
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }


    public AllCategoryBinder(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
