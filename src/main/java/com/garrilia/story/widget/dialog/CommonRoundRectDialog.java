/*
 * Rounded two-button dialog whose title, message and button texts are resource ids stored on the
 * instance and applied in onViewCreated through a view binding. onActivityCreated sizes the window
 * from the real screen width and routes the back key to onKey. onViewCreated rounds the corners
 * and gives each button a RoundRectClickListener with its own index. The setters only store
 * values, so they must be called before the view is created; show falls back to a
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
import com.garrilia.story.widget.databinding.LayoutCommonRoundRectDialogBinding;

import renvolix.CommonUtils8;
import renvolix.DeviceUtil;
import renvolix.Encryptor;
import renvolix.FragmentField;
import renvolix.PropertyReference;
import renvolix.RoundRectClickListener;
import renvolix.RoundRectDialogBinder;
import renvolix.ViewBindingDelegate;
import renvolix.ZeroArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonRoundRectDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Property reference handed to bindingProperty.getValue; index 0 describes the binding
     * property.
     */
    public static final FragmentField[] $$delegatedProperties = new FragmentField[]{new PropertyReference(CommonRoundRectDialog.class, "binding", "getBinding()Lcom/garrilia/story/widget/databinding/LayoutCommonRoundRectDialogBinding;")};

    /**
     * getBinding reads through this delegate; in this class it is read only from onViewCreated,
     * after the view has been inflated.
     */
    public final ViewBindingDelegate bindingProperty = new ViewBindingDelegate(this, RoundRectDialogBinder.INSTANCE);

    public ZeroArgFunction firstListener;
    public ZeroArgFunction secondListener;
    /**
     * A null resource keeps the layout's own text.
     */
    public Integer titleRes;
    public Integer descriptionRes;
    public Integer positiveTextRes;
    public Integer negativeTextRes;

    public final LayoutCommonRoundRectDialogBinding getBinding() {
        return (LayoutCommonRoundRectDialogBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // Without a window the dialog dismisses itself and no key listener is set.
        if (window == null) {
            dismissAllowingStateLoss();
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Tablets get 60% of the real screen width, other devices that width minus 100dp; the
            // cast truncates, so a 1081px-wide tablet gets 648px.
            if (DeviceUtil.isTablet(getContext())) {
                params.width = (int) (CommonUtils8.getRealScreenWidth() * .6f);
            } else {
                params.width = CommonUtils8.getRealScreenWidth() - CommonUtils8.dpToPx(100f);
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            Dialog dialog2 = this.getDialog();
            if (dialog2 != null) {
                dialog2.setOnKeyListener(this);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.layout_common_round_rect_dialog, container, false);
    }

    @Override
    public final boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only dismisses; unlike CommonDialog, there are no static settings to clear.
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

        //描述
        Integer descriptionRes = this.descriptionRes;
        if (descriptionRes != null) {
            int descriptionRes1 = descriptionRes.intValue();
            getBinding().descriptionView.setText(descriptionRes1);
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
        getBinding().negativeButton.setOnClickListener(new RoundRectClickListener(this, 0));
        // Indexes tell the two RoundRectClickListener instances apart: 0 for negativeButton, 1 for
        // positiveButton.
        getBinding().positiveButton.setOnClickListener(new RoundRectClickListener(this, 1));

    }

    /**
     * Stored only; onViewCreated applies it, so a call after the view exists has no visible
     * effect.
     */
    public final void setTitle(Integer titleRes) {
        this.titleRes = titleRes;
    }

    public final void setMessage(Integer messageRes) {
        this.descriptionRes = messageRes;
    }

    /**
     * Takes an int, so this setter and setNegativeText can't set a text back to null.
     */
    public final void setPositiveText(int textRes) {
        this.positiveTextRes = textRes;
    }

    public final void setNegativeText(int textRes) {
        this.negativeTextRes = textRes;
    }

    /** The positive button's action (firstListener, run by the button that shows the positive text). */
    public final void setOnPositiveClick(Function0<Unit> onClick) {
        // A null callback clears firstListener; otherwise the Kotlin function is wrapped as a
        // ZeroArgFunction.
        this.firstListener = onClick == null ? null : () -> onClick.invoke();
    }

    /** Shows under the class name as the tag, as the Kotlin callers do. */
    public final void show(FragmentManager manager) {
        show(manager, CommonRoundRectDialog.class.getName());
    }

    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Does nothing if already added. When the normal show throws IllegalStateException, the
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
