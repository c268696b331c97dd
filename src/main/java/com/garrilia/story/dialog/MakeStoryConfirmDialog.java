/*
 * Shows a rounded confirm dialog whose title, body, confirm and cancel texts come from optional
 * resource IDs set before the view is created. Its window is given a transparent background, a
 * width based on device type and a strong dim in onActivityCreated. draftMode changes both the
 * confirm label and whether a close icon is shown, and each button hands a distinct index to one
 * listener class. The back key and show follow the same dismiss and state-loss rules as the other
 * dialogs here.
 */
package com.garrilia.story.dialog;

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
import com.garrilia.story.android.databinding.LayoutMakeStoryConfirmDialogBinding;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import renvolix.CommonUtils8;
import renvolix.ConfirmDialogClickListener;
import renvolix.ConfigArray;
import renvolix.DeviceUtil;
import renvolix.Encryptor;
import renvolix.MakeStoryConfirmBinder;
import renvolix.PropertyReference;
import renvolix.ViewBindingDelegate;
import renvolix.ZeroArgFunction;

public final class MakeStoryConfirmDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    public static final ConfigArray[] bindingDelegates = {new PropertyReference(MakeStoryConfirmDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutMakeStoryConfirmDialogBinding;")};
    public final ViewBindingDelegate binding;
    /**
     * Each of these four IDs is optional. When one is null, the layout's own text stays in place.
     */
    public Integer titleResId;
    public Integer contentResId;
    public Integer confirmTextResId;
    public Integer cancelTextResId;
    public ZeroArgFunction onConfirm;
    public ZeroArgFunction listener;
    /**
     * -1 means no draft mode and hides the close icon. 0 and 1 replace the confirm label with
     * save-draft or update-draft text.
     */
    public int draftMode = -1;

    public MakeStoryConfirmDialog() {
        MakeStoryConfirmBinder binder = MakeStoryConfirmBinder.BINDER;
        binding = new ViewBindingDelegate(this, binder);
    }

    public final LayoutMakeStoryConfirmDialogBinding getBinding() {
        // The one descriptor the delegate needs to resolve the typed binding.
        ConfigArray delegate = bindingDelegates[0];
        return (LayoutMakeStoryConfirmDialogBinding) binding.getValue(this, delegate);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = this.getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }

        if (window == null) {
            // Without a window the dialog cannot be sized, so it is dismissed rather than shown.
            this.dismissAllowingStateLoss();
        } else {
            // With a transparent background none of the default window background
            // shows around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (DeviceUtil.isTablet(this.getContext())) {
                // On tablets the dialog is 60% of the real screen width. For example, 1600 px
                // gives 960.
                attributes.width = ((Number)(CommonUtils8.getRealScreenWidth() * 0.6F)).intValue();
            } else {
                // On other devices, 100dp converted to pixels is taken off the screen width. If
                // that conversion returns 275, a 1080 px screen gives 805.
                attributes.width = CommonUtils8.getRealScreenWidth() - CommonUtils8.dpToPx(100.0F);
            }

            // dimAmount 0.8 darkens the screen behind the dialog.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.dimAmount = 0.8F;
            // The attribute changes apply only once they are written back to the window.
            window.setAttributes(attributes);
            Dialog keyDialog = this.getDialog();
            if (keyDialog != null) {
                keyDialog.setOnKeyListener(this);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.layout_make_story_confirm_dialog, viewGroup, false);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back is consumed and dismisses the dialog even after state is
        // saved.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismissAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Rounds the content container's corners by 16dp converted to pixels.
        Encryptor.setCornerRadius(this.getBinding().layoutContent, CommonUtils8.dpToPx(16.0F));
        Number resId = this.titleResId;
        if (resId != null) {
            this.getBinding().tvTitle.setText(resId.intValue());
        }

        resId = this.contentResId;
        if (resId != null) {
            this.getBinding().tvContent.setText(resId.intValue());
        }

        resId = this.confirmTextResId;
        if (resId != null) {
            int confirmText = resId.intValue();
            // The draft labels apply only when confirmTextResId is non-null. With a null ID, the
            // layout's label is kept whatever draftMode is.
            switch (this.draftMode) {
                case 0:
                    this.getBinding().tvConfirm.setText(R.string.save_draft);
                    break;
                case 1:
                    this.getBinding().tvConfirm.setText(R.string.update_draft);
                    break;
                default:
                    this.getBinding().tvConfirm.setText(confirmText);
            }
        }

        resId = this.cancelTextResId;
        if (resId != null) {
            this.getBinding().tvCancel.setText(resId.intValue());
        }

        // Index 0 is confirm, 1 is cancel and 2 is close. The listener's behaviour depends on this
        // mapping.
        this.getBinding().tvConfirm.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        this.getBinding().tvCancel.setOnClickListener(new ConfirmDialogClickListener(this, 1));
        // The close icon is shown and wired only in draft modes. Otherwise its visibility comes
        // from the layout.
        if (this.draftMode != -1) {
            this.getBinding().ivClose.setVisibility(View.VISIBLE);
            this.getBinding().ivClose.setOnClickListener(new ConfirmDialogClickListener(this, 2));
        }

    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // A second call while the fragment is added is ignored. If show throws
        // IllegalStateException, the add is retried allowing state loss unless the manager is
        // destroyed.
        if (!isAdded()) {
            try {
                super.show(fm, tag);
            } catch (IllegalStateException e) {
                if (!fm.isDestroyed()) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(this, tag);
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }
}
