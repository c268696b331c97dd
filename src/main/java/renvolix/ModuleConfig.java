package renvolix;

/**
 * What the Play Billing wrapper (BillingManager) is built with: the listener that keeps the
 * purchase state (BillingManager2), the app's public key that purchase signatures are checked
 * with, and the in-app, consumable and subscription SKU lists; beside them the remove-ads SKUs,
 * which the application makes the purchase state's known SKUs.
 */
public final class ModuleConfig {
    public Object listener;
    public Object publicKey;
    public Object inAppSkus;
    public Object consumableSkus;
    public Object subsSkus;
    public Object removeAdsSkus;
}
