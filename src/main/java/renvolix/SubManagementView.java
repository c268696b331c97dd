package renvolix;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * The subscription record screen as SubRecordPresenter drives it: the details of the products
 * bought, or the error state when they can't be queried.
 */
public interface SubManagementView extends HostFragment {
    void showProductDetails(List<ProductDetails> productDetailsList);

    void showErrorState();
}
