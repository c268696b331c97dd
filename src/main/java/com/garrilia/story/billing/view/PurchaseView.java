package com.garrilia.story.billing.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * The view of a BillingController (written from ShareFriendSuccessDialog, its one view): the plans
 * that it loads, a purchase's outcome, and the purchases that the user already owns.
 */
public interface PurchaseView {
    Context getHostContext();

    void onProductsLoaded(List<? extends SkuDetails> products);

    void onPurchaseRecorded(SkuDetails product, String skuType, String from, String extra, int responseCode, Purchase purchase);

    void onPurchaseHistory(String skuType, List<? extends Purchase> purchases);

    final class DefaultImpls {
        /** A fragment's view answers with its fragment's context. */
        public static Context getHostContext(PurchaseView view) {
            return view instanceof Fragment ? ((Fragment) view).getContext() : null;
        }
    }
}
