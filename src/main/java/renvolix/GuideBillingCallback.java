package renvolix;

import com.android.billingclient.api.Purchase;
import com.garrilia.story.billing.QueryResultListener;
import com.garrilia.story.guide.GuideMainFragment;

import java.util.List;

/** The guide's billing query listener: the purchases that the client finds go to the guide as restored ones. */
public final class GuideBillingCallback implements QueryResultListener {
    public final GuideMainFragment fragment;

    public GuideBillingCallback(GuideMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(String productType, int resultCode, List<? extends Purchase> purchaseList) {
        fragment.onItemsChanged(resultCode, purchaseList);
    }
}
