package renvolix;

/**
 * The view of SubscriptionReCheckPresenter: the screen that shows what a purchase re-check found.
 */
public interface AdsController extends PurchaseCallback {
}
