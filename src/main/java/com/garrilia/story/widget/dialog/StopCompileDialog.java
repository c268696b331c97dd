/*
 * Rounded two-button dialog with a title, laid out like CommonRoundRectDialog. onActivityCreated
 * sets the window width from the real screen width and routes the back key to onKey. onViewCreated
 * rounds the corners, applies the title and button text resources through the view binding, and
 * gives each button a StopCompileClickListener with its own index. The resource fields are public
 * and read only when the view is created, so they must be set before showing; show falls back to a
 * state-loss-tolerant add when the normal show throws.
 */
package com.garrilia.story.widget.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.databinding.LayoutStopCompileDialogBinding;

import renvolix.CommonUtils8;
import renvolix.DeviceUtil;
import renvolix.Encryptor;
import renvolix.FragmentField;
import renvolix.PropertyReference;
import renvolix.StopCompileBinder;
import renvolix.StopCompileClickListener;
import renvolix.StoryExpertViewAction;
import renvolix.ViewBindingDelegate;

public final class StopCompileDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Property reference handed to bindingProperty.getValue; index 0 describes the binding
     * property.
     */
    public static final FragmentField[] $$delegatedProperties = new FragmentField[]{new PropertyReference(StopCompileDialog.class, "binding", "getBinding()Lcom/garrilia/story/widget/databinding/LayoutStopCompileDialogBinding;")};

    /**
     * getBinding reads through this delegate; it is called only from onViewCreated, after
     * inflation.
     */
    public final ViewBindingDelegate bindingProperty = new ViewBindingDelegate(this, StopCompileBinder.INSTANCE);

    public StoryExpertViewAction firstListener;
    public StoryExpertViewAction secondListener;
    /**
     * A null resource keeps the layout's own text.
     */
    public Integer titleRes;
    public Integer positiveTextRes;
    public Integer negativeTextRes;


    public final LayoutStopCompileDialogBinding getBinding() {
        return (LayoutStopCompileDialogBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Tablets get 60% of the real screen width, other devices that width minus 100dp; for
            // example, a 2000px-wide tablet gets 1200px.
            if (DeviceUtil.isTablet(getContext())) {
                params.width = (int) (CommonUtils8.getRealScreenWidth() * .6f);
            } else {
                params.width = CommonUtils8.getRealScreenWidth() - CommonUtils8.dpToPx(100f);
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // The back key reaches onKey only on this path, after a window was found.
            Dialog dialog2 = this.getDialog();
            if (dialog2 != null) {
                dialog2.setOnKeyListener(this);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_stop_compile_dialog, container, false);
    }

    @Override
    public final boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        // Back dismisses with state loss allowed and consumes the event; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismissAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //圆角
        int radius = CommonUtils8.dpToPx(16f);
        // Rounds the root view's corners with a 16dp radius converted to pixels.
        Encryptor.applyCornerRadius(view, radius);

        //标题
        Integer titleRes = this.titleRes;
        if (titleRes != null) {
            int titleRes1 = titleRes.intValue();
            getBinding().titleView.setText(titleRes1);
        }

        Integer positiveTextRes = this.positiveTextRes;
        if (positiveTextRes != null) {
            int positiveTextRes1 = positiveTextRes.intValue();
            getBinding().negativeButton.setText(positiveTextRes1);
        }

        Integer negativeTextRes = this.negativeTextRes;
        if (negativeTextRes != null) {
            int negativeTextRes1 = negativeTextRes.intValue();
            getBinding().positiveButton.setText(negativeTextRes1);
        }

        //点击事件
        getBinding().negativeButton.setOnClickListener(new StopCompileClickListener(this, 0));
        // Each button gets a StopCompileClickListener with this dialog and an index: 0 for
        // negativeButton, 1 for positiveButton.
        getBinding().positiveButton.setOnClickListener(new StopCompileClickListener(this, 1));

    }


    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Does nothing if already added. If the normal show throws IllegalStateException, the
        // dialog is added with commitAllowingStateLoss instead, unless the manager is destroyed.
        if (!this.isAdded()) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                if (!manager.isDestroyed()) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(this, tag);
                    transaction.commitAllowingStateLoss();
                }

            }
        }
    }
}
