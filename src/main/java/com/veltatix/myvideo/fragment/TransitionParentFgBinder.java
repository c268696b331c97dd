/*
 * Turns an inflated transition parent view into a LayoutTransitionParentFgBinding by looking up
 * its five required children by ID, one after another. It builds the binding only when every
 * lookup succeeds. On the first lookup that fails, it reports that view's resource name and
 * returns null. INSTANCE is a single shared function object of arity one that can be used wherever
 * a ParamFunction mapping a View to that binding is expected.
 */
package com.veltatix.myvideo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.base.view.CustomViewPager;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutTransitionParentFgBinding;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.ErrorReporter;
import renvolix.ParamFunction;

public final class TransitionParentFgBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    /**
     * The arguments give the arity (one parameter), the binding class that owns the referenced
     * method, the method name "bind" with its JVM signature, and a flag of 0.
     */
    public static final TransitionParentFgBinder INSTANCE = new TransitionParentFgBinder(1, LayoutTransitionParentFgBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutTransitionParentFgBinding;", 0);

    public TransitionParentFgBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View. At the end the root is cast to ConstraintLayout, so a root
        // of any other type fails there.
        View view = (View) obj;
        View view2 = view;
        // i is set before each lookup, so at the failure report it always holds the ID that was
        // being sought when the chain broke.
        int i = R.id.exception_layout_transition;
        ExceptionLayout exceptionLayout = (ExceptionLayout) ViewBindings.findChildViewById(view2, R.id.exception_layout_transition);
        if (exceptionLayout != null) {
            i = R.id.iv_confirm;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, R.id.iv_confirm);
            if (imageView != null) {
                i = R.id.pager_transition;
                CustomViewPager customViewPager = (CustomViewPager) ViewBindings.findChildViewById(view2, R.id.pager_transition);
                if (customViewPager != null) {
                    i = R.id.rl_menu_container_trans;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view2, R.id.rl_menu_container_trans);
                    if (relativeLayout != null) {
                        i = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view2, R.id.tab_layout);
                        if (tabLayout != null) {
                            // Reached only when all five children were found.
                            return new LayoutTransitionParentFgBinding((ConstraintLayout) view2, exceptionLayout, imageView, customViewPager, relativeLayout, tabLayout);
                        }
                    }
                }
            }
        }
        // Runs on the first missing child, and the lookups after it are skipped. For example, if
        // iv_confirm is absent, i still equals R.id.iv_confirm, and getResourceName gives its full
        // package:type/name string for the message.
        ErrorReporter.report("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
        // Callers get null instead of a partly filled binding and must handle it.
        return null;
    }
}
