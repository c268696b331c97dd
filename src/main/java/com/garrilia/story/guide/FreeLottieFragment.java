/*
 * Plays a Lottie animation fetched from a URL in the fragment's view, tied to the fragment
 * lifecycle. showGuideFirst is passed to the loader as its second callback and also runs when the
 * animation ends; in both cases a SplashActivity host moves on to its first guide page. The
 * loader's first callback does nothing.
 */
package com.garrilia.story.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.SplashActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentFreeLottieBinding;
import com.garrilia.story.base.fragment.BaseFragment;

import kotlin.Unit;
import renvolix.FragmentField;
import renvolix.FreeLottieBinder;
import renvolix.ImageLoadHelper;
import renvolix.PropertyReference;
import renvolix.ViewBindingDelegate;
import renvolix.ZeroArgFunction;

public final class FreeLottieFragment extends BaseFragment {
    /**
     * Holds the reference the binding delegate is read with; index 0 is the only entry.
     */
    public static final FragmentField[] $$delegatedProperties = {new PropertyReference(FreeLottieFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentFreeLottieBinding;")};
    /**
     * Inflates the layout binding lazily through FreeLottieBinder the first time it is read.
     */
    public final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate(this, FreeLottieBinder.INSTANCE);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_free_lottie;
    }

    @Override
    public final void initView() {
        ((FragmentFreeLottieBinding) bindingDelegate.getValue(this, $$delegatedProperties[0])).lottieView.bindLifecycle(this);
        LottieAnimationView lottieView = ((FragmentFreeLottieBinding) bindingDelegate.getValue(this, $$delegatedProperties[0])).lottieView;
        String string = "https://files.example/40b977df/zip/48a59fa8e07310247b6324988d704c01.zip";
        // The no-op first callback returns Unit only to match the loader's function type.
        ZeroArgFunction aVar = () -> Unit.INSTANCE;
        ImageLoadHelper.loadLottieFromUrl(lottieView, string, aVar, this::showGuideFirst);
        ((FragmentFreeLottieBinding) bindingDelegate.getValue(this, $$delegatedProperties[0])).lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showGuideFirst();
            }
        });
    }

    /**
     * The animation has ended or failed to load: a splash host moves on to the first guide page; any
     * other host is left as is.
     */
    private Object showGuideFirst() {
        // The host check means this fragment can sit in other activities without advancing
        // anything.
        if (getActivity() instanceof SplashActivity) {
            ((SplashActivity) getActivity()).showGuideFirstFragment();
        }
        // Returns Unit so the method reference fits the loader's callback type.
        return Unit.INSTANCE;
    }
}
