package com.garrilia.story.guide;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentFreeLottieBinding;
import com.garrilia.story.base.fragment.BaseFragment;

import renvolix.BitmapTarget;
import renvolix.FragmentField;
import renvolix.FreeLottieBinder;
import renvolix.ImageLoadHelper;
import renvolix.LazyTask;
import renvolix.PropertyReference;
import renvolix.ServiceSupplier;
import renvolix.ViewAnimatorListener;
import renvolix.ViewBindingDelegate;

/**
 * Plays a Lottie animation loaded from a fixed zip URL. The view is read through the binding
 * delegate on every access.
 */
public final class FreeLottieFragment extends BaseFragment {
    /**
     * Key for bindingDelegate.getValue(). Index 0 is the only entry, the binding.
     */
    public static final FragmentField[] $$delegatedProperties = {new PropertyReference(FreeLottieFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentFreeLottieBinding;")};
    public static final BitmapTarget Companion = new BitmapTarget(18);
    public final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate(this, FreeLottieBinder.INSTANCE);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_free_lottie;
    }

    @Override
    public final void initView() {
        ((FragmentFreeLottieBinding) bindingDelegate.getValue(this, $$delegatedProperties[0])).lottieView.e(this);
        // The same view gets the animation from the loader and then the animator listener below.
        LottieAnimationView lottieView = ((FragmentFreeLottieBinding) bindingDelegate.getValue(this, $$delegatedProperties[0])).lottieView;
        String string = "https://files.example/40b977df/zip/48a59fa8e07310247b6324988d704c01.zip";
        ServiceSupplier aVar = new ServiceSupplier(19);
        ImageLoadHelper.loadLottieFromUrl(lottieView, string, aVar, new LazyTask(this, 2));
        ((FragmentFreeLottieBinding) bindingDelegate.getValue(this, $$delegatedProperties[0])).lottieView.f.c.addListener(new ViewAnimatorListener(this, 1));
    }
}
