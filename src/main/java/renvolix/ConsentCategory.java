/*
 * Groups consent types into two categories; each constant keeps the types it covers in array
 * order.
 */
package renvolix;

public enum ConsentCategory {
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
    DMA(ConsentType.AD_USER_DATA);

    public final ConsentType[] consentTypes;

    ConsentCategory(ConsentType... consentTypes) {
        this.consentTypes = consentTypes;
    }
}
