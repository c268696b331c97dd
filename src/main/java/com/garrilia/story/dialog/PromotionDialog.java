/*
 * Shows a full-screen, untitled dialog holding a single promotional image from imageUrl, fitted to
 * a fixed 286 × 357.5 dp box. onCreate turns that box into pixels, and onViewCreated appends it to
 * the URL, loads the image with a placeholder and passes the image view to setRoundCorners.
 * onViewCreated also wires the image and the other view to PromotionDialogClickListener2 instances
 * 0 and 1. The caller's callbacks run at view creation, on back and on destroy. Back dismisses the
 * dialog, and show falls back to a state-loss commit.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogPromotionBinding;

import renvolix.CommonUtils;
import renvolix.PropertyReference;
import renvolix.UrlImageLoader;
import renvolix.EqualityBase;
import renvolix.FragmentField;
import renvolix.Encryptor;
import renvolix.ImageLoadListener2;
import renvolix.StringFormatUtils;
import renvolix.PromotionDialogClickListener2;
import renvolix.DialogPromotionBinder;
import renvolix.ViewBindingDelegate;
import renvolix.CommonUtils8;

import kotlin.jvm.functions.Function0;

public final class PromotionDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * The one property reference that getBinding hands to browser.getValue.
     */
    public static final FragmentField[] delegatedProperties = {new PropertyReference(PromotionDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/DialogPromotionBinding;")};
    public static final Companion commonConstant = new Companion();
    /** The dialog's companion object (Kotlin's); it holds nothing yet. */
    public static final class Companion {
    }

    /**
     * Set by the caller before the view is created and read once in onViewCreated; null means the
     * loader gets no URL.
     */
    public String imageUrl;
    public final ViewBindingDelegate browser = new ViewBindingDelegate(this, DialogPromotionBinder.FACTORY);
    /**
     * Pixel sizes computed in onCreate, which runs before onViewCreated reads them.
     */
    public int dialogHeight;
    public int dialogWidth;
    public Function0 pendingTask;
    public Function0 onBackCallback;
    public Function0 onDestroyCallback;
    public Function0 onDismissCallback;
    public Function0 onViewCreatedCallback;

    public final DialogPromotionBinding getBinding() {
        FragmentField property = delegatedProperties[0];
        return (DialogPromotionBinding) this.browser.getValue(this, property);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, used together with the full-screen theme.
        setStyle(1, R.style.FragmentDialogFullScreen);
        // For example, at 3 px per dp the box is 858 px wide and about 1072 px high.
        this.dialogWidth = CommonUtils8.dpToPx(286.0f);
        this.dialogHeight = CommonUtils8.dpToPx(357.5f);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_promotion, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Function0 onDestroyCallback = this.onDestroyCallback;
        if (onDestroyCallback != null) {
            // Runs after the framework's own destroy work, and only when a caller set it.
            onDestroyCallback.invoke();
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only the back key (code 4) is handled; any other key returns false and keeps its default
        // handling.
        if (i != 4) {
            return false;
        }
        Function0 onBackCallback2 = this.onBackCallback;
        if (onBackCallback2 != null) {
            // The caller hears about the back press before the dialog goes, and returning true
            // keeps the dialog's own back handling from also running.
            onBackCallback2.invoke();
        }
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Function0 onViewCreatedCallback2 = this.onViewCreatedCallback;
        if (onViewCreatedCallback2 != null) {
            // Runs before the click listeners and the image load are set up.
            onViewCreatedCallback2.invoke();
        }
        getBinding().imageView.setOnClickListener(new PromotionDialogClickListener2(this, 0));
        getBinding().view.setOnClickListener(new PromotionDialogClickListener2(this, 1));
        // FIT_XY stretches the image to the view's bounds whatever its aspect ratio.
        getBinding().imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String str = this.imageUrl;
        ImageView imageView = getBinding().imageView;
        // A null imageUrl passes null to the loader; otherwise the URL gets the pixel width and
        // height from onCreate. The common_zennovik_light_bg drawable goes in as the third
        // argument, and the load listener gets this fragment.
        UrlImageLoader.load(str != null ? StringFormatUtils.appendSize(str, this.dialogWidth, this.dialogHeight) : null, imageView, (EqualityBase) CommonUtils.buildFromId(R.drawable.common_zennovik_light_bg), null, new ImageLoadListener2(this, 1), 0.0d, 40);
        // The image view and a 20 dp value in pixels go to Encryptor.setRoundCorners.
        Encryptor.setRoundCorners(getBinding().imageView, CommonUtils8.dpToPx(20.0f));
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        // A show of an instance that is already added is skipped.
        if (!isAdded()) {
            try {
                super.show(fragmentManager, str);
            } catch (IllegalStateException e) {
                // State already saved: commit allowing state loss instead.
                if (!fragmentManager.isDestroyed()) {
                    // Fallback for a manager whose state is saved; when the manager is destroyed,
                    // nothing is shown.
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.add(this, str);
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
