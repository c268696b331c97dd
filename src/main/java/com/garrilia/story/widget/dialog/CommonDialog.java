/*
 * Dialog fragment with a title, a description, three text buttons and a close icon, configured
 * through static fields shared by every instance rather than through per-instance state.
 * onActivityCreated applies the gravity and the back-key listener, onCreateView keeps the view
 * references, and onViewCreated applies the button texts, click listeners and cancelable flag.
 * dismissAndReset clears all the static settings while dismissing, so values set for one dialog
 * stay in force for the next one unless it runs. show falls back to a state-loss-tolerant add when
 * the normal show throws.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;

import renvolix.ButtonClickListener;
import renvolix.StoryPlayAction;

public final class CommonDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    public StoryPlayAction onExtraClick;
    public StoryPlayAction onPositiveClick;
    public TextView titleView;
    public TextView descriptionView;
    public TextView extraButton;
    public TextView positiveButton;
    public TextView negativeButton;
    public ImageView closeButton;
    /**
     * For the text resources, null and 0 both leave the layout's text in place.
     */
    public static Integer extraButtonTextRes = null;
    public static Integer positiveButtonTextRes = null;
    public static Integer negativeButtonTextRes = null;
    public static Boolean cancelable = null;
    /**
     * 0 counts as unset, like null: the window keeps its own gravity and size.
     */
    public static Integer gravity = null;


    /**
     * Clears the statics before dismissing, so the next CommonDialog starts from layout defaults;
     * the back key reaches this through onKey.
     */
    public final void dismissAndReset() {
        gravity = null;
        extraButtonTextRes = null;
        positiveButtonTextRes = null;
        negativeButtonTextRes = null;
        cancelable = null;
        this.dismissAllowingStateLoss();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // Without a window there is nothing to style, so the dialog dismisses itself and no key
        // listener is set.
        if (window == null) {
            dismissAllowingStateLoss();
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: a gravity of Gravity.BOTTOM sets that gravity with full width and wrapped
            // height.
            Integer gravityInner = gravity != null ? (gravity != 0 ? gravity : null) : null;
            if (gravityInner != null) {
                int gravityint = gravityInner.intValue();
                android.view.WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = gravityint;

                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            Dialog dialog2 = this.getDialog();
            if (dialog2 != null) {
                dialog2.setOnKeyListener(this);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are kept in fields for onViewCreated; findViewById returns null for a missing
        // id, which is why every use there is null-checked.
        View view = inflater.inflate(R.layout.layout_common_dialog, container, false);
        //banner
        ImageView iv_banner = view.findViewById(R.id.iv_banner);

        //关闭按钮
        closeButton = view.findViewById(R.id.iv_close);

        //标题
        titleView = view.findViewById(R.id.tv_title);

        //描述
        descriptionView = view.findViewById(R.id.tv_description);

        //附加按钮
        extraButton = view.findViewById(R.id.tv_extra_button);

        //积极按钮
        positiveButton = view.findViewById(R.id.tv_positive_button);

        //消极按钮
        negativeButton = view.findViewById(R.id.tv_negative_button);
        return view;
    }

    @Override
    public final boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        // Back dismisses, clears the statics and consumes the event; any other key returns false
        // and gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismissAndReset();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getContext();

        //刷新数据
        if (titleView != null) {
            // Title and description are always hidden; nothing in this class gives them text.
            titleView.setVisibility(View.GONE);
        }
        if (descriptionView != null) {
            descriptionView.setVisibility(View.GONE);
        }
        if (extraButton != null) {
            // Visibility checks only for null, so an extraButtonTextRes of 0 shows the extra
            // button but leaves its layout text.
            extraButton.setVisibility(extraButtonTextRes == null ? View.GONE : View.VISIBLE);
        }



        // The local shadows the static field; treating 0 as unset keeps setText from being called
        // with resource id 0.
        Integer extraButtonTextRes = CommonDialog.extraButtonTextRes != null ? (CommonDialog.extraButtonTextRes != 0 ? CommonDialog.extraButtonTextRes : null) : null;
        if (extraButtonTextRes != null) {
            if (extraButton != null) {
                extraButton.setText(extraButtonTextRes);
            }
        }

        Integer positiveButtonTextRes = CommonDialog.positiveButtonTextRes != null ? (CommonDialog.positiveButtonTextRes != 0 ? CommonDialog.positiveButtonTextRes : null) : null;
        if (positiveButtonTextRes != null) {
            if (positiveButton != null) {
                positiveButton.setText(positiveButtonTextRes);
            }
        }

        Integer negativeButtonTextRes = CommonDialog.negativeButtonTextRes != null ? (CommonDialog.negativeButtonTextRes != 0 ? CommonDialog.negativeButtonTextRes : null) : null;
        if (negativeButtonTextRes != null) {
            if (negativeButton != null) {
                negativeButton.setText(negativeButtonTextRes);
            }
        }

        //点击事件
        if (extraButton != null) {
            // Each control gets its own ButtonClickListener with this dialog and an index: extra
            // 0, positive 1, negative 2, close 3.
            extraButton.setOnClickListener(new ButtonClickListener(this, 0));
        }
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new ButtonClickListener(this, 1));
        }
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new ButtonClickListener(this, 2));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new ButtonClickListener(this, 3));
        }

        // Applied only when set; null keeps the fragment's current cancelable value.
        Boolean cancelable = CommonDialog.cancelable;
        if (cancelable != null) {
            this.setCancelable(cancelable);
        }
    }

    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Does nothing if already added. When the normal show throws IllegalStateException, as it
        // does after state has been saved, the dialog is added with commitAllowingStateLoss
        // instead, unless the manager is destroyed.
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
