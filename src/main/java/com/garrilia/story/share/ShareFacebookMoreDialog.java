/*
 * Shows a bottom-anchored dialog with two text options, each wired to a MoreShareClickDispatcher
 * with its own index. It also holds a listener field for callers to set. Window styling runs in
 * onActivityCreated, once the dialog exists. show tolerates being called after the host's state
 * has been saved.
 */
package com.garrilia.story.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
import com.garrilia.story.android.databinding.DialogFacebookMoreShareBottomBinding;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import renvolix.FacebookMoreShareBinder;
import renvolix.FragmentField;
import renvolix.MoreShareClickDispatcher;
import renvolix.ParamFunction;
import renvolix.PropertyReference;
import renvolix.ViewBindingDelegate;

public final class ShareFacebookMoreDialog extends BaseDialogFragment {

    /**
     * Property reference passed to bindingDelegate.getValue to look up this fragment's
     * DialogFacebookMoreShareBottomBinding.
     */
    public static final FragmentField[] bindingProperties = {
            new PropertyReference(ShareFacebookMoreDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/DialogFacebookMoreShareBottomBinding;")
    };

    public ParamFunction listener;

    public final ViewBindingDelegate bindingDelegate;


    public ShareFacebookMoreDialog() {
        this.bindingDelegate = new ViewBindingDelegate(this, FacebookMoreShareBinder.INSTANCE);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no dialog window there is nothing to lay out, so the dialog dismisses itself.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        // A transparent background, bottom gravity, full width and wrap-content height place the
        // options along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.gravity = Gravity.BOTTOM;
        localLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(localLayoutParams);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so the style applies when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_facebook_more_share_bottom, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Listeners are attached after super, reading the binding from the created view. The two
        // options get indices 0 and 1 on the same dispatcher type.
        super.onViewCreated(view, savedInstanceState);
        ((DialogFacebookMoreShareBottomBinding) bindingDelegate.getValue(this, bindingProperties[0])).firstText.setOnClickListener(new MoreShareClickDispatcher(this, 0));
        ((DialogFacebookMoreShareBottomBinding) bindingDelegate.getValue(this, bindingProperties[0])).secondText.setOnClickListener(new MoreShareClickDispatcher(this, 1));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Ignored once added. Otherwise it tries a normal show, and on IllegalStateException
        // commits the add allowing state loss, unless the manager is destroyed.
        if (!isAdded()) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException t) {
                if (!manager.isDestroyed()) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(this, tag);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
