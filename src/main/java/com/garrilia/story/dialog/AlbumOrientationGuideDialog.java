package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringCodec;

import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;

import java.util.HashMap;

public final class AlbumOrientationGuideDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    private boolean showing;
    private HashMap viewCache;

    // Fallback for when show() fails because the state was already saved
    private final void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, StringCodec.decode(""));
        beginTransaction.add(this, tag);
        beginTransaction.commitAllowingStateLoss();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissAllowingStateLoss();
        KeyValueStore.INSTANCE.putValue(StringCodec.decode(""), true);
        showing = false;
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.g6);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringCodec.decode(""));
        return layoutInflater.inflate(R.layout.layout_album_orientation_guide_dialog, viewGroup, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4) {
            return false;
        }
        dismissAllowingStateLoss();
        KeyValueStore.INSTANCE.putValue(StringCodec.decode(""), true);
        return true;
    }

    public void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, StringCodec.decode(""));
        super.onViewCreated(view, bundle);
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Intrinsics.checkNotNullExpressionValue(attributes, StringCodec.decode(""));
            attributes.dimAmount = 0.0f;
            attributes.flags = 8;
            attributes.flags = 16;
            window.setAttributes(attributes);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringCodec.decode(""));
        if (isAdded()) {
            return;
        }
        try {
            super.show(fragmentManager, tag);
            showing = true;
        } catch (IllegalStateException unused) {
            if (!fragmentManager.isDestroyed()) {
                showAllowingStateLoss(fragmentManager, tag);
            }
        }
    }
}
