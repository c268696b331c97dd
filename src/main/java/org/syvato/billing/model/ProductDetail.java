package org.syvato.billing.model;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import renvolix.DownloadEvents;
import renvolix.Encryptor;
import renvolix.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductDetail {
    private static final String TAG = Encryptor.buildKey (
            DownloadEvents.toBytes (""),
            DownloadEvents.toBytes ("")
    );
    private String productId;
    private String title;
    private String name;
    private String description;
    private String productType;
    private ProductInAppDetail inAppDetail;
    private final List<ProductSubsDetail> subsDetails = new ArrayList<> ();

    public ProductDetail(ProductDetails productDetails) {
        handleProduct (productDetails, null);
    }

    public ProductDetail(ProductDetails productDetails, Purchase purchase) {
        handleProduct (productDetails, purchase);
    }

    private void handleProduct(@NonNull ProductDetails productDetails, Purchase purchase) {
        productId = productDetails.getProductId ();
        productType = productDetails.getProductType ();
        title = productDetails.getTitle ();
        name = productDetails.getName ();
        description = productDetails.getDescription ();
        if (Encryptor.buildKey (
                DownloadEvents.toBytes (""),
                DownloadEvents.toBytes ("")
        ).equals (productType)) {
            if (productDetails.getSubscriptionOfferDetails () != null
                    && !productDetails.getSubscriptionOfferDetails ().isEmpty ()) {
                for (ProductDetails.SubscriptionOfferDetails offerDetails :
                        productDetails.getSubscriptionOfferDetails ()) {
                    ProductSubsDetail productSubsDetail = new ProductSubsDetail (offerDetails,purchase);
                    subsDetails.add (productSubsDetail);
                }
            }
        } else if (Encryptor.buildKey (
                DownloadEvents.toBytes (""),
                DownloadEvents.toBytes ("")
        ).equals (productType)) {
            inAppDetail = new ProductInAppDetail (productDetails.getOneTimePurchaseOfferDetails (),purchase);
        }
    }

    public String getDescription() {
        return description;
    }

    public ProductInAppDetail getInAppDetail() {
        return inAppDetail;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<ProductSubsDetail> getSubsDetails() {
        return subsDetails;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInAppProduct() {
        return Encryptor.buildKey (
                DownloadEvents.toBytes (""),
                DownloadEvents.toBytes ("")
        ).equals (productType) && inAppDetail != null;
    }

    public boolean isSubsProduct(){
        return Encryptor.buildKey (
                DownloadEvents.toBytes (""),
                DownloadEvents.toBytes ("")
        ).equals (productType) && !subsDetails.isEmpty ();
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder ();

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (productId);
        stringBuilder.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (title);
        stringBuilder.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (name);
        stringBuilder.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (description);
        stringBuilder.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (productType);
        stringBuilder.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);
        stringBuilder.append (inAppDetail);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);
        stringBuilder.append (subsDetails);
        stringBuilder.append ('}');
        return stringBuilder.toString ();
    }

    public void updatePurchase(Purchase purchase) {
        if (productId != null && productId.equals (purchase.getProducts ().get (0))) {
            if (inAppDetail != null) {
                inAppDetail.updatePurchase (purchase);
            }
            if (!subsDetails.isEmpty ()) {
                for (ProductSubsDetail productSubsDetail : subsDetails) {
                    productSubsDetail.updatePurchase (purchase);
                }
            }
        }
    }
}
