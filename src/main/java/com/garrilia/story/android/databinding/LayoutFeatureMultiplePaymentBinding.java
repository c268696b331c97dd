package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renvolix.MultiplePaymentBinder;

/**
 * Binds layout_feature_multiple_payment: the feature list, the close button and the pay button.
 */
public final class LayoutFeatureMultiplePaymentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rvPro;
    public final TextView tvCancelExport;
    public final TextView tvCommit;

    public LayoutFeatureMultiplePaymentBinding(ConstraintLayout rootView, RecyclerView rvPro, TextView tvCancelExport,
            TextView tvCommit) {
        this.rootView = rootView;
        this.rvPro = rvPro;
        this.tvCancelExport = tvCancelExport;
        this.tvCommit = tvCommit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Looks the views up through MultiplePaymentBinder, which fails on the first one missing. */
    public static LayoutFeatureMultiplePaymentBinding bind(View rootView) {
        return (LayoutFeatureMultiplePaymentBinding) MultiplePaymentBinder.BINDER.invoke(rootView);
    }
}
