package org.syvato.billing.model;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import renvolix.DownloadEvents;
import renvolix.TextHelper;

import org.syvato.billing.enmus.ProductType;
import org.syvato.billing.protocol.product.ProductData;

public class Product {

    private ProductData productData;

    private ProductDetails productDetails;

    private Purchase purchase;

    private String productId;

    private ProductType productType;

    private int verifyType;

    private long subsDuration;

    private ProductDetail productDetail;


    public Product(ProductData productData, ProductDetails productDetails) {
        this.productData = productData;
        this.productId = productData.getProductId ();
        this.productType = productData.getProductType ();
        this.verifyType = productData.getVerifyType ();
        this.subsDuration = productData.getSubsDuration ();
        setProductDetails (productDetails);
    }

    public Product() {
    }

    public ProductData getProductData() {
        return productData;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public String getProductId() {
        return productId;
    }

    public ProductType getProductType() {
        return productType;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public long getSubsDuration() {
        return subsDuration;
    }

    public boolean isLocalVerify() {
        return verifyType == 1;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        this.productDetail = new ProductDetail (productDetails);

    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
        if (productDetail != null) {
            productDetail.updatePurchase (purchase);
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder ();

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (productId);
        stringBuilder.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (productType);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (verifyType);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (subsDuration);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (productDetail);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), stringBuilder);

        stringBuilder.append (productData);
        stringBuilder.append ('}');
        return stringBuilder.toString ();
    }
}
