/*
 * Shows a full-screen loading dialog with a Lottie animation and, after a delay, runs a
 * caller-supplied callback once. Callers set delayMillis and callback before the view is created,
 * because onViewCreated reads both when it posts the delayed task. The progress bar stays visible
 * until the loader's completion lambda hides it. Dismissal clears the active flag, which the
 * posted task checks before it calls back. Back key presses are swallowed, so the user cannot
 * close the dialog that way.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutAdLoadingBinding;
import com.garrilia.story.widget.LifecycleLottieView;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import kotlin.Unit;

import renvolix.PropertyReference;
import renvolix.ImageLoadHelper;
import renvolix.FragmentField;
import renvolix.AdLoadingBindingFactory;
import renvolix.ZeroArgFunction;
import renvolix.ViewBindingDelegate;

public final class ADLoadingDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Property descriptor handed to the binding delegate on every binding lookup; its single entry
     * names the getter for LayoutAdLoadingBinding.
     */
    public static final FragmentField[] bindingProperties = {new PropertyReference(ADLoadingDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutAdLoadingBinding;")};
    public final ViewBindingDelegate bindingDelegate;
    /**
     * Defaults to 2000 ms in the constructor.
     */
    public long delayMillis;
    public ZeroArgFunction callback;
    /**
     * Starts true and only onDismiss sets it to false.
     */
    public boolean active;

    public ADLoadingDialog() {
        AdLoadingBindingFactory bindingFactory = AdLoadingBindingFactory.bindingFactory;
        this.bindingDelegate = new ViewBindingDelegate(this, bindingFactory);
        this.delayMillis = 2000L;
        this.active = true;
    }

    public final void showDialog(FragmentManager manager) {
        show(manager, ADLoadingDialog.class.getName());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the no-title full-screen style takes
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_ad_loading, container, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Cleared before the superclass dismiss so that a delayed task still pending on the main
        // looper sees false and skips the callback.
        this.active = false;
        super.onDismiss(dialogInterface);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returns true for every back key event, consuming it so the dialog stays open; other keys
        // fall through to default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Lifecycle lifecycle;
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The listener is attached here because the Dialog exists by the time the view is
            // created; it can be null when the fragment is not shown as a dialog.
            dialog.setOnKeyListener(this);
        }
        // Captured so the lambda below can check whether the view lifecycle is still alive when
        // the animation load returns.
        lifecycle = getViewLifecycleOwner().getLifecycle();
        LifecycleLottieView lifecycleLottieView = ((LayoutAdLoadingBinding) this.bindingDelegate.getValue(this, bindingProperties[0])).lottieView;
        View view2 = ((LayoutAdLoadingBinding) this.bindingDelegate.getValue(this, bindingProperties[0])).progressBar;
        // The progress bar is shown first and hidden only from the loader's lambda.
        view2.setVisibility(View.VISIBLE);
        ImageLoadHelper.loadLottieFromUrl$default(lifecycleLottieView, "https://cdn.example/40b977df/banner/aecfd189153e8cf37bcdd4175930da96.json", () -> {
            // Guards against a callback that arrives after the view lifecycle has been destroyed,
            // so a view that is no longer shown is not touched.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                view2.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }, 8);
        ((LayoutAdLoadingBinding) this.bindingDelegate.getValue(this, bindingProperties[0])).lottieView.bindLifecycle(this);
        view.getContext();
        // The delay is read once, at this point; later changes to delayMillis do not move the
        // already posted task.
        // The callback fires only while the dialog is still active.
        new Handler(Looper.getMainLooper()).postDelayed(() -> { if (active && callback != null) { callback.invoke(); } }, this.delayMillis);
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            // A second show on an already added instance does nothing, which prevents adding the
            // same fragment twice.
            if (isAdded()) {
                return;
            }
            changeManager(manager, this);
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (manager.isDestroyed()) {
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }
}
