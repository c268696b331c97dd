package renvolix;

/**
 * What the Play Billing wrapper (BillingManager) is built with: the listener that keeps the
 * purchase state (BillingManager2), the app's public key that purchase signatures are checked
 * with, and the in-app, consumable and subscription SKU lists.
 */
public final class ModuleConfig {
    public Object listener;
    public Object publicKey;
    public Object inAppSkus;
    public Object consumableSkus;
    public Object subsSkus;
}
