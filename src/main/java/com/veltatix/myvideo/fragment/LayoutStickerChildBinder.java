/*
 * Turns an inflated root view into a LayoutStickerChildBinding. It is packaged as a one-argument
 * function reference to LayoutStickerChildBinding.bind, so it can go wherever a ParamFunction is
 * expected. INSTANCE is the shared object to pass.
 */
package com.veltatix.myvideo.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStickerChildBinding;

import renvolix.ParamFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LayoutStickerChildBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Arity 1, the owner class, the name "bind" and the JVM signature describe the referenced
     * bind(View) method, and flags is 0.
     */
    public static final LayoutStickerChildBinder INSTANCE = new LayoutStickerChildBinder(1, LayoutStickerChildBinding.class,
            "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutStickerChildBinding;",
            0);

    public LayoutStickerChildBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object view) {
        // The argument must be a View whose root is a ConstraintLayout, or the casts below throw
        // ClassCastException before any lookup result matters.
        View rootView = (View) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_sticker);
        // If recycler_view_sticker is missing, the failure message names its resource through
        // Intrinsics.throwNpe.
        if (recyclerView != null) {
            // The binding keeps the root layout and the sticker list found under it, so every
            // later access reuses this single lookup.
            return new LayoutStickerChildBinding((ConstraintLayout) rootView, recyclerView);
        } else {
            Resources res = rootView.getResources();
            int findId = R.id.recycler_view_sticker;
            String resourceName = res.getResourceName(findId);
            Intrinsics.throwNpe("Missing required view with ID: ".concat(resourceName));
            return null;
        }
    }
}
