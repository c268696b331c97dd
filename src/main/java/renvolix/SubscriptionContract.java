package renvolix;

import java.util.List;

/**
 * What a subscription screen asks of its presenter (SubscriptionPresenter): look up the in-app and
 * subscription products by id. The third argument (one more product id) is optional; the screens leave it out (mask 4),
 * and it is then null.
 */
public interface SubscriptionContract<V> {

    void querySkuDetailsAsync(List<String> inAppIds, List<String> subsIds, String extraId);

    final class DefaultImpls {
        public static void querySkuDetails(SubscriptionContract contract, List<String> inAppIds, List<String> subsIds, String extraId, int mask, Object unused) {
            if ((mask & 4) != 0) {
                extraId = null;
            }
            contract.querySkuDetailsAsync(inAppIds, subsIds, extraId);
        }

        public static void loadProducts$default(SubscriptionContract contract, List<String> inAppIds, List<String> subsIds, String extraId, int mask, Object unused) {
            querySkuDetails(contract, inAppIds, subsIds, extraId, mask, unused);
        }

        public static void queryProducts$default(SubscriptionContract contract, List<String> inAppIds, List<String> subsIds, String extraId, int mask, Object unused) {
            querySkuDetails(contract, inAppIds, subsIds, extraId, mask, unused);
        }
    }
}
