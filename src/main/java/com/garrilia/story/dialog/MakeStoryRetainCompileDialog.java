/*
 * Shows a centred confirmation dialog, sized to the screen, whose primary button pulses in scale
 * while the dialog is visible. startPulseAnimation builds one looping ValueAnimator and is called
 * from onViewCreated and onResume. onPause pauses that animator and snaps the button back to full
 * size, and onDestroyView cancels it and drops it so the next view builds a fresh one. The two
 * buttons get RetainCompileClickListener instances 0 and 1, and a cancel runs onCloseClick. If the
 * manager has already saved its state, show falls back to a state-loss commit.
 */
package com.garrilia.story.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutMakeStoryRetainCompileDialogBinding;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import renvolix.PropertyReference;
import renvolix.RetainCompileClickListener;
import renvolix.RetainCompileDialogBinder;
import renvolix.FragmentField;
import renvolix.ViewAnimatorUpdateListener;
import renvolix.Encryptor;
import renvolix.DeviceUtil;
import renvolix.ViewBindingDelegate;
import renvolix.CommonUtils8;

/**
 * Confirmation dialog with a pulsing primary button. The back key is consumed, so only the two
 * buttons or a tap outside can close it.
 */
public final class MakeStoryRetainCompileDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Holds the single property reference that getBinding passes to browser.getValue; index 0 is
     * its only entry.
     */
    public static final FragmentField[] delegatedProperties = {new PropertyReference(MakeStoryRetainCompileDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutMakeStoryRetainCompileDialogBinding;")};
    /**
     * Callbacks are set by the caller; within this class only onCloseClick is run, from onCancel.
     */
    public Function0<Unit> onKeepClick;
    public Function0<Unit> onLeaveClick;
    public Function0<Unit> onCloseClick;
    /**
     * Null until startPulseAnimation first runs, and null again after onDestroyView.
     */
    public ValueAnimator pulseAnimator;
    public final ViewBindingDelegate browser;

    public MakeStoryRetainCompileDialog() {
        super();
        this.browser = new ViewBindingDelegate(this, RetainCompileDialogBinder.BINDER);
    }

    public final LayoutMakeStoryRetainCompileDialogBinding getBinding() {
        FragmentField property = delegatedProperties[0];
        return (LayoutMakeStoryRetainCompileDialogBinding) browser.getValue(this, property);
    }

    // Looping scale pulse (1.0 -> 0.9 -> 1.0), created once and restarted on each call.
    public final void startPulseAnimation() {
        // On first show both onViewCreated and onResume call this, so the null check keeps a
        // single animator with a single update listener instead of stacking them.
        if (pulseAnimator == null) {
            // The three values are spaced evenly over the 1500 ms cycle and the interpolation is
            // symmetric, so the scale reaches 0.9 at 750 ms and returns to 1.0 at 1500 ms.
            ValueAnimator createValueAnimator = ValueAnimator.ofFloat(1.0f, 0.9f, 1.0f);
            this.pulseAnimator = createValueAnimator;
            if (createValueAnimator != null) {
                // The listener is given this fragment and the value 8, and it receives every
                // animation frame.
                createValueAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 8));
            }
            ValueAnimator valueAnimator = this.pulseAnimator;
            if (valueAnimator != null) {
                valueAnimator.setDuration(1500);
            }
            ValueAnimator valueAnimator2 = this.pulseAnimator;
            if (valueAnimator2 != null) {
                // The pulse runs until onPause pauses it or
                // onDestroyView cancels it.
                valueAnimator2.setRepeatCount(ValueAnimator.INFINITE);
            }
        }
        ValueAnimator valueAnimator3 = this.pulseAnimator;
        if (valueAnimator3 != null) {
            // Runs both after the animator is first built and on later calls, such as each
            // onResume that follows a pause.
            valueAnimator3.start();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            // Without a window there is nothing to size, so the dialog is dismissed and no key
            // listener is installed.
            dismissAllowingStateLoss();
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Tablets get 60% of the real screen width, for example 0.6 × 1600 = 960 px. Phones get
        // the width less 100 dp, so a 1080 px screen where 100 dp is 300 px gives 780 px.
        if (DeviceUtil.isTablet(getContext())) {
            attributes.width = (int) (CommonUtils8.getRealScreenWidth() * 0.6f);
        } else {
            attributes.width = CommonUtils8.getRealScreenWidth() - CommonUtils8.dpToPx(100.0f);
        }
        // The 0.8 dim darkens what lies behind the dialog.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.8f;
        window.setAttributes(attributes);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Only reached when a window exists; from then on onKey sees every key event of this
            // dialog.
            dialog2.setOnKeyListener(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_make_story_retain_compile_dialog, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling and then nulling the field stops frames once the view is gone, and makes the
        // next startPulseAnimation build a new animator.
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.pulseAnimator = null;
    }

    // Swallows the back key so it cannot close the dialog.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Returning true for its down and up events consumes it, while
        // any other key returns false and keeps its default handling.
        return i == 4;
    }

    @Override
    public final void onPause() {
        super.onPause();
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            // Paused rather than cancelled, so the animator and its listener are kept for
            // onResume.
            valueAnimator.pause();
        }
        // The pause can land mid-pulse, for example at scale 0.93, so the button is reset to full
        // size.
        getBinding().primaryButton.setScaleX(1.0f);
        getBinding().primaryButton.setScaleY(1.0f);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the pulse that onPause paused; on the first show this follows the start already
        // made in onViewCreated.
        startPulseAnimation();
    }

    // A tap outside the dialog cancels it: that is the close action.
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        Function0<Unit> onCloseClick = this.onCloseClick;
        if (onCloseClick != null) {
            // Runs only if a caller set it; with nothing set, the cancel just closes the dialog.
            onCloseClick.invoke();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The content layout and 16 dp converted to pixels are passed to
        // Encryptor.setRoundCorners.
        Encryptor.setRoundCorners(getBinding().contentLayout, CommonUtils8.dpToPx(16.0f));
        // Index 0 is bound to the primary button and index 1 to the secondary button; what each
        // one does lives in RetainCompileClickListener.
        getBinding().primaryButton.setOnClickListener(new RetainCompileClickListener(this, 0));
        getBinding().secondaryButton.setOnClickListener(new RetainCompileClickListener(this, 1));
        // Starts the pulse as soon as the view exists; onResume calls this again afterwards.
        startPulseAnimation();
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        // Guards against adding this same instance to a manager twice.
        if (!isAdded()) {
            try {
                super.show(fragmentManager, str);
            } catch (IllegalStateException e) {
                // State already saved: commit allowing state loss instead.
                if (!fragmentManager.isDestroyed()) {
                    // Only reached when the normal show threw and the manager is still alive; with
                    // a destroyed manager the exception is swallowed and nothing is shown.
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.add(this, str);
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
